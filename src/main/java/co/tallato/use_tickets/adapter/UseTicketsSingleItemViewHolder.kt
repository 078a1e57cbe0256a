/*
 * Holds a single pass-row item view for a RecyclerView list.
 */
package co.tallato.use_tickets.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

class UseTicketsSingleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
