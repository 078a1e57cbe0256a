/*
 * Holds the label, number, expiry and card type views, plus the CardView, of one entry in the
 * stack view, on top of the stack view's own ViewHolder base.
 */
package co.tallato.payment_methods.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.widgets.stackview.ViewHolder;

/** A saved card in the card stack: the views its committed binding sets. */
public class CardHolder extends ViewHolder {
    @BindView(R.id.tv_card_label)
    TextView cardLabel;
    @BindView(R.id.tv_card_number)
    TextView cardNumber;
    @BindView(R.id.tv_card_expiration)
    TextView cardExpiration;
    @BindView(R.id.iv_card_type)
    ImageView cardType;
    @BindView(R.id.cv_payment_card)
    CardView cardViewPaymentCard;

    public CardHolder(View view) {
        super(view);
        // Binding happens in the constructor, so every field is set as soon as the holder exists;
        // a view id missing from the layout makes binding throw here.
        ButterKnife.bind(this, view);
    }
}
