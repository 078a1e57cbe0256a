/*
 * Draws PayNearMe entries in a delegate-based payment list and turns a tap into a payment choice.
 * A row is claimed when its item is a PayNearMe and is inflated from its own layout. On each bind
 * it gets the theme background and a click handler that sends a one-item selection to the
 * callback.
 */
package co.tallato.payment_methods

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.post_body.PayNearMe

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate

import kotlinx.android.synthetic.main.pay_near_me_item.view.*

class PayNearMeAdapterDelegate(
        private val confHelper: ConfHelper,
        private val callback: PaymentsAdapter.Callback
) : AdapterDelegate<@JvmSuppressWildcards List<PaymentMethod>>() {

    // All rows of this delegate share one list, and the callback receives this same instance on
    // every tap. Anything the callback keeps from it changes with the next selection.
    private val selectedPaymentMethods = ArrayList<PaymentMethod>()

    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        // The check is on the runtime type, so a subclass of PayNearMe also lands in this
        // delegate.
        return items.get(position) is PayNearMe
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pay_near_me_item, parent, false)
        return PayNearMeViewHolder(view)
    }

    override fun onBindViewHolder(items: List<PaymentMethod>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val payNearMeViewHolder = holder as PayNearMeViewHolder
        payNearMeViewHolder.itemView.linearLayoutForeground
            .setBackgroundColor(confHelper.getDataThemeBackgroundColor())
        // Unlike the theme colour, the click is set on the whole item view. Each tap replaces the
        // previous pick.
        payNearMeViewHolder.itemView.setOnClickListener {
            selectedPaymentMethods.clear()
            selectedPaymentMethods.add(items[position])
            callback.onSelectPaymentMethods(selectedPaymentMethods)
        }
    }

    class PayNearMeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
