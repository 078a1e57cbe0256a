/*
 * Shows GooglePay entries in the mixed PaymentMethod list and reports a tap as a selection of only
 * that entry. isForViewType claims GooglePay positions, onCreateViewHolder inflates
 * google_pay_item, and onBindViewHolder paints the row background and attaches the click listener.
 * All rows share one private list owned by this delegate, which the listener refills on each tap
 * before passing it to PaymentsAdapter.Callback.
 */
package co.tallato.payment_methods;

import android.support.annotation.NonNull;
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
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.payment_methods.GooglePay;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegate to show Google Pay options
 */

class GooglePayAdapterDelegate extends AdapterDelegate<List<PaymentMethod>> {
    private PaymentsAdapter.Callback callback;
    private ConfHelper confHelper;
    /**
     * Cleared on each click, so it holds only the GooglePay entry just clicked.
     */
    private ArrayList<PaymentMethod> selectedPaymentMethods = new ArrayList<>();

    public GooglePayAdapterDelegate(ConfHelper confHelper, PaymentsAdapter.Callback callback) {
        this.confHelper = confHelper;
        this.callback = callback;
    }

    @Override
    protected boolean isForViewType(@NonNull List<PaymentMethod> items, int position) {
        // This instanceof check is the only way this delegate claims a position, so every
        // GooglePay item is routed here.
        return items.get(position) instanceof GooglePay;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new GooglePayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.google_pay_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<PaymentMethod> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        GooglePayViewHolder googlePayViewHolder = (GooglePayViewHolder) holder;
        GooglePay pay = (GooglePay) items.get(position);
        // The background is reset from the theme color on each bind, so a recycled row always
        // starts from the same look.
        googlePayViewHolder.linearLayoutForeground.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        googlePayViewHolder.linearLayoutForeground.setOnClickListener(view -> {
            // Clearing before adding keeps the list at exactly one entry; the callback receives
            // this same list object each time, so a list the callback kept will change on the next
            // tap.
            selectedPaymentMethods.clear();
            selectedPaymentMethods.add(pay);
            callback.onSelectPaymentMethods(selectedPaymentMethods);
        });
    }

    /**
     * Holds the row's three views, which ButterKnife.bind fills in the constructor; only the
     * foreground layout is used when binding.
     */
    static class GooglePayViewHolder extends RecyclerView.ViewHolder {
        @BindView(co.tallato.flamingo.R.id.linearLayoutForeground) LinearLayout linearLayoutForeground;
        @BindView(co.tallato.flamingo.R.id.imageViewCard) ImageView imageViewCard;
        @BindView(co.tallato.flamingo.R.id.textViewLastFour) TextView textViewLastFour;

        GooglePayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
