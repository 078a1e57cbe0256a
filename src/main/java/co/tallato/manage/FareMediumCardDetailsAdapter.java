/*
 * Shows a list of menu items as tappable rows, each coloured from ConfHelper and labelled with the
 * item's title. The list given to the constructor is stored as is, and counting and binding read
 * it directly. onCreateViewHolder inflates a row and its holder binds the views. onBindViewHolder
 * passes the item at that position to the holder's bind. A tap on a row passes that item's action
 * screen and title to the callback.
 */
package co.tallato.manage;

import android.content.Context;
import android.content.res.ColorStateList;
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
import co.tallato.sdk.model.menu.MenuItem;

import java.util.List;

public class FareMediumCardDetailsAdapter extends RecyclerView.Adapter<FareMediumCardDetailsAdapter.FareMediumCardDetailsViewHolder> {

    /**
     * Called from a row's click listener with the tapped item's action screen and its title.
     */
    interface AvailablePassesCallback {

        void showScreen(String screen, String title);
    }

    private List<MenuItem> fareMediaCardDetailsList;
    private AvailablePassesCallback callback;
    private ConfHelper confHelper;

    /**
     * Stable ids are switched on here, but getItemId returns the position itself, so ids follow
     * positions rather than items.
     */
    FareMediumCardDetailsAdapter(ConfHelper confHelper, AvailablePassesCallback callback, List<MenuItem> fareMediaCardDetailsList) {
        setHasStableIds(true);
        this.confHelper = confHelper;
        this.callback = callback;
        this.fareMediaCardDetailsList = fareMediaCardDetailsList;
    }

    @Override
    public FareMediumCardDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View cardView = inflater.inflate(R.layout.fare_media_card_details_item, parent, false);

        return new FareMediumCardDetailsViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(FareMediumCardDetailsViewHolder holder, int position) {
        holder.bind(fareMediaCardDetailsList.get(position));
    }

    @Override
    public int getItemCount() {
        return fareMediaCardDetailsList.size();
    }

    /**
     * The position is the id: an item that moves from index 3 to index 1 changes its id from 3 to
     * 1.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class FareMediumCardDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_fare_media_card_details_item)
        LinearLayout linearLayoutFareMediaCardDetails;
        @BindView(R.id.label_name)
        TextView labelName;
        @BindView(R.id.arrow)
        ImageView arrow;

        FareMediumCardDetailsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        /**
         * Theme colours are applied again on every bind because a recycled holder may last have
         * shown another item. The new click listener captures this item and replaces the old one;
         * item.getAction() must be non-null by the time the row is tapped, or the tap throws.
         */
        public void bind(final MenuItem item) {
            linearLayoutFareMediaCardDetails.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
            labelName.setTextColor(confHelper.getDataThemePrimaryTextColor());

            arrow.setImageTintList(ColorStateList.valueOf(confHelper.getDataThemeAccentColor()));

            labelName.setText(item.getTitle());

            linearLayoutFareMediaCardDetails.setOnClickListener(v -> {
                callback.showScreen(item.getAction().getScreen(), item.getTitle());
            });
        }


    }
}
