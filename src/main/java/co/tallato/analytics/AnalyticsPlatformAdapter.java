/*
 * Fans analytics events out to a list of AnalyticsPlatform delegates, so callers talk to one
 * AnalyticsPlatform while every registered backend receives the same call. The constructor stores
 * the list and initializes each delegate with the Application straight away. After that the host
 * calls startAnalyticsPlatforms with an Activity and stopAnalyticsPlatforms with a Context, and
 * the event methods are called between them. Every method except purchaseCompleted loops over the
 * delegates in list order and forwards its arguments unchanged, with no null checks, filtering or
 * error handling, while purchaseCompleted picks a different call per delegate depending on whether
 * it is a TealiumAnalytics.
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

import java.util.HashMap;
import java.util.List;

/**
 * No delegate call is wrapped in a try/catch, so an exception thrown by one delegate ends the loop
 * and the delegates after it in the list miss that event; the list order therefore decides which
 * platforms still get an event when an earlier one fails.
 */
public class AnalyticsPlatformAdapter implements AnalyticsPlatform {

    /**
     * Holds the caller's list itself, not a copy, so adding or removing entries on that list later
     * changes which delegates receive later events, and an empty list turns every method into a
     * no-op. The loops use the list's iterator, so changing the list while a forward is running
     * can throw ConcurrentModificationException for list types that check for it, such as
     * ArrayList.
     */
    @NonNull
    private List<AnalyticsPlatform> analyticsPlatformPlatforms;

    /**
     * Initialization happens before the constructor returns, so an adapter is never handed out
     * with uninitialized delegates; calling initializeAnalyticsPlatform again afterwards reaches
     * every delegate a second time.
     */
    public AnalyticsPlatformAdapter(@NonNull Application application, @NonNull List<AnalyticsPlatform> analyticsPlatformPlatforms) {
        this.analyticsPlatformPlatforms = analyticsPlatformPlatforms;
        // Must come after the field assignment above, because initializeAnalyticsPlatform iterates
        // the field, and while the field is still null that loop throws NullPointerException.
        initializeAnalyticsPlatform(application);
    }

    @Override
    public void initializeAnalyticsPlatform(@NonNull Application application) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.initializeAnalyticsPlatform(application);
        }
    }

    @Override
    public void startAnalyticsPlatforms(@NonNull Activity activity) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.startAnalyticsPlatforms(activity);
        }
    }

    @Override
    public void stopAnalyticsPlatforms(@NonNull Context context){
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.stopAnalyticsPlatforms(context);
        }
    }

    /**
     * isSuccess arrives as a String rather than a boolean and is forwarded as is, so each delegate
     * receives the caller's exact text and none of it is parsed here.
     */
    @Override
    public void signInAnalyticsEvent(@NonNull String screenName, @NonNull String loginType, @NonNull String loginMethod, @NonNull String isSuccess) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.signInAnalyticsEvent(screenName, loginType, loginMethod, isSuccess);
        }
    }

    @Override
    public void storeScreenDisplayed(String screenName) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.storeScreenDisplayed(screenName);
        }
    }

    @Override
    public void storeFiltersLoadingCompleted(boolean success) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.storeFiltersLoadingCompleted(success);
        }
    }

    @Override
    public void storeFiltersValueSelected(@NonNull String filterName, @NonNull String filterValue, @NonNull String filterType) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.storeFiltersValueSelected(filterName, filterValue, filterType);
        }
    }

    @Override
    public void storeProductsLoadingCompleted(boolean success, boolean isBackgroundLoading) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.storeProductsLoadingCompleted(success, isBackgroundLoading);
        }
    }

    /**
     * loadTime is a boxed Integer that is not unboxed here, so a null value fails only inside a
     * delegate that unboxes it, and the delegates listed before that one have already received the
     * event.
     */
    @Override
    public void storeAddToCart(String screenName, @NonNull Integer loadTime, @NonNull String productName, @NonNull String productId, double price) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.storeAddToCart(screenName, loadTime, productName, productId, price);
        }
    }

    @Override
    public void storeAddProductOverlayPressed(String action) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.storeAddProductOverlayPressed(action);
        }
    }

    @Override
    public void storeChangeFilterPressed() {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.storeChangeFilterPressed();
        }
    }

    @Override
    public void clearFilterButtonPressed(@NonNull String filterName, @NonNull String filterValue, @NonNull String filterType, @NonNull String entityId) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.clearFilterButtonPressed(filterName, filterValue, filterType, entityId);
        }
    }

    @Override
    public void searchButtonPressed() {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.searchButtonPressed();
        }
    }

    @Override
    public void expressCheckOutSelected(@NonNull String productName, @NonNull String productId, String buttonText) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.expressCheckOutSelected(productName, productId, buttonText);
        }
    }

    /**
     * Every delegate gets the same items list instance, so if one delegate sorts or edits it, the
     * delegates later in the list see the changed list.
     */
    @Override
    public void cartDisplayed(String state, boolean isCartEmpty, List<EntityResult> items) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.cartDisplayed(state, isCartEmpty, items);
        }
    }

    @Override
    public void cartViewStorePressed(String state) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.cartViewStorePressed(state);
        }
    }

    @Override
    public void cartRemoveFromCartPressed(@NonNull String category, @NonNull String productName, int quantity, double price) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.cartRemoveFromCartPressed(category, productName, quantity, price);
        }
    }

    @Override
    public void authenticateButtonPressed(String action) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.authenticateButtonPressed(action);
        }
    }

    @Override
    public void storeButtonPressed(String action) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.storeButtonPressed(action);
        }
    }

    @Override
    public void cartPaymentsLoadingComplete(boolean success, @NonNull Integer loadTime, String paymentMethod) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.cartPaymentsLoadingComplete(success, loadTime, paymentMethod);
        }
    }

    @Override
    public void cartAddPaymentsMethod(String action) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.cartAddPaymentsMethod(action);
        }
    }

    @Override
    public void cartChangePaymentsMethod(String action) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.cartChangePaymentsMethod(action);
        }
    }

    /**
     * Unlike purchaseCompleted, this forwards to every delegate, including TealiumAnalytics
     * instances.
     */
    @Override
    public void cartPurchaseLoadingCompleted(@NonNull Integer loadTime, @NonNull Double total, boolean success) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.cartPurchaseLoadingCompleted(loadTime, total, success);
        }
    }

    /**
     * Because delegates are handled differently, the order argument reaches only TealiumAnalytics
     * instances; every other delegate gets loadTime, total and isSuccess and then parsedItems, but
     * never order. For a list of A, a TealiumAnalytics T and B, A gets two calls, T gets one
     * purchaseCompleted and B gets two, so five calls in total, in that sequence.
     */
    @Override
    public void purchaseCompleted(@NonNull Integer loadTime, @NonNull Double total, @NonNull List<EntityResult> parsedItems, boolean isSuccess, Order order) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            // Only Tealium receives the combined event; the others get the two separate events
            if (!(analyticsPlatform instanceof TealiumAnalytics)) {
                // These calls go straight to the delegate rather than through this adapter's own
                // methods of the same name, which would loop over every delegate again and send
                // each event several times per purchase.
                analyticsPlatform.cartPurchaseLoadingCompleted(loadTime, total, isSuccess);
                // Runs after cartPurchaseLoadingCompleted on the same delegate, so each delegate
                // that is not a TealiumAnalytics sees the completion event before the product
                // list.
                analyticsPlatform.registerProductsPurchasedAnalytics(parsedItems);
            } else {
                analyticsPlatform.purchaseCompleted(loadTime, total, parsedItems, isSuccess, order);
            }
        }
    }

    @Override
    public void cartUseTicketsPressed(String state) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.cartUseTicketsPressed(state);
        }
    }

    @Override
    public void listPaymentMethodsDisplayed(String state) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.listPaymentMethodsDisplayed(state);
        }
    }

    @Override
    public void listPaymentMethodSelected(String paymentType, String paymentMethod) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.listPaymentMethodSelected(paymentType, paymentMethod);
        }
    }

    @Override
    public void listPaymentMethodDeletionCompleted(String paymentType, String paymentMethod) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.listPaymentMethodDeletionCompleted(paymentType, paymentMethod);
        }
    }

    @Override
    public void addCardDisplayed() {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.addCardDisplayed();
        }
    }

    @Override
    public void addCardCompleted(boolean success) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.addCardCompleted(success);
        }
    }

    @Override
    public void useTicketsScreenDisplayed(boolean isLoaded) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.useTicketsScreenDisplayed(isLoaded);
        }
    }

    /**
     * ticketsList has no annotation and is forwarded by reference, so a null list or one that a
     * delegate edits reaches the later delegates in that state.
     */
    @Override
    public void useTicketsLoadingCompleted(boolean isActivated, @NonNull Integer loadTime, @NonNull String action, List<Pass> ticketsList) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.useTicketsLoadingCompleted(isActivated, loadTime, action, ticketsList);
        }
    }

    /**
     * ticketIndex is not range-checked here; any int the caller supplies, including a negative
     * one, is passed on to every delegate.
     */
    @Override
    public void activateTicketButtonPressed(int ticketIndex, boolean shouldAnimate, boolean isExpired, String ticketName, boolean isActivating) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.activateTicketButtonPressed(ticketIndex, shouldAnimate, isExpired, ticketName, isActivating);
        }
    }

    @Override
    public void webViewPageDisplayed(String title) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.webViewPageDisplayed(title);
        }
    }

    @Override
    public void settingsScreenDisplayed() {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.settingsScreenDisplayed();
        }
    }

    /**
     * purchaseCompleted also reaches this method for every delegate that is not a
     * TealiumAnalytics, so a caller that calls both for one purchase sends the products twice to
     * those delegates.
     */
    @Override
    public void registerProductsPurchasedAnalytics(@NonNull List<EntityResult> cleanItems) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.registerProductsPurchasedAnalytics(cleanItems);
        }
    }

    /**
     * orderId is a double and totalPrice a String, and neither is converted. The same metadataList
     * map instance goes to each delegate in turn, so entries an earlier delegate adds or removes
     * are visible to the later ones.
     */
    @Override
    public void startCheckout(String customerId, double orderId, String totalPrice, int itemCount, HashMap<String, String> metadataList) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.startCheckout(customerId, orderId, totalPrice, itemCount, metadataList);
        }
    }

    /**
     * As with startCheckout, one credentialsMap instance is shared by all delegates in sequence
     * rather than copied for each one.
     */
    @Override
    public void logIn(String action, HashMap<String, String> credentialsMap) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.logIn(action, credentialsMap);
        }
    }

    @Override
    public void purchaseEvent(double total, String id, String tripTime, String action, String tripProvider, boolean isSuccess, String ticketType, String currency) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.purchaseEvent(total, id, tripTime, action, tripProvider, isSuccess, ticketType, currency);
        }
    }

    @Override
    public void addToCartEvent(double price, String sku, String data, String itemCategory, String label, double value) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.addToCartEvent(price, sku, data, itemCategory, label, value);
        }
    }

    /**
     * loginDurationMillis is forwarded in milliseconds as the caller measured it; unlike
     * AnalyticsPlatformUtils.getTimeDifference, nothing here converts it to seconds or to text.
     */
    @Override
    public void signInSuccess(boolean authMethod, String eventLabel, long loginDurationMillis, User user) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.signInSuccess(authMethod, eventLabel, loginDurationMillis, user);
        }
    }

    @Override
    public void signUpEmailSuccess(boolean isEmailSignUp, long loginDurationMillis) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.signUpEmailSuccess(isEmailSignUp, loginDurationMillis);
        }
    }

    /**
     * The failure detail arrives as a String, not a Throwable, so delegates get only that text
     * alongside the response code.
     */
    @Override
    public void signUpEmailFailed(boolean isEmailSignUp, long loginDurationMillis, int responseCode, String throwable) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.signUpEmailFailed(isEmailSignUp, loginDurationMillis, responseCode, throwable);
        }
    }

    @Override
    public void forgotPasswordSuccess() {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.forgotPasswordSuccess();
        }
    }

    @Override
    public void forgotPasswordFailed(int responseCode, String throwable) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            // responseCode passes through as a plain int with no mapping, so every delegate sees
            // the same raw value.
            analyticsPlatform.forgotPasswordFailed(responseCode, throwable);
        }
    }

    @Override
    public void voucherEntryScreenDisplayed() {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.voucherEntryScreenDisplayed();
        }
    }

    @Override
    public void submitVoucherCodeSuccess() {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.submitVoucherCodeSuccess();
        }
    }

    @Override
    public void submitVoucherCodeFailed(int responseCode, String throwable) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.submitVoucherCodeFailed(responseCode, throwable);
        }
    }

    @Override
    public void signInSelectionDisplayed() {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.signInSelectionDisplayed();
        }
    }

    @Override
    public void signInMethodSelected(String buttonText) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.signInMethodSelected(buttonText);
        }
    }

    @Override
    public void signInFailed(boolean authMethod, String eventLabel, long loginDurationMillis, int responseCode, String throwable) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.signInFailed(authMethod, eventLabel, loginDurationMillis, responseCode, throwable);
        }
    }

    @Override
    public void authDynamicButtonPressed(String buttonText) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.authDynamicButtonPressed(buttonText);
        }
    }

    /**
     * Every delegate receives the same User instance, and nothing in the adapter reads or changes
     * it before or between the calls.
     */
    @Override
    public void signOut(User user) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.signOut(user);
        }
    }

    @Override
    public void signUpWithEmailScreenDisplayed() {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.signUpWithEmailScreenDisplayed();
        }
    }

    @Override
    public void tutorialScreenDisplayed(String screenText) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.tutorialScreenDisplayed(screenText);
        }
    }

    @Override
    public void tutorialButtonPressed(String buttonText) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.tutorialButtonPressed(buttonText);
        }
    }

    @Override
    public void nativeHaconMenuPressed(String buttonText) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.nativeHaconMenuPressed(buttonText);
        }
    }

    @Override
    public void menuPressed(String buttonText) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.menuPressed(buttonText);
        }
    }

    @Override
    public void notificationListScreenDisplayed(boolean isEmpty) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.notificationListScreenDisplayed(isEmpty);
        }
    }

    @Override
    public void notificationDetailScreenDisplayed(@NonNull Notification notification) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.notificationDetailScreenDisplayed(notification);
        }
    }

    /**
     * Follows the same pattern as the detail-screen event: the notification is forwarded unchanged
     * to every delegate in order, and the adapter adds no data of its own.
     */
    @Override
    public void notificationDetailMoreInfoButtonPressed(@NonNull Notification notification) {
        for (AnalyticsPlatform analyticsPlatform : analyticsPlatformPlatforms) {
            analyticsPlatform.notificationDetailMoreInfoButtonPressed(notification);
        }
    }
}
