package co.tallato.di.components;
import android.content.SharedPreferences;

import co.tallato.AssetParser;
import co.tallato.CustomerMobileApp;
import co.tallato.CustomerMobileApp_MembersInjector;
import co.tallato.MainActivity;
import co.tallato.MainActivity_MembersInjector;
import co.tallato.add_card.PaymentCardFragment;
import co.tallato.add_card.PaymentCardFragment_MembersInjector;
import co.tallato.analytics.AbstractAnalyticsPlatform_MembersInjector;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.analytics.FabricAnalytics;
import co.tallato.analytics.TealiumAnalytics;
import co.tallato.appnotification.NotificationDetailFragment;
import co.tallato.appnotification.NotificationDetailFragment_MembersInjector;
import co.tallato.appnotification.NotificationFragment;
import co.tallato.appnotification.NotificationFragment_MembersInjector;
import co.tallato.appnotification.NotificationsAdapter;
import co.tallato.appnotification.NotificationsAdapter_MembersInjector;
import co.tallato.authentication.account_management.AccountManagementFragment;
import co.tallato.authentication.account_management.AccountManagementFragment_MembersInjector;
import co.tallato.authentication.change_password.ChangePasswordFragment;
import co.tallato.authentication.change_password.ChangePasswordFragment_MembersInjector;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment_MembersInjector;
import co.tallato.authentication.sign_in.SignInFragment;
import co.tallato.authentication.sign_in.SignInFragment_MembersInjector;
import co.tallato.authentication.sign_in_selection.SignInSelectionFragment;
import co.tallato.authentication.sign_in_selection.SignInSelectionFragment_MembersInjector;
import co.tallato.authentication.sign_up.SignUpFragment;
import co.tallato.authentication.sign_up.SignUpFragment_MembersInjector;
import co.tallato.authentication.voucher_code.VoucherCodeFragment;
import co.tallato.authentication.voucher_code.VoucherCodeFragment_MembersInjector;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.buy_tickets.StoreFiltersAdapter;
import co.tallato.buy_tickets.StoreFiltersAdapter_MembersInjector;
import co.tallato.buy_tickets.StoreFiltersFragment;
import co.tallato.buy_tickets.StoreFiltersFragment_MembersInjector;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.formly.adapter.FormlyAdapter_MembersInjector;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate_ButtonViewHolder_MembersInjector;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.menu.MenuFragment;
import co.tallato.menu.MenuFragment_MembersInjector;
import co.tallato.payment_methods.PaymentsFragment;
import co.tallato.payment_methods.PaymentsFragment_MembersInjector;
import co.tallato.settings.SettingsActivityFragment;
import co.tallato.settings.SettingsActivityFragment_MembersInjector;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment_MembersInjector;
import co.tallato.static_resource.ImageRendererFragment;
import co.tallato.static_resource.ImageRendererFragment_MembersInjector;
import co.tallato.use_tickets.MultiSelect;
import co.tallato.use_tickets.MultiSelectFragment;
import co.tallato.use_tickets.MultiSelectFragment_MembersInjector;
import co.tallato.use_tickets.MultiSelectPassAdapter;
import co.tallato.use_tickets.MultiSelectPassAdapter_MembersInjector;
import co.tallato.use_tickets.MultiSelect_Presenter_MembersInjector;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.userphoto.AccountPhotoFragment;
import co.tallato.userphoto.AccountPhotoFragment_MembersInjector;
import co.tallato.userphoto.AccountPhotoStandardsFragment;
import co.tallato.userphoto.AccountPhotoStandardsFragment_MembersInjector;
import co.tallato.userphoto.AccountPhotoUploadFragment;
import co.tallato.userphoto.AccountPhotoUploadFragment_MembersInjector;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.emptystateview.EmptyStateLayout_MembersInjector;
import co.tallato.widgets.emptystateview.EmptyStateView;
import co.tallato.widgets.emptystateview.EmptyStateView_MembersInjector;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout_MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Generated component that injects dependencies into fragments, activities,
 * adapters and views, using the providers it holds.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field must be assigned before any inject method is called, because each inject
   * method calls get() without a null check. Which providers return a shared instance and which
   * build a new one on each call is decided where the providers are created.
   */
  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<RxUtils> providesRxUtilsProvider;

  private Provider<ConfHelper> confHelperProvider;

  private Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<NetworkManager> provideNetworkMangerProvider;

  private Provider<PassViewFactory> providePassViewFactoryProvider;

  private Provider<AssetParser> assetParserProvider;

  private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;

  /**
   * Every inject method returns the same instance it was given, fully populated, so a caller can
   * inject and use the object in a single expression.
   */
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    // The base-class fields are filled before the subclass's own fields, the same order used by
    // every fragment here. Keep new base-class injections ahead of the subclass ones so any
    // subclass setter that reads base members finds them set.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    MenuFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private CustomerMobileApp injectCustomerMobileApp(CustomerMobileApp instance) {
    // The application object receives the network manager before ConfHelper. Both must be injected
    // before any code in the app reads these fields.
    CustomerMobileApp_MembersInjector.injectNetworkManager(instance, provideNetworkMangerProvider.get());
    CustomerMobileApp_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // ConfHelper is set twice on purpose: the base-class injector fills the field declared in
    // BaseMvpFragment, and this call fills the field NotificationFragment declares itself.
    // Dropping either call leaves one of the two fields null.
    NotificationFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    NotificationFragment_MembersInjector.injectPresenter(instance, getPresenter2());
    NotificationFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private NotificationsAdapter injectNotificationsAdapter(NotificationsAdapter instance) {
    NotificationsAdapter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  private NotificationDetailFragment injectNotificationDetailFragment(NotificationDetailFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    NotificationDetailFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    NotificationDetailFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private MultiSelectPassAdapter injectMultiSelectPassAdapter(
      MultiSelectPassAdapter instance) {
    // The pass view factory is the only member this adapter receives.
    MultiSelectPassAdapter_MembersInjector.injectPassViewFactory(instance, providePassViewFactoryProvider.get());
    return instance;
  }

  private StoreFiltersAdapter injectStoreFiltersAdapter(StoreFiltersAdapter instance) {
    StoreFiltersAdapter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // The analytics adapter is injected through a member named "adapter". Only the member name
    // differs; the value comes from the same provider the fragments use.
    StoreFiltersAdapter_MembersInjector.injectAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private EmptyStateView injectEmptyStateView(EmptyStateView instance) {
    EmptyStateView_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  private SignInFragment injectSignInFragment(SignInFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SignInFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SignInFragment_MembersInjector.injectPresenter(instance, getPresenter3());
    SignInFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private SettingsActivityFragment injectSettingsActivityFragment(
      SettingsActivityFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SettingsActivityFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SettingsActivityFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private TealiumAnalytics injectTealiumAnalytics(TealiumAnalytics instance) {
    // The analytics platforms receive ConfHelper through AbstractAnalyticsPlatform's injector, so
    // the field lives on the shared base class. FabricAnalytics is handled the same way below.
    AbstractAnalyticsPlatform_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  private StoreFiltersFragment injectStoreFiltersFragment(StoreFiltersFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    StoreFiltersFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    StoreFiltersFragment_MembersInjector.injectPresenter(instance, getPresenter4());
    StoreFiltersFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private AccountPhotoUploadFragment injectAccountPhotoUploadFragment(
      AccountPhotoUploadFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    AccountPhotoUploadFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // AccountPhotoUploadFragment and AccountPhotoFragment both take their presenter from
    // getPresenter5(). Whether they end up sharing one presenter depends on what that method
    // returns, so change it with both fragments in mind.
    AccountPhotoUploadFragment_MembersInjector.injectPresenter(instance, getPresenter5());
    return instance;
  }

  /**
   * The MultiSelect.Presenter is injected after it is constructed, taking the event bus and the
   * analytics adapter. Its name carries a numeric suffix so it does not clash with other
   * injectPresenter overloads in this class.
   */
  private MultiSelect.Presenter injectPresenter4(MultiSelect.Presenter instance) {
    MultiSelect_Presenter_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    MultiSelect_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private MultiSelectFragment injectMultiSelectFragment(MultiSelectFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // Unlike most fragments here, MultiSelectFragment receives only the base members and its
    // presenter. No fragment-level ConfHelper or analytics adapter is injected.
    MultiSelectFragment_MembersInjector.injectPresenter(instance, getPresenter6());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // Injection runs up the hierarchy first: the BaseActivity field, then the MasterActivity
    // field, then MainActivity's own. MainActivity receives ConfHelper and the analytics adapter a
    // second time because it holds separate fields for them.
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    MainActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    MainActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private AccountPhotoStandardsFragment injectAccountPhotoStandardsFragment(
      AccountPhotoStandardsFragment instance) {
    // This fragment does not go through the base MVP injector, so it gets no RxUtils and only its
    // own ConfHelper field is set.
    AccountPhotoStandardsFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  private AccountPhotoFragment injectAccountPhotoFragment(AccountPhotoFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    AccountPhotoFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    AccountPhotoFragment_MembersInjector.injectPresenter(instance, getPresenter5());
    return instance;
  }

  private EmptyStateLayout injectEmptyStateLayout(EmptyStateLayout instance) {
    EmptyStateLayout_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  private SignInSelectionFragment injectSignInSelectionFragment(
      SignInSelectionFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // SignInSelectionFragment uses getPresenter3(), the same factory as SignInFragment. Here
    // ConfHelper is injected last rather than first, which only matters if a setter on this
    // fragment depends on another member already being set.
    SignInSelectionFragment_MembersInjector.injectPresenter(instance, getPresenter3());
    SignInSelectionFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    SignInSelectionFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    ForgotPasswordFragment_MembersInjector.injectPresenter(instance, getPresenter7());
    ForgotPasswordFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private FormlyAdapter injectFormlyAdapter(FormlyAdapter instance) {
    FormlyAdapter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // FormlyAdapter receives the validator alongside ConfHelper. Each get() is resolved when
    // injection runs, not when the adapter later uses the value.
    FormlyAdapter_MembersInjector.injectFormlyDelegatesValidator(instance, formlyDelegatesValidatorProvider.get());
    return instance;
  }

  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SignUpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    SignUpFragment_MembersInjector.injectPresenter(instance, getPresenter8());
    SignUpFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private ButtonAdapterDelegate.ButtonViewHolder injectButtonViewHolder(
      ButtonAdapterDelegate.ButtonViewHolder instance) {
    ButtonAdapterDelegate_ButtonViewHolder_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    ChangePasswordFragment_MembersInjector.injectPresenter(instance, getPresenter9());
    return instance;
  }

  private AccountManagementFragment injectAccountManagementFragment(
      AccountManagementFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    AccountManagementFragment_MembersInjector.injectPresenter(instance, getPresenter10());
    return instance;
  }

  private VoucherCodeFragment injectVoucherCodeFragment(VoucherCodeFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    VoucherCodeFragment_MembersInjector.injectPresenter(instance, getPresenter11());
    VoucherCodeFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private FabricAnalytics injectFabricAnalytics(FabricAnalytics instance) {
    AbstractAnalyticsPlatform_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  private ImageRendererFragment injectImageRendererFragment(ImageRendererFragment instance) {
    // Only ConfHelper is injected here. The fragment does not take base MVP members.
    ImageRendererFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  private BmSwipeRefreshLayout injectBmSwipeRefreshLayout(BmSwipeRefreshLayout instance) {
    BmSwipeRefreshLayout_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  private PaymentsFragment injectPaymentsFragment(PaymentsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    PaymentsFragment_MembersInjector.injectPresenter(instance, getPresenter12());
    PaymentsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }

  private PaymentCardFragment injectPaymentCardFragment(PaymentCardFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    PaymentCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    PaymentCardFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // The AssetParser comes from its own provider and is injected only into this fragment.
    PaymentCardFragment_MembersInjector.injectAssetParser(instance, assetParserProvider.get());
    return instance;
  }

  private NewShoppingCartActivityFragment injectNewShoppingCartActivityFragment(
      NewShoppingCartActivityFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // This fragment takes the most members of any here: Gson, SharedPreferences and the presenter
    // in addition to the usual set. Every provider used must be initialized before this method
    // runs, or the get() call fails on a null provider.
    NewShoppingCartActivityFragment_MembersInjector.injectGson(instance, providesGsonProvider.get());
    NewShoppingCartActivityFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    NewShoppingCartActivityFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    NewShoppingCartActivityFragment_MembersInjector.injectPresenter(instance, getPresenter13());
    NewShoppingCartActivityFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, providesAnalyticsHandlerProvider.get());
    return instance;
  }
}
