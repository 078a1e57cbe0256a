package co.tallato.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import co.tallato.authentication.delete_account.TransferFundAdapter;
import co.tallato.autoload.Autoload;
import co.tallato.autoload.Autoload_Presenter_Factory;
import co.tallato.card_history.CardHistory;
import co.tallato.card_history.CardHistory_Presenter_Factory;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.AppModule_ProvidesPostExecutionSchedulerFactory;
import co.tallato.di.modules.AppModule_ProvidesThreadSchedulerFactory;
import co.tallato.domain.interactor.authentication.DeleteAccountUseCase;
import co.tallato.domain.interactor.authentication.TransferWalletFundsUseCase;
import co.tallato.domain.interactor.autoload.DeleteAutoloadUseCase;
import co.tallato.domain.interactor.autoload.GetAutoloadUseCase;
import co.tallato.domain.interactor.autoload.SaveAutoloadUseCase;
import co.tallato.domain.interactor.autoload.UpdateAutoloadUseCase;
import co.tallato.domain.interactor.fare_capping.GetFareCappings;
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase;
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase_Factory;
import co.tallato.domain.interactor.manage.GetFareMediaCategoriesUseCase;
import co.tallato.domain.interactor.manage.GetFareMediaCategoriesUseCase_Factory;
import co.tallato.domain.interactor.manage.GetTransactionsUseCase;
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase;
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase_Factory;
import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCase;
import co.tallato.domain.interactor.notification_settings.GetNotificationSettings;
import co.tallato.domain.interactor.notification_settings.GetNotificationSettings_Factory;
import co.tallato.domain.interactor.notification_settings.UpdateNotificationSettings;
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCase;
import co.tallato.domain.interactor.payments.CreateWalletUseCase;
import co.tallato.domain.interactor.payments.DeleteAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.GetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.SetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.UpdateAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase;
import co.tallato.domain.interactor.schedules.GetAgenciesUseCase;
import co.tallato.domain.interactor.schedules.GetDestinationStops;
import co.tallato.domain.interactor.schedules.GetOriginStops;
import co.tallato.domain.interactor.schedules.GetSchedules;
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UpdateSecurityQuestionUseCase;
import co.tallato.domain.interactor.subscriptions.CancelSubscriptionsUseCase;
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCase;
import co.tallato.domain.interactor.voucher_redeem.RedeemVoucherUseCase;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.domain.repository.ManageRepository;
import co.tallato.domain.repository.NotificationSettingsRepository;
import co.tallato.domain.repository.OrderHistoryRepository;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.domain.repository.SecurityQuestionRepository;
import co.tallato.domain.repository.StoreFiltersRepository;
import co.tallato.domain.repository.SubscriptionsRepository;
import co.tallato.domain.repository.VoucherRedeemRepository;
import co.tallato.fare_capping.FareCapping;
import co.tallato.fare_capping.FareCapping_Presenter_Factory;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.manage.CreateVirtualCard;
import co.tallato.manage.CreateVirtualCard_Presenter_Factory;
import co.tallato.manage.LinkExistingCards;
import co.tallato.manage.LinkExistingCards_Presenter_Factory;
import co.tallato.manage.ManageCards;
import co.tallato.manage.ManageCards_Presenter_Factory;
import co.tallato.notification_settings.NotificationSetting;
import co.tallato.schedules.SchedulesViewPresenter;
import co.tallato.schedules.SchedulesViewPresenter_Presenter_Factory;
import co.tallato.sdk.network_impl.BMNetwork;

import javax.inject.Provider;

/**
 * Wires repositories, schedulers and the Application into use cases and presenters. Every private
 * getter below builds a new object on each call, so no use case or presenter is shared between
 * callers unless the injected provider itself hands back a shared repository.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by every use-case getter to obtain both schedulers, so it has to be assigned before any
   * getter runs, otherwise the scheduler calls receive null.
   */
  private AppModule appModule;

  private Provider<Application> providesApplicationProvider;

  private Provider<ManageRepository> manageRepositoryProvider;

  private Provider<ConfHelper> confHelperProvider;

  private Provider<RxUtils> providesRxUtilsProvider;

  private Provider<GTFSRepository> providesGTFSRepositoryProvider;

  private Provider<Context> providesContextProvider;

  private Provider<NotificationSettingsRepository> providesNotificationSettingsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<BMNetwork> providesBmNetworkProvider;

  private Provider<VoucherRedeemRepository> providesVoucherRedeemRepositoryProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<OrderHistoryRepository> providesOrderHistoryRepositoryProvider;

  private Provider<SecurityQuestionRepository> providesSecurityQuestionsProvider;

  private Provider<AuthenticationRepository> providesAuthenticationRepositoryProvider;

  /**
   * Supplies the SubscriptionsRepository that both subscription use cases receive.
   */
  private Provider<SubscriptionsRepository> providesProvider;

  private Provider<StoreFiltersRepository> providesStoreFiltersRepositoryProvider;

  /**
   * Use cases in this class take four arguments in a fixed order: repository, thread scheduler,
   * post-execution scheduler, Application. Swapping the two scheduler arguments still compiles if
   * they share a type, but the work would then run on one scheduler and deliver its result on the
   * other.
   */
  private LinkExistingCardUseCase getLinkExistingCardUseCase() {
    return LinkExistingCardUseCase_Factory.newLinkExistingCardUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Each call builds a fresh LinkExistingCardUseCase, so the presenter never shares one with
   * another screen.
   */
  private LinkExistingCards.Presenter getPresenter14() {
    return LinkExistingCards_Presenter_Factory.newPresenter(getLinkExistingCardUseCase());
  }

  private GetFareMediaCategoriesUseCase getGetFareMediaCategoriesUseCase() {
    return GetFareMediaCategoriesUseCase_Factory.newGetFareMediaCategoriesUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private CreateVirtualCardUseCase getCreateVirtualCardUseCase() {
    return CreateVirtualCardUseCase_Factory.newCreateVirtualCardUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The argument order must match the factory: the fare media categories use case first, then the
   * create virtual card use case.
   */
  private CreateVirtualCard.Presenter getPresenter15() {
    return CreateVirtualCard_Presenter_Factory.newPresenter(getGetFareMediaCategoriesUseCase(), getCreateVirtualCardUseCase());
  }

  /**
   * Used by both the ManageCards and Autoload presenters. Each of them receives its own instance,
   * because this getter constructs a new one every time.
   */
  private GetAutoloadUseCase getGetAutoloadUseCase() {
    return new GetAutoloadUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Relies on getGetFareMedia, getGetFareMediumContents, getUserSecurityQuestionChecker and
   * getGetPaymentMethodsUseCase, which are declared elsewhere in this class.
   */
  private ManageCards.Presenter getPresenter16() {
    return ManageCards_Presenter_Factory.newPresenter(providesRxUtilsProvider.get(), confHelperProvider.get(), getGetFareMedia(), getGetFareMediumContents(), getGetAutoloadUseCase(), getUserSecurityQuestionChecker());
  }

  private GetNotificationSettings getGetNotificationSettings() {
    return GetNotificationSettings_Factory.newGetNotificationSettings(providesNotificationSettingsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private UpdateNotificationSettings getUpdateNotificationSettings() {
    return new UpdateNotificationSettings(providesNotificationSettingsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The presenter is built directly with its constructor rather than through a factory, so a
   * change to its constructor parameters has to be matched here.
   */
  private NotificationSetting.Presenter getPresenter17() {
    return new NotificationSetting.Presenter(getGetNotificationSettings(), getUpdateNotificationSettings());
  }

  /**
   * All four schedule use cases read from the same GTFS repository provider.
   */
  private GetOriginStops getGetOriginStops() {
    return new GetOriginStops(providesGTFSRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private GetDestinationStops getGetDestinationStops() {
    return new GetDestinationStops(providesGTFSRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private GetSchedules getGetSchedules() {
    return new GetSchedules(providesGTFSRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private GetAgenciesUseCase getGetAgenciesUseCase() {
    return new GetAgenciesUseCase(providesGTFSRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The presenter is constructed first and then passed through injectPresenter5 for its member
   * injection. Anything that injectPresenter5 sets is therefore not yet available inside the
   * presenter's constructor.
   */
  private SchedulesViewPresenter.Presenter getPresenter18() {
    // The Context comes from providesContextProvider, not from the Application provider that the
    // use cases receive.
    return injectPresenter5(SchedulesViewPresenter_Presenter_Factory.newPresenter(providesContextProvider.get(), getGetOriginStops(), getGetDestinationStops(), getGetSchedules(), getGetAgenciesUseCase()));
  }

  /**
   * The only use case CardHistory depends on. It reads transactions through ManageRepository.
   */
  private GetTransactionsUseCase getGetTransactionsUseCase() {
    return new GetTransactionsUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private CardHistory.Presenter getPresenter19() {
    return CardHistory_Presenter_Factory.newPresenter(getGetTransactionsUseCase());
  }

  /**
   * Save, update and delete autoload all go through ManageRepository. The wallet variants further
   * down use PaymentsRepository instead.
   */
  private SaveAutoloadUseCase getSaveAutoloadUseCase() {
    return new SaveAutoloadUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private UpdateAutoloadUseCase getUpdateAutoloadUseCase() {
    return new UpdateAutoloadUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private DeleteAutoloadUseCase getDeleteAutoloadUseCase() {
    return new DeleteAutoloadUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The wallet autoload use cases sit alongside the card autoload ones in the Autoload presenter,
   * so that one presenter can handle both kinds.
   */
  private GetAutoLoadForWalletUseCase getGetAutoLoadForWalletUseCase() {
    return new GetAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private SetAutoLoadForWalletUseCase getSetAutoLoadForWalletUseCase() {
    return new SetAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private UpdateAutoLoadForWalletUseCase getUpdateAutoLoadForWalletUseCase() {
    return new UpdateAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private DeleteAutoLoadForWalletUseCase getDeleteAutoLoadForWalletUseCase() {
    return new DeleteAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The presenter takes twelve positional arguments: three shared helpers, the payment methods use
   * case, four card autoload use cases, then four wallet autoload use cases. Several of these have
   * similar types, so reordering them by mistake may not be caught.
   */
  private Autoload.Presenter getPresenter20() {
    return Autoload_Presenter_Factory.newPresenter(confHelperProvider.get(), providesBmNetworkProvider.get(), providesSharedPreferencesProvider.get(), getGetPaymentMethodsUseCase(), getGetAutoloadUseCase(), getSaveAutoloadUseCase(), getUpdateAutoloadUseCase(), getDeleteAutoloadUseCase(), getGetAutoLoadForWalletUseCase(), getSetAutoLoadForWalletUseCase(), getUpdateAutoLoadForWalletUseCase(), getDeleteAutoLoadForWalletUseCase());
  }

  /**
   * Fare caps are read through ManageRepository, not through a separate repository.
   */
  private GetFareCappings getGetFareCappings() {
    return new GetFareCappings(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private FareCapping.Presenter getPresenter21() {
    return FareCapping_Presenter_Factory.newPresenter(confHelperProvider.get(), getGetFareCappings());
  }

  /**
   * The get and update security question use cases share one repository provider.
   */
  private GetAllSecurityQuestionUseCase getGetAllSecurityQuestionUseCase() {
    return new GetAllSecurityQuestionUseCase(providesSecurityQuestionsProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private UpdateSecurityQuestionUseCase getUpdateSecurityQuestionUseCase() {
    return new UpdateSecurityQuestionUseCase(providesSecurityQuestionsProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Needs only ConfHelper. Like the other getters, it creates a new adapter on every call.
   */
  private TransferFundAdapter getTransferFundAdapter() {
    return new TransferFundAdapter(confHelperProvider.get());
  }

  /**
   * PayPal account linking goes through PaymentsRepository, the same repository the wallet
   * autoload and wallet creation use cases use.
   */
  private AddPayPalAccountUseCase getAddPayPalAccountUseCase() {
    return new AddPayPalAccountUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Order history has its own repository provider, separate from ManageRepository.
   */
  private OrderHistoryUseCase getOrderHistoryUseCase() {
    return new OrderHistoryUseCase(providesOrderHistoryRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Listing subscriptions and cancelling them each get a separate use case instance built over the
   * same providesProvider repository.
   */
  private SubscriptionsUseCase getSubscriptionsUseCase() {
    return new SubscriptionsUseCase(providesProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private CancelSubscriptionsUseCase getCancelSubscriptionsUseCase() {
    return new CancelSubscriptionsUseCase(providesProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private CreateWalletUseCase getCreateWalletUseCase() {
    return new CreateWalletUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Account deletion and wallet fund transfer both run through AuthenticationRepository.
   */
  private DeleteAccountUseCase getDeleteAccountUseCase() {
    return new DeleteAccountUseCase(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  private TransferWalletFundsUseCase getTransferWalletFundsUseCase() {
    return new TransferWalletFundsUseCase(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Voucher redemption uses only its own repository together with the shared schedulers and the
   * Application.
   */
  private RedeemVoucherUseCase getRedeemVoucherUseCase() {
    return new RedeemVoucherUseCase(providesVoucherRedeemRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Store filters come from a dedicated repository provider. As with the other use cases, a new
   * instance is created on every call.
   */
  private StoreFilterUseCase getStoreFilterUseCase() {
    return new StoreFilterUseCase(providesStoreFiltersRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }
}
