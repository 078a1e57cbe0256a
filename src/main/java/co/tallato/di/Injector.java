/*
 * Keeps one shared object that passes member-injection requests on to an AppComponent. The first
 * call to getInjector stores the component it is given, and every later call returns that same
 * instance, whatever component it passes. Each inject overload hands its argument straight to the
 * component's inject method for that type, and the component fills the object's fields.
 * getInjector must run with a real component before any inject call, because each inject uses
 * whatever component was stored at that first call.
 */
package co.tallato.di;

import co.tallato.MainActivity;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.add_card.AddPaymentCardPresenter;
import co.tallato.add_card.PaymentCardFragment;
import co.tallato.add_wallet.AddWalletFragment;
import co.tallato.analytics.FabricAnalytics;
import co.tallato.analytics.TealiumAnalytics;
import co.tallato.appnotification.NotificationDetailFragment;
import co.tallato.appnotification.NotificationFragment;
import co.tallato.appnotification.NotificationsAdapter;
import co.tallato.authentication.account_management.AccountManagementFragment;
import co.tallato.authentication.change_password.ChangePasswordFragment;
import co.tallato.authentication.delete_account.DeleteAccountFragment;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment;
import co.tallato.authentication.sign_in.SignInFragment;
import co.tallato.authentication.sign_in_selection.SignInSelectionFragment;
import co.tallato.authentication.sign_up.SignUpFragment;
import co.tallato.authentication.voucher_code.VoucherCodeFragment;
import co.tallato.autoload.AutoloadFragment;
import co.tallato.base.MasterActivity;
import co.tallato.base.NavigationMenuAdapter;
import co.tallato.buy_tickets.BuyProductsAdapter;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.BuyTicketsActivityFragment;
import co.tallato.buy_tickets.BuyTicketsAdapter;
import co.tallato.buy_tickets.BuyTicketsPresenter;
import co.tallato.buy_tickets.StoreFiltersAdapter;
import co.tallato.buy_tickets.StoreFiltersFragment;
import co.tallato.card_history.CardHistoryFragment;
import co.tallato.di.components.AppComponent;
import co.tallato.fare_capping.FareCappingFragment;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate;
import co.tallato.formly.adapterdelegates.DatePickerFragment;
import co.tallato.helpers.EmailIntentBuilder;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.manage.AvailablePassesFragment;
import co.tallato.manage.CardDetailsAdapter;
import co.tallato.manage.CreateVirtualCardFragment;
import co.tallato.manage.LinkExistingCardFragment;
import co.tallato.manage.ManageCardsFragment;
import co.tallato.menu.Menu;
import co.tallato.menu.MenuAdapter;
import co.tallato.menu.MenuFragment;
import co.tallato.newFilterScreen.NewStoreFiltersFragment;
import co.tallato.notification_settings.NotificationSettingsFragment;
import co.tallato.notification_settings.NotificationSettingsGroupAdapter;
import co.tallato.notification_settings.NotificationSettingsItemAdapter;
import co.tallato.payment_methods.PaymentMethodOrderComparator;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.payment_methods.PaymentMethodsFragment;
import co.tallato.payment_methods.PaymentMethodsPresenter;
import co.tallato.payment_methods.PaymentsFragment;
import co.tallato.product_details.ProductDetailsActivity;
import co.tallato.product_details.ProductDetailsActivityFragment;
import co.tallato.purchase_history.OrderHistoryFragment;
import co.tallato.receipt.CardsPaidWithAdapter;
import co.tallato.receipt.ReceiptFragment;
import co.tallato.receipt.ReceiptPassAdapter;
import co.tallato.receipt.ReceiptPresenter;
import co.tallato.schedules.OriginDestinationSpinnerAdapter;
import co.tallato.schedules.SchedulesActivityFragment;
import co.tallato.securityquestion.UserSecurityQuestionChecker;
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpFragment;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel;
import co.tallato.settings.Settings;
import co.tallato.settings.SettingsActivityFragment;
import co.tallato.settings.SettingsFragment;
import co.tallato.settings.SettingsPresenter;
import co.tallato.settings.menu.SettingsMenuAdapter;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart.AcceptPaymentFragment;
import co.tallato.shopping_cart.AcceptPaymentPresenter;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment;
import co.tallato.splash.SplashScreenActivity;
import co.tallato.static_resource.ImageRendererFragment;
import co.tallato.subscriptions.ListSubscriptionsFragment;
import co.tallato.ticket_storage.TicketStorageFragment;
import co.tallato.ticket_storage.TicketStoragePresenter;
import co.tallato.ticket_storage.adapter.BasePassesAdapter;
import co.tallato.use_tickets.FareMediumFragment;
import co.tallato.use_tickets.MultiSelectFragment;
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
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;
import co.tallato.userphoto.AccountPhotoFragment;
import co.tallato.userphoto.AccountPhotoStandardsFragment;
import co.tallato.userphoto.AccountPhotoUploadFragment;
import co.tallato.voucher_redeem.VoucherRedeemActivity;
import co.tallato.voucher_redeem.VoucherRedeemFragment;
import co.tallato.webview.WebViewActivity;
import co.tallato.webview.WebViewFragment;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.emptystateview.EmptyStateView;
import co.tallato.widgets.stackview.ViewHolder;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

import org.jetbrains.annotations.NotNull;

/**
 * There is one instance per loaded class, and code reaches it only through getInjector. Its only
 * state is the stored component.
 */
public class Injector {

    /**
     * Set once in the constructor and never reassigned. The component chosen on first use serves
     * every inject call for as long as the static instance exists.
     */
    private final AppComponent appComponent;
    /**
     * Created lazily: it stays null until the first getInjector call and is never cleared
     * afterwards.
     */
    private static Injector injector;

    /**
     * The constructor is private, so getInjector is the only way to get an instance.
     */
    private Injector(AppComponent appComponent){
        this.appComponent = appComponent;
    }

    /**
     * Returns the shared instance and builds it from the given component only when none exists
     * yet. For example, getInjector(a) followed by getInjector(b) returns the injector built on a
     * both times, and b is ignored. If the first call passes null, the instance is still created,
     * and each later inject call throws NullPointerException when it reaches the stored component.
     */
    public static Injector getInjector(AppComponent component) {
        if(injector == null) {
            injector = new Injector(component);
        }
        // When an instance already existed, it is returned unchanged and the argument is not read
        // at all.
        return injector;
    }

    /**
     * Every overload below follows one rule. Java picks the overload from the compile-time type of
     * the argument, not from the object's runtime class. So inject(this) inside a class reaches
     * that class's own overload. A reference declared as a supertype reaches the supertype's
     * overload if one exists here, and fails to compile if none does.
     */
    public void inject(UseTicketsAvailableFragment fragment) {
        // Only delegates: nothing is checked, remembered or cached here. Calling inject twice on
        // one object asks the component to fill it twice.
        appComponent.inject(fragment);
    }

    public void inject(UseTicketsActiveFragment fragment) {
        appComponent.inject(fragment);
    }

    public void inject(FareMediumFragment fragment) {
        appComponent.inject(fragment);
    }

    public void inject(RowViewHolder rowViewHolder) {
        appComponent.inject(rowViewHolder);
    }

    public void inject(UseTicketsAdapterNew useTicketsAdapterNew) {
        appComponent.inject(useTicketsAdapterNew);
    }

    public void inject(UseTicketsActiveTicketsAdapter useTicketsActiveTicketsAdapter) {
        appComponent.inject(useTicketsActiveTicketsAdapter);
    }

    public void inject(UseTicketsAdapterFareMedium useTicketsAdapterFareMedium) {
        appComponent.inject(useTicketsAdapterFareMedium);
    }

    public void inject(PaymentMethodsPresenter paymentMethodsPresenter) {
        appComponent.inject(paymentMethodsPresenter);
    }

    /**
     * SettingsPresenter has this overload and Settings.Presenter has a separate one further down.
     * An argument whose static type is SettingsPresenter always binds here. One typed as
     * Settings.Presenter can only bind to the other, whatever its runtime class.
     */
    public void inject(SettingsPresenter settingsPresenter) {
        appComponent.inject(settingsPresenter);
    }

    /**
     * Activities go through the same one-line delegation as fragments, presenters, adapters, views
     * and helpers. The class handles every kind of object the same way.
     */
    public void inject(MasterActivity masterActivity) {
        appComponent.inject(masterActivity);
    }

    public void inject(WebViewActivity webViewActivity) {
        appComponent.inject(webViewActivity);
    }

    public void inject(AddPaymentCardActivity addPaymentCardActivity) {
        appComponent.inject(addPaymentCardActivity);
    }

    public void inject(AddPaymentCardPresenter addPaymentCardPresenter) {
        appComponent.inject(addPaymentCardPresenter);
    }

    public void inject(SplashScreenActivity splashScreenActivity) {
        appComponent.inject(splashScreenActivity);
    }

    public void inject(PaymentMethodsActivity paymentMethodsActivity) {
        appComponent.inject(paymentMethodsActivity);

    }

    public void inject(UseTicketsActivity useTicketsActivity) {
        appComponent.inject(useTicketsActivity);
    }

    public void inject(BuyTicketsActivity buyTicketsActivity) {
        appComponent.inject(buyTicketsActivity);
    }

    public void inject(BuyTicketsActivityFragment buyTicketsActivityFragment) {
        appComponent.inject(buyTicketsActivityFragment);
    }

    public void inject(BuyTicketsAdapter buyTicketsAdapter) {
        appComponent.inject(buyTicketsAdapter);
    }

    public void inject(BuyTicketsPresenter buyTicketsPresenter) {
        appComponent.inject(buyTicketsPresenter);
    }

    /**
     * Nested types such as UseTickets.Presenter, Settings.Presenter, Menu.Presenter and
     * ButtonAdapterDelegate.ButtonViewHolder are matched by their full nested type. An object
     * typed only as the outer class does not select these overloads.
     */
    public void inject(UseTickets.Presenter useTickets) {
        appComponent.inject(useTickets);
    }

    public void inject(BasePassesAdapter basePassesAdapter) {
        appComponent.inject(basePassesAdapter);
    }

    public void inject(AcceptPaymentActivity acceptPaymentActivity) {
        appComponent.inject(acceptPaymentActivity);
    }

    public void inject(AcceptPaymentFragment acceptPaymentFragment) {
        appComponent.inject(acceptPaymentFragment);
    }

    public void inject(AcceptPaymentPresenter acceptPaymentPresenter) {
        appComponent.inject(acceptPaymentPresenter);
    }

    public void inject(TicketStorageFragment ticketStorageFragment) {
        appComponent.inject(ticketStorageFragment);
    }

    public void inject(TicketStoragePresenter ticketStoragePresenter) {
        appComponent.inject(ticketStoragePresenter);
    }

    public void inject(WebViewFragment webViewFragment) {
        appComponent.inject(webViewFragment);
    }

    public void inject(ReceiptFragment receiptFragment) {
        appComponent.inject(receiptFragment);
    }

    public void inject(ReceiptPassAdapter receiptPassAdapter) {
        appComponent.inject(receiptPassAdapter);
    }

    public void inject(ReceiptPresenter receiptPresenter) {
        appComponent.inject(receiptPresenter);
    }

    public void inject(CardsPaidWithAdapter cardsPaidWithAdapter) {
        appComponent.inject(cardsPaidWithAdapter);
    }

    public void inject(ProductDetailsActivity productDetailsActivity) {
        appComponent.inject(productDetailsActivity);
    }

    public void inject(ProductDetailsActivityFragment productDetailsActivityFragment) {
        appComponent.inject(productDetailsActivityFragment);
    }

    public void inject(PassViewFactory passViewFactory) {
        appComponent.inject(passViewFactory);
    }

    /**
     * BaseItemRowHolder, SingleItemRowHolder and ImageViewRowHolder each have their own overload.
     * Because the choice follows the declared type, an inject(this) call written inside the base
     * holder reaches the base overload even when the runtime object is one of the other holders.
     */
    public void inject(BaseItemRowHolder baseItemRowHolder) {
        appComponent.inject(baseItemRowHolder);
    }

    public void inject(SingleItemRowHolder singleItemRowHolder) {
        appComponent.inject(singleItemRowHolder);
    }

    public void inject(ImageViewRowHolder imageViewRowHolder) {
        appComponent.inject(imageViewRowHolder);
    }

    /**
     * ViewHolder here means the type imported from the stackview widget package. Only arguments of
     * that type or its subtypes match, and a view holder class with the same simple name from
     * another package does not.
     */
    public void inject(ViewHolder viewHolder) {
        appComponent.inject(viewHolder);
    }

    public void inject(PaymentMethodsFragment paymentMethodsFragment) {
        appComponent.inject(paymentMethodsFragment);
    }

    /**
     * This is the counterpart of the SettingsPresenter overload above. It is reached only by
     * arguments whose static type is Settings.Presenter.
     */
    public void inject(Settings.Presenter settingsPresenter) {
        appComponent.inject(settingsPresenter);
    }

    public void inject(SettingsFragment settingsFragment) {
        appComponent.inject(settingsFragment);
    }

    public void inject(SettingsMenuAdapter settingsMenuAdapter) {
        appComponent.inject(settingsMenuAdapter);
    }

    public void inject(NavigationMenuAdapter navAdapter) {
        appComponent.inject(navAdapter);
    }

    public void inject(Menu.Presenter menuPresenter) {
        appComponent.inject(menuPresenter);
    }

    public void inject(MenuAdapter menuAdapter) {
        appComponent.inject(menuAdapter);
    }

    public void inject(MenuFragment menuFragment) {
        appComponent.inject(menuFragment);
    }

    public void inject(NotificationFragment notificationFragment) {
        appComponent.inject(notificationFragment);
    }

    public void inject(NotificationsAdapter notificationsAdapter) {
        appComponent.inject(notificationsAdapter);
    }

    public void inject(NotificationDetailFragment notificationDetailFragment) {
        appComponent.inject(notificationDetailFragment);
    }

    public void inject(MultiSelectPassAdapter multiSelectPassAdapter) {
        appComponent.inject(multiSelectPassAdapter);
    }

    public void inject(StoreFiltersAdapter storeFiltersAdapter) {
        appComponent.inject(storeFiltersAdapter);
    }

    /**
     * EmptyStateView and, further down, EmptyStateLayout and BmSwipeRefreshLayout are custom views
     * that receive injection through the same path. Each needs its own overload, because a general
     * view type has no match here.
     */
    public void inject(EmptyStateView emptyStateView) {
        appComponent.inject(emptyStateView);
    }

    public void inject(SignInFragment signInFragment) {
        appComponent.inject(signInFragment);
    }

    public void inject(SettingsActivityFragment settingsActivityFragment) {
        appComponent.inject(settingsActivityFragment);
    }

    /**
     * Analytics and helper classes that are not screens are filled in the same way. They only need
     * access to the shared Injector, whose component must already be stored.
     */
    public void inject(TealiumAnalytics tealiumAnalytics) {
        appComponent.inject(tealiumAnalytics);
    }

    public void inject(StoreFiltersFragment storeFiltersFragment) {
        appComponent.inject(storeFiltersFragment);
    }

    public void inject(AccountPhotoUploadFragment accountPhotoUploadFragment) {
        appComponent.inject(accountPhotoUploadFragment);
    }

    public void inject(MultiSelectFragment multiSelectFragment) {
        appComponent.inject(multiSelectFragment);
    }

    public void inject(MainActivity mainActivity) {
        appComponent.inject(mainActivity);
    }

    public void inject(AccountPhotoStandardsFragment accountPhotoStandardsFragment) {
        appComponent.inject(accountPhotoStandardsFragment);
    }

    public void inject(AccountPhotoFragment accountPhotoFragment) {
        appComponent.inject(accountPhotoFragment);
    }

    public void inject(EmptyStateLayout emptyStateLayout) {
        appComponent.inject(emptyStateLayout);
    }

    public void inject(SignInSelectionFragment signInSelectionFragment) {
        appComponent.inject(signInSelectionFragment);
    }

    public void inject(ForgotPasswordFragment forgotPasswordFragment) {
        appComponent.inject(forgotPasswordFragment);
    }

    public void inject(FormlyAdapter formlyAdapter) {
        appComponent.inject(formlyAdapter);
    }

    public void inject(SignUpFragment signUpFragment) {
        appComponent.inject(signUpFragment);
    }

    /**
     * The parameter type is the view holder nested in ButtonAdapterDelegate, not the delegate
     * itself. Passing the delegate would not match this overload.
     */
    public void inject(ButtonAdapterDelegate.ButtonViewHolder buttonViewHolder) {
        appComponent.inject(buttonViewHolder);
    }

    public void inject(ChangePasswordFragment changePasswordFragment) {
        appComponent.inject(changePasswordFragment);
    }

    public void inject(AccountManagementFragment accountManagementFragment) {
        appComponent.inject(accountManagementFragment);
    }

    public void inject(VoucherCodeFragment voucherCodeFragment) {
        appComponent.inject(voucherCodeFragment);
    }

    public void inject(FabricAnalytics fabricAnalytics) {
        appComponent.inject(fabricAnalytics);
    }

    public void inject(ImageRendererFragment imageRendererFragment) {
        appComponent.inject(imageRendererFragment);
    }

    public void inject(BmSwipeRefreshLayout bmSwipeRefreshLayout) {
        appComponent.inject(bmSwipeRefreshLayout);
    }

    public void inject(PaymentsFragment paymentsFragment) {
        appComponent.inject(paymentsFragment);
    }

    public void inject(PaymentCardFragment paymentCardFragment) {
        appComponent.inject(paymentCardFragment);
    }

    public void inject(NewShoppingCartActivityFragment newShoppingCartActivityFragment) {
        appComponent.inject(newShoppingCartActivityFragment);
    }

    public void inject(AddPaymentMethodsFragment addPaymentMethodsFragment) {
        appComponent.inject(addPaymentMethodsFragment);
    }

    public void inject(LinkExistingCardFragment linkExistingCardFragment) {
        appComponent.inject(linkExistingCardFragment);
    }

    public void inject(CreateVirtualCardFragment createVirtualCardFragment) {
        appComponent.inject(createVirtualCardFragment);
    }

    public void inject(ManageCardsFragment manageCardsFragment) {
        appComponent.inject(manageCardsFragment);
    }

    public void inject(BuyProductsAdapter buyProductsAdapter) {
        appComponent.inject(buyProductsAdapter);
    }

    public void inject(NotificationSettingsFragment notificationSettingsFragment) {
        appComponent.inject(notificationSettingsFragment);
    }

    public void inject(NotificationSettingsGroupAdapter notificationSettingsGroupAdapter) {
        appComponent.inject(notificationSettingsGroupAdapter);
    }

    public void inject(NotificationSettingsItemAdapter notificationSettingsItemAdapter) {
        appComponent.inject(notificationSettingsItemAdapter);
    }

    public void inject(AvailablePassesFragment availablePassesFragment) {
        appComponent.inject(availablePassesFragment);
    }

    public void inject(SchedulesActivityFragment schedulesActivityFragment) {
        appComponent.inject(schedulesActivityFragment);
    }

    public void inject(OriginDestinationSpinnerAdapter originDestinationSpinnerAdapter) {
        appComponent.inject(originDestinationSpinnerAdapter);
    }

    public void inject(DatePickerFragment datePickerFragment) {
        appComponent.inject(datePickerFragment);
    }

    /**
     * SingleItemViewHolder and FareMediumViewHolder come from the viewholder package, which is
     * separate from the passview row holders above. Each needs its own overload because the choice
     * is made by declared type.
     */
    public void inject(SingleItemViewHolder singleItemViewHolder) {
        appComponent.inject(singleItemViewHolder);
    }

    public void inject(FareMediumViewHolder fareMediumViewHolder) {
        appComponent.inject(fareMediumViewHolder);
    }

    public void inject(CardHistoryFragment cardHistoryFragment) {
        appComponent.inject(cardHistoryFragment);
    }

    public void inject(AutoloadFragment autoloadFragment) {
        appComponent.inject(autoloadFragment);
    }

    public void inject(FareCappingFragment fareCappingFragment) {
        appComponent.inject(fareCappingFragment);
    }

    public void inject(CardDetailsAdapter cardDetailsAdapter) {
        appComponent.inject(cardDetailsAdapter);
    }

    public void inject(@NotNull PaymentMethodOrderComparator paymentMethodOrderHelper) {
        appComponent.inject(paymentMethodOrderHelper);
    }

    public void inject(EmailIntentBuilder emailIntentBuilder) {
        appComponent.inject(emailIntentBuilder);
    }

    public void inject(OrderHistoryFragment orderHistoryFragment) {
        appComponent.inject(orderHistoryFragment);
    }

    public void inject(ListSubscriptionsFragment listSubscriptionsFragment) {
        appComponent.inject(listSubscriptionsFragment);
    }

    public void inject(RatingAndFeedBackHelper ratingAndFeedBackHelper) {
        appComponent.inject(ratingAndFeedBackHelper);
    }

    /**
     * This overload and the next share the parameter name viewModel. Java tells them apart only by
     * the parameter type: SecurityQuestionSignUpViewModel here and
     * SecurityQuestionSettingViewModel below.
     */
    public void inject(SecurityQuestionSignUpViewModel viewModel) {
        appComponent.inject(viewModel);
    }

    public void inject(SecurityQuestionSettingViewModel viewModel) {
        appComponent.inject(viewModel);
    }

    public void inject(SecurityQuestionSignUpFragment securityQuestionSignUpFragment) {
        appComponent.inject(securityQuestionSignUpFragment);
    }

    public void inject(DeleteAccountFragment deleteAccountFragment) {
        appComponent.inject(deleteAccountFragment);
    }

    /**
     * When the sign-up fragment overload above and this base overload could both accept an
     * argument, Java picks the most specific declared type. This base overload is reached through
     * a reference typed as SecurityQuestionBaseFragment, or from code inside that class.
     */
    public void inject(SecurityQuestionBaseFragment securityQuestionBaseFragment) {
        appComponent.inject(securityQuestionBaseFragment);
    }

    public void inject(NewStoreFiltersFragment newStoreFiltersFragment) {
        appComponent.inject(newStoreFiltersFragment);
    }

    public void inject(AddWalletFragment addWalletFragment) {
        appComponent.inject(addWalletFragment);
    }

    public void inject(UserSecurityQuestionChecker userSecurityQuestionChecker) {
        appComponent.inject(userSecurityQuestionChecker);
    }

    public void inject(VoucherRedeemActivity voucherRedeemActivity) {
        appComponent.inject(voucherRedeemActivity);
    }

    /**
     * Supporting a new type needs both an overload in this class and a method on AppComponent that
     * accepts that type. Without the component method, the delegating call here would not compile.
     */
    public void inject(VoucherRedeemFragment voucherRedeemFragment) {
        appComponent.inject(voucherRedeemFragment);
    }
}
