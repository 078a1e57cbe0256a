/*
 * Fills the injectable fields of a SignInSelectionFragment. injectMembers sets the base MVP
 * fragment's Rx helper and config through the base injector, then the presenter, the analytics
 * adapter and the fragment's own config field. The presenter it supplies is a SignIn.Presenter,
 * the same type the sign-in fragment receives. All values come from the providers at the moment of
 * injection.
 */
package co.tallato.authentication.sign_in_selection;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.sign_in.SignIn;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInSelectionFragment_MembersInjector implements MembersInjector<SignInSelectionFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<SignIn.Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public SignInSelectionFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<SignIn.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<SignInSelectionFragment> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<SignIn.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new SignInSelectionFragment_MembersInjector(
        rxUtilsProvider, confHelperProvider, presenterProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(SignInSelectionFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * The static setters write package-visible fields directly with no null check, so a single
   * dependency can be set without building the whole injector.
   */
  public static void injectPresenter(SignInSelectionFragment instance, SignIn.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsPlatformAdapter(SignInSelectionFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectConfHelper(SignInSelectionFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
