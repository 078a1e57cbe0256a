package co.tallato.di.components;

import co.tallato.MainActivity;
import co.tallato.addPaymentMethods.AddPaymentMethodsViewModel;
import co.tallato.add_card.AddPaymentCardPresenter;
import co.tallato.add_card.AddPaymentCardPresenter_MembersInjector;
import co.tallato.add_card.PaymentCardFragment;
import co.tallato.add_wallet.AddWalletFragment;
import co.tallato.add_wallet.AddWalletViewModel;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.analytics.FabricAnalytics;
import co.tallato.analytics.TealiumAnalytics;
import co.tallato.authentication.account_management.AccountManagementFragment;
import co.tallato.authentication.change_password.ChangePasswordFragment;
import co.tallato.authentication.delete_account.DeleteAccountFragment;
import co.tallato.authentication.delete_account.DeleteAccountViewModel;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment;
import co.tallato.authentication.sign_in.SignInFragment;
import co.tallato.authentication.sign_in_selection.SignInSelectionFragment;
import co.tallato.authentication.sign_up.SignUpFragment;
import co.tallato.authentication.voucher_code.VoucherCodeFragment;
import co.tallato.autoload.AutoloadFragment;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.MasterActivity;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.buy_tickets.BuyProductsAdapter;
import co.tallato.buy_tickets.StoreFiltersFragment;
import co.tallato.card_history.CardHistoryFragment;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.fare_capping.FareCappingFragment;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate;
import co.tallato.formly.adapterdelegates.DatePickerFragment;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.EmailIntentBuilder;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.manage.AvailablePassesFragment;
import co.tallato.manage.CardDetailsAdapter;
import co.tallato.manage.CreateVirtualCardFragment;
import co.tallato.manage.LinkExistingCardFragment;
import co.tallato.manage.ManageCardsFragment;
import co.tallato.newFilterScreen.NewStoreFiltersFragment;
import co.tallato.newFilterScreen.NewStoreFiltersViewModel;
import co.tallato.notification_settings.NotificationSettingsFragment;
import co.tallato.notification_settings.NotificationSettingsGroupAdapter;
import co.tallato.notification_settings.NotificationSettingsItemAdapter;
import co.tallato.payment_methods.PaymentMethodOrderComparator;
import co.tallato.payment_methods.PaymentMethodsPresenter;
import co.tallato.payment_methods.PaymentMethodsPresenter_MembersInjector;
import co.tallato.payment_methods.PaymentsFragment;
import co.tallato.purchase_history.OrderHistoryFragment;
import co.tallato.purchase_history.OrderHistoryViewModel;
import co.tallato.schedules.OriginDestinationSpinnerAdapter;
import co.tallato.schedules.SchedulesActivityFragment;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpFragment;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel;
import co.tallato.settings.SettingsActivityFragment;
import co.tallato.settings.SettingsPresenter;
import co.tallato.settings.SettingsPresenter_MembersInjector;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment;
import co.tallato.static_resource.ImageRendererFragment;
import co.tallato.subscriptions.ListSubscriptionsFragment;
import co.tallato.subscriptions.SubscriptionsViewModel;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.MultiSelectFragment;
import co.tallato.use_tickets.UseTickets;
import co.tallato.use_tickets.UseTicketsActiveFragment;
import co.tallato.use_tickets.UseTicketsActiveFragment_MembersInjector;
import co.tallato.use_tickets.UseTicketsAvailableFragment;
import co.tallato.use_tickets.UseTicketsAvailableFragment_MembersInjector;
import co.tallato.use_tickets.UseTickets_Presenter_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsActiveTicketsAdapter;
import co.tallato.use_tickets.adapter.UseTicketsActiveTicketsAdapter_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew_MembersInjector;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.RowViewHolder;
import co.tallato.use_tickets.passview.RowViewHolder_MembersInjector;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;
import co.tallato.userphoto.AccountPhotoFragment;
import co.tallato.userphoto.AccountPhotoStandardsFragment;
import co.tallato.userphoto.AccountPhotoUploadFragment;
import co.tallato.voucher_redeem.VoucherRedeemFragment;
import co.tallato.voucher_redeem.VoucherRedeemViewModel;
import co.tallato.webview.WebViewActivity;
import co.tallato.webview.WebViewActivity_MembersInjector;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

import javax.inject.Provider;

/**
 * Dagger app component: injection entry points and view model factories, plus the private
 * helpers that inject dependencies into use tickets screens, adapters, presenters and activities.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<RxUtils> providesRxUtilsProvider;
  private Provider<BMNetwork> providesBmNetworkProvider;
  private Provider<ConfHelper> confHelperProvider;
  private Provider<AnalyticsPlatformAdapter> providesAnalyticsHandlerProvider;
  private Provider<TutorialManager> tutorialManagerProvider;
  private Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<PassViewFactory> providePassViewFactoryProvider;

  /**
   * Only the ConfHelper field is set here. The holder is filled in place and the same object is
   * returned, so callers may ignore the result.
   */
  private RowViewHolder injectRowViewHolder(RowViewHolder instance) {
    RowViewHolder_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Fills the use tickets presenter field by field. Each provider's get() is called once, at
   * injection time, so a later change to a provider's scope changes whether presenters share these
   * objects. Use case getters such as getGetFareMedia() are called afresh for every presenter
   * injected.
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
    // This is the last field set, so a presenter that reads its dependencies during injection sees
    // the security question checker only after every other field is present.
    UseTickets_Presenter_MembersInjector.injectUserSecurityQuestionChecker(
        instance, getUserSecurityQuestionChecker());
    return instance;
  }

  /**
   * Fields are set in class order: BaseMvpFragment's fields first, then the subclass's own.
   * ConfHelper is injected twice, once into the base class field and once into this class's own
   * field. Both calls go to get() separately, so both fields receive the same object only if the
   * provider hands out one shared instance.
   */
  private UseTicketsAvailableFragment injectUseTicketsAvailableFragment(
      UseTicketsAvailableFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, providesRxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    UseTicketsAvailableFragment_MembersInjector.injectConfHelper(
        instance, confHelperProvider.get());
    // The presenter comes from getPresenter() when injection runs, not from a field of this
    // component. Whether the available and active fragments share one presenter therefore depends
    // on what getPresenter() returns on each call.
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
   * Same shape as the available tickets fragment. Keep the two in step: the base class fields come
   * first, then this class's ConfHelper, presenter, analytics adapter, event bus and tutorial
   * manager.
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
   * The three ticket adapters are injected the same way, with a PassViewFactory and a ConfHelper
   * each. A new field added to one of them needs its own line here, because each adapter has its
   * own members injector.
   */
  private UseTicketsAdapterNew injectUseTicketsAdapterNew(UseTicketsAdapterNew instance) {
    UseTicketsAdapterNew_MembersInjector.injectPassViewFactory(
        instance, providePassViewFactoryProvider.get());
    UseTicketsAdapterNew_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  private UseTicketsActiveTicketsAdapter injectUseTicketsActiveTicketsAdapter(
      UseTicketsActiveTicketsAdapter instance) {
    UseTicketsActiveTicketsAdapter_MembersInjector.injectPassViewFactory(
        instance, providePassViewFactoryProvider.get());
    UseTicketsActiveTicketsAdapter_MembersInjector.injectConfHelper(
        instance, confHelperProvider.get());
    return instance;
  }

  /**
   * Fare medium adapter. It takes the same two dependencies as the other ticket adapters.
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
   * Every inject method below is a public entry point. It passes the object to its private
   * injector and drops the returned reference, because the object is changed in place.
   */
  @Override
  public void inject(SignInFragment fragment) {
    injectSignInFragment(fragment);
  }

  @Override
  public void inject(SignInSelectionFragment fragment) {
    injectSignInSelectionFragment(fragment);
  }

  @Override
  public void inject(ForgotPasswordFragment fragment) {
    injectForgotPasswordFragment(fragment);
  }

  @Override
  public void inject(SignUpFragment fragment) {
    injectSignUpFragment(fragment);
  }

  @Override
  public void inject(ChangePasswordFragment fragment) {
    injectChangePasswordFragment(fragment);
  }

  @Override
  public void inject(AccountManagementFragment fragment) {
    injectAccountManagementFragment(fragment);
  }

  @Override
  public void inject(VoucherCodeFragment voucherCodeFragment) {
    injectVoucherCodeFragment(voucherCodeFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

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

  @Override
  public void inject(MultiSelectFragment multiSelectFragment) {
    injectMultiSelectFragment(multiSelectFragment);
  }

  /**
   * Builds a new view model on every call and never caches it. A caller that needs one instance
   * across configuration changes must keep it itself, for example in a ViewModelProvider factory.
   * The constructor arguments are positional, so their order must match the view model's
   * constructor.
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
   * The presenter's only injected field is the network client. Fields this injector does not set
   * stay at whatever the presenter's own constructor or initializers give them.
   */
  private PaymentMethodsPresenter injectPaymentMethodsPresenter(
      PaymentMethodsPresenter instance) {
    PaymentMethodsPresenter_MembersInjector.injectBmNetwork(
        instance, providesBmNetworkProvider.get());
    return instance;
  }

  /**
   * As with the payment methods presenter, only the network client is set here.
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
   * A new view model on every call, wrapping a use case fetched at that moment.
   */
  @Override
  public OrderHistoryViewModel getOrderHistoryViewModel() {
    return new OrderHistoryViewModel(getOrderHistoryUseCase());
  }

  /**
   * The subscription list and cancel use cases are both fetched fresh for each view model built.
   */
  @Override
  public SubscriptionsViewModel getSubscriptionsViewModel() {
    return new SubscriptionsViewModel(getSubscriptionsUseCase(), getCancelSubscriptionsUseCase());
  }

  @Override
  public AddWalletViewModel getAddWalletViewModel() {
    return new AddWalletViewModel(getCreateWalletUseCase());
  }

  /**
   * Argument order follows the constructor: the delete account use case, the payment methods use
   * case, the wallet funds transfer use case, then the ConfHelper.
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
   * BaseActivity's analytics field is set before MasterActivity's ConfHelper, following the class
   * chain from base to subclass.
   */
  private MasterActivity injectMasterActivity(MasterActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, providesAnalyticsHandlerProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  /**
   * The analytics adapter is set twice: once into the BaseActivity field and again into
   * WebViewActivity's own field. Both come from separate get() calls. The master activity's
   * ConfHelper comes between them, so the order matches injectMasterActivity followed by this
   * class's own field.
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
   * The network client, the add payment method use case and ConfHelper are set in that order. The
   * use case is the same kind that getAddPaymentMethodsViewModel passes, but it is fetched
   * separately for each.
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
   * A new view model on every call, built around a fresh redeem voucher use case.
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
   * A new view model on every call, built around the store filter use case. It is separate from
   * whatever NewStoreFiltersFragment gets through its own injector.
   */
  @Override
  public NewStoreFiltersViewModel getNewStoreFiltersViewModel() {
    return new NewStoreFiltersViewModel(getStoreFilterUseCase());
  }
}
