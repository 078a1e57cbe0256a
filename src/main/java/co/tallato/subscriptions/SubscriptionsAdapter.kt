/*
 * Renders a RecyclerView of subscriptions with one row layout per item, and passes taps on a row's
 * unsubscribe button to the callback given to the adapter. The adapter inflates rows and hands
 * each list element to SubscriptionViewHolder.bind. That method sets every row view afresh, so a
 * recycled row keeps no state from its previous item. A failed subscription shows its error
 * messages in place of the price. Any other subscription shows its price plus optional renewal and
 * notification lines, which are built into one shared StringBuilder.
 */
package co.tallato.subscriptions

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.Subscriptions.Subscriptions
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show
import kotlinx.android.synthetic.main.subscriptions_row_item.view.*

class SubscriptionsAdapter(
    private val confHelper: ConfHelper,
    val subscriptionList: List<Subscriptions>,
    private val unSubscribeListener: (Subscriptions) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.subscriptions_row_item, parent, false)
        return SubscriptionViewHolder(view)
    }

    // Only SubscriptionViewHolder is ever created, so the type check always matches, and position
    // indexes subscriptionList directly.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SubscriptionViewHolder -> holder.apply { bind(subscriptionList[position]) }
        }
    }

    override fun getItemCount(): Int = subscriptionList.size

    inner class SubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(subscriptions: Subscriptions) {
            itemView.apply {
                nameTextView.text = subscriptions.passName
                // The info line is hidden first and shown again only when there is text for it, so
                // a recycled row never keeps the previous item's info line.
                subscriptionStatusInfo.hide()
                val builder = StringBuilder()
                // The status is matched ignoring case, and a null or empty status falls through to
                // the normal price branch.
                if (!TextUtils.isEmpty(subscriptions.status) &&
                    subscriptions.status.equals("SUBSCRIPTION_FAILED", true)
                ) {
                    priceTextView.hide()
                    subscriptionErrorStatus.show()
                    val error = subscriptions.errors
                    // With a null or empty error list the info line stays hidden, and only
                    // non-empty messages are added.
                    if (error != null && error.isNotEmpty()) {
                        subscriptions.errors?.forEach {
                            if (!TextUtils.isEmpty(it?.message)) {
                                builder.run {
                                    // Each message is prefixed with a blank line and the result is
                                    // trimmed, so messages A and B display as A, a blank line,
                                    // then B.
                                    append("\n\n")
                                    append(it?.message)
                                }
                            }
                        }
                        subscriptionStatusInfo.show()
                        subscriptionStatusInfo.text = builder.toString().trim()
                    }
                } else {
                    priceTextView.show()
                    priceTextView.text =
                            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(subscriptions.price)
                                .toString()
                    subscriptionErrorStatus.hide()
                    // A time-based trigger is shown if complete; otherwise fall back to the uses count
                    subscriptions.executionTrigger?.run {
                        (timeRemainingUnit?.run {
                            timeRemainingValue?.run {
                                builder.apply {
                                    append(context.getString(R.string.subscriptions_renews_when))
                                    append(" ")
                                    // this@run refers to the innermost run receiver,
                                    // timeRemainingValue.
                                    append(this@run)
                                    append(" ")
                                    append(timeRemainingUnit)
                                    append("(s) ")
                                    append(context.getString(R.string.subscription_remain))
                                }
                            }
                        }) ?: usesRemaining?.run {
                            builder.apply {
                                append(context.getString(R.string.subscriptions_renews_when))
                                append(" ")
                                // Here this@run is usesRemaining, so the count is printed
                                // directly.
                                append(this@run)
                                append(" ")
                                append(context.getString(R.string.subscription_uses_remain))
                            }
                        }
                    }
                    // The notification trigger uses the same time-then-uses fallback, and its text
                    // goes after any renewal text.
                    subscriptions.notificationTrigger?.run {
                        (timeRemainingUnit?.run {
                            timeRemainingValue?.run {
                                builder.apply {
                                    // A newline separates this line from the renewal line only
                                    // when a renewal line was written.
                                    if (!TextUtils.isEmpty(builder)) {
                                        append("\n")
                                    }
                                    append(context.getString(R.string.subscription_notification))
                                    append(" ")
                                    append(this@run)
                                    append(" ")
                                    append(timeRemainingUnit)
                                    append("(s) ")
                                    append(context.getString(R.string.subscription_remain))
                                }
                            }
                        }) ?: usesRemaining?.run {
                            builder.apply {
                                if (!TextUtils.isEmpty(builder)) {
                                    append("\n")
                                }
                                append(context.getString(R.string.subscription_notification))
                                append(" ")
                                append(this@run)
                                append(" ")
                                append(context.getString(R.string.subscription_uses_remain))
                            }
                        }
                    }
                    // The info line is shown only when at least one trigger produced text.
                    if (!TextUtils.isEmpty(builder)) {
                        subscriptionStatusInfo.show()
                        subscriptionStatusInfo.text = builder.toString()
                    }
                }
                // The listener is set on every bind, so a recycled row reports its current item
                // rather than one it showed before.
                btn_unsubscribe.setOnClickListener {
                    unSubscribeListener.invoke(subscriptions)
                }
            }
        }
    }
}
