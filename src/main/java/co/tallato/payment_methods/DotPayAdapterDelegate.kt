/*
 * Draws DotPay entries in a delegate-based payment list and reports a tap as the chosen payment.
 * The adapter calls isForViewType to decide which rows belong here, then inflates the item layout
 * for each new holder. On each bind it paints the theme colour and attaches a click handler that
 * passes a one-item list to the callback.
 */
package co.tallato.payment_methods

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.DotPay

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate

import kotlinx.android.synthetic.main.dot_pay_item.view.*

class DotPayAdapterDelegate(
        private val confHelper: ConfHelper,
        private val callback: PaymentsAdapter.Callback
) : AdapterDelegate<@JvmSuppressWildcards List<PaymentMethod>>() {

    // Every row this delegate binds shares this one list. The callback gets the same instance each
    // time, so anything it keeps changes on the next tap.
    private val selectedPaymentMethods = ArrayList<PaymentMethod>()

    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        return items.get(position) is DotPay
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.dot_pay_item, parent, false)
        return DotPayViewHolder(view)
    }

    // The click handler captures the items list and position from this bind. A later rebind of the
    // holder replaces the handler.
    override fun onBindViewHolder(items: List<PaymentMethod>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val dotPayViewHolder = holder as DotPayViewHolder
        dotPayViewHolder.itemView.linearLayoutForeground
                .setBackgroundColor(confHelper.getDataThemeBackgroundColor())
        dotPayViewHolder.itemView.linearLayoutForeground.setOnClickListener {
            // The list holds only the latest pick, so a repeated tap does not add the same item again.
            selectedPaymentMethods.clear()
            selectedPaymentMethods.add(items[position])
            callback.onSelectPaymentMethods(selectedPaymentMethods)
        }
    }

    class DotPayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
