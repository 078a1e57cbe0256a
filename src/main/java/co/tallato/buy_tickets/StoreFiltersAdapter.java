/*
 * RecyclerView adapter that shows one labelled spinner per filter result and turns spinner choices
 * into a shared list of applied filters. A selection is matched back to its value by text. It is
 * recorded twice: as an ordered chain of (filter uuid, value uuid) pairs and as an AppliedFilter
 * entry. Changing or clearing a filter can drop every choice recorded after it. Each change hands
 * the adapter's own appliedFilters list to the SelectionCallback and logs an analytics event.
 * setResults swaps the data and picks which row's selection also sends an accessibility focus
 * event.
 */
package co.tallato.buy_tickets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.domain.model.store.filter.Value;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.AppliedFilter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoreFiltersAdapter extends RecyclerView.Adapter<StoreFiltersViewHolder> {

    /**
     * Receives the adapter's own appliedFilters list, not a copy, after every change.
     */
    private final SelectionCallback selectionCallback;
    @NonNull
    private List<EntityResult> results = new ArrayList<>();
    @NonNull
    private List<AppliedFilter> appliedFilters = new ArrayList<>();
    @Inject
    ConfHelper confHelper;
    @Inject
    AnalyticsPlatformAdapter adapter;
    /**
     * Adapter position whose selection also sends an accessibility focus event;
     * setNextViewHolderForFocusPosition sets it and does not reset it first.
     */
    private int viewHolderFocusPosition;
    @NonNull
    private List<Pair<String, String>> pairs = new ArrayList<>();
    private final Context context;

    StoreFiltersAdapter(@NonNull final Context context,
                        @NonNull final SelectionCallback selectionCallback) {
        // Inflation and spinner adapters use this application context, not the caller's context.
        this.context = context.getApplicationContext();
        this.selectionCallback = selectionCallback;
        // Fills confHelper and adapter, which binding and selection handling use, so it must run
        // before any row is bound.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public StoreFiltersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.store_filter_item, parent, false);
        return new StoreFiltersViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final StoreFiltersViewHolder viewHolder, int position) {
        // Rebuilds the row's spinner on each bind. The list holds every value's text, then the
        // placeholder text when it is non-empty. The adapter reports only the values as its count.
        // For example, with 3 values and a placeholder the list has 4 entries and getCount returns
        // 3.
        final EntityResult result = results.get(position);
        if (result.getDisplayName() != null) {
            viewHolder.textView.setText(result.getDisplayName().toUpperCase());
        }
        viewHolder.textView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        final List<Value> values = result.getValues();
        List<String> list = new ArrayList<>();

        // getValues must be non-null; an empty list gives a spinner with no counted items.
        for (Value value : values) {
            list.add(value.getValue());
        }
        //Adding Placeholder Text to the values list
        if (!(result.getPlaceholderText() == null) && !result.getPlaceholderText().equals(""))
            list.add(result.getPlaceholderText());

        //Creating the custom spinner
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, list) {

            // Disable the placeholder text item from spinner
            @Override
            public int getCount() {
                // Counting only the values keeps the placeholder, stored last, out of the dropdown
                // while it stays in the backing list at index values.size().
                return values.size();
            }

            // To style the Default View of the Spinner based on ConfHelper
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = ButterKnife.findById(view, R.id.tv_spinner);
                textView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
                return view;
            }

            // To style the Popup Item Background and Text Color based on ConfHelper
            @Override
            public View getDropDownView(int position,
                                        @Nullable View convertView,
                                        @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                CheckedTextView textView = ButterKnife.findById(view, R.id.ctv_spinner);
                textView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
                textView.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
                return view;
            }
        };

        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        viewHolder.spinner.setAdapter(spinnerAdapter);
        viewHolder.spinner.setBackgroundTintList(
                ColorStateList.valueOf(confHelper.getBackgroundThemePrimaryTextColor()));
        // Detaches the listener from any earlier bind, which captured a different result, before
        // the selection is set below.
        viewHolder.spinner.setOnItemSelectedListener(null);

        //Selects the spinner items based on the Applied Filters
        //Else Selects the hint text
        if (result.getAppliedFilters() != null && !result.getAppliedFilters().isEmpty()) {
            // Only the first applied filter of the result is used; the spinner moves to the value
            // whose uuid matches, and with no match the selection is left as is.
            AppliedFilter appliedFilter = result.getAppliedFilters().get(0);
            for (int i = 0; i < result.getValues().size(); i++) {
                if (result.getValues().get(i).getUuid().equals(appliedFilter.getUuid()))
                    viewHolder.spinner.setSelection(i, false);
            }
        } else if (list.size() > spinnerAdapter.getCount())
            viewHolder.spinner.setSelection(spinnerAdapter.getCount(), false);

        viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                //Sending accessibility event for the screen reader
                if (viewHolder.getAdapterPosition() == viewHolderFocusPosition)
                    sendAccessibilityEvent(viewHolder);

                publishOnItemSelected(parent, position, result);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Setting the OnClick Listener to the clear button
        viewHolder.clear.setOnClickListener(view -> clearAppliedFilters(result));
    }

    // This method clears all the applied filter below the selected spinner
    private void clearAppliedFilters(EntityResult result) {
        String uuid = result.getUuid();
        // Finding the filter in the chain removes its pair and every later one; the loop then ends
        // because the list shrinks to i.
        for (int i = 0; i < pairs.size(); i++) {
            if (pairs.get(i).first.equals(uuid))
                pairs.subList(i, pairs.size()).clear();
        }

        // A category filter drops its applied entry and every entry after it; other types remove
        // only entries with this filter uuid.
        if (result.getType().equalsIgnoreCase("category")) {
            for (int i = 0; i < appliedFilters.size(); i++) {
                if (appliedFilters.get(i).getFilterUuid().equals(result.getUuid())) {
                    adapter.clearFilterButtonPressed(result.getUuid(), result.getDisplayName(),
                            appliedFilters.get(i).getValue(), appliedFilters.get(i).getFilterUuid());
                    appliedFilters.subList(i, appliedFilters.size()).clear();
                }
            }
        } else {
            for (int i = 0; i < appliedFilters.size(); i++) {
                if (appliedFilters.get(i).getFilterUuid().equals(result.getUuid())) {
                    adapter.clearFilterButtonPressed(result.getUuid(), result.getDisplayName(),
                            appliedFilters.get(i).getValue(), appliedFilters.get(i).getFilterUuid());
                    appliedFilters.remove(i);
                }
            }
        }
        // Runs even when nothing matched, so the callback receives the unchanged list.
        selectionCallback.onFilterSelected(appliedFilters);
    }

    // Sends accessibility events for screen reader
    private void sendAccessibilityEvent(StoreFiltersViewHolder holder) {
        holder.container.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

    }

    // Creates Applied filter which is then passed to the selection callback
    private void publishOnItemSelected(AdapterView<?> parent, int position,
                                       EntityResult result) {
        // Maps the chosen text back to values by case-insensitive comparison, so each value whose
        // text matches is processed; the placeholder matches no value and publishes nothing.
        String itemText = (String) parent.getItemAtPosition(position);

        for (Value value : result.getValues()) {
            if (value.getValue().equalsIgnoreCase(itemText)) {
                boolean isRepeated = false;
                String key = result.getUuid();
                String uuid = value.getUuid();
                // A pair already in the chain means this exact choice is recorded, so nothing is
                // logged or published.
                boolean isSelectionAdded = pairs.contains(Pair.create(key, uuid));

                if (!isSelectionAdded) {
                    // Replaces this filter's earlier pair in place and drops every later pair;
                    // e.g. chain [(A,a1),(B,b1),(C,c1)] with b2 chosen for B becomes
                    // [(A,a1),(B,b2)].
                    for (int i = 0; i < pairs.size(); i++) {
                        Pair<String, String> pair = pairs.get(i);
                        if (pair.first.equals(key)) {
                            pairs.remove(pair);
                            pairs.add(i, Pair.create(key, uuid));
                            pairs.subList(i + 1, pairs.size()).clear();
                            isRepeated = true;
                        }
                    }
                    // A filter not yet in the chain is appended at its end.
                    if (!isRepeated) pairs.add(Pair.create(key, uuid));

                    // Records the choice and logs it, then publishes the shared list.
                    setAppliedFilter(result, new AppliedFilter(result.getUuid(),
                            value.getUuid(), itemText, result.getType(), result.getName()));
                    adapter.storeFiltersValueSelected(result.getUuid(),
                            result.getDisplayName(), value.getValue());
                    selectionCallback.onFilterSelected(appliedFilters);
                }
            }
        }
    }

    //This method adds the selected items on the spinner to the applied filters list
    private void setAppliedFilter(EntityResult result, AppliedFilter filter) {
        // Overwrites the value, filter value and uuid of any entry with the same filter uuid; a
        // new filter is appended.
        boolean isRepeated = false;
        for (int i = 0; i < appliedFilters.size(); i++) {
            if (appliedFilters.get(i).getFilterUuid().equals(filter.getFilterUuid())) {
                appliedFilters.get(i).setFilterValue(filter.getFilterValue());
                appliedFilters.get(i).setValue(filter.getValue());
                appliedFilters.get(i).setUuid(filter.getUuid());
                isRepeated = true;
            }
        }
        if (!isRepeated)
            appliedFilters.add(filter);

        // Clearing all the filters below the spinner present in the applied filter list
        if (result.getType().equalsIgnoreCase("category")
                && result.getAppliedFilters() != null && !result.getAppliedFilters().isEmpty()) {

            for (int i = 0; i < appliedFilters.size(); i++) {
                if (appliedFilters.get(i).getFilterUuid().equals(result.getUuid()))
                    appliedFilters.subList(i + 1, appliedFilters.size()).clear();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Derives the id from the filter uuid's hashCode, so the same uuid always gives the same
        // id, though distinct uuids can collide.
        return results.get(position).getUuid().hashCode();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Copies the given items into the adapter's own list, redraws every row, then recomputes the
     * focus position.
     */
    void setResults(@NonNull List<EntityResult> results) {
        this.results.clear();
        this.results.addAll(results);
        notifyDataSetChanged();
        setNextViewHolderForFocusPosition();
    }

    /**
     * Results that already have an applied filter are skipped. A category without one sets the
     * focus to its index and the loop goes on. The first other type without one adds 1 to the
     * current value and stops. E.g. [category set, category unset, other unset] starting from 0
     * sets 1 and then ends at 2.
     */
    private void setNextViewHolderForFocusPosition() {
        int position = 0;
        for (int i = 0; i < results.size(); i++) {
            List<AppliedFilter> appliedFilters = results.get(i).getAppliedFilters();
            if (appliedFilters == null || appliedFilters.isEmpty()) {
                if (!results.get(i).getType().equalsIgnoreCase("category")) {
                    viewHolderFocusPosition++;
                    break;
                } else viewHolderFocusPosition = position;
            }
            position++;
        }
    }

    /**
     * Implemented by the screen that owns the adapter, which gets the current applied filters
     * after each selection or clear.
     */
    interface SelectionCallback {

        void onFilterSelected(List<AppliedFilter> appliedFilters);
    }
}
