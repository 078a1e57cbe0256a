package co.tallato.di.components;

import android.app.Application;
import android.content.SharedPreferences;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment;
import co.tallato.addPaymentMethods.AddPaymentMethodsViewModel;
import co.tallato.add_wallet.AddWalletFragment;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.delete_account.DeleteAccountFragment;
import co.tallato.authentication.delete_account.DeleteAccountFragment_MembersInjector;
import co.tallato.autoload.AutoloadFragment;
import co.tallato.autoload.AutoloadFragment_MembersInjector;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.NavigationMenuAdapter;
import co.tallato.buy_tickets.BuyProductsAdapter;
import co.tallato.buy_tickets.BuyProductsAdapter_MembersInjector;
import co.tallato.card_history.CardHistoryFragment;
import co.tallato.card_history.CardHistoryFragment_MembersInjector;
import co.tallato.di.modules.ApiModule;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.LocalEntityStoreModule;
import co.tallato.di.modules.NetworkModule;
import co.tallato.di.modules.RemoteEntityStoreModule;
import co.tallato.di.modules.RepositoryModule;
import co.tallato.di.modules.UiModule;
import co.tallato.fare_capping.FareCappingFragment;
import co.tallato.fare_capping.FareCappingFragment_MembersInjector;
import co.tallato.formly.adapterdelegates.DatePickerFragment;
import co.tallato.formly.adapterdelegates.DatePickerFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.EmailIntentBuilder;
import co.tallato.helpers.EmailIntentBuilder_MembersInjector;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.helpers.RatingAndFeedBackHelper_MembersInjector;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.manage.AvailablePassesFragment;
import co.tallato.manage.AvailablePassesFragment_MembersInjector;
import co.tallato.manage.AvailablePasses_Presenter_Factory;
import co.tallato.manage.CardDetailsAdapter;
import co.tallato.manage.CardDetailsAdapter_MembersInjector;
import co.tallato.manage.CreateVirtualCardFragment;
import co.tallato.manage.CreateVirtualCardFragment_MembersInjector;
import co.tallato.manage.LinkExistingCardFragment;
import co.tallato.manage.LinkExistingCardFragment_MembersInjector;
import co.tallato.manage.ManageCardsFragment;
import co.tallato.manage.ManageCardsFragment_MembersInjector;
import co.tallato.newFilterScreen.NewStoreFiltersFragment;
import co.tallato.notification_settings.NotificationSettingsFragment;
import co.tallato.notification_settings.NotificationSettingsFragment_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsGroupAdapter;
import co.tallato.notification_settings.NotificationSettingsGroupAdapter_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsItemAdapter;
import co.tallato.notification_settings.NotificationSettingsItemAdapter_MembersInjector;
import co.tallato.payment_methods.PaymentMethodOrderComparator;
import co.tallato.payment_methods.PaymentMethodOrderComparator_MembersInjector;
import co.tallato.purchase_history.OrderHistoryFragment;
import co.tallato.purchase_history.OrderHistoryViewModel;
import co.tallato.schedules.OriginDestinationSpinnerAdapter;
import co.tallato.schedules.OriginDestinationSpinnerAdapter_MembersInjector;
import co.tallato.schedules.SchedulesActivityFragment;
import co.tallato.schedules.SchedulesActivityFragment_MembersInjector;
import co.tallato.schedules.SchedulesViewPresenter;
import co.tallato.schedules.SchedulesViewPresenter_Presenter_MembersInjector;
import co.tallato.securityquestion.UserSecurityQuestionChecker;
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel_MembersInjector;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpFragment;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentPresenter;
import co.tallato.subscriptions.ListSubscriptionsFragment;
import co.tallato.subscriptions.SubscriptionsViewModel;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder_MembersInjector;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder_MembersInjector;
import co.tallato.voucher_redeem.VoucherRedeemFragment;
import co.tallato.voucher_redeem.VoucherRedeemFragment_MembersInjector;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that wires the app's singletons and per-screen presenters into fragments,
 * adapters, view holders and view models. Every provider field must be assigned before any inject
 * method runs, because each inject method dereferences those fields with no null check.
 */
public final class DaggerAppComponent implements AppComponent {
    private AppModule appModule;
    private Provider<ConfHelper> confHelperProvider;
    private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;
    private Provider<Application> providesApplicationProvider;
    private Provider<Gson> providesGsonProvider;
    private Provider<RxUtils> providesRxUtilsProvider;
    private Provider<SharedPreferences> providesSharedPreferencesProvider;
    private Provider<RxEventBus> rxEventBusProvider;

    /**
     * This inject method is empty, so calling it sets no members on the adapter. Any fields the
     * adapter expects from the component stay at their defaults.
     */
    @Override
    public void inject(NavigationMenuAdapter fragment) {
    }

    /**
     * Like the other empty inject overloads, this one is a no-op. Calling it does not fail, but it
     * leaves the target unpopulated.
     */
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
     * Base-class members (RxUtils, ConfHelper) are set before the subclass presenter. Code in the
     * presenter's setters can then rely on the fragment's base fields already being present.
     */
    private LinkExistingCardFragment injectLinkExistingCardFragment(LinkExistingCardFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        // getPresenter14 is called on every injection, so it is not assumed to be shared across
        // fragment instances. Each call can yield whatever that method builds.
        LinkExistingCardFragment_MembersInjector.injectPresenter(instance, getPresenter14());
        return instance;
    }

    private CreateVirtualCardFragment injectCreateVirtualCardFragment(CreateVirtualCardFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        CreateVirtualCardFragment_MembersInjector.injectPresenter(instance, getPresenter15());
        return instance;
    }

    /**
     * ConfHelper is injected twice here, once through the base-fragment injector and once through
     * the subclass injector. Both values come from the same provider, so both fields hold whatever
     * that provider returns.
     */
    private ManageCardsFragment injectManageCardsFragment(ManageCardsFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        ManageCardsFragment_MembersInjector.injectPresenter(instance, getPresenter16());
        ManageCardsFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    /**
     * The adapter gets Application, Gson, SharedPreferences and the analytics adapter straight
     * from the providers. It has no presenter, so none of these depend on injection order.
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
     * The subclass ConfHelper is set before the presenter, the reverse of ManageCardsFragment. Any
     * setter-side logic must not assume a particular order between these two subclass fields.
     */
    private NotificationSettingsFragment injectNotificationSettingsFragment(
            NotificationSettingsFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        NotificationSettingsFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        NotificationSettingsFragment_MembersInjector.injectPresenter(instance, getPresenter17());
        return instance;
    }

    private NotificationSettingsGroupAdapter injectNotificationSettingsGroupAdapter(
            NotificationSettingsGroupAdapter instance) {
        NotificationSettingsGroupAdapter_MembersInjector.injectConfHelper(instance,
                confHelperProvider.get());
        return instance;
    }

    private NotificationSettingsItemAdapter injectNotificationSettingsItemAdapter(
            NotificationSettingsItemAdapter instance) {
        NotificationSettingsItemAdapter_MembersInjector.injectConfHelper(instance,
                confHelperProvider.get());
        return instance;
    }

    /**
     * The presenter is created fresh through AvailablePasses_Presenter_Factory.newPresenter()
     * instead of a getPresenterN helper. Because of that, it receives no constructor dependencies
     * from this component.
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
     * Inner presenter of SchedulesViewPresenter is injected directly with ConfHelper and RxUtils.
     * It does not go through a fragment injector.
     */
    private SchedulesViewPresenter.Presenter injectPresenter5(SchedulesViewPresenter.Presenter instance) {
        SchedulesViewPresenter_Presenter_MembersInjector.injectConfHelper(instance,
                confHelperProvider.get());
        SchedulesViewPresenter_Presenter_MembersInjector.injectRxUtils(instance,
                providesRxUtilsProvider.get());
        return instance;
    }

    private SchedulesActivityFragment injectSchedulesActivityFragment(SchedulesActivityFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        SchedulesActivityFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        SchedulesActivityFragment_MembersInjector.injectPresenter(instance, getPresenter18());
        return instance;
    }

    private OriginDestinationSpinnerAdapter injectOriginDestinationSpinnerAdapter(
            OriginDestinationSpinnerAdapter instance) {
        OriginDestinationSpinnerAdapter_MembersInjector.injectConfHelper(instance,
                confHelperProvider.get());
        return instance;
    }

    private DatePickerFragment injectDatePickerFragment(DatePickerFragment instance) {
        DatePickerFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    private SingleItemViewHolder injectSingleItemViewHolder(SingleItemViewHolder instance) {
        SingleItemViewHolder_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    private FareMediumViewHolder injectFareMediumViewHolder(FareMediumViewHolder instance) {
        FareMediumViewHolder_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    private CardHistoryFragment injectCardHistoryFragment(CardHistoryFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        CardHistoryFragment_MembersInjector.injectPresenter(instance, getPresenter19());
        return instance;
    }

    /**
     * Besides its presenter, the autoload fragment gets the RxEventBus. Only this fragment
     * receives the event bus among the injectors shown.
     */
    private AutoloadFragment injectAutoloadFragment(AutoloadFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        AutoloadFragment_MembersInjector.injectPresenter(instance, getPresenter20());
        AutoloadFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
        return instance;
    }

    private FareCappingFragment injectFareCappingFragment(FareCappingFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        FareCappingFragment_MembersInjector.injectPresenter(instance, getPresenter21());
        return instance;
    }

    private CardDetailsAdapter injectCardDetailsAdapter(CardDetailsAdapter instance) {
        CardDetailsAdapter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        CardDetailsAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance,
                providesAnalyticsHandlerProvider.get());
        return instance;
    }

    private PaymentMethodOrderComparator injectPaymentMethodOrderComparator(
            PaymentMethodOrderComparator instance) {
        PaymentMethodOrderComparator_MembersInjector.injectConfHelper(instance,
                confHelperProvider.get());
        return instance;
    }

    private EmailIntentBuilder injectEmailIntentBuilder(EmailIntentBuilder instance) {
        EmailIntentBuilder_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    /**
     * MVVM fragments go through BaseMvvmFragment_MembersInjector, which sets ConfHelper before
     * RxUtils. That is the opposite order from the MVP base injector.
     */
    private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        return instance;
    }

    private ListSubscriptionsFragment injectListSubscriptionsFragment(
            ListSubscriptionsFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        return instance;
    }

    private RatingAndFeedBackHelper injectRatingAndFeedBackHelper(RatingAndFeedBackHelper instance) {
        RatingAndFeedBackHelper_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        return instance;
    }

    /**
     * The sign-up view model receives a fresh use case from getGetAllSecurityQuestionUseCase on
     * each injection.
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
     * The settings view model takes three separate use cases (user, get-all and update) plus
     * ConfHelper. Each use case comes from its own getter call per injection.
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

    private SecurityQuestionSignUpFragment injectSecurityQuestionSignUpFragment(
            SecurityQuestionSignUpFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        return instance;
    }

    /**
     * The view model and transfer-fund adapter are built per injection by their getters. They are
     * set after the base MVVM fields.
     */
    private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        DeleteAccountFragment_MembersInjector.injectViewModel(instance, getDeleteAccountViewModel());
        DeleteAccountFragment_MembersInjector.injectAdapter(instance, getTransferFundAdapter());
        return instance;
    }

    private SecurityQuestionBaseFragment injectSecurityQuestionBaseFragment(
            SecurityQuestionBaseFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        return instance;
    }

    private AddWalletFragment injectAddWalletFragment(AddWalletFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        return instance;
    }

    /**
     * Along with the base MVVM fields, this fragment takes SharedPreferences from the same
     * provider used by BuyProductsAdapter.
     */
    private VoucherRedeemFragment injectVoucherRedeemFragment(VoucherRedeemFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        VoucherRedeemFragment_MembersInjector.injectPreference(instance,
                providesSharedPreferencesProvider.get());
        return instance;
    }

    private NewStoreFiltersFragment injectNewStoreFiltersFragment(NewStoreFiltersFragment instance) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        BaseMvvmFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
        return instance;
    }

    /**
     * Collects module instances before the component is built. Every setter rejects null through
     * Preconditions.checkNotNull, so an omitted module and an explicit null are handled
     * differently: the first is defaulted or reported at build time, the second throws at once.
     */
    public static final class Builder {
        private AppModule appModule;

        private NetworkModule networkModule;

        private ApiModule apiModule;

        private RemoteEntityStoreModule remoteEntityStoreModule;

        private LocalEntityStoreModule localEntityStoreModule;

        private RepositoryModule repositoryModule;

        private UiModule uiModule;

        private Builder() {
        }

        /**
         * AppModule and NetworkModule have no default and must be supplied. The remaining five
         * modules fall back to new instances built with their no-arg constructors when left unset.
         */
        public AppComponent build() {
            // This check fails fast with the module's canonical name in the message, so a missing
            // AppModule surfaces here and not on first injection.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(
                        NetworkModule.class.getCanonicalName() + " must be set");
            }
            // Defaults are applied to this builder's own fields. Calling build twice reuses the
            // same default module objects for both components.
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
            // The component constructor receives the whole builder and reads the modules from it.
            // Every module field is therefore non-null by this point.
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // Preconditions.checkNotNull throws on null, so a null module is rejected here and
            // never reaches the null check in build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder uiModule(UiModule uiModule) {
            this.uiModule = Preconditions.checkNotNull(uiModule);
            return this;
        }

        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public Builder localEntityStoreModule(LocalEntityStoreModule localEntityStoreModule) {
            this.localEntityStoreModule = Preconditions.checkNotNull(localEntityStoreModule);
            return this;
        }

        public Builder remoteEntityStoreModule(RemoteEntityStoreModule remoteEntityStoreModule) {
            this.remoteEntityStoreModule = Preconditions.checkNotNull(remoteEntityStoreModule);
            return this;
        }
    }
}
