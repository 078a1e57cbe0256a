package co.tallato.di.components;

import android.app.Application;
import android.content.Context;

import co.tallato.AssetParser;
import co.tallato.AssetParser_Factory;
import co.tallato.analytics.AnalyticsPlatformAdapter;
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
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl_Factory;
import co.tallato.data.filters.FiltersRespositoryImpl;
import co.tallato.data.filters.FiltersRespositoryImpl_Factory;
import co.tallato.data.filters.local.FiltersLocalEntityStoreImpl_Factory;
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
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.notification.NotificationRepositoryImpl;
import co.tallato.data.notification.NotificationRepositoryImpl_Factory;
import co.tallato.data.notification.local.NotificationDbHelper;
import co.tallato.data.notification.local.NotificationDbHelper_Factory;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl_Factory;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl;
import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl_Factory;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl_Factory;
import co.tallato.data.passes.PassesRepositoryImpl_Factory;
import co.tallato.data.passes.local.PassesLocalEntityStoreImpl_Factory;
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
import co.tallato.data.schedules.GTFSRepositoryImpl_Factory;
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl_Factory;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl_Factory;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl_Factory;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl_Factory;
import co.tallato.data.userphoto.local.UserPhotoDbHelper_Factory;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl_Factory;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl_Factory;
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
import co.tallato.di.modules.LocalEntityStoreModule_ManageLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_PaymentsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProductsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesFiltersLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory;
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
import co.tallato.di.modules.RemoteEntityStoreModule_ManageRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesFiltersRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory;
import co.tallato.di.modules.RepositoryModule_ManageRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_PaymentsRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProductRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesAuthenticationRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFareMediumRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFiltersRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNotificationRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNotificationSettingsRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesPassesRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesSecurityQuestionsFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesUserPhotoRepositoryFactory;
import co.tallato.di.modules.UiModule_ProvidePassViewFactoryFactory;
import co.tallato.di.modules.UiModule_ProvidesAnimationFactory;
import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus_Factory;
import co.tallato.domain.interactor.userphoto.GetUserPhoto_Factory;
import co.tallato.domain.interactor.userphoto.SetUserPhoto_Factory;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.domain.repository.ManageRepository;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator_Factory;
import co.tallato.helpers.AnimationHelper;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.ConfHelper_Factory;
import co.tallato.helpers.RxEventBus_Factory;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.tutorial.TutorialManager_Factory;
import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private AppModule appModule;

  private Provider<AssetParser> assetParserProvider;

  private Provider<AuthenticationRemoteEntityStoreImpl> authenticationRemoteEntityStoreImplProvider;

  private Provider<AuthenticationRepositoryImpl> authenticationRepositoryImplProvider;

  private Provider<ConfHelper> confHelperProvider;

  private Provider fareMediumDbHelperProvider;

  private Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreImplProvider;

  private FareMediumRemoteEntityStoreImpl_Factory fareMediumRemoteEntityStoreImplProvider;

  private Provider<FareMediumRepositoryImpl> fareMediumRepositoryImplProvider;

  private FiltersRemoteEntityStoreImpl_Factory filtersRemoteEntityStoreImplProvider;

  private Provider<FiltersRespositoryImpl> filtersRespositoryImplProvider;

  private Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  private GTFSLocalEntityStoreImpl_Factory gTFSLocalEntityStoreImplProvider;

  private GTFSRemoteEntityStoreImpl_Factory gTFSRemoteEntityStoreImplProvider;

  private GTFSRepositoryImpl_Factory gTFSRepositoryImplProvider;

  private Provider<GetUserPhoto> getUserPhotoProvider;

  private Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  private Provider<ManageLocalEntityStore> manageLocalEntityStoreProvider;

  private ManageRemoteEntityStoreImpl_Factory manageRemoteEntityStoreImplProvider;

  private Provider<ManageRemoteEntityStore> manageRemoteEntityStoreProvider;

  private Provider<ManageRepositoryImpl> manageRepositoryImplProvider;

  private Provider<ManageRepository> manageRepositoryProvider;

  private Provider<NotificationDbHelper> notificationDbHelperProvider;

  private Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreImplProvider;

  private NotificationRemoteEntityStoreImpl_Factory notificationRemoteEntityStoreImplProvider;

  private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

  private NotificationSettingsRemoteEntityStoreImpl_Factory notificationSettingsRemoteEntityStoreImplProvider;

  private Provider<NotificationSettingsRepositoryImpl> notificationSettingsRepositoryImplProvider;

  private PassesRemoteEntityStoreImpl_Factory passesRemoteEntityStoreImplProvider;

  private PassesRepositoryImpl_Factory passesRepositoryImplProvider;

  private Provider<PaymentsLocalEntityStore> paymentsLocalEntityStoreProvider;

  private PaymentsRemoteEntityStoreImpl_Factory paymentsRemoteEntityStoreImplProvider;

  private Provider<PaymentsRemoteEntityStore> paymentsRemoteEntityStoreProvider;

  private Provider<PaymentsRepositoryImpl> paymentsRepositoryImplProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<ProductRepositoryImpl> productRepositoryImplProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<ProductsLocalEntityStore> productsLocalEntityStoreProvider;

  private Provider<ProductsLocalStoreImpl> productsLocalStoreImplProvider;

  private Provider<ProductsRemoteEntityStore> productsRemoteEntityStoreProvider;

  private Provider<ProductsRemoteStoreImpl> productsRemoteStoreImplProvider;

  private Provider<Retrofit> provideAccountRetrofitProvider;

  private Provider<Retrofit> provideCoroutineAccountRetrofitProvider;

  private Provider<Retrofit> provideCoroutineOvertureRetrofitProvider;

  private Provider<NetworkManager> provideNetworkMangerProvider;

  private Provider<Retrofit> provideOvertureRetrofitProvider;

  private Provider<PassViewFactory> providePassViewFactoryProvider;

  private Provider<API> providesAPIProvider;

  private Provider<AccountRestApi> providesAccountRestApiProvider;

  private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;

  private Provider<AnimationHelper> providesAnimationProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<AuthenticationLocalEntityStore> providesAuthenticationLocalEntityStoreProvider;

  private Provider<AuthenticationRemoteEntityStore> providesAuthenticationRemoteEntityStoreProvider;

  private Provider<AuthenticationRepository> providesAuthenticationRepositoryProvider;

  private Provider<BMNetwork> providesBmNetworkProvider;

  private Provider<Context> providesContextProvider;

  private Provider<CoroutineAccountApi> providesCoroutineAccountApiProvider;

  private Provider<CoroutineOvertureApi> providesCoroutineOvertureApiProvider;

  /**
   * Creates the providers for the network, data store, repository and interactor objects,
   * each after the providers it depends on, and stores them in the component's fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every provider here is wrapped in DoubleCheck.provider, which creates the value on the first
    // get() and hands back that same instance for the life of this component. The wrapping is also
    // safe when several threads call get() at once. Removing a wrapper changes the object to one
    // new instance per request, which would split any state it holds.
    this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule));

    // The asset parser is created from the Context provider, so that provider must be assigned
    // first. The configuration helper on the next line then needs both.
    this.assetParserProvider = DoubleCheck.provider(AssetParser_Factory.create(providesContextProvider));

    this.confHelperProvider = DoubleCheck.provider(ConfHelper_Factory.create(providesContextProvider, assetParserProvider));

    this.providesRxUtilsProvider = DoubleCheck.provider(NetworkModule_ProvidesRxUtilsFactory.create(builder.networkModule));

    // The Application provider is used by most factories below, including the HTTP cache, the
    // network manager, the database helpers and the stores. It must stay near the top.
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));

    // The HTTP cache depends on the Application, so providesApplicationProvider must be set first.
    // The client on the next line takes the cache, and all four Retrofit instances are built on
    // that one memoized client.
    this.providesOkHttpCacheProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpCacheFactory.create(builder.networkModule, providesApplicationProvider));

    this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(builder.networkModule, providesOkHttpCacheProvider));

    this.providesGsonProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(builder.networkModule));

    // The Overture Retrofit feeds two providers: the API used by BMNetwork and the Overture REST
    // API used by most remote stores. Since it is memoized, both share one Retrofit and one
    // client.
    this.provideOvertureRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideOvertureRetrofitFactory.create(builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));

    // BMNetwork on the next line needs this API provider, so the API must be assigned before it.
    this.providesAPIProvider = DoubleCheck.provider(ApiModule_ProvidesAPIFactory.create(builder.apiModule, provideOvertureRetrofitProvider));

    this.providesBmNetworkProvider = DoubleCheck.provider(NetworkModule_ProvidesBmNetworkFactory.create(builder.networkModule, providesApplicationProvider, providesAPIProvider));

    // The network manager is memoized and shared by every repository below. All of them see the
    // same instance.
    this.provideNetworkMangerProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkMangerFactory.create(builder.networkModule, providesApplicationProvider));

    // This provider is passed into almost every remote store below, so it has to stay ahead of all
    // of them.
    this.providesOvertureRestApiProvider = DoubleCheck.provider(ApiModule_ProvidesOvertureRestApiFactory.create(builder.apiModule, provideOvertureRetrofitProvider));

    // This remote store factory is left unwrapped, so every get() builds a new store. It is only
    // read through the wrapped module provider on the next line, so the app still sees a single
    // notification remote store. The fare medium, user photo, security, payments, passes, filters,
    // manage, notification settings and GTFS remote stores follow the same pattern.
    this.notificationRemoteEntityStoreImplProvider = NotificationRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    this.providesNotificationRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, notificationRemoteEntityStoreImplProvider));

    // The notification database helper must exist before the local store that wraps it. Memoizing
    // it means one helper per component.
    this.notificationDbHelperProvider = DoubleCheck.provider(NotificationDbHelper_Factory.create(providesApplicationProvider));

    this.notificationLocalEntityStoreImplProvider = DoubleCheck.provider(NotificationLocalEntityStoreImpl_Factory.create(providesApplicationProvider, notificationDbHelperProvider));

    this.providesNotificationLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory.create(builder.localEntityStoreModule, notificationLocalEntityStoreImplProvider));

    // Each repository takes the network manager plus a remote and a local store. All three must
    // already be assigned. That is why every feature block builds the remote store, then the local
    // store, then the repository implementation, then the module binding.
    this.notificationRepositoryImplProvider = DoubleCheck.provider(NotificationRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesNotificationRemoteEntityStoreProvider, providesNotificationLocalEntityStoreProvider));

    this.providesNotificationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesNotificationRepositoryFactory.create(builder.repositoryModule, notificationRepositoryImplProvider));

    // This keeps the builder's AppModule on the component. Unlike the other modules, it is read
    // from a field after this method rather than only through builder at this point.
    this.appModule = builder.appModule;

    this.fareMediumRemoteEntityStoreImplProvider = FareMediumRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    this.providesFareMediumRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, fareMediumRemoteEntityStoreImplProvider));

    // The fare medium database helper is memoized, so the local store and anything else reading
    // this provider share one helper instance.
    this.fareMediumDbHelperProvider = DoubleCheck.provider(FareMediumDbHelper_Factory.create(providesApplicationProvider));

    this.fareMediumLocalEntityStoreImplProvider = DoubleCheck.provider(FareMediumLocalEntityStoreImpl_Factory.create(providesApplicationProvider, fareMediumDbHelperProvider));

    this.providesFareMediumLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory.create(builder.localEntityStoreModule, fareMediumLocalEntityStoreImplProvider));

    this.fareMediumRepositoryImplProvider = DoubleCheck.provider(FareMediumRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesFareMediumRemoteEntityStoreProvider, providesFareMediumLocalEntityStoreProvider));

    this.providesFareMediumRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesFareMediumRepositoryFactory.create(builder.repositoryModule, fareMediumRepositoryImplProvider));

    this.userPhotoRemoteEntityStoreImplProvider = UserPhotoRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    this.providesUserPhotoRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, userPhotoRemoteEntityStoreImplProvider));

    this.userPhotoDbHelperProvider = DoubleCheck.provider(UserPhotoDbHelper_Factory.create(providesApplicationProvider));

    this.userPhotoLocalEntityStoreImplProvider = DoubleCheck.provider(UserPhotoLocalEntityStoreImpl_Factory.create(providesApplicationProvider, userPhotoDbHelperProvider));

    this.providesUserPhotoLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory.create(builder.localEntityStoreModule, userPhotoLocalEntityStoreImplProvider));

    this.userPhotoRepositoryImplProvider = DoubleCheck.provider(UserPhotoRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesUserPhotoRemoteEntityStoreProvider, providesUserPhotoLocalEntityStoreProvider));

    this.providesUserPhotoRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesUserPhotoRepositoryFactory.create(builder.repositoryModule, userPhotoRepositoryImplProvider));

    // Both scheduler providers are left unwrapped. Each get() asks the module again, so every
    // interactor that needs them receives whatever the module returns on that call rather than a
    // shared cached value.
    this.providesThreadSchedulerProvider = AppModule_ProvidesThreadSchedulerFactory.create(builder.appModule);

    this.providesPostExecutionSchedulerProvider = AppModule_ProvidesPostExecutionSchedulerFactory.create(builder.appModule);

    // The user photo interactors below all share the same memoized user photo repository.
    // GetUserPhotoStatus, GetUserPhoto and SetUserPhoto each get their own single instance from
    // their own DoubleCheck.
    this.getUserPhotoStatusProvider = DoubleCheck.provider(GetUserPhotoStatus_Factory.create(providesUserPhotoRepositoryProvider, providesThreadSchedulerProvider, providesPostExecutionSchedulerProvider, providesApplicationProvider));

    // The event bus has no inputs. DoubleCheck makes it one shared bus, so every subscriber and
    // publisher using this provider talk through the same object.
    this.rxEventBusProvider = DoubleCheck.provider(RxEventBus_Factory.create());

    this.securityQuestionRemoteEntityStoreImplProvider = SecurityQuestionRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    this.providesSecurityRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, securityQuestionRemoteEntityStoreImplProvider));

    // The local store implementation factory is created inline and not kept in a field. It is
    // unscoped, but the module provider around it is memoized, so only one security local store is
    // ever produced. Payments, passes, authentication, filters, manage and notification settings
    // local stores work the same way.
    this.providesSecurityLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory.create(builder.localEntityStoreModule, SecurityQuestionLocalEntityStoreImpl_Factory.create()));

    // The repository implementation provider is unwrapped. The memoized module binding on the next
    // line is what makes the security questions repository a single instance.
    this.securityQuestionRepositoryImplProvider = SecurityQuestionRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesSecurityRemoteEntityStoreProvider, providesSecurityLocalEntityStoreProvider);

    this.providesSecurityQuestionsProvider = DoubleCheck.provider(RepositoryModule_ProvidesSecurityQuestionsFactory.create(builder.repositoryModule, securityQuestionRepositoryImplProvider));

    this.providesAnalyticsHandlerProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsHandlerFactory.create(builder.appModule, providesApplicationProvider));

    this.providesSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvidesSharedPreferencesFactory.create(builder.appModule, providesApplicationProvider));

    // TutorialManager needs both the configuration helper and SharedPreferences, so
    // confHelperProvider must already be set. Its own inputs are the context and the asset parser,
    // which are why those are created first.
    this.tutorialManagerProvider = DoubleCheck.provider(TutorialManager_Factory.create(confHelperProvider, providesSharedPreferencesProvider));

    this.providePassViewFactoryProvider = DoubleCheck.provider(UiModule_ProvidePassViewFactoryFactory.create(builder.uiModule, providesApplicationProvider));

    // The coroutine Overture Retrofit is a separate instance from the one above. It still reuses
    // the same OkHttpClient and Gson, so it shares the HTTP cache.
    this.provideCoroutineOvertureRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideCoroutineOvertureRetrofitFactory.create(builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));

    this.providesCoroutineOvertureApiProvider = DoubleCheck.provider(ApiModule_ProvidesCoroutineOvertureApiFactory.create(builder.apiModule, provideCoroutineOvertureRetrofitProvider));

    // The payments remote store takes both the classic and the coroutine Overture APIs.
    // providesCoroutineOvertureApiProvider must therefore be assigned above this line, which is
    // why the coroutine Retrofit is built here rather than with the other network providers. The
    // passes remote store depends on it the same way.
    this.paymentsRemoteEntityStoreImplProvider = PaymentsRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);

    this.paymentsRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, paymentsRemoteEntityStoreImplProvider));

    // This follows the same pattern as the security local store: an inline unscoped implementation
    // behind a memoized module binding.
    this.paymentsLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_PaymentsLocalEntityStoreFactory.create(builder.localEntityStoreModule, PaymentsLocalEntityStoreImpl_Factory.create()));

    this.paymentsRepositoryImplProvider = DoubleCheck.provider(PaymentsRepositoryImpl_Factory.create(provideNetworkMangerProvider, paymentsRemoteEntityStoreProvider, paymentsLocalEntityStoreProvider));

    this.paymentsRepositoryProvider = DoubleCheck.provider(RepositoryModule_PaymentsRepositoryFactory.create(builder.repositoryModule, paymentsRepositoryImplProvider));

    this.providesGooglePayUtilProvider = DoubleCheck.provider(AppModule_ProvidesGooglePayUtilFactory.create(builder.appModule));

    // Unlike the other remote store implementations, the products remote store implementation is
    // itself memoized. Code that takes the implementation type directly gets the same object as
    // code that takes the interface binding.
    this.productsRemoteStoreImplProvider = DoubleCheck.provider(ProductsRemoteStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider));

    this.productsRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, productsRemoteStoreImplProvider));

    // The products local store implementation is also memoized and kept in a field. Code that
    // takes the implementation type therefore shares the instance used by the module binding.
    this.productsLocalStoreImplProvider = DoubleCheck.provider(ProductsLocalStoreImpl_Factory.create());

    this.productsLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProductsLocalEntityStoreFactory.create(builder.localEntityStoreModule, productsLocalStoreImplProvider));

    this.productRepositoryImplProvider = DoubleCheck.provider(ProductRepositoryImpl_Factory.create(provideNetworkMangerProvider, productsRemoteEntityStoreProvider, productsLocalEntityStoreProvider));

    this.productRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProductRepositoryFactory.create(builder.repositoryModule, productRepositoryImplProvider));

    this.passesRemoteEntityStoreImplProvider = PassesRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);

    this.providesPassesRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, passesRemoteEntityStoreImplProvider));

    this.providesPassLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory.create(builder.localEntityStoreModule, PassesLocalEntityStoreImpl_Factory.create()));

    // The passes repository implementation provider is unwrapped. Only the module binding on the
    // next line gives a single passes repository.
    this.passesRepositoryImplProvider = PassesRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesPassesRemoteEntityStoreProvider, providesPassLocalEntityStoreProvider);

    this.providesPassesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesPassesRepositoryFactory.create(builder.repositoryModule, passesRepositoryImplProvider));

    this.providesAnimationProvider = DoubleCheck.provider(UiModule_ProvidesAnimationFactory.create(builder.uiModule));

    // The account Retrofit and the coroutine account Retrofit are separate instances on the shared
    // client and Gson. Both must exist before the authentication remote store, which takes the
    // account REST API, the Overture REST API and the coroutine account API.
    this.provideAccountRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideAccountRetrofitFactory.create(builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));

    this.providesAccountRestApiProvider = DoubleCheck.provider(ApiModule_ProvidesAccountRestApiFactory.create(builder.apiModule, provideAccountRetrofitProvider));

    this.provideCoroutineAccountRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideCoroutineAccountRetrofitFactory.create(builder.networkModule, providesOkHttpClientProvider, providesGsonProvider));

    this.providesCoroutineAccountApiProvider = DoubleCheck.provider(ApiModule_ProvidesCoroutineAccountApiFactory.create(builder.apiModule, provideCoroutineAccountRetrofitProvider));

    // The authentication remote store needs four inputs, so it sits after every API provider it
    // uses. Its implementation is memoized as well as its module binding.
    this.authenticationRemoteEntityStoreImplProvider = DoubleCheck.provider(AuthenticationRemoteEntityStoreImpl_Factory.create(providesAccountRestApiProvider, providesOvertureRestApiProvider, providesApplicationProvider, providesCoroutineAccountApiProvider));

    this.providesAuthenticationRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, authenticationRemoteEntityStoreImplProvider));

    this.providesAuthenticationLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory.create(builder.localEntityStoreModule, AuthenticationLocalEntityStoreImpl_Factory.create()));

    this.authenticationRepositoryImplProvider = DoubleCheck.provider(AuthenticationRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesAuthenticationRemoteEntityStoreProvider, providesAuthenticationLocalEntityStoreProvider));

    this.providesAuthenticationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesAuthenticationRepositoryFactory.create(builder.repositoryModule, authenticationRepositoryImplProvider));

    this.filtersRemoteEntityStoreImplProvider = FiltersRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    this.providesFiltersRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesFiltersRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, filtersRemoteEntityStoreImplProvider));

    this.providesFiltersLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesFiltersLocalEntityStoreFactory.create(builder.localEntityStoreModule, FiltersLocalEntityStoreImpl_Factory.create()));

    this.filtersRespositoryImplProvider = DoubleCheck.provider(FiltersRespositoryImpl_Factory.create(provideNetworkMangerProvider, providesFiltersRemoteEntityStoreProvider, providesFiltersLocalEntityStoreProvider));

    this.providesFiltersRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesFiltersRepositoryFactory.create(builder.repositoryModule, filtersRespositoryImplProvider));

    this.getUserPhotoProvider = DoubleCheck.provider(GetUserPhoto_Factory.create(providesUserPhotoRepositoryProvider, providesThreadSchedulerProvider, providesPostExecutionSchedulerProvider, providesApplicationProvider));

    this.setUserPhotoProvider = DoubleCheck.provider(SetUserPhoto_Factory.create(providesUserPhotoRepositoryProvider, providesThreadSchedulerProvider, providesPostExecutionSchedulerProvider, providesApplicationProvider));

    // The validator takes no inputs. It is memoized so that all consumers share one validator.
    this.formlyDelegatesValidatorProvider = DoubleCheck.provider(FormlyDelegatesValidator_Factory.create());

    this.manageRemoteEntityStoreImplProvider = ManageRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    this.manageRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ManageRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, manageRemoteEntityStoreImplProvider));

    this.manageLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ManageLocalEntityStoreFactory.create(builder.localEntityStoreModule, ManageLocalEntityStoreImpl_Factory.create()));

    this.manageRepositoryImplProvider = DoubleCheck.provider(ManageRepositoryImpl_Factory.create(provideNetworkMangerProvider, manageRemoteEntityStoreProvider, manageLocalEntityStoreProvider));

    this.manageRepositoryProvider = DoubleCheck.provider(RepositoryModule_ManageRepositoryFactory.create(builder.repositoryModule, manageRepositoryImplProvider));

    this.notificationSettingsRemoteEntityStoreImplProvider = NotificationSettingsRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    this.providesNotificationSettingsRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, notificationSettingsRemoteEntityStoreImplProvider));

    this.providesNotificationSettingsLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory.create(builder.localEntityStoreModule, NotificationSettingsLocalEntityStoreImpl_Factory.create()));

    this.notificationSettingsRepositoryImplProvider = DoubleCheck.provider(NotificationSettingsRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesNotificationSettingsRemoteEntityStoreProvider, providesNotificationSettingsLocalEntityStoreProvider));

    this.providesNotificationSettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesNotificationSettingsRepositoryFactory.create(builder.repositoryModule, notificationSettingsRepositoryImplProvider));

    this.gTFSRemoteEntityStoreImplProvider = GTFSRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider);

    this.providesGTFSRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, gTFSRemoteEntityStoreImplProvider));

    // The GTFS local store takes the Context provider, not the Application provider like the other
    // stores. Its implementation factory is unwrapped, but the module binding on the next line is
    // memoized.
    this.gTFSLocalEntityStoreImplProvider = GTFSLocalEntityStoreImpl_Factory.create(providesContextProvider);

    this.providesGTFSLocalEntityStoreImplProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory.create(builder.localEntityStoreModule, gTFSLocalEntityStoreImplProvider));

    // This GTFS repository implementation provider is not wrapped in DoubleCheck. Each get() on it
    // builds a new repository from the shared network manager and the memoized GTFS stores.
    this.gTFSRepositoryImplProvider = GTFSRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesGTFSRemoteEntityStoreProvider, providesGTFSLocalEntityStoreImplProvider);
  }
}
