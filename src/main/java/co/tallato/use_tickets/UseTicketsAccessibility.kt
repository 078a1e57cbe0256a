/*
 * Sets content descriptions that screen readers speak, from a given string or from string
 * resources for the no-network and signed-out layouts.
 */
package co.tallato.use_tickets

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import co.tallato.R

class UseTicketsAccessibility {
    companion object {
        @JvmStatic
        fun announceForAccessibility(view: View, textToBeAnnounced: String) {
            // Only sets the description, despite the name; nothing is spoken at this point.
            view.contentDescription = textToBeAnnounced
        }

        @JvmStatic
        fun announceForAccessibilityEmptyStates(context: Context, linearLayoutNoNetworkText: LinearLayout,
                                                linearLayoutNoLoggedInText: LinearLayout) {
            // A period and space split the title from the message so they read as two sentences.
            linearLayoutNoNetworkText.contentDescription = context.getString(R.string.network_connectivity_error) + ". " +
                    context.getString(R.string.network_connectivity_error_message)
            linearLayoutNoLoggedInText.contentDescription = context.getString(R.string.you_are_signed_out) + " " +
                    context.getString(R.string.use_tickets_popup_signin_to_view_your_ticket)
        }
    }
}
