/*
 * Shows the fare capping pots of one fare medium as a list. The fare medium id travels in the
 * fragment arguments. When the base class reports the device online, the presenter loads the pots
 * and calls back into the view methods here, which switch an EmptyStateLayout between loading,
 * empty, error and content. Offline, the network error shows without any request. An inner adapter
 * binds each pot, formatting amounts through the presenter and dates through the configured
 * display format.
 */
package co.tallato.fare_capping;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.data.util.Utils;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import java.text.ParseException;
import java.util.List;

import javax.inject.Inject;

/** Lists the fare capping pots of a fare medium with their progress towards the cap. */
public class FareCappingFragment extends BaseMvpFragment<FareCapping.View, FareCapping.Presenter> implements FareCapping.View {

    private static final String FARE_MEDIUM_ID = "fare_medium_id";

    @Inject
    FareCapping.Presenter presenter;

    private EmptyStateLayout emptyStateLayout;
    private LinearRecyclerView recyclerView;

    /**
     * The id goes in the arguments rather than a field, so it survives when the fragment is
     * recreated.
     */
    public static FareCappingFragment newInstance(String fareMediumId) {
        FareCappingFragment fragment = new FareCappingFragment();
        Bundle arguments = new Bundle();
        arguments.putString(FARE_MEDIUM_ID, fareMediumId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public FareCapping.Presenter createPresenter() {
        // Returns the injected instance, so injection must happen before the base class asks for
        // the presenter, or this returns null.
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_fare_capping;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views are looked up before super.onViewCreated, so they are already set if anything
        // the base class starts from there calls a show method.
        emptyStateLayout = view.findViewById(R.id.emptyStateLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onOnline() {
        // The id must have been put in by newInstance; getArguments is null for an instance
        // created any other way.
        presenter.loadFareCappings(getArguments().getString(FARE_MEDIUM_ID));
    }

    @Override
    protected void onOffline() {
        showNetworkError();
    }

    /**
     * The three theme hooks are left empty, so this screen applies no theme colours.
     */
    @Override
    protected void setAccentThemeColors() {
    }

    @Override
    protected void setBackgroundThemeColors() {
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending load so that its callbacks do not reach a destroyed view.
        presenter.cleanUp();
    }

    @Override
    public void showLoading() {
        emptyStateLayout.showLoading(R.drawable.tickets_material, R.string.loading);
    }

    @Override
    public void showFareCappings(List<co.tallato.domain.model.fare_capping.FareCapping> fareCappings) {
        // A new adapter is made for each result. The list is never empty here, because the
        // presenter sends empty results to showNoFareCappings.
        recyclerView.setAdapter(new FareCappingAdapter(fareCappings));
        emptyStateLayout.showContent();
    }

    @Override
    public void showNoFareCappings() {
        emptyStateLayout.showEmpty(R.drawable.tickets_material, R.string.store_no_fare_capping);
    }

    @Override
    public void showFareCappingsError(String message) {
        emptyStateLayout.showError(R.drawable.error_material, R.string.popup_error, message);
    }

    @Override
    public void showNetworkError() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error,
                R.string.network_connectivity_error_message);
    }

    /**
     * Binds one row per pot and keeps the list as given, without changing it.
     */
    private class FareCappingAdapter extends RecyclerView.Adapter<FareCappingAdapter.PotViewHolder> {
        private final List<co.tallato.domain.model.fare_capping.FareCapping> pots;

        FareCappingAdapter(List<co.tallato.domain.model.fare_capping.FareCapping> pots) {
            this.pots = pots;
        }

        @NonNull
        @Override
        public PotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fare_capping_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PotViewHolder holder, int position) {
            co.tallato.domain.model.fare_capping.FareCapping pot = pots.get(position);
            holder.name.setText(pot.getName());
            holder.description.setText(pot.getDescription());
            // Rounds the percentage to the nearest whole step, so 62.5 becomes 63. A missing
            // percentage shows an empty bar.
            holder.progress.setProgress(pot.getPercentageValue() == null ? 0 : Math.round(pot.getPercentageValue()));
            // Fills the three placeholders with the current, cap and missing amounts; formatAmount
            // shows any null among them as zero.
            holder.amounts.setText(getString(R.string.store_fare_capping_progress,
                    presenter.formatAmount(pot.getCurrentValue()), presenter.formatAmount(pot.getAmount()),
                    presenter.formatAmount(pot.getMissingValue())));
            try {
                // Both dates are parsed from the server format before the text is set. If either
                // one fails to parse, this row's validity line is not set and only a stack trace
                // is printed.
                holder.validity.setText(getString(R.string.store_fare_capping_validity,
                        confHelper.getDateDisplayFormat().format(Utils.convertToCalendarFormServer(pot.getValidFrom()).getTime()),
                        confHelper.getDateDisplayFormat().format(Utils.convertToCalendarFormServer(pot.getValidTo()).getTime())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return pots.size();
        }

        class PotViewHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView description;
            final ProgressBar progress;
            final TextView amounts;
            final TextView validity;

            /**
             * Looks up each child view once per holder, so binding a row does no view searches.
             */
            PotViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.textViewName);
                description = view.findViewById(R.id.textViewDescription);
                progress = view.findViewById(R.id.progressBar);
                amounts = view.findViewById(R.id.textViewAmounts);
                validity = view.findViewById(R.id.textViewValidity);
            }
        }
    }
}
