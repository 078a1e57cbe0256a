/*
 * Shows a horizontal, snapping carousel of passes, lets the user select several, and sends them to
 * the presenter to activate or display. onCreate builds the adapter from the arguments.
 * onViewCreated wires up the overlay, the recycler view and the activate icon, then asks the
 * presenter for recent active passes. When the entry animation ends, the fragment scrolls and
 * snaps to passIndex, selects that pass if it is available, and hides the overlay image. Snap,
 * click and selection events all lead into updatePassEnablerState and invalidateSupplementaryView,
 * which refresh the disabled marks and the description area.
 */
package co.tallato.use_tickets;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.util.Pair;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.sdk.Pass;
import co.tallato.userphoto.AccountPhotoActivity;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.snaphelper.SnappablePagerSnapHelper;
import co.tallato.widgets.util.Util;

import com.jakewharton.rxbinding.view.RxView;

import icepick.State;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class MultiSelectFragment extends BaseMvpFragment<MultiSelect.View, MultiSelect.Presenter> implements MultiSelect.View, BackHandler {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_PASSES = "EXTRA_PASSES";
    private static final String EXTRA_PASS_INDEX = "EXTRA_PASS_INDEX";
    private static final String EXTRA_PHOTO_STATUS = "EXTRA_PHOTO_STATUS";

    public static final String ACTION_QUEUE_RELOAD_USE_TICKETS = "ACTION_QUEUE_RELOAD_USE_TICKETS";

    @SuppressWarnings("WeakerAccess")
    @Inject
    MultiSelect.Presenter presenter;

    @BindView(R.id.pass_overlay_image_view)
    ImageView passOverlayImageView;
    @BindView(R.id.pass_recycler_view)
    RecyclerView passRecyclerView;
    @BindView(R.id.multi_select_root)
    NestedScrollView multiSelectRoot;
    @BindView(R.id.hold_to_activate_view)
    CircleBorderImageView supplementaryIcon;
    @BindView(R.id.focus_description)
    TextView supplementaryDescription;
    @BindView(R.id.supplementary_layout)
    RelativeLayout supplementaryLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.btn_upload_photo)
    Button buttonPhoto;

    /**
     * Holds every Rx subscription made in the setup methods, so goBack and onDestroy can drop them
     * together.
     */
    private final CompositeSubscription subs = new CompositeSubscription();

    /**
     * Position of the pass in focus. It is set from the arguments in onCreate, updated on every
     * snap, and kept across recreation as saved state.
     */
    @SuppressWarnings("WeakerAccess")
    @State
    int passIndex;

    private MultiSelectPassAdapter multiSelectPassAdapter;
    private SnappablePagerSnapHelper snapHelper;
    /**
     * Image shown over the carousel during the entry transition. It must be set through
     * setOverlayBitmap before the view is created, because setupTransitionOverlay reads it there.
     */
    Bitmap overlayBitmap;
    /**
     * Filled by setRecentActivePasses. The FAB activates exactly this list, not the current
     * selection.
     */
    private final List<Pass> recentActivePasses = new ArrayList<>();

    /**
     * Account photo status from the arguments, defaulting to MISSING. A value of MISSING or
     * REJECTED makes the photo button eligible for passes with locked reason 6.
     */
    @State
    String photoStatus;

    @Override
    public MultiSelect.Presenter createPresenter() {
        return presenter;
    }

    public MultiSelectFragment() {
    }

    /**
     * Packs the passes, the starting index and the photo status into arguments, so onCreate can
     * read them again after the framework recreates the fragment.
     */
    public static MultiSelectFragment newInstance(ArrayList<Pass> passes, int passIndex,
                                                  String photoStatus) {
        MultiSelectFragment fragment = new MultiSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_PASSES, passes);
        bundle.putInt(EXTRA_PASS_INDEX, passIndex);
        bundle.putString(EXTRA_PHOTO_STATUS, photoStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOverlayBitmap(Bitmap overlayBitmap) {
        this.overlayBitmap = overlayBitmap;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_multi_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            passIndex = getArguments().getInt(EXTRA_PASS_INDEX);
            ArrayList<Pass> passes = getArguments().getParcelableArrayList(EXTRA_PASSES);
            // A missing list becomes an empty one, so the adapter always gets a non-null list.
            if (passes == null) {
                passes = new ArrayList<>();
            }
            // Bundle.getString with a default also returns MISSING when the stored value is null,
            // so photoStatus is non-null here.
            photoStatus = getArguments().getString(EXTRA_PHOTO_STATUS, "MISSING");

            multiSelectPassAdapter = new MultiSelectPassAdapter(passes);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: both setup calls read the adapter built in onCreate, and the snap
        // helper created in setupRecyclerView is used by every later callback.
        setupTransitionOverlay();
        setupRecyclerView();
        setupActivateTickets();

        presenter.loadRecentActivePasses();
    }

    @Override
    protected void setBackgroundThemeColors() {
        multiSelectRoot.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        supplementaryIcon.setImageResource(R.drawable.circle_drawable);
        supplementaryIcon.setBorderStrokeWidth(Util.dpToPx(1.0));
        supplementaryIcon.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        supplementaryDescription.setTextColor(confHelper.getBackgroundThemeAccentColor());

        fab.setBackgroundTintList(ColorStateList.valueOf(confHelper.getIndicatorsSuccess()));
        fab.setImageTintList(ColorStateList.valueOf(Color.WHITE));

    }

    @Override
    protected void setAccentThemeColors() {
        buttonPhoto.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
        buttonPhoto.setBackgroundTintList(ColorStateList.valueOf(
                confHelper.getBackgroundThemeAccentColor()));
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    protected void onOnline() {
    }

    @Override
    protected void onOffline() {
    }

    /**
     * Returns 0 when onCreate found no arguments and never built the adapter.
     */
    public int getPassesCount() {
        if (multiSelectPassAdapter != null) {
            return multiSelectPassAdapter.getItemCount();
        } else {
            return 0;
        }
    }

    /**
     * Anchors the overlay where the tapped pass sits. The last index goes to the top end, a middle
     * index to the top center, and index 0 keeps the layout's own gravity. Example with 3 passes:
     * index 2 goes END, index 1 goes CENTER_HORIZONTAL, index 0 is unchanged. With a single pass,
     * index 0 is also the last, so it goes END.
     */
    private void setupTransitionOverlay() {
        passOverlayImageView.setImageBitmap(overlayBitmap);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) passOverlayImageView.getLayoutParams();
        if (passIndex == multiSelectPassAdapter.getItemCount() - 1) {
            layoutParams.gravity = (Gravity.END | Gravity.TOP);
        } else if (passIndex > 0) {
            layoutParams.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        }
    }

    private void setupRecyclerView() {
        passRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                false));
        // Snaps from the helper drive onPassSnapped. The adapter asks the helper for the current
        // snap position only when it needs it, through the lambda.
        snapHelper = new SnappablePagerSnapHelper(passRecyclerView);
        subs.add(snapHelper
                .snaps()
                .subscribe(this::onPassSnapped));
        multiSelectPassAdapter.setSnapLookup(() -> snapHelper.getCurrentSnapPosition());

        passRecyclerView.setAdapter(multiSelectPassAdapter);
        subs.add(multiSelectPassAdapter
                .passClicks()
                .subscribe(this::onPassClicked));
        subs.add(multiSelectPassAdapter
                .selectionChanges()
                .subscribe(this::onPassSelectionChanged));
        // Snaps requested by the adapter are passed on with no completion callback.
        subs.add(multiSelectPassAdapter
                .snapRequests()
                .subscribe(position -> snapHelper.snapTo(position, null)));
    }

    private void setupActivateTickets() {
        // throttleFirst drops taps within 500 ms of the first one, so a quick double tap activates
        // the selection only once.
        subs.add(RxView
                .clicks(supplementaryIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onActivateClicked()));
    }

    /**
     * A click that leaves nothing selected closes the screen. Otherwise the click is only logged.
     */
    private void onPassClicked(int position) {
        if (!isAdded())
            return;

        Timber.d("Position clicked %d", position);
        if (multiSelectPassAdapter.getSelectedPasses().isEmpty()) {
            goBack();
        }
    }

    /**
     * Refreshes both neighbours without touching the description, then the snapped pass last with
     * the description refresh on. Neighbour positions outside the list, such as -1 when position
     * is 0, are skipped by updatePassEnablerState.
     */
    private void onPassSnapped(int position) {
        if (!isAdded())
            return;

        Timber.d("onSnapped %d", position);
        passIndex = position;
        updatePassEnablerState(position - 1, false);
        updatePassEnablerState(position + 1, false);
        updatePassEnablerState(position, true);
    }

    private void onPassSelectionChanged(Pair<Boolean, Integer> selectionChange) {
        Timber.d("Selection changed: %s", selectionChange.toString());
        if (!isAdded())
            return;

        if (!selectionChange.first) {
            // Since selection can affect enabler requirements
            // of other passes, we have to loop through each
            // selected index and update labels accordingly;
            for (Integer selectedIndex : multiSelectPassAdapter.getSelectedIndices()) {
                updatePassEnablerState(selectedIndex, false);
            }
        }

        // After any change, the snapped pass is evaluated again so its disabled state and
        // description match the new selection.
        int currentSnappedPosition = snapHelper.getCurrentSnapPosition();
        if (currentSnappedPosition != RecyclerView.NO_POSITION) {
            onPassSnapped(currentSnappedPosition);
        }

        // selectionChange.second is the index of the changed pass; its label in the device
        // language goes into the spoken announcement.
        String prodName = multiSelectPassAdapter
                .getPass(selectionChange.second)
                .getLabelName(Locale.getDefault().getLanguage());
        if (selectionChange.first) {
            passRecyclerView.announceForAccessibility(
                    getResources().getString(
                            R.string.use_tickets_pass_selected_voonly, prodName));
        } else {
            passRecyclerView.announceForAccessibility(
                    getResources().getString(
                            R.string.use_tickets_pass_unselected_voonly, prodName));
        }

    }

    private void onActivateClicked() {
        activateTickets(multiSelectPassAdapter.getSelectedPasses());
    }

    /**
     * Asks the presenter whether the current selection meets this pass's enabler requirements and
     * marks the pass disabled or enabled in the adapter. When asked, it also redraws the
     * description, passing the opposite result as isMissingEnablers.
     */
    private void updatePassEnablerState(int position, boolean invalidateSupplementary) {
        if (!isAdded())
            return;

        // Neighbour positions can be -1 or one past the end. getPass throwing
        // IndexOutOfBoundsException is how those positions are skipped.
        try {
            Pass pass = multiSelectPassAdapter.getPass(position);
            List<Pass> selectedPasses = multiSelectPassAdapter.getSelectedPasses();
            boolean hasRequiredEnablers = presenter.hasRequiredEnablers(pass, selectedPasses);
            if (!hasRequiredEnablers) {
                multiSelectPassAdapter.setDisabled(position);
            } else {
                multiSelectPassAdapter.clearDisabled(position);
            }

            if (invalidateSupplementary) {
                invalidateSupplementaryView(position, !hasRequiredEnablers);
            }
        } catch (IndexOutOfBoundsException e) {
            // Invalid position index; do nothing;
        }
    }

    /**
     * Picks one of three description modes. An available, unselected pass gets a prompt to select
     * it. An available, selected pass gets a count of the selection. A pass that is unavailable or
     * lacks enablers gets a locked or missing-enabler message.
     */
    private void invalidateSupplementaryView(int position, boolean isMissingEnablers) {
        if (!isAdded()) {
            return;
        }

        supplementaryLayout.setVisibility(View.VISIBLE);
        Pass pass = multiSelectPassAdapter.getPass(position);
        if (!pass.isUnavailable() && !isMissingEnablers) {
            buttonPhoto.setVisibility(View.GONE);
            int selectedCount = multiSelectPassAdapter.getSelectedPasses().size();
            // The presenter's isAllTicketsUsing result decides whether the count text uses the
            // display wording or the activation wording.
            boolean isAllDisplaying = presenter.isAllTicketsUsing(
                    multiSelectPassAdapter.getSelectedPasses());

            if (!multiSelectPassAdapter.isSelected(position)) {
                // Ask user to select
                supplementaryIcon.setVisibility(View.GONE);
                // A status other than USABLE or USING leaves the previous description text in
                // place.
                switch (pass.getStatus()) {
                    case "USABLE":
                        supplementaryDescription.setText(
                                R.string.use_tickets_supplementary_ask_to_select_activate);
                        break;
                    case "USING":
                        supplementaryDescription.setText(
                                R.string.use_tickets_supplementary_ask_to_select_display);
                        break;
                }
            } else {
                // Show number of selected passes
                // and indicate if they will be activated
                // or displayed
                supplementaryIcon.setVisibility(View.VISIBLE);

                if (isAllDisplaying) {
                    // Example: with 3 passes selected, getQuantityString picks the plural form for
                    // 3 and puts 3 into it.
                    String defMessage = getResources().getQuantityString(R.plurals.use_ticket_supplementary_desc_multiple_display, selectedCount, selectedCount);
                    supplementaryDescription.setText(defMessage);
                    supplementaryIcon.setContentDescription(defMessage);
                } else {
                    String defMessage = getResources().getQuantityString(R.plurals.use_ticket_supplementary_desc_multiple_activation, selectedCount, selectedCount);
                    supplementaryDescription.setText(defMessage);
                    supplementaryIcon.setContentDescription(defMessage);
                }
            }
        } else {
            supplementaryIcon.setVisibility(View.GONE);
            // The comparison ignores case, so values such as missing or Rejected also count as
            // needing a photo.
            boolean photoRequired = photoStatus.equalsIgnoreCase("MISSING")
                    || photoStatus.equalsIgnoreCase("REJECTED");

            // Locked reason 6: the pass needs an account photo
            buttonPhoto.setVisibility(pass.getLockedReason() == 6 && photoRequired ? View.VISIBLE : View.GONE);
            // Message priority: the pass's own locked description first, where -1 means it has
            // none. Next comes the missing-enablers text, and last the generic unavailable text.
            int description = R.string.use_tickets_supplementary_desc_unavailable;
            if (pass.getLockedDescriptionRes() != -1) {
                description = pass.getLockedDescriptionRes();
            } else if (isMissingEnablers) {
                description = R.string.use_tickets_supplementary_desc_enablers_missing;
            }

            supplementaryDescription.setText(description);
        }

        supplementaryDescription.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
    }

    // Pops this fragment off the back stack;
    private void goBack() {
        // Subscriptions are dropped first, so no snap or selection event reaches the fragment
        // while it is leaving.
        subs.clear();

        try {
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the adapter and presenter, stops the subscriptions, detaches the snap helper from
     * the recycler view and clears the overlay image.
     */
    @Override
    public void onDestroy() {
        multiSelectPassAdapter.cleanUp();
        presenter.cleanUp();
        subs.clear();

        snapHelper.attachToRecyclerView(null);
        clearBitmap();
        super.onDestroy();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Wraps the base animation, if there is one, so the listener can start the carousel setup
        // when the entry transition ends.
        AnimationSet animationSet = new AnimationSet(false);
        Animation superAnim = super.onCreateAnimation(transit, enter, nextAnim);
        if (superAnim != null) {
            animationSet.addAnimation(superAnim);
        }

        animationSet.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {

                // Posting waits for layout, so the overlay's width is measured before the adapter
                // takes it as its reference width. The inner post lets the scroll settle before
                // the snap.
                passRecyclerView.post(() -> {
                    multiSelectPassAdapter.setReferenceWidth(passOverlayImageView.getWidth());
                    passRecyclerView.scrollToPosition(passIndex);
                    passRecyclerView.post(() -> {
                        snapHelper.snapTo(passIndex, () -> {

                            if (!isAdded())
                                return;

                            invalidateSupplementaryView(passIndex, false);

                            // An unavailable pass is left unselected; an available one becomes
                            // selected as the screen opens.
                            boolean available = !multiSelectPassAdapter
                                    .getPass(passIndex)
                                    .isUnavailable();
                            multiSelectPassAdapter
                                    .setSelectionAndNotify(passIndex, available);

                            passRecyclerView.setVisibility(View.VISIBLE);
                            passOverlayImageView.setVisibility(View.GONE);


                            // Gives the scroll-right hint unless the focused pass is the last one,
                            // and the scroll-left hint when it is. A single pass gets no hint.
                            // Example with 4 passes: index 3 gets the left hint, index 1 the right
                            // hint.
                            if (multiSelectPassAdapter.getItemCount() > 1 &&
                                    multiSelectPassAdapter.getItemCount() != passIndex + 1) {
                                passRecyclerView.announceForAccessibility(
                                        getString(R.string.use_tickets_scroll_right_guide_voonly));
                            } else if (multiSelectPassAdapter.getItemCount() > 1) {
                                passRecyclerView.announceForAccessibility(
                                        getString(R.string.use_tickets_scroll_left_guide_voonly));
                            }

                            passRecyclerView.requestFocus();

                            // The overlay is hidden now, so the image view lets go of its bitmap.
                            clearBitmap();
                        });

                    });
                });
            }

        });

        return animationSet;
    }

    private void clearBitmap() {
        passOverlayImageView.setImageBitmap(null);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @OnClick(R.id.fab)
    public void onFABClick() {
        // The FAB ignores the current selection and activates the recent active passes instead.
        activateTickets(recentActivePasses);
    }

    @OnClick(R.id.btn_upload_photo)
    public void onPhotoUploadClick() {
        startActivity(new Intent(getActivity(), AccountPhotoActivity.class));
        presenter.queueUseTicketsReload();
    }

    @Override
    public void setRecentActivePasses(List<Pass> passes) {
        // An empty list hides the FAB but leaves the earlier contents of recentActivePasses in
        // place.
        if (!passes.isEmpty()) {
            recentActivePasses.clear();
            recentActivePasses.addAll(passes);
            fab.show();
        } else {
            fab.hide();
        }
    }

    @Override
    public void updatePass(@NonNull Pass pass) {
        multiSelectPassAdapter.updatePass(pass);
        // State is refreshed only when the updated pass is the one currently snapped; the UUID
        // match ignores case.
        int currentSnappedPosition = snapHelper.getCurrentSnapPosition();
        if (currentSnappedPosition != RecyclerView.NO_POSITION &&
                pass.getUuid().equalsIgnoreCase(multiSelectPassAdapter.getPass(currentSnappedPosition).getUuid())) {
            onPassSnapped(passIndex);
        }
    }

    /**
     * An empty list does nothing. Otherwise the presenter displays the passes and the fragment
     * pops itself off the back stack.
     */
    private void activateTickets(List<Pass> recentActivePasses) {
        if (!recentActivePasses.isEmpty()) {
            Timber.d("Activating tickets : %d", recentActivePasses.size());
            presenter.displayTickets(getActivity(), recentActivePasses);
            goBack();
        }
    }

    @Override
    public boolean onBackPressed() {
        // True only when the adapter holds exactly one pass; false for zero passes or several.
        return multiSelectPassAdapter.getItemCount() == 1;
    }
}
