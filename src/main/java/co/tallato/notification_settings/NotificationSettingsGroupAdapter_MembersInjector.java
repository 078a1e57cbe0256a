/*
 * Supplies the group adapter's ConfHelper field. injectMembers asks the provider for an instance
 * each time an adapter is passed in and writes it straight into the package-visible field, which
 * the adapter's constructor triggers through the app component.
 */
package co.tallato.notification_settings;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsGroupAdapter_MembersInjector implements MembersInjector<NotificationSettingsGroupAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public NotificationSettingsGroupAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<NotificationSettingsGroupAdapter> create(
      Provider<ConfHelper> confHelperProvider) {
    return new NotificationSettingsGroupAdapter_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsGroupAdapter instance) {
    // Each injection calls get() again; whether that returns the same ConfHelper depends on how
    // the provider is bound.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(NotificationSettingsGroupAdapter instance,
      ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
