/*
 * Shows each payment used on a receipt as one row of a RecyclerView. setCards copies a list of
 * payments into the adapter's own list and refreshes the view. onBindViewHolder then fills a row
 * with the card type, the amount with its currency, the last four digits and the theme text
 * colour. The configuration helper is injected from the application component when the adapter is
 * built, and it must be set before any row is bound.
 */
package co.tallato.receipt;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.common.Payment;
import co.tallato.sdk.post_body.PaymentTypes;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardsPaidWithAdapter extends RecyclerView.Adapter<CardsViewHolder> {
    @Inject
    ConfHelper confHelper;

    /**
     * The adapter's own copy of the payments; it is replaced only through setCards, so later
     * changes to the caller's list are not seen.
     */
    private final ArrayList<Payment> payments = new ArrayList<>();

    CardsPaidWithAdapter() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @NonNull
    @Override
    public CardsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cardsViewHolderView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_card_item, parent, false);

        return new CardsViewHolder(cardsViewHolderView);
    }

    @Override
    public void onBindViewHolder(@NonNull CardsViewHolder holder, int position) {
        Payment payment = payments.get(position);
        setPaymentInfo(holder, payment);

    }

    private void setPaymentInfo(CardsViewHolder holder, Payment payment) {
        // Underscores become spaces for display, so a type of GOOGLE_PAY shows as GOOGLE PAY; a
        // null type sets the text to null.
        holder.cardTypeUsed.setText(payment.getCardType() != null ? payment.getCardType().replace("_", " ") : null);
        // The amount goes through the helper to get its display text with the currency symbol, and
        // the currency code follows after a space.
        holder.cardTotal.setText(String.format("%s %s",
                confHelper.getConfigurationPurchaseOptionsCurrencySymbol(payment.getAmount()),
                confHelper.getConfigurationPurchaseOptionsCurrencyCode()));
        holder.receiptLastFourOfCard.setText(payment.getCardLastFour());
        // These payment methods have no card number to show, so the masking stars and the
        // last-four digits are hidden; a null type skips this and leaves both views as they are.
        if (payment.getCardType() != null &&
                (payment.getCardType().equals(PaymentTypes.PAYPAL.name()) ||
                        payment.getCardType().equals(PaymentTypes.IDEAL.name()) ||
                        payment.getCardType().equals(PaymentTypes.GOOGLE_PAY.name()) ||
                        payment.getCardType().equals(PaymentTypes.PAY_NEAR_ME.name()) ||
                        payment.getCardType().equals(PaymentTypes.STORED_VALUE.name()))) {
            holder.stars.setVisibility(View.GONE);
            holder.receiptLastFourOfCard.setVisibility(View.GONE);
        }
        holder.cardTotal.setTextColor(confHelper.getDataThemePrimaryTextColor());
        holder.cardTypeUsed.setTextColor(confHelper.getDataThemePrimaryTextColor());
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    /**
     * A null list is ignored and the previous rows stay; an empty list clears all rows.
     */
    void setCards(List<Payment> cards) {
        if (cards != null) {
            payments.clear();
            payments.addAll(cards);
            notifyDataSetChanged();
        }
    }
}
