/*
 * Dagger factory for NotificationSettingsRemoteEntityStoreImpl, holding providers for the
 * Application and the REST API. Each get() builds a new store from the providers' current values.
 * The store's constructor is protected, so the public static proxy lets code outside this package
 * build one directly.
 */
package co.tallato.data.notification_settings.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsRemoteEntityStoreImpl_Factory implements Factory<NotificationSettingsRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  public NotificationSettingsRemoteEntityStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
  }

  @Override
  public NotificationSettingsRemoteEntityStoreImpl get() {
    // Both providers are queried on every call, so dependencies are resolved only when a store is
    // requested.
    return new NotificationSettingsRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get());
  }

  public static NotificationSettingsRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    return new NotificationSettingsRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider);
  }

  /** Proxies {@link NotificationSettingsRemoteEntityStoreImpl#NotificationSettingsRemoteEntityStoreImpl} */
  public static NotificationSettingsRemoteEntityStoreImpl newNotificationSettingsRemoteEntityStoreImpl(Application application,
      OvertureRestApi api) {
    return new NotificationSettingsRemoteEntityStoreImpl(application, api);
  }
}
