/*
 * Shows each Card in a spinner as a row with its card-type image, its upper-cased type name and
 * its last four digits. The closed spinner and its drop-down list use the same row builder, so
 * both show the same layout.
 */
package co.tallato.authentication.delete_account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import co.tallato.R
import co.tallato.add_card.helpers.PaymentCard
import co.tallato.sdk.model.payment_methods.Card

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.card_fund_transfer_item.view.*

class CardSpinnerAdapter(private val activity: Activity,

                         cards: List<Card>) : ArrayAdapter<Card>(activity, R.layout.card_fund_transfer_item, cards) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {

        val item = getItem(position)
        val inflater = activity.layoutInflater
        // A new row is inflated on every call and convertView is never reused, so each call binds
        // a fresh view.
        val rowView = inflater.inflate(R.layout.card_fund_transfer_item, parent, false)

        // The card's typeName picks the PaymentCard whose typeImage Glide loads into the row.
        val card = PaymentCard.fromPaymentCardType(item!!.typeName)

        Glide.with(rowView.imageViewCard.context).load(card.typeImage).crossFade().into(rowView.imageViewCard)
        rowView.textViewCardType.text = item.typeName.toUpperCase()
        rowView.textViewLastFour.text = item.lastFour

        return rowView
    }
}
