/*
 * Shows the sign-up form, collects its input for the presenter and plays the screen's loading and
 * success animations. Form rows come from the presenter through setForms into a FormlyAdapter. The
 * adapter's text and dropdown events update the presenter's models, and its sign_up button starts
 * registration, either directly or after a security-question activity returns its answers through
 * onActivityResult. The presenter then calls back into this view to show errors, the
 * email-confirmation dialog or the signed-in state, which finishes the host activity. The enter
 * transition is postponed in onCreate and started in setForms, and the adapter subscriptions held
 * in subs are cleared when the view is destroyed.
 */
package co.tallato.authentication.sign_up;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.domain.model.common.BMError;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.User;
import co.tallato.securityquestion.SecurityQuestionActivity;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.transition.SuperAutoTransition;
import co.tallato.widgets.util.Util;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class SignUpFragment extends
    BaseMvpFragment<SignUp.View, SignUp.Presenter> implements
    SignUp.View {

    @BindView(R.id.rv_authentication)
    LinearRecyclerView recyclerView;
    @BindView(R.id.root_layout)
    NestedScrollView rootScrollLayout;
    @BindView(R.id.sign_up_header)
    TextView signUpHeader;
    @BindView(R.id.list_container)
    LinearLayout listContainer;
    @BindView(R.id.authentication_user_name)
    TextView authenticationUserName;
    @BindView(co.tallato.flamingo.R.id.checkmark)
    CheckMarkView checkmark;
    @BindView(R.id.authentication_logged_in)
    TextView authenticationLoggedIn;
    @BindView(co.tallato.data.R.id.progressBar) ProgressViewLayout progressBar;

    @Inject
    SignUp.Presenter presenter;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    @Inject
    ConfHelper confHelper;

    private FormlyAdapter formlyAdapter;

    /**
     * Time the screen was created, in milliseconds; analytics report the time from here to success
     * or failure.
     */
    private long enterTime;

    /**
     * Adapter event subscriptions; cleared rather than unsubscribed in onDestroyView, so this same
     * final container can take new subscriptions if the view is created again.
     */
    private final CompositeSubscription subs = new CompositeSubscription();

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @NonNull
    @Override
    public SignUp.Presenter createPresenter() {
        // Hands the injected instance to the base class instead of building a new presenter.
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sign_up;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held back until setForms has given the list its rows.
        postponeEnterTransition();
        enterTime = System.currentTimeMillis();
        presenter.logAccessTime(getActivity());
        // Setting the title and the drawer both need the host's action bar, so both are skipped
        // without one.
        final AuthenticationActivity activity = (AuthenticationActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(getString(R.string.sign_up));
            activity.enableOrDisableDrawerHack(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        formlyAdapter = new FormlyAdapter(recyclerView, getFragmentManager());

        // Button taps go to onAdapterButtonClicked, which reacts only to the sign_up key.
        subs.add(
            formlyAdapter.buttonClicks()
                .doOnNext(this::onAdapterButtonClicked)
                .subscribe()
        );
        subs.add(
            formlyAdapter.textChanges()
                .doOnNext(pair -> {
                    // Text goes into both models: the login model supplies credentials for the
                    // login that follows registration, the form model the registration fields.
                    presenter.updateLoginModel(pair);
                    presenter.updateFormlyModel(pair);
                })
                .subscribe()
        );

        subs.add(
            formlyAdapter.dropdownSelects()
                .doOnNext(pair -> {
                    // Dropdown choices feed only the registration fields, not the login
                    // credentials.
                    presenter.updateFormlyModel(pair);
                    Timber.d(pair.second);
                })
                .subscribe()
        );
        checkmark.setMaterialWidth(Util.dpToPx(2));
        recyclerView.setAdapter(formlyAdapter);
        // Forms are requested after the adapter is attached, so setForms has an adapter to fill.
        presenter.loadForms();
        analyticsPlatformAdapter.signUpWithEmailScreenDisplayed();
    }

    @Override
    public void setForms(@NonNull List<Formly> formlyList) {
        formlyAdapter.setFormlyList(formlyList);
        // Posting to the list defers the start until after the current message, once the new rows
        // have been handed to the adapter.
        recyclerView.post(this::startPostponedEnterTransition);
    }

    @Override
    protected void setBackgroundThemeColors() {
        signUpHeader.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());

        authenticationLoggedIn
            .setTextColor(confHelper.getBackgroundThemePrimaryTextColor());

        authenticationUserName
            .setTextColor(confHelper.getBackgroundThemePrimaryTextColor());

        rootScrollLayout
            .setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());

        checkmark.setCheckmarkColor(confHelper.getBackgroundThemeAccentColor());
    }

    @Override
    protected void setDataThemeColors() {
        //Not required.
    }

    @Override
    protected void setAccentThemeColors() {
        //Not required.
    }

    @Override
    public void setUnreadNotificationsCount(int unreadNotificationsCount) {
        //Not required.
    }

    private void onAdapterButtonClicked(@NonNull Formly formly) {
        if ("sign_up".equals(formly.getKey())) {
            hideKeyboard();
            // Validation is switched on before the check so invalid fields show their errors; an
            // invalid form stops here.
            formlyAdapter.enableValidation();
            if (formlyAdapter.isValid()) {
                if (!isOnline()) {
                    connectionErrorDialog();
                } else if (confHelper.isSecurityQuestionsEnabled()) {
                    navigateToSecurityQuestion();
                } else {
                    showLoadingTransition(getString(R.string.sign_up_creating_account));
                    presenter.signUp();
                }
            }
        }
    }

    private void navigateToSecurityQuestion() {
        final Intent intent = new Intent(getActivity(), SecurityQuestionActivity.class);
        // Tells the question screen it runs within sign-up; its answers come back under
        // SECURITY_QUESTIONS_DATA.
        intent.putExtra("SECURITY_QUESTIONS_SIGN_UP", true);
        intent.putExtra("title", getString(R.string.sign_up));

        startActivityForResult(intent, AppConstants.SECURITY_QUESTIONS_REQUEST_CODE);
    }

    @Override
    public void showDefaultErrorDialog() {
        new MaterialDialog.Builder(getActivity())
            .title(R.string.sign_up_popup_cant_register)
            .positiveText(android.R.string.ok)
            .content(R.string.sign_up_popup_register_default_error)
            .show();
    }

    /**
     * The loading layout is already shown by showLoadingTransition before signUp is called, so the
     * presenter's request for it does nothing here.
     */
    @Override
    public void showLoading() {
        // Blank
    }

    @Override
    public void hideLoading() {
        hideLoadingTransition();
    }

    @Override
    public void showErrorMessage(final int errorCode,
        @NonNull final String message) {
        // Restores the form, since a failed request leaves the loading layout up.
        hideLoading();

        // Code 10150030 reports a success, so it gets a success title and goes back on confirm
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
            .title(errorCode == 10150030 ? R.string.popup_success
                : R.string.sign_up_popup_cant_register)
            .positiveText(android.R.string.ok)
            .content(message)
            .cancelable(errorCode != 10150030)
            .onPositive((dialog1, which) -> {
                dialog1.dismiss();
                if (errorCode == 10150030) {
                    getActivity().onBackPressed();
                }
            })
            .build();
        dialog.show();
        // Elapsed time is measured and reported in milliseconds.
        analyticsPlatformAdapter.signUpEmailFailed(false,
            System.currentTimeMillis() - enterTime,
            errorCode, message);
    }

    @Override
    public void showAppUpdateDialog() {
        // Clears the loading layout before the base class shows its update dialog.
        hideLoading();
        super.showAppUpdateDialog();
    }

    @Override
    public void closeSession() {
        // Blank
    }

    @Override
    public void userSignedIn(User user) {
        if (isAdded()) {
            if (user != null) {
                // The spinner is hidden before the transition so only the name, label and
                // checkmark animate in.
                progressBar.setVisibility(View.INVISIBLE);
                final SuperAutoTransition transition = new SuperAutoTransition();
                transition.setDuration(300);
                // After the 300 ms transition the checkmark is ticked, and 500 ms later the
                // activity finishes with RESULT_OK; when it is the task root, the next screen is
                // opened first so finishing does not leave the task empty.
                transition.doOnEnd(() -> {
                    checkmark.setSelected(true);
                    checkmark.postDelayed(() -> {
                        // The delayed step may run after the user has left, so it checks the
                        // activity still exists and is not finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (getActivity().isTaskRoot()) {
                                startActivity(new Intent(getActivity(),
                                    UseTicketsActivity.class));
                            }
                            finishWithResult(Activity.RESULT_OK);
                        }
                    }, 500);
                });
                // Cleared first so a user with neither name nor email gets a blank label instead
                // of the loading message left there by showLoadingTransition.
                authenticationUserName.setText("");
                rootScrollLayout.clearAnimation();
                TransitionManager.beginDelayedTransition(rootScrollLayout, transition);
                // Full name wins over email; a user with no full name but an email sees the email.
                if (!TextUtils.isEmpty(user.getFullName())) {
                    authenticationUserName.setText(user.getFullName());
                } else if (!TextUtils.isEmpty(user.getEmail())) {
                    authenticationUserName.setText(user.getEmail());
                }
                authenticationLoggedIn.setVisibility(View.VISIBLE);
                authenticationUserName.setVisibility(View.VISIBLE);
                checkmark.setVisibility(View.VISIBLE);

                if (getView() != null) {
                    // Reads both labels as one phrase for screen readers.
                    getView().announceForAccessibility(
                        authenticationLoggedIn.getText() + " " + authenticationUserName
                            .getText());
                }

                analyticsPlatformAdapter.signUpEmailSuccess(true,
                    System.currentTimeMillis() - enterTime);
            } else {
                // A null user restores the form instead of showing the success state.
                hideLoading();
            }
        }
    }

    @Override
    public void showEmailConfirmationDialog() {
        // Marks the session for logout before a dialog that cannot be cancelled, so the user must
        // choose to log out or resend.
        TallatoSDK.setAwaitingLogout(getContext());
        new MaterialDialog.Builder(getActivity())
            .title(R.string.APP_NAME)
            .content(R.string.sign_up_email_verification_required)
            .positiveText(android.R.string.ok)
            .negativeText(R.string.resend_verification_email)
            .cancelable(false)
            .onPositive((dialog, which) -> {
                dialog.dismiss();
                logout();
            })
            .onNegative((dialog, which) -> {
                // Resend shows the loading layout; OK on the result dialog in
                // resendVerificationEmailResult then logs out whatever the result.
                showLoadingTransition(getString(R.string.msg_request_verification_email));
                presenter.resendVerificationEmail();
                dialog.dismiss();
            })
            .show();
    }

    private void logout() {
        // Logs out in the SDK first; the back-stack pop is skipped when the fragment is already
        // detached.
        TallatoSDK.logout(getContext());
        if (getActivity() != null && isAdded()) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void resendVerificationEmailResult(boolean sent) {
        String sentMessage = getString(R.string.msg_verification_email_sent);
        String pSentMessage = getString(R.string.msg_problem_sending_verification_email);
        String message = sent ? sentMessage : pSentMessage;

        new MaterialDialog.Builder(getActivity())
            .title(R.string.resend_verification_email)
            .positiveText(android.R.string.ok)
            .content(message)
            .onPositive((dialog, which) -> {
                // Sent or not, OK clears the loading layout and logs the unverified user out.
                hideLoadingTransition();
                logout();
            })
            .show();
    }

    public void showLoadingTransition(String message) {
        final SuperAutoTransition transition = new SuperAutoTransition();
        transition.setInterpolator(new LinearOutSlowInInterpolator());
        TransitionManager.beginDelayedTransition(rootScrollLayout, transition);
        // Hides the form and header and centers the message with the progress bar, animated as a
        // transition of the scroll layout.
        recyclerView.setVisibility(View.GONE);
        signUpHeader.setVisibility(View.GONE);
        listContainer.setGravity(Gravity.CENTER);
        authenticationUserName.setVisibility(View.VISIBLE);
        authenticationUserName.setText(message);
        progressBar.setVisibility(View.VISIBLE);
        showActionBar(false);

        // Announces the message after 300 ms, and only if the view still exists by then.
        new Handler().postDelayed(() -> {
            if (getView() != null) {
                getView().announceForAccessibility(message);
            }
        }, 300);
    }

    public void hideLoadingTransition() {
        rootScrollLayout.clearAnimation();
        // The form, header and action bar come back after 500 ms while the message and progress
        // bar are hidden.
        new Handler().postDelayed(() -> {
            recyclerView.setVisibility(View.VISIBLE);
            signUpHeader.setVisibility(View.VISIBLE);
            authenticationUserName.setVisibility(View.INVISIBLE);
            authenticationUserName.setText("");
            progressBar.setVisibility(View.INVISIBLE);
            showActionBar(true);
        }, 500);
    }

    private void showActionBar(boolean shouldShow) {
        // Does nothing without an activity or action bar; otherwise shows or hides the host's bar.
        if (getActivity() == null || ((AuthenticationActivity) getActivity()).getSupportActionBar()
            == null) {
            return;
        }
        if (shouldShow) {
            ((AuthenticationActivity) getActivity()).getSupportActionBar().show();
        } else {
            ((AuthenticationActivity) getActivity()).getSupportActionBar().hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subs.clear();
        // Brings the action bar back in case the view is destroyed while loading has it hidden.
        showActionBar(true);
        formlyAdapter.cleanUp();
    }

    @Override
    protected void onOnline() {
        // Blank
    }

    @Override
    protected void onOffline() {
        // Blank
    }

    @Override
    public void loginFailedAfterRegistration() {
        hideLoading();
        new MaterialDialog.Builder(getActivity())
            .title(R.string.sign_in_cant_login)
            .content(R.string.sign_up_registration_success_login_failed)
            .positiveText(android.R.string.ok)
            .dismissListener(dialogInterface -> {
                // Dismissing the dialog in any way returns to the previous screen, if the fragment
                // is still attached.
                if (getActivity() != null && isAdded()) {
                    getFragmentManager().popBackStack();
                }
            })
            .show();
    }

    private void finishWithResult(final int resultCode) {
        // Only called from the delayed success step, which has already checked that the activity
        // exists.
        getActivity().setResult(resultCode);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the security-question request is handled here; other results go no further than the
        // base class.
        if (requestCode == AppConstants.SECURITY_QUESTIONS_REQUEST_CODE) {
            handleSecurityResult(resultCode, data);
        }
    }

    public void handleSecurityResult(int resultCode, final Intent data) {
        // A result without extras is ignored, so no sign-up starts and no error shows.
        if (data != null && data.getExtras() != null) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the chosen answers are stored before signUp so they go into the
                // registration request.
                presenter.setSecurityQuestions(
                    data.getExtras().getParcelableArrayList("SECURITY_QUESTIONS_DATA"));
                showLoadingTransition(getString(R.string.sign_up_creating_account));
                presenter.signUp();
            } else {
                // Other result codes carry a BMError under the same key; a missing error shows
                // nothing.
                BMError bmError = data.getExtras().getParcelable("SECURITY_QUESTIONS_DATA");
                if (bmError != null) {
                    handleError(bmError);
                }
            }
        }
    }

}
