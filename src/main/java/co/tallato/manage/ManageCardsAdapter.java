/*
 * Feeds a RecyclerView with fare media, one fare_medium_single_row item each. addAll swaps in a
 * new list, and onBindViewHolder rebuilds each row from scratch: the image row first, then one row
 * per organization fare medium configuration that names an item. ConfHelper supplies both the row
 * configurations and the accent color.
 */
package co.tallato.manage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.tallato.R;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.sdk.model.config.RowType;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's fare media as cards: the card's barcode image on top, then the organization's fare
 * medium rows.
 */
public class ManageCardsAdapter extends RecyclerView.Adapter<FareMediumViewHolder> {

    private final ConfHelper confHelper;
    private final List<FareMedium> fareMedia = new ArrayList<>();

    public ManageCardsAdapter(ConfHelper confHelper) {
        this.confHelper = confHelper;
    }

    /**
     * Replaces rather than appends: the list is cleared first, so passing an empty list empties
     * the view, and every item is redrawn.
     */
    public void addAll(List<FareMedium> list) {
        fareMedia.clear();
        fareMedia.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FareMediumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FareMediumViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fare_medium_single_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FareMediumViewHolder holder, int position) {
        // The holder gets the whole list and uses the position to pick its item; its old rows are
        // removed first because a recycled holder still carries the rows of the item it showed
        // before.
        holder.setPasses(fareMedia);
        holder.removeRows();
        // accessibilityText is static, so every SingleItemRowHolder shares it; resetting it makes
        // this item's text start empty instead of continuing the previous item's.
        SingleItemRowHolder.accessibilityText.setLength(0);
        RowType imageRow = new RowType();
        imageRow.setItem("IMAGE");
        holder.addSingleItemRow(imageRow, position);
        for (PassViewRowConfiguration rowConfig : confHelper.getOrganizationFareMediumConfigs()) {
            if (rowConfig != null && rowConfig.getSingleItemRowType() != null
                    && !rowConfig.getSingleItemRowType().getItem().isEmpty()) {
                holder.addSingleItemRow(rowConfig.getSingleItemRowType(), position);
            }
        }
        // Applied on every bind, so a recycled holder picks up the current accent color.
        holder.getProductImage().setBackgroundColor(confHelper.getDataThemeAccentColor());
    }

    @Override
    public int getItemCount() {
        return fareMedia.size();
    }
}
