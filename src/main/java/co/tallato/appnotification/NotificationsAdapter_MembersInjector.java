/*
 * Dagger members injector for NotificationsAdapter. injectMembers takes a ConfHelper from the
 * provider and writes it into the adapter's package-visible confHelper field. The provider is read
 * on every injection, so each adapter gets whatever instance the binding supplies at that moment.
 */
package co.tallato.appnotification;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsAdapter_MembersInjector implements MembersInjector<NotificationsAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public NotificationsAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<NotificationsAdapter> create(Provider<ConfHelper> confHelperProvider) {
    return new NotificationsAdapter_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(NotificationsAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(NotificationsAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
