/*
 * Declares the single Dagger component that builds the app-wide object graph from seven modules
 * and hands it out in two ways. Each void inject method is a members-injection entry point: the
 * generated implementation takes an instance created elsewhere and assigns its @Inject fields and
 * calls its @Inject methods, using bindings from the listed modules. The no-argument getters at
 * the end are provision methods that return a fully built object. Bindings scoped @Singleton are
 * shared only within one component instance, so every target must be injected through the same
 * built component, and before any injected field is read; building a second instance yields a
 * second set of singletons.
 */
package co.tallato.di.components;

import co.tallato.CustomerMobileApp;
import co.tallato.MainActivity;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment;
import co.tallato.addPaymentMethods.AddPaymentMethodsViewModel;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.add_card.AddPaymentCardPresenter;
import co.tallato.add_card.PaymentCardFragment;
import co.tallato.add_wallet.AddWalletFragment;
import co.tallato.add_wallet.AddWalletViewModel;
import co.tallato.analytics.FabricAnalytics;
import co.tallato.analytics.TealiumAnalytics;
import co.tallato.appnotification.NotificationDetailFragment;
import co.tallato.appnotification.NotificationFragment;
import co.tallato.appnotification.NotificationsAdapter;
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
import co.tallato.di.modules.ApiModule;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.LocalEntityStoreModule;
import co.tallato.di.modules.NetworkModule;
import co.tallato.di.modules.RemoteEntityStoreModule;
import co.tallato.di.modules.RepositoryModule;
import co.tallato.di.modules.UiModule;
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
import co.tallato.newFilterScreen.NewStoreFiltersViewModel;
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
import co.tallato.purchase_history.OrderHistoryViewModel;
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
import co.tallato.subscriptions.SubscriptionsViewModel;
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
import co.tallato.voucher_redeem.VoucherRedeemFragment;
import co.tallato.voucher_redeem.VoucherRedeemViewModel;
import co.tallato.webview.WebViewActivity;
import co.tallato.webview.WebViewFragment;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.emptystateview.EmptyStateView;
import co.tallato.widgets.stackview.ViewHolder;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        NetworkModule.class,
        ApiModule.class,
        UiModule.class,
        RepositoryModule.class,
        LocalEntityStoreModule.class,
        RemoteEntityStoreModule.class
})
public interface AppComponent {

    // Overloads are chosen by the argument's compile-time type, so passing an object typed as this
    // class fills only the @Inject members declared in this class and its superclasses. Any
    // @Inject fields declared only in a subclass stay null unless that subclass has its own
    // overload and the reference is typed as it.
    void inject(ViewHolder target);

    // Members injection never constructs the target, so a plain helper like this one has its
    // @Inject fields unset until its own code passes it here; any method that reads those fields
    // before that call sees null.
    void inject(FabricAnalytics target);

    void inject(TealiumAnalytics target);

    void inject(ChangePasswordFragment target);

    void inject(ProductDetailsActivity target);

    void inject(SecurityQuestionSignUpFragment target);

    // A nested type gets its own generated injector, keyed on its own declared type, so an
    // overload for the outer type would not fill the nested one's fields, and this line is needed
    // for it.
    void inject(Settings.Presenter target);

    void inject(StoreFiltersFragment target);

    void inject(BuyProductsAdapter target);

    void inject(BuyTicketsActivity target);

    void inject(CardDetailsAdapter target);

    void inject(AvailablePassesFragment target);

    void inject(NotificationFragment target);

    void inject(MenuAdapter target);

    void inject(AddPaymentMethodsFragment target);

    void inject(FormlyAdapter target);

    void inject(SubscriptionsViewModel target);

    void inject(NewStoreFiltersFragment target);

    void inject(FareMediumFragment target);

    // The holder is nested inside the delegate and injected separately from it; each newly created
    // holder needs its own call, while reusing an existing holder object keeps the fields it
    // already received.
    void inject(ButtonAdapterDelegate.ButtonViewHolder target);

    void inject(CreateVirtualCardFragment target);

    void inject(NotificationDetailFragment target);

    void inject(TicketStorageFragment target);

    void inject(TicketStoragePresenter target);

    void inject(UseTickets.Presenter target);

    void inject(CardsPaidWithAdapter target);

    // Views are created by layout inflation outside Dagger, so their @Inject fields remain null
    // until code in the view passes itself to this method, which must happen before the view reads
    // them.
    void inject(BmSwipeRefreshLayout target);

    void inject(NotificationsAdapter target);

    void inject(SignInFragment target);

    void inject(BuyTicketsAdapter target);

    void inject(UserSecurityQuestionChecker target);

    void inject(MultiSelectFragment target);

    void inject(SingleItemRowHolder target);

    // If an adapter extends this one, calling with a reference typed as this class fills only
    // members declared here and above, per the overload rule on the first method.
    void inject(BasePassesAdapter target);

    void inject(AddPaymentCardPresenter target);

    void inject(SignUpFragment target);

    void inject(MultiSelectPassAdapter target);

    void inject(BaseItemRowHolder target);

    void inject(BuyTicketsActivityFragment target);

    void inject(AddPaymentCardActivity target);

    void inject(MainActivity target);

    // Injecting the application object only fills its own fields; the call stores nothing, so
    // making the component reachable to other targets depends on where the built component is
    // kept.
    void inject(CustomerMobileApp target);

    void inject(VoucherCodeFragment target);

    void inject(PaymentMethodsPresenter target);

    void inject(PaymentsFragment target);

    void inject(EmailIntentBuilder target);

    void inject(NotificationSettingsFragment target);

    // If a listed activity extends this one, a call with a reference typed as that subclass
    // resolves to the subclass overload, whose injector also fills members inherited from here, so
    // both overloads never need calling on one object.
    void inject(MasterActivity target);

    void inject(UseTicketsAdapterNew target);

    void inject(CardHistoryFragment target);

    void inject(ProductDetailsActivityFragment target);

    void inject(SettingsFragment target);

    void inject(SettingsActivityFragment target);

    void inject(SettingsPresenter target);

    void inject(SecurityQuestionBaseFragment target);

    // A comparator's @Inject fields are null until this call, so it must be injected before it is
    // passed to any sort that invokes compare.
    void inject(PaymentMethodOrderComparator target);

    void inject(AddPaymentMethodsViewModel target);

    void inject(SettingsMenuAdapter target);

    void inject(ForgotPasswordFragment target);

    void inject(ManageCardsFragment target);

    void inject(AccountPhotoUploadFragment target);

    void inject(AccountPhotoFragment target);

    void inject(FareCappingFragment target);

    void inject(UseTicketsAvailableFragment target);

    void inject(Menu.Presenter target);

    void inject(ReceiptFragment target);

    void inject(ReceiptPassAdapter target);

    void inject(BuyTicketsPresenter target);

    void inject(LinkExistingCardFragment target);

    void inject(OrderHistoryViewModel target);

    void inject(AcceptPaymentActivity target);

    void inject(ReceiptPresenter target);

    void inject(ImageViewRowHolder target);

    void inject(DatePickerFragment target);

    void inject(NotificationSettingsItemAdapter target);

    void inject(AcceptPaymentFragment target);

    void inject(AcceptPaymentPresenter target);

    void inject(ListSubscriptionsFragment target);

    void inject(AddWalletFragment target);

    void inject(AccountManagementFragment target);

    void inject(PaymentMethodsFragment target);

    void inject(WebViewFragment target);

    // View holders are created per row by their adapter, so each new holder needs its own call;
    // injecting once in the adapter does not reach the holders it creates.
    void inject(FareMediumViewHolder target);

    void inject(UseTicketsActiveTicketsAdapter target);

    void inject(AutoloadFragment target);

    void inject(OriginDestinationSpinnerAdapter target);

    void inject(NewShoppingCartActivityFragment target);

    void inject(PaymentCardFragment target);

    void inject(SignInSelectionFragment target);

    void inject(VoucherRedeemFragment target);

    void inject(SplashScreenActivity target);

    void inject(SecurityQuestionSignUpViewModel target);

    void inject(AccountPhotoStandardsFragment target);

    // The factory is injected rather than provided, so whoever creates it must call this before
    // asking it to produce anything that relies on injected fields.
    void inject(PassViewFactory target);

    void inject(SecurityQuestionSettingViewModel target);

    void inject(StoreFiltersAdapter target);

    void inject(OrderHistoryFragment target);

    void inject(SchedulesActivityFragment target);

    void inject(NotificationSettingsGroupAdapter target);

    void inject(RowViewHolder target);

    void inject(MenuFragment target);

    void inject(EmptyStateLayout target);

    void inject(UseTicketsAdapterFareMedium target);

    void inject(RatingAndFeedBackHelper target);

    void inject(WebViewActivity target);

    void inject(EmptyStateView target);

    void inject(NavigationMenuAdapter target);

    void inject(ImageRendererFragment target);

    void inject(PaymentMethodsActivity target);

    void inject(UseTicketsActiveFragment target);

    void inject(UseTicketsActivity target);

    void inject(SingleItemViewHolder target);

    // Only the fragment is injected here; its view model has no inject overload and is obtained
    // through the getter below instead.
    void inject(DeleteAccountFragment target);

    // Each getter returns an object built from an @Inject constructor or a module binding, and the
    // build fails if neither is reachable from the listed modules. Whether repeated calls return
    // the same instance depends on the scope of that binding, which this interface does not set.
    VoucherRedeemViewModel getVoucherRedeemViewModel();

    NewStoreFiltersViewModel getNewStoreFiltersViewModel();

    // This type also has an inject overload above: the getter returns an instance Dagger
    // constructed itself, which, when built through an @Inject constructor, already has its
    // @Inject members set, while the overload serves instances constructed elsewhere.
    SubscriptionsViewModel getSubscriptionsViewModel();

    AddPaymentMethodsViewModel getAddPaymentMethodsViewModel();

    OrderHistoryViewModel getOrderHistoryViewModel();

    DeleteAccountViewModel getDeleteAccountViewModel();

    // Dagger generates the body of every method in this interface from its signature alone;
    // removing a getter whose result is still requested breaks compilation at the callers, not
    // here.
    AddWalletViewModel getAddWalletViewModel();
}
