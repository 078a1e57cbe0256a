/*
 * Holds the views of one receipt item card for ReceiptPassAdapter. The constructor passes the item
 * view to ButterKnife.bind, which fills each @BindView field with the child view of that id. The
 * fields are package-private so that the binding class can set them and the adapter can read them.
 */
package co.tallato.receipt;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;

public class ReceiptPassViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ticketTitle)
    TextView ticketTitle;

    @BindView(R.id.ticketUseByDate)
    TextView ticketUseByDate;

    @BindView(R.id.ticketOriginDestination)
    TextView ticketOriginDestination;

    @BindView(R.id.ticketLicenceSpot)
    TextView ticketLicenceSpot;

    @BindView(R.id.ticketPrice)
    TextView ticketPrice;

    @BindView(R.id.ticketSubType)
    TextView ticketSubType;

    @BindView(R.id.textViewDiscount)
    TextView textViewDiscount;

    @BindView(R.id.linearLayoutDiscount)
    LinearLayout linearLayoutDiscount;

    @BindView(R.id.cvReceiptTicketItem)
    CardView cardViewReceiptsTicketItem;

    ReceiptPassViewHolder(View pItemView) {
        super(pItemView);
        ButterKnife.bind(this, pItemView);
    }
}
