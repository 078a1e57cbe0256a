/*
 * Holds one pass card in the use-tickets list. `bind` shows the selection overlay, label and
 * accessibility text for a pass, and either the unavailable overlay or none. It also wires the
 * more-dots button. A tap on the card looks up the pass at the holder's current position in the
 * list given to `setPasses` and sends it to the listener. Call `setClickListener` before any tap:
 * a card tap or a more-dots tap reads `clickListener`, which throws if it was never set.
 */
package co.tallato.use_tickets.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.graphics.ColorUtils
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Pass
import co.tallato.sdk.model.config.RowType
import co.tallato.use_tickets.PassType
import co.tallato.use_tickets.UseTicketsAccessibility
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew
import co.tallato.use_tickets.passview.SingleItemRowHolder

import javax.inject.Inject

class SingleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * This is `lateinit`, so reading it before `setClickListener` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var clickListener: UseTicketsAdapterNew.ClickListener
    var previousSelectedOverlay: LinearLayout? = null
    var productImage: ImageView
    private val card: CardView
    private val passLayout: LinearLayout
    private val frameLayout: FrameLayout
    private val singleProduct: LinearLayout
    private val passType: TextView
    private val selectedOverlay: LinearLayout
    private val unavailablePassOverlay: LinearLayout
    private val lockIcon: ImageView
    private val lockText: TextView
    private val lockReasonText: TextView
    var moreDots: ImageView
    private var passTypeEnum: Enum<PassType>? = null
    @Inject
    lateinit var confHelper: ConfHelper

    private var passes: List<Pass> = ArrayList()

    init {
        // Injection happens before any view lookup, so `confHelper` is ready when
        // `bindUnavailableOverlay` falls back to theme colors.
        CustomerMobileApp.component.inject(this)
        card = itemView.findViewById(R.id.card)
        passLayout = itemView.findViewById(R.id.pass_layout)
        frameLayout = itemView.findViewById(R.id.available_ll)
        singleProduct = itemView.findViewById(R.id.single_product)
        passType = itemView.findViewById(R.id.pass_type)
        productImage = itemView.findViewById(R.id.iv_product_logo)
        selectedOverlay = itemView.findViewById(R.id.selection_overlay)
        unavailablePassOverlay = itemView.findViewById(R.id.unavailable_pass_view_overlay)

        lockIcon = itemView.findViewById(R.id.unavailable_icon)
        lockText = itemView.findViewById(R.id.unavailable_text)
        lockReasonText = itemView.findViewById(R.id.unavailable_reason_text)

        moreDots = itemView.findViewById(R.id.more_dots)
        // The position is read at tap time, not at bind time. A holder that is no longer bound
        // reports -1, so its taps are ignored.
        card.setOnClickListener {
            if (passes.isNotEmpty() && position != -1) {
                // The listener gets the pass, this card's selection overlay view and the list
                // size.
                clickListener.onClick(passes[position], selectedOverlay, passes.size)
            }
        }
    }

    fun setClickListener(clickListener: UseTicketsAdapterNew.ClickListener) {
        this.clickListener = clickListener
    }

    fun setPasses(passes: List<Pass>) {
        Log.d("TAG", "PASSES: ${passes.size}")
        this.passes = passes
    }


    fun setPassType(passType: Enum<PassType>) {
        this.passTypeEnum = passType
    }


    fun bind(pass: Pass) {
        // Holders are recycled, so the overlay is set both ways on every bind, never only shown.
        selectUnselectPassOverlay(pass)

        passType.text = pass.labelName

        UseTicketsAccessibility.announceForAccessibility(card, pass.accessibilityText.toString())
        // After the announcement the accessibility text buffer is emptied, so the same text is not
        // announced again on a later bind.
        pass.accessibilityText.setLength(0)

        if (pass.isUnavailable()) bindUnavailableOverlay(pass)
        else {
            // These four views are hidden on the available path because a recycled holder may
            // still show them from an unavailable pass.
            unavailablePassOverlay.visibility = View.GONE
            lockIcon.visibility = View.GONE
            lockText.visibility = View.GONE
            lockReasonText.visibility = View.GONE
        }

        // The more-dots listener is replaced on each bind so that it captures the pass now shown.
        setupMoreDotsClickListener(pass)
    }

    private fun setupMoreDotsClickListener(pass: Pass) {
        moreDots.setOnClickListener { clickListener.onMoreDotsClick(pass) }
    }

    /**
     * When true, the whole card is drawn at 40% opacity; when false, it is fully opaque.
     */
    private fun blurCardView(shouldBlur: Boolean) {
        if (shouldBlur) {
            card.alpha = 0.40f
        } else {
            card.alpha = 1f
        }
    }

    private fun selectUnselectPassOverlay(pass: Pass) {
        if (pass.selected) {
            selectedOverlay.visibility = View.VISIBLE
        } else {
            selectedOverlay.visibility = View.GONE
        }
    }

    /**
     * Works like the fare-medium version, but binds a `Pass` with `false` as the second argument
     * to `bindPass`.
     */
    fun addSingleItemRow(singleItemRowType: RowType?, position: Int) {
        if (singleItemRowType != null && passes.isNotEmpty() && position != -1) {
            val singleItemRowHolder = SingleItemRowHolder(singleItemRowType, card)
            singleItemRowHolder.bindPass(passes[position], false)
            singleProduct.addView(singleItemRowHolder.rootView)
        }
    }


    fun removeRows() {
        singleProduct.removeAllViews()
    }

    private fun bindUnavailableOverlay(pass: Pass) {
        unavailablePassOverlay.visibility = View.VISIBLE
        lockIcon.visibility = View.VISIBLE
        lockText.visibility = View.VISIBLE
        lockReasonText.visibility = View.VISIBLE

        // The overlay is black with alpha 150 out of 255, so about 59% opaque, which dims the card
        // under it.
        unavailablePassOverlay.background = ColorDrawable(ColorUtils.setAlphaComponent(Color.BLACK, 150))

        // White tint and text are tried first. If that throws, the theme's accent primary text
        // color is used for all three instead.
        try {
            lockIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
            lockText.setTextColor(Color.WHITE)
            lockReasonText.setTextColor(Color.WHITE)
        } catch (ex: Exception) {
            lockIcon.imageTintList = ColorStateList.valueOf(confHelper.getAccentThemePrimaryTextColor())
            lockText.setTextColor(confHelper.getAccentThemePrimaryTextColor())
            lockReasonText.setTextColor(confHelper.getAccentThemePrimaryTextColor())
        }


        // Locked reason codes: -1 means no lock is defined
        when (pass.getLockedReason()) {
            -1 -> {
                // Code -1 clears the icon and both texts, so nothing from an earlier pass shows on
                // this card.
                lockIcon.setImageDrawable(null)
                lockText.text = ""
                lockReasonText.text = ""
            }
            // Codes 1 to 6 each set an icon, a short label and a longer reason string. A code
            // outside -1 to 6 matches no branch and leaves whatever the views held from an earlier
            // bind.
            1 -> {
                lockIcon.setImageResource(R.drawable.locked_material)
                lockText.setText(R.string.use_tickets_saved_elsewhere)
                lockReasonText.setText(R.string.unavailable_saved_to_another_device)
            }
            2 -> {
                lockIcon.setImageResource(R.drawable.download_pass_material)
                lockText.setText(R.string.loading)
                lockReasonText.setText(R.string.unavailable_ticket_data_not_downloaded)
            }
            3 -> {
                lockIcon.setImageResource(R.drawable.warning_material)
                lockText.setText(R.string.use_tickets_data_error)
                lockReasonText.setText(R.string.unavailable_please_contact_customer_support)
            }
            4 -> {
                lockIcon.setImageResource(R.drawable.time_restricted_material)
                lockText.setText(R.string.use_tickets_time_restriction)
                lockReasonText.setText(R.string.unavailable_time_based_restriction)
            }
            5 -> {
                lockIcon.setImageResource(R.drawable.outdated_ticket_material)
                lockText.setText(R.string.use_tickets_redownload_required)
                lockReasonText.setText(R.string.unavailable_please_invalid_v3)
            }
            6 -> {
                lockIcon.setImageResource(R.drawable.photo_restricted_material)
                lockText.setText(R.string.account_photo_required)
                lockReasonText.setText(R.string.unavailable_account_photo_required)
            }
        }

    }
}
