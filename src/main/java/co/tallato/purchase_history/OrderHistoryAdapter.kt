/*
 * Shows a list of orders in a RecyclerView, with one extra footer row after the orders that holds
 * a load-more button. ListAdapter diffs each submitted list by order uuid. Each order row shows
 * the purchase date and time, the formatted total, and its items grouped into ticket lines with a
 * count. The footer's button visibility comes from buttonVisible, which is read only when the
 * footer is bound. Changing that flag therefore shows no effect until the footer is rebound. A row
 * click passes the order to clickListener, and the button calls loadMoreListener.
 */
package co.tallato.purchase_history

import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.model.common.Order
import co.tallato.sdk.model.common.OrderItem
import co.tallato.shopping_cart.TotalDetails
import co.tallato.shopping_cart.TotalDetailsItemView

import kotlinx.android.synthetic.main.order_history_footer_item.view.*
import kotlinx.android.synthetic.main.order_history_item.view.*

import java.util.Locale

class OrderHistoryAdapter(private val confHelper: ConfHelper, private val clickListener: (Order) -> Unit, private val loadMoreListener: () -> Unit) : ListAdapter<Order, RecyclerView.ViewHolder>(OrderDiffCallback()) {

    /**
     * One grouped ticket line. quantity is var so that repeated matching items can increment it in
     * place while grouping.
     */
    private data class ConsolidatedTicket(var quantity: Int, val name: String?, val OriginDest: String?)

    /**
     * Applied to the load-more button only inside the footer's bind, so it must be set before that
     * row is bound or rebound.
     */
    var buttonVisible = false

    companion object {
        const val itemView: Int = 0
        const val footerView: Int = 1
    }

    /**
     * itemCount already includes the footer, so the last position is always the footer. For
     * example, 3 orders give itemCount 4 and position 3 is the footer. An empty or null list still
     * yields a footer at position 0.
     */
    override fun getItemViewType(position: Int): Int{
        return if(position == itemCount-1) footerView else itemView
    }

    // One extra row at the end for the load-more footer
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == itemView)
            OrderHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_history_item, parent, false))
        else
            OrderHistoryFooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_history_footer_item, parent, false))
    }

    inner class OrderHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(order: Order) {
            with(itemView) {
                // timePurchased must parse to a calendar, because a null result makes the !! below
                // throw.
                val mCalendar = ApiUtility.getCalendarFromS(order.timePurchased)
                val orderTime = mCalendar!!.time
                this.dateTimeTextView.text = confHelper.dateDisplayFormat.format(orderTime) + " " + confHelper.timeDisplayFormat.format(orderTime)

                this.totalTextView.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.total).toString()

                setOnClickListener { clickListener(order) }

                // Row views are recycled, so ticket views from a previously bound order are
                // cleared before this order's are added.
                this.ticketsView.removeAllViews()
                // Each grouped ticket becomes one TotalDetailsItemView, with its quantity shown
                // as, for example, "2X".
                val consolidatedTicketList = getConsolidatedTickets(order.orderItems)
                for (consolidatedTicket in consolidatedTicketList) {
                    this.ticketsView.addView(
                            TotalDetailsItemView(ticketsView.context,
                                    TotalDetails.Builder().setTitle(consolidatedTicket.name)
                                            .setQuantity(consolidatedTicket.quantity.toString() + "X")
                                            .setOriginDestination(consolidatedTicket.OriginDest)
                                            .setTextColor(confHelper.dataThemePrimaryTextColor)
                                            .build()))

                }
            }
        }
    }

    inner class OrderHistoryFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            with(itemView) {
                buttonLoadMore.visibility = if(!buttonVisible) View.GONE else View.VISIBLE
                buttonLoadMore.setOnClickListener { loadMoreListener() }
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is OrderHistoryViewHolder) {
            // Only order positions reach getItem, because the footer position is one past the end
            // of the list.
            holder.bind(getItem(position))
        } else if (holder is OrderHistoryFooterViewHolder) {
            holder.bind()
        }
    }

    /**
     * Both checks compare only uuid, so an order with an unchanged uuid counts as unchanged
     * content and its row is not rebound even if other fields differ.
     */
    class OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
        override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
            return oldItem.uuid == newItem.uuid
        }
    }

    /**
     * Groups items whose product uuid, name, origin and destination strings match, counting one
     * per item. Items with a negative total are skipped. For example, two identical items with
     * totals 5 and 5 plus one with -5 give a single ticket of quantity 2. Output order follows
     * HashMap iteration, not input order.
     */
    private fun getConsolidatedTickets(orderItems: List<OrderItem>): List<ConsolidatedTicket> {
        val ticketMap = HashMap<String, ConsolidatedTicket?>()
        for (orderItem in orderItems) {
            val key = getKeyForOrderItem(orderItem)
            if (orderItem.total >= 0) {
                if (ticketMap.containsKey(key)) {
                    ticketMap[key]?.let { it.quantity = it.quantity + 1 }
                } else {
                    ticketMap[key] = ConsolidatedTicket(1, orderItem.name, getOD(orderItem))
                }
            }
        }
        val consolidatedTicketList = ArrayList<ConsolidatedTicket>(0)
        consolidatedTicketList.addAll(ticketMap.values.filterNotNull())
        return consolidatedTicketList
    }

    /**
     * Returns "origin/destination" only when both resolve to non-null values; otherwise the ticket
     * has no origin-destination text.
     */
    private fun getOD(orderItem: OrderItem): String?{
        if(getOrigin(orderItem)!=null&&getDestination(orderItem)!=null){
            return getOrigin(orderItem) + "/" + getDestination(orderItem)
        }
        else
            return null
    }

    /**
     * Null parts concatenate as the text "null", so items lacking a product or an itinerary still
     * share a key when their other parts match.
     */
    private fun getKeyForOrderItem(orderItem: OrderItem): String {
        return orderItem.product?.uuid.toString() +
                orderItem.name +
                getOrigin(orderItem) +
                getDestination(orderItem)
    }

    /**
     * filterAttributes takes precedence; the name is looked up by the default locale's language
     * code, either long or short per the organization's setting. The "origin_name" attribute is
     * used only when filterAttributes is null and attributes is non-empty.
     */
    private fun getOrigin(orderItem: OrderItem): String? {
        if(orderItem.filterAttributes != null) {
            val itinerary = orderItem.filterAttributes?.itinerary
            return if (confHelper.isDisplayLongNameForOd(orderItem.product?.organizationUuid))
                itinerary?.origin?.longName?.get(Locale.getDefault().language)
            else
                itinerary?.origin?.shortName?.get(Locale.getDefault().language)
        } else if(orderItem.attributes!=null&&orderItem.attributes!!.size>0){
            return getValueFromAttributes(orderItem, "origin_name")
        }
        return null
    }

    private fun getValueFromAttributes(orderItem: OrderItem, string: String) : String?{
        if(orderItem.attributes != null){
            for(attribute in orderItem.attributes!!){
                // The first attribute with a matching key wins, and its value is converted to
                // text.
                if(attribute.key==string){
                    return attribute.value?.toString()
                }
            }
        }
        return null
    }

    /**
     * Same lookup order as getOrigin, using the destination fields and "destination_name".
     */
    private fun getDestination(orderItem: OrderItem): String? {
        if(orderItem.filterAttributes != null) {
            val itinerary = orderItem.filterAttributes?.itinerary
            return if (confHelper.isDisplayLongNameForOd(orderItem.product?.organizationUuid))
                itinerary?.destination?.longName?.get(Locale.getDefault().language)
            else
                itinerary?.destination?.shortName?.get(Locale.getDefault().language)
        } else if(orderItem.attributes!=null&&orderItem.attributes!!.size>0){
            return getValueFromAttributes(orderItem, "destination_name")
        }
        return null
    }

    override fun submitList(list: MutableList<Order>?) {
        // The list is copied so that later changes to the caller's list cannot alter what was
        // diffed. Resubmitting the same mutated instance would otherwise be treated as unchanged.
        super.submitList(if(list != null) ArrayList(list) else null)
    }
}
