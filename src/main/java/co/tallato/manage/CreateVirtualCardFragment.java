/*
 * Runs the virtual card creation screen: on resume it checks sign-in, shows a loading state and
 * asks the presenter for fare categories, which come back through showCategoryType to fill the
 * spinner. Picking a spinner entry stores that category's id in fareCategoryId, and the create
 * button sends it with the nickname text to the presenter. Success swaps the form for a success
 * panel and sets RESULT_OK on the activity. Server messages appear in a dialog, while network
 * failures fill emptyStateLayout with a retry action that repeats the failed call.
 */
package co.tallato.manage;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.manage.FareCategory;
import co.tallato.sdk.TallatoSDK;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A {@link android.support.v4.app.Fragment} used to create a virtual card
 */

public class CreateVirtualCardFragment extends BaseMvpFragment<CreateVirtualCard.View, CreateVirtualCard.Presenter> implements CreateVirtualCard.View {

    /**
     * These views are filled by the binding class after the layout is inflated and set back to
     * null on unbind, so they are only usable between those points.
     */
    @BindView(R.id.spinnerCategory)
    Spinner spinnerCategory;
    @BindView(R.id.editTextCardNickname)
    TextInputEditText editTextCardNickname;
    @BindView(R.id.buttonCreateVirtualCard)
    Button buttonCreateVirtualCard;
    @BindView(R.id.ll_order_successful)
    LinearLayout linearLayoutOrderSuccessful;
    @BindView(R.id.iv_order_successful)
    ImageView imageViewOrderSuccessful;
    @BindView(R.id.ll_order_success_texts)
    LinearLayout linearLayoutOrderSuccessfulText;
    @BindView(R.id.tv_order_successful_1)
    TextView textViewSuccessTitle;
    @BindView(R.id.tv_order_successful_2)
    TextView textViewSuccessMessage;
    @BindView(R.id.btn_my_tickets)
    Button buttonOkay;
    @BindView(R.id.ll_main_content)
    LinearLayout linearLayoutMainContent;
    @BindView(co.tallato.flamingo.R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;

    /**
     * Holds the getFaremediaId value of the selected spinner entry; it stays null until the
     * spinner reports a selection and is kept across recreation through the saved state.
     */
    @State
    String fareCategoryId;
    @State
    String nickname;

    /**
     * Injected members (ie: presenters)
     */
    @Inject
    CreateVirtualCard.Presenter presenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than earlier because it writes into the bound success text views.
        updateViewText();
    }

    /**
     * Used for success message
     */
    private void updateViewText() {
        // The %s%s format joins the two strings with no separator between them.
        textViewSuccessTitle.setText(String.format("%s%s", getString(R.string.popup_success), getString(R.string.receipt_exclamation)));
        textViewSuccessMessage.setText(getString(R.string.fare_medium_card_added_success_body));
        buttonOkay.setText(getString(R.string.ok));
        // Joining title and message with a space lets a screen reader read the success text group
        // as one announcement.
        linearLayoutOrderSuccessfulText.setContentDescription(textViewSuccessTitle.getText() + " " + textViewSuccessMessage.getText());
    }

    /**
     * Connectivity changes trigger nothing on this screen; loading only happens on resume or
     * through a retry action.
     */
    @Override
    protected void onOnline() {

    }

    @Override
    protected void onOffline() {

    }

    /**
     * Getting fare media categories each time the screen resumes so newly added categories are shown
     */
    @Override
    public void onResume() {
        super.onResume();
        // Loading on resume also retries after the user signs in elsewhere and returns; it is
        // skipped once the success panel is shown.
        if (linearLayoutOrderSuccessful.getVisibility() != View.VISIBLE) {
            loadFareMediaCategories();
        }
    }

    /**
     * Loads the fare media categories from API
     */
    private void loadFareMediaCategories() {
        // When not signed in, the presenter is never called and the error offers no retry, so the
        // next onResume is what tries again.
        if (TallatoSDK.isLoggedIn()) {
            showLoading(R.string.loading);
            presenter.getFareMediaCategories();
        } else {
            emptyStateLayout.showError(R.drawable.error_material, R.string.sign_in_required, R.string.sign_in_required_message);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_create_virtual_card;
    }


    @NonNull
    @Override
    public CreateVirtualCard.Presenter createPresenter() {
        // Returns the injected field instead of building a presenter, so it relies on onInject
        // having filled it first.
        return presenter;
    }

    @Override
    protected void onInject() {
        // Fills presenter as well as the base class's rxUtils and confHelper fields.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /**
     * Creates a new instance of this fragment
     *
     * @return the fragment
     */
    public static CreateVirtualCardFragment newInstance() {
        return new CreateVirtualCardFragment();
    }

    @OnClick(R.id.buttonCreateVirtualCard)
    void onClick() {
        // No check is made here: fareCategoryId may still be null and the nickname may be empty;
        // the presenter sends whatever is given.
        showLoading(R.string.loading);
        presenter.createVirtualCard(fareCategoryId, editTextCardNickname.getText().toString());
    }

    @Override
    protected void setDataThemeColors() {

    }

    @Override
    protected void setAccentThemeColors() {
        // The create button takes the accent theme colours, while the success panel below uses the
        // background theme.
        buttonCreateVirtualCard.setTextColor(confHelper.getAccentThemeSecondaryTextColor());
        buttonCreateVirtualCard.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
    }

    @Override
    protected void setBackgroundThemeColors() {
        imageViewOrderSuccessful.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        textViewSuccessTitle.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        textViewSuccessMessage.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        buttonOkay.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        buttonOkay.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
    }

    @Override
    public void showCategoryType(List<FareCategory> categoryList) {
        // hideLoading also hides the success panel, which is correct here because categories only
        // load while the form is shown.
        hideLoading();

        // Names are added in list order, so a spinner position indexes straight back into
        // categoryList.
        List<String> categoryListStrings = new ArrayList<>();

        for (FareCategory category : categoryList) {
            categoryListStrings.add(category.getFareCategoryName());
        }

        ArrayAdapter<String> categoryTypeArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, categoryListStrings);

        categoryTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerCategory.setAdapter(categoryTypeArrayAdapter);

        // Each load installs a new listener whose lambda captures this call's categoryList, so
        // positions map to the list currently shown; for example position 2 yields
        // categoryList.get(2).getFaremediaId(). An empty list leaves the spinner blank and
        // fareCategoryId unchanged.
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fareCategoryId = categoryList.get(position).getFaremediaId();
            }

            // Losing the selection leaves fareCategoryId holding the last chosen id.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showGetCategoriesError(String message) {
        showErrorDialog(message);
    }

    /**
     * Update views on create virtual card success and show success message
     */
    @Override
    public void showCreateVirtualCardSuccess() {
        // Order matters: hideLoading sets the success panel to GONE, so it must run before the
        // panel is made VISIBLE; the form is made INVISIBLE rather than GONE, so its space stays
        // reserved.
        hideLoading();
        // Sets RESULT_OK only while attached to an activity, so the caller can tell a card was
        // created.
        setResultSuccess();
        linearLayoutMainContent.setVisibility(View.INVISIBLE);
        linearLayoutOrderSuccessful.setVisibility(View.VISIBLE);
        linearLayoutOrderSuccessfulText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        linearLayoutOrderSuccessfulText.announceForAccessibility(textViewSuccessTitle.getText());
        // Posting the focus event defers it until after the pending layout pass, so the screen
        // reader lands on the now visible success text.
        linearLayoutOrderSuccessfulText.post(() -> linearLayoutOrderSuccessfulText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED));
        // The okay button acts like a back press, leaving with the result already set above.
        buttonOkay.setOnClickListener(view -> goToPreviousActivity());
    }

    private void setResultSuccess() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    private void goToPreviousActivity() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showCreateVirtualCardError(String message) {
        showErrorDialog(message);
    }

    /**
     * Show Error dialog with specific message
     */
    public void showErrorDialog(String message) {
        // Used for both category and creation failures that carry a user-facing message.
        final MaterialDialog dialog =
                new MaterialDialog.Builder(getContext())
                        .title(R.string.popup_error)
                        .content(message)
                        .positiveText(R.string.ok)
                        .positiveColor(confHelper.getDataThemeAccentColor())
                        .onPositive((dialog1, action) -> dialog1.dismiss())
                        .showListener(dialogInterface -> hideLoading())
                        .build();

        // The message area is made non-clickable and non-long-clickable so only the OK button
        // reacts to touch.
        dialog.getContentView().setClickable(false);
        dialog.getContentView().setLongClickable(false);
        dialog.show();
    }

    @Override
    public void showGetCategoriesNetworkError() {
        // Retry calls loadFareMediaCategories again, which rechecks sign-in before showing
        // loading.
        emptyStateLayout.showError(
                R.drawable.error_material,
                R.string.network_connectivity_error,
                R.string.network_connectivity_error_message,
                R.string.popup_retry,
                view -> loadFareMediaCategories());
    }

    @Override
    public void showCreateVirtualCardNetworkError() {
        // Retry resends with the same fareCategoryId and the nickname text as it is at the moment
        // of the tap.
        emptyStateLayout.showError(
                R.drawable.error_material,
                R.string.network_connectivity_error,
                R.string.network_connectivity_error_message,
                R.string.popup_retry,
                view -> {
                    showLoading(R.string.loading);
                    presenter.createVirtualCard(fareCategoryId, editTextCardNickname.getText().toString());
                });
    }

    /**
     * Hide keyboard and show loading screen
     *
     * @param messageResId the message displayed in the loading screen
     */
    private void showLoading(@StringRes Integer messageResId) {
        // Hiding the keyboard keeps it from covering the loading view, and the posted focus event
        // moves accessibility focus to it after layout.
        hideKeyboard();
        emptyStateLayout.post(() -> emptyStateLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED));
        // intValue unboxes the resource id, so a null argument would throw a NullPointerException.
        emptyStateLayout.showLoading(R.drawable.tickets_material, messageResId.intValue());
    }

    /**
     * Show the content of the screen and hide the success layout
     */
    private void hideLoading() {
        // Returns to the form view and always hides the success panel, which is why the success
        // path shows that panel only after this call.
        emptyStateLayout.showContent();
        linearLayoutOrderSuccessful.setVisibility(View.GONE);
    }
}
