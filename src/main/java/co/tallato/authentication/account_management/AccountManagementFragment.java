/*
 * Shows an editable account form built from configured field definitions, fills it with the
 * current user's data and sends changes through the presenter. When the view is created, the
 * adapter's button, text and dropdown streams are wired into the presenter's form model, and then
 * the forms are requested. setForms in turn asks for the user, so user values are only written
 * once the fields exist. An update needs valid fields, a connection and, when email verification
 * applies and the email was edited, a confirmed dialog. Success hides the form, animates a
 * checkmark and finishes the activity, logging out first if the email changed.
 */
package co.tallato.authentication.account_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.helpers.AppConstants;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.Address;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.User;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.transition.SuperAutoTransition;
import co.tallato.widgets.util.Util;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * This fragment manages the account information.
 */
public class AccountManagementFragment extends BaseMvpFragment<AccountManagement.View, AccountManagement.Presenter>
        implements AccountManagement.View {

    public static final String EXTRA_TAG = "ACCOUNT_MANAGEMENT";

    @BindView(R.id.account_management_list)
    LinearRecyclerView accountManagementList;
    @BindView(R.id.root_layout)
    NestedScrollView rootScrollLayout;
    @BindView(R.id.list_container)
    LinearLayout listContainer;
    @BindView(R.id.authentication_account_management)
    TextView authAccountManagement;
    @BindView(R.id.account_management_success)
    TextView authSuccess;
    @BindView(co.tallato.flamingo.R.id.checkmark)
    CheckMarkView checkmark;

    /**
     * True only while email verification is enabled and the trimmed email text differs from the
     * loaded user's email. It decides both whether the confirmation dialog appears and whether the
     * user is logged out after a successful update.
     */
    private boolean emailAddressChanged;
    /**
     * Set from the organization details in updateUserDetails. If those details never arrive it
     * stays false, so email edits are not tracked at all.
     */
    private boolean enableEmailVerification;

    @Inject
    AccountManagement.Presenter presenter;

    /**
     * Null until updateUserDetails runs. The text-change listener compares the typed email against
     * it.
     */
    private User user;

    private FormlyAdapter formlyAdapter;

    /**
     * Holds the subscriptions to the adapter's button, text and dropdown streams; it is separate
     * from the presenter's own subscriptions.
     */
    private final CompositeSubscription subs = new CompositeSubscription();

    public static AccountManagementFragment newInstance() {
        return new AccountManagementFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition waits until setForms posts startPostponedEnterTransition once the
        // list holds its fields.
        postponeEnterTransition();

        // The cast requires the host to be an AuthenticationActivity; any other host throws
        // ClassCastException here.
        AuthenticationActivity activity = (AuthenticationActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        accountManagementList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before the subscriptions below, since all three streams come from
        // it.
        formlyAdapter = new FormlyAdapter(accountManagementList, getFragmentManager());

        subs.add(formlyAdapter.buttonClicks().subscribe(this::onButtonClicked));
        subs.add(formlyAdapter.textChanges().subscribe(formlyStringPair -> {
            if (enableEmailVerification && formlyStringPair.first.getKey().equals("email")) {
                if (!user.getEmail().equals(formlyStringPair.second.trim()))
                    emailAddressChanged = true;
                else
                    emailAddressChanged = false;
            }
            // Every text change, including the email, goes into the presenter's form model, which
            // updateUser later sends as UpdateUserRequestValues.
            presenter.updateFormlyModel(formlyStringPair);
        }));
        subs.add(formlyAdapter.dropdownSelects().subscribe(formlyStringPair ->
                presenter.updateFormlyModel(formlyStringPair)));

        checkmark.setMaterialWidth(Util.dpToPx(2.0));
        accountManagementList.setAdapter(formlyAdapter);

        // loadForms emits only a non-empty configured list; with an empty list setForms is never
        // called, so the user is not loaded and the postponed transition is not started.
        presenter.loadForms();
    }

    private void onButtonClicked(Formly formly) {
        hideKeyboard();
        String buttonKey=formly.getKey();
        // Keys other than "delete_account" and "update" fall through and do nothing.
        switch (buttonKey) {
            case "delete_account":
                Intent i = new Intent(getActivity(), AuthenticationActivity.class);
                i.putExtra("EXTRA_KEY_DEFAULT_SCREEN", "DELETE_ACCOUNT");
                // The result comes back in onActivityResult, which finishes this screen after a
                // deletion.
                startActivityForResult(i, AppConstants.DELETE_ACCOUNT_REQUEST_CODE);
                break;
            case "update":
                formlyAdapter.enableValidation();
                // An invalid form stops here without sending anything.
                if (formlyAdapter.isValid()) {
                    if (isOnline()) {
                        // When the email was edited under verification, the request is only sent
                        // after the dialog is confirmed.
                        if (emailAddressChanged)
                            showVerifyEmailDialog();
                        else
                            presenter.updateUser();
                    } else {
                        // Offline, no request is made and only the connection dialog is shown.
                        connectionErrorDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void setForms(@NonNull List<Formly> formly) {
        formlyAdapter.setFormlyList(formly);
        // Posting defers the transition until the list has handled the new fields.
        accountManagementList.post(this::startPostponedEnterTransition);
        // The user is loaded only after the fields are set, so the setValue calls in
        // updateUserDetails find their fields.
        presenter.loadUser();
    }

    @Override
    public void showDefaultErrorDialog() {
        // The default error only stops the update button's spinner; no dialog is shown.
        hideLoading();
    }

    @Override
    public void showLoading() {
        // "update" is the same key the button case in onButtonClicked handles, so the spinner
        // appears on that button.
        formlyAdapter.setLoading("update", true);
    }

    @Override
    public void hideLoading() {
        hideKeyboard();
        formlyAdapter.setLoading("update", false);
    }

    @Override
    public void showErrorMessage(int i, @NonNull String errorMessage) {
        hideLoading();
        // Shows the message passed in; the int argument is not used.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.sing_in_user_profile_failed)
                .positiveText(android.R.string.ok).content(errorMessage)
                .show();
    }

    @Override
    public void closeSession() {
        getActivity().onBackPressed();
    }

    @Override
    public void showAppUpdateDialog() {
        hideLoading();
        super.showAppUpdateDialog();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_account_management;
    }

    @Override
    protected void onInject() {
        // Fills presenter, rxUtils and confHelper through the members injector; this must run
        // before createPresenter returns the presenter.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected void onOnline() {
    }

    @Override
    protected void onOffline() {
    }

    @Override
    protected void setAccentThemeColors() {
        // confHelper is the base-class field set by the members injector.
        rootScrollLayout.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        checkmark.setCheckmarkColor(confHelper.getBackgroundThemeAccentColor());
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    protected void setBackgroundThemeColors() {
        authAccountManagement.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's form-loading subscription after the base class tears down.
        presenter.destroy();
    }

    @Override
    public AccountManagement.Presenter createPresenter() {
        return presenter;
    }

    /**
     * Shows the success animation, then logs out if the email changed and closes the screen.
     */
    @Override
    public void updateUserSuccessful() {
        hideLoading();
        // First phase, over 300 ms with a decelerating curve: it animates hiding the list and
        // title and centering the container.
        SuperAutoTransition set = new SuperAutoTransition();
        set.setDuration(300);
        set.setInterpolator(new LinearOutSlowInInterpolator());
        set.doOnEnd(() -> {
            // Second phase, which starts when the first one ends: another 300 ms transition
            // reveals the success text and the checkmark.
            SuperAutoTransition transition = new SuperAutoTransition();
            transition.setDuration(300);
            transition.doOnEnd(() -> {
                checkmark.setSelected(true);
                // 400 ms after the checkmark is selected the screen closes, so success takes about
                // 1000 ms in total.
                checkmark.postDelayed(() -> {
                    if (getActivity() != null) {
                        // Uses the flag from the last email edit, so the session ends before the
                        // activity closes whenever a changed email was saved.
                        if (emailAddressChanged)
                            TallatoSDK.logout(getContext());
                        // Avoids calling finish on an activity that is already finishing.
                        if (!getActivity().isFinishing()) {
                            getActivity().finish();
                        }
                    }
                }, 400);
            });
            TransitionManager.beginDelayedTransition(rootScrollLayout, transition);
            if (getView() != null) {
                // Speaks the success text for screen-reader users, because the visual change alone
                // is not announced.
                getView().announceForAccessibility(authSuccess.getText());
            }
            authSuccess.setVisibility(View.VISIBLE);
            checkmark.setVisibility(View.VISIBLE);
        });
        // beginDelayedTransition has to come before the visibility and gravity changes below,
        // otherwise they would apply without animation.
        TransitionManager.beginDelayedTransition(rootScrollLayout, set);
        accountManagementList.setVisibility(View.GONE);
        authAccountManagement.setVisibility(View.GONE);
        listContainer.setGravity(Gravity.CENTER);
    }

    private void showVerifyEmailDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.email_verification_required)
                .positiveText(android.R.string.ok)
                .negativeText(R.string.bt_cancel)
                .content(R.string.msg_email_verification_profile_change)
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    // Confirming runs the same update as the path without an email change;
                    // cancelling only closes the dialog and sends nothing.
                    dialog.dismiss();
                    presenter.updateUser();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Responsible for updating the current customer details in the layout.
     */
    @Override
    public void updateUserDetails(@NonNull Data data) {
        // Without organization details, enableEmailVerification keeps its previous value, which is
        // initially false.
        if (data.getOrganizationDetails() != null) {
            enableEmailVerification = data.getOrganizationDetails().getRequiresEmailVerification();
        }
        this.user = data.getUser();
        formlyAdapter.setValue("first_name", user.getFirstName());
        formlyAdapter.setValue("last_name", user.getLastName());
        formlyAdapter.setValue("email", user.getEmail());
        formlyAdapter.setValue("username", user.getUsername());
        formlyAdapter.setValue("phone", user.getMobile());
        // Both the "phone" and "mobile" fields are filled from the same mobile value.
        formlyAdapter.setValue("mobile", user.getMobile());
        if (user.getAddresses() != null) {
            // Each address whose type contains "Shipping" overwrites the address fields, so the
            // last match wins; with no match those fields are left as they were.
            for (Address address : this.user.getAddresses()) {
                if (address.getAddressType().contains("Shipping")) {
                    formlyAdapter.setValue("address_line1", address.getAddressLine1());
                    formlyAdapter.setValue("address_line2", address.getAddressLine2());
                    formlyAdapter.setValue("postal_code", address.getPostalCode());
                    formlyAdapter.setValue("city", address.getCity());
                    formlyAdapter.setValue("state", address.getState());
                    formlyAdapter.setValue("country", address.getCountry());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 114: delete account request; 102: account deleted
        if (requestCode == AppConstants.DELETE_ACCOUNT_REQUEST_CODE
                && (resultCode == Activity.RESULT_OK || resultCode == 102)
                && getActivity() != null) {
            // Closes the account screen once the delete flow reports success with either result
            // code.
            getActivity().finish();
        }
    }

}
