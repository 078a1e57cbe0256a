package co.tallato.di.components;

import android.app.Application;
import co.tallato.CustomerMobileApp;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.add_card.AddPaymentCardPresenter;
import co.tallato.appnotification.NotificationDetailFragment;
import co.tallato.appnotification.NotificationFragment;
import co.tallato.appnotification.NotificationsAdapter;
import co.tallato.base.MasterActivity;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.BuyTicketsActivityFragment;
import co.tallato.buy_tickets.BuyTicketsAdapter;
import co.tallato.buy_tickets.BuyTicketsPresenter;
import co.tallato.buy_tickets.StoreFiltersAdapter;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl_Factory;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl_Factory;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl_Factory;
import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl_Factory;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl_Factory;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.schedules.GTFSRepositoryImpl_Factory;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl_Factory;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl_Factory;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl_Factory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesGTFSRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesOrderHistoryRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesStoreFiltersRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesVoucherRedeemRepositoryFactory;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.domain.repository.OrderHistoryRepository;
import co.tallato.domain.repository.StoreFiltersRepository;
import co.tallato.domain.repository.SubscriptionsRepository;
import co.tallato.domain.repository.VoucherRedeemRepository;
import co.tallato.menu.Menu;
import co.tallato.menu.MenuAdapter;
import co.tallato.menu.MenuFragment;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.payment_methods.PaymentMethodsFragment;
import co.tallato.payment_methods.PaymentMethodsPresenter;
import co.tallato.product_details.ProductDetailsActivity;
import co.tallato.product_details.ProductDetailsActivityFragment;
import co.tallato.receipt.CardsPaidWithAdapter;
import co.tallato.receipt.ReceiptFragment;
import co.tallato.receipt.ReceiptPassAdapter;
import co.tallato.receipt.ReceiptPresenter;
import co.tallato.settings.Settings;
import co.tallato.settings.SettingsFragment;
import co.tallato.settings.SettingsPresenter;
import co.tallato.settings.menu.SettingsMenuAdapter;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart.AcceptPaymentFragment;
import co.tallato.splash.SplashScreenActivity;
import co.tallato.ticket_storage.TicketStorageFragment;
import co.tallato.ticket_storage.TicketStoragePresenter;
import co.tallato.ticket_storage.adapter.BasePassesAdapter;
import co.tallato.use_tickets.FareMediumFragment;
import co.tallato.use_tickets.MultiSelectPassAdapter;
import co.tallato.use_tickets.UseTickets;
import co.tallato.use_tickets.UseTicketsActiveFragment;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.use_tickets.UseTicketsAvailableFragment;
import co.tallato.use_tickets.adapter.UseTicketsActiveTicketsAdapter;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.use_tickets.passview.BaseItemRowHolder;
import co.tallato.use_tickets.passview.ImageViewRowHolder;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.RowViewHolder;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.webview.WebViewActivity;
import co.tallato.webview.WebViewFragment;
import co.tallato.widgets.emptystateview.EmptyStateView;
import co.tallato.widgets.stackview.ViewHolder;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component holding one provider per binding; each inject(...) method hands its target to a
 * matching inject helper that fills that target's fields from these providers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> providesApplicationProvider;

  private Provider<NetworkManager> provideNetworkMangerProvider;

  private Provider<CoroutineOvertureApi> providesCoroutineOvertureApiProvider;

  private Provider<OvertureRestApi> providesOvertureRestApiProvider;

  private Provider<GTFSRepository> providesGTFSRepositoryProvider;

  private OrderHistoryRemoteEntityStoreImpl_Factory orderHistoryRemoteEntityStoreImplProvider;

  private Provider<OrderHistoryRemoteEntityStore>
      providesOrderHistoryRemoteEntityStoreProvider;

  private Provider<OrderHistoryLocalEntityStore>
      providesOrderHistoryLocalEntityStoreProvider;

  private OrderHistoryRepositoryImpl_Factory orderHistoryRepositoryImplProvider;

  private Provider<OrderHistoryRepository> providesOrderHistoryRepositoryProvider;

  private SubscriptionsRemoteEntityStoreImpl_Factory
      subscriptionsRemoteEntityStoreImplProvider;

  private Provider<SubscriptionsRemoteEntityStore>
      providesSubscriptionsRemoteEntityStoreProvider;

  private Provider<SubscriptionsLocalEntityStore>
      providesSubscriptionsLocalEntityStoreProvider;

  private SubscriptionsRepositoryImpl_Factory subscriptionsRepositoryImplProvider;

  private Provider<SubscriptionsRepository> providesProvider;

  private VoucherRedeemRemoteEntityStoreImpl_Factory
      voucherRedeemRemoteEntityStoreImplProvider;

  private Provider<VoucherRedeemRemoteEntityStore>
      providesVoucherRedeemRemoteEntityStoreProvider;

  private Provider<VoucherRedeemLocalEntityStore>
      providesVoucherRedeemLocalEntityStoreProvider;

  private VoucherRedeemRepositoryImpl_Factory voucherRedeemRepositoryImplProvider;

  private Provider<VoucherRedeemRepository> providesVoucherRedeemRepositoryProvider;

  private NewFiltersRemoteEntityStoreImpl_Factory newFiltersRemoteEntityStoreImplProvider;

  private Provider<NewFiltersRemoteEntityStore>
      providesNewFiltersRemoteEntityStoreProvider;

  private Provider<NewFiltersLocalEntityStore> providersNewFiltersLocalEntityStoreProvider;

  private NewFiltersRepositoryImpl_Factory newFiltersRepositoryImplProvider;

  private Provider<StoreFiltersRepository> providesStoreFiltersRepositoryProvider;

  private GTFSRepositoryImpl_Factory gTFSRepositoryImplProvider;

  /**
   * Wires the repository graph in dependency order: each entity store provider is assigned before
   * the repository implementation factory that reads it, and that factory is assigned before the
   * module method that wraps it. Moving a line above the field it reads would pass a null provider
   * into a factory. The application, network manager and both API providers must already be
   * assigned when this runs, since every remote store and repository factory below reads them.
   */
  private void initialize2(final Builder builder) {
    // Reads gTFSRepositoryImplProvider, which is assigned nowhere in this method, so that field
    // has to be set before this line runs or the GTFS repository factory receives null.
    this.providesGTFSRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesGTFSRepositoryFactory.create(builder.repositoryModule, gTFSRepositoryImplProvider));
    // The implementation factory is not wrapped in DoubleCheck, so on its own it would build a
    // fresh remote store on every get(); the module provider on the next line is what gets
    // wrapped.
    this.orderHistoryRemoteEntityStoreImplProvider = OrderHistoryRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    // DoubleCheck.provider caches the first value it produces, so every consumer of the order
    // history remote store receives the same instance for the life of this component.
    this.providesOrderHistoryRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, orderHistoryRemoteEntityStoreImplProvider));
    // The local store implementation needs no dependencies, so its factory is created inline
    // rather than kept in a field.
    this.providesOrderHistoryLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory.create(builder.localEntityStoreModule, OrderHistoryLocalEntityStoreImpl_Factory.create()));
    // The repository implementation receives providers, not instances, so the network manager and
    // both stores are only resolved when the repository itself is first built.
    this.orderHistoryRepositoryImplProvider = OrderHistoryRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesOrderHistoryRemoteEntityStoreProvider, providesOrderHistoryLocalEntityStoreProvider);
    // The cached repository provider is the one consumers see; the unwrapped implementation
    // factory above is only ever reached through it.
    this.providesOrderHistoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesOrderHistoryRepositoryFactory.create(builder.repositoryModule, orderHistoryRepositoryImplProvider));
    // Subscriptions follow the same remote, local, implementation, repository sequence as order
    // history, with the same three inputs for the remote store.
    this.subscriptionsRemoteEntityStoreImplProvider = SubscriptionsRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesSubscriptionsRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, subscriptionsRemoteEntityStoreImplProvider));
    this.providesSubscriptionsLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory.create(builder.localEntityStoreModule, SubscriptionsLocalEntityStoreImpl_Factory.create()));
    this.subscriptionsRepositoryImplProvider = SubscriptionsRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesSubscriptionsRemoteEntityStoreProvider, providesSubscriptionsLocalEntityStoreProvider);
    // Exposed through the generic RepositoryModule_ProvidesFactory and the field providesProvider;
    // despite the short names, this is the single cached SubscriptionsRepository provider.
    this.providesProvider = DoubleCheck.provider(RepositoryModule_ProvidesFactory.create(builder.repositoryModule, subscriptionsRepositoryImplProvider));
    // Voucher redemption repeats the same four-step chain, so its remote store also depends on the
    // application and both API providers.
    this.voucherRedeemRemoteEntityStoreImplProvider = VoucherRedeemRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesVoucherRedeemRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, voucherRedeemRemoteEntityStoreImplProvider));
    this.providesVoucherRedeemLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory.create(builder.localEntityStoreModule, VoucherRedeemLocalEntityStoreImpl_Factory.create()));
    this.voucherRedeemRepositoryImplProvider = VoucherRedeemRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesVoucherRedeemRemoteEntityStoreProvider, providesVoucherRedeemLocalEntityStoreProvider);
    this.providesVoucherRedeemRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesVoucherRedeemRepositoryFactory.create(builder.repositoryModule, voucherRedeemRepositoryImplProvider));
    // The new filters stores feed StoreFiltersRepository on line 187, so the domain type they end
    // up behind differs from the data package they are built in.
    this.newFiltersRemoteEntityStoreImplProvider = NewFiltersRemoteEntityStoreImpl_Factory.create(providesApplicationProvider, providesOvertureRestApiProvider, providesCoroutineOvertureApiProvider);
    this.providesNewFiltersRemoteEntityStoreProvider = DoubleCheck.provider(RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory.create(builder.remoteEntityStoreModule, newFiltersRemoteEntityStoreImplProvider));
    // Field and factory name use the spelling "providers"; references elsewhere must match it as
    // written.
    this.providersNewFiltersLocalEntityStoreProvider = DoubleCheck.provider(LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory.create(builder.localEntityStoreModule, NewFiltersLocalEntityStoreImpl_Factory.create()));
    this.newFiltersRepositoryImplProvider = NewFiltersRepositoryImpl_Factory.create(provideNetworkMangerProvider, providesNewFiltersRemoteEntityStoreProvider, providersNewFiltersLocalEntityStoreProvider);
    // Cached StoreFiltersRepository built from the new filters implementation; there is one shared
    // instance per component.
    this.providesStoreFiltersRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesStoreFiltersRepositoryFactory.create(builder.repositoryModule, newFiltersRepositoryImplProvider));
  }

  @Override
  public void inject(PassViewFactory passViewFactory) {
    injectPassViewFactory(passViewFactory);
  }

  @Override
  public void inject(RowViewHolder rowViewHolder) {
    injectRowViewHolder(rowViewHolder);
  }

  @Override
  public void inject(UseTicketsAvailableFragment useTicketsAvailableFragment) {
    injectUseTicketsAvailableFragment(useTicketsAvailableFragment);
  }

  @Override
  public void inject(UseTicketsActiveFragment useTicketsActiveFragment) {
    injectUseTicketsActiveFragment(useTicketsActiveFragment);
  }

  @Override
  public void inject(UseTicketsAdapterNew useTicketsAdapterNew) {
    injectUseTicketsAdapterNew(useTicketsAdapterNew);
  }

  @Override
  public void inject(UseTicketsActiveTicketsAdapter useTicketsActiveTicketsAdapter) {
    injectUseTicketsActiveTicketsAdapter(useTicketsActiveTicketsAdapter);
  }

  @Override
  public void inject(UseTicketsAdapterFareMedium useTicketsAdapterFareMedium) {
    injectUseTicketsAdapterFareMedium(useTicketsAdapterFareMedium);
  }

  @Override
  public void inject(PaymentMethodsPresenter paymentMethodsPresenter) {
    injectPaymentMethodsPresenter(paymentMethodsPresenter);
  }

  @Override
  public void inject(SettingsPresenter settingsPresenter) {
    injectSettingsPresenter(settingsPresenter);
  }

  @Override
  public void inject(MasterActivity masterActivity) {
    injectMasterActivity(masterActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(AddPaymentCardPresenter addPaymentCardPresenter) {
    injectAddPaymentCardPresenter(addPaymentCardPresenter);
  }

  @Override
  public void inject(ReceiptPassAdapter receiptPassAdapter) {
    injectReceiptPassAdapter(receiptPassAdapter);
  }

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

  @Override
  public void inject(BuyTicketsPresenter buyTicketsPresenter) {
    injectBuyTicketsPresenter(buyTicketsPresenter);
  }

  /**
   * UseTickets.Presenter, Settings.Presenter and Menu.Presenter share the simple name Presenter,
   * so their helpers are told apart as injectPresenter, injectPresenter2 and injectPresenter3.
   * Keep that pairing when adding or reordering overloads.
   */
  @Override
  public void inject(UseTickets.Presenter presenter) {
    injectPresenter(presenter);
  }

  @Override
  public void inject(FareMediumFragment fareMediumFragment) {
    injectFareMediumFragment(fareMediumFragment);
  }

  @Override
  public void inject(AcceptPaymentActivity acceptPaymentActivity) {
    injectAcceptPaymentActivity(acceptPaymentActivity);
  }

  @Override
  public void inject(AcceptPaymentFragment acceptPaymentFragment) {
    injectAcceptPaymentFragment(acceptPaymentFragment);
  }

  @Override
  public void inject(TicketStorageFragment ticketStorageFragment) {
    injectTicketStorageFragment(ticketStorageFragment);
  }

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

  @Override
  public void inject(BaseItemRowHolder baseItemRowHolder) {
    injectBaseItemRowHolder(baseItemRowHolder);
  }

  @Override
  public void inject(SingleItemRowHolder singleItemRowHolder) {
    injectSingleItemRowHolder(singleItemRowHolder);
  }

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
   * Goes to injectPresenter2, not injectPresenter; the target type decides which numbered helper
   * applies.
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
   * Goes to injectPresenter3 for Menu.Presenter.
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
   * Injects the application object itself; it is passed in like any other target rather than being
   * created by this component.
   */
  @Override
  public void inject(CustomerMobileApp customerMobileApp) {
    injectCustomerMobileApp(customerMobileApp);
  }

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

  @Override
  public void inject(MultiSelectPassAdapter multiSelectPassAdapter) {
    injectMultiSelectPassAdapter(multiSelectPassAdapter);
  }

  @Override
  public void inject(StoreFiltersAdapter storeFiltersAdapter) {
    injectStoreFiltersAdapter(storeFiltersAdapter);
  }

  @Override
  public void inject(EmptyStateView emptyStateView) {
    injectEmptyStateView(emptyStateView);
  }

}
