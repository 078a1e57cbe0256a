/*
 * Hosts the change-password form. It builds a FormlyAdapter over the list, forwards text edits to
 * the presenter's form model, and sends button clicks to onButtonClicked. The enter transition is
 * postponed in onCreate and resumed only after setForms fills the list. A successful change runs
 * two chained transitions: the first hides the form, the second reveals the success text and
 * checkmark. The activity finishes shortly after the checkmark is selected. Each error path clears
 * the loading state on the "change_password" button, and showErrorMessage also shows a dialog with
 * the server message.
 */
package co.tallato.authentication.change_password;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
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

public class ChangePasswordFragment extends BaseMvpFragment<ChangePassword.View, ChangePassword.Presenter>
    implements ChangePassword.View {
  public static final String EXTRA_TAG = "CHANGE_PASSWORD";

  @BindView(R.id.change_password_list)
  LinearRecyclerView changePasswordList;
  @BindView(R.id.root_layout)
  NestedScrollView rootScrollLayout;
  @BindView(R.id.list_container)
  LinearLayout listContainer;
  @BindView(R.id.authentication_change_password)
  TextView authenticationChangePassword;
  @BindView(R.id.change_password_success)
  TextView changePasswordSuccess;
  @BindView(co.tallato.flamingo.R.id.checkmark)
  CheckMarkView checkmark;
  @Inject
  ChangePassword.Presenter presenter;

  private FormlyAdapter formlyAdapter;
  /**
   * Holds the adapter's click and text-change subscriptions. It is separate from the presenter's
   * own subs.
   */
  private final CompositeSubscription subs = new CompositeSubscription();

  public static ChangePasswordFragment newInstance() {
    return new ChangePasswordFragment();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_change_password;
  }

  @Override
  protected void onInject() {
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The transition is resumed in setForms. If the presenter filters out an empty form list,
    // setForms is never called and the transition stays postponed.
    postponeEnterTransition();
    // The cast assumes the host is an AuthenticationActivity; any other host throws
    // ClassCastException here.
    AuthenticationActivity act = (AuthenticationActivity) getActivity();
    if (act != null && act.getSupportActionBar() != null) {
      act.getSupportActionBar().hide();
    }
  }

  @Override
  public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    changePasswordList.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter must exist before loadForms runs, because setForms writes straight into
    // formlyAdapter.
    formlyAdapter = new FormlyAdapter(changePasswordList, getFragmentManager());
    subs.add(formlyAdapter.buttonClicks().subscribe(this::onButtonClicked));
    subs.add(formlyAdapter.textChanges().subscribe(formlyPair -> presenter.updateFormlyModel(formlyPair)));
    checkmark.setMaterialWidth(Util.dpToPx(2.0));
    changePasswordList.setAdapter(formlyAdapter);
    presenter.loadForms();
  }

  private void onButtonClicked(Formly formly) {
    hideKeyboard();
    // Only the button whose Formly key is "change_password" does anything. Any other key falls
    // through to the empty default.
    switch (formly.getKey()) {
      case "change_password":
        // Validation is enabled before the check, and an invalid form simply stops here without a
        // request.
        formlyAdapter.enableValidation();
        if (formlyAdapter.isValid()) {
          if (isOnline()) {
            presenter.changePassword();
          } else {
            // When offline, a dialog is shown instead of calling the presenter, so no loading
            // state is set.
            new MaterialDialog.Builder(getActivity())
                .title(R.string.change_password_popup_conErrorTitle)
                .content(R.string.change_password_Popup_con_error_body)
                .positiveText(R.string.popup_dismiss)
                .show();
          }
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void setForms(@NonNull List<Formly> formlyList) {
    formlyAdapter.setFormlyList(formlyList);
    // Posting defers the start until the list has had a layout pass with its new items.
    changePasswordList.post(this::startPostponedEnterTransition);
  }

  @Override
  public void showDefaultErrorDialog() {
    // No dialog is shown here; only the button's loading state is cleared.
    hideLoading();
  }

  @Override
  public void showLoading() {
    // This key must match the one tested in onButtonClicked, or the spinner lands on a different
    // field.
    formlyAdapter.setLoading("change_password", true);
  }

  @Override
  public void hideLoading() {
    hideKeyboard();
    formlyAdapter.setLoading("change_password", false);
  }

  @Override
  public void showErrorMessage(int errorCode, @NonNull String message) {
    hideLoading();
    new MaterialDialog.Builder(getActivity())
        .title(R.string.change_password_failed)
        .positiveText(android.R.string.ok)
        .content(message)
        .show();
  }

  @Override
  public void showAppUpdateDialog() {
    hideLoading();
    super.showAppUpdateDialog();
  }

  @Override
  public void closeSession() {
    getActivity().onBackPressed();
  }

  @Override
  protected void onOnline() {
  }

  @Override
  protected void onOffline() {
  }

  @Override
  protected void setAccentThemeColors() {
    // confHelper is the base-class field filled by
    // BaseMvpFragment_MembersInjector.injectConfHelper.
    rootScrollLayout.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
    checkmark.setCheckmarkColor(confHelper.getBackgroundThemeAccentColor());
  }

  @Override
  protected void setBackgroundThemeColors() {
    authenticationChangePassword.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    changePasswordSuccess.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
  }

  @Override
  protected void setDataThemeColors() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This clears the presenter's load subscriptions. A change-password request already in flight
    // is not among them.
    presenter.destroy();
  }

  @Override
  public ChangePassword.Presenter createPresenter() {
    return presenter;
  }

  @Override
  public void changePasswordSuccessful() {
    hideLoading();

    //Performs animations for password change successful
    SuperAutoTransition autoTransition = new SuperAutoTransition();
    // The first stage takes 300 ms and the second takes 300 ms, followed by a 400 ms delay. The
    // activity therefore finishes about 1000 ms after success is reported.
    autoTransition.setDuration(300L);
    autoTransition.setInterpolator(new LinearOutSlowInInterpolator());
    autoTransition.doOnEnd(() -> {
      SuperAutoTransition transition = new SuperAutoTransition();
      transition.setDuration(300L);
      transition.doOnEnd(() -> {
        checkmark.setSelected(true);
        checkmark.postDelayed(() -> {
          // During the delay the fragment may have detached or the activity may already be
          // closing, so both cases are skipped.
          if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
          }
        }, 400L);
      });
      // beginDelayedTransition must come before the visibility changes below, so they are captured
      // and animated.
      TransitionManager.beginDelayedTransition(rootScrollLayout, transition);
      if (getView() != null) getView().announceForAccessibility(changePasswordSuccess.getText());
      changePasswordSuccess.setVisibility(android.view.View.VISIBLE);
      checkmark.setVisibility(android.view.View.VISIBLE);
    });
    // This captures the current layout first. Hiding the list and title and recentring the
    // container then animate as one step, and its end triggers the second stage.
    TransitionManager.beginDelayedTransition(rootScrollLayout, autoTransition);
    changePasswordList.setVisibility(android.view.View.GONE);
    authenticationChangePassword.setVisibility(android.view.View.GONE);
    listContainer.setGravity(Gravity.CENTER);
  }
}
