/*
 * Forgot-password screen: it shows a form list driven by a FormlyAdapter and sends each text
 * change to the presenter. When the reset_password button is pressed, it validates the form,
 * checks connectivity and asks the presenter to reset the password. The presenter reports back
 * through the View methods. setForms fills the list and starts the postponed enter transition, and
 * showLoading and hideLoading toggle the button's loading state. Success runs a chained animation
 * that ends with an OK button that goes back.
 */
package co.tallato.authentication.forgot_password;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.transition.SuperAutoTransition;
import co.tallato.widgets.util.Util;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class ForgotPasswordFragment extends BaseMvpFragment<ForgotPassword.View, ForgotPassword.Presenter> implements ForgotPassword.View {

    @Inject
    ForgotPassword.Presenter presenter;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    private FormlyAdapter formlyAdapter;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @BindView(R.id.forgot_password_list)
    LinearRecyclerView forgotPasswordList;

    @BindView(R.id.root_layout)
    NestedScrollView rootScrollLayout;

    @BindView(R.id.list_container)
    LinearLayout listContainer;

    @BindView(R.id.authentication_forgot_password)
    TextView authenticationForgotPassword;

    @BindView(R.id.forgot_password_success)
    TextView forgotPasswordSuccess;

    @BindView(co.tallato.flamingo.R.id.checkmark)
    CheckMarkView checkmark;

    @BindView(R.id.button_ok)
    Button okButton;

    /**
     * Holds the adapter's click and text subscriptions made in onViewCreated.
     */
    private final CompositeSubscription subs = new CompositeSubscription();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition waits until setForms has filled the list; setForms then resumes it
        // through startPostponedEnterTransition.
        postponeEnterTransition();
        // Assumes the host is an AuthenticationActivity; under any other activity the cast throws
        // ClassCastException.
        if (getActivity() != null && ((AuthenticationActivity) getActivity()).getSupportActionBar() != null) {
            ((AuthenticationActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.forgot_password_titile));
            ((AuthenticationActivity)getActivity()).enableOrDisableDrawerHack(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        forgotPasswordList.setLayoutManager(new LinearLayoutManager(getContext()));
        formlyAdapter = new FormlyAdapter(forgotPasswordList, getFragmentManager());
        // The adapter and its listeners are in place before loadForms, because the presenter may
        // call setForms as soon as the forms are loaded.
        subs.add(formlyAdapter.buttonClicks()
                .subscribe(this::onButtonClicked));
        subs.add(formlyAdapter.textChanges()
                .subscribe(formly -> presenter.updateFormlyModel(formly)));
        checkmark.setMaterialWidth(Util.dpToPx(2.0));
        forgotPasswordList.setAdapter(formlyAdapter);
        presenter.loadForms();
    }

    private void onButtonClicked(@NonNull Formly formly) {
        // Only the reset_password key is handled; a click on a button with any other key does
        // nothing.
        switch (formly.getKey()) {
            case "reset_password":
                hideKeyboard();
                // Validation is turned on before isValid so that invalid fields show their errors.
                // If any field is invalid, nothing is sent and no dialog appears.
                formlyAdapter.enableValidation();
                if (formlyAdapter.isValid()) {
                    if (isOnline()) {
                        presenter.resetPassword();
                    } else {
                        connectionErrorDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void setForms(@NonNull List<Formly> formlyList) {
        formlyAdapter.setFormlyList(formlyList);
        // Posted so the transition starts after the list has been laid out with the new forms.
        forgotPasswordList.post(this::startPostponedEnterTransition);
    }

    @Override
    public void showDefaultErrorDialog() {
        // Clears the button's loading state before the generic dialog, as every error path here
        // does.
        hideLoading();
        new MaterialDialog.Builder(getActivity())
                .title(R.string.change_password_popup_could_not_reset_password)
                .positiveText(android.R.string.ok)
                .content(R.string.change_password_popup_could_not_reset)
                .show();
    }

    @Override
    public void showAppUpdateDialog() {
        hideLoading();
        super.showAppUpdateDialog();
    }

    @Override
    public void resetPasswordSuccessFull() {
        analyticsPlatformAdapter.forgotPasswordSuccess();
        hideLoading();

        // Two 300 ms transitions run one after the other. This first one hides the list and the
        // title and centres the container. When it ends, the second one shows the success text and
        // the checkmark, and the checkmark is then selected. 400 ms later the OK button fades in,
        // about one second after success.
        final SuperAutoTransition autoTransition = new SuperAutoTransition();
        autoTransition.setDuration(300);
        autoTransition.setInterpolator(new LinearOutSlowInInterpolator());
        autoTransition.doOnEnd(() -> {
            final SuperAutoTransition transition = new SuperAutoTransition();
            transition.setDuration(300);
            transition.doOnEnd(() -> {
                checkmark.setSelected(true);
                checkmark.postDelayed(() -> {
                    // The delayed callback can run after the fragment is removed, so the button is
                    // only touched while the fragment is still added.
                    if (isAdded()) {
                        okButton.setVisibility(View.VISIBLE);
                        okButton.animate().alpha(1).setDuration(300);
                        okButton.setOnClickListener(view -> {
                            // Back is only pressed while the activity exists and is not finishing.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getActivity().onBackPressed();
                            }
                        });
                    }
                }, 400);
            });
            TransitionManager.beginDelayedTransition(rootScrollLayout, transition);
            if (getView() != null) {
                // Announces the success text for screen readers as it becomes visible.
                getView().announceForAccessibility(forgotPasswordSuccess.getText());
            }
            forgotPasswordSuccess.setVisibility(View.VISIBLE);
            checkmark.setVisibility(View.VISIBLE);
        });
        TransitionManager.beginDelayedTransition(rootScrollLayout, autoTransition);
        forgotPasswordList.setVisibility(View.GONE);
        authenticationForgotPassword.setVisibility(View.GONE);
        listContainer.setGravity(Gravity.CENTER);
    }

    @Override
    public void closeSession() {

    }

    @Override
    public void showLoading() {
        hideKeyboard();
        // This key must match the button key handled in onButtonClicked, so the loading state
        // appears on that button.
        formlyAdapter.setLoading("reset_password", true);
    }

    @Override
    public void hideLoading() {
        hideKeyboard();
        formlyAdapter.setLoading("reset_password", false);
    }

    /**
     * Function of showing error message
     *
     * @param errorCode    error code
     * @param errorMessage error message
     */
    @Override
    public void showErrorMessage(int errorCode, @NonNull String errorMessage) {
        // The failure is sent to analytics first. Then the loading state is reset and the server's
        // message is shown under the can't-login title.
        analyticsPlatformAdapter.forgotPasswordFailed(errorCode, errorMessage);
        hideLoading();
        new MaterialDialog.Builder(getActivity())
                .title(R.string.sign_in_cant_login)
                .positiveText(android.R.string.ok)
                .content(errorMessage)
                .show();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected void onOnline() {

    }

    @Override
    protected void onOffline() {

    }

    @Override
    protected void setDataThemeColors() {

    }

    @Override
    protected void setBackgroundThemeColors() {

    }

    @Override
    protected void setAccentThemeColors() {
        // Only the accent hook applies colours, and it uses the background-theme values from
        // confHelper.
        rootScrollLayout.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        forgotPasswordSuccess.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        authenticationForgotPassword.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        checkmark.setCheckmarkColor(confHelper.getBackgroundThemeAccentColor());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's subscriptions, including a form load that is still running.
        presenter.destroy();
    }

    @Override
    public ForgotPassword.Presenter createPresenter() {
        // Returns the injected field instead of building a presenter, so injection must have run
        // before this is called; otherwise it returns null.
        return presenter;
    }
}
