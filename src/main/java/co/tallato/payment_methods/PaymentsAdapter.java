package co.tallato.payment_methods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.post_body.Ideal;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Rendering is delegated per item type through the AdapterDelegatesManager. Each PaymentMethod
 * must be claimed by one of the registered delegates, or view type lookup fails.
 */
public class PaymentsAdapter extends RecyclerView.Adapter {

    private final List<PaymentMethod> paymentMethods = new ArrayList<>();
    private final AdapterDelegatesManager<List<PaymentMethod>> delegatesManager;
    private boolean isSplitPaymentSelected;

    /**
     * Constructs a new {@link PaymentsAdapter}
     *
     * @param pConfHelper - {@link ConfHelper}
     * @param pCallback - {@link Callback}
     * @param isSplitPaymentSelected - whether split payment is selected
     * @param context - {@link Context}
     */
    PaymentsAdapter(ConfHelper pConfHelper, Callback pCallback, boolean isSplitPaymentSelected,
            Context context, ArrayList<PaymentMethod> paymentMethods) {
        // Stable IDs come from hashCode() in getItemId. Two equal-hashing items would share an ID,
        // and that can confuse animations.
        setHasStableIds(true);

        this.isSplitPaymentSelected = isSplitPaymentSelected;
        // Create the {@link AdapterDelegatesManager} and register the supported delegates
        delegatesManager = new AdapterDelegatesManager<>();
        // Only the card delegate receives the split-payment flag, the context and the
        // constructor's list. That list is separate from this adapter's own paymentMethods field,
        // which starts empty.
        delegatesManager.addDelegate(new CardAdapterDelegate(pConfHelper, pCallback,context,
                this.isSplitPaymentSelected,paymentMethods));
        delegatesManager.addDelegate(new PaypalAdapterDelegate(pConfHelper, pCallback));
        delegatesManager.addDelegate(new IdealAdapterDelegate(pConfHelper, pCallback));
        delegatesManager.addDelegate(new GooglePayAdapterDelegate(pConfHelper, pCallback));
        delegatesManager.addDelegate(new PayNearMeAdapterDelegate(pConfHelper, pCallback));
        delegatesManager.addDelegate(new DotPayAdapterDelegate(pConfHelper, pCallback));
        delegatesManager.addDelegate(new WalletAdapterDelegate(pConfHelper, pCallback));
    }//end constructor

    /**
     * Gets a particular view's type
     * @param position - index
     * @return a particular view's type
     */
    @Override public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(paymentMethods, position);
    }//end getItemViewType()

    /**
     * Creates a new view specific for the view type.
     * @param parent - Parent viewgroup
     * @param viewType - Type of the view to be created
     * @return ViewHolder for the particular view.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }//end onCreateViewHolder()

    /**
     * Binds data to the view.
     * @param holder - Viewholder containing the view to be updated
     * @param position - Index of the item that has changed.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(paymentMethods, position, holder);
    }//end onBindViewHolder()

    /**
     * Binds data to the view.
     * @param holder - Viewholder containing the view to be updated
     * @param position - Index of the item that has changed.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegatesManager.onBindViewHolder(paymentMethods, position, holder, payloads);
    }//end onBindViewHolder()

    /**
     * Returns a stable ID for each item in the Adapter.
     * @param position - Index of the item.
     * @return ID corresponding to item at the index.
     */
    @Override public long getItemId(int position) {
        // The ID is an int hash widened to long, so it changes if the item's hashed fields change.
        return paymentMethods.get(position).hashCode();
    }//end getItemId()

    /**
     * @return number of items in the RecyclerView
     */
    @Override public int getItemCount() {
        return paymentMethods.size();
    }//end getItemCount()

    /**
     * Replaces the PaymentMethods when we newly retrieve them from server.
     * @param newPaymentMethods - List of PaymentMethod to be added.
     */
    void setPaymentMethods(List<PaymentMethod> newPaymentMethods) {
        // The adapter clears and copies the list, so later changes to the caller's list do not
        // reach the adapter.
        paymentMethods.clear();
        paymentMethods.addAll(newPaymentMethods);
        notifyDataSetChanged();
    }//end setPaymentMethods()

    /**
     * Remove item at index from the adapter.
     * @param position - Index of the item that should be removed
     */
    void removeItem(int position) {
        // The position must be in range, or List.remove throws. Pass the removed item and position
        // to restoreItem for an undo.
        paymentMethods.remove(position);
        notifyItemRemoved(position);
    }//end removeItem()

    /**
     * Restore paymentmethod at index.
     * @param paymentMethod - paymentmethod to be added.
     * @param position - index where paymentmethod should be added.
     */
    void restoreItem(PaymentMethod paymentMethod, int position) {
        // The position may equal the current size to append. Anything larger throws.
        paymentMethods.add(position, paymentMethod);
        notifyItemInserted(position);
    }//end restoreItem()

    /**
     * Callback for the adapter delegates, these are invoked to provide an interface back to the activity
     */
    public interface Callback {

        /**
         * This method invoked when the user selects card from their payment methods
         */
        void onSelectCard(Card card);


        /**
         * This method invoked when the user delete card from their payment methods
         */
        void onDeleteCard(Card card);

        /**
         * This method invoked when the user selects Paypal from their payment methods
         */
        void onSelectPaypal(BraintreePaypalPaymentMethod paypalPaymentMethod);

        /**
         * This method invoked when the user selects GooglePay from their payment methods
         */
        void onSelectGooglePay(GooglePay googlePay);

        void onSelectIdeal(Ideal ideal);

        /**
         * This method invoked when the user delete Paypal from their payment methods
         */
        void onDeletePaypal(BraintreePaypalPaymentMethod card);

        void onSelectPaymentMethods(ArrayList<PaymentMethod> selectedPayment);

        void onClickLoadMoney(Wallet wallet);

    }//end Callback
}//end PaymentsAdapter
