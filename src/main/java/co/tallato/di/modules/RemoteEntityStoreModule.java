/*
 * Binds each remote entity store interface to its concrete implementation under the Remote
 * qualifier. Every method receives the implementation already built by the injector and returns it
 * unchanged, so the stores are actually constructed through the implementations' own injectable
 * constructors. The Singleton scope makes the graph reuse one instance per qualified interface.
 * Consumers must request the interface with Remote to reach these bindings; an unqualified request
 * for the same interface does not match them.
 */
package co.tallato.di.modules;

import co.tallato.data.annotation.Remote;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl;
import co.tallato.data.filters.remote.FiltersRemoteEntityStore;
import co.tallato.data.filters.remote.FiltersRemoteEntityStoreImpl;
import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl;
import co.tallato.data.notification.remote.NotificationRemoteEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl;
import co.tallato.data.passes.remote.PassesRemoteEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStoreImpl;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl;
import co.tallato.data.private_key.remote.PrivateKeyRemoteEntityStore;
import co.tallato.data.private_key.remote.PrivateKeyRemoteEntityStoreImpl;
import co.tallato.data.product.remote.ProductsRemoteEntityStore;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Holds no state and takes no constructor arguments, so the injector can create it itself.
 */
@dagger.Module
public class RemoteEntityStoreModule {

  @Remote
  @Provides
  @Singleton
  ManageRemoteEntityStore manageRemoteEntityStore(ManageRemoteEntityStoreImpl store) {
    return store;
  }

  @Remote
  @Provides
  @Singleton
  PaymentsRemoteEntityStore paymentsRemoteEntityStore(PaymentsRemoteEntityStoreImpl store) {
    return store;
  }

  @Remote
  @Provides
  @Singleton
  PrivateKeyRemoteEntityStore privateKeyRemoteEntityStore(PrivateKeyRemoteEntityStoreImpl store) {
    return store;
  }

  @Remote
  @Provides
  @Singleton
  ProductsRemoteEntityStore productsRemoteEntityStore(ProductsRemoteStoreImpl store) {
    return store;
  }

  @Remote
  @Provides
  @Singleton
  AuthenticationRemoteEntityStore providesAuthenticationRemoteEntityStore(AuthenticationRemoteEntityStoreImpl impl) {
    return impl;
  }

  @Remote
  @Provides
  @Singleton
  FareMediumRemoteEntityStore providesFareMediumRemoteEntityStore(FareMediumRemoteEntityStoreImpl impl) {
    return impl;
  }

  @Remote
  @Provides
  @Singleton
  FiltersRemoteEntityStore providesFiltersRemoteEntityStore(FiltersRemoteEntityStoreImpl impl) {
    return impl;
  }

  @Remote
  @Provides
  @Singleton
  GTFSRemoteEntityStore providesGTFSRemoteEntityStore(GTFSRemoteEntityStoreImpl impl) {
    return impl;
  }

  @Remote
  @Provides
  @Singleton
  NewFiltersRemoteEntityStore providesNewFiltersRemoteEntityStore(NewFiltersRemoteEntityStoreImpl impl) {
    return impl;
  }

  @Remote
  @Provides
  @Singleton
  NotificationRemoteEntityStore providesNotificationRemoteEntityStore(NotificationRemoteEntityStoreImpl impl) {
    return impl;
  }

  @Remote
  @Provides
  @Singleton
  NotificationSettingsRemoteEntityStore providesNotificationSettingsRemoteEntityStore(NotificationSettingsRemoteEntityStoreImpl impl) {
    return impl;
  }

  @Remote
  @Provides
  @Singleton
  OrderHistoryRemoteEntityStore providesOrderHistoryRemoteEntityStore(OrderHistoryRemoteEntityStoreImpl impl) {
    return impl;
  }

  @Remote
  @Provides
  @Singleton
  PassesRemoteEntityStore providesPassesRemoteEntityStore(PassesRemoteEntityStoreImpl impl) {
    return impl;
  }

  @Remote
  @Provides
  @Singleton
  SecurityQuestionRemoteEntityStore providesSecurityRemoteEntityStore(SecurityQuestionRemoteEntityStoreImpl impl) {
    return impl;
  }

  @Remote
  @Provides
  @Singleton
  SubscriptionsRemoteEntityStore providesSubscriptionsRemoteEntityStore(SubscriptionsRemoteEntityStoreImpl impl) {
    return impl;
  }

  @Remote
  @Provides
  @Singleton
  UserPhotoRemoteEntityStore providesUserPhotoRemoteEntityStore(UserPhotoRemoteEntityStoreImpl impl) {
    return impl;
  }

  @Remote
  @Provides
  @Singleton
  VoucherRedeemRemoteEntityStore providesVoucherRedeemRemoteEntityStore(VoucherRedeemRemoteEntityStoreImpl impl) {
    return impl;
  }

}
