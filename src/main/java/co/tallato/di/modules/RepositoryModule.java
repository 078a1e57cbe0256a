/*
 * Binds each domain repository interface to its data-layer implementation for dependency
 * injection. Every @Provides method receives the implementation object and returns that same
 * object typed as the interface, with no other work. All of them carry @Singleton, so a component
 * of that scope keeps one instance per interface. The per-binding factory classes call these
 * methods by their exact names, so renaming a method breaks the matching factory.
 */
package co.tallato.di.modules;

import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.data.fare_medium.FareMediumRepositoryImpl;
import co.tallato.data.filters.FiltersRespositoryImpl;
import co.tallato.data.manage.ManageRepositoryImpl;
import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl;
import co.tallato.data.notification.NotificationRepositoryImpl;
import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl;
import co.tallato.data.passes.PassesRepositoryImpl;
import co.tallato.data.payments.PaymentsRepositoryImpl;
import co.tallato.data.private_key.PrivateKeyRepositoryImpl;
import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl;
import co.tallato.data.schedules.GTFSRepositoryImpl;
import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl;
import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl;
import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.domain.repository.FareMediumRepository;
import co.tallato.domain.repository.FiltersRepository;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.domain.repository.ManageRepository;
import co.tallato.domain.repository.NotificationRepository;
import co.tallato.domain.repository.NotificationSettingsRepository;
import co.tallato.domain.repository.OrderHistoryRepository;
import co.tallato.domain.repository.PassesRepository;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.domain.repository.PrivateKeyRepository;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.domain.repository.SecurityQuestionRepository;
import co.tallato.domain.repository.StoreFiltersRepository;
import co.tallato.domain.repository.SubscriptionsRepository;
import co.tallato.domain.repository.UserPhotoRepository;
import co.tallato.domain.repository.VoucherRedeemRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RepositoryModule {

  /**
   * The first three bindings use plain names without the provides prefix, and their factories
   * mirror that: RepositoryModule_ManageRepositoryFactory calls manageRepository, for example.
   */
  @Singleton
  @Provides
  ManageRepository manageRepository(ManageRepositoryImpl manageRepository) {
    return manageRepository;
  }

  @Singleton
  @Provides
  PaymentsRepository paymentsRepository(PaymentsRepositoryImpl paymentsRepository) {
    return paymentsRepository;
  }

  @Singleton
  @Provides
  ProductRepository productRepository(ProductRepositoryImpl productRepository) {
    return productRepository;
  }

  @Provides
  @Singleton
  SubscriptionsRepository provides(SubscriptionsRepositoryImpl subscriptionsRepository) {
    return subscriptionsRepository;
  }

  @Provides
  @Singleton
  AuthenticationRepository providesAuthenticationRepository(AuthenticationRepositoryImpl authRepository) {
    return authRepository;
  }

  @Provides
  @Singleton
  FareMediumRepository providesFareMediumRepository(FareMediumRepositoryImpl fareMediumRepository) {
    return fareMediumRepository;
  }

  @Provides
  @Singleton
  FiltersRepository providesFiltersRepository(FiltersRespositoryImpl filtersRepository) {
    return filtersRepository;
  }

  @Provides
  @Singleton
  GTFSRepository providesGTFSRepository(GTFSRepositoryImpl gtfsRepository) {
    return gtfsRepository;
  }

  @Provides
  @Singleton
  NotificationRepository providesNotificationRepository(NotificationRepositoryImpl notificationRepository) {
    return notificationRepository;
  }

  @Provides
  @Singleton
  NotificationSettingsRepository providesNotificationSettingsRepository(NotificationSettingsRepositoryImpl notificationSettingsRepository) {
    return notificationSettingsRepository;
  }

  @Provides
  @Singleton
  OrderHistoryRepository providesOrderHistoryRepository(OrderHistoryRepositoryImpl someRepository) {
    return someRepository;
  }

  @Provides
  @Singleton
  PassesRepository providesPassesRepository(PassesRepositoryImpl someRepository) {
    return someRepository;
  }

  @Provides
  @Singleton
  PrivateKeyRepository providesPrivateKeyRepository(PrivateKeyRepositoryImpl someRepository) {
    return someRepository;
  }

  @Provides
  @Singleton
  SecurityQuestionRepository providesSecurityQuestions(SecurityQuestionRepositoryImpl someRepository) {
    return someRepository;
  }

  @Provides
  @Singleton
  StoreFiltersRepository providesStoreFiltersRepository(NewFiltersRepositoryImpl someRepository){
    return someRepository;
  }

  @Provides
  @Singleton
  UserPhotoRepository providesUserPhotoRepository(UserPhotoRepositoryImpl someRepository) {
    return someRepository;
  }

  @Provides
  @Singleton
  VoucherRedeemRepository providesVoucherRedeemRepository(VoucherRedeemRepositoryImpl someRepository) {
    // Each binding returns its argument unchanged, so code that asks for the interface gets the
    // same object the graph built for the implementation type.
    return someRepository;
  }
}
