/*
 * Displays the wallet entries of a mixed payment-method list in a RecyclerView through the
 * adapter-delegates library. isForViewType claims the Wallet positions, onCreateViewHolder
 * inflates the row, and onBindViewHolder fills in the text, applies the ConfHelper theme colours
 * and connects two click handlers to the callback. One selection list is shared by every row this
 * delegate binds.
 */
package co.tallato.payment_methods

import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.Wallet

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate

class WalletAdapterDelegate(
        private val confHelper: ConfHelper,
        private val callback: PaymentsAdapter.Callback
) : AdapterDelegate<@JvmSuppressWildcards List<PaymentMethod>>() {
    /**
     * Every row click passes this same list instance to the callback, so its contents change when
     * the next row is clicked.
     */
    private val selectedPaymentMethods = ArrayList<PaymentMethod>()
    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        // Returns true only for Wallet items, so the casts to Wallet in onBindViewHolder hold for
        // the positions this delegate binds.
        return items[position] is Wallet
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.wallet_item, parent, false)
        return WalletViewHolder(v)
    }

    override fun onBindViewHolder(items: List<PaymentMethod>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val walletViewHolder = holder as WalletViewHolder
        val name = (items[position] as Wallet).nickName
        // The balance is first formatted with the configured currency symbol and then inserted
        // into the payments_available resource string.
        val availableAmount = String.format(walletViewHolder.itemView.context.getString(R.string.payments_available), confHelper.getConfigurationPurchaseOptionsCurrencySymbol((items[position] as Wallet).availableAmount))
        // Without a nickname the balance takes the nickname's place and the balance line is hidden
        if (name != null && !name.isEmpty()) {
            (walletViewHolder.itemView.findViewById<View>(R.id.textViewNickName) as TextView).text = name
            (walletViewHolder.itemView.findViewById<View>(R.id.textViewBalance) as TextView).text = availableAmount
        } else {
            (walletViewHolder.itemView.findViewById<View>(R.id.textViewNickName) as TextView).text = availableAmount
            (walletViewHolder.itemView.findViewById<View>(R.id.textViewBalance) as TextView).visibility = View.GONE
        }

        (walletViewHolder.itemView.findViewById<View>(R.id.linearLayout) as LinearLayout).setBackgroundColor(confHelper.dataThemeBackgroundColor)
        (walletViewHolder.itemView.findViewById<View>(R.id.linearLayout) as LinearLayout).setOnClickListener { v ->
            selectedPaymentMethods.clear()
            selectedPaymentMethods.add(items[position])
            // selectedPaymentMethods is cleared before each click adds, so the callback gets
            // only the wallet clicked.
            callback.onSelectPaymentMethods(selectedPaymentMethods)
        }

        // The tint is applied only when the arrow drawable resolves, so a null result leaves the
        // load-money text without an end icon.
        val drawable = ContextCompat.getDrawable(walletViewHolder.itemView.context, R.drawable.ic_keyboard_arrow_right_white_24dp)
        if (drawable != null) {
            DrawableCompat.setTint(drawable, confHelper.collectionThemeAccentColor)
            (walletViewHolder.itemView.findViewById<View>(R.id.textViewLoadMoney) as AppCompatTextView)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        }
        (walletViewHolder.itemView.findViewById<View>(R.id.textViewLoadMoney) as AppCompatTextView).setOnClickListener { v -> callback.onClickLoadMoney(items[position] as Wallet) }
    }

    /**
     * The holder keeps no view references, so each bind looks up its views by id through itemView.
     */
    class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
