/*
 * Spinner adapter over a copy of the given stops plus one trailing placeholder entry that getCount
 * hides, so the spinner can show a hint in that slot. The origin flag picks whether the hint and
 * fallback text name the origin or the destination. Text and background colors come from the
 * injected ConfHelper, which the constructor requests before anything else runs. Each inflated row
 * caches its label and accent view in a ViewHolder stored as the view's tag, so recycled rows skip
 * the lookups.
 */
package co.tallato.schedules;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.gtfs.Stop;
import co.tallato.helpers.ConfHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OriginDestinationSpinnerAdapter extends BaseAdapter {

    private final static String TAG = "OriginDestinationSpinnerAdapter";
    private Activity activity;
    private List<Stop> stopList = new ArrayList<>();
    private boolean origin;

    @Inject
    ConfHelper confHelper;

    public OriginDestinationSpinnerAdapter(Activity activity, boolean origin, List<Stop> stopList) {
        // Injection must run first because getView reads confHelper on every row.
        CustomerMobileApp.Companion.getComponent().inject(this);
        this.activity = activity;
        this.stopList.clear();
        this.stopList.addAll(stopList);
        this.origin = origin;
        // Trailing placeholder entry, hidden from getCount(), used to show the hint
        this.stopList.add(new Stop());
    }

    @Override
    public int getCount() {
        // The placeholder is excluded from the count, e.g. 3 stops give a list of 4 and a count of
        // 3, with the placeholder at index 3.
        return stopList.size() - 1;
    }

    @Override
    public Object getItem(int position) {
        return stopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView venueLabel;
        View view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView =
                    activity.getLayoutInflater()
                            .inflate(R.layout.text_view, parent, false);
            holder = new ViewHolder();
            holder.venueLabel = (TextView) convertView.findViewById(R.id.tv);
            holder.view = convertView.findViewById(R.id.view);
            holder.venueLabel.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
            holder.venueLabel.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the placeholder index equals getCount, so only that row gets the hint.
        if (position == getCount()) {
            if (origin)
                holder.venueLabel.setHint(activity.getResources().getString(R.string.use_tickets_origin));
            else
                holder.venueLabel.setHint(activity.getResources().getString(R.string.use_tickets_destination));
        }

        // Null entries show the origin or destination label instead of a stop name.
        if (stopList.get(position) != null && !stopList.get(position).equals(""))
            holder.venueLabel.setText(stopList.get(position).getStopName());
        else {
            if (origin)
                holder.venueLabel.setText(activity.getString(R.string.use_tickets_origin));
            else
                holder.venueLabel.setText(activity.getString(R.string.use_tickets_destination));
        }

        holder.view.setVisibility(View.VISIBLE);
        holder.view.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's default drop-down view comes from getView, so the open list uses the same
        // row layout and colors.
        return super.getDropDownView(position, convertView, parent);
    }
}
