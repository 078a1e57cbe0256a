/*
 * Factory for NotificationLocalEntityStoreImpl from providers of the Application and the
 * NotificationDbHelper. create stores both providers, and get() resolves them and builds a new
 * store per call. newNotificationLocalEntityStoreImpl builds one directly from ready instances.
 */
package co.tallato.data.notification.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationLocalEntityStoreImpl_Factory
    implements Factory<NotificationLocalEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationDbHelper> dbHelperProvider;

  public NotificationLocalEntityStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<NotificationDbHelper> dbHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public NotificationLocalEntityStoreImpl get() {
    // Arguments go to the package-private constructor in this order. The store opens its database
    // through this helper, so the helper provider decides whether stores share one helper.
    return new NotificationLocalEntityStoreImpl(
        applicationProvider.get(), dbHelperProvider.get());
  }

  public static NotificationLocalEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<NotificationDbHelper> dbHelperProvider) {
    return new NotificationLocalEntityStoreImpl_Factory(applicationProvider, dbHelperProvider);
  }

  public static NotificationLocalEntityStoreImpl newNotificationLocalEntityStoreImpl(
      Application application,
      NotificationDbHelper dbHelper) {
    return new NotificationLocalEntityStoreImpl(application, dbHelper);
  }
}
