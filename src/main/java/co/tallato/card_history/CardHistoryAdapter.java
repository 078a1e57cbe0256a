/*
 * Shows a fare medium's transactions in a RecyclerView as a ListAdapter, so list changes are
 * diffed by TransactionDiffCallback rather than redrawn wholesale. Each row is inflated from
 * card_history_item and filled by CardHistoryViewHolder.bind, which formats time, description,
 * type, location, amount and balance with settings from the shared ConfHelper. The amount's colour
 * and sign depend on whether it is zero, positive or negative.
 */
package co.tallato.card_history;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.domain.model.fare_medium.Transaction;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Api.ApiUtility;

import java.util.Date;

public class CardHistoryAdapter extends ListAdapter<Transaction, CardHistoryAdapter.CardHistoryViewHolder> {

    private ConfHelper confHelper;

    /**
     * ConfHelper supplies the background colour, date and time formats and currency formatting for
     * every bound row.
     */
    CardHistoryAdapter(ConfHelper confHelper) {
        super(new TransactionDiffCallback());
        this.confHelper = confHelper;
    }

    @NonNull
    @Override
    public CardHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can add the row itself.
        return new CardHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHistoryViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * A non-static inner class so bind can reach the adapter's confHelper.
     */
    class CardHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewTime)
        TextView textViewTime;
        @BindView(R.id.textViewTransactionType)
        TextView textViewTransactionType;
        @BindView(R.id.textViewDescription)
        TextView textViewDescription;
        @BindView(R.id.textViewLocation)
        TextView textViewLocation;
        @BindView(R.id.textViewAmount)
        TextView textViewAmount;
        @BindView(co.tallato.flamingo.R.id.textViewBalance)
        TextView textViewBalance;
        @BindView(R.id.linearLayoutCardHistory)
        ConstraintLayout linearLayoutCardHistory;

        CardHistoryViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated view binding; they stay null until
            // this runs.
            ButterKnife.bind(this, itemView);
        }

        public void bind(Transaction transaction) {
            linearLayoutCardHistory.setBackgroundColor(confHelper.getDataThemeBackgroundColor());

            // The transaction time goes through ApiUtility.getCalendarFromS, and the resulting
            // Date feeds both the date and the time formats, joined as date, comma, time.
            Date transactionDate = ApiUtility.getCalendarFromS(transaction.getTime()).getTime();

            String datetime = String.format("%1$s, %2$s",
                    confHelper.getDateDisplayFormat().format(transactionDate),
                    confHelper.getTimeDisplayFormat().format(transactionDate));

            textViewTime.setText(datetime);

            String description = String.format(
                    textViewDescription.getContext().getString(R.string.card_history_transaction_description),
                    transaction.getDescription());
            textViewDescription.setText(description);

            textViewTransactionType.setText(transaction.getTransactionType());

            // getLocation must not be null; an empty string hides the location view.
            if (transaction.getLocation().isEmpty()) {
                textViewLocation.setVisibility(View.GONE);
            } else {
                // Recycled holders may have hidden this view for an earlier item
                textViewLocation.setVisibility(View.VISIBLE);
                String location = String.format(
                        textViewLocation.getResources().getString(R.string.card_history_location_card_history),
                        transaction.getLocation());
                textViewLocation.setText(location);
            }

            // A null amount only clears the text, leaving the colour a recycled holder last had;
            // other amounts split by the sign compareTo returns: zero uses the primary text
            // colour, positive the accent colour with a leading plus, negative the error colour
            // with no added sign.
            if (transaction.getAmount() == null) {
                textViewAmount.setText(null);
            } else if (transaction.getAmount().compareTo(0) == 0) {
                textViewAmount.setTextColor(textViewAmount.getResources().getColor(R.color.orgDataPrimaryTextColor));
                String text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(transaction.getAmount().intValue());
                textViewAmount.setText(text);
            } else if (transaction.getAmount().compareTo(0) >= 1) {
                textViewAmount.setTextColor(textViewAmount.getResources().getColor(R.color.orgDataAccentColor));
                String text = String.format("+%1$s",
                        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(transaction.getAmount().intValue()));
                textViewAmount.setText(text);
            } else if (transaction.getAmount().compareTo(0) <= -1) {
                textViewAmount.setTextColor(textViewAmount.getResources().getColor(R.color.orgErrorColor));
                String text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(transaction.getAmount().intValue());
                textViewAmount.setText(text);
            }

            // Balance follows the amount's pattern: null clears the text, otherwise intValue goes
            // to the same currency formatter.
            if(transaction.getBalance() == null)
                textViewBalance.setText(null);
            else
                textViewBalance.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(transaction.getBalance().intValue()));
        }
    }

}
