/*
 * Holds one row of the fare-media list and fills its `single_product` container with detail rows.
 * The stored list comes from `setPasses`. Each `addSingleItemRow` call builds a
 * `SingleItemRowHolder` for the fare medium at the given position and appends its view.
 * `removeRows` empties the container again.
 */
package co.tallato.use_tickets.viewholder

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.config.RowType
import co.tallato.use_tickets.passview.SingleItemRowHolder

import javax.inject.Inject

class FareMediumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var productImage: ImageView
    private val card: CardView
    private val singleProduct: LinearLayout
    @Inject
    lateinit var confHelper: ConfHelper

    private var passes: List<FareMedium> = ArrayList()

    init {
        // Injection must run first, because the next steps read `confHelper` to set the
        // background.
        CustomerMobileApp.component.inject(this)

        card = itemView.findViewById(R.id.card)
        singleProduct = itemView.findViewById(R.id.single_product)
        productImage = itemView.findViewById(R.id.iv_product_logo)
        singleProduct.setBackgroundColor(confHelper.getDataThemeBackgroundColor())
    }

    fun setPasses(passes: List<FareMedium>) {
        this.passes = passes
    }

    fun addSingleItemRow(singleItemRowType: RowType?, position: Int) {
        // Adds nothing if there is no row type or no stored list, or if position is -1 (the
        // RecyclerView value for an unbound holder).
        if (singleItemRowType != null && passes.isNotEmpty() && position != -1) {
            val singleItemRowHolder = SingleItemRowHolder(singleItemRowType, card)
            singleItemRowHolder.bindFareMedium(passes[position])
            singleProduct.addView(singleItemRowHolder.rootView)
        }
    }

    /**
     * `addView` only appends, so call this before adding rows for a new bind, or old rows stay on
     * the card.
     */
    fun removeRows() {
        singleProduct.removeAllViews()
    }
}
