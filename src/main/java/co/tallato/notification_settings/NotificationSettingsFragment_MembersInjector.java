/*
 * Fills NotificationSettingsFragment's injected fields from three providers. It first sets the
 * base fragment's rxUtils and confHelper through BaseMvpFragment_MembersInjector, then this
 * class's own confHelper and presenter. The static inject methods each set one field and can be
 * called with values the caller already holds.
 */
package co.tallato.notification_settings;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<NotificationSetting.Presenter> presenterProvider;

  public NotificationSettingsFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<NotificationSetting.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<NotificationSetting.Presenter> presenterProvider) {
    return new NotificationSettingsFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // The base class fields are set before the subclass fields, following the class hierarchy.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // confHelperProvider is read twice, once for the base field and once for the subclass field.
    // Both fields get the same ConfHelper only if the provider returns the same instance on each
    // call.
    injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectConfHelper(NotificationSettingsFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectPresenter(NotificationSettingsFragment instance, NotificationSetting.Presenter presenter) {
    instance.presenter = presenter;
  }
}
