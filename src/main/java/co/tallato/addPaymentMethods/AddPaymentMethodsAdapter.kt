/*
 * RecyclerView adapter that lists payment-type strings. Each row shows an icon and a label chosen
 * from its string, and a tap reports that string to the click listener. ListAdapter works out the
 * row updates when a new list is submitted, using a diff callback that compares the strings
 * directly.
 */
package co.tallato.addPaymentMethods

import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.tallato.R

/** The kinds of payment method that can be added: "card", "paypal" and "walletpay". */
class AddPaymentMethodsAdapter(private val clickListener: (String) -> Unit) :
    ListAdapter<String, AddPaymentMethodsAdapter.PaymentTypeViewHolder>(PaymentTypeDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeViewHolder =
        PaymentTypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.add_payment_method_item, parent, false))

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class PaymentTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(paymentType: String) {
            // Only "paypal" and "walletpay" get their own icon and label. Any other string,
            // including "card" or an unknown value such as "giftcard", falls back to the card icon
            // and the store_add_card label.
            val (icon, label) = when (paymentType) {
                "paypal" -> Pair(R.drawable.bt_ic_paypal, R.string.payment_paypal)
                "walletpay" -> Pair(R.drawable.ic_wallet, R.string.store_wallet)
                else -> Pair(R.drawable.payment_card_material, R.string.store_add_card)
            }
            itemView.findViewById<ImageView>(R.id.imageView).setImageResource(icon)
            itemView.findViewById<TextView>(R.id.textView).setText(label)
            // The listener is set again on each bind, so a recycled holder reports the type it
            // shows now and not the one it was first bound to.
            itemView.setOnClickListener { clickListener(paymentType) }
        }
    }

    /**
     * The item is the string itself, so identity and contents are both plain equality. A row can
     * never keep its identity while its contents change.
     */
    class PaymentTypeDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
