/*
 * Lists fares in a RecyclerView. Each row shows the fare's name and, when its expiry converts to a
 * date, a line with that date formatted by ConfHelper's display format. addAll replaces the whole
 * list with the given elements and redraws every row. Row ids come from the hash of each fare's
 * uuid, so an id stays with its fare when positions change.
 */
package co.tallato.manage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.data.util.Utils;
import co.tallato.domain.model.fare_medium.fares.Fare;
import co.tallato.helpers.ConfHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FaresAdapter extends RecyclerView.Adapter<FaresAdapter.FareViewHolder> {
    /**
     * Owned by the adapter and filled only through addAll, which copies elements in, so the
     * caller's list object is not kept.
     */
    private List<Fare> fares = new ArrayList<>();

    private ConfHelper confHelper;

    FaresAdapter(ConfHelper confHelper) {
        setHasStableIds(true);
        this.confHelper = confHelper;
    }

    @Override
    public FareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View cardView = inflater.inflate(R.layout.fare_item, parent, false);

        return new FareViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(FareViewHolder holder, int position) {
        holder.bind(fares.get(position));
    }

    @Override
    public int getItemCount() {
        return fares.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the uuid's hashCode widened to long, so it stays within the int range;
        // getUuid() must return non-null for every fare.
        return fares.get(position).getUuid().hashCode();
    }

    class FareViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fare_title)
        TextView fareTitle;
        @BindView(R.id.fare_expiration)
        TextView fareExpiration;
        @BindView(R.id.fare_active)
        TextView fareActive;

        @BindView(R.id.ll_fare_item)
        LinearLayout linearLayoutFareItem;

        FareViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        /**
         * Fields are set fresh on each bind; fareActive and fareExpiration visibility are set
         * whenever the expiry parses, to a date or to none.
         */
        public void bind(final Fare fare) {
            linearLayoutFareItem.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
            fareTitle.setText(fare.getName());
            fareTitle.setTextColor(confHelper.getDataThemePrimaryTextColor());

            try {
                // A ParseException here skips the rest of the block and is only printed. The two
                // expiry views then keep the text and visibility from this holder's previous bind.
                Calendar expiration = Utils.convertToCalendarFormServer(fare.getExpiration());
                if(expiration != null) {
                    Date date = expiration.getTime();
                    SimpleDateFormat dateFormat = confHelper.getDateDisplayFormat();
                    fareExpiration.setVisibility(View.VISIBLE);
                    // An active fare uses the expiration string and shows the fareActive label. An
                    // inactive fare uses the active-until string and hides that label. Both pass
                    // the formatted date as the one format argument.
                    if(fare.isActive()) {
                        String title = String.format(fareExpiration.getContext().getString(R.string.available_passes_fares_expiration), dateFormat.format(date));
                        fareExpiration.setText(title);
                        fareActive.setVisibility(View.VISIBLE);
                    } else {
                        String title = String.format(fareExpiration.getContext().getString(R.string.available_passes_fares_active_until), dateFormat.format(date));
                        fareActive.setVisibility(View.GONE);
                        fareExpiration.setText(title);
                    }
                    fareExpiration.setTextColor(confHelper.getDataThemePrimaryTextColor());
                } else {
                    fareExpiration.setVisibility(View.GONE);
                    fareActive.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clearing before copying makes the adapter's list equal to the argument: passing 2 fares
     * after 5 leaves 2, and notifyDataSetChanged then rebinds all rows.
     */
    void addAll(List<Fare> fares) {
        this.fares.clear();
        this.fares.addAll(fares);
        notifyDataSetChanged();
    }
}
