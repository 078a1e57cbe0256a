package co.tallato.di.components;

import android.app.Application;
import android.content.SharedPreferences;

import co.tallato.AssetParser;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.add_card.AddPaymentCardActivity_MembersInjector;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.BuyTicketsActivityFragment;
import co.tallato.buy_tickets.BuyTicketsActivityFragment_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsActivity_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsAdapter;
import co.tallato.buy_tickets.BuyTicketsAdapter_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsPresenter;
import co.tallato.buy_tickets.BuyTicketsPresenter_MembersInjector;
import co.tallato.helpers.AnimationHelper;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.menu.Menu;
import co.tallato.menu.MenuAdapter;
import co.tallato.menu.MenuAdapter_MembersInjector;
import co.tallato.menu.Menu_Presenter_MembersInjector;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.payment_methods.PaymentMethodsFragment;
import co.tallato.payment_methods.PaymentMethodsFragment_MembersInjector;
import co.tallato.product_details.ProductDetailsActivity;
import co.tallato.product_details.ProductDetailsActivityFragment;
import co.tallato.product_details.ProductDetailsActivityFragment_MembersInjector;
import co.tallato.product_details.ProductDetailsActivity_MembersInjector;
import co.tallato.receipt.CardsPaidWithAdapter;
import co.tallato.receipt.CardsPaidWithAdapter_MembersInjector;
import co.tallato.receipt.ReceiptFragment;
import co.tallato.receipt.ReceiptPassAdapter;
import co.tallato.receipt.ReceiptPassAdapter_MembersInjector;
import co.tallato.receipt.ReceiptPresenter;
import co.tallato.receipt.ReceiptPresenter_MembersInjector;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.settings.Settings;
import co.tallato.settings.SettingsFragment;
import co.tallato.settings.SettingsFragment_MembersInjector;
import co.tallato.settings.Settings_Presenter_MembersInjector;
import co.tallato.settings.menu.SettingsMenuAdapter;
import co.tallato.settings.menu.SettingsMenuAdapter_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart.AcceptPaymentActivity_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentFragment;
import co.tallato.shopping_cart.AcceptPaymentFragment_MembersInjector;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.splash.SplashScreenActivity;
import co.tallato.splash.SplashScreenActivity_MembersInjector;
import co.tallato.ticket_storage.TicketStorageFragment;
import co.tallato.ticket_storage.TicketStorageFragment_MembersInjector;
import co.tallato.ticket_storage.TicketStoragePresenter;
import co.tallato.ticket_storage.TicketStoragePresenter_MembersInjector;
import co.tallato.ticket_storage.adapter.BasePassesAdapter;
import co.tallato.ticket_storage.adapter.BasePassesAdapter_MembersInjector;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.FareMediumFragment;
import co.tallato.use_tickets.FareMediumFragment_MembersInjector;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.use_tickets.UseTicketsActivity_MembersInjector;
import co.tallato.use_tickets.passview.BaseItemRowHolder;
import co.tallato.use_tickets.passview.BaseItemRowHolder_MembersInjector;
import co.tallato.use_tickets.passview.ImageViewRowHolder;
import co.tallato.use_tickets.passview.ImageViewRowHolder_MembersInjector;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.PassViewFactory_MembersInjector;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.use_tickets.passview.SingleItemRowHolder_MembersInjector;
import co.tallato.webview.WebViewFragment;
import co.tallato.widgets.stackview.ViewHolder;
import co.tallato.widgets.stackview.ViewHolder_MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Dagger-style component that fills each screen, adapter, holder and presenter with shared app
 * dependencies. Each inject method takes an already-constructed object, sets its fields through
 * the matching MembersInjector helpers and returns the same instance, so callers can chain or
 * ignore the result. Every provider field must be assigned before any inject method runs; an
 * unassigned provider fails with a NullPointerException at the first get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers are read with get() on every injection, so whether two screens share one instance
   * depends on how each provider is scoped, not on this class.
   */
  private Provider<Application> providesApplicationProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<BMNetwork> providesBmNetworkProvider;

  private Provider<AssetParser> assetParserProvider;

  private Provider<RxUtils> providesRxUtilsProvider;

  private Provider<ConfHelper> confHelperProvider;

  private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;

  private Provider<GooglePayUtil> providesGooglePayUtilProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<AnimationHelper> providesAnimationProvider;

  private Provider<TutorialManager> tutorialManagerProvider;

  /**
   * Base-class members go in first, subclass members after. If a subclass injector also sets a
   * field of the same name, the later call is the one that sticks.
   */
  private SplashScreenActivity injectSplashScreenActivity(
      SplashScreenActivity splashScreenActivity) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        splashScreenActivity, providesAnalyticsHandlerProvider.get());
    SplashScreenActivity_MembersInjector.injectRxUtils(
        splashScreenActivity, providesRxUtilsProvider.get());
    // Gson and AssetParser are injected separately, so the splash screen can parse assets with its
    // own Gson settings rather than relying on the parser's.
    SplashScreenActivity_MembersInjector.injectGson(splashScreenActivity, providesGsonProvider.get());
    SplashScreenActivity_MembersInjector.injectAssetParser(
        splashScreenActivity, assetParserProvider.get());
    SplashScreenActivity_MembersInjector.injectTutorialManager(
        splashScreenActivity, tutorialManagerProvider.get());
    return splashScreenActivity;
  }

  /**
   * This screen only gets the members inherited from the base and master activities; it declares
   * no injected fields of its own.
   */
  private PaymentMethodsActivity injectPaymentMethodsActivity(
      PaymentMethodsActivity paymentMethodsActivity) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        paymentMethodsActivity, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(paymentMethodsActivity, confHelperProvider.get());
    return paymentMethodsActivity;
  }

  /**
   * The analytics adapter and ConfHelper are set twice, once for the inherited fields and once for
   * fields this activity declares itself. Each get() call may return a different object unless the
   * provider is scoped, so the base and subclass fields are only guaranteed to match when the
   * providers are singletons.
   */
  private UseTicketsActivity injectUseTicketsActivity(UseTicketsActivity useTicketsActivity) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        useTicketsActivity, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(useTicketsActivity, confHelperProvider.get());
    // Without this second call, the activity's own analytics field would stay null even though the
    // inherited one is set.
    UseTicketsActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        useTicketsActivity, providesAnalyticsHandlerProvider.get());
    UseTicketsActivity_MembersInjector.injectConfHelper(useTicketsActivity, confHelperProvider.get());
    return useTicketsActivity;
  }

  /**
   * The master activity's ConfHelper is set before BuyTicketsActivity's own copy; both calls are
   * needed because they fill separate fields.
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
   * The subclass analytics field is filled after the base one so both are non-null before any
   * lifecycle callback uses them.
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
   * Fragments are injected through the BaseMvpFragment helpers first, which provide RxUtils and
   * ConfHelper to the shared MVP base before the fragment-specific members.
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
   * Adapters get the Application rather than an Activity context, so an adapter that outlives its
   * screen does not hold on to that screen.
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
   * The use case comes from a factory method on this component, not a provider field, so a fresh
   * use case is built for every presenter injected.
   */
  private BuyTicketsPresenter injectBuyTicketsPresenter(BuyTicketsPresenter buyTicketsPresenter) {
    BuyTicketsPresenter_MembersInjector.injectBmNetwork(
        buyTicketsPresenter, providesBmNetworkProvider.get());
    BuyTicketsPresenter_MembersInjector.injectGooglePayUtil(
        buyTicketsPresenter, providesGooglePayUtilProvider.get());
    BuyTicketsPresenter_MembersInjector.injectConfHelper(buyTicketsPresenter, confHelperProvider.get());
    // This must be available before the presenter asks for accepted payment methods; injecting
    // through a MembersInjector means it is set after construction, not inside the constructor.
    BuyTicketsPresenter_MembersInjector.injectGetAcceptedPaymentMethodsUseCase(
        buyTicketsPresenter, getGetAcceptedPaymentMethodsUseCase());
    return buyTicketsPresenter;
  }

  /**
   * The presenter is created by getPresenter() at injection time, so each FareMediumFragment gets
   * its own presenter instance unless that method caches one.
   */
  private FareMediumFragment injectFareMediumFragment(FareMediumFragment fareMediumFragment) {
    BaseMvpFragment_MembersInjector.injectRxUtils(fareMediumFragment, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(fareMediumFragment, confHelperProvider.get());
    // FareMediumFragment keeps its own ConfHelper field besides the one from BaseMvpFragment; both
    // are filled here.
    FareMediumFragment_MembersInjector.injectConfigHelper(fareMediumFragment, confHelperProvider.get());
    FareMediumFragment_MembersInjector.injectUseTicketsPresenter(fareMediumFragment, getPresenter());
    FareMediumFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        fareMediumFragment, providesAnalyticsHandlerProvider.get());
    // The event bus lets row holders in the pass list talk to this fragment; both sides need the
    // same bus instance for events to reach it, which holds only if the bus provider is scoped.
    FareMediumFragment_MembersInjector.injectEventBus(fareMediumFragment, rxEventBusProvider.get());
    FareMediumFragment_MembersInjector.injectTutorialManager(
        fareMediumFragment, tutorialManagerProvider.get());
    return fareMediumFragment;
  }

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
   * AcceptPaymentFragment receives a presenter built by getAcceptPaymentPresenter() for each
   * injection, after the shared base members are set.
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
    // The presenter is set after the config and preferences fields, but since these are plain
    // field writes the order has no effect until the fragment reads them.
    AcceptPaymentFragment_MembersInjector.injectPresenter(
        acceptPaymentFragment, getAcceptPaymentPresenter());
    AcceptPaymentFragment_MembersInjector.injectEventBus(
        acceptPaymentFragment, rxEventBusProvider.get());
    AcceptPaymentFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        acceptPaymentFragment, providesAnalyticsHandlerProvider.get());
    return acceptPaymentFragment;
  }

  /**
   * TicketStorageFragment needs preferences besides its base members; its presenter is injected
   * separately through injectTicketStoragePresenter.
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
   * Presenters are not Android components, so they get no base-class injection; every field they
   * need is set directly here.
   */
  private TicketStoragePresenter injectTicketStoragePresenter(
      TicketStoragePresenter ticketStoragePresenter) {
    TicketStoragePresenter_MembersInjector.injectRxUtils(
        ticketStoragePresenter, providesRxUtilsProvider.get());
    TicketStoragePresenter_MembersInjector.injectBmNetwork(
        ticketStoragePresenter, providesBmNetworkProvider.get());
    // getTransferPassUseCase() builds a new use case each time, as
    // getGetAcceptedPaymentMethodsUseCase() does for the buy-tickets presenter.
    TicketStoragePresenter_MembersInjector.injectTransferPassUseCase(
        ticketStoragePresenter, getTransferPassUseCase());
    return ticketStoragePresenter;
  }

  /**
   * WebViewFragment and ReceiptFragment need only the BaseMvpFragment members.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment webViewFragment) {
    BaseMvpFragment_MembersInjector.injectRxUtils(webViewFragment, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(webViewFragment, confHelperProvider.get());
    return webViewFragment;
  }

  private ReceiptFragment injectReceiptFragment(ReceiptFragment receiptFragment) {
    BaseMvpFragment_MembersInjector.injectRxUtils(receiptFragment, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(receiptFragment, confHelperProvider.get());
    return receiptFragment;
  }

  private ReceiptPassAdapter injectReceiptPassAdapter(ReceiptPassAdapter receiptPassAdapter) {
    ReceiptPassAdapter_MembersInjector.injectConfHelper(
        receiptPassAdapter, confHelperProvider.get());
    return receiptPassAdapter;
  }

  private BasePassesAdapter injectBasePassesAdapter(BasePassesAdapter basePassesAdapter) {
    BasePassesAdapter_MembersInjector.injectConfHelper(
        basePassesAdapter, confHelperProvider.get());
    return basePassesAdapter;
  }

  private ReceiptPresenter injectReceiptPresenter(ReceiptPresenter receiptPresenter) {
    ReceiptPresenter_MembersInjector.injectConfHelper(receiptPresenter, confHelperProvider.get());
    ReceiptPresenter_MembersInjector.injectBmNetwork(receiptPresenter, providesBmNetworkProvider.get());
    return receiptPresenter;
  }

  private CardsPaidWithAdapter injectCardsPaidWithAdapter(CardsPaidWithAdapter cardsPaidWithAdapter) {
    CardsPaidWithAdapter_MembersInjector.injectConfHelper(
        cardsPaidWithAdapter, confHelperProvider.get());
    return cardsPaidWithAdapter;
  }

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
   * Unlike the other fragments here, this one is not injected through the BaseMvpFragment helpers,
   * so its RxUtils and base ConfHelper stay unset by this component.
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

  private PassViewFactory injectPassViewFactory(PassViewFactory passViewFactory) {
    PassViewFactory_MembersInjector.injectConfHelper(passViewFactory, confHelperProvider.get());
    return passViewFactory;
  }

  private BaseItemRowHolder injectBaseItemRowHolder(BaseItemRowHolder baseItemRowHolder) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(
        baseItemRowHolder, confHelperProvider.get());
    return baseItemRowHolder;
  }

  /**
   * Row holders reuse BaseItemRowHolder's injector for the inherited ConfHelper, then add the
   * event bus that only the subclass declares.
   */
  private SingleItemRowHolder injectSingleItemRowHolder(SingleItemRowHolder singleItemRowHolder) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(
        singleItemRowHolder, confHelperProvider.get());
    SingleItemRowHolder_MembersInjector.injectEventBus(
        singleItemRowHolder, rxEventBusProvider.get());
    return singleItemRowHolder;
  }

  /**
   * ImageViewRowHolder follows the same pattern as SingleItemRowHolder: base ConfHelper first,
   * then its own event bus.
   */
  private ImageViewRowHolder injectImageViewRowHolder(ImageViewRowHolder imageViewRowHolder) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(
        imageViewRowHolder, confHelperProvider.get());
    ImageViewRowHolder_MembersInjector.injectEventBus(
        imageViewRowHolder, rxEventBusProvider.get());
    return imageViewRowHolder;
  }

  private ViewHolder injectViewHolder(ViewHolder viewHolder) {
    ViewHolder_MembersInjector.injectConfHelper(viewHolder, confHelperProvider.get());
    return viewHolder;
  }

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
   * Nested presenters are named with numeric suffixes so the methods stay distinct when several
   * nested Presenter types share the simple name Presenter.
   */
  private Settings.Presenter injectPresenter2(Settings.Presenter presenter) {
    Settings_Presenter_MembersInjector.injectBmNetwork(presenter, providesBmNetworkProvider.get());
    Settings_Presenter_MembersInjector.injectRxUtils(presenter, providesRxUtilsProvider.get());
    Settings_Presenter_MembersInjector.injectConfHelper(presenter, confHelperProvider.get());
    // The checker is built per injection by getUserSecurityQuestionChecker().
    Settings_Presenter_MembersInjector.injectUserSecurityQuestionChecker(
        presenter, getUserSecurityQuestionChecker());
    return presenter;
  }

  /**
   * SettingsFragment gets ConfHelper both in the base field and in its own field.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
    BaseMvpFragment_MembersInjector.injectRxUtils(settingsFragment, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(settingsFragment, confHelperProvider.get());
    SettingsFragment_MembersInjector.injectConfHelper(settingsFragment, confHelperProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        settingsFragment, providesAnalyticsHandlerProvider.get());
    return settingsFragment;
  }

  private SettingsMenuAdapter injectSettingsMenuAdapter(SettingsMenuAdapter settingsMenuAdapter) {
    SettingsMenuAdapter_MembersInjector.injectConfHelper(
        settingsMenuAdapter, confHelperProvider.get());
    SettingsMenuAdapter_MembersInjector.injectAnalyticsPlatformAdapter(
        settingsMenuAdapter, providesAnalyticsHandlerProvider.get());
    return settingsMenuAdapter;
  }

  /**
   * The menu presenter takes no network client, only RxUtils and ConfHelper.
   */
  private Menu.Presenter injectPresenter3(Menu.Presenter presenter) {
    Menu_Presenter_MembersInjector.injectRxUtils(presenter, providesRxUtilsProvider.get());
    Menu_Presenter_MembersInjector.injectConfHelper(presenter, confHelperProvider.get());
    return presenter;
  }

  private MenuAdapter injectMenuAdapter(MenuAdapter menuAdapter) {
    MenuAdapter_MembersInjector.injectConfHelper(menuAdapter, confHelperProvider.get());
    MenuAdapter_MembersInjector.injectAnalyticsPlatformAdapter(
        menuAdapter, providesAnalyticsHandlerProvider.get());
    return menuAdapter;
  }
}
