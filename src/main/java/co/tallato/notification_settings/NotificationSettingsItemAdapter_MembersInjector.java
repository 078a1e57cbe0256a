/*
 * Supplies the item adapter's ConfHelper field. injectMembers asks the provider for an instance
 * for each adapter passed in and writes it straight into the package-visible field. The item
 * adapter's constructor triggers this for every group that is bound.
 */
package co.tallato.notification_settings;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsItemAdapter_MembersInjector implements MembersInjector<NotificationSettingsItemAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public NotificationSettingsItemAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<NotificationSettingsItemAdapter> create(
      Provider<ConfHelper> confHelperProvider) {
    return new NotificationSettingsItemAdapter_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsItemAdapter instance) {
    // Each injection calls get() again; whether that returns the same ConfHelper depends on how
    // the provider is bound.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(NotificationSettingsItemAdapter instance,
      ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
