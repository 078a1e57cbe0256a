/*
 * Shows the signed-in user's fare cards as a horizontal, snapping carousel, with a menu of actions
 * for the selected card below it. On resume it asks the presenter to load card details, the card
 * list and the security-question state. The presenter answers through the View callbacks, which
 * fill the adapters or show the loading, empty, signed-out and error states. The pager indicator's
 * listener sets position and fareMedium. The load-money, add-products and menu-screen handlers
 * read fareMedium and do nothing until a card is picked. Left and right arrows move
 * currentVisibleItem, and while accessibility is on, swiping is blocked so the arrows step the
 * carousel instead.
 */
package co.tallato.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.MainActivity;
import co.tallato.R;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.autoload.AutoloadActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.card_history.CardHistoryActivity;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.fare_capping.FareCappingActivity;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.securityquestion.SecurityQuestionActivity;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.widgets.IndefinitePagerIndicator;
import co.tallato.widgets.dynamicmenu.MenuClickManager;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.util.Util;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ManageCardsFragment extends BaseMvpFragment<ManageCards.View, ManageCards.Presenter> implements ManageCards.View,
        FareMediumCardDetailsAdapter.AvailablePassesCallback, MenuClickManager, AccessibilityManager.AccessibilityStateChangeListener {

    @BindView(co.tallato.flamingo.R.id.emptyStateLayout) EmptyStateLayout emptyStateLayout;
    @BindView(co.tallato.data.R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.indefinitePagerIndicator) IndefinitePagerIndicator indefinitePagerIndicator;
    @BindView(R.id.cardViewLoadMoney) CardView cardViewLoadMoney;
    @BindView(R.id.cardViewAddProducts) CardView cardViewAddProducts;
    @BindView(R.id.recyclerViewCardDetails) RecyclerView recyclerViewCardDetails;
    @BindView(R.id.textViewCardDetails) TextView textViewCardDetails;
    @BindView(R.id.imageViewAddPasses) ImageView imageViewAddPasses;
    @BindView(R.id.imageViewLoadMoney) ImageView imageViewLoadMoney;
    @BindView(R.id.tv_left_arrow) AppCompatImageView leftArrow;
    @BindView(R.id.tv_right_arrow) AppCompatImageView rightArrow;

    @Inject ManageCards.Presenter presenter;
    @Inject ConfHelper confHelper;

    private ManageCardsAdapter manageCardsAdapter;
    /**
     * Starts empty and is replaced by the presenter's list in setFareMedia; setFares indexes into
     * it, so reported positions must stay within its size.
     */
    private List<FareMedium> fareMedia = new ArrayList<>();
    /**
     * The card that the buttons and menu screens act on; it stays null until the indicator reports
     * a position, and while it is null onResume reloads everything.
     */
    private FareMedium fareMedium;
    /**
     * Holds this fragment so setMenuGroups can hand it to the card-details adapter as its passes
     * callback.
     */
    private FareMediumCardDetailsAdapter.AvailablePassesCallback callback;
    /**
     * Read by the layout manager's canScrollHorizontally; it is false only while accessibility is
     * on and no arrow jump is in progress.
     */
    private Boolean isScrollEnabled = true;
    /**
     * Last index reported by the pager indicator; updateFareMedium reuses it to reselect the same
     * card.
     */
    private int position = 0;
    /**
     * Index that the arrows step and whose visibility they reflect; it is copied from position on
     * every scroll-state change.
     */
    private int currentVisibleItem = 0;

    @NonNull
    @Override
    public ManageCards.Presenter createPresenter() {
        // Returns the injected instance, so onInject must have run before the base class asks for
        // the presenter.
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_manage_cards_new;
    }

    public static ManageCardsFragment newInstance() {
        return new ManageCardsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callback = this;
        manageCardsAdapter = new ManageCardsAdapter(confHelper);
        recyclerView.setAdapter(manageCardsAdapter);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // Snaps each fling so it settles on a single card.
        snapHelper.attachToRecyclerView(recyclerView);

        indefinitePagerIndicator.attachToRecyclerView(recyclerView);
        // An anonymous manager lets horizontal scrolling be switched off through isScrollEnabled
        // without swapping managers.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollHorizontally() {
                return isScrollEnabled;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        //talkback
        talkBackListenerEnabled(true);
        // The arrows start hidden here because the adapter is still empty; setFareMedia redraws
        // them once cards arrive.
        setRecyclerViewOnScroll();
    }

    /**
     * Registers or removes this fragment as an accessibility listener. Registering also applies
     * the current state at once, because the listener only fires on later changes. Without a
     * context it does nothing.
     */
    private void talkBackListenerEnabled(Boolean enableTalkback){
        if(getContext()!=null) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (enableTalkback) {
                accessibilityManager.addAccessibilityStateChangeListener(this);
                onAccessibilityStateChanged(Util.isAccessibilityEnabled(getContext()));
            } else {
                accessibilityManager.removeAccessibilityStateChangeListener(this);
            }
        }
    }

    /**
     * With accessibility on, the argument decides isScrollEnabled; with it off, swiping is always
     * allowed and the argument is ignored.
     */
    private void shallScrollWhenAccessibilityIsOn(boolean shallScroll){
        if(getContext()!=null && Util.isAccessibilityEnabled(getContext()))
            isScrollEnabled = shallScroll;//enabled if scroll should be allowed/horizontal scroll
        else{
            isScrollEnabled = true;
        }
    }

    private void setRecyclerViewOnScroll() {
        handleWritingViewNavigationArrows(false);
        // Every scroll state, idle included, copies the indicator's position into
        // currentVisibleItem so the arrows match the card left on screen after a swipe.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        currentVisibleItem =position;
                        handleWritingViewNavigationArrows(false);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only until a card has been chosen; once fareMedium is set, coming back to this
        // screen keeps the data already shown.
        if (fareMedium == null) loadFareMedia();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops in-flight loads so their results don't arrive while the fragment is paused.
        presenter.cancelRequests();
    }

    private void loadFareMedia(){
        if(TallatoSDK.isLoggedIn()) {
            // The three requests start together. Their results arrive later through the View
            // callbacks, which replace this loading state.
            showLoading();
            presenter.loadFareMediumCardDetails();
            presenter.loadFareMedia();
            presenter.checkIfSecurityQuestionsAreAnswered();
        } else {
            emptyStateLayout.showError(R.drawable.enter_material, R.string.you_are_signed_out,
                    R.string.use_tickets_popup_signin_to_view_your_ticket, R.string.settings_sign_in, Void -> {
                        // With native authentication the sign-in screen opens directly; otherwise
                        // sign-in needs a connection, and without one only a snackbar is shown.
                        if (confHelper.isAuthenticationNative()) {
                            getActivity().startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                        } else if (isOnline()) {
                            // The result goes to the hosting activity, not to this fragment, under
                            // request code 1.
                            getActivity().startActivityForResult(new Intent(getActivity(), MainActivity.class), 1);
                        } else {
                            Snackbar.make(emptyStateLayout, R.string.network_connectivity_error_message, Snackbar.LENGTH_LONG).show();
                        }
                    });
        }
    }

    @Override
    protected void onOffline() {
    }

    @Override
    protected void onOnline() {
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    protected void setAccentThemeColors() {
        // Both action icons take the configured accent colour.
        imageViewAddPasses.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        imageViewLoadMoney.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    }

    @Override
    protected void setBackgroundThemeColors() {
    }

    @Override
    public boolean shouldUseTaskStack() {
        return false;
    }

    @Override
    public void setMenuGroups(List<MenuGroup> menuGroups) {
        // Only the first group is shown. An empty list leaves any earlier header and adapter in
        // place.
        if(!menuGroups.isEmpty()) {
            List<MenuItem> menuItems = menuGroups.get(0).getMenuItems();
            textViewCardDetails.setText(menuGroups.get(0).getHeader());
            // A new adapter is built on each call, so a second call replaces the earlier menu
            // items entirely.
            FareMediumCardDetailsAdapter fareMediumCardDetailsAdapter = new FareMediumCardDetailsAdapter(confHelper, callback, menuItems);
            recyclerViewCardDetails.setAdapter(fareMediumCardDetailsAdapter);
            recyclerViewCardDetails.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        }
    }

    @Override
    public void enforceSecurityQuestions() {
        startActivity(new Intent(getContext(), SecurityQuestionActivity.class));
    }

    @Override
    public void showLoading() {
        hideKeyboard();
        emptyStateLayout.showLoading(R.drawable.tickets_material, R.string.loading);
    }

    @Override
    public void hideLoading() {
        emptyStateLayout.showContent();
    }

    @Override
    public void showNoFaresView() {
        // The action opens card creation or linking, since there is no card to manage yet.
        emptyStateLayout.showError(R.drawable.tickets_material, getString(R.string.fare_medium_you_have_no_cards_title), null,
                getString(R.string.fare_medium_create_or_add_card), view -> startActivity(new Intent(getActivity(),
                        CreateOrLinkCardActivity.class)));
    }

    @Override
    public void setFareMedia(List<FareMedium> fareMedia) {
        // Keeps the presenter's list itself, so updateFareMedium edits the same list that the
        // indicator positions refer to.
        this.fareMedia = fareMedia;
        hideLoading();
        manageCardsAdapter.addAll(fareMedia);
        // Registered only once a list is present; each reported position selects the card that the
        // buttons and menu act on.
        indefinitePagerIndicator.setListener(this::setFares);
        // Redraws the arrows now that the adapter count is known.
        handleWritingViewNavigationArrows(false);
    }

    private void setFares(int position) {
        this.position = position;
        fareMedium = fareMedia.get(position);
    }

    @Override
    public void updateFareMedium(FareMedium fareMedium) {
        // Replaces, in place, every entry whose uuid matches ignoring case, so order is kept. For
        // example, [A, B, C] with an updated B' becomes [A, B', C]. setFares(position) then points
        // fareMedium at B' when position is 1.
        for (int i = 0; i < fareMedia.size(); i++) {
            if (fareMedia.get(i).getUuid().equalsIgnoreCase(fareMedium.getUuid())) {
                fareMedia.remove(i);
                fareMedia.add(i, fareMedium);
            }
        }
        manageCardsAdapter.addAll(fareMedia);
        setFares(position);
    }

    @Override
    public void showError(String message) {
        new MaterialDialog.Builder(getContext()).title(R.string.popup_error).content(message).positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor()).onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showLoadFareMediaNetworkError() {
        // Retry reruns the whole load, including the signed-in check.
        emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error,
                R.string.network_connectivity_error_message, R.string.popup_retry, view -> loadFareMedia());
    }

    @Override
    public boolean onWebViewItemRequiresConnection() {
        return true;
    }

    @Override
    public void onLogInInitiated() {
        // zero-op
    }

    @Override
    public void onLogOutInitiated() {
        // zero-op
    }

    @Override
    public boolean onMenuItemClicked(MenuItem menuItem) {
        return false;
    }

    @OnClick(R.id.cardViewLoadMoney)
    public void onCardViewLoadMoneyClick() {
        Intent intent = new Intent(getActivity(), AcceptPaymentActivity.class);
        // The reload flag is true here and false for add products; apart from the target activity,
        // it is the only difference between the two launches.
        intent.putExtra("reload", true);
        // fareMedium stays null until the pager indicator reports a selection, so clicks before
        // then are ignored.
        if (fareMedium == null) return;
        intent.putExtra("fareMediumId", fareMedium.getFareMediumId());
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.cardViewAddProducts)
    public void onCardViewAddProductsClick() {
        if (fareMedium == null) return;
        // Returns before building the intent when no card is selected.
        Intent intent = new Intent(getActivity(), BuyTicketsActivity.class);
        intent.putExtra("reload", false);
        intent.putExtra("fareMediumId", fareMedium.getFareMediumId());
        getActivity().startActivity(intent);
    }

    @Override
    public void showScreen(String screenName, String title) {
        // Unknown names are ignored, and each known screen opens only once a card is selected.
        // Card history, available passes and fare capping get the whole FareMedium under
        // fare_media, while autoloads gets only its id under fare_media_id.
        switch (screenName) {
            case "card_history":
                if (fareMedium != null) {
                    Intent cardHistoryIntent = new Intent(getActivity(), CardHistoryActivity.class);
                    cardHistoryIntent.putExtra("fare_media", fareMedium);
                    cardHistoryIntent.putExtra("title", title);
                    getActivity().startActivity(cardHistoryIntent);
                }
                break;
            case "available_passes":
                if (fareMedium != null) {
                    Intent availablePassesIntent = new Intent(getActivity(), AvailablePassesActivity.class);
                    availablePassesIntent.putExtra("fare_media", fareMedium);
                    availablePassesIntent.putExtra("title", title);
                    getActivity().startActivity(availablePassesIntent);
                }
                break;
            case "autoloads":
                if (fareMedium != null) {
                    Intent autoLoadIntent = new Intent(getActivity(), AutoloadActivity.class);
                    autoLoadIntent.putExtra("fare_media_id", fareMedium.getFareMediumId());
                    autoLoadIntent.putExtra("title", title);
                    getActivity().startActivity(autoLoadIntent);
                }
                break;
            case "fare_capping":
                if (fareMedium != null) {
                    Intent fareCappingIntent = new Intent(getActivity(), FareCappingActivity.class);
                    fareCappingIntent.putExtra("fare_media", fareMedium);
                    fareCappingIntent.putExtra("title", title);
                    getActivity().startActivity(fareCappingIntent);
                }
                break;
        }
    }

    /**
     * Shows arrows from currentVisibleItem and the adapter count. With three cards, index 0 shows
     * only the right arrow, index 1 shows both and index 2 shows only the left; one or zero cards
     * hide both. When shallWriteToScreen is true, it also jumps the carousel and moves focus.
     */
    private void handleWritingViewNavigationArrows(boolean shallWriteToScreen){
        if (recyclerView.getAdapter().getItemCount() > 1) {
            if(currentVisibleItem==0){
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.INVISIBLE);
            }
            else if (currentVisibleItem == recyclerView.getAdapter().getItemCount()-1) {
                rightArrow.setVisibility(View.INVISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
            }
            else {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
            }
        }else{
            rightArrow.setVisibility(View.INVISIBLE);
            leftArrow.setVisibility(View.INVISIBLE);
        }

        // Only the arrow clicks pass true; scroll events and setFareMedia just refresh visibility.
        if(shallWriteToScreen){
            try {
                // Scrolling is allowed for the jump and then blocked again if accessibility is on;
                // with accessibility off, both calls leave it allowed.
                shallScrollWhenAccessibilityIsOn(true);
                recyclerView.scrollToPosition(currentVisibleItem);
                shallScrollWhenAccessibilityIsOn(false);
                // Posted so the lookup runs after the jump has been laid out, because
                // findViewByPosition returns null for items not currently laid out.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView.getLayoutManager() != null) {
                            View viewToFocus = recyclerView.getLayoutManager().findViewByPosition(currentVisibleItem);
                            if (viewToFocus != null) viewToFocus.requestFocus();
                        }
                    }
                });

            } catch (Exception e) {
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the accessibility listener registered in onViewCreated, so it is not called
        // after the views are gone.
        talkBackListenerEnabled(false);
    }


    @OnClick(R.id.tv_left_arrow)
    public void leftArrowClicked() {
        // Steps back one card, then redraws the arrows with a jump and focus move.
        currentVisibleItem--;
        handleWritingViewNavigationArrows(true);
    }

    @OnClick(R.id.tv_right_arrow)
    public void rightArrowClicked() {
        // Steps forward one card, then redraws the arrows with a jump and focus move.
        currentVisibleItem++;
        handleWritingViewNavigationArrows(true);
    }

    @Nullable
    @Override
    public Activity getAttachedActivity() {
        return getActivity();
    }

    @Override
    public void onAccessibilityStateChanged(boolean b) {
        // b is true when accessibility turns on, so swiping is blocked then and allowed again when
        // it turns off.
        shallScrollWhenAccessibilityIsOn(!b);
    }
}
