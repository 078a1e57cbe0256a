/*
 * Shows the signed-in user's active passes in a pull-to-refresh list and switches between empty
 * states: loading, no tickets, no virtual fare medium, network down and signed out. Presenter
 * callbacks (setActivePasses, setUnlimitedPasses, localPassesLoaded, hideLoading) fill the adapter
 * and pick which state is visible. The isUnlimitedCallbackCalled flag lets the unlimited-pass
 * result through once, until a refresh, retry, offline switch, stop or transfer resets it. A tap
 * either activates one pass at once or, with multi-pass activation on, adds it to a selection that
 * the Display button activates. A static navigate-away code records why the user left; onResume
 * hands it to UseTicketsUIComponent, which carries out most of the list and empty-state work, and
 * then resets it to NONE.
 */
package co.tallato.use_tickets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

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
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.Pass;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import static android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED;
import static android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS;
import static android.view.accessibility.AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS;

/**
 * MVP view for the active tab, and the adapter's click listener, so taps and "more" taps on pass
 * tiles arrive in onClick and onMoreDotsClick.
 */
public class UseTicketsActiveFragment extends BaseMvpFragment<UseTickets.View, UseTickets.Presenter> implements UseTickets.View, UseTicketsAdapterNew.ClickListener  {

    @BindView(R.id.swipe_refresh_layout)
    BmSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pvl)
    ProgressViewLayout progressViewLayout;
    @BindView(R.id.btn_buy_tickets)
    Button buttonBuyTickets;
    @BindView(R.id.btn_buy_tickets_no_tickets)
    Button buttonBuyTicketsNoTickets;
    @BindView(R.id.btn_use_tickets_no_fare_medium)
    Button buttonNoFareMedium;
    @BindView(R.id.btn_refresh_tickets)
    TextView buttonRefreshTickets;
    @BindView(R.id.use_tickets_image_view)
    CircleBorderImageView imageViewNoTickets;
    @BindView(R.id.use_tickets_logged_out_image)
    CircleBorderImageView imageViewLoggedOut;
    @BindView(R.id.iv_loading_tickets)
    ImageView imageViewLoadingTickets;
    @BindView(R.id.iv_network_error)
    CircleBorderImageView imageViewNetworkError;
    @BindView(co.tallato.flamingo.R.id.imageViewNoFareMedium)
    CircleBorderImageView imageViewNoFareMedium;
    /**
     * Six text views bound as one list, taken from the network error, loading, no tickets and no
     * fare medium layouts.
     */
    @BindViews({co.tallato.flamingo.R.id.tv_network_error_1, co.tallato.flamingo.R.id.tv_network_error_2, R.id.tv_loading_1, R.id.tv_no_tickets_1, R.id.tv_no_tickets_2, R.id.tv_no_fare_medium_1})
    List<TextView> textViewNetworkError;
    @BindView(R.id.ll_loading_use_tickets)
    LinearLayout loadingUseTickets;
    @BindView(R.id.btn_retry)
    Button buttonRetry;
    @BindView(R.id.btn_use_tickets_sign_in)
    Button buttonSignIn;
    @BindView(R.id.tv_no_tickets_1)
    TextView noTicketsText;
    @BindView(R.id.active_tickets_layout)
    LinearLayout activeTicketsLayout;
    @BindView(R.id.active_tickets_text)
    TextView activeTicketsText;
    @BindView(R.id.active_tickets_recycler_view)
    RecyclerView activeTicketsRecycler;
    @BindView(R.id.tv_no_tickets_2)
    TextView tv_no_tickets_2;
    @BindView(R.id.ll_not_logged_in_texts)
    LinearLayout linearLayoutNoLoggedInText;
    @BindView(co.tallato.flamingo.R.id.ll_network_connectivity_error_view)
    LinearLayout linearLayoutNetworkDown;
    @BindView(co.tallato.flamingo.R.id.ll_no_network_texts)
    LinearLayout linearLayoutNoNetworkText;
    @BindView(R.id.ll_not_logged_in)
    LinearLayout linearLayoutLogin;
    @BindView(R.id.ll_no_tickets)
    LinearLayout linearLayoutNoTickets;
    @BindView(R.id.ll_no_tickets_text)
    LinearLayout linearLayoutNoTicketsText;
    @BindView(R.id.ll_no_virtual_fare_medium)
    LinearLayout linearLayoutNoVirtualFareMedium;
    @BindView(R.id.btn_got_it)
    Button buttonGotIt;
    @BindView(R.id.ll_ticket_storage)
    LinearLayout linearLayoutTicketStorage;
    @BindView(R.id.btn_show_me_later)
    Button buttonShowMeLater;
    @BindView(R.id.tv_ticket_storage)
    TextView textViewTicketStorage;
    /**
     * Injected in onInject; createPresenter hands back this same instance, so injection has to
     * happen before the base class asks for a presenter.
     */
    @javax.inject.Inject
    UseTickets.Presenter presenter;
    @javax.inject.Inject
    TutorialManager tutorialManager;
    @javax.inject.Inject
    ConfHelper confHelper;

    private List<Pass>           cloudActivePasses;
    private CircleBorderImageView imageViewTapToActivate;
    @javax.inject.Inject
    RxEventBus eventBus;
    /**
     * Set to false when a load starts and to true once the cloud pass callback arrives.
     */
    private boolean               cloudPasses;

    /**
     * Static, so every instance shares one value and it outlives view recreation. onCreate sets it
     * to BUY_TICKETS, click and offline handlers overwrite it, and onResume consumes it and resets
     * it to NONE.
     */
    private static int                                      navigateAwayReason = -1;
    private UseTicketsUIComponent.NotificationsListener     notificationsListener;
    private RecyclerView.LayoutManager                      layoutManager;
    private UseTicketsAdapterNew                            useTicketsAdapterNew;
    private MaterialDialog                                  transferDialog;
    private MaterialDialog                                  cloudErrorDialog;
    private Pass                                            passToRepurchase;
    NavigateAwayReason                                      navigateCallback;
    private LinearLayout                                    previousSelectedOverlay;
    private LinearLayout                                    selectedOverlay;

    private BottomSheetDialog                               moreOptionsBottomSheetDialog;
    private int count = 0;
    @BindView(R.id.display_button)
    Button displayButton;
    /**
     * Passes the user has tapped for multi-pass activation, in tap order. Adding and removing go
     * through contains and remove, so membership follows Pass.equals.
     */
    private List<Pass> passesToDisplay = new ArrayList<>();
    private boolean isItFirstTime = true;
    private ActiveAndAvailableUIThemes    activeAndAvailableUIThemes;
    /**
     * Navigate-away reason codes. V3 (0) also serves as a pass type in onMoreDotsClick, and
     * removeSelectionAndDisplayTickets reports the literal 0, the same value.
     */
    private static final int SIGN_IN = 1;
    private static final int BUY_TICKETS = 2;
    private static final int NOTIFICATIONS = 3;
    private static final int OFFLINE = 4;
    private static final int REFRESH = 5;
    private static final int V3 = 0;
    private static final int NONE = -1;
    private boolean forceReloaded;
    /**
     * Holds the permission and event-bus subscriptions. onDestroyView clears it, and the container
     * stays usable for the next onViewCreated.
     */
    private CompositeSubscription subs = new CompositeSubscription();
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;



    /**
     * Time of the last onPause in milliseconds. Until the first pause it holds Long.MAX_VALUE, and
     * onResume passes it to the UI component.
     */
    private long lastPauseMs = Long.MAX_VALUE;
    /**
     * True once setUnlimitedPasses has run for the current load. While it is true, further
     * unlimited results are ignored, localPassesLoaded skips hideLoading, and an empty active list
     * is not pushed into the adapter.
     */
    private boolean isUnlimitedCallbackCalled;
    private List<Pass> totalPasses = new ArrayList<>();
    private Pass previousSelectedPass;
    private UseTicketsUIComponent useTicketsUIComponent = new UseTicketsUIComponent();
    private int previousNavigateAwayReason;
    private View supplementaryViewLayout;

    private TextView textViewSupplementary;
    private boolean initialLoad =true;
    /**
     * Time of the last accepted multi-select tap. It starts at 0, so the first tap always passes
     * the 300 ms check.
     */
    private Long previousClick = 0L;

    @NonNull
    @Override
    public UseTickets.Presenter createPresenter() {
        // Returns the field injected in onInject; the base class holds no other presenter.
        return presenter;
    }

    @Override
    protected void onInject() {
        // Fills every @Inject field of this fragment from the application's component.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_active_tickets;
    }

    @Override
    public void onAttach(Activity activity) {
        // Both casts must succeed; an activity missing either interface fails at attach with a
        // message that names both.
        super.onAttach(activity);
        try {
            notificationsListener = (UseTicketsUIComponent.NotificationsListener) activity;
            navigateCallback = (UseTicketsActiveFragment.NavigateAwayReason) activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " + "NavigateAwayReason and NotificationListener");
        }
    }


    /**
     * Implemented by the host activity, which receives a reason code and the tab tag; this
     * fragment sends "active".
     */
    public interface NavigateAwayReason {
        public void setNavigateAwayReason(int position,String tag);
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface NavigateReason {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new fragment starts with BUY_TICKETS, which also overwrites any value another
        // instance left in the shared static.
        navigateAwayReason = BUY_TICKETS;



    }

    public void setNavigateAwayReason(int navigateAwayReason) {
        // Writes the static field, so the new value is seen by every instance.
        UseTicketsActiveFragment.navigateAwayReason = navigateAwayReason;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSwipeRefreshLayoutColorSchemes();
        initSwipeRefreshLayout();

        setupBottomSheet();
        // Asks for fine location when the view is created. The result is only logged, and the
        // subscription goes into subs so onDestroyView cancels it.
        subs.add(new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    Log.d("TAG", "Permission " + granted.toString());
                }));
        // The presenter is handed to the UI component before the GTFS download and the fetches
        // that later receive the same presenter.
        useTicketsUIComponent.initialisePresenter(presenter); //Presenters initialised here
        useTicketsUIComponent.downloadGTFS(presenter);
        // Subscribes after the presenter is set up: ForceReload refetches the active passes and
        // QueueReload calls queueReload.
        observeEventBus();
        //Recycler View operations
        layoutManager = new LinearLayoutManager(getActivity());
        useTicketsAdapterNew = new UseTicketsAdapterNew(getActivity());
        // Attaches the adapter as the ACTIVE list with this fragment as its listener, which is how
        // tile taps reach onClick.
        useTicketsUIComponent.initialiseAdapterAndAttachToRecycler((LinearLayoutManager) layoutManager, activeTicketsRecycler, useTicketsAdapterNew, PassType.ACTIVE, this);
        // The spoken no-tickets text joins the title string and the message string with ". ".
        UseTicketsAccessibility.announceForAccessibility(linearLayoutNoTicketsText, getString(R.string.use_tickets_you_have_no_tickets) + ". " + getString(R.string.use_tickets_you_have_no_tickets_message));
        UseTicketsAccessibility.announceForAccessibilityEmptyStates(getActivity(), linearLayoutNoNetworkText, linearLayoutNoLoggedInText);
    }


    private void setSwipeRefreshLayoutColorSchemes() {
        useTicketsUIComponent.setSwipeRefreshLayoutColorSchemes(swipeRefreshLayout,confHelper);
    }

    private void initSwipeRefreshLayout() {
        // Clears the unlimited flag first so the coming setUnlimitedPasses result is accepted. It
        // then drops the selection, shows loading, clears the pass cache so the fetch does not
        // reuse it, and empties the multi-select list before refetching. The reason becomes NONE,
        // so the next onResume does not act on a stale one.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            isUnlimitedCallbackCalled = false;
            removePassSelection();
            showLoading();
            presenter.clearPassCache();
            useTicketsUIComponent.clearPassesListAndHideButton(passesToDisplay,displayButton);
            fetchPasses();
            forceReloaded = true;
            navigateAwayReason = NONE;
        });
    }

    private void initAccentThemes() {
       // Rebuilt on every setAccentThemeColors call from the bound views. setBackgroundThemeColors
       // uses this object, so it needs that call to have run first.
       activeAndAvailableUIThemes  = new ActiveAndAvailableUIThemes.
                Builder().
                addConfHelper(confHelper).
                buyTicketsButton(buttonBuyTickets).
                buyTicketsNoTicketsButton(buttonBuyTicketsNoTickets).
                noFareMediumButton(buttonNoFareMedium).
                refreshTicketsButton(buttonRefreshTickets).
                signInButton(buttonSignIn).
                retryButton(buttonRetry).
                gotItButton(buttonGotIt).
                showMeLaterButton(buttonShowMeLater).
                noTicketsImageView(imageViewNoTickets).
                loggedOutImageView(imageViewLoggedOut).
                loadingTicketsImageView(imageViewLoadingTickets).
                networkErrorImageView(imageViewNetworkError).
                noFareMediumImageView(imageViewNoFareMedium).
                layoutProgressView(progressViewLayout).
                useticketsLoading(loadingUseTickets).
                noTicketsLayout(linearLayoutNoTickets).
                noVirtualFareMediumLayout(linearLayoutNoVirtualFareMedium).
                networkDownLayout(linearLayoutNetworkDown).
                ticketStorageLayout(linearLayoutTicketStorage).
                build();

    }

    @Override
    public void onMoreDotsClick(Pass passToRepurchase) { //this method is called when more button is clicked on tile
        if (!passToRepurchase.isUnavailable()) {
            this.passToRepurchase = passToRepurchase;
            useTicketsUIComponent.assignPassToRepurchase(passToRepurchase);

            if (confHelper.isEnableTransferPassInUseTicket()) {
                // Offered as "move to device" only when the pass has no device lock, its unlimited
                // pass is activated and its status is USABLE. That label goes with pass type V3
                // (0).
                if (TextUtils.isEmpty(this.passToRepurchase.getLockedToDevice()) && this.passToRepurchase.isUnlimitedPassActivated() && this.passToRepurchase.getStatus().equals("USABLE")) {
                    useTicketsUIComponent.showMoveToCloudLabel();
                    useTicketsUIComponent.setMoveToCloudText(getActivity().getString(R.string.use_tickets_move_to_device));
                    useTicketsUIComponent.setPassType(V3);
                }
                else if (this.passToRepurchase.getLockedToDeviceAppInstallationId().equals(TallatoSDK.getAppInstallationId()) && this.passToRepurchase.isUnlimitedPassActivated() && this.passToRepurchase.getStatus().equals("USABLE")) {
                    useTicketsUIComponent.showMoveToCloudLabel();
                    useTicketsUIComponent.setMoveToCloudText(getActivity().getString(R.string.use_tickets_move_to_cloud));
                    useTicketsUIComponent.setPassType(1);
                }
                else {
                    useTicketsUIComponent.hideMoveToCloudLabel();
                }
            }
            else {
                useTicketsUIComponent.hideMoveToCloudLabel();
            }
            useTicketsUIComponent.assignPassToRepurchase(passToRepurchase);
            moreOptionsBottomSheetDialog.show();
        }

    }

    @Override
    public void onClick(Pass pass, LinearLayout overlay,int position) {
        if (!pass.isUnavailable()) {
            if (activeTicketsRecycler.isClickable() ) {
                if (isMultiPassActivationEnabled(pass) ) {
                    Long timeMillis = Calendar.getInstance().getTimeInMillis();
                    // Debounce: a tap counts only when more than 300 ms have passed since the last
                    // accepted one. Example: taps at 1000 and 1200 ms, 200 ms apart, so the second
                    // is dropped; a third at 1400 ms, 400 ms after the last accepted tap, is
                    // accepted.
                    if (timeMillis - previousClick > 300) {
                        previousClick = timeMillis;
                        removeOrAddPassFromOrToList(pass);
                        selectUnselectPass(pass, overlay);
                        // While the Display button shows, a toggle either removes the last
                        // selection, which fades the button out, or updates the count on the
                        // button label and in its spoken text.
                        if (displayButton.getVisibility() == View.VISIBLE) {
                            if (passesToDisplay.isEmpty()) {
                                fadeOutButton();
                            } else {
                                displayButton.setText("Display (" + passesToDisplay.size() + ")");
                                announceNoOfTicketsSelectedAccessibility();
                            }
                        } else {
                            // With the button hidden, a tap on list position 2 or later brings the
                            // button in with a bounce. A tap on position 0 or 1 activates the
                            // current selection at once.
                            if (position > 1) {
                                fadeInButtonWithBounce();
                            } else {
                                removeSelectionAndDisplayTickets();
                            }

                        }
                    }
                } else {
                    displaySingleTicket(pass, overlay);

                }
            }
        }
    }

    private void clearSelection() {
        // Hides the button at once with no fade, and empties the selection; it runs when the
        // connection comes back.
        displayButton.setVisibility(View.GONE);
        if (passesToDisplay != null) {

            passesToDisplay.clear();
        }
    }

    private void setupBottomSheet() {
        moreOptionsBottomSheetDialog = new BottomSheetDialog(getActivity());
        // The dialog object is created here so that onMoreDotsClick can show it later; the
        // component fills it for the "active" tab.
        useTicketsUIComponent.setupBottomSheet(moreOptionsBottomSheetDialog, getActivity(), this, "active", confHelper.isEnableTransferPassInUseTicket());
    }

    public void showTransferPassDialog() {
        // Dismisses any earlier transfer dialog first so that only one is shown. The new one spins
        // with no fixed end and cannot be cancelled by the user.
        dismissDialog();
        transferDialog = new MaterialDialog.Builder(getActivity()).content(R.string.ticket_storage_popup_transferring_passes).progress(true, 0).cancelable(false).show();
    }

    public void hideTransferPassDialog() {
        // Clears the unlimited flag before refetching so that the result after the transfer is
        // accepted again.
        isUnlimitedCallbackCalled = false;
        dismissDialog();
        fetchPasses();
    }

    private void dismissDialog() {
        if (transferDialog != null) {
            transferDialog.dismiss();
        }
    }

    private void announceNoOfTicketsSelectedAccessibility() {
        // Swaps in a different delegate and moves accessibility focus onto the button and off it
        // again, then installs a delegate with the count. Example: 3 selected gives "display 3
        // tickets", 1 gives "display 1 ticket".
        ViewCompat.setAccessibilityDelegate(displayButton, new EmptyStringDelegate());
        displayButton.performAccessibilityAction(ACTION_ACCESSIBILITY_FOCUS, null);
        displayButton.performAccessibilityAction(ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
        if (passesToDisplay.size() > 1) {
            ViewCompat.setAccessibilityDelegate(displayButton, new ActionButtonDelegate("display " + passesToDisplay.size() + " tickets"));
        }
        else {
            ViewCompat.setAccessibilityDelegate(displayButton, new ActionButtonDelegate("display " + passesToDisplay.size() + " ticket"));
        }
    }

    private boolean isMultiPassActivationEnabled(Pass pass) {
        // Both conditions must hold: the organisation has a multi-pass setting at all, and the
        // config enables it for the user uuid of the pass issuer.
        return confHelper.getOrganization().getMultiPassesActivation() != null && confHelper.isMultiPassesActivationEnabled(pass.getIssuer().getUserUuid());
    }

    private void removeOrAddPassFromOrToList(Pass pass) {
        // Toggles: a pass already selected is removed, otherwise it is added, so tapping twice
        // leaves the list as it was.
        if (!passesToDisplay.contains(pass)) {
            passesToDisplay.add(pass);
        }
        else {
            passesToDisplay.remove(pass);
        }
    }

    private void fadeOutButton() {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        // The button becomes GONE only in onAnimationEnd, so it stays visible while it fades.
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                displayButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        displayButton.startAnimation(fadeOutAnimation);
    }

    private void fadeInButtonWithBounce() {
        // Made visible before the bounce starts so that the animation can be seen, then labelled
        // with the current count.
        displayButton.setVisibility(View.VISIBLE);
        Animation displayButtonAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        displayButtonAnimation.setInterpolator(new BounceInterpolator());
        displayButton.startAnimation(displayButtonAnimation);
        displayButton.setText("Display (" + passesToDisplay.size() + ")");
        announceNoOfTicketsSelectedAccessibility();
    }

    private void displaySingleTicket(Pass pass, LinearLayout overlay) {
        // Flips the selection overlay of this pass and hides the button, then reports reason V3
        // with the "active" tag before asking the presenter to activate the one pass.
        selectUnselectPass(pass, overlay);
        displayButton.setVisibility(View.GONE);
            navigateCallback.setNavigateAwayReason(V3,"active");
            presenter.activateTickets(pass);

    }

    private void selectUnselectPass(Pass pass, LinearLayout overlay) {
        // Flips the selected flag; the overlay shows when the pass is now selected and hides when
        // it is not.
        pass.setSelected(!pass.getSelected());
        if(pass.getSelected()){
            overlay.setVisibility(View.VISIBLE);
        }else{
            overlay.setVisibility(View.GONE);
        }
    }


    private void figureOutPreviouslySelectedPass(Pass previousSelectedPass, LinearLayout overlay) {
        // Remembers the first overlay. A later, different overlay hides the previous one and
        // clears the selected flag of the previous pass, so at most one pass stays marked.
        if (previousSelectedOverlay == null) {
            this.previousSelectedOverlay = overlay;
            this.previousSelectedPass = previousSelectedPass;
        }
        if (previousSelectedOverlay != overlay) {
            previousSelectedOverlay.setVisibility(View.GONE);
            previousSelectedOverlay = overlay;
            //deselecting previous pass
            if (this.previousSelectedPass.getSelected()) {
                this.previousSelectedPass.setSelected(!this.previousSelectedPass.getSelected());
            }
            this.previousSelectedPass = previousSelectedPass;
        }
    }

    @OnClick(R.id.display_button)
    public void onDisplayButtonClicked() {
        removeSelectionAndDisplayTickets();
    }

    private void removeSelectionAndDisplayTickets() {
        // a single selected pass with enablers is displayed together with its active enablee passes
        if (passesToDisplay.size() == 1 && isThisPassHasEnabler(passesToDisplay.get(0))) {
            isThisPassEnableeActivated(passesToDisplay.get(0));
        }
        // Activates the list before deselecting and clearing it. Clearing first would send an
        // empty list and leave the selected flags set.
        presenter.activateTickets(passesToDisplay);
        displayButton.setVisibility(View.GONE);
        removePassSelection();
        passesToDisplay.clear();
        navigateCallback.setNavigateAwayReason(0,"active");
    }

    private boolean isThisPassHasEnabler(Pass pass) {
        return pass.getProductEnablers() != null && pass.getProductEnablers().size() > 0;
    }

    private void isThisPassEnableeActivated(Pass pass) {
        // Reads the passes stored on disk, keeps those whose status is USING (case-insensitive),
        // and blocks until the stream ends. That way, matches are in passesToDisplay before the
        // caller activates the list.
        this.presenter.getDiskPassObservable()
                .flatMapIterable(passes -> passes)
                .filter(passZ -> passZ.getStatus().equalsIgnoreCase("USING"))
                .toBlocking()
                .subscribe(
                        new Observer<Pass>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Timber.e(e.getMessage());
                            }

                            @Override
                            public void onNext(Pass passY) {
                                // A USING pass matches when its product uuid equals one of the
                                // enablers of the selected pass, ignoring case. It is added unless
                                // a pass with that product uuid is already listed.
                                if (pass.getProductEnablers().stream().anyMatch(enabler -> enabler.equalsIgnoreCase(passY.getProductUuid()))) {
                                    if (!isThisPassAlreadyPresent(passY)) {
                                        passesToDisplay.add(passY);
                                    }
                                }
                            }
                        });
    }

    private boolean isThisPassAlreadyPresent(Pass passY) {
        // Compares product uuids and not object identity, so a second pass of the same product
        // counts as present.
        return passesToDisplay.stream().anyMatch(pass1 -> pass1.getProductUuid().equals(passY.getProductUuid()));
    }

    private void removePassSelection() {
        // Resets the selected flag only on passes in the selection list; other passes in the
        // adapter are left alone.
        for (Pass eachPass : passesToDisplay) {
            if (eachPass.getSelected()) {
                eachPass.setSelected(!eachPass.getSelected());
            }
        }
    }

    private void observeEventBus() {
        subs.add(
                eventBus.observeEvents(UseTicketsEvents.ForceReload.class)
                        .subscribe(
                                reload -> {
                                    fetchPasses();
                                }
                        )
        );
        subs.add(
                eventBus.observeEvents(UseTicketsEvents.QueueReload.class)
                        .subscribe(
                                reload -> {
                                    queueReload();
                                }
                        )
        );
    }

    @OnClick({R.id.btn_retry, R.id.iv_network_error})
    public void retry() {
        // Resets the reason and the unlimited flag, so the retry counts as a fresh load and is not
        // treated as a return from elsewhere.
        navigateAwayReason = NONE;
        isUnlimitedCallbackCalled = false;
        refreshNetworkActivity();
    }

    @OnClick(R.id.btn_use_tickets_sign_in)
    public void signClick(){
        analyticsPlatformAdapter.authenticateButtonPressed("Use Tickets");
        // Native authentication opens its own activity at once. Otherwise MainActivity starts for
        // a result with request code SIGN_IN (1), but only when online; offline, a snackbar
        // reports the error instead.
        if (confHelper.isAuthenticationNative()) {
            getActivity().startActivity(new Intent(getActivity(), AuthenticationActivity.class));
        }
        else {
            if (isOnline()) {
                getActivity().startActivityForResult(new Intent(getActivity(), MainActivity.class), SIGN_IN);
            }
            else {
                Snackbar.make(buttonSignIn, R.string.network_connectivity_error, Snackbar.LENGTH_LONG).show();
            }
        }
        // Recorded and reported whether the sign-in screen opened or not, offline included.
        navigateAwayReason = SIGN_IN;
        navigateCallback.setNavigateAwayReason(SIGN_IN,"active");
    }
    @OnClick({R.id.btn_buy_tickets, R.id.btn_buy_tickets_no_tickets})
    public void onBuyTicketsClick() {
        // The UI component handles the purchase flow; the reason then becomes BUY_TICKETS for the
        // next onResume.
        useTicketsUIComponent.onBuyTicketsButtonClick(analyticsPlatformAdapter, (UseTicketsActivity) getActivity());
        navigateAwayReason = BUY_TICKETS;

    }

    private void populatePassesInAdapter(final List<Pass> totalPasses) {
        // Sorts the caller's list in place with PassDateComparator and keeps a reference to it in
        // totalPasses, so later changes to that list show up there as well.
        Collections.sort(totalPasses, new PassDateComparator());
        this.totalPasses = totalPasses;
        useTicketsUIComponent.populatePassesInAdapter(totalPasses, useTicketsAdapterNew);
    }

    //region Base Fragment override methods for Broadcast/Showing offline views/setting theme
    @Override
    public void setSwipeRefreshingFalse() {

        // Stops the pull-to-refresh spinner before hideLoading, so that hideLoading's empty-state
        // check sees it as stopped.
        swipeRefreshLayout.setRefreshing(false);
        hideLoading();

    }

    @Override
    protected void onOnline() {
        // Back online, any half-made selection and the Display button are dropped.
        clearSelection();
    }

    private Unit fetchPasses() {
        // Fetches ACTIVE passes with the empty-state views of this tab; slots this tab lacks are
        // null. It returns Unit so it can be passed on as this::fetchPasses where a Kotlin
        // callback is expected.
        useTicketsUIComponent.fetchPasses(PassType.ACTIVE, "active", presenter, (UseTicketsActivity) getActivity(),new EmptyStates(activeTicketsText,linearLayoutLogin,null,linearLayoutNoTickets,linearLayoutNoVirtualFareMedium,linearLayoutNetworkDown,loadingUseTickets,linearLayoutNoLoggedInText,null,null));
        return Unit.INSTANCE;
    }

    @Override
    public void onRefresh() {

    }

    void showLoginView() {

        // Offline without native login, sign-in cannot proceed, so it disables pull-to-refresh and
        // shows the login empty state. In all other cases it goes straight to signClick.
        if (!isOnline() && !confHelper.isNativeLogin()) {
            swipeRefreshLayout.setEnabled(false);
            UseTicketsUIComponent useTicketsUIComponent = this.useTicketsUIComponent;
            TextView activeTicketsText = this.activeTicketsText;
            LinearLayout linearLayoutLogin = this.linearLayoutLogin;
            LinearLayout linearLayoutNoTickets = this.linearLayoutNoTickets;
            LinearLayout linearLayoutNoVirtualFareMedium = this.linearLayoutNoVirtualFareMedium;
            LinearLayout linearLayoutNetworkDown = this.linearLayoutNetworkDown;
            LinearLayout loadingUseTickets = this.loadingUseTickets;
            LinearLayout linearLayoutNoLoggedInText = this.linearLayoutNoLoggedInText;
            useTicketsUIComponent.showLoginView(new EmptyStates(activeTicketsText, linearLayoutLogin, null, linearLayoutNoTickets, linearLayoutNoVirtualFareMedium, linearLayoutNetworkDown, loadingUseTickets, linearLayoutNoLoggedInText, null, null), (UseTicketsActivity) getActivity());
        } else {
            signClick();
        }
    }

    private void moveToActiveTabsIfActivePassesAreAvailable(boolean moveToActiveTab) {
        if (moveToActiveTab) {
            ((UseTicketsActivity) getActivity()).useTicketsViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void onOffline() {
        // The reason becomes OFFLINE and the unlimited flag is reset, so the first load after
        // reconnecting is accepted. The loading view and the Display button are hidden before the
        // component shows the offline state.
        navigateAwayReason = OFFLINE;
        isUnlimitedCallbackCalled = false;
        loadingUseTickets.setVisibility(View.INVISIBLE);
        if(displayButton.getVisibility()==View.VISIBLE) {
            displayButton.setVisibility(View.GONE);
        }
        useTicketsUIComponent.onOffline(useTicketsAdapterNew, presenter, PassType.ACTIVE, "Active",new EmptyStates(activeTicketsText,linearLayoutLogin,null,linearLayoutNoTickets,linearLayoutNoVirtualFareMedium,linearLayoutNetworkDown,loadingUseTickets,linearLayoutNoLoggedInText,null,linearLayoutNoNetworkText), (UseTicketsActivity) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The component gets the last pause time and the reason the user left, and may call
        // fetchPasses through the reference passed in. The selection is then cleared.
        useTicketsUIComponent.onResume(lastPauseMs, navigateAwayReason, presenter, swipeRefreshLayout, this::fetchPasses);
        useTicketsUIComponent.clearPassesListAndHideButton(passesToDisplay,displayButton);
        // The reason is copied before it is reset to NONE, so the last value stays readable after
        // the reset.
        previousNavigateAwayReason = navigateAwayReason;
        navigateAwayReason=NONE;


    }

    @Override
    public void onPause() {
        super.onPause();
        // Wall-clock time of the pause, which the next onResume passes on.
        lastPauseMs = System.currentTimeMillis();
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    protected void setAccentThemeColors() {
        // Builds the theme helper before it is used; setBackgroundThemeColors relies on it
        // existing.
        initAccentThemes();
        activeAndAvailableUIThemes.setAccentThemeColors();
    }

    @Override
    protected void setBackgroundThemeColors() {
        activeAndAvailableUIThemes.setBackgroundThemeColors();
        // Both no-tickets text views take the background theme's primary text colour on top of
        // what the helper sets.
        noTicketsText.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        tv_no_tickets_2.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    }
    //endregion

    private void showTicketStorageTutorial() {
        analyticsPlatformAdapter.tutorialScreenDisplayed("Ticket Storage Tutorial Screen");
        linearLayoutTicketStorage.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_got_it)
    public void onGotItButtonClick() {
        // Marks the pass tutorial as shown, hides the tutorial and reloads with the cache cleared.
        // forceReloaded is cleared afterwards.
        analyticsPlatformAdapter.tutorialButtonPressed("Got It");
        tutorialManager.setPassTutorialShown();
        linearLayoutTicketStorage.setVisibility(View.GONE);
        this.presenter.clearPassCache();
        fetchPasses();
        forceReloaded=false;
    }

    @OnClick(R.id.btn_show_me_later)
    public void onShowMeLaterButtonClick() {
        // Resets the app-launched flag instead of marking the tutorial as shown, then hides it and
        // reloads the same way as "Got It".
        analyticsPlatformAdapter.tutorialButtonPressed("Show Me Later");
        tutorialManager.setAppLaunchedFalse();
        linearLayoutTicketStorage.setVisibility(View.GONE);
        this.presenter.clearPassCache();
        fetchPasses();
        forceReloaded=false;
    }

    private void showAdaptiveLoadingForLocalPasses(int displaySpinnerSec) {
        boolean stateIsCloudNotLoadedYet = (!cloudPasses && ApiUtility.internetIsAvailable(getActivity()));
        if (displaySpinnerSec == 0 && stateIsCloudNotLoadedYet && useTicketsAdapterNew.isEmpty()) {
        } else if (!useTicketsAdapterNew.isEmpty()) {
        }
    }

    @Override
    public void showNoTicketsView() {
        // The component gets the active tickets layout here as well, unlike the other empty-state
        // calls. A focus event then moves accessibility to the no-tickets text.
        useTicketsUIComponent.showNoTicketsView(new EmptyStates(activeTicketsText,linearLayoutLogin,activeTicketsLayout,linearLayoutNoTickets, linearLayoutNoVirtualFareMedium,linearLayoutNetworkDown,loadingUseTickets,null,null,null));
        linearLayoutNoTicketsText.sendAccessibilityEvent(TYPE_VIEW_FOCUSED);
    }

    @Override
    public void showNoVirtualFareMediumView() {
        // Shows the no-fare-medium state and hides the other four; INVISIBLE keeps their space in
        // the layout.
        linearLayoutNoVirtualFareMedium.setVisibility(View.VISIBLE);
        linearLayoutNoTickets.setVisibility(View.INVISIBLE);
        linearLayoutNetworkDown.setVisibility(View.INVISIBLE);
        loadingUseTickets.setVisibility(View.INVISIBLE);
        linearLayoutLogin.setVisibility(View.INVISIBLE);
        linearLayoutNoTicketsText.sendAccessibilityEvent(TYPE_VIEW_FOCUSED);
    }

    @Override
    public void showNetworkConnectionErrorView() {
        // Shows the network error and hides the other states, then focuses and announces the
        // connectivity message for screen readers.
        linearLayoutNetworkDown.setVisibility(View.VISIBLE);
        linearLayoutNoTickets.setVisibility(View.INVISIBLE);
        linearLayoutNoVirtualFareMedium.setVisibility(View.INVISIBLE);
        loadingUseTickets.setVisibility(View.INVISIBLE);
        linearLayoutLogin.setVisibility(View.INVISIBLE);
        linearLayoutNoNetworkText.sendAccessibilityEvent(TYPE_VIEW_FOCUSED);
        linearLayoutNoNetworkText.announceForAccessibility(getString(R.string.network_connectivity_error));
    }

    @Override
    public void hideNetworkConnectionErrorView() {
        linearLayoutNetworkDown.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDeviceTimeErrorDialog() {
        // Cannot be dismissed by the user; OK leads into showLoginView.
        new MaterialDialog.Builder(getContext())
                .title(R.string.popup_error)
                .content(R.string.device_time_error_message)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .cancelable(false)
                .onPositive((dialog1, which) -> showLoginView())
                .show();
    }

    @Override
    public void showDeviceLostOrStolenError() {
        // Shown only while the activity's device-stolen flag is set.
        if (((UseTicketsActivity) getActivity()).getDeviceStolenFlag()) {
            showDeviceLostOrStolenErrorDialog();
        }
    }

    public Unit onDeviceLostOrStolenClick() {
        // Returns Unit so the component can call it as its dialog action.
        showLoginView();
        return Unit.INSTANCE;
    }

    @Override
    public void showDeviceLostOrStolenErrorDialog() {
        useTicketsUIComponent.showDeviceLostOrStolenErrorDialog(getActivity(), this::onDeviceLostOrStolenClick);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }


    @Override
    public void showCloudPassesErrorDialog() {
        // With nothing in the list, the network error view replaces the empty list.
        if (useTicketsAdapterNew.isEmpty()) {
            showNetworkConnectionErrorView();
        }
        if (cloudErrorDialog != null && cloudErrorDialog.isShowing()) {
        } else {
        }
    }

    @Override
    public void defaultError(@NonNull String string) {
        // Passes the message straight to the base class error dialog.
        showDefaultErrorDialog(string);
    }

    @Override
    public void showSessionExpiredErrorDialog(String string){
        // Cannot be dismissed by the user; OK closes it and goes to showLoginView.
        new MaterialDialog.Builder(getContext())
                .title(R.string.popup_error)
                .content(string)
                .cancelable(false)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog1, which) -> {
                    dialog1.dismiss();
                    showLoginView();
                })
                .show();
    }

    @Override
    public void showAppUpdateDialog() {
        // The activity flag stops the dialog from stacking: it is cleared while the dialog is open
        // and set again by either button. The user is logged out before the dialog shows.
        if (((UseTicketsActivity) getActivity()).isShouldShowAppUpdateDialog()) {
            TallatoSDK.logout(getActivity());
            ((UseTicketsActivity) getActivity()).setShouldShowAppUpdateDialog(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.popup_update_required_title);
            builder.setMessage(R.string.popup_update_required_message);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setPositiveButton(R.string.update, (dialogInterface, i) -> {
                ((UseTicketsActivity) getActivity()).setShouldShowAppUpdateDialog(true);
                showLoginView();
                // Opens the store page of this app's package through an ACTION_VIEW intent.
                Intent updateIntent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id=" + getContext().getPackageName()));
                getContext().startActivity(updateIntent);
            });
            builder.setNegativeButton(R.string.exit, (dialogInterface, i) -> {
                ((UseTicketsActivity) getActivity()).setShouldShowAppUpdateDialog(true);
                dialogInterface.cancel();
                showLoginView();
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public void onLoadingStarted() {
        // A new load means the cloud result has not arrived yet; initialLoad marks the start of a
        // load.
        cloudPasses = false;
        initialLoad = true;
        showLoading();
    }

    @Override
    public void showLoading() {

        // Turning off clickability makes onClick ignore taps until hideLoading turns it back on.
        activeTicketsRecycler.setClickable(false);
        useTicketsUIComponent.showLoading(new EmptyStates(null, linearLayoutLogin, null, linearLayoutNoTickets, linearLayoutNoVirtualFareMedium,linearLayoutNetworkDown,loadingUseTickets,null,null,null));
        // Pull-to-refresh is turned on only when online.
        if (isOnline())
            useTicketsUIComponent.enableSwiperefresh(swipeRefreshLayout);
        UseTicketsAccessibility.announceForAccessibility(loadingUseTickets, getString(R.string.loading));
    }


    @Override
    public void hideLoading() { //presenter loading stopped
        Log.d("TAG","HIDE LOADING CALLED");
        // Taps work again, and then the empty state is picked from what the adapter holds.
        activeTicketsRecycler.setClickable(true);
        useTicketsUIComponent.hideLoading(new EmptyStates(activeTicketsText,linearLayoutLogin,null,null,null,null,loadingUseTickets,null,null,null));
        if (useTicketsAdapterNew.isEmpty()) {
            if (isOnline()) {
                // While the refresh spinner is still running, an empty list does not yet show the
                // no-tickets view.
                if (swipeRefreshLayout.isRefreshing() == false) {
                    showNoTicketsView();
                }
            } else {
                showNetworkConnectionErrorView();
            }
        } else {
            // With passes in the list, both empty layouts are removed so that they take no space.
            linearLayoutNoTickets.setVisibility(View.GONE);
            linearLayoutNetworkDown.setVisibility(View.GONE);
        }
    }

    //region SDK callbacks: passes
    @Override
    public void localPassesLoaded(int size, List<Pass> passes) {
        // Local results end loading only when the unlimited callback has not yet run for this
        // load.
        if(isUnlimitedCallbackCalled==false){
            hideLoading();
        }
    }

    @Override
    public void onPassVPTDownloaded(@NonNull Pass pass) {
        // Only passes in USING status change the list; the no-tickets view is hidden and the
        // updated pass is redrawn.
        if (pass.getStatus().equals("USING")) {
            linearLayoutNoTickets.setVisibility(View.GONE);
            activeTicketsLayout.setVisibility(View.VISIBLE);
            useTicketsAdapterNew.updateActivePasses(pass);
            useTicketsAdapterNew.notifyDataSetChanged();
        }
    }

    @Override
    public void setUnreadNotificationsCount(@NonNull int numberOfUnreadNotifications) {
        // Forwards the count to the host activity given in onAttach.
        notificationsListener.onUnreadNotificationsCountChanged(numberOfUnreadNotifications);
    }

    @Override
    public void cloudPassesLoaded() {
        cloudPasses = true;

        // Offline, a finished cloud load no longer counts as a forced reload.
        if (!isOnline()) {
            forceReloaded = false;
        }
    }

    @Override
    public void setAvailablePasses(@NonNull List<Pass> availablePasses) {

    }

    @Override
    public void setActivePasses(@NonNull List<Pass> activePasses) {
        Log.d("TAG", "ACTIVE PASSES CALLED AND NO OF ACTIVE PASSES: " + activePasses.size());
        activeTicketsLayout.setVisibility(View.VISIBLE);
        // Non-empty results switch to the active tab unless the reason is REFRESH. Empty results
        // report false unless the reason is NONE, and onResume resets the reason to NONE.
        if (activePasses.size() > 0 && navigateAwayReason != REFRESH) {
            ((UseTicketsActivity) getActivity()).moveToActiveTabsIfActivePassesAreAvailable(true);
        }
        else if(activePasses.size()==0&&navigateAwayReason!=NONE){
            ((UseTicketsActivity) getActivity()).moveToActiveTabsIfActivePassesAreAvailable(false);
        }
        // Empty results are not written to the adapter once the unlimited passes have arrived, so
        // they do not replace those passes.
        if(activePasses.size()>0||!isUnlimitedCallbackCalled) {
            populatePassesInAdapter(activePasses);
            hideLoading();
        }


    }

    @Override
    public void setUnlimitedPasses(@NonNull Set<Pass> unlimitedPasses) {
        // Accepted once per load: the flag is set at once and stays set until a refresh, retry,
        // offline switch, stop, transfer end or setUnlimitedCallbackCalled clears it.
        if(!isUnlimitedCallbackCalled) {
            isUnlimitedCallbackCalled = true;
            activeTicketsLayout.setVisibility(View.VISIBLE);
            if (unlimitedPasses.size() > 0 && navigateAwayReason != REFRESH) {
                ((UseTicketsActivity) getActivity()).moveToActiveTabsIfActivePassesAreAvailable(true);
            } else if(unlimitedPasses.size()==0&&navigateAwayReason!=NONE){
                ((UseTicketsActivity) getActivity()).moveToActiveTabsIfActivePassesAreAvailable(false);
            }
            // Adds to the adapter's current passes instead of replacing them, then redraws and
            // ends loading.
            useTicketsAdapterNew.addPasses(unlimitedPasses);
            useTicketsAdapterNew.notifyDataSetChanged();
            hideLoading();

        }

    }

    @Override
    public void setDeviceAvailablePasses(@NonNull List<Pass> deviceAvailablePasses) {

    }

    @Override
    public void setRecentActivePasses(List<Pass> recentActivePasses) {

    }


    //endregion

    @Override
    public void hideRefreshIndicatorIfCloudLoaded() {
    }


    public void setSwipeRefreshingToFalse() {

        // Ends loading without touching the spinner, unlike setSwipeRefreshingFalse.
        hideLoading();

    }


    @Override
    public void setFareMediums(@NonNull List<FareMedium> fareMediums) {
    }

    @Override
    public void updateFareMedium(FareMedium fareMedium) {
    }

    @Override
    public void queueReload() {
    }

    @Override
    public void closeSession() {
    }

    @Override
    public void enforceSecurityQuestions() {
    }

    @Override
    @Nullable
    public Pass getPassFromAdapterWithUuid(String passUuid) {
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the flag so that the unlimited result of the next load after returning is
        // accepted.
        isUnlimitedCallbackCalled = false;
    }

    @Override
    public void onDestroyView() {
        // Cancels the permission and event-bus subscriptions before the views go, so that no
        // handler touches views that are gone.
        subs.clear();
        super.onDestroyView();
    }

    /**
     * Lets the host set the flag, for example to accept the next unlimited result.
     */
    public void setUnlimitedCallbackCalled(boolean unlimitedCallbackCalled){

        isUnlimitedCallbackCalled=unlimitedCallbackCalled;

    }

    @Override
    public void loadPassesOnExpiration(){
        ((UseTicketsActivity)getActivity()).clearEnablerAndSelectedTicketsList("active");
        // The activity's enabler and selection lists for "active" are cleared first; the refresh
        // is then posted to the UI thread, so this callback may arrive on another thread.
        getActivity().runOnUiThread(UseTicketsActiveFragment.this::refreshNetworkActivity);
    }

}
