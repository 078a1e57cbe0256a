/*
 * Fills the four injectable fields of Settings.Presenter: the network client, the Rx helpers, the
 * configuration helper and the security-question checker. The providers are stored at
 * construction. On each call, injectMembers fetches one value from each provider and writes it
 * through the matching static setter, always in the order network, Rx, config, checker. The
 * setters assign package-visible fields directly, so those fields must stay non-private and in
 * this package.
 */
package co.tallato.settings;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Settings_Presenter_MembersInjector implements MembersInjector<Settings.Presenter> {
  private final  Provider<BMNetwork> bmNetworkProvider;

  private final  Provider<RxUtils> rxUtilsProvider;

  private final  Provider<ConfHelper> confHelperProvider;

  private final  Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider;

  public Settings_Presenter_MembersInjector(
       Provider<BMNetwork> bmNetworkProvider,
       Provider<RxUtils> rxUtilsProvider,
       Provider<ConfHelper> confHelperProvider,
       Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider) {
    this.bmNetworkProvider =bmNetworkProvider;
    this.rxUtilsProvider =rxUtilsProvider;
    this.confHelperProvider =confHelperProvider;
    this.userSecurityQuestionCheckerProvider =userSecurityQuestionCheckerProvider;
  }

  /**
   * Static factory with the same effect as the constructor. It lets a component hold the result as
   * a MembersInjector without naming this concrete class.
   */
  public static MembersInjector<Settings.Presenter> create(
       Provider<BMNetwork> bmNetworkProvider,
       Provider<RxUtils> rxUtilsProvider,
       Provider<ConfHelper> confHelperProvider,
       Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider) {
    return new Settings_Presenter_MembersInjector(bmNetworkProvider,rxUtilsProvider,confHelperProvider,userSecurityQuestionCheckerProvider);
  }

  @Override
  public void injectMembers(Settings.Presenter instance) {
    // Fields are set one after another with no rollback. If a provider throws, the fields set
    // before it stay assigned and the ones after it stay unset.
    injectBmNetwork(instance, bmNetworkProvider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectUserSecurityQuestionChecker(instance, userSecurityQuestionCheckerProvider.get());
  }

  public static void injectBmNetwork(Settings.Presenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }

  public static void injectRxUtils(Settings.Presenter instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  public static void injectConfHelper(Settings.Presenter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectUserSecurityQuestionChecker(Settings.Presenter instance,
       UserSecurityQuestionChecker userSecurityQuestionChecker) {
    instance.userSecurityQuestionChecker = userSecurityQuestionChecker;
  }
}
