/*
 * Declares every analytics hook the app calls, from lifecycle setup through store, cart, payment,
 * ticket, notification and sign-in events. AbstractAnalyticsPlatform implements nearly all of them
 * by building string property maps and forwarding them to its abstract logEvent methods. The
 * nested annotations only mark which family of string values a parameter expects.
 */
package co.tallato.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.domain.model.notification.Notification;
import co.tallato.domain.model.order.Order;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.product_search.entity.EntityResult;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.List;

public interface AnalyticsPlatform {

    /**
     * AbstractAnalyticsPlatform leaves this hook and the start and stop hooks empty, so a platform
     * needing setup must override them.
     */
    void initializeAnalyticsPlatform(@NonNull Application application);

    /**
     * Source retention drops this marker at compile time, and it has no members, so it restricts
     * nothing at runtime and only documents intent. Every other annotation below works the same
     * way.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface Source {
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface StoreMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface AddProductButtonPress {
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface ShoppingCartSource {
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface CardType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface CardSubType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface PaymentMethodsMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface SignInMethod {
    }

    /**
     * Start needs an Activity while stop accepts any Context, so stop can be called where only a
     * Context is available.
     */
    void startAnalyticsPlatforms(@NonNull Activity activity);

    void stopAnalyticsPlatforms(@NonNull Context context);

    /**
     * These parameter maps are String-to-String, unlike the String-to-Object maps the base class
     * passes to logEvent. The base class gives logIn and startCheckout empty bodies.
     */
    void logIn(String method, HashMap<String, String> paramsHashMap);

    void startCheckout(String paymentType, double totalPrice,
                       String gatewayId, int productListCount,
                       HashMap<String, String> paramsHashMap);

    /**
     * Carries both aggregate totals and the product list and Order. The base class body is empty,
     * so per-product purchase events come only from registerProductsPurchasedAnalytics.
     */
    void purchaseCompleted(@NonNull Integer purchasedProducts,
                           @NonNull Double orderTotal,
                           @NonNull List<EntityResult> products,
                           boolean purchaseWasSuccessful,
                           Order order);

    public void addToCartEvent(double amount, @ShoppingCartSource String source,
                               String currency, String productName, String storeName, double quantity);

    void purchaseEvent(double amount, String currency,
                       String productName, String couponCode, String orderId, boolean removeFromCart, @ShoppingCartSource String source, String paymentType);

    /**
     * Arguments are positional: the base class records them in order as Success, User UUID, Method
     * and Duration, whatever the parameter names here say.
     */
    void signInAnalyticsEvent(@NonNull String force, @NonNull String currency,
                              @NonNull String user, @NonNull String duration);


    void authenticateButtonPressed(@Source String source);

    //Store
    void storeButtonPressed(@Source String source);

    void storeScreenDisplayed(@StoreMode String mode);

    void storeFiltersLoadingCompleted(boolean success);

    void storeFiltersValueSelected(@NonNull String filterGroupUuid,
                                   @NonNull String filterGroupName,
                                   @NonNull String filterValueName);

    void storeProductsLoadingCompleted(boolean success, boolean forceReloaded);

    void storeAddToCart(@Source String source, @NonNull Integer quantity,
                        @NonNull String productName, @NonNull String productUuid, double price);

    void storeAddProductOverlayPressed(@AddProductButtonPress String source);

    void storeChangeFilterPressed();

    void clearFilterButtonPressed(@NonNull String filterGroupUuid,
                                  @NonNull String filterGroupName,
                                  @NonNull String filterValueName,
                                  @NonNull String filterValueUuid);

    //Cart
    void searchButtonPressed();

    void cartDisplayed(@ShoppingCartSource String source, boolean force, List<EntityResult> scs);

    void cartViewStorePressed(@ShoppingCartSource String source);

    void cartRemoveFromCartPressed(@NonNull String productName,
                                   @NonNull String productUuid, int index, double price);

    void cartPaymentsLoadingComplete(boolean forceReloaded,
                                     @NonNull Integer paymentMethodCount,
                                     @ShoppingCartSource String source);

    void cartAddPaymentsMethod(@ShoppingCartSource String source);

    void cartChangePaymentsMethod(@ShoppingCartSource String source);

    void cartPurchaseLoadingCompleted(@NonNull Integer purchasedProducts,
                                      @NonNull Double orderTotal, boolean success);

    void cartUseTicketsPressed(@ShoppingCartSource String source);

    //PaymentMethods
    void listPaymentMethodsDisplayed(@PaymentMethodsMode String mode);

    void listPaymentMethodSelected(@CardType String cardType,
                                   @CardSubType String cardSubtype);

    void listPaymentMethodDeletionCompleted(@CardType String cardType,
                                            @CardSubType String cardSubtype);

    //Add Card
    void addCardDisplayed();

    void addCardCompleted(boolean success);

    //Tickets
    void useTicketsScreenDisplayed(boolean authenticated);

    void useTicketsLoadingCompleted(boolean forceReloaded,
                                    @NonNull Integer ticketCount,
                                    @NonNull String source,
                                    List<Pass> tickets);

    /**
     * The only method here with no body in AbstractAnalyticsPlatform, so every concrete subclass
     * must implement it.
     */
    void activateTicketButtonPressed(int index,
                                     boolean authenticated,
                                     boolean tokenized,
                                     String ticketType,
                                     boolean isCta);

    //Settings
    void settingsScreenDisplayed();

    //Notifications
    void notificationListScreenDisplayed(boolean authenticated);

    void notificationDetailScreenDisplayed(@NonNull Notification notification);

    void notificationDetailMoreInfoButtonPressed(@NonNull Notification notification);

    //Other
    void registerProductsPurchasedAnalytics(@NonNull List<EntityResult> cartProducts);

    void signUpEmailSuccess(boolean success, long duration);

    void signUpEmailFailed(boolean success, long duration, int errorCode, String errorMessage);

    void forgotPasswordSuccess();

    void forgotPasswordFailed(int errorCode, String errorMessage);

    void voucherEntryScreenDisplayed();

    void submitVoucherCodeSuccess();

    void submitVoucherCodeFailed(int errorCode, String errorMessage);

    void signInSelectionDisplayed();

    void signInMethodSelected(@SignInMethod String signInMethod);

    /**
     * Both variants take an explicit success flag alongside the sign-in method. Only the failure
     * variant sends an event in the base class.
     */
    void signInSuccess(boolean success, @SignInMethod String signInMethod, long duration, User user);

    void signInFailed(boolean success, @SignInMethod String signInMethod, long duration, int errorCode, String errorMessage);

    void signOut(@NonNull User user);

    /**
     * The button name becomes part of the event name rather than a property.
     */
    void authDynamicButtonPressed(String buttonName);

    void signUpWithEmailScreenDisplayed();

    void tutorialScreenDisplayed(@Source String source);

    void tutorialButtonPressed(String name);

    /**
     * The base class uses the argument as the event name, so the set of event names grows with the
     * screen names passed in.
     */
    void menuPressed(String screenName);

    void webViewPageDisplayed(String URL);

    /**
     * Same as menuPressed: the argument becomes the event name in the base class.
     */
    void nativeHaconMenuPressed(String screenName);

    /**
     * eventType chooses the event name in the base class, so callers control which event this
     * becomes.
     */
    void expressCheckOutSelected(@NonNull String productName, @NonNull String productUuid, String eventType);
}
