/*
 * Voucher-code screen. It renders configured form fields in a list, forwards text edits and button
 * clicks to VoucherCode.Presenter, and on success plays a two-step animation before opening
 * UseTicketsActivity with its parent stack. The enter transition is postponed in onCreate and
 * released only after setForms has filled the list. showLoading and hideLoading toggle the loading
 * state of the form item keyed "voucher_code", the same key onButtonClicked acts on. The error
 * callbacks clear that state before showing a dialog.
 */
package co.tallato.authentication.voucher_code;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.TaskStackBuilder;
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
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.transition.SuperAutoTransition;
import co.tallato.widgets.util.Util;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class VoucherCodeFragment extends BaseMvpFragment<VoucherCode.View, VoucherCode.Presenter>
  implements VoucherCode.View {
  public static final String EXTRA_TAG = "VOUCHER_CODE";

  @BindView(R.id.voucher_code_list)
  LinearRecyclerView voucherCodeList;

  @BindView(R.id.root_layout)
  NestedScrollView rootScrollLayout;

  @BindView(R.id.list_container)
  LinearLayout listContainer;

  @BindView(R.id.authentication_voucher_code)
  TextView authenticationVoucherCode;

  @BindView(R.id.voucher_code_success)
  TextView voucherCodeSuccess;

  @BindView(co.tallato.flamingo.R.id.checkmark)
  CheckMarkView checkmark;

  private FormlyAdapter formlyAdapter;
  /**
   * Holds the adapter's click and text-change subscriptions made in onViewCreated.
   */
  private final CompositeSubscription subs = new CompositeSubscription();

  @Inject VoucherCode.Presenter presenter;

  @Inject AnalyticsPlatformAdapter analyticsPlatformAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with startPostponedEnterTransition in setForms, so the screen does not animate in
    // before its form rows exist.
    postponeEnterTransition();
    AuthenticationActivity activity = (AuthenticationActivity) getActivity();
    if (activity != null && activity.getSupportActionBar() != null) {
      activity.getSupportActionBar().hide();
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    voucherCodeList.setLayoutManager(new LinearLayoutManager(getContext()));
    formlyAdapter = new FormlyAdapter(voucherCodeList, getFragmentManager());
    subs.add(formlyAdapter.buttonClicks().subscribe(this::onButtonClicked));
    // Every text change goes to presenter.updateFormlyModel as it happens, so the presenter is
    // already current when the button is pressed.
    subs.add(formlyAdapter.textChanges().subscribe(pair -> presenter.updateFormlyModel(pair)));
    checkmark.setMaterialWidth(Util.dpToPx(2.0));
    voucherCodeList.setAdapter(formlyAdapter);
    // Called last so that formlyAdapter exists before the presenter can call setForms.
    presenter.loadForms();
  }

  private void onButtonClicked(Formly formly) {
    hideKeyboard();
    // Only the "voucher_code" button is handled, and clicks on any other key do nothing.
    // Validation is enabled before isValid is checked. An invalid form never reaches the
    // presenter, and an offline one gets the connection dialog instead.
    switch (formly.getKey()) {
      case "voucher_code":
        formlyAdapter.enableValidation();
        if (formlyAdapter.isValid()) {
          if (isOnline()) {
            presenter.submitVoucherCode();
          } else {
            connectionErrorDialog();
          }
        }
        break;
    }
  }

  @Override
  public void setForms(@NonNull List<Formly> formlies) {
    analyticsPlatformAdapter.voucherEntryScreenDisplayed();
    formlyAdapter.setFormlyList(formlies);
    // Posting to the list delays the transition until the list has had a chance to lay out the new
    // rows.
    voucherCodeList.post(this::startPostponedEnterTransition);
  }

  @Override
  public void showDefaultErrorDialog() {
    // Clears the button's loading state before the generic failure dialog, so the form can be
    // submitted again.
    hideLoading();
    new MaterialDialog.Builder(getActivity())
      .title(R.string.voucher_popup_could_not_submit)
      .positiveText(android.R.string.ok)
      .content(R.string.voucher_code_popup_could_not_submit)
      .show();
  }

  @Override
  public void showAppUpdateDialog() {
    hideLoading();
    super.showAppUpdateDialog();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the presenter's subs, cancelling a forms load that is still in flight.
    presenter.destroy();
  }

  @Override
  public void submitVoucherCodeSuccessFull() {
    analyticsPlatformAdapter.submitVoucherCodeSuccess();
    hideLoading();

    // Hide the form first, then reveal the success message and checkmark
    SuperAutoTransition transition = new SuperAutoTransition();

    // The collapse takes 300 ms, the reveal another 300 ms, and navigation waits a further 400 ms
    // after the checkmark is selected. UseTicketsActivity therefore opens about 1000 ms after
    // success.
    transition.setDuration(300);
    transition.setInterpolator(new LinearOutSlowInInterpolator());

    // Runs when the collapse finishes and chains the reveal, so the two steps never overlap.
    transition.doOnEnd(() -> {
      SuperAutoTransition superAutoTransition = new SuperAutoTransition();
      superAutoTransition.setDuration(300);
      superAutoTransition.doOnEnd(() -> {
        checkmark.setSelected(true);
        checkmark.postDelayed(() -> {
          // The delayed runnable can fire after the fragment is detached or while its activity is
          // finishing. Starting activities at that point would use a null or closing context.
          if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            createBackStack(new Intent(getContext(), UseTicketsActivity.class));
          }
        }, 400);
      });
      // beginDelayedTransition must come before the visibility changes below so they are captured
      // and animated.
      TransitionManager.beginDelayedTransition(rootScrollLayout, superAutoTransition);
      if (getView() != null) {
        // Announces the success text for screen readers, because the change is otherwise only
        // visual.
        getView().announceForAccessibility(voucherCodeSuccess.getText());
      }
      voucherCodeSuccess.setVisibility(View.VISIBLE);
      checkmark.setVisibility(View.VISIBLE);
    });

    // Started before the list and heading are hidden, so those changes and the re-centering of
    // listContainer animate as one step.
    TransitionManager.beginDelayedTransition(rootScrollLayout, transition);
    voucherCodeList.setVisibility(View.GONE);
    authenticationVoucherCode.setVisibility(View.GONE);
    listContainer.setGravity(Gravity.CENTER);
  }

  private void createBackStack(Intent intent) {
    // addNextIntentWithParentStack also adds the parent activities declared for
    // UseTicketsActivity. startActivities launches them as a new task that replaces the current
    // one, so Back goes up that hierarchy and not to this screen.
    TaskStackBuilder supportTaskStackBuilder =
      TaskStackBuilder.create(getActivity());
    supportTaskStackBuilder.addNextIntentWithParentStack(intent);
    supportTaskStackBuilder.startActivities();
  }

  @Override
  public void showLoading() {
    hideKeyboard();
    // The key must match the "voucher_code" form item used in onButtonClicked, or the loading
    // state lands on no row.
    formlyAdapter.setLoading("voucher_code", true);
  }

  @Override
  public void hideLoading() {
    hideKeyboard();
    formlyAdapter.setLoading("voucher_code", false);
  }

  @Override
  public void showErrorMessage(int statusCode, @NonNull String errorMessage) {
    // Reports the failure's status code and message to analytics, then shows the same message in
    // the dialog.
    analyticsPlatformAdapter.submitVoucherCodeFailed(statusCode, errorMessage);
    hideLoading();
    new MaterialDialog.Builder(getActivity())
      .title(R.string.voucher_code_popup_cant_submit)
      .positiveText(android.R.string.ok)
      .content(errorMessage)
      .show();
  }

  @Override
  protected void setDataThemeColors() {

  }

  @Override
  protected void setBackgroundThemeColors() {

  }

  @Override
  protected void onOffline() {

  }

  @Override
  public void closeSession() {
    getActivity().onBackPressed();
  }

  @Override
  protected void onInject() {
    // Sets presenter and analyticsPlatformAdapter along with the inherited helpers.
    // createPresenter depends on this having run.
    CustomerMobileApp.Companion.getComponent().inject(VoucherCodeFragment.this);
  }

  @Override
  protected void onOnline() {

  }

  @Override
  protected void setAccentThemeColors() {
    // All four colours come from the background theme in confHelper.
    rootScrollLayout.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
    voucherCodeSuccess.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    authenticationVoucherCode.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    checkmark.setCheckmarkColor(confHelper.getBackgroundThemeAccentColor());
  }

  @NonNull
  @Override
  public VoucherCode.Presenter createPresenter() {
    // Returns the injected instance instead of building one, so it is null if onInject has not run
    // yet.
    return presenter;
  }

  public static VoucherCodeFragment newInstance() {
    return new VoucherCodeFragment();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_voucher_code;
  }

}
