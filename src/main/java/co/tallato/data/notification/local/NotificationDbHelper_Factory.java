/*
 * Factory for NotificationDbHelper. create wraps an Application provider, get() resolves it and
 * builds a new helper per call, and newNotificationDbHelper builds one straight from an
 * Application.
 */
package co.tallato.data.notification.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDbHelper_Factory implements Factory<NotificationDbHelper> {
  private final Provider<Application> applicationProvider;

  public NotificationDbHelper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationDbHelper get() {
    // The Application is fetched from the provider on each call, not kept by the factory.
    return new NotificationDbHelper(applicationProvider.get());
  }

  public static NotificationDbHelper_Factory create(Provider<Application> applicationProvider) {
    return new NotificationDbHelper_Factory(applicationProvider);
  }

  public static NotificationDbHelper newNotificationDbHelper(Application application) {
    return new NotificationDbHelper(application);
  }
}
