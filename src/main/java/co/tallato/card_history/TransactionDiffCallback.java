/*
 * Matches rows by transaction id equality, so the old item's id must not be null, and treats
 * contents as unchanged only for the identical object, as with rows the fragment resubmits from
 * its accumulated list.
 */
package co.tallato.card_history;

import android.support.v7.util.DiffUtil;

import co.tallato.domain.model.fare_medium.Transaction;

public class TransactionDiffCallback extends DiffUtil.ItemCallback<Transaction> {

    @Override
    public boolean areItemsTheSame(Transaction oldItem, Transaction newItem) {
        return oldItem.getTransactionId().equals(newItem.getTransactionId());
    }

    @Override
    public boolean areContentsTheSame(Transaction oldItem, Transaction newItem) {
        return oldItem == newItem;
    }
}
