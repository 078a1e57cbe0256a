/*
 * Shows Ideal entries in the mixed PaymentMethod list and reports a tap as a selection of only
 * that entry. isForViewType claims Ideal positions, onCreateViewHolder inflates ideal_item, and
 * onBindViewHolder sets the row background and the click listener. Every row shares the delegate's
 * single selection list, and each tap refills that list before handing it to
 * PaymentsAdapter.Callback.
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
import co.tallato.sdk.post_body.Ideal;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegate to show the Ideal option
 */

public class IdealAdapterDelegate extends AdapterDelegate<List<PaymentMethod>> {
    private PaymentsAdapter.Callback callback;
    private ConfHelper confHelper;
    /**
     * This list is private to the delegate and cleared on each click, so the callback gets only
     * the Ideal just clicked.
     */
    private ArrayList<PaymentMethod> selectedPaymentMethods = new ArrayList<>();

    IdealAdapterDelegate(ConfHelper confHelper, PaymentsAdapter.Callback callback) {
        this.confHelper = confHelper;
        this.callback = callback;
    }

    @Override
    protected boolean isForViewType(@NonNull List<PaymentMethod> items, int position) {
        // The item type here is the Ideal class from the post_body package, so only instances of
        // that class are routed to this delegate.
        return items.get(position) instanceof Ideal;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new IdealViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ideal_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<PaymentMethod> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        IdealViewHolder idealViewHolder = (IdealViewHolder) holder;
        Ideal ideal = (Ideal) items.get(position);
        // Reapplying the theme background on each bind means a recycled row carries no leftover
        // look.
        idealViewHolder.linearLayoutForeground.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        idealViewHolder.linearLayoutForeground.setOnClickListener(view -> {
            // After the clear, the list holds only the tapped Ideal; the callback gets the same
            // list object each time, so a reference it keeps will change on the next tap.
            selectedPaymentMethods.clear();
            selectedPaymentMethods.add(ideal);
            callback.onSelectPaymentMethods(selectedPaymentMethods);
        });
    }

    /**
     * Holds three views filled in by ButterKnife.bind in the constructor; the click handling
     * touches only linearLayoutForeground.
     */
    static class IdealViewHolder extends RecyclerView.ViewHolder {
        @BindView(co.tallato.flamingo.R.id.linearLayoutForeground) LinearLayout linearLayoutForeground;
        @BindView(co.tallato.flamingo.R.id.imageViewCard) ImageView imageViewCard;
        @BindView(co.tallato.flamingo.R.id.textViewLastFour) TextView textViewLastFour;

        IdealViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
