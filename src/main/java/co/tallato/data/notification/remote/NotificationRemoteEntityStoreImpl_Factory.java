/*
 * Dagger factory for NotificationRemoteEntityStoreImpl, holding providers for the Application and
 * the REST API. Each get() asks both providers for values and builds a new store. The store's
 * constructor is package-private, so the public static proxy gives code outside this package a way
 * to construct one directly.
 */
package co.tallato.data.notification.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRemoteEntityStoreImpl_Factory implements Factory<NotificationRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  public NotificationRemoteEntityStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
  }

  @Override
  public NotificationRemoteEntityStoreImpl get() {
    // A new store is built on every call; any sharing of one instance depends on the component
    // that wraps this factory.
    return new NotificationRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get());
  }

  public static NotificationRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    return new NotificationRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider);
  }

  /** Proxies {@link NotificationRemoteEntityStoreImpl#NotificationRemoteEntityStoreImpl} */
  public static NotificationRemoteEntityStoreImpl newNotificationRemoteEntityStoreImpl(Application application,
      OvertureRestApi overtureRestApi) {
    return new NotificationRemoteEntityStoreImpl(application, overtureRestApi);
  }
}
