/*
 * Holds the views of one receipt payment row; the constructor binds the annotated fields to views
 * inside the row by id so that the adapter can fill them.
 */
package co.tallato.receipt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;

public class CardsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_receipt_card_item)
    LinearLayout parentLayoutReceiptCardItem;
    @BindView(R.id.receiptLastFourOfCard)
    TextView receiptLastFourOfCard;
    @BindView(R.id.cardTypeUsed)
    TextView cardTypeUsed;
    @BindView(R.id.cardTotal)
    TextView cardTotal;
    @BindView(R.id.stars)
    TextView stars;

    CardsViewHolder(View itemView) {
        super(itemView);
        // Binding happens once per holder, so later rebinds for new positions reuse the same view
        // references.
        ButterKnife.bind(this, itemView);
    }
}
