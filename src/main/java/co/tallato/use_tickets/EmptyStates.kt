/*
 * Holds optional references to the views for the active-ticket, loading, signed-out, no-ticket and
 * no-network states, so they can be passed around as one value.
 */
package co.tallato.use_tickets

import android.widget.LinearLayout
import android.widget.TextView

/**
 * Every field defaults to null, so a caller can build it with only the views it has.
 */
data class EmptyStates(
        val activeTicketsText: TextView? = null,
        val linearLayoutLogin: LinearLayout? = null,
        val activeTicketsLayout: LinearLayout? = null,
        val linearLayoutNoTickets: LinearLayout? = null,
        val linearLayoutNoVirtualFareMedium: LinearLayout? = null,
        val linearLayoutNetworkDown: LinearLayout? = null,
        val loadingUseTickets: LinearLayout? = null,
        val linearLayoutNoLoggedInText: LinearLayout? = null,
        val linearLayoutNoTicketsText: LinearLayout? = null,
        val linearLayoutNoNetworkText: LinearLayout? = null
)
