/*
 * Draws PayPal payment methods as rows in a RecyclerView adapter made of delegates, and reports
 * taps to a PaymentsAdapter.Callback. isForViewType claims a position only when its item is a
 * BraintreePaypalPaymentMethod. onCreateViewHolder inflates the row and binds its views.
 * onBindViewHolder fills in the email, applies the theme background and wires the select and
 * delete taps. One selection list instance is shared by every row this delegate binds.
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
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class PaypalAdapterDelegate extends AdapterDelegate<List<PaymentMethod>> {

  /**
   * ButterKnife fills the view fields in the constructor, so they are null until bind() returns.
   */
  static class PaypalViewHolder extends RecyclerView.ViewHolder {
    @BindView(co.tallato.flamingo.R.id.linearLayoutForeground) LinearLayout linearLayoutForeground;
    @BindView(co.tallato.flamingo.R.id.imageViewCard) ImageView imageViewCard;
    @BindView(co.tallato.flamingo.R.id.textViewLastFour) TextView textViewLastFour;
    @BindView(R.id.textViewEmail) TextView textViewEmail;
    @BindView(R.id.imageViewDelete) ImageView imageViewDelete;

    PaypalViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  private ConfHelper confHelper;
  private PaymentsAdapter.Callback callback;
  /**
   * Shared across every bound row and cleared on each tap, so it holds only the current
   * selection.
   */
  private ArrayList<PaymentMethod> selectedPayments = new ArrayList<>();

  PaypalAdapterDelegate(ConfHelper confHelper, PaymentsAdapter.Callback callback) {
    this.confHelper = confHelper;
    this.callback = callback;
  }

  /**
   * Any other item type at this position is left to another delegate of the same adapter.
   */
  @Override
  protected boolean isForViewType(@NonNull List<PaymentMethod> items, int position) {
    return items.get(position) instanceof BraintreePaypalPaymentMethod;
  }

  @NonNull
  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View v = inflater.inflate(R.layout.paypal_item, parent, false);
    return new PaypalViewHolder(v);
  }

  @Override
  protected void onBindViewHolder(
      @NonNull List<PaymentMethod> items,
      int position,
      @NonNull RecyclerView.ViewHolder holder,
      @NonNull List<Object> payloads) {

    // The casts hold only because the adapter sends this delegate just the positions where
    // isForViewType returned true.
    PaypalViewHolder paypalViewHolder = (PaypalViewHolder) holder;
    BraintreePaypalPaymentMethod payPalPaymentMethod =
        (BraintreePaypalPaymentMethod) items.get(position);

    // Background and listeners are set again on every bind because recycled holders are reused for
    // other items; setting a listener replaces the lambda that captured the previous item.
    paypalViewHolder.linearLayoutForeground.setBackgroundColor(
        confHelper.getDataThemeBackgroundColor());
    paypalViewHolder.linearLayoutForeground.setOnClickListener(
        v -> {
          // Each tap replaces the previous selection, so the callback receives only the current
          // choice.
          selectedPayments.clear();
          selectedPayments.add(payPalPaymentMethod);
          callback.onSelectPaymentMethods(selectedPayments);
        });

    paypalViewHolder.textViewEmail.setText(payPalPaymentMethod.getEmail());
    // Deletion passes the single tapped method, unlike selection, which passes a one-item
    // list.
    paypalViewHolder.imageViewDelete.setOnClickListener(
        v -> callback.onDeletePaypal(payPalPaymentMethod));
  }
}
