/*
 * Shows the passes that can be activated, merging the device and cloud lists from the presenter
 * into one sorted adapter. It lets the user activate one pass, or with multi-pass activation pick
 * several, together with the add-on passes they need. Reloads come from pull-to-refresh, the hub's
 * ForceReload event, expiry, transfers and onResume, which hands the static navigateAwayReason and
 * the last pause time to UseTicketsUIComponent. Most view states are drawn by that helper from an
 * EmptyStates bundle of this tab's layouts. The tab casts its host to UseTicketsActivity
 * throughout and reaches the active tab only through it.
 */
package co.tallato.use_tickets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.tallato.CustomerMobileApp;
import co.tallato.MainActivity;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.PassDateComparator;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.Pass;
import co.tallato.sdk.TallatoSDK;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;
import co.tallato.widgets.util.Util;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import rx.subscriptions.CompositeSubscription;

/**
 * The tab of passes that can be activated: cloud passes and those stored on this device.
 */
public class UseTicketsAvailableFragment extends BaseMvpFragment<UseTickets.View, UseTickets.Presenter>
        implements UseTickets.View, UseTicketsAdapterNew.ClickListener {

    /**
     * Values stored in navigateAwayReason. SIGN_IN also serves as the request code for the web
     * sign-in activity, and V3 is the reason sent to the other tab when a pass is tapped or
     * activated.
     */
    private static final int SIGN_IN = 1;
    private static final int BUY_TICKETS = 2;
    private static final int OFFLINE = 4;
    private static final int NONE = -1;
    private static final int V3 = 0;
    /**
     * The page size is a string because loadContent takes paging as strings; setAvailablePasses
     * parses it to decide whether another page may exist.
     */
    private static final String PER_PAGE = "100";

    LinearLayout loadingUseTickets;
    LinearLayout linearLayoutNoTickets;
    LinearLayout availableTicketsLayout;
    LinearLayout linearLayoutNoVirtualFareMedium;
    CircleBorderImageView imageViewNoFareMedium;
    Button buttonNoFareMedium;
    LinearLayout linearLayoutNetworkDown;
    LinearLayout linearLayoutLogin;
    LinearLayout linearLayoutNoTicketsText;
    LinearLayout linearLayoutNoNetworkText;
    LinearLayout linearLayoutNoLoggedInText;
    ProgressViewLayout progressViewLayout;
    ImageView imageViewLoadingTickets;
    CircleBorderImageView imageViewNetworkError;
    CircleBorderImageView imageViewNoTickets;
    CircleBorderImageView imageViewLoggedOut;
    Button buttonBuyTickets;
    Button buttonBuyTicketsNoTickets;
    TextView buttonRefreshTickets;
    BmSwipeRefreshLayout swipeRefreshLayout;
    Button buttonSignIn;
    Button buttonRetry;
    TextView noTicketsText;
    LinearLayout linearLayoutTicketStorage;
    TextView textViewTicketStorage;
    Button buttonGotIt;
    Button buttonShowMeLater;
    RecyclerView availableTicketsRecycler;
    Button activateButton;
    Button loadMoreButton;
    TextView availableTicketsText;
    List<TextView> textViewNetworkError;

    @Inject
    ConfHelper confHelper;
    @Inject
    UseTickets.Presenter presenter;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;
    @Inject
    RxEventBus eventBus;
    @Inject
    TutorialManager tutorialManager;

    /**
     * Static, so one value is shared by every instance of this tab and outlives its view. It is
     * reset to NONE after each onResume, on refresh, on retry and when a reload is queued.
     */
    private static int navigateAwayReason = NONE;
    /**
     * The host, cast in onAttach, which fails fast if the activity does not implement the
     * interface; used to tell the active tab why this tab is navigating away.
     */
    private UseTicketsActiveFragment.NavigateAwayReason navigateCallback;
    private UseTicketsAdapterNew useTicketsAdapterNew;
    private final UseTicketsUIComponent useTicketsUIComponent = new UseTicketsUIComponent();
    private BottomSheetDialog moreOptionsBottomSheetDialog;
    private MaterialDialog transferDialog;
    private ActiveAndAvailableUIThemes activeAndAvailableUIThemes;
    private final CompositeSubscription subs = new CompositeSubscription();
    /**
     * cloudPasses and devicePasses hold the last lists the presenter sent. showPasses merges them
     * into shownPasses, which taps, the multi-select strip and enabler lookups search.
     */
    private final List<Pass> cloudPasses = new ArrayList<>();
    private final List<Pass> devicePasses = new ArrayList<>();
    /**
     * The passes picked for multi-pass activation, and the add-on passes they need;
     * collectEnablers rebuilds the second list after each pick.
     */
    private final List<Pass> selectedPasses = new ArrayList<>();
    private final List<Pass> enablerPasses = new ArrayList<>();
    private List<Pass> shownPasses = new ArrayList<>();
    /**
     * The page of cloud passes last requested; pull-to-refresh resets it to 1 and the load-more
     * button increments it.
     */
    private int page = 1;
    /**
     * Stays Long.MAX_VALUE until the first onPause, so the first onResume passes no real pause
     * time.
     */
    private long lastPauseMs = Long.MAX_VALUE;

    @NonNull
    @Override
    public UseTickets.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_available_tickets;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        navigateCallback = (UseTicketsActiveFragment.NavigateAwayReason) activity;
    }

    public void setNavigateAwayReason(int navigateAwayReason) {
        UseTicketsAvailableFragment.navigateAwayReason = navigateAwayReason;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        useTicketsUIComponent.setSwipeRefreshLayoutColorSchemes(swipeRefreshLayout, confHelper);
        // Refresh drops any pending selection and the presenter's pass cache, and restarts at page
        // 1 before fetching, so the list is rebuilt from scratch.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            clearEnablerAndSelectedTicketsList();
            presenter.clearPassCache();
            page = 1;
            fetchPasses();
            navigateAwayReason = NONE;
        });
        moreOptionsBottomSheetDialog = new BottomSheetDialog(getActivity());
        useTicketsUIComponent.setupBottomSheet(moreOptionsBottomSheetDialog, getActivity(), this, "available", confHelper.isEnableTransferPassInUseTicket());
        useTicketsUIComponent.initialisePresenter(presenter);
        // The hub posts ForceReload after its pager's first layout, and QueueReload only clears
        // navigateAwayReason. subs is cleared in onDestroyView, so a rebuilt view subscribes anew
        // instead of twice.
        subs.add(eventBus.observeEvents(UseTicketsEvents.ForceReload.class).subscribe(reload -> fetchPasses()));
        subs.add(eventBus.observeEvents(UseTicketsEvents.QueueReload.class).subscribe(reload -> queueReload()));
        useTicketsAdapterNew = new UseTicketsAdapterNew(getActivity());
        useTicketsUIComponent.initialiseAdapterAndAttachToRecycler(new LinearLayoutManager(getActivity()), availableTicketsRecycler, useTicketsAdapterNew, PassType.AVAILABLE, this);
        UseTicketsAccessibility.announceForAccessibility(linearLayoutNoTicketsText, getString(R.string.use_tickets_you_have_no_tickets) + ". " + getString(R.string.use_tickets_you_have_no_tickets_message));
        UseTicketsAccessibility.announceForAccessibilityEmptyStates(getActivity(), linearLayoutNoNetworkText, linearLayoutNoLoggedInText);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared resume logic gets the reason and the pause time along with fetchPasses; the
        // reason is cleared right after, so it applies to one resume only.
        useTicketsUIComponent.onResume(lastPauseMs, navigateAwayReason, presenter, swipeRefreshLayout, this::fetchPasses);
        navigateAwayReason = NONE;
    }

    @Override
    public void onPause() {
        super.onPause();
        lastPauseMs = System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes the event-bus listeners before the views they touch go away.
        subs.clear();
        super.onDestroyView();
    }

    /**
     * Returns Unit so it can be passed as a Kotlin function value, as onResume and the bus
     * listeners do.
     */
    private Unit fetchPasses() {
        useTicketsUIComponent.fetchPasses(PassType.AVAILABLE, "available", presenter, (UseTicketsActivity) getActivity(), emptyStates());
        return Unit.INSTANCE;
    }

    /**
     * A new bundle of this tab's state layouts for the shared UI helper, built on each call from
     * the current view fields.
     */
    private EmptyStates emptyStates() {
        return new EmptyStates(availableTicketsText, linearLayoutLogin, availableTicketsLayout, linearLayoutNoTickets,
                linearLayoutNoVirtualFareMedium, linearLayoutNetworkDown, loadingUseTickets, linearLayoutNoLoggedInText,
                linearLayoutNoTicketsText, linearLayoutNoNetworkText);
    }

    void showLoginView() {
        // Pull-to-refresh is disabled while the login view is shown.
        swipeRefreshLayout.setEnabled(false);
        useTicketsUIComponent.showLoginView(emptyStates(), (UseTicketsActivity) getActivity());
    }

    //region passes
    @Override
    public void setAvailablePasses(@NonNull List<Pass> availablePasses) {
        cloudPasses.clear();
        cloudPasses.addAll(availablePasses);
        // Replaces the held cloud list with this batch. A full page of 100 passes shows load-more
        // because another page may follow; 37 passes hides it.
        loadMoreButton.setVisibility(availablePasses.size() >= Integer.parseInt(PER_PAGE) ? View.VISIBLE : View.GONE);
        showPasses();
    }

    @Override
    public void setDeviceAvailablePasses(@NonNull List<Pass> deviceAvailablePasses) {
        devicePasses.clear();
        devicePasses.addAll(deviceAvailablePasses);
        showPasses();
        // The storage tutorial strip appears only when the device holds at least one available
        // pass and the tutorial manager still allows the tutorial.
        if (!deviceAvailablePasses.isEmpty() && tutorialManager.shouldShowPassTutorial()) {
            analyticsPlatformAdapter.tutorialScreenDisplayed("Ticket Storage Tutorial Screen");
            linearLayoutTicketStorage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Device passes first, then the cloud passes that are not on this device, by date.
     */
    private void showPasses() {
        // Device passes go in first, so when a pass is in both lists (equal by Pass.equals, which
        // List.contains uses) the device copy is kept. For example, device [A] and cloud [A, B]
        // give [A, B] before sorting.
        List<Pass> passes = new ArrayList<>(devicePasses);
        for (Pass pass : cloudPasses) {
            if (!passes.contains(pass)) {
                passes.add(pass);
            }
        }
        Collections.sort(passes, new PassDateComparator());
        // Kept for tap handling and the enabler lookup, which search this merged list rather than
        // the adapter.
        shownPasses = passes;
        availableTicketsLayout.setVisibility(View.VISIBLE);
        useTicketsUIComponent.populatePassesInAdapter(passes, useTicketsAdapterNew);
        // hideLoading then shows the empty or offline view if the merged list is empty.
        hideLoading();
    }

    @Override
    public void localPassesLoaded(int size, List<Pass> passes) {
        // The passes given here are ignored; on this tab the call only ends the loading state.
        hideLoading();
    }

    @Override
    public void cloudPassesLoaded() {
    }

    /**
     * These active-tab callbacks of the shared view interface do nothing on this tab.
     */
    @Override
    public void setActivePasses(@NonNull List<Pass> activePasses) {
    }

    @Override
    public void setUnlimitedPasses(@NonNull Set<Pass> unlimitedPasses) {
    }

    @Override
    public void setRecentActivePasses(List<Pass> recentActivePasses) {
    }

    @Override
    public void onPassVPTDownloaded(@NonNull Pass pass) {
        // Only a pass still shown, matched by UUID, is replaced; a pass that has left the list
        // meanwhile is ignored.
        if (useTicketsAdapterNew.getPassWithUUID(pass.getUuid()) != null) {
            useTicketsAdapterNew.replace(pass);
            useTicketsAdapterNew.notifyDataSetChanged();
        }
    }

    @Override
    @Nullable
    public Pass getPassFromAdapterWithUuid(String uuid) {
        return useTicketsAdapterNew.getPassWithUUID(uuid);
    }

    /**
     * Clears the selection through the activity, then runs the fetch through runOnUiThread, so
     * this callback may arrive on any thread while fetchPasses touches views.
     */
    @Override
    public void loadPassesOnExpiration() {
        ((UseTicketsActivity) getActivity()).clearEnablerAndSelectedTicketsList("available");
        getActivity().runOnUiThread(this::fetchPasses);
    }

    @Override
    public void queueReload() {
        // Makes the next onResume run with NONE.
        navigateAwayReason = NONE;
    }
    //endregion

    //region selection and activation
    /**
     * With multi-pass activation a tap picks the pass on the tab and the activate button shows the
     * count, as on the active tab; a tap on a pass that cannot be picked opens the multi-select
     * strip over the hub, which tells why and holds the tab's other passes.
     */
    @Override
    public void onClick(Pass pass, LinearLayout overlay, int position) {
        // showLoading makes the recycler unclickable and hideLoading restores it, so taps during a
        // load are ignored.
        if (!availableTicketsRecycler.isClickable()) {
            return;
        }
        // Multi-pass needs both the organization-level setting and the flag for the pass issuer's
        // user.
        boolean multiPass = confHelper.getOrganization().getMultiPassesActivation() != null
                && confHelper.isMultiPassesActivationEnabled(pass.getIssuer().getUserUuid());
        if (pass.isUnavailable()) {
            if (multiPass) {
                // The strip gets a copy of the shown list, the tapped pass's index in it, the
                // user's photo status and a bitmap of the tapped row. It is added at the hub's
                // coordinatorLayout with a back-stack entry, which
                // UseTicketsActivity.onBackPressed finds and pops.
                MultiSelectFragment multiSelect = MultiSelectFragment.newInstance(new ArrayList<>(shownPasses), shownPasses.indexOf(pass), presenter.getUserPhotoStatus());
                multiSelect.setOverlayBitmap(Util.loadBitmapFromView(availableTicketsRecycler.findContainingItemView(overlay)));
                getFragmentManager().beginTransaction().add(R.id.coordinatorLayout, multiSelect).addToBackStack(null).commit();
            }
            // Without multi-pass, tapping an unavailable pass does nothing.
            return;
        }
        // Through the activity, the active tab receives reason V3 (0).
        navigateCallback.setNavigateAwayReason(V3, "available");
        if (multiPass) {
            // With multi-pass the tap goes to the shared selection logic, which is given the
            // selected list and the activate button, and the enablers are recomputed afterwards.
            // Otherwise the pass is activated at once.
            useTicketsUIComponent.onPassClick(confHelper, selectedPasses, activateButton, pass, overlay, position, getActivity(), presenter);
            collectEnablers();
        } else {
            presenter.activateTickets(pass);
        }
    }

    /**
     * The tab's passes whose product enables a picked pass (its add-on) are activated with it.
     */
    private void collectEnablers() {
        // Rebuilt from scratch each time, so a deselected pass leaves no enablers behind. Each
        // enabler UUID takes the first shown pass with that product UUID (case ignored) that is
        // not already picked or collected. For example, picked passes A and C both need product p1
        // and shown passes B and D carry it: A collects B, the break ends that search, and C then
        // collects D.
        enablerPasses.clear();
        for (Pass picked : selectedPasses) {
            for (String enabler : picked.getProductEnablers()) {
                for (Pass pass : shownPasses) {
                    if (enabler.equalsIgnoreCase(pass.getProductUuid()) && !selectedPasses.contains(pass) && !enablerPasses.contains(pass)) {
                        enablerPasses.add(pass);
                        break;
                    }
                }
            }
        }
    }

    public void onActivateButtonClicked() {
        // Copied before clearing, because clearEnablerAndSelectedTicketsList empties both lists;
        // the picked passes come first, then their enablers.
        List<Pass> passes = new ArrayList<>(selectedPasses);
        passes.addAll(enablerPasses);
        presenter.activateTickets(passes);
        clearEnablerAndSelectedTicketsList();
        navigateCallback.setNavigateAwayReason(V3, "available");
    }

    public void clearEnablerAndSelectedTicketsList() {
        // Also called from the activity and from refresh, possibly before the view exists, hence
        // the null checks below. Passes are unmarked before the list is emptied so their rows
        // redraw unselected.
        for (Pass pass : selectedPasses) {
            pass.setSelected(false);
        }
        selectedPasses.clear();
        enablerPasses.clear();
        if (activateButton != null) {
            activateButton.setVisibility(View.GONE);
        }
        if (useTicketsAdapterNew != null) {
            useTicketsAdapterNew.notifyDataSetChanged();
        }
    }

    /**
     * Asks for the next page at the same page size; the result arrives through setAvailablePasses.
     */
    public void onLoadMoreButtonClicked() {
        page++;
        presenter.loadContent(PassType.AVAILABLE, "available", PER_PAGE, String.valueOf(page));
    }

    @Override
    public void onMoreDotsClick(Pass pass) {
        // Unavailable passes get no options sheet.
        if (pass.isUnavailable()) {
            return;
        }
        useTicketsUIComponent.assignPassToRepurchase(pass);
        // Transfer is offered only for USABLE passes when transfer is enabled. A pass with an
        // empty lockedToDevice shows move-to-device with pass type 0, and a locked one shows
        // move-to-cloud with 1. Other statuses hide the label; with transfer off, the label is
        // left as it is.
        if (confHelper.isEnableTransferPassInUseTicket() && "USABLE".equals(pass.getStatus())) {
            useTicketsUIComponent.showMoveToCloudLabel();
            if (TextUtils.isEmpty(pass.getLockedToDevice())) {
                useTicketsUIComponent.setMoveToCloudText(getString(R.string.use_tickets_move_to_device));
                useTicketsUIComponent.setPassType(V3);
            } else {
                useTicketsUIComponent.setMoveToCloudText(getString(R.string.use_tickets_move_to_cloud));
                useTicketsUIComponent.setPassType(1);
            }
        } else if (confHelper.isEnableTransferPassInUseTicket()) {
            useTicketsUIComponent.hideMoveToCloudLabel();
        }
        moreOptionsBottomSheetDialog.show();
    }
    //endregion

    //region buttons
    public void onBuyTicketsClick() {
        useTicketsUIComponent.onBuyTicketsButtonClick(analyticsPlatformAdapter, (UseTicketsActivity) getActivity());
        // The reason is set so that the next onResume sees BUY_TICKETS.
        navigateAwayReason = BUY_TICKETS;
    }

    public void retry() {
        navigateAwayReason = NONE;
        refreshNetworkActivity();
    }

    public void signClick() {
        analyticsPlatformAdapter.authenticateButtonPressed("Use Tickets");
        // Native sign-in opens whether online or not. The web flow needs a connection and starts
        // for a result with request code SIGN_IN; otherwise a snackbar reports the lack of
        // network. The reason is recorded on both tabs in every case.
        if (confHelper.isAuthenticationNative()) {
            getActivity().startActivity(new Intent(getActivity(), AuthenticationActivity.class));
        } else if (isOnline()) {
            getActivity().startActivityForResult(new Intent(getActivity(), MainActivity.class), SIGN_IN);
        } else {
            Snackbar.make(buttonSignIn, R.string.network_connectivity_error, Snackbar.LENGTH_LONG).show();
        }
        navigateAwayReason = SIGN_IN;
        navigateCallback.setNavigateAwayReason(SIGN_IN, "available");
    }

    public void onGotItButtonClick() {
        analyticsPlatformAdapter.tutorialButtonPressed("Got It");
        // Got It records the tutorial as shown; Show Me Later only calls setAppLaunchedFalse. Both
        // hide the strip.
        tutorialManager.setPassTutorialShown();
        linearLayoutTicketStorage.setVisibility(View.GONE);
    }

    public void onShowMeLaterButtonClick() {
        analyticsPlatformAdapter.tutorialButtonPressed("Show Me Later");
        tutorialManager.setAppLaunchedFalse();
        linearLayoutTicketStorage.setVisibility(View.GONE);
    }
    //endregion

    //region states
    @Override
    public void onLoadingStarted() {
        showLoading();
    }

    @Override
    public void showLoading() {
        availableTicketsRecycler.setClickable(false);
        useTicketsUIComponent.showLoading(emptyStates());
        // Pull-to-refresh is turned back on only while online.
        if (isOnline()) {
            useTicketsUIComponent.enableSwiperefresh(swipeRefreshLayout);
        }
        UseTicketsAccessibility.announceForAccessibility(loadingUseTickets, getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        availableTicketsRecycler.setClickable(true);
        // Only the text, login and loading layouts go to the helper here. The empty and offline
        // views are set below from the adapter: an empty list shows "no tickets" when online and
        // the network error when offline; otherwise both are hidden.
        useTicketsUIComponent.hideLoading(new EmptyStates(availableTicketsText, linearLayoutLogin, null, null, null, null, loadingUseTickets, null, null, null));
        swipeRefreshLayout.setRefreshing(false);
        if (useTicketsAdapterNew.isEmpty()) {
            if (isOnline()) {
                showNoTicketsView();
            } else {
                showNetworkConnectionErrorView();
            }
        } else {
            linearLayoutNoTickets.setVisibility(View.GONE);
            linearLayoutNetworkDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSwipeRefreshingFalse() {
        swipeRefreshLayout.setRefreshing(false);
        hideLoading();
    }

    @Override
    public void hideRefreshIndicatorIfCloudLoaded() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void showNoTicketsView() {
        useTicketsUIComponent.showNoTicketsView(emptyStates());
    }

    @Override
    public void showNoVirtualFareMediumView() {
        linearLayoutNoVirtualFareMedium.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the hidden layouts keep their space.
        linearLayoutNoTickets.setVisibility(View.INVISIBLE);
        linearLayoutNetworkDown.setVisibility(View.INVISIBLE);
        loadingUseTickets.setVisibility(View.INVISIBLE);
        linearLayoutLogin.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNetworkConnectionErrorView() {
        useTicketsUIComponent.showNetworkConnectionErrorView(emptyStates(), (UseTicketsActivity) getActivity());
    }

    @Override
    public void hideNetworkConnectionErrorView() {
        useTicketsUIComponent.hideNetworkConnectionErrorView(linearLayoutNetworkDown);
    }

    @Override
    public void showCloudPassesErrorDialog() {
        // A cloud failure shows the error view only when nothing is listed, so any device passes
        // stay visible.
        if (useTicketsAdapterNew.isEmpty()) {
            showNetworkConnectionErrorView();
        }
    }

    /**
     * The host must implement NotificationsListener; UseTicketsActivity stores the count and
     * rebuilds its menu badge.
     */
    @Override
    public void setUnreadNotificationsCount(@NonNull int count) {
        ((UseTicketsUIComponent.NotificationsListener) getActivity()).onUnreadNotificationsCountChanged(count);
    }

    /**
     * These interface callbacks have no effect on this tab.
     */
    @Override
    public void setFareMediums(@NonNull List<FareMedium> fareMediums) {
    }

    @Override
    public void updateFareMedium(FareMedium fareMedium) {
    }

    @Override
    public void enforceSecurityQuestions() {
    }

    @Override
    public void closeSession() {
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }
    //endregion

    //region errors
    @Override
    public void defaultError(@NonNull String message) {
        showDefaultErrorDialog(message);
    }

    @Override
    public void showAppUpdateDialog() {
        useTicketsUIComponent.showAppUpdateDialog(getActivity(), "available", this);
    }

    @Override
    public void showDeviceLostOrStolenError() {
        // The flag lives on the activity, so both tabs read one value. When it is set, confirming
        // the dialog shows the login view.
        if (((UseTicketsActivity) getActivity()).getDeviceStolenFlag()) {
            useTicketsUIComponent.showDeviceLostOrStolenErrorDialog(getActivity(), () -> {
                showLoginView();
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void showSessionExpiredErrorDialog(String message) {
        useTicketsUIComponent.showSessionExpiredErrorDialog((UseTicketsActivity) getActivity(), confHelper, message, emptyStates());
    }

    @Override
    public void showDeviceTimeErrorDialog() {
        useTicketsUIComponent.showDeviceTimeErrorDialog((UseTicketsActivity) getActivity(), confHelper, emptyStates());
    }

    public void showTransferPassDialog() {
        // Any earlier transfer dialog is dismissed first so two never stack, and the user cannot
        // cancel this one.
        dismissTransferDialog();
        transferDialog = new MaterialDialog.Builder(getActivity()).content(R.string.ticket_storage_popup_transferring_passes).progress(true, 0).cancelable(false).show();
    }

    public void hideTransferPassDialog() {
        dismissTransferDialog();
        // The list is fetched again after a transfer, since passes may have moved between the
        // device and the cloud.
        fetchPasses();
    }

    private void dismissTransferDialog() {
        if (transferDialog != null) {
            transferDialog.dismiss();
        }
    }
    //endregion

    //region base fragment
    @Override
    protected void onOnline() {
        hideNetworkConnectionErrorView();
    }

    @Override
    protected void onOffline() {
        // Recorded so that the next onResume sees OFFLINE.
        navigateAwayReason = OFFLINE;
        loadingUseTickets.setVisibility(View.INVISIBLE);
        useTicketsUIComponent.onOffline(useTicketsAdapterNew, presenter, PassType.AVAILABLE, "available", emptyStates(), (UseTicketsActivity) getActivity());
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    protected void setAccentThemeColors() {
        // activeAndAvailableUIThemes is built only here, so setBackgroundThemeColors must run
        // after this method.
        activeAndAvailableUIThemes = new ActiveAndAvailableUIThemes.Builder()
                .addConfHelper(confHelper)
                .buyTicketsButton(buttonBuyTickets)
                .buyTicketsNoTicketsButton(buttonBuyTicketsNoTickets)
                .noFareMediumButton(buttonNoFareMedium)
                .refreshTicketsButton(buttonRefreshTickets)
                .signInButton(buttonSignIn)
                .retryButton(buttonRetry)
                .gotItButton(buttonGotIt)
                .showMeLaterButton(buttonShowMeLater)
                .noTicketsImageView(imageViewNoTickets)
                .loggedOutImageView(imageViewLoggedOut)
                .loadingTicketsImageView(imageViewLoadingTickets)
                .networkErrorImageView(imageViewNetworkError)
                .noFareMediumImageView(imageViewNoFareMedium)
                .layoutProgressView(progressViewLayout)
                .useticketsLoading(loadingUseTickets)
                .noTicketsLayout(linearLayoutNoTickets)
                .noVirtualFareMediumLayout(linearLayoutNoVirtualFareMedium)
                .networkDownLayout(linearLayoutNetworkDown)
                .ticketStorageLayout(linearLayoutTicketStorage)
                .build();
        activeAndAvailableUIThemes.setAccentThemeColors();
    }

    @Override
    protected void setBackgroundThemeColors() {
        activeAndAvailableUIThemes.setBackgroundThemeColors();
        noTicketsText.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        // Every network-error text takes the same primary background text color as the no-tickets
        // text.
        for (TextView textView : textViewNetworkError) {
            textView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        }
    }
    //endregion
}
