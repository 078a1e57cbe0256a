/*
 * Sets the injectable fields of a ForgotPasswordFragment from four Providers. injectMembers first
 * passes RxUtils and ConfHelper to the base fragment's injector, then writes the presenter and
 * analytics adapter fields, asking each provider once per call.
 * ForgotPasswordFragment.createPresenter returns the presenter field as it is, so that field must
 * be filled here before the presenter is requested.
 */
package co.tallato.authentication.forgot_password;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector
    implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<ForgotPassword.Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<ForgotPassword.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<ForgotPassword.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new ForgotPasswordFragment_MembersInjector(
        rxUtilsProvider,
        confHelperProvider,
        presenterProvider,
        analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // Inherited fields are written before the fragment's own fields.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the field cannot be made private without
   * breaking this method.
   */
  public static void injectPresenter(
      ForgotPasswordFragment instance, ForgotPassword.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write, but for the analytics adapter used when a reset succeeds or fails.
   */
  public static void injectAnalyticsPlatformAdapter(
      ForgotPasswordFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
