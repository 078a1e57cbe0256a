/*
 * Binds each local entity store interface to its implementation class for Dagger, under the @Local
 * qualifier. Every provider method receives an implementation instance from Dagger and returns
 * that same object typed as its interface, so the interface binding adds no construction logic of
 * its own. Each method is @Singleton, so within a component every @Local request for a given
 * interface receives one shared object. Consumers must ask for the interface with @Local; an
 * unqualified request for the interface is not satisfied by these methods.
 */
package co.tallato.di.modules;

import co.tallato.data.annotation.Local;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl;
import co.tallato.data.filters.local.FiltersLocalEntityStore;
import co.tallato.data.filters.local.FiltersLocalEntityStoreImpl;
import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl;
import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl;
import co.tallato.data.passes.local.PassesLocalEntityStore;
import co.tallato.data.passes.local.PassesLocalEntityStoreImpl;
import co.tallato.data.payments.local.PaymentsLocalEntityStore;
import co.tallato.data.payments.local.PaymentsLocalEntityStoreImpl;
import co.tallato.data.private_key.local.PrivateKeyLocalEntityStore;
import co.tallato.data.private_key.local.PrivateKeyLocalEntityStoreImpl;
import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.local.ProductsLocalStoreImpl;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl;
import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStoreImpl;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Each provider method's name appears in a matching factory class and in its calls, for example
 * LocalEntityStoreModule_ManageLocalEntityStoreFactory calls manageLocalEntityStore, so renaming a
 * method breaks that factory.
 */
@dagger.Module
public class LocalEntityStoreModule {

    @Provides
    @Singleton
    @Local
    PaymentsLocalEntityStore paymentsLocalEntityStore(PaymentsLocalEntityStoreImpl paymentsLocalEntityStore) {
        return paymentsLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    PrivateKeyLocalEntityStore privateKeyLocalEntityStore(PrivateKeyLocalEntityStoreImpl privateKeyLocalEntityStore) {
        return privateKeyLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    ProductsLocalEntityStore productsLocalEntityStore(ProductsLocalStoreImpl productsLocalStore) {
        return productsLocalStore;
    }

    @Provides
    @Singleton
    @Local
    NewFiltersLocalEntityStore providersNewFiltersLocalEntityStore(
        NewFiltersLocalEntityStoreImpl newFiltersLocalEntityStore) {
        return newFiltersLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    AuthenticationLocalEntityStore providesAuthenticationLocalEntityStore(
        AuthenticationLocalEntityStoreImpl authenticationLocalEntityStore) {
        return authenticationLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    FareMediumLocalEntityStore providesFareMediumLocalEntityStore(
        FareMediumLocalEntityStoreImpl fareMediumLocalEntityStore) {
        return fareMediumLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    FiltersLocalEntityStore providesFiltersLocalEntityStore(
        FiltersLocalEntityStoreImpl filtersLocalEntityStore) {
        return filtersLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    GTFSLocalEntityStore providesGTFSLocalEntityStoreImpl(
        GTFSLocalEntityStoreImpl gtfsLocalEntityStoreImpl) {
        return gtfsLocalEntityStoreImpl;
    }

    /**
     * Backs LocalEntityStoreModule_ManageLocalEntityStoreFactory, which calls this method by name.
     */
    @Provides
    @Singleton
    @Local
    ManageLocalEntityStore manageLocalEntityStore(ManageLocalEntityStoreImpl manageLocalEntityStore) {
        return manageLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    NotificationLocalEntityStore providesNotificationLocalEntityStore(
        NotificationLocalEntityStoreImpl notificationLocalEntityStore) {
        return notificationLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    NotificationSettingsLocalEntityStore providesNotificationSettingsLocalEntityStore(
         NotificationSettingsLocalEntityStoreImpl notificationSettingsLocalEntityStore) {
        return notificationSettingsLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    OrderHistoryLocalEntityStore providesOrderHistoryLocalEntityStore(
        OrderHistoryLocalEntityStoreImpl orderHistoryLocalEntityStore) {
        return orderHistoryLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    PassesLocalEntityStore providesPassLocalEntityStore(
         PassesLocalEntityStoreImpl passesLocalEntityStore) {
        return passesLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    SecurityQuestionLocalEntityStore providesSecurityLocalEntityStore(
        SecurityQuestionLocalEntityStoreImpl securityQuestionLocalEntityStore) {
        return securityQuestionLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    SubscriptionsLocalEntityStore providesSubscriptionsLocalEntityStore(
         SubscriptionsLocalEntityStoreImpl subscriptionsLocalEntityStore) {
        return subscriptionsLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    UserPhotoLocalEntityStore providesUserPhotoLocalEntityStore(
         UserPhotoLocalEntityStoreImpl userPhotoLocalEntityStore) {
        return userPhotoLocalEntityStore;
    }

    @Provides
    @Singleton
    @Local
    VoucherRedeemLocalEntityStore providesVoucherRedeemLocalEntityStore(
         VoucherRedeemLocalEntityStoreImpl voucherRedeemLocalEntityStore) {
        return voucherRedeemLocalEntityStore;
    }
}
