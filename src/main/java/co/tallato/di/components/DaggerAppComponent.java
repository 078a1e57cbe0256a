/*
 * Assembles the app's object graph from seven modules and hands its parts to the screens,
 * adapters, view holders, presenters and view models that ask for them. Construction runs two
 * passes that chain providers in dependency order: Context and ConfHelper first, then OkHttp,
 * Gson, Retrofit and API objects, then remote and local entity stores, then repositories. Most
 * links are wrapped in DoubleCheck, so each of those holds one instance for the life of the
 * component. Private getters combine the cached repositories with schedulers fetched from
 * AppModule on each call and with the Application, building new use cases and feeding them into
 * new presenters. Each public inject method passes a caller-built object to a matching helper that
 * sets its fields through MembersInjector classes, base-class fields first, while the view model
 * getters return a new view model on every call.
 */
package co.tallato.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import co.tallato.AssetParser;
import co.tallato.AssetParser_Factory;
import co.tallato.CustomerMobileApp;
import co.tallato.CustomerMobileApp_MembersInjector;
import co.tallato.MainActivity;
import co.tallato.MainActivity_MembersInjector;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment;
import co.tallato.addPaymentMethods.AddPaymentMethodsViewModel;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.add_card.AddPaymentCardActivity_MembersInjector;
import co.tallato.add_card.AddPaymentCardPresenter;
import co.tallato.add_card.AddPaymentCardPresenter_MembersInjector;
import co.tallato.add_card.PaymentCardFragment;
import co.tallato.add_card.PaymentCardFragment_MembersInjector;
import co.tallato.add_wallet.AddWalletFragment;
import co.tallato.add_wallet.AddWalletViewModel;
import co.tallato.analytics.AbstractAnalyticsPlatform_MembersInjector;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.analytics.FabricAnalytics;
import co.tallato.analytics.TealiumAnalytics;
import co.tallato.appnotification.NotificationDetailFragment;
import co.tallato.appnotification.NotificationDetailFragment_MembersInjector;
import co.tallato.appnotification.NotificationFragment;
import co.tallato.appnotification.NotificationFragment_MembersInjector;
import co.tallato.appnotification.Notifications;
import co.tallato.appnotification.NotificationsAdapter;
import co.tallato.appnotification.NotificationsAdapter_MembersInjector;
import co.tallato.authentication.account_management.AccountManagement;
import co.tallato.authentication.account_management.AccountManagementFragment;
import co.tallato.authentication.account_management.AccountManagementFragment_MembersInjector;
import co.tallato.authentication.change_password.ChangePassword;
import co.tallato.authentication.change_password.ChangePasswordFragment;
import co.tallato.authentication.change_password.ChangePasswordFragment_MembersInjector;
import co.tallato.authentication.delete_account.DeleteAccountFragment;
import co.tallato.authentication.delete_account.DeleteAccountFragment_MembersInjector;
import co.tallato.authentication.delete_account.DeleteAccountViewModel;
import co.tallato.authentication.delete_account.TransferFundAdapter;
import co.tallato.authentication.forgot_password.ForgotPassword;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment_MembersInjector;
import co.tallato.authentication.sign_in.SignIn;
import co.tallato.authentication.sign_in.SignInFragment;
import co.tallato.authentication.sign_in.SignInFragment_MembersInjector;
import co.tallato.authentication.sign_in_selection.SignInSelectionFragment;
import co.tallato.authentication.sign_in_selection.SignInSelectionFragment_MembersInjector;
import co.tallato.authentication.sign_up.SignUp;
import co.tallato.authentication.sign_up.SignUpFragment;
import co.tallato.authentication.sign_up.SignUpFragment_MembersInjector;
import co.tallato.authentication.voucher_code.VoucherCode;
import co.tallato.authentication.voucher_code.VoucherCodeFragment;
import co.tallato.authentication.voucher_code.VoucherCodeFragment_MembersInjector;
import co.tallato.autoload.Autoload;
import co.tallato.autoload.AutoloadFragment;
import co.tallato.autoload.AutoloadFragment_MembersInjector;
import co.tallato.autoload.Autoload_Presenter_Factory;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.MasterActivity;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.base.NavigationMenuAdapter;
import co.tallato.buy_tickets.BuyProductsAdapter;
import co.tallato.buy_tickets.BuyProductsAdapter_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.BuyTicketsActivityFragment;
import co.tallato.buy_tickets.BuyTicketsActivityFragment_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsActivity_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsAdapter;
import co.tallato.buy_tickets.BuyTicketsAdapter_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsPresenter;
import co.tallato.buy_tickets.BuyTicketsPresenter_MembersInjector;
import co.tallato.buy_tickets.StoreFilter_Presenter_Factory;
import co.tallato.buy_tickets.StoreFiltersAdapter;
import co.tallato.buy_tickets.StoreFiltersAdapter_MembersInjector;
import co.tallato.buy_tickets.StoreFiltersFragment;
import co.tallato.buy_tickets.StoreFiltersFragment_MembersInjector;
import co.tallato.card_history.CardHistory;
import co.tallato.card_history.CardHistoryFragment;
import co.tallato.card_history.CardHistoryFragment_MembersInjector;
import co.tallato.card_history.CardHistory_Presenter_Factory;
import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.data.authentication.AuthenticationRepositoryImpl_Factory;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl_Factory;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.FareMediumRepositoryImpl;
import co.tallato.data.fare_medium.FareMediumRepositoryImpl_Factory;
import co.tallato.data.fare_medium.local.FareMediumDbHelper_Factory;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl_Factory;
import co.tallato.data.filters.FiltersRespositoryImpl;
import co.tallato.data.filters.FiltersRespositoryImpl_Factory;
import co.tallato.data.filters.local.FiltersLocalEntityStore;
import co.tallato.data.filters.local.FiltersLocalEntityStoreImpl_Factory;
import co.tallato.data.filters.remote.FiltersRemoteEntityStore;
import co.tallato.data.filters.remote.FiltersRemoteEntityStoreImpl_Factory;
import co.tallato.data.manage.ManageRepositoryImpl;
import co.tallato.data.manage.ManageRepositoryImpl_Factory;
import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl_Factory;
import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl_Factory;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl_Factory;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl_Factory;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl_Factory;
import co.tallato.data.notification.NotificationRepositoryImpl;
import co.tallato.data.notification.NotificationRepositoryImpl_Factory;
import co.tallato.data.notification.local.NotificationDbHelper;
import co.tallato.data.notification.local.NotificationDbHelper_Factory;
import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl_Factory;
import co.tallato.data.notification.remote.NotificationRemoteEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl;
import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl_Factory;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl_Factory;
import co.tallato.data.passes.PassesRepositoryImpl_Factory;
import co.tallato.data.passes.local.PassesLocalEntityStore;
import co.tallato.data.passes.local.PassesLocalEntityStoreImpl_Factory;
import co.tallato.data.passes.remote.PassesRemoteEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStoreImpl_Factory;
import co.tallato.data.payments.PaymentsRepositoryImpl;
import co.tallato.data.payments.PaymentsRepositoryImpl_Factory;
import co.tallato.data.payments.local.PaymentsLocalEntityStore;
import co.tallato.data.payments.local.PaymentsLocalEntityStoreImpl_Factory;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl_Factory;
import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.data.product.ProductRepositoryImpl_Factory;
import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.local.ProductsLocalStoreImpl;
import co.tallato.data.product.local.ProductsLocalStoreImpl_Factory;
import co.tallato.data.product.remote.ProductsRemoteEntityStore;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl_Factory;
import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl_Factory;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl_Factory;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.schedules.GTFSRepositoryImpl_Factory;
import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl_Factory;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl_Factory;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl_Factory;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl_Factory;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl_Factory;
import co.tallato.data.userphoto.local.UserPhotoDbHelper;
import co.tallato.data.userphoto.local.UserPhotoDbHelper_Factory;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl_Factory;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl_Factory;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl_Factory;
import co.tallato.di.modules.ApiModule;
import co.tallato.di.modules.ApiModule_ProvidesAPIFactory;
import co.tallato.di.modules.ApiModule_ProvidesAccountRestApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesCoroutineAccountApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesCoroutineOvertureApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesOvertureRestApiFactory;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.AppModule_ProvidesAnalyticsHandlerFactory;
import co.tallato.di.modules.AppModule_ProvidesApplicationFactory;
import co.tallato.di.modules.AppModule_ProvidesContextFactory;
import co.tallato.di.modules.AppModule_ProvidesGooglePayUtilFactory;
import co.tallato.di.modules.AppModule_ProvidesPostExecutionSchedulerFactory;
import co.tallato.di.modules.AppModule_ProvidesSharedPreferencesFactory;
import co.tallato.di.modules.AppModule_ProvidesThreadSchedulerFactory;
import co.tallato.di.modules.LocalEntityStoreModule;
import co.tallato.di.modules.LocalEntityStoreModule_ManageLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_PaymentsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProductsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesFiltersLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory;
import co.tallato.di.modules.NetworkModule;
import co.tallato.di.modules.NetworkModule_ProvideAccountRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvideCoroutineAccountRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvideCoroutineOvertureRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvideNetworkMangerFactory;
import co.tallato.di.modules.NetworkModule_ProvideOvertureRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvidesBmNetworkFactory;
import co.tallato.di.modules.NetworkModule_ProvidesGsonFactory;
import co.tallato.di.modules.NetworkModule_ProvidesOkHttpCacheFactory;
import co.tallato.di.modules.NetworkModule_ProvidesOkHttpClientFactory;
import co.tallato.di.modules.NetworkModule_ProvidesRxUtilsFactory;
import co.tallato.di.modules.RemoteEntityStoreModule;
import co.tallato.di.modules.RemoteEntityStoreModule_ManageRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesFiltersRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory;
import co.tallato.di.modules.RepositoryModule;
import co.tallato.di.modules.RepositoryModule_ManageRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_PaymentsRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProductRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesAuthenticationRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFareMediumRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFiltersRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesGTFSRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNotificationRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNotificationSettingsRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesOrderHistoryRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesPassesRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesSecurityQuestionsFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesStoreFiltersRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesUserPhotoRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesVoucherRedeemRepositoryFactory;
import co.tallato.di.modules.UiModule;
import co.tallato.di.modules.UiModule_ProvidePassViewFactoryFactory;
import co.tallato.di.modules.UiModule_ProvidesAnimationFactory;
import co.tallato.domain.interactor.authentication.ChangePassword_Factory;
import co.tallato.domain.interactor.authentication.DeleteAccountUseCase;
import co.tallato.domain.interactor.authentication.DoLogin;
import co.tallato.domain.interactor.authentication.DoLogin_Factory;
import co.tallato.domain.interactor.authentication.GetOauthToken;
import co.tallato.domain.interactor.authentication.GetOauthToken_Factory;
import co.tallato.domain.interactor.authentication.GetUser;
import co.tallato.domain.interactor.authentication.GetUser_Factory;
import co.tallato.domain.interactor.authentication.RegisterNewUser;
import co.tallato.domain.interactor.authentication.RegisterNewUser_Factory;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.interactor.authentication.ResetPassword;
import co.tallato.domain.interactor.authentication.ResetPassword_Factory;
import co.tallato.domain.interactor.authentication.SubmitVoucherCode;
import co.tallato.domain.interactor.authentication.TransferWalletFundsUseCase;
import co.tallato.domain.interactor.authentication.UpdateUser;
import co.tallato.domain.interactor.authentication.UpdateUser_Factory;
import co.tallato.domain.interactor.autoload.DeleteAutoloadUseCase;
import co.tallato.domain.interactor.autoload.GetAutoloadUseCase;
import co.tallato.domain.interactor.autoload.SaveAutoloadUseCase;
import co.tallato.domain.interactor.autoload.UpdateAutoloadUseCase;
import co.tallato.domain.interactor.fare_capping.GetFareCappings;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMedia_Factory;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents_Factory;
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase;
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase_Factory;
import co.tallato.domain.interactor.manage.GetFareMediaCategoriesUseCase;
import co.tallato.domain.interactor.manage.GetFareMediaCategoriesUseCase_Factory;
import co.tallato.domain.interactor.manage.GetTransactionsUseCase;
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase;
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase_Factory;
import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCase;
import co.tallato.domain.interactor.notification.GetNotifications;
import co.tallato.domain.interactor.notification.GetNotifications_Factory;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.interactor.notification.MarkNotificationRead;
import co.tallato.domain.interactor.notification_settings.GetNotificationSettings;
import co.tallato.domain.interactor.notification_settings.GetNotificationSettings_Factory;
import co.tallato.domain.interactor.notification_settings.UpdateNotificationSettings;
import co.tallato.domain.interactor.passes.TransferPassUseCase;
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCase;
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase;
import co.tallato.domain.interactor.payments.CreateWalletUseCase;
import co.tallato.domain.interactor.payments.DeleteAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCase;
import co.tallato.domain.interactor.payments.DeletePaymentMethodUseCase;
import co.tallato.domain.interactor.payments.GetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetWalletLoadMoneyConfigUseCase;
import co.tallato.domain.interactor.payments.SetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.UpdateAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase_Factory;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeUseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.interactor.product.order.ideal.GetPaymentUrlUseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase;
import co.tallato.domain.interactor.schedules.GetAgenciesUseCase;
import co.tallato.domain.interactor.schedules.GetDestinationStops;
import co.tallato.domain.interactor.schedules.GetOriginStops;
import co.tallato.domain.interactor.schedules.GetSchedules;
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UpdateSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase;
import co.tallato.domain.interactor.store.filters.GetResults;
import co.tallato.domain.interactor.subscriptions.CancelSubscriptionsUseCase;
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCase;
import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus_Factory;
import co.tallato.domain.interactor.userphoto.GetUserPhoto_Factory;
import co.tallato.domain.interactor.userphoto.SetUserPhoto;
import co.tallato.domain.interactor.userphoto.SetUserPhoto_Factory;
import co.tallato.domain.interactor.voucher_redeem.RedeemVoucherUseCase;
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
import co.tallato.domain.repository.ProductRepository;
import co.tallato.domain.repository.SecurityQuestionRepository;
import co.tallato.domain.repository.StoreFiltersRepository;
import co.tallato.domain.repository.SubscriptionsRepository;
import co.tallato.domain.repository.UserPhotoRepository;
import co.tallato.domain.repository.VoucherRedeemRepository;
import co.tallato.fare_capping.FareCapping;
import co.tallato.fare_capping.FareCappingFragment;
import co.tallato.fare_capping.FareCappingFragment_MembersInjector;
import co.tallato.fare_capping.FareCapping_Presenter_Factory;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.formly.adapter.FormlyAdapter_MembersInjector;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate_ButtonViewHolder_MembersInjector;
import co.tallato.formly.adapterdelegates.DatePickerFragment;
import co.tallato.formly.adapterdelegates.DatePickerFragment_MembersInjector;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator_Factory;
import co.tallato.helpers.AnimationHelper;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.ConfHelper_Factory;
import co.tallato.helpers.EmailIntentBuilder;
import co.tallato.helpers.EmailIntentBuilder_MembersInjector;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.helpers.RatingAndFeedBackHelper_MembersInjector;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxEventBus_Factory;
import co.tallato.helpers.RxUtils;
import co.tallato.manage.AvailablePassesFragment;
import co.tallato.manage.AvailablePassesFragment_MembersInjector;
import co.tallato.manage.AvailablePasses_Presenter_Factory;
import co.tallato.manage.CardDetailsAdapter;
import co.tallato.manage.CardDetailsAdapter_MembersInjector;
import co.tallato.manage.CreateVirtualCard;
import co.tallato.manage.CreateVirtualCardFragment;
import co.tallato.manage.CreateVirtualCardFragment_MembersInjector;
import co.tallato.manage.CreateVirtualCard_Presenter_Factory;
import co.tallato.manage.LinkExistingCardFragment;
import co.tallato.manage.LinkExistingCardFragment_MembersInjector;
import co.tallato.manage.LinkExistingCards;
import co.tallato.manage.LinkExistingCards_Presenter_Factory;
import co.tallato.manage.ManageCards;
import co.tallato.manage.ManageCardsFragment;
import co.tallato.manage.ManageCardsFragment_MembersInjector;
import co.tallato.manage.ManageCards_Presenter_Factory;
import co.tallato.menu.Menu;
import co.tallato.menu.MenuAdapter;
import co.tallato.menu.MenuAdapter_MembersInjector;
import co.tallato.menu.MenuFragment;
import co.tallato.menu.MenuFragment_MembersInjector;
import co.tallato.menu.Menu_Presenter_MembersInjector;
import co.tallato.newFilterScreen.NewStoreFiltersFragment;
import co.tallato.newFilterScreen.NewStoreFiltersViewModel;
import co.tallato.notification_settings.NotificationSetting;
import co.tallato.notification_settings.NotificationSettingsFragment;
import co.tallato.notification_settings.NotificationSettingsFragment_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsGroupAdapter;
import co.tallato.notification_settings.NotificationSettingsGroupAdapter_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsItemAdapter;
import co.tallato.notification_settings.NotificationSettingsItemAdapter_MembersInjector;
import co.tallato.payment_methods.PaymentMethodOrderComparator;
import co.tallato.payment_methods.PaymentMethodOrderComparator_MembersInjector;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.payment_methods.PaymentMethodsFragment;
import co.tallato.payment_methods.PaymentMethodsFragment_MembersInjector;
import co.tallato.payment_methods.PaymentMethodsPresenter;
import co.tallato.payment_methods.PaymentMethodsPresenter_MembersInjector;
import co.tallato.payment_methods.Payments;
import co.tallato.payment_methods.PaymentsFragment;
import co.tallato.payment_methods.PaymentsFragment_MembersInjector;
import co.tallato.product_details.ProductDetailsActivity;
import co.tallato.product_details.ProductDetailsActivityFragment;
import co.tallato.product_details.ProductDetailsActivityFragment_MembersInjector;
import co.tallato.product_details.ProductDetailsActivity_MembersInjector;
import co.tallato.purchase_history.OrderHistoryFragment;
import co.tallato.purchase_history.OrderHistoryViewModel;
import co.tallato.receipt.CardsPaidWithAdapter;
import co.tallato.receipt.CardsPaidWithAdapter_MembersInjector;
import co.tallato.receipt.ReceiptFragment;
import co.tallato.receipt.ReceiptPassAdapter;
import co.tallato.receipt.ReceiptPassAdapter_MembersInjector;
import co.tallato.receipt.ReceiptPresenter;
import co.tallato.receipt.ReceiptPresenter_MembersInjector;
import co.tallato.schedules.OriginDestinationSpinnerAdapter;
import co.tallato.schedules.OriginDestinationSpinnerAdapter_MembersInjector;
import co.tallato.schedules.SchedulesActivityFragment;
import co.tallato.schedules.SchedulesActivityFragment_MembersInjector;
import co.tallato.schedules.SchedulesViewPresenter;
import co.tallato.schedules.SchedulesViewPresenter_Presenter_Factory;
import co.tallato.schedules.SchedulesViewPresenter_Presenter_MembersInjector;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.UserSecurityQuestionChecker;
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel_MembersInjector;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpFragment;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel_MembersInjector;
import co.tallato.settings.Settings;
import co.tallato.settings.SettingsActivityFragment;
import co.tallato.settings.SettingsActivityFragment_MembersInjector;
import co.tallato.settings.SettingsFragment;
import co.tallato.settings.SettingsFragment_MembersInjector;
import co.tallato.settings.SettingsPresenter;
import co.tallato.settings.SettingsPresenter_MembersInjector;
import co.tallato.settings.Settings_Presenter_MembersInjector;
import co.tallato.settings.menu.SettingsMenuAdapter;
import co.tallato.settings.menu.SettingsMenuAdapter_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart.AcceptPaymentActivity_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentFragment;
import co.tallato.shopping_cart.AcceptPaymentFragment_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentPresenter;
import co.tallato.shopping_cart.AcceptPaymentPresenter_Factory;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment_MembersInjector;
import co.tallato.shopping_cart_new.NewShoppingCart_Presenter_Factory;
import co.tallato.splash.SplashScreenActivity;
import co.tallato.splash.SplashScreenActivity_MembersInjector;
import co.tallato.static_resource.ImageRendererFragment;
import co.tallato.static_resource.ImageRendererFragment_MembersInjector;
import co.tallato.subscriptions.ListSubscriptionsFragment;
import co.tallato.subscriptions.SubscriptionsViewModel;
import co.tallato.ticket_storage.TicketStorageFragment;
import co.tallato.ticket_storage.TicketStorageFragment_MembersInjector;
import co.tallato.ticket_storage.TicketStoragePresenter;
import co.tallato.ticket_storage.TicketStoragePresenter_MembersInjector;
import co.tallato.ticket_storage.adapter.BasePassesAdapter;
import co.tallato.ticket_storage.adapter.BasePassesAdapter_MembersInjector;
import co.tallato.tutorial.TutorialManager;
import co.tallato.tutorial.TutorialManager_Factory;
import co.tallato.use_tickets.FareMediumFragment;
import co.tallato.use_tickets.FareMediumFragment_MembersInjector;
import co.tallato.use_tickets.MultiSelect;
import co.tallato.use_tickets.MultiSelectFragment;
import co.tallato.use_tickets.MultiSelectFragment_MembersInjector;
import co.tallato.use_tickets.MultiSelectPassAdapter;
import co.tallato.use_tickets.MultiSelectPassAdapter_MembersInjector;
import co.tallato.use_tickets.MultiSelect_Presenter_Factory;
import co.tallato.use_tickets.MultiSelect_Presenter_MembersInjector;
import co.tallato.use_tickets.UseTickets;
import co.tallato.use_tickets.UseTicketsActiveFragment;
import co.tallato.use_tickets.UseTicketsActiveFragment_MembersInjector;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.use_tickets.UseTicketsActivity_MembersInjector;
import co.tallato.use_tickets.UseTicketsAvailableFragment;
import co.tallato.use_tickets.UseTicketsAvailableFragment_MembersInjector;
import co.tallato.use_tickets.UseTickets_Presenter_Factory;
import co.tallato.use_tickets.UseTickets_Presenter_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsActiveTicketsAdapter;
import co.tallato.use_tickets.adapter.UseTicketsActiveTicketsAdapter_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew_MembersInjector;
import co.tallato.use_tickets.passview.BaseItemRowHolder;
import co.tallato.use_tickets.passview.BaseItemRowHolder_MembersInjector;
import co.tallato.use_tickets.passview.ImageViewRowHolder;
import co.tallato.use_tickets.passview.ImageViewRowHolder_MembersInjector;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.PassViewFactory_MembersInjector;
import co.tallato.use_tickets.passview.RowViewHolder;
import co.tallato.use_tickets.passview.RowViewHolder_MembersInjector;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.use_tickets.passview.SingleItemRowHolder_MembersInjector;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder_MembersInjector;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder_MembersInjector;
import co.tallato.userphoto.AccountPhotoFragment;
import co.tallato.userphoto.AccountPhotoFragment_MembersInjector;
import co.tallato.userphoto.AccountPhotoStandardsFragment;
import co.tallato.userphoto.AccountPhotoStandardsFragment_MembersInjector;
import co.tallato.userphoto.AccountPhotoUploadFragment;
import co.tallato.userphoto.AccountPhotoUploadFragment_MembersInjector;
import co.tallato.userphoto.AccountPhotoUpload_Presenter_Factory;
import co.tallato.voucher_redeem.VoucherRedeemFragment;
import co.tallato.voucher_redeem.VoucherRedeemFragment_MembersInjector;
import co.tallato.voucher_redeem.VoucherRedeemViewModel;
import co.tallato.webview.WebViewActivity;
import co.tallato.webview.WebViewActivity_MembersInjector;
import co.tallato.webview.WebViewFragment;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.emptystateview.EmptyStateLayout_MembersInjector;
import co.tallato.widgets.emptystateview.EmptyStateView;
import co.tallato.widgets.emptystateview.EmptyStateView_MembersInjector;
import co.tallato.widgets.stackview.ViewHolder;
import co.tallato.widgets.stackview.ViewHolder_MembersInjector;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout_MembersInjector;

import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import rx.Scheduler;

/**
 * Wires repositories, schedulers and the Application into use cases and presenters. Every private
 * getter below builds a new object on each call, so no use case or presenter is shared between
 * callers unless the injected provider itself hands back a shared repository.
 *
 * Dagger component holding one provider per binding; each inject(...) method hands its target to a
 * matching inject helper that fills that target's fields from these providers.
 *
 * Dagger app component: injection entry points and view model factories, plus the private
 * helpers that inject dependencies into use tickets screens, adapters, presenters and activities.
 *
 * Dagger-style component that fills each screen, adapter, holder and presenter with shared app
 * dependencies. Each inject method takes an already-constructed object, sets its fields through
 * the matching MembersInjector helpers and returns the same instance, so callers can chain or
 * ignore the result. Every provider field must be assigned before any inject method runs; an
 * unassigned provider fails with a NullPointerException at the first get().
 *
 * Generated component that injects dependencies into fragments, activities,
 * adapters and views, using the providers it holds.
 *
 * Dagger component that wires the app's singletons and per-screen presenters into fragments,
 * adapters, view holders and view models. Every provider field must be assigned before any inject
 * method runs, because each inject method dereferences those fields with no null check.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept so the use case getters can ask the module for the worker and post-execution schedulers
   * on every build. It is assigned partway through initialize, which completes inside the
   * constructor, so it is set before any getter can run.
   */
  private AppModule appModule;

  /**
   * Cached by DoubleCheck. It supplies the Application passed to every use case built in this
   * class, as well as the HTTP cache, network manager, database helpers, shared preferences,
   * analytics handler and pass view factory.
   */
  private Provider<Application> providesApplicationProvider;

  /**
   * Singleton repository behind the link-card, virtual-card, categories, autoload, transactions
   * and fare capping use cases. It is built near the end of initialize from the manage remote and
   * local stores.
   */
  private Provider<ManageRepository> manageRepositoryProvider;

  /**
   * One ConfHelper per component, built from the Context and the AssetParser. It is injected into
   * presenters, fragments, activities, adapters, view holders, widgets and both analytics
   * platforms.
   */
  private Provider<ConfHelper> confHelperProvider;

  /**
   * Cached RxUtils from NetworkModule. Every BaseMvpFragment and BaseMvvmFragment injection helper
   * sets it, and so do several presenters and two activities.
   */
  private Provider<RxUtils> providesRxUtilsProvider;

  /**
   * Assigned only in initialize2, because it wraps the GTFS repository factory created at the end
   * of initialize. The four schedule use cases read it.
   */
  private Provider<GTFSRepository> providesGTFSRepositoryProvider;

  /**
   * The first provider created. AssetParser, ConfHelper, the GTFS local store and the schedules
   * presenter take their Context from it.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Singleton settings repository read by both GetNotificationSettings and
   * UpdateNotificationSettings, so the two use cases inside one settings presenter work on the
   * same repository instance.
   */
  private Provider<NotificationSettingsRepository> providesNotificationSettingsRepositoryProvider;

  /**
   * Shared payments repository. The wallet autoload, PayPal account, wallet creation, payment
   * method list, add and delete, and wallet load config use cases all draw this same instance.
   */
  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  /**
   * Single BMNetwork built from the Application and the API interface. It is injected into several
   * presenters and also passed into the purchase order and card purchase use cases.
   */
  private Provider<BMNetwork> providesBmNetworkProvider;

  /**
   * Set at the end of initialize2. Its only consumer in this class is getRedeemVoucherUseCase.
   */
  private Provider<VoucherRedeemRepository> providesVoucherRedeemRepositoryProvider;

  /**
   * Cached preferences from AppModule. The tutorial manager, the autoload and accept-payment
   * presenters, the purchase and product screens, the ticket storage fragment and the voucher
   * redeem fragment read it.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Built in initialize2 and read only by getOrderHistoryUseCase, whose result goes into
   * OrderHistoryViewModel.
   */
  private Provider<OrderHistoryRepository> providesOrderHistoryRepositoryProvider;

  /**
   * Security question repository cached by DoubleCheck even though the impl factory beneath it is
   * not. The list, update and user security question use cases share it.
   */
  private Provider<SecurityQuestionRepository> providesSecurityQuestionsProvider;

  /**
   * Shared authentication repository. It backs login, OAuth token, registration, password reset
   * and change, user get and update, voucher code, verification email, account deletion and wallet
   * fund transfer.
   */
  private Provider<AuthenticationRepository> providesAuthenticationRepositoryProvider;

  /**
   * Holds the SubscriptionsRepository assigned in initialize2. Both the list and cancel
   * subscription use cases read it.
   */
  private Provider<SubscriptionsRepository> providesProvider;

  /**
   * Wraps the new-filters repository factory in initialize2. Only getStoreFilterUseCase reads it.
   */
  private Provider<StoreFiltersRepository> providesStoreFiltersRepositoryProvider;

  /**
   * Runs the two setup passes in this order because initialize2 passes fields set by initialize
   * into new factories. These include the GTFS repository factory, the Application, the Overture
   * and coroutine Overture API providers and the network manager. Swapping the passes would give
   * those factories null in place of providers.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for building the component. Callers must set AppModule and NetworkModule on the
   * returned Builder before build(); the other modules are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh use case on each call. Its arguments, in order, are the shared manage
   * repository, the worker and post-execution schedulers asked of AppModule at that moment, and
   * the Application. Only getPresenter14 calls it.
   */
  private LinkExistingCardUseCase getLinkExistingCardUseCase() {
    return LinkExistingCardUseCase_Factory.newLinkExistingCardUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Presenter for LinkExistingCardFragment. Each call returns a new presenter with its own new use
   * case, so two injected fragments never share one.
   */
  private LinkExistingCards.Presenter getPresenter14() {
    return LinkExistingCards_Presenter_Factory.newPresenter(getLinkExistingCardUseCase());
  }

  /**
   * Built per call over the manage repository. Only getPresenter15 calls it, as the first of that
   * presenter's two use cases.
   */
  private GetFareMediaCategoriesUseCase getGetFareMediaCategoriesUseCase() {
    return GetFareMediaCategoriesUseCase_Factory.newGetFareMediaCategoriesUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Second use case for getPresenter15. It reads the same cached manage repository as the
   * categories use case, so both act on one repository instance.
   */
  private CreateVirtualCardUseCase getCreateVirtualCardUseCase() {
    return CreateVirtualCardUseCase_Factory.newCreateVirtualCardUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Passes the categories use case first and the create use case second, matching the factory's
   * parameters. CreateVirtualCardFragment receives the result.
   */
  private CreateVirtualCard.Presenter getPresenter15() {
    return CreateVirtualCard_Presenter_Factory.newPresenter(getGetFareMediaCategoriesUseCase(), getCreateVirtualCardUseCase());
  }

  /**
   * Constructed directly rather than through a factory class. Both getPresenter16 and
   * getPresenter20 call it, and each call yields a separate instance over the shared manage
   * repository.
   */
  private GetAutoloadUseCase getGetAutoloadUseCase() {
    return new GetAutoloadUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Combines RxUtils and ConfHelper, which are shared singletons, with four objects rebuilt on
   * every call: fare media list, fare medium contents, autoload read, and a new
   * UserSecurityQuestionChecker that carries its own use case.
   */
  private ManageCards.Presenter getPresenter16() {
    return ManageCards_Presenter_Factory.newPresenter(providesRxUtilsProvider.get(), confHelperProvider.get(), getGetFareMedia(), getGetFareMediumContents(), getGetAutoloadUseCase(), getUserSecurityQuestionChecker());
  }

  /**
   * Reads settings through the shared notification settings repository. getPresenter17 pairs it
   * with getUpdateNotificationSettings.
   */
  private GetNotificationSettings getGetNotificationSettings() {
    return GetNotificationSettings_Factory.newGetNotificationSettings(providesNotificationSettingsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The update counterpart, built with the same repository and scheduler sources, so reads and
   * writes in one settings presenter go through one repository instance.
   */
  private UpdateNotificationSettings getUpdateNotificationSettings() {
    return new UpdateNotificationSettings(providesNotificationSettingsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Instantiated with its constructor directly, taking the get use case before the update one.
   * NotificationSettingsFragment receives it.
   */
  private NotificationSetting.Presenter getPresenter17() {
    return new NotificationSetting.Presenter(getGetNotificationSettings(), getUpdateNotificationSettings());
  }

  /**
   * First of four schedule use cases over the GTFS repository. Each getter makes a new instance,
   * and getPresenter18 calls all four once per schedules fragment injection.
   */
  private GetOriginStops getGetOriginStops() {
    return new GetOriginStops(providesGTFSRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built the same way as getGetOriginStops. The two differ only in the use case class that wraps
   * the shared GTFS repository.
   */
  private GetDestinationStops getGetDestinationStops() {
    return new GetDestinationStops(providesGTFSRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Third schedule use case handed to the presenter factory, after the origin and destination stop
   * use cases.
   */
  private GetSchedules getGetSchedules() {
    return new GetSchedules(providesGTFSRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Last schedule dependency. The SchedulesViewPresenter factory takes it after GetSchedules.
   */
  private GetAgenciesUseCase getGetAgenciesUseCase() {
    return new GetAgenciesUseCase(providesGTFSRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Builds the presenter in two phases. The factory fills the constructor arguments (Context plus
   * the four GTFS use cases), then injectPresenter5 sets the ConfHelper and RxUtils fields on that
   * same object before it is returned.
   */
  private SchedulesViewPresenter.Presenter getPresenter18() {
    return injectPresenter5(SchedulesViewPresenter_Presenter_Factory.newPresenter(providesContextProvider.get(), getGetOriginStops(), getGetDestinationStops(), getGetSchedules(), getGetAgenciesUseCase()));
  }

  /**
   * Reads transactions through the manage repository. getPresenter19 is its only caller.
   */
  private GetTransactionsUseCase getGetTransactionsUseCase() {
    return new GetTransactionsUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Each CardHistoryFragment injection gets a new CardHistory presenter holding its own
   * transactions use case.
   */
  private CardHistory.Presenter getPresenter19() {
    return CardHistory_Presenter_Factory.newPresenter(getGetTransactionsUseCase());
  }

  /**
   * First of three autoload writers over the manage repository: save, update and delete.
   * getPresenter20 is their only caller.
   */
  private SaveAutoloadUseCase getSaveAutoloadUseCase() {
    return new SaveAutoloadUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Second manage-repository autoload writer. It is passed to the autoload presenter after the
   * save use case.
   */
  private UpdateAutoloadUseCase getUpdateAutoloadUseCase() {
    return new UpdateAutoloadUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Third manage-repository autoload writer. It follows the update use case in the presenter's
   * argument list.
   */
  private DeleteAutoloadUseCase getDeleteAutoloadUseCase() {
    return new DeleteAutoloadUseCase(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Wallet autoload reads go through the payments repository instead of the manage one, so the
   * autoload presenter ends up holding use cases from two different repositories.
   */
  private GetAutoLoadForWalletUseCase getGetAutoLoadForWalletUseCase() {
    return new GetAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Payments-repository writer for wallet autoload. It is passed to the autoload presenter right
   * after the wallet read use case.
   */
  private SetAutoLoadForWalletUseCase getSetAutoLoadForWalletUseCase() {
    return new SetAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Wallet autoload update. It uses the same repository and scheduler sources as the set and
   * delete wallet use cases.
   */
  private UpdateAutoLoadForWalletUseCase getUpdateAutoLoadForWalletUseCase() {
    return new UpdateAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Last argument of the autoload presenter's factory call.
   */
  private DeleteAutoLoadForWalletUseCase getDeleteAutoLoadForWalletUseCase() {
    return new DeleteAutoLoadForWalletUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Takes twelve arguments: ConfHelper, BMNetwork and SharedPreferences as shared singletons, then
   * payment methods, four card autoload use cases over the manage repository and four wallet
   * autoload use cases over the payments repository. Each call builds nine new use cases, and
   * AutoloadFragment receives the result.
   */
  private Autoload.Presenter getPresenter20() {
    return Autoload_Presenter_Factory.newPresenter(confHelperProvider.get(), providesBmNetworkProvider.get(), providesSharedPreferencesProvider.get(), getGetPaymentMethodsUseCase(), getGetAutoloadUseCase(), getSaveAutoloadUseCase(), getUpdateAutoloadUseCase(), getDeleteAutoloadUseCase(), getGetAutoLoadForWalletUseCase(), getSetAutoLoadForWalletUseCase(), getUpdateAutoLoadForWalletUseCase(), getDeleteAutoLoadForWalletUseCase());
  }

  /**
   * Fare capping data is read through the manage repository, the same instance the card and
   * autoload use cases use.
   */
  private GetFareCappings getGetFareCappings() {
    return new GetFareCappings(manageRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Presenter for FareCappingFragment, built from the shared ConfHelper and a fresh fare cappings
   * use case.
   */
  private FareCapping.Presenter getPresenter21() {
    return FareCapping_Presenter_Factory.newPresenter(confHelperProvider.get(), getGetFareCappings());
  }

  /**
   * Lists security questions through the shared security question repository. The sign-up view
   * model and the setting view model each receive their own instance.
   */
  private GetAllSecurityQuestionUseCase getGetAllSecurityQuestionUseCase() {
    return new GetAllSecurityQuestionUseCase(providesSecurityQuestionsProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Only SecurityQuestionSettingViewModel receives this use case, as the last of its four injected
   * fields.
   */
  private UpdateSecurityQuestionUseCase getUpdateSecurityQuestionUseCase() {
    return new UpdateSecurityQuestionUseCase(providesSecurityQuestionsProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Constructed with ConfHelper as its only dependency. DeleteAccountFragment receives a new
   * adapter on each injection.
   */
  private TransferFundAdapter getTransferFundAdapter() {
    return new TransferFundAdapter(confHelperProvider.get());
  }

  /**
   * Payments-repository use case consumed only by getAddPaymentMethodsViewModel.
   */
  private AddPayPalAccountUseCase getAddPayPalAccountUseCase() {
    return new AddPayPalAccountUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Wraps the order history repository from initialize2. Each OrderHistoryViewModel gets its own
   * use case.
   */
  private OrderHistoryUseCase getOrderHistoryUseCase() {
    return new OrderHistoryUseCase(providesOrderHistoryRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Reads through providesProvider, the subscriptions repository field. SubscriptionsViewModel
   * pairs it with the cancel use case.
   */
  private SubscriptionsUseCase getSubscriptionsUseCase() {
    return new SubscriptionsUseCase(providesProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Shares the subscriptions repository with getSubscriptionsUseCase, so listing and cancelling
   * act on one repository instance.
   */
  private CancelSubscriptionsUseCase getCancelSubscriptionsUseCase() {
    return new CancelSubscriptionsUseCase(providesProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Payments-repository use case for AddWalletViewModel. A new one is built for each view model.
   */
  private CreateWalletUseCase getCreateWalletUseCase() {
    return new CreateWalletUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Runs against the authentication repository, not the payments one. DeleteAccountViewModel
   * combines it with payment method listing and wallet fund transfer.
   */
  private DeleteAccountUseCase getDeleteAccountUseCase() {
    return new DeleteAccountUseCase(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Also built over the authentication repository, so account deletion and fund transfer share
   * that repository instance.
   */
  private TransferWalletFundsUseCase getTransferWalletFundsUseCase() {
    return new TransferWalletFundsUseCase(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The only use case over the voucher redeem repository. The view model getter wraps a new one on
   * each call.
   */
  private RedeemVoucherUseCase getRedeemVoucherUseCase() {
    return new RedeemVoucherUseCase(providesVoucherRedeemRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Built over providesStoreFiltersRepositoryProvider, which is backed by the new-filters
   * repository factory rather than the filters repository that GetResults uses.
   */
  private StoreFilterUseCase getStoreFilterUseCase() {
    return new StoreFilterUseCase(providesStoreFiltersRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Reads the notification repository. It is injected into the use tickets presenter and passed to
   * the sign-in presenter, and each of those receives its own instance.
   */
  private GetUnreadNotificationsCount getGetUnreadNotificationsCount() {
    return new GetUnreadNotificationsCount(providesNotificationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Backed by the fare medium repository. The manage cards presenter and the use tickets presenter
   * each get a separate use case over that one repository.
   */
  private GetFareMedia getGetFareMedia() {
    return GetFareMedia_Factory.newGetFareMedia(providesFareMediumRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Companion to getGetFareMedia, built the same way. In both presenters that take it, it is
   * supplied next to GetFareMedia.
   */
  private GetFareMediumContents getGetFareMediumContents() {
    return GetFareMediumContents_Factory.newGetFareMediumContents(providesFareMediumRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Has two callers: getUserSecurityQuestionChecker and the security question setting view model
   * helper.
   */
  private UserSecurityQuestionUseCase getUserSecurityQuestionUseCase() {
    return new UserSecurityQuestionUseCase(providesSecurityQuestionsProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Pairs a new user security question use case with ConfHelper. The manage cards, use tickets and
   * settings presenters each get their own checker.
   */
  private UserSecurityQuestionChecker getUserSecurityQuestionChecker() {
    return new UserSecurityQuestionChecker(getUserSecurityQuestionUseCase(), confHelperProvider.get());
  }

  /**
   * Creates the use tickets presenter with a no-argument factory, then fills it through
   * injectPresenter. The available, active and fare medium fragments each trigger a separate call,
   * so each holds its own presenter.
   */
  private UseTickets.Presenter getPresenter() {
    return injectPresenter(UseTickets_Presenter_Factory.newPresenter());
  }

  /**
   * Notification list use case for getPresenter2, built over the shared notification repository.
   */
  private GetNotifications getGetNotifications() {
    return GetNotifications_Factory.newGetNotifications(providesNotificationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Writes through the same notification repository instance that the list use case reads.
   */
  private MarkNotificationRead getMarkNotificationRead() {
    return new MarkNotificationRead(providesNotificationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The constructor takes the list use case before the mark-read one. NotificationFragment
   * receives the result.
   */
  private Notifications.Presenter getPresenter2() {
    return new Notifications.Presenter(getGetNotifications(), getMarkNotificationRead());
  }

  /**
   * Built only as a dependency of getDoLogin, so each login use case carries its own token use
   * case.
   */
  private GetOauthToken getGetOauthToken() {
    return GetOauthToken_Factory.newGetOauthToken(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * The factory takes the usual repository, schedulers and Application, followed by a new
   * GetOauthToken, so login and token fetch share one authentication repository. The sign-in and
   * sign-up presenters use it.
   */
  private DoLogin getDoLogin() {
    return DoLogin_Factory.newDoLogin(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get(), getGetOauthToken());
  }

  /**
   * Authentication-repository use case passed to both the sign-in and sign-up presenters.
   */
  private ResendVerificationEmailUseCase getResendVerificationEmailUseCase() {
    return new ResendVerificationEmailUseCase(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * SignInFragment and SignInSelectionFragment both request this presenter. Each injection builds
   * a separate presenter with its own login, unread count and resend use cases.
   */
  private SignIn.Presenter getPresenter3() {
    return new SignIn.Presenter(confHelperProvider.get(), providesRxUtilsProvider.get(), getDoLogin(), getGetUnreadNotificationsCount(), getResendVerificationEmailUseCase());
  }

  /**
   * Built over providesFiltersRepositoryProvider, the filters repository chain set up in
   * initialize. getPresenter4 takes it together with BMNetwork.
   */
  private GetResults getGetResults() {
    return new GetResults(providesFiltersRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Passes GetResults first and BMNetwork second to the factory. StoreFiltersFragment receives the
   * result.
   */
  private Object getPresenter4() {
    return StoreFilter_Presenter_Factory.newPresenter(getGetResults(), providesBmNetworkProvider.get());
  }

  /**
   * Both use cases come from DoubleCheck providers, so every account photo presenter shares one
   * GetUserPhoto and one SetUserPhoto, even though AccountPhotoFragment and
   * AccountPhotoUploadFragment each get their own presenter.
   */
  private Object getPresenter5() {
    return AccountPhotoUpload_Presenter_Factory.newPresenter(getUserPhotoProvider.get(), setUserPhotoProvider.get(), confHelperProvider.get());
  }

  /**
   * The factory takes BMNetwork and the event bus as constructor arguments. injectPresenter4 then
   * sets the event bus and the analytics adapter as member fields before the presenter reaches
   * MultiSelectFragment.
   */
  private MultiSelect.Presenter getPresenter6() {
    return injectPresenter4(MultiSelect_Presenter_Factory.newPresenter(providesBmNetworkProvider.get(), rxEventBusProvider.get()));
  }

  /**
   * Authentication-repository use case passed to the forgot password presenter.
   */
  private ResetPassword getResetPassword() {
    return ResetPassword_Factory.newResetPassword(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Forgot password presenter made from ConfHelper, RxUtils and a fresh reset use case.
   */
  private ForgotPassword.Presenter getPresenter7() {
    return new ForgotPassword.Presenter(confHelperProvider.get(), providesRxUtilsProvider.get(), getResetPassword());
  }

  /**
   * Registration use case. The sign-up presenter also receives a separate DoLogin from getDoLogin
   * in the same call.
   */
  private RegisterNewUser getRegisterNewUser() {
    return RegisterNewUser_Factory.newRegisterNewUser(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Argument order is ConfHelper, RxUtils, login, register and resend. Each call builds a new
   * login use case that carries its own token use case.
   */
  private SignUp.Presenter getPresenter8() {
    return new SignUp.Presenter(confHelperProvider.get(), providesRxUtilsProvider.get(), getDoLogin(), getRegisterNewUser(), getResendVerificationEmailUseCase());
  }

  /**
   * Returns the domain interactor named ChangePassword. It is written with its full package
   * because the imported ChangePassword is the screen type whose Presenter getPresenter9 builds.
   */
  private co.tallato.domain.interactor.authentication.ChangePassword getChangePassword() {
    return ChangePassword_Factory.newChangePassword(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Wraps the domain change-password use case in the screen presenter for ChangePasswordFragment.
   */
  private ChangePassword.Presenter getPresenter9() {
    return new ChangePassword.Presenter(confHelperProvider.get(), providesRxUtilsProvider.get(), getChangePassword());
  }

  /**
   * Updates the user through the authentication repository. getPresenter10 pairs it with
   * getGetUser.
   */
  private UpdateUser getUpdateUser() {
    return UpdateUser_Factory.newUpdateUser(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Reads the user through the same repository instance that UpdateUser writes to.
   */
  private GetUser getGetUser() {
    return GetUser_Factory.newGetUser(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Constructor order is ConfHelper, RxUtils, update, then get. AccountManagementFragment receives
   * the result.
   */
  private AccountManagement.Presenter getPresenter10() {
    return new AccountManagement.Presenter(confHelperProvider.get(), providesRxUtilsProvider.get(), getUpdateUser(), getGetUser());
  }

  /**
   * Voucher code submission goes through the authentication repository, not the voucher redeem
   * repository that getRedeemVoucherUseCase uses.
   */
  private SubmitVoucherCode getSubmitVoucherCode() {
    return new SubmitVoucherCode(providesAuthenticationRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Presenter for VoucherCodeFragment, built from ConfHelper, RxUtils and a new submit use case.
   */
  private VoucherCode.Presenter getPresenter11() {
    return new VoucherCode.Presenter(confHelperProvider.get(), providesRxUtilsProvider.get(), getSubmitVoucherCode());
  }

  /**
   * Payments-repository use case passed to the payments presenter.
   */
  private DeletePayPalAccountUseCase getDeletePayPalAccountUseCase() {
    return new DeletePayPalAccountUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Called for the payments, autoload and accept-payment presenters and for the delete account
   * view model. Each caller gets a separate instance over the shared payments repository.
   */
  private GetPaymentMethodsUseCase getGetPaymentMethodsUseCase() {
    return new GetPaymentMethodsUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Reads accepted methods from the product repository, not the payments one. The payments and
   * accept-payment presenters use it, and it is also member-injected into BuyTicketsPresenter.
   */
  private GetAcceptedPaymentMethodsUseCase getGetAcceptedPaymentMethodsUseCase() {
    return new GetAcceptedPaymentMethodsUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Payments-repository deletion for the payments presenter.
   */
  private DeletePaymentMethodUseCase getDeletePaymentMethodUseCase() {
    return new DeletePaymentMethodUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Seven constructor arguments mix singletons (BMNetwork, GooglePayUtil, ConfHelper) with four
   * new payment use cases; ConfHelper comes last in this constructor. PaymentsFragment receives
   * the result.
   */
  private Payments.Presenter getPresenter12() {
    return new Payments.Presenter(providesBmNetworkProvider.get(), getDeletePayPalAccountUseCase(), providesGooglePayUtilProvider.get(), getGetPaymentMethodsUseCase(), getGetAcceptedPaymentMethodsUseCase(), getDeletePaymentMethodUseCase(), confHelperProvider.get());
  }

  /**
   * The shopping cart presenter needs only ConfHelper. NewShoppingCartActivityFragment receives
   * it.
   */
  private Object getPresenter13() {
    return NewShoppingCart_Presenter_Factory.newPresenter(confHelperProvider.get());
  }

  /**
   * Built over the passes repository and member-injected into TicketStoragePresenter.
   */
  private TransferPassUseCase getTransferPassUseCase() {
    return new TransferPassUseCase(providesPassesRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Token requests go through the product repository. The accept-payment presenter and the add
   * payment methods view model each get their own instance.
   */
  private GetPayPalTokenUseCase getGetPayPalTokenUseCase() {
    return new GetPayPalTokenUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Payments-repository use case used by both the add payment methods view model and
   * AddPaymentCardPresenter.
   */
  private AddPaymentMethodV2UseCase getAddPaymentMethodV2UseCase() {
    return new AddPaymentMethodV2UseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Besides the usual four arguments, the factory takes BMNetwork last.
   */
  private PurchaseOrderUseCase getPurchaseOrderUseCase() {
    return PurchaseOrderUseCase_Factory.newPurchaseOrderUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get(), providesBmNetworkProvider.get());
  }

  /**
   * Never handed to a presenter directly; it is built inside getGetPaymentUrlUseCase and
   * getCardPurchaseUseCase.
   */
  private MakePaymentUseCase getMakePaymentUseCase() {
    return new MakePaymentUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Takes a new MakePaymentUseCase as its fifth argument, so URL lookup and payment share the
   * product repository but not a use case instance.
   */
  private GetPaymentUrlUseCase getGetPaymentUrlUseCase() {
    return new GetPaymentUrlUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get(), getMakePaymentUseCase());
  }

  /**
   * Called twice per accept-payment presenter, once inside getCardPurchaseUseCase and once
   * directly. The presenter and the card purchase use case therefore hold different
   * CreateOrderUseCase objects.
   */
  private CreateOrderUseCase getCreateOrderUseCase() {
    return new CreateOrderUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Composes its own create-order and make-payment use cases, plus BMNetwork, after the usual four
   * arguments.
   */
  private CardPurchaseUseCase getCardPurchaseUseCase() {
    return new CardPurchaseUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get(), getCreateOrderUseCase(), getMakePaymentUseCase(), providesBmNetworkProvider.get());
  }

  /**
   * Product-repository use case passed only to the accept-payment presenter.
   */
  private ApplyPromoCodeUseCase getApplyPromoCodeUseCase() {
    return new ApplyPromoCodeUseCase(productRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Reads wallet load configuration through the payments repository for the accept-payment
   * presenter.
   */
  private GetWalletLoadMoneyConfigUseCase getGetWalletLoadMoneyConfigUseCase() {
    return new GetWalletLoadMoneyConfigUseCase(paymentsRepositoryProvider.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), providesApplicationProvider.get());
  }

  /**
   * Assembles fourteen arguments: four singletons, nine use cases and the event bus. One call
   * creates twelve use case objects, counting the make-payment and create-order instances nested
   * inside the URL and card purchase use cases. AcceptPaymentFragment receives the result.
   */
  private AcceptPaymentPresenter getAcceptPaymentPresenter() {
    return AcceptPaymentPresenter_Factory.newAcceptPaymentPresenter(confHelperProvider.get(), providesBmNetworkProvider.get(), providesSharedPreferencesProvider.get(), providesGooglePayUtilProvider.get(), getPurchaseOrderUseCase(), getGetPaymentUrlUseCase(), getCardPurchaseUseCase(), getCreateOrderUseCase(), getGetPayPalTokenUseCase(), getGetAcceptedPaymentMethodsUseCase(), getApplyPromoCodeUseCase(), getGetPaymentMethodsUseCase(), getGetWalletLoadMoneyConfigUseCase(), rxEventBusProvider.get());
  }

  /**
   * Cached AssetParser built from the Context. ConfHelper depends on it, so it is created before
   * ConfHelper in initialize. The splash screen and payment card fragment also receive it.
   */
  private Provider<AssetParser> assetParserProvider;

  /**
   * Cached at the impl level, as is the products remote store, while the other remote store impls
   * are not. It needs both the account and Overture APIs.
   */
  private Provider<AuthenticationRemoteEntityStoreImpl> authenticationRemoteEntityStoreImplProvider;

  /**
   * Cached impl combining the network manager with the remote and local authentication stores. The
   * interface-typed authentication repository provider wraps it.
   */
  private Provider<AuthenticationRepositoryImpl> authenticationRepositoryImplProvider;

  /**
   * Database helper for fare media, built from the Application; the fare medium local store takes
   * it.
   */
  private Provider fareMediumDbHelperProvider;

  /**
   * Cached local store combining the Application and the fare medium database helper.
   */
  private Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreImplProvider;

  /**
   * Held as the concrete factory with no caching. The DoubleCheck around the module binding built
   * from it supplies the single instance.
   */
  private FareMediumRemoteEntityStoreImpl_Factory fareMediumRemoteEntityStoreImplProvider;

  /**
   * Cached fare medium repository impl, exposed as FareMediumRepository through
   * providesFareMediumRepositoryProvider.
   */
  private Provider<FareMediumRepositoryImpl> fareMediumRepositoryImplProvider;

  /**
   * Uncached remote store factory for filters, wrapped by its interface binding in initialize.
   */
  private FiltersRemoteEntityStoreImpl_Factory filtersRemoteEntityStoreImplProvider;

  /**
   * Cached filters repository impl. It reaches GetResults through
   * providesFiltersRepositoryProvider.
   */
  private Provider<FiltersRespositoryImpl> filtersRespositoryImplProvider;

  /**
   * One validator per component, shared by every FormlyAdapter that is injected.
   */
  private Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  /**
   * The only local store here built from Context. The other local stores take the Application, or
   * nothing at all.
   */
  private GTFSLocalEntityStoreImpl_Factory gTFSLocalEntityStoreImplProvider;

  /**
   * Uncached GTFS remote store factory, wrapped by its interface binding right after it is
   * created.
   */
  private GTFSRemoteEntityStoreImpl_Factory gTFSRemoteEntityStoreImplProvider;

  /**
   * Left uncached and read by initialize2, which wraps it in the GTFS repository DoubleCheck.
   */
  private GTFSRepositoryImpl_Factory gTFSRepositoryImplProvider;

  /**
   * Interactor cached for the whole component, unlike the use cases built by the private getters.
   * Every account photo presenter shares it.
   */
  private Provider<GetUserPhoto> getUserPhotoProvider;

  /**
   * Cached like getUserPhotoProvider. The same instance is injected into each use tickets
   * presenter.
   */
  private Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  /**
   * Manage local store binding over an impl that takes no dependencies.
   */
  private Provider<ManageLocalEntityStore> manageLocalEntityStoreProvider;

  /**
   * Uncached manage remote impl factory, read only by the binding stored in
   * manageRemoteEntityStoreProvider.
   */
  private ManageRemoteEntityStoreImpl_Factory manageRemoteEntityStoreImplProvider;

  /**
   * Cached interface binding for the manage remote store, fed into the manage repository impl.
   */
  private Provider<ManageRemoteEntityStore> manageRemoteEntityStoreProvider;

  /**
   * Cached manage repository impl, combined from the network manager and the manage stores.
   */
  private Provider<ManageRepositoryImpl> manageRepositoryImplProvider;

  /**
   * Cached notification database helper built from the Application.
   */
  private Provider<NotificationDbHelper> notificationDbHelperProvider;

  /**
   * Cached notification local impl over the Application and the database helper.
   */
  private Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreImplProvider;

  /**
   * Uncached notification remote impl factory that captures the Application and the Overture REST
   * API.
   */
  private NotificationRemoteEntityStoreImpl_Factory notificationRemoteEntityStoreImplProvider;

  /**
   * Cached notification repository impl, wrapped by providesNotificationRepositoryProvider.
   */
  private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

  /**
   * Uncached notification settings remote impl factory.
   */
  private NotificationSettingsRemoteEntityStoreImpl_Factory notificationSettingsRemoteEntityStoreImplProvider;

  /**
   * Cached notification settings repository impl.
   */
  private Provider<NotificationSettingsRepositoryImpl> notificationSettingsRepositoryImplProvider;

  /**
   * Uncached passes remote impl factory. Like the payments, order history, subscriptions, voucher
   * redeem and new-filters remote stores, it also takes the coroutine Overture API.
   */
  private PassesRemoteEntityStoreImpl_Factory passesRemoteEntityStoreImplProvider;

  /**
   * Uncached passes repository factory. Caching comes from providesPassesRepositoryProvider.
   */
  private PassesRepositoryImpl_Factory passesRepositoryImplProvider;

  /**
   * Payments local store binding over an impl created inline with no dependencies.
   */
  private Provider<PaymentsLocalEntityStore> paymentsLocalEntityStoreProvider;

  /**
   * Uncached payments remote impl factory with three inputs: Application, Overture REST API and
   * coroutine Overture API.
   */
  private PaymentsRemoteEntityStoreImpl_Factory paymentsRemoteEntityStoreImplProvider;

  /**
   * Cached binding for the payments remote store.
   */
  private Provider<PaymentsRemoteEntityStore> paymentsRemoteEntityStoreProvider;

  /**
   * Cached payments repository impl read by the payments repository binding.
   */
  private Provider<PaymentsRepositoryImpl> paymentsRepositoryImplProvider;

  /**
   * Cached product repository impl.
   */
  private Provider<ProductRepositoryImpl> productRepositoryImplProvider;

  /**
   * Shared product repository behind accepted payment methods, PayPal token, purchase order,
   * payment URL, create order, card purchase, make payment and promo code use cases.
   */
  private Provider<ProductRepository> productRepositoryProvider;

  /**
   * Cached binding for the products local store.
   */
  private Provider<ProductsLocalEntityStore> productsLocalEntityStoreProvider;

  /**
   * Products local impl, cached even though it takes no dependencies.
   */
  private Provider<ProductsLocalStoreImpl> productsLocalStoreImplProvider;

  /**
   * Cached binding for the products remote store.
   */
  private Provider<ProductsRemoteEntityStore> productsRemoteEntityStoreProvider;

  /**
   * Cached products remote impl built from the Application and the Overture REST API.
   */
  private Provider<ProductsRemoteStoreImpl> productsRemoteStoreImplProvider;

  /**
   * Retrofit for account endpoints, built over the shared client and Gson.
   */
  private Provider<Retrofit> provideAccountRetrofitProvider;

  /**
   * Coroutine variant of the account Retrofit, over the same client and Gson.
   */
  private Provider<Retrofit> provideCoroutineAccountRetrofitProvider;

  /**
   * Coroutine variant of the Overture Retrofit.
   */
  private Provider<Retrofit> provideCoroutineOvertureRetrofitProvider;

  /**
   * Network manager that is the first argument of every repository impl factory and is also
   * injected into CustomerMobileApp.
   */
  private Provider<NetworkManager> provideNetworkMangerProvider;

  /**
   * Overture Retrofit backing the API interface and the Overture REST API.
   */
  private Provider<Retrofit> provideOvertureRetrofitProvider;

  /**
   * Cached PassViewFactory from UiModule. The three use tickets adapters and
   * MultiSelectPassAdapter share it.
   */
  private Provider<PassViewFactory> providePassViewFactoryProvider;

  /**
   * Built from the Overture Retrofit. BMNetwork is its only consumer here.
   */
  private Provider<API> providesAPIProvider;

  /**
   * Account REST API from the account Retrofit; only the authentication remote store uses it.
   */
  private Provider<AccountRestApi> providesAccountRestApiProvider;

  /**
   * Single AnalyticsPlatformAdapter from AppModule, injected into activities, fragments, adapters,
   * the multi-select presenter and the form button view holder.
   */
  private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;

  /**
   * AnimationHelper from UiModule; only PaymentMethodsFragment receives it.
   */
  private Provider<AnimationHelper> providesAnimationProvider;

  /**
   * Binding for the authentication local store over an impl with no dependencies.
   */
  private Provider<AuthenticationLocalEntityStore> providesAuthenticationLocalEntityStoreProvider;

  /**
   * Binding for the authentication remote store over the cached impl.
   */
  private Provider<AuthenticationRemoteEntityStore> providesAuthenticationRemoteEntityStoreProvider;

  /**
   * Coroutine account API, used only by the authentication remote store.
   */
  private Provider<CoroutineAccountApi> providesCoroutineAccountApiProvider;

  /**
   * Coroutine Overture API, shared by six remote store impls across both setup passes.
   */
  private Provider<CoroutineOvertureApi> providesCoroutineOvertureApiProvider;

  /**
   * Fare medium local store binding.
   */
  private Provider<FareMediumLocalEntityStore> providesFareMediumLocalEntityStoreProvider;

  /**
   * Fare medium remote store binding.
   */
  private Provider<FareMediumRemoteEntityStore> providesFareMediumRemoteEntityStoreProvider;

  /**
   * Fare medium repository read by the fare media list and contents use cases.
   */
  private Provider<FareMediumRepository> providesFareMediumRepositoryProvider;

  /**
   * Filters local store binding over an impl with no dependencies.
   */
  private Provider<FiltersLocalEntityStore> providesFiltersLocalEntityStoreProvider;

  /**
   * Filters remote store binding.
   */
  private Provider<FiltersRemoteEntityStore> providesFiltersRemoteEntityStoreProvider;

  /**
   * Filters repository read by GetResults.
   */
  private Provider<FiltersRepository> providesFiltersRepositoryProvider;

  /**
   * GTFS local store binding over the Context-built impl factory.
   */
  private Provider<GTFSLocalEntityStore> providesGTFSLocalEntityStoreImplProvider;

  /**
   * GTFS remote store binding.
   */
  private Provider<GTFSRemoteEntityStore> providesGTFSRemoteEntityStoreProvider;

  /**
   * Notification local store binding.
   */
  private Provider<NotificationLocalEntityStore> providesNotificationLocalEntityStoreProvider;

  /**
   * Notification remote store binding.
   */
  private Provider<NotificationRemoteEntityStore> providesNotificationRemoteEntityStoreProvider;

  /**
   * Notification repository read by the notification list, mark-read and unread count use cases.
   */
  private Provider<NotificationRepository> providesNotificationRepositoryProvider;

  /**
   * Notification settings local store binding.
   */
  private Provider<NotificationSettingsLocalEntityStore> providesNotificationSettingsLocalEntityStoreProvider;

  /**
   * Notification settings remote store binding.
   */
  private Provider<NotificationSettingsRemoteEntityStore> providesNotificationSettingsRemoteEntityStoreProvider;

  /**
   * OkHttp cache built from the Application. The OkHttpClient takes it, so all four Retrofit
   * instances share one cache.
   */
  private Provider<Cache> providesOkHttpCacheProvider;

  /**
   * One client reused by the four Retrofit providers.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * Passes local store binding over an impl with no dependencies.
   */
  private Provider<PassesLocalEntityStore> providesPassLocalEntityStoreProvider;

  /**
   * Passes remote store binding.
   */
  private Provider<PassesRemoteEntityStore> providesPassesRemoteEntityStoreProvider;

  /**
   * Passes repository read by TransferPassUseCase.
   */
  private Provider<PassesRepository> providesPassesRepositoryProvider;

  /**
   * Uncached factory, used only by the GetUserPhoto, GetUserPhotoStatus and SetUserPhoto
   * factories. The use case getters call AppModule directly instead.
   */
  private Provider<Scheduler> providesPostExecutionSchedulerProvider;

  /**
   * Security question local store binding.
   */
  private Provider<SecurityQuestionLocalEntityStore> providesSecurityLocalEntityStoreProvider;

  /**
   * Security question remote store binding.
   */
  private Provider<SecurityQuestionRemoteEntityStore> providesSecurityRemoteEntityStoreProvider;

  /**
   * Uncached worker scheduler factory, read by the same three user photo interactor factories.
   */
  private Provider<Scheduler> providesThreadSchedulerProvider;

  /**
   * User photo local store binding.
   */
  private Provider<UserPhotoLocalEntityStore> providesUserPhotoLocalEntityStoreProvider;

  /**
   * User photo remote store binding.
   */
  private Provider<UserPhotoRemoteEntityStore> providesUserPhotoRemoteEntityStoreProvider;

  /**
   * User photo repository shared by the three cached user photo interactors.
   */
  private Provider<UserPhotoRepository> providesUserPhotoRepositoryProvider;

  /**
   * Uncached security question remote impl factory.
   */
  private SecurityQuestionRemoteEntityStoreImpl_Factory securityQuestionRemoteEntityStoreImplProvider;

  /**
   * Uncached security question repository factory, wrapped by providesSecurityQuestionsProvider.
   */
  private SecurityQuestionRepositoryImpl_Factory securityQuestionRepositoryImplProvider;

  /**
   * Cached SetUserPhoto shared by every account photo presenter.
   */
  private Provider<SetUserPhoto> setUserPhotoProvider;

  /**
   * Cached user photo database helper built from the Application.
   */
  private Provider<UserPhotoDbHelper> userPhotoDbHelperProvider;

  /**
   * Cached user photo local impl over the Application and the database helper.
   */
  private Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreImplProvider;

  /**
   * Uncached user photo remote impl factory.
   */
  private UserPhotoRemoteEntityStoreImpl_Factory userPhotoRemoteEntityStoreImplProvider;

  /**
   * Cached user photo repository impl.
   */
  private Provider<UserPhotoRepositoryImpl> userPhotoRepositoryImplProvider;

  /**
   * Creates the providers for the network, data store, repository and interactor objects,
   * each after the providers it depends on, and stores them in the component's fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because AssetParser, ConfHelper and later the GTFS local store capture this
    // provider reference, so it must be non-null before their factories are built.
    this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule));

    // AssetParser must come before ConfHelper, whose factory on the next line captures both
    // providers.
    this.assetParserProvider = DoubleCheck.provider(AssetParser_Factory.create(providesContextProvider));

    // ConfHelper is cached here, so every injection below hands out the same object.
    this.confHelperProvider = DoubleCheck.provider(ConfHelper_Factory.create(providesContextProvider, assetParserProvider));

    // RxUtils needs nothing but NetworkModule; it is cached like the other singletons.
    this.providesRxUtilsProvider = DoubleCheck.provider(NetworkModule_ProvidesRxUtilsFactory.create(builder.networkModule));

    // Must exist before the HTTP cache, BMNetwork, network manager, database helpers and every
    // remote store impl factory, all of which capture this field.
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));

    // The HTTP chain starts here: Application to Cache, Cache to OkHttpClient, then the client
    // plus Gson into each Retrofit. Each step reads the field assigned just before it.
    this.providesOkHttpCacheProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpCacheFactory.create(builder.networkModule, providesApplicationProvider));

    // One cached client over the cache. The Overture, coroutine Overture, account and coroutine
    // account Retrofit providers all capture this field.
    this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(builder.networkModule, providesOkHttpCacheProvider));

    // Gson is created before the first Retrofit because the Retrofit factory captures the Gson
    // provider as well.
    this.providesGsonProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(builder.networkModule));

    // The Overture Retrofit backs both the API interface and the OvertureRestApi, which every
    // remote store impl in this class takes.
    this.provideOvertureRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideOvertureRetrofitFactory.create(builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));

    // API interface created from the Overture Retrofit and used only by the BMNetwork factory on
    // the next line.
    this.providesAPIProvider = DoubleCheck.provider(ApiModule_ProvidesAPIFactory.create(builder.apiModule, provideOvertureRetrofitProvider));

    // BMNetwork combines the Application and the API. Presenters and the purchase use cases read
    // it through this cached provider.
    this.providesBmNetworkProvider = DoubleCheck.provider(NetworkModule_ProvidesBmNetworkFactory.create(builder.networkModule, providesApplicationProvider, providesAPIProvider));

    // The network manager is the first argument of every repository impl factory below, so it is
    // built before the first repository.
    this.provideNetworkMangerProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkMangerFactory.create(builder.networkModule, providesApplicationProvider));

    // Assigned before the first remote store factory captures it. The field is declared after this
    // method, but only the order of assignment matters.
    this.providesOvertureRestApiProvider = DoubleCheck.provider(ApiModule_ProvidesOvertureRestApiFactory.create(builder.apiModule, provideOvertureRetrofitProvider));

    // Uncached impl factory; caching comes from the DoubleCheck around the module binding on the
    // next line.
    this.notificationRemoteEntityStoreImplProvider = NotificationRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    // Binds the impl to the NotificationRemoteEntityStore interface through
    // RemoteEntityStoreModule, cached for the component.
    this.providesNotificationRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, notificationRemoteEntityStoreImplProvider));

    // Database helper for notifications, used by the local store built next.
    this.notificationDbHelperProvider = DoubleCheck.provider(NotificationDbHelper_Factory.create(providesApplicationProvider));

    // Local store impl built over the Application and the cached database helper.
    this.notificationLocalEntityStoreImplProvider = DoubleCheck.provider(NotificationLocalEntityStoreImpl_Factory.create(providesApplicationProvider, notificationDbHelperProvider));

    // Interface binding for the local store through LocalEntityStoreModule.
    this.providesNotificationLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory.create(builder.localEntityStoreModule, notificationLocalEntityStoreImplProvider));

    // The repository impl takes network manager, remote store and local store in that order; every
    // repository below follows the same pattern.
    this.notificationRepositoryImplProvider = DoubleCheck.provider(NotificationRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesNotificationRemoteEntityStoreProvider, providesNotificationLocalEntityStoreProvider));

    // Interface binding for notifications, read by GetNotifications, MarkNotificationRead and
    // GetUnreadNotificationsCount.
    this.providesNotificationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesNotificationRepositoryFactory.create(builder.repositoryModule, notificationRepositoryImplProvider));

    // The module itself is stored because the use case getters call its scheduler methods directly
    // on each build instead of going through the scheduler provider fields.
    this.appModule = builder.appModule;

    // Uncached fare medium remote impl over the Application and the Overture REST API.
    this.fareMediumRemoteEntityStoreImplProvider = FareMediumRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    // Cached interface binding for that remote store.
    this.providesFareMediumRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, fareMediumRemoteEntityStoreImplProvider));

    // Same helper-then-local-store pair as for notifications, here for fare media.
    this.fareMediumDbHelperProvider = DoubleCheck.provider(FareMediumDbHelper_Factory.create(providesApplicationProvider));

    // Fare medium local impl capturing the Application and the cached helper.
    this.fareMediumLocalEntityStoreImplProvider = DoubleCheck.provider(FareMediumLocalEntityStoreImpl_Factory.create(providesApplicationProvider, fareMediumDbHelperProvider));

    // Interface binding for the fare medium local store.
    this.providesFareMediumLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory.create(builder.localEntityStoreModule, fareMediumLocalEntityStoreImplProvider));

    // Fare medium repository shared by GetFareMedia and GetFareMediumContents.
    this.fareMediumRepositoryImplProvider = DoubleCheck.provider(FareMediumRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesFareMediumRemoteEntityStoreProvider, providesFareMediumLocalEntityStoreProvider));

    // Interface binding for that repository through RepositoryModule.
    this.providesFareMediumRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesFareMediumRepositoryFactory.create(builder.repositoryModule, fareMediumRepositoryImplProvider));

    // Start of the user photo chain, which follows the same remote, helper, local, impl and
    // binding steps.
    this.userPhotoRemoteEntityStoreImplProvider = UserPhotoRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    // Cached binding for the user photo remote store.
    this.providesUserPhotoRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, userPhotoRemoteEntityStoreImplProvider));

    // User photo database helper built from the Application.
    this.userPhotoDbHelperProvider = DoubleCheck.provider(UserPhotoDbHelper_Factory.create(providesApplicationProvider));

    // User photo local impl over the Application and the helper.
    this.userPhotoLocalEntityStoreImplProvider = DoubleCheck.provider(UserPhotoLocalEntityStoreImpl_Factory.create(providesApplicationProvider, userPhotoDbHelperProvider));

    // Binding for the user photo local store.
    this.providesUserPhotoLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory.create(builder.localEntityStoreModule, userPhotoLocalEntityStoreImplProvider));

    // User photo repository impl combining the network manager and both stores.
    this.userPhotoRepositoryImplProvider = DoubleCheck.provider(UserPhotoRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesUserPhotoRemoteEntityStoreProvider, providesUserPhotoLocalEntityStoreProvider));

    // Must precede the three user photo interactor factories, which capture this provider.
    this.providesUserPhotoRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesUserPhotoRepositoryFactory.create(builder.repositoryModule, userPhotoRepositoryImplProvider));

    // Plain factories, not cached, used only by the three user photo interactor factories; the use
    // case getters bypass them and call AppModule directly.
    this.providesThreadSchedulerProvider = AppModule_ProvidesThreadSchedulerFactory.create(builder.appModule);

    // Built the same way as the worker scheduler factory. Each interactor created from it is
    // cached, so that interactor keeps the scheduler it was built with.
    this.providesPostExecutionSchedulerProvider = AppModule_ProvidesPostExecutionSchedulerFactory.create(builder.appModule);

    // Cached interactor whose argument order is repository, worker scheduler, post-execution
    // scheduler, Application, the same order as the use case getters.
    this.getUserPhotoStatusProvider = DoubleCheck.provider(GetUserPhotoStatus_Factory.create(providesUserPhotoRepositoryProvider, providesThreadSchedulerProvider, providesPostExecutionSchedulerProvider, providesApplicationProvider));

    // One event bus for the component, so the presenters, fragments, use tickets activity and row
    // holders that take it all receive the same object.
    this.rxEventBusProvider = DoubleCheck.provider(RxEventBus_Factory.create());

    // Uncached security question remote impl factory.
    this.securityQuestionRemoteEntityStoreImplProvider = SecurityQuestionRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    // Cached binding for the security question remote store.
    this.providesSecurityRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, securityQuestionRemoteEntityStoreImplProvider));

    // The security question local impl comes from a factory created inline that has no
    // dependencies.
    this.providesSecurityLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory.create(builder.localEntityStoreModule, SecurityQuestionLocalEntityStoreImpl_Factory.create()));

    // Repository impl factory left uncached; the DoubleCheck around the RepositoryModule binding
    // on the next line keeps a single repository.
    this.securityQuestionRepositoryImplProvider = SecurityQuestionRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesSecurityRemoteEntityStoreProvider, providesSecurityLocalEntityStoreProvider);

    // Interface binding for the security question repository.
    this.providesSecurityQuestionsProvider = DoubleCheck.provider(RepositoryModule_ProvidesSecurityQuestionsFactory.create(builder.repositoryModule, securityQuestionRepositoryImplProvider));

    // Analytics adapter built from AppModule and the Application.
    this.providesAnalyticsHandlerProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsHandlerFactory.create(builder.appModule, providesApplicationProvider));

    // Must come before TutorialManager, whose factory captures this provider.
    this.providesSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvidesSharedPreferencesFactory.create(builder.appModule, providesApplicationProvider));

    // Tutorial manager built from ConfHelper and SharedPreferences.
    this.tutorialManagerProvider = DoubleCheck.provider(TutorialManager_Factory.create(confHelperProvider, providesSharedPreferencesProvider));

    // PassViewFactory from UiModule over the Application.
    this.providePassViewFactoryProvider = DoubleCheck.provider(UiModule_ProvidePassViewFactoryFactory.create(builder.uiModule, providesApplicationProvider));

    // Second Overture Retrofit over the same client and Gson. Its API goes to the payments,
    // passes, order history, subscriptions, voucher redeem and new-filters remote stores.
    this.provideCoroutineOvertureRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideCoroutineOvertureRetrofitFactory.create(builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));

    // Coroutine Overture API, created before the first remote store that takes it.
    this.providesCoroutineOvertureApiProvider = DoubleCheck.provider(ApiModule_ProvidesCoroutineOvertureApiFactory.create(builder.apiModule, provideCoroutineOvertureRetrofitProvider));

    // The payments remote impl takes three inputs: Application, Overture REST API and coroutine
    // Overture API.
    this.paymentsRemoteEntityStoreImplProvider = PaymentsRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);

    // Cached binding for the payments remote store.
    this.paymentsRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, paymentsRemoteEntityStoreImplProvider));

    // Payments local store from an inline factory with no dependencies.
    this.paymentsLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_PaymentsLocalEntityStoreFactory.create(builder.localEntityStoreModule, PaymentsLocalEntityStoreImpl_Factory.create()));

    // Payments repository impl in the usual three-part order.
    this.paymentsRepositoryImplProvider = DoubleCheck.provider(PaymentsRepositoryImpl_Factory.create(provideNetworkMangerProvider, paymentsRemoteEntityStoreProvider, paymentsLocalEntityStoreProvider));

    // Interface binding read by every payments use case getter.
    this.paymentsRepositoryProvider = DoubleCheck.provider(RepositoryModule_PaymentsRepositoryFactory.create(builder.repositoryModule, paymentsRepositoryImplProvider));

    // GooglePayUtil needs only AppModule.
    this.providesGooglePayUtilProvider = DoubleCheck.provider(AppModule_ProvidesGooglePayUtilFactory.create(builder.appModule));

    // Products remote impl, cached at the impl level.
    this.productsRemoteStoreImplProvider = DoubleCheck.provider(ProductsRemoteStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider));

    // Binding for the products remote store.
    this.productsRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, productsRemoteStoreImplProvider));

    // Products local impl, cached and dependency-free.
    this.productsLocalStoreImplProvider = DoubleCheck.provider(ProductsLocalStoreImpl_Factory.create());

    // Binding for the products local store.
    this.productsLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProductsLocalEntityStoreFactory.create(builder.localEntityStoreModule, productsLocalStoreImplProvider));

    // Product repository impl.
    this.productRepositoryImplProvider = DoubleCheck.provider(ProductRepositoryImpl_Factory.create(provideNetworkMangerProvider, productsRemoteEntityStoreProvider, productsLocalEntityStoreProvider));

    // Product repository binding read by the product use case getters.
    this.productRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProductRepositoryFactory.create(builder.repositoryModule, productRepositoryImplProvider));

    // Passes remote impl with the coroutine Overture API as its third input.
    this.passesRemoteEntityStoreImplProvider = PassesRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);

    // Binding for the passes remote store.
    this.providesPassesRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, passesRemoteEntityStoreImplProvider));

    // Passes local store from an inline factory.
    this.providesPassLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory.create(builder.localEntityStoreModule, PassesLocalEntityStoreImpl_Factory.create()));

    // Passes repository factory left uncached; the binding on the next line caches it.
    this.passesRepositoryImplProvider = PassesRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesPassesRemoteEntityStoreProvider, providesPassLocalEntityStoreProvider);

    // Passes repository binding read by TransferPassUseCase.
    this.providesPassesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesPassesRepositoryFactory.create(builder.repositoryModule, passesRepositoryImplProvider));

    // AnimationHelper from UiModule.
    this.providesAnimationProvider = DoubleCheck.provider(UiModule_ProvidesAnimationFactory.create(builder.uiModule));

    // Account Retrofit over the shared client and Gson.
    this.provideAccountRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideAccountRetrofitFactory.create(builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));

    // Account REST API built from the account Retrofit.
    this.providesAccountRestApiProvider = DoubleCheck.provider(ApiModule_ProvidesAccountRestApiFactory.create(builder.apiModule, provideAccountRetrofitProvider));

    // Coroutine account Retrofit, also over the shared client and Gson.
    this.provideCoroutineAccountRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideCoroutineAccountRetrofitFactory.create(builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));

    // Coroutine account API, built before the authentication remote store that needs it.
    this.providesCoroutineAccountApiProvider = DoubleCheck.provider(ApiModule_ProvidesCoroutineAccountApiFactory.create(builder.apiModule, provideCoroutineAccountRetrofitProvider));

    // Arguments run account API, Overture API, Application and coroutine account API, so all four
    // fields must already be set here.
    this.authenticationRemoteEntityStoreImplProvider = DoubleCheck.provider(AuthenticationRemoteEntityStoreImpl_Factory.create(providesAccountRestApiProvider, providesOvertureRestApiProvider, providesApplicationProvider, providesCoroutineAccountApiProvider));

    // Binding for the authentication remote store.
    this.providesAuthenticationRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, authenticationRemoteEntityStoreImplProvider));

    // Authentication local store from an inline factory with no dependencies.
    this.providesAuthenticationLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory.create(builder.localEntityStoreModule, AuthenticationLocalEntityStoreImpl_Factory.create()));

    // Authentication repository impl in the usual three-part order.
    this.authenticationRepositoryImplProvider = DoubleCheck.provider(AuthenticationRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesAuthenticationRemoteEntityStoreProvider, providesAuthenticationLocalEntityStoreProvider));

    // Authentication repository binding read by ten use case getters.
    this.providesAuthenticationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesAuthenticationRepositoryFactory.create(builder.repositoryModule, authenticationRepositoryImplProvider));

    // Uncached filters remote impl over the Application and Overture API.
    this.filtersRemoteEntityStoreImplProvider = FiltersRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    // Binding for the filters remote store.
    this.providesFiltersRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesFiltersRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, filtersRemoteEntityStoreImplProvider));

    // Filters local store from an inline factory.
    this.providesFiltersLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesFiltersLocalEntityStoreFactory.create(builder.localEntityStoreModule, FiltersLocalEntityStoreImpl_Factory.create()));

    // Filters repository impl.
    this.filtersRespositoryImplProvider = DoubleCheck.provider(FiltersRespositoryImpl_Factory.create(provideNetworkMangerProvider, providesFiltersRemoteEntityStoreProvider, providesFiltersLocalEntityStoreProvider));

    // Filters repository binding read by GetResults.
    this.providesFiltersRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesFiltersRepositoryFactory.create(builder.repositoryModule, filtersRespositoryImplProvider));

    // Cached GetUserPhoto, built with the same four inputs as GetUserPhotoStatus.
    this.getUserPhotoProvider = DoubleCheck.provider(GetUserPhoto_Factory.create(providesUserPhotoRepositoryProvider, providesThreadSchedulerProvider, providesPostExecutionSchedulerProvider, providesApplicationProvider));

    // Uses the same repository and scheduler providers as GetUserPhoto. Both are shared by every
    // account photo presenter.
    this.setUserPhotoProvider = DoubleCheck.provider(SetUserPhoto_Factory.create(providesUserPhotoRepositoryProvider, providesThreadSchedulerProvider, providesPostExecutionSchedulerProvider, providesApplicationProvider));

    // Dependency-free validator, cached for all form adapters.
    this.formlyDelegatesValidatorProvider = DoubleCheck.provider(FormlyDelegatesValidator_Factory.create());

    // Uncached manage remote impl factory.
    this.manageRemoteEntityStoreImplProvider = ManageRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    // Binding for the manage remote store.
    this.manageRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ManageRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, manageRemoteEntityStoreImplProvider));

    // Manage local store from an inline factory.
    this.manageLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ManageLocalEntityStoreFactory.create(builder.localEntityStoreModule, ManageLocalEntityStoreImpl_Factory.create()));

    // Manage repository impl.
    this.manageRepositoryImplProvider = DoubleCheck.provider(ManageRepositoryImpl_Factory.create(provideNetworkMangerProvider, manageRemoteEntityStoreProvider, manageLocalEntityStoreProvider));

    // Assigned late in initialize, but the manage use case getters can rely on it because they run
    // only after the constructor finishes.
    this.manageRepositoryProvider = DoubleCheck.provider(RepositoryModule_ManageRepositoryFactory.create(builder.repositoryModule, manageRepositoryImplProvider));

    // Uncached notification settings remote impl factory.
    this.notificationSettingsRemoteEntityStoreImplProvider = NotificationSettingsRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    // Binding for the notification settings remote store.
    this.providesNotificationSettingsRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, notificationSettingsRemoteEntityStoreImplProvider));

    // Notification settings local store from an inline factory.
    this.providesNotificationSettingsLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory.create(builder.localEntityStoreModule, NotificationSettingsLocalEntityStoreImpl_Factory.create()));

    // Notification settings repository impl.
    this.notificationSettingsRepositoryImplProvider = DoubleCheck.provider(NotificationSettingsRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesNotificationSettingsRemoteEntityStoreProvider, providesNotificationSettingsLocalEntityStoreProvider));

    // Notification settings repository binding shared by the get and update use cases.
    this.providesNotificationSettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesNotificationSettingsRepositoryFactory.create(builder.repositoryModule, notificationSettingsRepositoryImplProvider));

    // Uncached GTFS remote impl factory.
    this.gTFSRemoteEntityStoreImplProvider = GTFSRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    // Binding for the GTFS remote store.
    this.providesGTFSRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, gTFSRemoteEntityStoreImplProvider));

    // GTFS local impl factory over Context, read by the binding on the next line.
    this.gTFSLocalEntityStoreImplProvider = GTFSLocalEntityStoreImpl_Factory.create(providesContextProvider);

    // Binding for the GTFS local store.
    this.providesGTFSLocalEntityStoreImplProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory.create(builder.localEntityStoreModule, gTFSLocalEntityStoreImplProvider));

    // Last step of the first pass. initialize2 wraps this factory, which is why initialize must
    // run first.
    this.gTFSRepositoryImplProvider = GTFSRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesGTFSRemoteEntityStoreProvider, providesGTFSLocalEntityStoreImplProvider);
  }

  /**
   * Declared here but assigned in initialize, before any remote store factory captures it. Where a
   * field is declared has no effect on when it is set.
   */
  private Provider<OvertureRestApi> providesOvertureRestApiProvider;

  /**
   * Uncached order history remote impl factory, assigned in initialize2.
   */
  private OrderHistoryRemoteEntityStoreImpl_Factory orderHistoryRemoteEntityStoreImplProvider;

  /**
   * Cached binding for the order history remote store.
   */
  private Provider<OrderHistoryRemoteEntityStore>
      providesOrderHistoryRemoteEntityStoreProvider;

  /**
   * Cached binding for the order history local store.
   */
  private Provider<OrderHistoryLocalEntityStore>
      providesOrderHistoryLocalEntityStoreProvider;

  /**
   * Uncached order history repository factory, wrapped by providesOrderHistoryRepositoryProvider.
   */
  private OrderHistoryRepositoryImpl_Factory orderHistoryRepositoryImplProvider;

  /**
   * Uncached subscriptions remote impl factory.
   */
  private SubscriptionsRemoteEntityStoreImpl_Factory
      subscriptionsRemoteEntityStoreImplProvider;

  /**
   * Cached binding for the subscriptions remote store.
   */
  private Provider<SubscriptionsRemoteEntityStore>
      providesSubscriptionsRemoteEntityStoreProvider;

  /**
   * Cached binding for the subscriptions local store.
   */
  private Provider<SubscriptionsLocalEntityStore>
      providesSubscriptionsLocalEntityStoreProvider;

  /**
   * Uncached subscriptions repository factory, wrapped into providesProvider.
   */
  private SubscriptionsRepositoryImpl_Factory subscriptionsRepositoryImplProvider;

  /**
   * Uncached voucher redeem remote impl factory.
   */
  private VoucherRedeemRemoteEntityStoreImpl_Factory
      voucherRedeemRemoteEntityStoreImplProvider;

  /**
   * Cached binding for the voucher redeem remote store.
   */
  private Provider<VoucherRedeemRemoteEntityStore>
      providesVoucherRedeemRemoteEntityStoreProvider;

  /**
   * Cached binding for the voucher redeem local store.
   */
  private Provider<VoucherRedeemLocalEntityStore>
      providesVoucherRedeemLocalEntityStoreProvider;

  /**
   * Uncached voucher redeem repository factory.
   */
  private VoucherRedeemRepositoryImpl_Factory voucherRedeemRepositoryImplProvider;

  /**
   * Uncached new-filters remote impl factory.
   */
  private NewFiltersRemoteEntityStoreImpl_Factory newFiltersRemoteEntityStoreImplProvider;

  /**
   * Cached binding for the new-filters remote store.
   */
  private Provider<NewFiltersRemoteEntityStore>
      providesNewFiltersRemoteEntityStoreProvider;

  /**
   * Cached binding for the new-filters local store.
   */
  private Provider<NewFiltersLocalEntityStore> providersNewFiltersLocalEntityStoreProvider;

  /**
   * Uncached new-filters repository factory, wrapped by providesStoreFiltersRepositoryProvider.
   */
  private NewFiltersRepositoryImpl_Factory newFiltersRepositoryImplProvider;

  /**
   * Second setup pass. It reads the Application, Overture, coroutine Overture and network manager
   * providers set in initialize, and adds the GTFS binding and four more repository chains.
   */
  private void initialize2(final Builder builder) {
    // Completes the GTFS chain started at the end of initialize.
    this.providesGTFSRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesGTFSRepositoryFactory.create(builder.repositoryModule, gTFSRepositoryImplProvider));
    // The order history remote impl takes Application, Overture REST API and coroutine Overture
    // API.
    this.orderHistoryRemoteEntityStoreImplProvider = OrderHistoryRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesOrderHistoryRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, orderHistoryRemoteEntityStoreImplProvider));
    // Order history local store from an inline factory.
    this.providesOrderHistoryLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory.create(builder.localEntityStoreModule, OrderHistoryLocalEntityStoreImpl_Factory.create()));
    // Order history repository factory in the usual three-part order.
    this.orderHistoryRepositoryImplProvider = OrderHistoryRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesOrderHistoryRemoteEntityStoreProvider, providesOrderHistoryLocalEntityStoreProvider);
    // Order history binding read by getOrderHistoryUseCase.
    this.providesOrderHistoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesOrderHistoryRepositoryFactory.create(builder.repositoryModule, orderHistoryRepositoryImplProvider));
    // The subscriptions remote impl takes the same three inputs as the order history one.
    this.subscriptionsRemoteEntityStoreImplProvider = SubscriptionsRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesSubscriptionsRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, subscriptionsRemoteEntityStoreImplProvider));
    // Subscriptions local store from an inline factory.
    this.providesSubscriptionsLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory.create(builder.localEntityStoreModule, SubscriptionsLocalEntityStoreImpl_Factory.create()));
    // Subscriptions repository factory.
    this.subscriptionsRepositoryImplProvider = SubscriptionsRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesSubscriptionsRemoteEntityStoreProvider, providesSubscriptionsLocalEntityStoreProvider);
    // RepositoryModule_ProvidesFactory binds the subscriptions repository, stored in
    // providesProvider.
    this.providesProvider = DoubleCheck.provider(RepositoryModule_ProvidesFactory.create(builder.repositoryModule, subscriptionsRepositoryImplProvider));
    // Voucher redeem remote impl over the same three inputs.
    this.voucherRedeemRemoteEntityStoreImplProvider = VoucherRedeemRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesVoucherRedeemRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, voucherRedeemRemoteEntityStoreImplProvider));
    // Voucher redeem local store from an inline factory.
    this.providesVoucherRedeemLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory.create(builder.localEntityStoreModule, VoucherRedeemLocalEntityStoreImpl_Factory.create()));
    // Voucher redeem repository factory.
    this.voucherRedeemRepositoryImplProvider = VoucherRedeemRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesVoucherRedeemRemoteEntityStoreProvider, providesVoucherRedeemLocalEntityStoreProvider);
    // Voucher redeem binding read by getRedeemVoucherUseCase.
    this.providesVoucherRedeemRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesVoucherRedeemRepositoryFactory.create(builder.repositoryModule, voucherRedeemRepositoryImplProvider));
    // New-filters remote impl over the same three inputs.
    this.newFiltersRemoteEntityStoreImplProvider = NewFiltersRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesNewFiltersRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, newFiltersRemoteEntityStoreImplProvider));
    // New-filters local store from an inline factory.
    this.providersNewFiltersLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory.create(builder.localEntityStoreModule, NewFiltersLocalEntityStoreImpl_Factory.create()));
    // New-filters repository factory.
    this.newFiltersRepositoryImplProvider = NewFiltersRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesNewFiltersRemoteEntityStoreProvider, providersNewFiltersLocalEntityStoreProvider);
    // The store filters binding is fed by the new-filters impl factory, while GetResults still
    // reads the filters repository set up in initialize.
    this.providesStoreFiltersRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesStoreFiltersRepositoryFactory.create(builder.repositoryModule, newFiltersRepositoryImplProvider));
  }

  /**
   * Sets ConfHelper on a caller-built PassViewFactory. The cached instance from UiModule in
   * providePassViewFactoryProvider is a separate object.
   */
  @Override
  public void inject(PassViewFactory passViewFactory) {
    injectPassViewFactory(passViewFactory);
  }

  /**
   * Delegates to a helper that sets only ConfHelper. The helper's returned instance is dropped
   * because this method is void.
   */
  @Override
  public void inject(RowViewHolder rowViewHolder) {
    injectRowViewHolder(rowViewHolder);
  }

  /**
   * The fragment receives its own new use tickets presenter through the helper.
   */
  @Override
  public void inject(UseTicketsAvailableFragment useTicketsAvailableFragment) {
    injectUseTicketsAvailableFragment(useTicketsAvailableFragment);
  }

  /**
   * Same shape as the available-tab entry point, but with a separate presenter.
   */
  @Override
  public void inject(UseTicketsActiveFragment useTicketsActiveFragment) {
    injectUseTicketsActiveFragment(useTicketsActiveFragment);
  }

  /**
   * The adapter receives the shared PassViewFactory and ConfHelper.
   */
  @Override
  public void inject(UseTicketsAdapterNew useTicketsAdapterNew) {
    injectUseTicketsAdapterNew(useTicketsAdapterNew);
  }

  @Override
  public void inject(UseTicketsActiveTicketsAdapter useTicketsActiveTicketsAdapter) {
    injectUseTicketsActiveTicketsAdapter(useTicketsActiveTicketsAdapter);
  }

  /**
   * The fare medium adapter gets the same two fields as the other use tickets adapters.
   */
  @Override
  public void inject(UseTicketsAdapterFareMedium useTicketsAdapterFareMedium) {
    injectUseTicketsAdapterFareMedium(useTicketsAdapterFareMedium);
  }

  /**
   * Sets only BMNetwork on the presenter.
   */
  @Override
  public void inject(PaymentMethodsPresenter paymentMethodsPresenter) {
    injectPaymentMethodsPresenter(paymentMethodsPresenter);
  }

  @Override
  public void inject(SettingsPresenter settingsPresenter) {
    injectSettingsPresenter(settingsPresenter);
  }

  /**
   * Sets the BaseActivity and MasterActivity fields on a caller-built activity.
   */
  @Override
  public void inject(MasterActivity masterActivity) {
    injectMasterActivity(masterActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  /**
   * Fills BMNetwork, a new add-method use case and ConfHelper.
   */
  @Override
  public void inject(AddPaymentCardPresenter addPaymentCardPresenter) {
    injectAddPaymentCardPresenter(addPaymentCardPresenter);
  }

  @Override
  public void inject(ReceiptPassAdapter receiptPassAdapter) {
    injectReceiptPassAdapter(receiptPassAdapter);
  }

  /**
   * The splash screen helper skips the MasterActivity step.
   */
  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void inject(PaymentMethodsActivity paymentMethodsActivity) {
    injectPaymentMethodsActivity(paymentMethodsActivity);
  }

  @Override
  public void inject(UseTicketsActivity useTicketsActivity) {
    injectUseTicketsActivity(useTicketsActivity);
  }

  /**
   * Sets BaseActivity and MasterActivity fields, then Gson, ConfHelper and SharedPreferences.
   */
  @Override
  public void inject(BuyTicketsActivity buyTicketsActivity) {
    injectBuyTicketsActivity(buyTicketsActivity);
  }

  @Override
  public void inject(AddPaymentCardActivity addPaymentCardActivity) {
    injectAddPaymentCardActivity(addPaymentCardActivity);
  }

  @Override
  public void inject(BuyTicketsActivityFragment buyTicketsActivityFragment) {
    injectBuyTicketsActivityFragment(buyTicketsActivityFragment);
  }

  @Override
  public void inject(BuyTicketsAdapter buyTicketsAdapter) {
    injectBuyTicketsAdapter(buyTicketsAdapter);
  }

  /**
   * Member-injects BMNetwork, GooglePayUtil, ConfHelper and a new accepted-methods use case.
   */
  @Override
  public void inject(BuyTicketsPresenter buyTicketsPresenter) {
    injectBuyTicketsPresenter(buyTicketsPresenter);
  }

  /**
   * Lets callers fill a presenter they created themselves, through the same helper getPresenter
   * uses.
   */
  @Override
  public void inject(UseTickets.Presenter presenter) {
    injectPresenter(presenter);
  }

  @Override
  public void inject(FareMediumFragment fareMediumFragment) {
    injectFareMediumFragment(fareMediumFragment);
  }

  /**
   * Sets analytics twice (BaseActivity and subclass fields), plus ConfHelper, Gson,
   * SharedPreferences and RxUtils.
   */
  @Override
  public void inject(AcceptPaymentActivity acceptPaymentActivity) {
    injectAcceptPaymentActivity(acceptPaymentActivity);
  }

  /**
   * Builds a new accept-payment presenter and injects it with the fragment's other fields.
   */
  @Override
  public void inject(AcceptPaymentFragment acceptPaymentFragment) {
    injectAcceptPaymentFragment(acceptPaymentFragment);
  }

  @Override
  public void inject(TicketStorageFragment ticketStorageFragment) {
    injectTicketStorageFragment(ticketStorageFragment);
  }

  /**
   * Adds RxUtils, BMNetwork and a new pass transfer use case.
   */
  @Override
  public void inject(TicketStoragePresenter ticketStoragePresenter) {
    injectTicketStoragePresenter(ticketStoragePresenter);
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }

  @Override
  public void inject(ReceiptFragment receiptFragment) {
    injectReceiptFragment(receiptFragment);
  }

  @Override
  public void inject(BasePassesAdapter basePassesAdapter) {
    injectBasePassesAdapter(basePassesAdapter);
  }

  /**
   * Sets ConfHelper and BMNetwork on the receipt presenter.
   */
  @Override
  public void inject(ReceiptPresenter receiptPresenter) {
    injectReceiptPresenter(receiptPresenter);
  }

  @Override
  public void inject(CardsPaidWithAdapter cardsPaidWithAdapter) {
    injectCardsPaidWithAdapter(cardsPaidWithAdapter);
  }

  @Override
  public void inject(ProductDetailsActivity productDetailsActivity) {
    injectProductDetailsActivity(productDetailsActivity);
  }

  @Override
  public void inject(ProductDetailsActivityFragment productDetailsActivityFragment) {
    injectProductDetailsActivityFragment(productDetailsActivityFragment);
  }

  /**
   * Sets ConfHelper through the base row holder's injector.
   */
  @Override
  public void inject(BaseItemRowHolder baseItemRowHolder) {
    injectBaseItemRowHolder(baseItemRowHolder);
  }

  /**
   * Row holder subclass that also receives the shared event bus.
   */
  @Override
  public void inject(SingleItemRowHolder singleItemRowHolder) {
    injectSingleItemRowHolder(singleItemRowHolder);
  }

  /**
   * Image row holder that also receives the shared event bus.
   */
  @Override
  public void inject(ImageViewRowHolder imageViewRowHolder) {
    injectImageViewRowHolder(imageViewRowHolder);
  }

  @Override
  public void inject(ViewHolder viewHolder) {
    injectViewHolder(viewHolder);
  }

  @Override
  public void inject(PaymentMethodsFragment paymentMethodsFragment) {
    injectPaymentMethodsFragment(paymentMethodsFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  /**
   * Settings presenter gets BMNetwork, RxUtils, ConfHelper and a new security question checker.
   */
  @Override
  public void inject(Settings.Presenter presenter) {
    injectPresenter2(presenter);
  }

  @Override
  public void inject(SettingsMenuAdapter settingsMenuAdapter) {
    injectSettingsMenuAdapter(settingsMenuAdapter);
  }

  /**
   * The menu presenter gets RxUtils and ConfHelper only.
   */
  @Override
  public void inject(Menu.Presenter presenter) {
    injectPresenter3(presenter);
  }

  @Override
  public void inject(MenuAdapter menuAdapter) {
    injectMenuAdapter(menuAdapter);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  /**
   * The application object receives the network manager and ConfHelper.
   */
  @Override
  public void inject(CustomerMobileApp customerMobileApp) {
    injectCustomerMobileApp(customerMobileApp);
  }

  /**
   * NotificationFragment gets a new notifications presenter.
   */
  @Override
  public void inject(NotificationFragment notificationFragment) {
    injectNotificationFragment(notificationFragment);
  }

  @Override
  public void inject(NotificationsAdapter notificationsAdapter) {
    injectNotificationsAdapter(notificationsAdapter);
  }

  @Override
  public void inject(NotificationDetailFragment notificationDetailFragment) {
    injectNotificationDetailFragment(notificationDetailFragment);
  }

  /**
   * The multi-select adapter receives only the shared PassViewFactory.
   */
  @Override
  public void inject(MultiSelectPassAdapter multiSelectPassAdapter) {
    injectMultiSelectPassAdapter(multiSelectPassAdapter);
  }

  /**
   * The store filters adapter gets ConfHelper and the analytics adapter.
   */
  @Override
  public void inject(StoreFiltersAdapter storeFiltersAdapter) {
    injectStoreFiltersAdapter(storeFiltersAdapter);
  }

  @Override
  public void inject(EmptyStateView emptyStateView) {
    injectEmptyStateView(emptyStateView);
  }

  /**
   * Cached TutorialManager built in initialize from ConfHelper and SharedPreferences.
   */
  private Provider<TutorialManager> tutorialManagerProvider;

  /**
   * Cached event bus; every holder of it shares one instance.
   */
  private Provider<RxEventBus> rxEventBusProvider;

  /**
   * Sets only ConfHelper and returns the same instance, which the public inject discards.
   */
  private RowViewHolder injectRowViewHolder(RowViewHolder instance) {
    RowViewHolder_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Fills nine fields on a presenter built with no constructor arguments. Five are singletons
   * (RxUtils, BMNetwork, ConfHelper, GetUserPhotoStatus, event bus) and four are new objects:
   * unread count, fare media, fare medium contents and a security question checker. It serves both
   * getPresenter and presenters passed to inject(UseTickets.Presenter).
   */
  private UseTickets.Presenter injectPresenter(UseTickets.Presenter instance) {
    UseTickets_Presenter_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    UseTickets_Presenter_MembersInjector.injectBmNetwork(
        instance, providesBmNetworkProvider.get());
    UseTickets_Presenter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    UseTickets_Presenter_MembersInjector.injectGetUnreadNotificationsCount(
        instance, getGetUnreadNotificationsCount());
    UseTickets_Presenter_MembersInjector.injectGetFareMedia(instance, getGetFareMedia());
    UseTickets_Presenter_MembersInjector.injectGetFareMediumContents(
        instance, getGetFareMediumContents());
    UseTickets_Presenter_MembersInjector.injectGetUserPhotoStatus(
        instance, getUserPhotoStatusProvider.get());
    UseTickets_Presenter_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    UseTickets_Presenter_MembersInjector.injectUserSecurityQuestionChecker(
        instance, getUserSecurityQuestionChecker());
    return instance;
  }

  /**
   * Sets the base fragment fields first, then the fragment's own. ConfHelper is set once per
   * class, both times to the cached instance. The presenter comes fresh from getPresenter and is
   * not shared with the active-tab fragment.
   */
  private UseTicketsAvailableFragment injectUseTicketsAvailableFragment(
      UseTicketsAvailableFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    UseTicketsAvailableFragment_MembersInjector.injectConfHelper(
        instance, confHelperProvider.get());
    UseTicketsAvailableFragment_MembersInjector.injectPresenter(instance, getPresenter());
    UseTicketsAvailableFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, providesAnalyticsHandlerProvider.get());
    UseTicketsAvailableFragment_MembersInjector.injectEventBus(
        instance, rxEventBusProvider.get());
    UseTicketsAvailableFragment_MembersInjector.injectTutorialManager(
        instance, tutorialManagerProvider.get());
    return instance;
  }

  /**
   * Mirrors the available-tab helper field for field, but targets UseTicketsActiveFragment's
   * injector and receives a presenter of its own.
   */
  private UseTicketsActiveFragment injectUseTicketsActiveFragment(
      UseTicketsActiveFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    UseTicketsActiveFragment_MembersInjector.injectConfHelper(
        instance, confHelperProvider.get());
    UseTicketsActiveFragment_MembersInjector.injectPresenter(instance, getPresenter());
    UseTicketsActiveFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, providesAnalyticsHandlerProvider.get());
    UseTicketsActiveFragment_MembersInjector.injectEventBus(
        instance, rxEventBusProvider.get());
    UseTicketsActiveFragment_MembersInjector.injectTutorialManager(
        instance, tutorialManagerProvider.get());
    return instance;
  }

  /**
   * The adapter gets the cached PassViewFactory before ConfHelper.
   */
  private UseTicketsAdapterNew injectUseTicketsAdapterNew(UseTicketsAdapterNew instance) {
    UseTicketsAdapterNew_MembersInjector.injectPassViewFactory(
        instance, providePassViewFactoryProvider.get());
    UseTicketsAdapterNew_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Same two fields as UseTicketsAdapterNew, set through the active-tickets adapter's injector.
   */
  private UseTicketsActiveTicketsAdapter injectUseTicketsActiveTicketsAdapter(
      UseTicketsActiveTicketsAdapter instance) {
    UseTicketsActiveTicketsAdapter_MembersInjector.injectPassViewFactory(
        instance, providePassViewFactoryProvider.get());
    UseTicketsActiveTicketsAdapter_MembersInjector.injectConfHelper(
        instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Same two fields as the other use tickets adapters.
   */
  private UseTicketsAdapterFareMedium injectUseTicketsAdapterFareMedium(
      UseTicketsAdapterFareMedium instance) {
    UseTicketsAdapterFareMedium_MembersInjector.injectPassViewFactory(
        instance, providePassViewFactoryProvider.get());
    UseTicketsAdapterFareMedium_MembersInjector.injectConfHelper(
        instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Sign-in fragment; its helper builds a new sign-in presenter.
   */
  @Override
  public void inject(SignInFragment fragment) {
    injectSignInFragment(fragment);
  }

  /**
   * Selection fragment that also receives a new sign-in presenter.
   */
  @Override
  public void inject(SignInSelectionFragment fragment) {
    injectSignInSelectionFragment(fragment);
  }

  /**
   * Forgot password fragment with a new forgot password presenter.
   */
  @Override
  public void inject(ForgotPasswordFragment fragment) {
    injectForgotPasswordFragment(fragment);
  }

  /**
   * Sign-up fragment with a new sign-up presenter.
   */
  @Override
  public void inject(SignUpFragment fragment) {
    injectSignUpFragment(fragment);
  }

  /**
   * Change password fragment with a new change password presenter.
   */
  @Override
  public void inject(ChangePasswordFragment fragment) {
    injectChangePasswordFragment(fragment);
  }

  /**
   * Account management fragment with a new presenter over the user update and get use cases.
   */
  @Override
  public void inject(AccountManagementFragment fragment) {
    injectAccountManagementFragment(fragment);
  }

  @Override
  public void inject(VoucherCodeFragment voucherCodeFragment) {
    injectVoucherCodeFragment(voucherCodeFragment);
  }

  /**
   * Main activity: BaseActivity and MasterActivity fields, then its own ConfHelper and analytics
   * fields.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Payments fragment with a new payments presenter.
   */
  @Override
  public void inject(PaymentsFragment paymentsFragment) {
    injectPaymentsFragment(paymentsFragment);
  }

  @Override
  public void inject(PaymentCardFragment paymentCardFragment) {
    injectPaymentCardFragment(paymentCardFragment);
  }

  @Override
  public void inject(SettingsActivityFragment fragment) {
    injectSettingsActivityFragment(fragment);
  }

  /**
   * Shopping cart fragment with Gson, ConfHelper, SharedPreferences, analytics and a new
   * presenter.
   */
  @Override
  public void inject(NewShoppingCartActivityFragment newShoppingCartActivityFragment) {
    injectNewShoppingCartActivityFragment(newShoppingCartActivityFragment);
  }

  @Override
  public void inject(LinkExistingCardFragment linkExistingCardFragment) {
    injectLinkExistingCardFragment(linkExistingCardFragment);
  }

  @Override
  public void inject(CreateVirtualCardFragment createVirtualCardFragment) {
    injectCreateVirtualCardFragment(createVirtualCardFragment);
  }

  /**
   * Manage cards fragment with a new manage cards presenter.
   */
  @Override
  public void inject(ManageCardsFragment manageCardsFragment) {
    injectManageCardsFragment(manageCardsFragment);
  }

  @Override
  public void inject(BuyProductsAdapter buyProductsAdapter) {
    injectBuyProductsAdapter(buyProductsAdapter);
  }

  @Override
  public void inject(StoreFiltersFragment storeFiltersFragment) {
    injectStoreFiltersFragment(storeFiltersFragment);
  }

  @Override
  public void inject(AvailablePassesFragment availablePassesFragment) {
    injectAvailablePassesFragment(availablePassesFragment);
  }

  /**
   * Schedules fragment; its presenter is built and then member-injected.
   */
  @Override
  public void inject(SchedulesActivityFragment schedulesActivityFragment) {
    injectSchedulesActivityFragment(schedulesActivityFragment);
  }

  @Override
  public void inject(OriginDestinationSpinnerAdapter originDestinationSpinnerAdapter) {
    injectOriginDestinationSpinnerAdapter(originDestinationSpinnerAdapter);
  }

  @Override
  public void inject(DatePickerFragment datePickerFragment) {
    injectDatePickerFragment(datePickerFragment);
  }

  @Override
  public void inject(SingleItemViewHolder singleItemViewHolder) {
    injectSingleItemViewHolder(singleItemViewHolder);
  }

  @Override
  public void inject(FareMediumViewHolder fareMediumViewHolder) {
    injectFareMediumViewHolder(fareMediumViewHolder);
  }

  /**
   * Notification settings fragment with a new settings presenter.
   */
  @Override
  public void inject(NotificationSettingsFragment notificationSettingsFragment) {
    injectNotificationSettingsFragment(notificationSettingsFragment);
  }

  @Override
  public void inject(NotificationSettingsGroupAdapter notificationSettingsGroupAdapter) {
    injectNotificationSettingsGroupAdapter(notificationSettingsGroupAdapter);
  }

  @Override
  public void inject(NotificationSettingsItemAdapter notificationSettingsItemAdapter) {
    injectNotificationSettingsItemAdapter(notificationSettingsItemAdapter);
  }

  /**
   * Order history fragment; only base MVVM fields are set.
   */
  @Override
  public void inject(OrderHistoryFragment orderHistoryFragment) {
    injectOrderHistoryFragment(orderHistoryFragment);
  }

  @Override
  public void inject(ListSubscriptionsFragment listSubscriptionsFragment) {
    injectListSubscriptionsFragment(listSubscriptionsFragment);
  }

  @Override
  public void inject(CardHistoryFragment cardHistoryFragment) {
    injectCardHistoryFragment(cardHistoryFragment);
  }

  /**
   * Autoload fragment with a new autoload presenter and the shared event bus.
   */
  @Override
  public void inject(AutoloadFragment autoloadFragment) {
    injectAutoloadFragment(autoloadFragment);
  }

  @Override
  public void inject(FareCappingFragment fareCappingFragment) {
    injectFareCappingFragment(fareCappingFragment);
  }

  @Override
  public void inject(CardDetailsAdapter cardDetailsAdapter) {
    injectCardDetailsAdapter(cardDetailsAdapter);
  }

  @Override
  public void inject(PaymentMethodOrderComparator paymentMethodOrderComparator) {
    injectPaymentMethodOrderComparator(paymentMethodOrderComparator);
  }

  /**
   * Multi-select fragment with a new multi-select presenter.
   */
  @Override
  public void inject(MultiSelectFragment multiSelectFragment) {
    injectMultiSelectFragment(multiSelectFragment);
  }

  /**
   * Builds a new view model per call from the shared ConfHelper and three new use cases: PayPal
   * token over the product repository, and PayPal account and payment method add over the payments
   * repository.
   */
  @Override
  public AddPaymentMethodsViewModel getAddPaymentMethodsViewModel() {
    return new AddPaymentMethodsViewModel(
        confHelperProvider.get(),
        getGetPayPalTokenUseCase(),
        getAddPayPalAccountUseCase(),
        getAddPaymentMethodV2UseCase());
  }

  /**
   * Sets only BMNetwork.
   */
  private PaymentMethodsPresenter injectPaymentMethodsPresenter(
      PaymentMethodsPresenter instance) {
    PaymentMethodsPresenter_MembersInjector.injectBmNetwork(
        instance, providesBmNetworkProvider.get());
    return instance;
  }

  /**
   * Sets only BMNetwork.
   */
  private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
    SettingsPresenter_MembersInjector.injectBmNetwork(instance, providesBmNetworkProvider.get());
    return instance;
  }

  @Override
  public void inject(EmailIntentBuilder emailIntentBuilder) {
    injectEmailIntentBuilder(emailIntentBuilder);
  }

  /**
   * New view model per call, wrapping a new order history use case.
   */
  @Override
  public OrderHistoryViewModel getOrderHistoryViewModel() {
    return new OrderHistoryViewModel(getOrderHistoryUseCase());
  }

  /**
   * New view model with list and cancel use cases that share one subscriptions repository.
   */
  @Override
  public SubscriptionsViewModel getSubscriptionsViewModel() {
    return new SubscriptionsViewModel(getSubscriptionsUseCase(), getCancelSubscriptionsUseCase());
  }

  /**
   * New view model per call with a new wallet creation use case.
   */
  @Override
  public AddWalletViewModel getAddWalletViewModel() {
    return new AddWalletViewModel(getCreateWalletUseCase());
  }

  /**
   * Four constructor arguments: account deletion over the authentication repository, payment
   * methods over the payments repository, wallet fund transfer over the authentication repository,
   * and ConfHelper last.
   */
  @Override
  public DeleteAccountViewModel getDeleteAccountViewModel() {
    return new DeleteAccountViewModel(
        getDeleteAccountUseCase(),
        getGetPaymentMethodsUseCase(),
        getTransferWalletFundsUseCase(),
        confHelperProvider.get());
  }

  /**
   * Sets BaseActivity fields, then MasterActivity fields. Every activity helper below starts with
   * these two steps except the splash screen's, which skips the MasterActivity step.
   */
  private MasterActivity injectMasterActivity(MasterActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * The analytics adapter is set on both the BaseActivity field and the WebViewActivity field,
   * each time to the same cached instance.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    WebViewActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * BMNetwork and ConfHelper are shared; the add-method use case is built new for each presenter.
   */
  private AddPaymentCardPresenter injectAddPaymentCardPresenter(
      AddPaymentCardPresenter instance) {
    AddPaymentCardPresenter_MembersInjector.injectBmNetwork(
        instance, providesBmNetworkProvider.get());
    AddPaymentCardPresenter_MembersInjector.injectAddPaymentMethodV2UseCase(
        instance, getAddPaymentMethodV2UseCase());
    AddPaymentCardPresenter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(EmptyStateLayout emptyStateLayout) {
    injectEmptyStateLayout(emptyStateLayout);
  }

  @Override
  public void inject(AccountPhotoFragment accountPhotoFragment) {
    injectAccountPhotoFragment(accountPhotoFragment);
  }

  @Override
  public void inject(AccountPhotoStandardsFragment accountPhotoStandardsFragment) {
    injectAccountPhotoStandardsFragment(accountPhotoStandardsFragment);
  }

  @Override
  public void inject(AccountPhotoUploadFragment accountPhotoUploadFragment) {
    injectAccountPhotoUploadFragment(accountPhotoUploadFragment);
  }

  @Override
  public void inject(ImageRendererFragment imageRendererFragment) {
    injectImageRendererFragment(imageRendererFragment);
  }

  @Override
  public void inject(RatingAndFeedBackHelper ratingAndFeedBackHelper) {
    injectRatingAndFeedBackHelper(ratingAndFeedBackHelper);
  }

  @Override
  public void inject(TealiumAnalytics tealiumAnalytics) {
    injectTealiumAnalytics(tealiumAnalytics);
  }

  @Override
  public void inject(FabricAnalytics fabricAnalytics) {
    injectFabricAnalytics(fabricAnalytics);
  }

  @Override
  public void inject(FormlyAdapter formlyAdapter) {
    injectFormlyAdapter(formlyAdapter);
  }

  @Override
  public void inject(ButtonAdapterDelegate.ButtonViewHolder buttonViewHolder) {
    injectButtonViewHolder(buttonViewHolder);
  }

  @Override
  public void inject(BmSwipeRefreshLayout bmSwipeRefreshLayout) {
    injectBmSwipeRefreshLayout(bmSwipeRefreshLayout);
  }

  @Override
  public void inject(SecurityQuestionSignUpViewModel securityQuestionSignUpViewModel) {
    injectSecurityQuestionSignUpViewModel(securityQuestionSignUpViewModel);
  }

  @Override
  public void inject(SecurityQuestionSettingViewModel securityQuestionSettingViewModel) {
    injectSecurityQuestionSettingViewModel(securityQuestionSettingViewModel);
  }

  @Override
  public void inject(SecurityQuestionSignUpFragment securityQuestionSignUpFragment) {
    injectSecurityQuestionSignUpFragment(securityQuestionSignUpFragment);
  }

  @Override
  public void inject(DeleteAccountFragment deleteAccountFragment) {
    injectDeleteAccountFragment(deleteAccountFragment);
  }

  @Override
  public void inject(SecurityQuestionBaseFragment securityQuestionBaseFragment) {
    injectSecurityQuestionBaseFragment(securityQuestionBaseFragment);
  }

  @Override
  public void inject(AddWalletFragment addWalletFragment) {
    injectAddWalletFragment(addWalletFragment);
  }

  @Override
  public void inject(VoucherRedeemFragment voucherRedeemFragment) {
    injectVoucherRedeemFragment(voucherRedeemFragment);
  }

  /**
   * New view model per call over a new redeem use case.
   */
  @Override
  public VoucherRedeemViewModel getVoucherRedeemViewModel() {
    return new VoucherRedeemViewModel(getRedeemVoucherUseCase());
  }

  @Override
  public void inject(NewStoreFiltersFragment fragment) {
    injectNewStoreFiltersFragment(fragment);
  }

  /**
   * New view model per call over a new store filter use case.
   */
  @Override
  public NewStoreFiltersViewModel getNewStoreFiltersViewModel() {
    return new NewStoreFiltersViewModel(getStoreFilterUseCase());
  }

  /**
   * Cached Gson from NetworkModule, used by the Retrofit providers and by several purchase-flow
   * screens and adapters.
   */
  private Provider<Gson> providesGsonProvider;

  /**
   * Cached GooglePayUtil shared by the payments, accept-payment and buy-tickets presenters and the
   * buy-tickets fragment.
   */
  private Provider<GooglePayUtil> providesGooglePayUtilProvider;

  /**
   * Skips MasterActivity injection, so only the BaseActivity and splash fields are set: analytics,
   * RxUtils, Gson, AssetParser and TutorialManager.
   */
  private SplashScreenActivity injectSplashScreenActivity(
      SplashScreenActivity splashScreenActivity) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        splashScreenActivity, providesAnalyticsHandlerProvider.get());
    SplashScreenActivity_MembersInjector.injectRxUtils(
        splashScreenActivity, providesRxUtilsProvider.get());
    SplashScreenActivity_MembersInjector.injectGson(splashScreenActivity, providesGsonProvider.get());
    SplashScreenActivity_MembersInjector.injectAssetParser(
        splashScreenActivity, assetParserProvider.get());
    SplashScreenActivity_MembersInjector.injectTutorialManager(
        splashScreenActivity, tutorialManagerProvider.get());
    return splashScreenActivity;
  }

  /**
   * Sets only the two base activity steps; PaymentMethodsActivity adds no fields of its own here.
   */
  private PaymentMethodsActivity injectPaymentMethodsActivity(
      PaymentMethodsActivity paymentMethodsActivity) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        paymentMethodsActivity, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(paymentMethodsActivity, confHelperProvider.get());
    return paymentMethodsActivity;
  }

  /**
   * After the base steps, analytics and ConfHelper are set again on the activity's own fields,
   * then the shared event bus.
   */
  private UseTicketsActivity injectUseTicketsActivity(UseTicketsActivity useTicketsActivity) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        useTicketsActivity, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(useTicketsActivity, confHelperProvider.get());
    UseTicketsActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        useTicketsActivity, providesAnalyticsHandlerProvider.get());
    UseTicketsActivity_MembersInjector.injectConfHelper(useTicketsActivity, confHelperProvider.get());
    UseTicketsActivity_MembersInjector.injectEventBus(useTicketsActivity, rxEventBusProvider.get());
    return useTicketsActivity;
  }

  /**
   * After the base steps, sets Gson, ConfHelper and SharedPreferences on the activity's own
   * fields.
   */
  private BuyTicketsActivity injectBuyTicketsActivity(BuyTicketsActivity buyTicketsActivity) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        buyTicketsActivity, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(buyTicketsActivity, confHelperProvider.get());
    BuyTicketsActivity_MembersInjector.injectGson(buyTicketsActivity, providesGsonProvider.get());
    BuyTicketsActivity_MembersInjector.injectConfHelper(buyTicketsActivity, confHelperProvider.get());
    BuyTicketsActivity_MembersInjector.injectSharedPreferences(
        buyTicketsActivity, providesSharedPreferencesProvider.get());
    return buyTicketsActivity;
  }

  /**
   * After the base steps, sets the analytics adapter on the activity's own field.
   */
  private AddPaymentCardActivity injectAddPaymentCardActivity(
      AddPaymentCardActivity addPaymentCardActivity) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        addPaymentCardActivity, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(addPaymentCardActivity, confHelperProvider.get());
    AddPaymentCardActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        addPaymentCardActivity, providesAnalyticsHandlerProvider.get());
    return addPaymentCardActivity;
  }

  /**
   * Base MVP fields first, then ConfHelper, Gson, SharedPreferences, analytics and GooglePayUtil;
   * all of them are cached singletons.
   */
  private BuyTicketsActivityFragment injectBuyTicketsActivityFragment(
      BuyTicketsActivityFragment buyTicketsActivityFragment) {
    BaseMvpFragment_MembersInjector.injectRxUtils(
        buyTicketsActivityFragment, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(
        buyTicketsActivityFragment, confHelperProvider.get());
    BuyTicketsActivityFragment_MembersInjector.injectConfHelper(
        buyTicketsActivityFragment, confHelperProvider.get());
    BuyTicketsActivityFragment_MembersInjector.injectGson(
        buyTicketsActivityFragment, providesGsonProvider.get());
    BuyTicketsActivityFragment_MembersInjector.injectSharedPreferences(
        buyTicketsActivityFragment, providesSharedPreferencesProvider.get());
    BuyTicketsActivityFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        buyTicketsActivityFragment, providesAnalyticsHandlerProvider.get());
    BuyTicketsActivityFragment_MembersInjector.injectGooglePayUtil(
        buyTicketsActivityFragment, providesGooglePayUtilProvider.get());
    return buyTicketsActivityFragment;
  }

  /**
   * Sets Application, ConfHelper, Gson, SharedPreferences and analytics, the same five fields the
   * BuyProductsAdapter helper sets.
   */
  private BuyTicketsAdapter injectBuyTicketsAdapter(BuyTicketsAdapter buyTicketsAdapter) {
    BuyTicketsAdapter_MembersInjector.injectApplication(
        buyTicketsAdapter, providesApplicationProvider.get());
    BuyTicketsAdapter_MembersInjector.injectConfHelper(buyTicketsAdapter, confHelperProvider.get());
    BuyTicketsAdapter_MembersInjector.injectGson(buyTicketsAdapter, providesGsonProvider.get());
    BuyTicketsAdapter_MembersInjector.injectSharedPreferences(
        buyTicketsAdapter, providesSharedPreferencesProvider.get());
    BuyTicketsAdapter_MembersInjector.injectAnalyticsPlatformAdapter(
        buyTicketsAdapter, providesAnalyticsHandlerProvider.get());
    return buyTicketsAdapter;
  }

  /**
   * The accepted-methods use case is the only new object; the other three fields are shared.
   */
  private BuyTicketsPresenter injectBuyTicketsPresenter(BuyTicketsPresenter buyTicketsPresenter) {
    BuyTicketsPresenter_MembersInjector.injectBmNetwork(
        buyTicketsPresenter, providesBmNetworkProvider.get());
    BuyTicketsPresenter_MembersInjector.injectGooglePayUtil(
        buyTicketsPresenter, providesGooglePayUtilProvider.get());
    BuyTicketsPresenter_MembersInjector.injectConfHelper(buyTicketsPresenter, confHelperProvider.get());
    BuyTicketsPresenter_MembersInjector.injectGetAcceptedPaymentMethodsUseCase(
        buyTicketsPresenter, getGetAcceptedPaymentMethodsUseCase());
    return buyTicketsPresenter;
  }

  /**
   * The fragment's injector calls its ConfHelper setter injectConfigHelper. The use tickets
   * presenter is a fresh one from getPresenter.
   */
  private FareMediumFragment injectFareMediumFragment(FareMediumFragment fareMediumFragment) {
    BaseMvpFragment_MembersInjector.injectRxUtils(fareMediumFragment, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(fareMediumFragment, confHelperProvider.get());
    FareMediumFragment_MembersInjector.injectConfigHelper(fareMediumFragment, confHelperProvider.get());
    FareMediumFragment_MembersInjector.injectUseTicketsPresenter(fareMediumFragment, getPresenter());
    FareMediumFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        fareMediumFragment, providesAnalyticsHandlerProvider.get());
    FareMediumFragment_MembersInjector.injectEventBus(fareMediumFragment, rxEventBusProvider.get());
    FareMediumFragment_MembersInjector.injectTutorialManager(
        fareMediumFragment, tutorialManagerProvider.get());
    return fareMediumFragment;
  }

  /**
   * After the base steps, sets Gson, SharedPreferences, RxUtils and analytics; analytics ends up
   * set on both the base and the subclass field.
   */
  private AcceptPaymentActivity injectAcceptPaymentActivity(
      AcceptPaymentActivity acceptPaymentActivity) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        acceptPaymentActivity, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(acceptPaymentActivity, confHelperProvider.get());
    AcceptPaymentActivity_MembersInjector.injectGson(acceptPaymentActivity, providesGsonProvider.get());
    AcceptPaymentActivity_MembersInjector.injectSharedPreferences(
        acceptPaymentActivity, providesSharedPreferencesProvider.get());
    AcceptPaymentActivity_MembersInjector.injectRxUtils(
        acceptPaymentActivity, providesRxUtilsProvider.get());
    AcceptPaymentActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        acceptPaymentActivity, providesAnalyticsHandlerProvider.get());
    return acceptPaymentActivity;
  }

  /**
   * The presenter comes from getAcceptPaymentPresenter, which builds twelve new use cases for this
   * one fragment.
   */
  private AcceptPaymentFragment injectAcceptPaymentFragment(
      AcceptPaymentFragment acceptPaymentFragment) {
    BaseMvpFragment_MembersInjector.injectRxUtils(
        acceptPaymentFragment, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(
        acceptPaymentFragment, confHelperProvider.get());
    AcceptPaymentFragment_MembersInjector.injectGson(acceptPaymentFragment, providesGsonProvider.get());
    AcceptPaymentFragment_MembersInjector.injectConfHelper(
        acceptPaymentFragment, confHelperProvider.get());
    AcceptPaymentFragment_MembersInjector.injectSharedPreferences(
        acceptPaymentFragment, providesSharedPreferencesProvider.get());
    AcceptPaymentFragment_MembersInjector.injectPresenter(
        acceptPaymentFragment, getAcceptPaymentPresenter());
    AcceptPaymentFragment_MembersInjector.injectEventBus(
        acceptPaymentFragment, rxEventBusProvider.get());
    AcceptPaymentFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        acceptPaymentFragment, providesAnalyticsHandlerProvider.get());
    return acceptPaymentFragment;
  }

  /**
   * Base MVP fields plus SharedPreferences; no presenter is injected here.
   */
  private TicketStorageFragment injectTicketStorageFragment(
      TicketStorageFragment ticketStorageFragment) {
    BaseMvpFragment_MembersInjector.injectRxUtils(
        ticketStorageFragment, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(
        ticketStorageFragment, confHelperProvider.get());
    TicketStorageFragment_MembersInjector.injectSharedPreferences(
        ticketStorageFragment, providesSharedPreferencesProvider.get());
    return ticketStorageFragment;
  }

  /**
   * Shared RxUtils and BMNetwork, plus a new pass transfer use case over the passes repository.
   */
  private TicketStoragePresenter injectTicketStoragePresenter(
      TicketStoragePresenter ticketStoragePresenter) {
    TicketStoragePresenter_MembersInjector.injectRxUtils(
        ticketStoragePresenter, providesRxUtilsProvider.get());
    TicketStoragePresenter_MembersInjector.injectBmNetwork(
        ticketStoragePresenter, providesBmNetworkProvider.get());
    TicketStoragePresenter_MembersInjector.injectTransferPassUseCase(
        ticketStoragePresenter, getTransferPassUseCase());
    return ticketStoragePresenter;
  }

  /**
   * Only the base MVP fields are set.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment webViewFragment) {
    BaseMvpFragment_MembersInjector.injectRxUtils(webViewFragment, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(webViewFragment, confHelperProvider.get());
    return webViewFragment;
  }

  /**
   * Only the base MVP fields are set.
   */
  private ReceiptFragment injectReceiptFragment(ReceiptFragment receiptFragment) {
    BaseMvpFragment_MembersInjector.injectRxUtils(receiptFragment, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(receiptFragment, confHelperProvider.get());
    return receiptFragment;
  }

  /**
   * Sets ConfHelper only.
   */
  private ReceiptPassAdapter injectReceiptPassAdapter(ReceiptPassAdapter receiptPassAdapter) {
    ReceiptPassAdapter_MembersInjector.injectConfHelper(
        receiptPassAdapter, confHelperProvider.get());
    return receiptPassAdapter;
  }

  /**
   * Sets ConfHelper only.
   */
  private BasePassesAdapter injectBasePassesAdapter(BasePassesAdapter basePassesAdapter) {
    BasePassesAdapter_MembersInjector.injectConfHelper(
        basePassesAdapter, confHelperProvider.get());
    return basePassesAdapter;
  }

  /**
   * ConfHelper is set before BMNetwork; both are cached.
   */
  private ReceiptPresenter injectReceiptPresenter(ReceiptPresenter receiptPresenter) {
    ReceiptPresenter_MembersInjector.injectConfHelper(receiptPresenter, confHelperProvider.get());
    ReceiptPresenter_MembersInjector.injectBmNetwork(receiptPresenter, providesBmNetworkProvider.get());
    return receiptPresenter;
  }

  /**
   * Sets ConfHelper only.
   */
  private CardsPaidWithAdapter injectCardsPaidWithAdapter(CardsPaidWithAdapter cardsPaidWithAdapter) {
    CardsPaidWithAdapter_MembersInjector.injectConfHelper(
        cardsPaidWithAdapter, confHelperProvider.get());
    return cardsPaidWithAdapter;
  }

  /**
   * After the base steps, sets Gson, ConfHelper and SharedPreferences.
   */
  private ProductDetailsActivity injectProductDetailsActivity(
      ProductDetailsActivity productDetailsActivity) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        productDetailsActivity, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(productDetailsActivity, confHelperProvider.get());
    ProductDetailsActivity_MembersInjector.injectGson(productDetailsActivity, providesGsonProvider.get());
    ProductDetailsActivity_MembersInjector.injectConfHelper(
        productDetailsActivity, confHelperProvider.get());
    ProductDetailsActivity_MembersInjector.injectSharedPreferences(
        productDetailsActivity, providesSharedPreferencesProvider.get());
    return productDetailsActivity;
  }

  /**
   * Only the fragment's own injector runs here; no BaseMvpFragment or BaseMvvmFragment fields are
   * set by this helper.
   */
  private ProductDetailsActivityFragment injectProductDetailsActivityFragment(
      ProductDetailsActivityFragment productDetailsActivityFragment) {
    ProductDetailsActivityFragment_MembersInjector.injectGson(
        productDetailsActivityFragment, providesGsonProvider.get());
    ProductDetailsActivityFragment_MembersInjector.injectConfHelper(
        productDetailsActivityFragment, confHelperProvider.get());
    ProductDetailsActivityFragment_MembersInjector.injectSharedPreferences(
        productDetailsActivityFragment, providesSharedPreferencesProvider.get());
    return productDetailsActivityFragment;
  }

  /**
   * Sets ConfHelper on the passed instance and returns it.
   */
  private PassViewFactory injectPassViewFactory(PassViewFactory passViewFactory) {
    PassViewFactory_MembersInjector.injectConfHelper(passViewFactory, confHelperProvider.get());
    return passViewFactory;
  }

  /**
   * Uses the base row holder injector for ConfHelper.
   */
  private BaseItemRowHolder injectBaseItemRowHolder(BaseItemRowHolder baseItemRowHolder) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(
        baseItemRowHolder, confHelperProvider.get());
    return baseItemRowHolder;
  }

  /**
   * Sets ConfHelper through the base row holder injector, then the event bus through the subclass
   * injector.
   */
  private SingleItemRowHolder injectSingleItemRowHolder(SingleItemRowHolder singleItemRowHolder) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(
        singleItemRowHolder, confHelperProvider.get());
    SingleItemRowHolder_MembersInjector.injectEventBus(
        singleItemRowHolder, rxEventBusProvider.get());
    return singleItemRowHolder;
  }

  /**
   * Same two steps as SingleItemRowHolder, with the image row holder's injector for the event bus.
   */
  private ImageViewRowHolder injectImageViewRowHolder(ImageViewRowHolder imageViewRowHolder) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(
        imageViewRowHolder, confHelperProvider.get());
    ImageViewRowHolder_MembersInjector.injectEventBus(
        imageViewRowHolder, rxEventBusProvider.get());
    return imageViewRowHolder;
  }

  /**
   * Sets ConfHelper on the stack view holder.
   */
  private ViewHolder injectViewHolder(ViewHolder viewHolder) {
    ViewHolder_MembersInjector.injectConfHelper(viewHolder, confHelperProvider.get());
    return viewHolder;
  }

  /**
   * The only helper that sets AnimationHelper; ConfHelper is set on both the base and the subclass
   * field.
   */
  private PaymentMethodsFragment injectPaymentMethodsFragment(
      PaymentMethodsFragment paymentMethodsFragment) {
    BaseMvpFragment_MembersInjector.injectRxUtils(
        paymentMethodsFragment, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(
        paymentMethodsFragment, confHelperProvider.get());
    PaymentMethodsFragment_MembersInjector.injectAnimationHelper(
        paymentMethodsFragment, providesAnimationProvider.get());
    PaymentMethodsFragment_MembersInjector.injectConfHelper(
        paymentMethodsFragment, confHelperProvider.get());
    return paymentMethodsFragment;
  }

  /**
   * BMNetwork, RxUtils and ConfHelper are shared; the security question checker is new for each
   * presenter.
   */
  private Settings.Presenter injectPresenter2(Settings.Presenter presenter) {
    Settings_Presenter_MembersInjector.injectBmNetwork(presenter, providesBmNetworkProvider.get());
    Settings_Presenter_MembersInjector.injectRxUtils(presenter, providesRxUtilsProvider.get());
    Settings_Presenter_MembersInjector.injectConfHelper(presenter, confHelperProvider.get());
    Settings_Presenter_MembersInjector.injectUserSecurityQuestionChecker(
        presenter, getUserSecurityQuestionChecker());
    return presenter;
  }

  /**
   * Base MVP fields, then the settings fragment's ConfHelper and analytics fields.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
    BaseMvpFragment_MembersInjector.injectRxUtils(settingsFragment, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(settingsFragment, confHelperProvider.get());
    SettingsFragment_MembersInjector.injectConfHelper(settingsFragment, confHelperProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        settingsFragment, providesAnalyticsHandlerProvider.get());
    return settingsFragment;
  }

  /**
   * Sets ConfHelper and the analytics adapter.
   */
  private SettingsMenuAdapter injectSettingsMenuAdapter(SettingsMenuAdapter settingsMenuAdapter) {
    SettingsMenuAdapter_MembersInjector.injectConfHelper(
        settingsMenuAdapter, confHelperProvider.get());
    SettingsMenuAdapter_MembersInjector.injectAnalyticsPlatformAdapter(
        settingsMenuAdapter, providesAnalyticsHandlerProvider.get());
    return settingsMenuAdapter;
  }

  /**
   * Sets RxUtils and ConfHelper on the menu presenter.
   */
  private Menu.Presenter injectPresenter3(Menu.Presenter presenter) {
    Menu_Presenter_MembersInjector.injectRxUtils(presenter, providesRxUtilsProvider.get());
    Menu_Presenter_MembersInjector.injectConfHelper(presenter, confHelperProvider.get());
    return presenter;
  }

  /**
   * Sets ConfHelper and the analytics adapter on the menu adapter.
   */
  private MenuAdapter injectMenuAdapter(MenuAdapter menuAdapter) {
    MenuAdapter_MembersInjector.injectConfHelper(menuAdapter, confHelperProvider.get());
    MenuAdapter_MembersInjector.injectAnalyticsPlatformAdapter(
        menuAdapter, providesAnalyticsHandlerProvider.get());
    return menuAdapter;
  }

  /**
   * Base MVP fields plus analytics; the menu fragment receives no presenter here.
   */
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    MenuFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Sets the network manager first, then ConfHelper, on the application object.
   */
  private CustomerMobileApp injectCustomerMobileApp(CustomerMobileApp instance) {
    CustomerMobileApp_MembersInjector.injectNetworkManager(instance, provideNetworkMangerProvider.get());
    CustomerMobileApp_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Base MVP fields, ConfHelper, a new notifications presenter and analytics.
   */
  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    NotificationFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    NotificationFragment_MembersInjector.injectPresenter(instance, getPresenter2());
    NotificationFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Sets ConfHelper only.
   */
  private NotificationsAdapter injectNotificationsAdapter(NotificationsAdapter instance) {
    NotificationsAdapter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Base MVP fields, ConfHelper and analytics; no presenter is injected.
   */
  private NotificationDetailFragment injectNotificationDetailFragment(NotificationDetailFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    NotificationDetailFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    NotificationDetailFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Sets the shared PassViewFactory only.
   */
  private MultiSelectPassAdapter injectMultiSelectPassAdapter(
      MultiSelectPassAdapter instance) {
    MultiSelectPassAdapter_MembersInjector.injectPassViewFactory(instance, providePassViewFactoryProvider.get());
    return instance;
  }

  /**
   * Its injectAdapter step receives the analytics platform adapter.
   */
  private StoreFiltersAdapter injectStoreFiltersAdapter(StoreFiltersAdapter instance) {
    StoreFiltersAdapter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    StoreFiltersAdapter_MembersInjector.injectAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Sets ConfHelper only.
   */
  private EmptyStateView injectEmptyStateView(EmptyStateView instance) {
    EmptyStateView_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Base MVP fields, ConfHelper, a new sign-in presenter and analytics.
   */
  private SignInFragment injectSignInFragment(SignInFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SignInFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SignInFragment_MembersInjector.injectPresenter(instance, getPresenter3());
    SignInFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVP fields, then ConfHelper and analytics on the settings activity fragment.
   */
  private SettingsActivityFragment injectSettingsActivityFragment(
      SettingsActivityFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SettingsActivityFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SettingsActivityFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Sets ConfHelper through the shared abstract analytics platform injector, the same step the
   * Fabric helper uses.
   */
  private TealiumAnalytics injectTealiumAnalytics(TealiumAnalytics instance) {
    AbstractAnalyticsPlatform_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Base MVP fields, ConfHelper, the store filter presenter from getPresenter4 and analytics.
   */
  private StoreFiltersFragment injectStoreFiltersFragment(StoreFiltersFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    StoreFiltersFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    StoreFiltersFragment_MembersInjector.injectPresenter(instance, getPresenter4());
    StoreFiltersFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Receives its own presenter from getPresenter5, but that presenter's photo use cases are the
   * cached, shared ones.
   */
  private AccountPhotoUploadFragment injectAccountPhotoUploadFragment(
      AccountPhotoUploadFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    AccountPhotoUploadFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    AccountPhotoUploadFragment_MembersInjector.injectPresenter(instance, getPresenter5());
    return instance;
  }

  /**
   * Adds the event bus and the analytics adapter as member fields after the presenter is
   * constructed.
   */
  private MultiSelect.Presenter injectPresenter4(MultiSelect.Presenter instance) {
    MultiSelect_Presenter_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    MultiSelect_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVP fields and a new multi-select presenter.
   */
  private MultiSelectFragment injectMultiSelectFragment(MultiSelectFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    MultiSelectFragment_MembersInjector.injectPresenter(instance, getPresenter6());
    return instance;
  }

  /**
   * After the base steps, sets ConfHelper and analytics on MainActivity's own fields.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    MainActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    MainActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Only the fragment's own ConfHelper is set; no base fragment fields.
   */
  private AccountPhotoStandardsFragment injectAccountPhotoStandardsFragment(
      AccountPhotoStandardsFragment instance) {
    AccountPhotoStandardsFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Base MVP fields, ConfHelper, and a presenter from getPresenter5 built separately from the
   * upload fragment's.
   */
  private AccountPhotoFragment injectAccountPhotoFragment(AccountPhotoFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    AccountPhotoFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    AccountPhotoFragment_MembersInjector.injectPresenter(instance, getPresenter5());
    return instance;
  }

  /**
   * Sets ConfHelper only.
   */
  private EmptyStateLayout injectEmptyStateLayout(EmptyStateLayout instance) {
    EmptyStateLayout_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Receives a new sign-in presenter from getPresenter3, separate from any SignInFragment's.
   */
  private SignInSelectionFragment injectSignInSelectionFragment(
      SignInSelectionFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SignInSelectionFragment_MembersInjector.injectPresenter(instance, getPresenter3());
    SignInSelectionFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    SignInSelectionFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Base MVP fields, a new forgot password presenter and analytics.
   */
  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    ForgotPasswordFragment_MembersInjector.injectPresenter(instance, getPresenter7());
    ForgotPasswordFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Sets ConfHelper and the cached form validator.
   */
  private FormlyAdapter injectFormlyAdapter(FormlyAdapter instance) {
    FormlyAdapter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    FormlyAdapter_MembersInjector.injectFormlyDelegatesValidator(instance, formlyDelegatesValidatorProvider.get());
    return instance;
  }

  /**
   * Base MVP fields, ConfHelper, a new sign-up presenter and analytics.
   */
  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SignUpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SignUpFragment_MembersInjector.injectPresenter(instance, getPresenter8());
    SignUpFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Sets only the analytics adapter on the form button holder.
   */
  private ButtonAdapterDelegate.ButtonViewHolder injectButtonViewHolder(
      ButtonAdapterDelegate.ButtonViewHolder instance) {
    ButtonAdapterDelegate_ButtonViewHolder_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVP fields and a new change password presenter.
   */
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    ChangePasswordFragment_MembersInjector.injectPresenter(instance, getPresenter9());
    return instance;
  }

  /**
   * Base MVP fields and a new account management presenter.
   */
  private AccountManagementFragment injectAccountManagementFragment(
      AccountManagementFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    AccountManagementFragment_MembersInjector.injectPresenter(instance, getPresenter10());
    return instance;
  }

  /**
   * Base MVP fields, a new voucher code presenter and analytics.
   */
  private VoucherCodeFragment injectVoucherCodeFragment(VoucherCodeFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    VoucherCodeFragment_MembersInjector.injectPresenter(instance, getPresenter11());
    VoucherCodeFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Same ConfHelper step as the Tealium helper.
   */
  private FabricAnalytics injectFabricAnalytics(FabricAnalytics instance) {
    AbstractAnalyticsPlatform_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Sets ConfHelper only, with no base fragment fields.
   */
  private ImageRendererFragment injectImageRendererFragment(ImageRendererFragment instance) {
    ImageRendererFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Sets ConfHelper on the swipe refresh layout.
   */
  private BmSwipeRefreshLayout injectBmSwipeRefreshLayout(BmSwipeRefreshLayout instance) {
    BmSwipeRefreshLayout_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Base MVP fields, a new payments presenter and analytics.
   */
  private PaymentsFragment injectPaymentsFragment(PaymentsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    PaymentsFragment_MembersInjector.injectPresenter(instance, getPresenter12());
    PaymentsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  /**
   * Base MVP fields, analytics, ConfHelper and the cached AssetParser.
   */
  private PaymentCardFragment injectPaymentCardFragment(PaymentCardFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    PaymentCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    PaymentCardFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    PaymentCardFragment_MembersInjector.injectAssetParser(instance, assetParserProvider.get());
    return instance;
  }

  /**
   * Base MVP fields, then Gson, ConfHelper, SharedPreferences, the shopping cart presenter and
   * analytics.
   */
  private NewShoppingCartActivityFragment injectNewShoppingCartActivityFragment(
      NewShoppingCartActivityFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    NewShoppingCartActivityFragment_MembersInjector.injectGson(instance, providesGsonProvider.get());
    NewShoppingCartActivityFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    NewShoppingCartActivityFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    NewShoppingCartActivityFragment_MembersInjector.injectPresenter(instance, getPresenter13());
    NewShoppingCartActivityFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

    @Override
    public void inject(NavigationMenuAdapter fragment) {
    }

    @Override
    public void inject(UserSecurityQuestionChecker userSecurityQuestionChecker) {
    }

    @Override
    public void inject(AcceptPaymentPresenter acceptPaymentPresenter) {
    }

    @Override
    public void inject(SubscriptionsViewModel subscriptionsViewModel) {
    }

    @Override
    public void inject(AddPaymentMethodsFragment fragment) {
    }

    @Override
    public void inject(AddPaymentMethodsViewModel fragment) {
    }

    @Override
    public void inject(OrderHistoryViewModel model) {
    }

    /**
     * Base MVP fields and a new link-card presenter.
     */
    private LinkExistingCardFragment injectLinkExistingCardFragment(LinkExistingCardFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        LinkExistingCardFragment_MembersInjector.injectPresenter(instance, getPresenter14());
        return instance;
    }

    /**
     * Base MVP fields and a new virtual card presenter.
     */
    private CreateVirtualCardFragment injectCreateVirtualCardFragment(CreateVirtualCardFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        CreateVirtualCardFragment_MembersInjector.injectPresenter(instance, getPresenter15());
        return instance;
    }

    /**
     * The presenter is set before the fragment's own ConfHelper.
     */
    private ManageCardsFragment injectManageCardsFragment(ManageCardsFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        ManageCardsFragment_MembersInjector.injectPresenter(instance, getPresenter16());
        ManageCardsFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    /**
     * Same five fields as the BuyTicketsAdapter helper, set through this adapter's injector.
     */
    private BuyProductsAdapter injectBuyProductsAdapter(BuyProductsAdapter instance) {
        BuyProductsAdapter_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
        BuyProductsAdapter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BuyProductsAdapter_MembersInjector.injectGson(instance, providesGsonProvider.get());
        BuyProductsAdapter_MembersInjector.injectSharedPreferences(instance,
                providesSharedPreferencesProvider.get());
        BuyProductsAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance,
                providesAnalyticsHandlerProvider.get());
        return instance;
    }

    /**
     * Base MVP fields, ConfHelper and a new settings presenter.
     */
    private NotificationSettingsFragment injectNotificationSettingsFragment(
            NotificationSettingsFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        NotificationSettingsFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        NotificationSettingsFragment_MembersInjector.injectPresenter(instance, getPresenter17());
        return instance;
    }

    /**
     * Sets ConfHelper only.
     */
    private NotificationSettingsGroupAdapter injectNotificationSettingsGroupAdapter(
            NotificationSettingsGroupAdapter instance) {
        NotificationSettingsGroupAdapter_MembersInjector.injectConfHelper(instance,
                confHelperProvider.get());
        return instance;
    }

    /**
     * Sets ConfHelper only.
     */
    private NotificationSettingsItemAdapter injectNotificationSettingsItemAdapter(
            NotificationSettingsItemAdapter instance) {
        NotificationSettingsItemAdapter_MembersInjector.injectConfHelper(instance,
                confHelperProvider.get());
        return instance;
    }

    /**
     * The presenter comes straight from a no-argument factory and receives no member injection.
     */
    private AvailablePassesFragment injectAvailablePassesFragment(AvailablePassesFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        AvailablePassesFragment_MembersInjector.injectPresenter(instance,
                AvailablePasses_Presenter_Factory.newPresenter());
        AvailablePassesFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    /**
     * Sets ConfHelper and RxUtils on a presenter that getPresenter18 has already constructed with
     * its use cases.
     */
    private SchedulesViewPresenter.Presenter injectPresenter5(SchedulesViewPresenter.Presenter instance) {
        SchedulesViewPresenter_Presenter_MembersInjector.injectConfHelper(instance,
                confHelperProvider.get());
        SchedulesViewPresenter_Presenter_MembersInjector.injectRxUtils(instance,
                providesRxUtilsProvider.get());
        return instance;
    }

    /**
     * Base MVP fields, ConfHelper and the two-phase schedules presenter.
     */
    private SchedulesActivityFragment injectSchedulesActivityFragment(SchedulesActivityFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        SchedulesActivityFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        SchedulesActivityFragment_MembersInjector.injectPresenter(instance, getPresenter18());
        return instance;
    }

    /**
     * Sets ConfHelper only.
     */
    private OriginDestinationSpinnerAdapter injectOriginDestinationSpinnerAdapter(
            OriginDestinationSpinnerAdapter instance) {
        OriginDestinationSpinnerAdapter_MembersInjector.injectConfHelper(instance,
                confHelperProvider.get());
        return instance;
    }

    /**
     * Sets ConfHelper only, with no base fragment fields.
     */
    private DatePickerFragment injectDatePickerFragment(DatePickerFragment instance) {
        DatePickerFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    /**
     * Sets ConfHelper only.
     */
    private SingleItemViewHolder injectSingleItemViewHolder(SingleItemViewHolder instance) {
        SingleItemViewHolder_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    /**
     * Sets ConfHelper only.
     */
    private FareMediumViewHolder injectFareMediumViewHolder(FareMediumViewHolder instance) {
        FareMediumViewHolder_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    /**
     * Base MVP fields and a new card history presenter.
     */
    private CardHistoryFragment injectCardHistoryFragment(CardHistoryFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        CardHistoryFragment_MembersInjector.injectPresenter(instance, getPresenter19());
        return instance;
    }

    /**
     * Base MVP fields, a new autoload presenter with nine new use cases, and the shared event bus.
     */
    private AutoloadFragment injectAutoloadFragment(AutoloadFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        AutoloadFragment_MembersInjector.injectPresenter(instance, getPresenter20());
        AutoloadFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
        return instance;
    }

    /**
     * Base MVP fields and a new fare capping presenter.
     */
    private FareCappingFragment injectFareCappingFragment(FareCappingFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        FareCappingFragment_MembersInjector.injectPresenter(instance, getPresenter21());
        return instance;
    }

    /**
     * Sets ConfHelper and analytics.
     */
    private CardDetailsAdapter injectCardDetailsAdapter(CardDetailsAdapter instance) {
        CardDetailsAdapter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        CardDetailsAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance,
                providesAnalyticsHandlerProvider.get());
        return instance;
    }

    /**
     * Sets ConfHelper only.
     */
    private PaymentMethodOrderComparator injectPaymentMethodOrderComparator(
            PaymentMethodOrderComparator instance) {
        PaymentMethodOrderComparator_MembersInjector.injectConfHelper(instance,
                confHelperProvider.get());
        return instance;
    }

    /**
     * Sets ConfHelper only.
     */
    private EmailIntentBuilder injectEmailIntentBuilder(EmailIntentBuilder instance) {
        EmailIntentBuilder_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    /**
     * The BaseMvvmFragment helpers set ConfHelper before RxUtils, the reverse of the
     * BaseMvpFragment helpers; no view model is injected here.
     */
    private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        return instance;
    }

    /**
     * Only the base MVVM fields are set.
     */
    private ListSubscriptionsFragment injectListSubscriptionsFragment(
            ListSubscriptionsFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        return instance;
    }

    /**
     * Sets ConfHelper only.
     */
    private RatingAndFeedBackHelper injectRatingAndFeedBackHelper(RatingAndFeedBackHelper instance) {
        RatingAndFeedBackHelper_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    /**
     * Sets a new list use case, then ConfHelper.
     */
    private SecurityQuestionSignUpViewModel injectSecurityQuestionSignUpViewModel(
            SecurityQuestionSignUpViewModel instance) {
        SecurityQuestionSignUpViewModel_MembersInjector.injectGetAllSecurityQuestionUseCase(instance,
                getGetAllSecurityQuestionUseCase());
        SecurityQuestionSignUpViewModel_MembersInjector.injectConfHelper(instance,
                confHelperProvider.get());
        return instance;
    }

    /**
     * ConfHelper first, then three new use cases: the user's questions, the full list and the
     * update, all over the shared security question repository.
     */
    private SecurityQuestionSettingViewModel injectSecurityQuestionSettingViewModel(
            SecurityQuestionSettingViewModel instance) {
        SecurityQuestionSettingViewModel_MembersInjector.injectConfHelper(instance,
                confHelperProvider.get());
        SecurityQuestionSettingViewModel_MembersInjector.injectUserSecurityQuestionUseCase(instance,
                getUserSecurityQuestionUseCase());
        SecurityQuestionSettingViewModel_MembersInjector.injectGetAllSecurityQuestionUseCase(instance,
                getGetAllSecurityQuestionUseCase());
        SecurityQuestionSettingViewModel_MembersInjector.injectUpdateSecurityQuestionUseCase(instance,
                getUpdateSecurityQuestionUseCase());
        return instance;
    }

    /**
     * Only the base MVVM fields are set.
     */
    private SecurityQuestionSignUpFragment injectSecurityQuestionSignUpFragment(
            SecurityQuestionSignUpFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        return instance;
    }

    /**
     * The only MVVM fragment here whose view model arrives through injection; it also gets a new
     * fund transfer adapter.
     */
    private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        DeleteAccountFragment_MembersInjector.injectViewModel(instance, getDeleteAccountViewModel());
        DeleteAccountFragment_MembersInjector.injectAdapter(instance, getTransferFundAdapter());
        return instance;
    }

    /**
     * Only the base MVVM fields are set.
     */
    private SecurityQuestionBaseFragment injectSecurityQuestionBaseFragment(
            SecurityQuestionBaseFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        return instance;
    }

    /**
     * Only the base MVVM fields are set.
     */
    private AddWalletFragment injectAddWalletFragment(AddWalletFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        return instance;
    }

    /**
     * Base MVVM fields plus the shared SharedPreferences, set through an injector method named
     * injectPreference.
     */
    private VoucherRedeemFragment injectVoucherRedeemFragment(VoucherRedeemFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        VoucherRedeemFragment_MembersInjector.injectPreference(instance,
                providesSharedPreferencesProvider.get());
        return instance;
    }

    /**
     * Only the base MVVM fields are set.
     */
    private NewStoreFiltersFragment injectNewStoreFiltersFragment(NewStoreFiltersFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        return instance;
    }

    /**
     * Collects module instances before the component is built. Only AppModule and NetworkModule
     * have no default.
     */
    public static final class Builder {
        /**
         * Required; build() throws if it was never set.
         */
        private AppModule appModule;

        /**
         * Required; build() throws if it was never set.
         */
        private NetworkModule networkModule;

        /**
         * Optional; build() creates one with the no-argument constructor when it is unset.
         */
        private ApiModule apiModule;

        /**
         * Optional; created by default in build().
         */
        private RemoteEntityStoreModule remoteEntityStoreModule;

        /**
         * Optional; created by default in build().
         */
        private LocalEntityStoreModule localEntityStoreModule;

        /**
         * Optional; created by default in build().
         */
        private RepositoryModule repositoryModule;

        /**
         * Optional; created by default in build().
         */
        private UiModule uiModule;

        /**
         * Private, so a Builder comes only from DaggerAppComponent.builder().
         */
        private Builder() {
        }

        /**
         * Fails fast with an IllegalStateException naming the module class when AppModule or
         * NetworkModule is missing. The other five modules are created with their no-argument
         * constructors when unset, and then the component is constructed from this builder's
         * fields.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(
                        NetworkModule.class.getCanonicalName() + " must be set");
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (remoteEntityStoreModule == null) {
                this.remoteEntityStoreModule = new RemoteEntityStoreModule();
            }
            if (localEntityStoreModule == null) {
                this.localEntityStoreModule = new LocalEntityStoreModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (uiModule == null) {
                this.uiModule = new UiModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for null, so a null module is
         * rejected here rather than at build().
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Rejects null the same way; calling it again replaces the earlier module.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Overrides the default ApiModule that build() would otherwise create.
         */
        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * Overrides the default UiModule.
         */
        public Builder uiModule(UiModule uiModule) {
            this.uiModule = Preconditions.checkNotNull(uiModule);
            return this;
        }

        /**
         * Overrides the default RepositoryModule.
         */
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        /**
         * Overrides the default LocalEntityStoreModule.
         */
        public Builder localEntityStoreModule(LocalEntityStoreModule localEntityStoreModule) {
            this.localEntityStoreModule = Preconditions.checkNotNull(localEntityStoreModule);
            return this;
        }

        /**
         * Overrides the default RemoteEntityStoreModule.
         */
        public Builder remoteEntityStoreModule(RemoteEntityStoreModule remoteEntityStoreModule) {
            this.remoteEntityStoreModule = Preconditions.checkNotNull(remoteEntityStoreModule);
            return this;
        }
    }
}
