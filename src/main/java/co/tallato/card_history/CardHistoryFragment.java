/*
 * Lists a fare medium's transactions page by page and acts as the CardHistory view. On view
 * creation it reads the fare medium from its arguments, shows its nickname and printed number, and
 * asks the injected presenter for page 0 behind a full-screen loading state. Scrolling to the last
 * row asks for the next page with a small progress bar, while isLoading keeps requests from
 * overlapping. Each non-empty page is appended to transactions and a copy is submitted to the
 * adapter; errors offer a retry that repeats the current page.
 */
package co.tallato.card_history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.Transaction;
import co.tallato.flamingo.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardHistoryFragment extends BaseMvpFragment<CardHistory.View, CardHistory.Presenter> implements CardHistory.View {

    @BindView(R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;
    @BindView(co.tallato.R.id.recyclerViewTransactions)
    RecyclerView recyclerViewTransactions;
    @BindView(co.tallato.R.id.textViewFareMediaNickname)
    TextView textViewFareMediaNickname;
    @BindView(co.tallato.R.id.textViewId)
    TextView textViewId;
    @BindView(co.tallato.data.R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Injected in onInject and returned by createPresenter, so injection must happen before the
     * base class asks for the presenter.
     */
    @Inject
    CardHistory.Presenter presenter;

    private CardHistoryAdapter cardHistoryAdapter;
    /**
     * Read from the arguments newInstance writes, so each instance, also a restored one, keeps its
     * own fare medium.
     */
    private FareMedium fareMedium;
    /**
     * Index of the last page requested; incremented before each scroll-triggered request and
     * reused by the retry buttons.
     */
    private int pageIndex = 0;
    /**
     * True from a request until showTransactions; the error callbacks leave it set, so after a
     * failure scrolling requests nothing until a retry succeeds.
     */
    private boolean isLoading = false;
    /**
     * Set by the first non-empty page so later empty pages keep the list instead of showing the
     * empty state.
     */
    private boolean hasTransactions = false;
    private List<Transaction> transactions = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return co.tallato.R.layout.fragment_card_history;
    }

    @Override
    public CardHistory.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onOnline() {

    }

    @Override
    protected void onOffline() {

    }

    @Override
    protected void setBackgroundThemeColors() {

    }

    @Override
    protected void setDataThemeColors() {

    }

    @Override
    protected void setAccentThemeColors() {

    }

    /**
     * The fare medium is stored under "fare_media", the key onViewCreated reads back.
     */
    public static CardHistoryFragment newInstance(FareMedium fareMedium ) {

        Bundle args = new Bundle();
        args.putParcelable("fare_media", fareMedium);
        CardHistoryFragment fragment = new CardHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fareMedium = getArguments().getParcelable("fare_media");

        textViewFareMediaNickname.setText(fareMedium.getNickname());
        textViewId.setText(String.format(textViewId.getContext().getString(co.tallato.R.string.fare_medium_id), fareMedium.getPrintedCardNumber()));

        cardHistoryAdapter = new CardHistoryAdapter(confHelper);
        recyclerViewTransactions.setAdapter(cardHistoryAdapter);

        recyclerViewTransactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast requires the RecyclerView to use a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Fires when the last adapter row is visible, e.g. with 20 rows once position 19
                // shows; the isLoading check stops repeated scroll events from requesting pages 2,
                // 3 and on before page 1 answers.
                if (linearLayoutManager.findLastVisibleItemPosition() == cardHistoryAdapter.getItemCount() - 1) {
                    if (!isLoading) {
                        pageIndex++;
                        loadTransactions(pageIndex);
                    }
                }
            }
        });

        initialLoadTransactions(pageIndex);
    }

    private void initialLoadTransactions(int pageIndex) {
        isLoading = true;
        presenter.getTransactions(fareMedium.getFareMediumId(), pageIndex);
        emptyStateLayout.showLoading(co.tallato.R.drawable.available_passes_empty_state, co.tallato.R.string.loading);
    }

    private void loadTransactions(int pageIndex) {
        isLoading = true;
        presenter.getTransactions(fareMedium.getFareMediumId(), pageIndex);
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void showTransactions(List<Transaction> transactions) {
        isLoading = false;
        emptyStateLayout.showContent();
        progressBar.setVisibility(View.GONE);

        if (!transactions.isEmpty()) {
            hasTransactions = true;
            this.transactions.addAll(transactions);
            // ListAdapter ignores a list it already holds, so hand over a copy
            cardHistoryAdapter.submitList(new ArrayList<>(this.transactions));
        } else {
            // An empty page while nothing has been shown yet means there is no history, so the
            // error state offers to close the screen; an empty later page leaves the list as it
            // is.
            if (!hasTransactions)
                emptyStateLayout.showError(co.tallato.R.drawable.error_material,
                        getString(co.tallato.R.string.autoload_no_card_history),
                        null,
                        getString(co.tallato.R.string.use_tickets_go_back),
                        v -> getActivity().finish());
        }
    }

    @Override
    public void showTransactionsError(String message) {
        // The user-facing message goes to a dialog while the layout shows a generic error with
        // retry.
        showDefaultErrorDialog(message);
        emptyStateLayout.showError(co.tallato.R.drawable.error_material,
                co.tallato.R.string.something_went_wrong,
                co.tallato.R.string.error_loading_message,
                co.tallato.R.string.autoload_retry,
                v -> {
                    // Retry repeats the page that failed: page 0 goes back to the full-screen
                    // loading state, later pages use the progress bar.
                    if (pageIndex == 0)
                        initialLoadTransactions(pageIndex);
                    else
                        loadTransactions(pageIndex);
                });
    }

    @Override
    public void showNetworkError() {
        emptyStateLayout.showError(co.tallato.R.drawable.error_material,
                co.tallato.R.string.network_connectivity_error,
                co.tallato.R.string.network_connectivity_error_message,
                co.tallato.R.string.autoload_retry,
                v -> {
                    if (pageIndex == 0)
                        initialLoadTransactions(pageIndex);
                    else
                        loadTransactions(pageIndex);
                });
    }
}
