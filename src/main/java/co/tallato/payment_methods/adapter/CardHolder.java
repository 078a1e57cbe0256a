package co.tallato.payment_methods.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.widgets.stackview.ViewHolder;

/** A saved card in the card stack (payment_card_item). */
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
        ButterKnife.bind(this, view);
    }

    public void bind(String label, String number, String expiration, int cardTypeImage) {
        cardLabel.setText(label);
        cardNumber.setText(number);
        cardExpiration.setText(expiration);
        cardType.setImageResource(cardTypeImage);
    }
}
