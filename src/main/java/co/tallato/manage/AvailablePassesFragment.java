/*
 * Shows the passes on one fare medium. The medium is handed in through newInstance and kept in a
 * static field, and injected dependencies arrive through onInject. onViewCreated fills the
 * nickname and card-number labels. It then either shows an empty state whose button closes the
 * activity, or loads the medium's fares into a FaresAdapter on the RecyclerView. Theme colors come
 * from the injected ConfHelper.
 */
package co.tallato.manage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.flamingo.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import javax.inject.Inject;

public class AvailablePassesFragment extends BaseMvpFragment<AvailablePasses.View, AvailablePasses.Presenter> implements AvailablePasses.View {

    /**
     * Set by the generated members injector, which is why this field and confHelper are
     * package-visible rather than private.
     */
    @Inject
    AvailablePasses.Presenter presenter;

    @Inject
    ConfHelper confHelper;

    @BindView(R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;

    @BindView(co.tallato.R.id.recyclerViewFares)
    RecyclerView recyclerViewAvailablePasses;

    @BindView(co.tallato.R.id.textViewFareMediaNickname)
    TextView textViewFareMediaNickname;

    @BindView(co.tallato.R.id.textViewId)
    TextView textViewId;

    /**
     * Static, so every instance of this class reads whichever medium was passed to the most recent
     * newInstance call.
     */
    private static FareMedium fareMedium;

    private FaresAdapter faresAdapter;


    /**
     * Must be called before the fragment's view is created, because onViewCreated reads the static
     * fareMedium and throws NullPointerException if it was never set.
     */
    public static AvailablePassesFragment newInstance(FareMedium fareMedium) {
        AvailablePassesFragment.fareMedium = fareMedium;
        return new AvailablePassesFragment();
    }

    @Override
    protected int getLayoutRes() {
        return co.tallato.R.layout.fragment_available_passes;
    }

    @NonNull
    @Override
    public AvailablePasses.Presenter createPresenter() {
        // Returns the injected field, so it is non-null only once onInject has run.
        return presenter;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textViewFareMediaNickname.setText(fareMedium.getNickname());
        // The fare_medium_id string resource acts as a format pattern that receives the printed
        // card number.
        textViewId.setText(String.format(textViewId.getContext().getString(co.tallato.R.string.fare_medium_id), fareMedium.getPrintedCardNumber()));
        faresAdapter = new FaresAdapter(confHelper);

        // Null contents or an empty fare list both lead to the empty state; the list is hidden in
        // that case.
        if (fareMedium.getFareMediumContents() == null || fareMedium.getFareMediumContents().getFares().isEmpty()) {
            emptyStateLayout.showError(co.tallato.R.drawable.available_passes_empty_state,
                    getString(co.tallato.R.string.use_tickets_no_available_passes),
                    null,
                    getString(co.tallato.R.string.use_tickets_go_back),
                    clickedView -> {
                        // The empty state's action button closes the hosting activity.
                        getActivity().finish();
                    });
            recyclerViewAvailablePasses.setVisibility(View.GONE);
        } else {
            faresAdapter.addAll(fareMedium.getFareMediumContents().getFares());
            emptyStateLayout.showContent();
            recyclerViewAvailablePasses.setVisibility(View.VISIBLE);
        }

        // The adapter is attached in both branches, so the list has an adapter even while it is
        // hidden.
        recyclerViewAvailablePasses.setAdapter(faresAdapter);
        recyclerViewAvailablePasses.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    }

    @Override
    protected void setAccentThemeColors() {}

    @Override
    protected void setDataThemeColors() {
        textViewFareMediaNickname.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        textViewId.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    }

    @Override
    protected void setBackgroundThemeColors() {}

    @Override
    protected void onOnline() {
        // No action needed
    }

    @Override
    protected void onOffline() {
        // No action needed
    }
}
