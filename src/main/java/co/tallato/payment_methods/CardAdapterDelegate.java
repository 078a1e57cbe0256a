/*
 * Shows saved Card payment methods as rows in a RecyclerView list of mixed PaymentMethod items and
 * turns taps into selection or delete requests through PaymentsAdapter.Callback. isForViewType
 * claims only Card positions, onCreateViewHolder inflates card_item and binds its views, and
 * onBindViewHolder fills a row and attaches its click listeners. The selectedCards list comes from
 * the constructor's caller and is changed in place, so that caller sees every add and remove. The
 * split-payment flag is fixed at construction and decides whether one tap selects a card at once
 * or taps collect cards up to a configured maximum.
 */
package co.tallato.payment_methods;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.add_card.helpers.PaymentCard;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegate to show the list of cards
 */

public class CardAdapterDelegate extends AdapterDelegate<List<PaymentMethod>> {
    private PaymentsAdapter.Callback callback;
    private ConfHelper confHelper;
    private Context context;
    /**
     * The shared selection list, which is both read and written by this delegate; each bind checks
     * it to restore a row's highlight after the row has been recycled.
     */
    private ArrayList<PaymentMethod> selectedCards;
    /**
     * When false, a tap adds the card and reports the list right away; when true, taps toggle
     * cards until getMaxSplitPayments of them are chosen.
     */
    private boolean isSplitPaymentSelected;

    CardAdapterDelegate(ConfHelper confHelper, PaymentsAdapter.Callback callback, Context context, boolean isSplitPaymentSelected, ArrayList<PaymentMethod> selectedCards) {
        this.confHelper = confHelper;
        this.callback = callback;
        this.context = context;
        this.isSplitPaymentSelected = isSplitPaymentSelected;
        this.selectedCards = selectedCards;
    }

    @Override
    protected boolean isForViewType(@NonNull List<PaymentMethod> items, int position) {
        return items.get(position) instanceof Card;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<PaymentMethod> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        Card card = (Card) items.get(position);
        // The visible label is an asterisk, then the last four digits, then the nickname; for
        // example, last four 4242 and nickname Work give "*4242 Work".
        cardViewHolder.textViewLastFour.setText(String.format("*%1$s %2$s", card.getLastFour(), card.getNickname()));
        // The payment_ending_with template gets three arguments, the type name, the last four
        // digits and the nickname, so screen readers also hear the card type.
        cardViewHolder.textViewLastFour.setContentDescription(String.format(cardViewHolder.textViewLastFour.getContext().getString(R.string.payment_ending_with), card.getTypeName(), card.getLastFour(), card.getNickname()));
        cardViewHolder.textViewExpiration.setText(String.format(cardViewHolder.textViewExpiration.getContext().getString(R.string.payment_expiration_date), card.getExpirationDate()));
        // The card's type name selects the brand image, which Glide loads asynchronously and
        // cross-fades into the icon.
        PaymentCard paymentCard = PaymentCard.fromPaymentCardType(card.getTypeName());
        Glide.with(cardViewHolder.imageViewCard.getContext()).load(paymentCard.getTypeImage()).crossFade().into(cardViewHolder.imageViewCard);

        // Setting the saturation to 0 turns the icon grey for unaccepted cards when V2 payment
        // methods are on; the else branch clears the filter because a recycled holder may still
        // carry the filter from an earlier unaccepted card.
        if (confHelper.isV2PaymentMethodsEnabled() && !card.isAccepted()) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            cardViewHolder.imageViewCard.setColorFilter(filter);
        } else {
            cardViewHolder.imageViewCard.clearColorFilter();
        }

        // The background is set on every bind for the same recycling reason: selected cards get
        // the accent outline and the rest get the plain theme color. The contains check depends on
        // how Card defines equality.
        if (selectedCards.contains(card)) {
            cardViewHolder.linearLayout.setBackground(getGradientDrawableForBackground());
        } else {
            cardViewHolder.linearLayout.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        }
        cardViewHolder.linearLayout.setOnClickListener(view -> {

            // Under V2, tapping an unaccepted card only shows a message and leaves the selection
            // unchanged.
            if (confHelper.isV2PaymentMethodsEnabled() && !card.isAccepted()) {
                Snackbar.make(view, R.string.payment_payment_type_not_accepted, Snackbar.LENGTH_LONG).show();
                return;
            }

            // In single-select mode the card is appended to the shared list, and then the whole
            // list goes to the callback.
            if (!isSplitPaymentSelected) {
                selectedCards.add(card);
                callback.onSelectPaymentMethods(selectedCards);
            } else {
                // In split mode a tap on a selected card removes it and drops its highlight; a tap
                // on an unselected card adds it only while fewer than the maximum are chosen.
                if (selectedCards.contains(card)) {
                    selectedCards.remove(card);
                    cardViewHolder.linearLayout.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
                } else if (selectedCards.size() < confHelper.getMaxSplitPayments()) {
                    cardViewHolder.linearLayout.setBackground(getGradientDrawableForBackground());
                    selectedCards.add(card);
                    // The selection is reported only when the count reaches the maximum exactly;
                    // for example, with a maximum of 2, tapping A reports nothing, tapping B
                    // reports [A, B], and then tapping C lands in the branch below.
                    if (selectedCards.size() == confHelper.getMaxSplitPayments()) {
                        callback.onSelectPaymentMethods(selectedCards);
                    }
                } else if (selectedCards.size() == confHelper.getMaxSplitPayments()) {
                    // This message is reached only when the list is already full, and it includes
                    // the maximum count.
                    Snackbar.make(cardViewHolder.linearLayout,
                            String.format(context.getString(R.string.payment_split_payment_max_select_msg), confHelper.getMaxSplitPayments()), Snackbar.LENGTH_LONG).show();
                }
            }
        });
        // The delete request goes to the callback first; then the card leaves the selection and
        // its row returns to the plain background.
        cardViewHolder.imageViewDelete.setOnClickListener(view -> {
            callback.onDeleteCard(card);
            selectedCards.remove(card);
            cardViewHolder.linearLayout.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        });
    }

    /**
     * The card_selected_background drawable is given a stroke 4 pixels wide in the accent color
     * and a fill of the same accent at alpha 20 out of 255, roughly 8 percent opacity.
     */
    private GradientDrawable getGradientDrawableForBackground() {
        GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.card_selected_background);
        drawable.setStroke(4, confHelper.getCollectionThemeAccentColor());
        drawable.setColor(ColorUtils.setAlphaComponent(confHelper.getCollectionThemeAccentColor(), 20));
        return drawable;
    }


    /**
     * Holds the five row views, which ButterKnife.bind fills in the constructor; the fields are
     * package-visible so the binding class can assign them.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(co.tallato.flamingo.R.id.imageViewCard) ImageView imageViewCard;
        @BindView(co.tallato.flamingo.R.id.textViewLastFour) TextView textViewLastFour;
        @BindView(R.id.textViewExpiration) TextView textViewExpiration;
        @BindView(co.tallato.flamingo.R.id.linearLayout) LinearLayout linearLayout;
        @BindView(R.id.imageViewDelete) ImageView imageViewDelete;

        CardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
