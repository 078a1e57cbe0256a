/*
 * Turns app actions into named analytics events with property maps, and leaves the actual sending
 * to subclasses through the two abstract logEvent methods. Most hooks build a fresh HashMap, put
 * each argument under a fixed display key, and forward the map with a constant event name.
 * Booleans and numbers are turned into text with String.valueOf before they go in. A few hooks use
 * a caller-supplied string as the event name, and several lifecycle, checkout and sign-in hooks
 * are empty, so a concrete platform acts on them only by overriding them. The injected ConfHelper
 * is read only when logging purchased products.
 */
package co.tallato.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.tallato.domain.model.notification.Notification;
import co.tallato.domain.model.order.Order;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.product_search.entity.EntityResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Concrete subclasses must implement both logEvent overloads and activateTicketButtonPressed, the
 * one interface method this class leaves without a body.
 */
abstract class AbstractAnalyticsPlatform implements AnalyticsPlatform{

    /**
     * Package-private so the members injector class in the same package can assign it. It stays
     * null until injection runs, and only registerProductsPurchasedAnalytics dereferences it, so
     * that call throws NullPointerException if it comes before injection.
     */
    @Inject
    ConfHelper confHelper;

    /**
     * Calls an analytics per implementation
     *
     * @param eventName
     */
    public abstract void logEvent(String eventName);

    /**
     * Calls an analytics per implementation
     *
     * @param eventName
     * @param hashMap
     */
    public abstract void logEvent(String eventName, Map<String, Object> hashMap);

    /**
     * All four values arrive already as strings and are stored unchanged. signInFailed reuses the
     * Sign In event name and adds Error Code and Error Message.
     */
    @Override
    public void signInAnalyticsEvent(@NonNull String success,
                                     @NonNull String userUuid, @NonNull String method,
                                     @NonNull String duration) {

        // A new map is built on every call, so no property map is shared between events through
        // this class.
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Success", success);
        eventProperties.put("User UUID", userUuid);
        eventProperties.put("Method", method);
        eventProperties.put("Duration", duration);

        logEvent("Sign In", eventProperties);
    }

    @Override
    public void authenticateButtonPressed(String source) {

        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Source", source);

        logEvent("Authenticate Button Pressed", eventProperties);
    }

    @Override
    public void storeButtonPressed(String source) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Source", source);

        logEvent("Store Button Pressed", eventProperties);
    }

    @Override
    public void storeScreenDisplayed(String mode) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Mode", mode);

        logEvent("Store Screen Displayed", eventProperties);
    }

    /**
     * String.valueOf turns the flag into the text "true" or "false", so the platform receives a
     * String, not a Boolean. Every boolean property in this class follows the same convention.
     */
    @Override
    public void storeFiltersLoadingCompleted(boolean success) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Success", String.valueOf(success));

        logEvent("Filters Loading Completed", eventProperties);
    }

    @Override
    public void storeFiltersValueSelected(@NonNull String filterGroupUuid,
                                          @NonNull String filterGroupName,
                                          @NonNull String filterValueName) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Filter Group UUID", filterGroupUuid);
        eventProperties.put("Filter Group Name", filterGroupName);
        eventProperties.put("Filter Value Name", filterValueName);

        logEvent("Filter Value Selected", eventProperties);
    }

    @Override
    public void storeProductsLoadingCompleted(boolean success, boolean forceReloaded) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Success", String.valueOf(success));
        eventProperties.put("Force Reloaded", String.valueOf(forceReloaded));

        logEvent("Products Loading Completed", eventProperties);
    }

    @Override
    public void storeAddToCart(String source,
                               @NonNull Integer quantity, @NonNull String productName,
                               @NonNull String productUuid, double price) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Source", source);
        eventProperties.put("Quantity", String.valueOf(quantity));
        eventProperties.put("Product Name", productName);
        eventProperties.put("Product UUID", productUuid);

        logEvent("Add To Cart Button Pressed", eventProperties);
    }

    @Override
    public void storeAddProductOverlayPressed(String source) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Button Pressed", source);

        logEvent("Add Product Overlay Button Pressed", eventProperties);
    }

    /**
     * Passes null rather than an empty map, so every implementation of the two-argument logEvent
     * must tolerate a null property map.
     */
    @Override
    public void storeChangeFilterPressed() {
        logEvent("Change Filter Button Pressed", null);
    }

    @Override
    public void clearFilterButtonPressed(@NonNull String filterGroupUuid,
                                         @NonNull String filterGroupName,
                                         @NonNull String filterValueName,
                                         @NonNull String filterValueUuid) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Filter Group UUID", filterGroupUuid);
        eventProperties.put("Filter Group Name", filterGroupName);
        eventProperties.put("Filter Value Name", filterValueName);
        eventProperties.put("Filter Value UUID", filterValueUuid);

        logEvent("Clear Filter Button Pressed", eventProperties);
    }

    //Cart
    @Override
    public void searchButtonPressed() {
        // Uses the single-argument logEvent, so how an event without properties is sent is up to
        // the implementation. That path can differ from the null-map call above.
        logEvent("Search Button Pressed");
    }

    @Override
    public void cartDisplayed(String source, boolean authenticated, List<EntityResult> products) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Source", source);

        logEvent("Store Button Pressed", eventProperties);
    }

    @Override
    public void cartViewStorePressed(String source) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Source", source);

        logEvent("Store Button Pressed", eventProperties);
    }

    @Override
    public void cartRemoveFromCartPressed(@NonNull String productName,
                                          @NonNull String productUuid, int index, double price) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Product Name", productName);
        eventProperties.put("Product UUID", productUuid);

        logEvent("Remove From Cart Button Pressed", eventProperties);
    }

    @Override
    public void cartPaymentsLoadingComplete(boolean forceReloaded,
                                            @NonNull Integer paymentMethodCount,
                                            String source) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Force Reloaded", String.valueOf(forceReloaded));
        eventProperties.put("Number Of Payment Methods",
                String.valueOf(paymentMethodCount));
        eventProperties.put("Source", source);

        logEvent("Payment Methods Loading Completed", eventProperties);
    }

    @Override
    public void cartAddPaymentsMethod(String source) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Source", source);
        logEvent("Add Payment Method Button Pressed", eventProperties);
    }

    @Override
    public void cartChangePaymentsMethod(String source) {
        logEvent("Change Payments Method Button Pressed");
    }

    /**
     * Order Total is the Double's plain string form, with no currency formatting. For example 12.5
     * is sent as "12.5" and a whole 10.0 as "10.0", unlike the prices in
     * registerProductsPurchasedAnalytics, which go through ConfHelper.
     */
    @Override
    public void cartPurchaseLoadingCompleted(@NonNull Integer purchasedProducts,
                                             @NonNull Double orderTotal,
                                             boolean success) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Purchased Products", String.valueOf(purchasedProducts));
        eventProperties.put("Order Total", String.valueOf(orderTotal));
        eventProperties.put("Success", String.valueOf(success));

        logEvent("Purchase Loading Completed", eventProperties);
    }

    @Override
    public void cartUseTicketsPressed(String source) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Source", source);
        logEvent("Use Tickets Button Pressed", eventProperties);
    }
    //PaymentMethods

    @Override
    public void listPaymentMethodsDisplayed(String mode) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Mode", mode);

        logEvent("List Payment Methods Screen Displayed", eventProperties);
    }

    @Override
    public void listPaymentMethodSelected(String cardType, String cardSubtype) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Payment Method Type", cardType);
        eventProperties.put("Payment Method Subtype", cardSubtype);

        logEvent("Payment Method Selected", eventProperties);
    }

    @Override
    public void listPaymentMethodDeletionCompleted(String cardType, String cardSubtype) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Payment Method Type", cardType);
        eventProperties.put("Payment Method Subtype", cardSubtype);

        logEvent("Delete Payment Method Loading Completed", eventProperties);
    }

    //Add Card
    @Override
    public void addCardDisplayed() {
        logEvent("Add Payment Card Screen Displayed");
    }

    @Override
    public void addCardCompleted(boolean success) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Success", String.valueOf(success));

        logEvent("Save Payment Card Loading Complete", eventProperties);
    }

    //Tickets
    @Override
    public void useTicketsScreenDisplayed(boolean authenticated) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Authenticated", String.valueOf(authenticated));

        logEvent("Use Tickets Screen Displayed", eventProperties);

    }

    @Override
    public void useTicketsLoadingCompleted(boolean forceReloaded,
                                           @NonNull Integer ticketCount,
                                           @NonNull String source,
                                           List<Pass> tickets) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Force Reloaded", String.valueOf(forceReloaded));
        eventProperties.put("Number Of Tickets",
                String.valueOf(ticketCount));
        eventProperties.put("Source", source);

        logEvent("Tickets Loading Completed", eventProperties);

    }

    //Settings
    @Override
    public void settingsScreenDisplayed() {
        logEvent("Settings Screen Displayed");
    }

    //Notifications

    @Override
    public void notificationListScreenDisplayed(boolean authenticated) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Authenticated", String.valueOf(authenticated));

        logEvent("Notification List Screen Displayed", eventProperties);
    }

    /**
     * Title and id are read without a null check, so a null notification throws
     * NullPointerException. Their values are put in as the getters return them, without
     * String.valueOf.
     */
    @Override
    public void notificationDetailScreenDisplayed(@NonNull Notification notification) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Notification Title", notification.getTitle());
        eventProperties.put("Notification UUID", notification.getId());

        logEvent("Notification Detail Screen Displayed", eventProperties);
    }

    @Override
    public void notificationDetailMoreInfoButtonPressed(@NonNull Notification notification) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Notification Title", notification.getTitle());
        eventProperties.put("Notification UUID", notification.getId());

        logEvent("Notification Detail More Info Button Pressed", eventProperties);
    }

    //Other

    @Override
    public void registerProductsPurchasedAnalytics(@NonNull List<EntityResult> products) {
        // Sends one Product Purchased event per list entry, so an empty list sends nothing. Each
        // iteration gets its own map, so properties never carry over from one product to the next.
        for (EntityResult product : products) {
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("Product Name", product.getName());
            eventProperties.put("Product UUID", product.getUuid());
            eventProperties.put("Quantity", String.valueOf(product.getQuantity()));
            // Price and Sum both pass through getConfigurationPurchaseOptionsCurrency before being
            // turned into text. For Sum, sale price is multiplied by quantity first, so a sale
            // price of 4 with quantity 3 hands 12 to the helper.
            eventProperties.put("Price", String.valueOf(confHelper.getConfigurationPurchaseOptionsCurrency(product.getSalePrice())));
            eventProperties.put("Sum", String.valueOf(confHelper.getConfigurationPurchaseOptionsCurrency(product.getSalePrice() * product.getQuantity())));

            logEvent("Product Purchased", eventProperties);
        }

    }

    /**
     * Success is taken from the argument here, unlike forgotPasswordSuccess and
     * submitVoucherCodeSuccess, which always send "true".
     */
    @Override
    public void signUpEmailSuccess(boolean success, long duration) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Success", String.valueOf(success));
        eventProperties.put("Duration", String.valueOf(duration));

        logEvent("Sign Up With Email Loading Completed", eventProperties);
    }

    @Override
    public void signUpEmailFailed(boolean success, long duration, int errorCode, String errorMessage) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Success", String.valueOf(success));
        eventProperties.put("Duration", String.valueOf(duration));
        eventProperties.put("Error Code", String.valueOf(errorCode));
        eventProperties.put("Error Message", errorMessage);

        logEvent("Sign In", eventProperties);
    }



    /**
     * Success and failure share this event name. Only the Success property, plus Error Code and
     * Error Message on failure, tells them apart.
     */
    @Override
    public void forgotPasswordSuccess() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Success", String.valueOf(true));

        logEvent("Forgot Password Loading Completed", eventProperties);
    }

    @Override
    public void forgotPasswordFailed(int errorCode, String errorMessage) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Success", String.valueOf(false));
        eventProperties.put("Error Code", String.valueOf(errorCode));
        eventProperties.put("Error Message", errorMessage);

        logEvent("Forgot Password Loading Completed", eventProperties);
    }

    @Override
    public void voucherEntryScreenDisplayed() {
        logEvent("Voucher Entry Screen Displayed");
    }


    /**
     * Same pairing as the forgot-password hooks: one event name, with Success distinguishing the
     * outcome.
     */
    @Override
    public void submitVoucherCodeSuccess() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Success", String.valueOf(true));

        logEvent("Voucher Entry Loading Completed", eventProperties);
    }

    @Override
    public void submitVoucherCodeFailed(int errorCode, String errorMessage) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Success", String.valueOf(false));
        eventProperties.put("Error Code", String.valueOf(errorCode));
        eventProperties.put("Error Message", errorMessage);

        logEvent("Voucher Entry Loading Completed", eventProperties);
    }

    @Override
    public void signInSelectionDisplayed() {
        logEvent("Sign In Selection Screen Displayed");
    }

    @Override
    public void signInMethodSelected(@SignInMethod String signInMethod) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Method", signInMethod);

        logEvent("Sign In Method Selected", eventProperties);
    }

    /**
     * Empty here, so a successful sign-in produces no event unless a subclass overrides it.
     */
    @Override
    public void signInSuccess(boolean success, @SignInMethod String signInMethod, long duration, User user) {
    }

    /**
     * Shares the Sign In event name with signInAnalyticsEvent and adds the error fields. The
     * caller's success flag is recorded as given.
     */
    @Override
    public void signInFailed(boolean success, @SignInMethod String signInMethod,
                             long duration, int errorCode, String errorMessage) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Success", String.valueOf(success));
        eventProperties.put("Method", signInMethod);
        eventProperties.put("Duration", String.valueOf(duration));
        eventProperties.put("Error Code", String.valueOf(errorCode));
        eventProperties.put("Error Message", errorMessage);

        logEvent("Sign In", eventProperties);
    }

    /**
     * Only the user's UUID is sent, and a null user throws NullPointerException on getUuid.
     */
    @Override
    public void signOut(@NonNull User user) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("User UUID", user.getUuid());

        logEvent("Sign Out", eventProperties);
    }

    /**
     * The button name is built into the event name itself. For example "Guest" gives "Guest Button
     * Pressed", and a null name gives "null Button Pressed" because %s renders null as text.
     */
    @Override
    public void authDynamicButtonPressed(String buttonName) {
        logEvent(String.format("%s Button Pressed", buttonName));
    }

    public void signUpWithEmailScreenDisplayed() {
        logEvent("Sign Up With Email Screen Displayed");
    }

    @Override
    public void addToCartEvent(double amount, @ShoppingCartSource String source,
                               @Nullable String currency, @Nullable String productName, @Nullable String storeName, double quantity) {
        // not used in abstract
    }

    @Override
    public void purchaseEvent(double amount, String currency,
                              @Nullable String productName, @Nullable String couponCode, String orderId, boolean removeFromCart, @ShoppingCartSource String source, String paymentType) {
        // not used in abstract
    }

    /**
     * These lifecycle hooks are empty defaults, so a platform that needs setup on the Application,
     * Activity or Context overrides the matching method.
     */
    @Override
    public void initializeAnalyticsPlatform(@NonNull Application application) {
    }

    @Override
    public void startAnalyticsPlatforms(@NonNull Activity activity){
    }

    @Override
    public void stopAnalyticsPlatforms(@NonNull Context context){
    }

    /**
     * The login, checkout and purchase-completed hooks send nothing from this class; only an
     * overriding subclass acts on them.
     */
    @Override
    public void logIn(String method, HashMap<String, String> params) {

    }

    @Override
    public void startCheckout(String paymentType, double totalPrice,
                              String gatewayId, int productListCount,
                              HashMap<String, String> productNameHashMap) {

    }

    @Override
    public void purchaseCompleted(@NonNull Integer purchasedProducts, @NonNull Double orderTotal, @NonNull List<EntityResult> products, boolean purchaseWasSuccessful, Order order) {

    }

    @Override
    public void tutorialScreenDisplayed(String source) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Source", source);
        logEvent("Tutorial Screen Displayed", eventProperties);
    }

    @Override
    public void tutorialButtonPressed(String button) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Button", button);
        logEvent("Tutorial Button Button Pressed", eventProperties);
    }

    /**
     * The screen name is both the event name and its Screen Name property, so each distinct screen
     * becomes its own event. For example "Profile" logs event Profile with Screen Name Profile.
     */
    @Override
    public void menuPressed(String screenName) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Screen Name", screenName);

        logEvent(screenName, eventProperties);
    }

    @Override
    public void webViewPageDisplayed(String url) {

    }

    /**
     * Follows the menuPressed pattern, but keyed on the url argument, so the full url string
     * becomes the event name.
     */
    @Override
    public void nativeHaconMenuPressed(String url) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Screen Name", url);

        logEvent(url, eventProperties);
    }

    @Override
    public void expressCheckOutSelected(@NonNull String productName, @NonNull String productUuid, @Nullable String eventType) {
        HashMap<String, Object> eventProperties = new HashMap<>();

        eventProperties.put("Product Name", productName);
        eventProperties.put("Product UUID", productUuid);

        logEvent(eventType, eventProperties);
    }
}
