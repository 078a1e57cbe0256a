/*
 * Sends app analytics to Crashlytics Answers through the Fabric SDK. initializeAnalyticsPlatform
 * registers an Answers kit with Fabric, and every logging method then reaches it through
 * Answers.getInstance(), so initialization has to come first. Generic events go through logEvent,
 * which turns every attribute value into a string, while login, checkout, purchase and add-to-cart
 * calls use the dedicated Answers event types. The constructor asks the app's component to inject
 * its dependencies.
 */
package co.tallato.analytics;

import android.app.Application;
import android.support.annotation.NonNull;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformsContract.AnalyticsPlatformEntry;
import co.tallato.sdk.model.common.User;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;

import io.fabric.sdk.android.Fabric;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FabricAnalytics extends AbstractAnalyticsPlatform {

    /**
     * Fetched on each call rather than cached, so it reflects the kit registered in
     * initializeAnalyticsPlatform.
     */
    private Answers getAnswers() {
        return Answers.getInstance();
    }

    /**
     * Package-private, so only code in this package, such as the factory, creates instances;
     * injection runs during construction, before any logging call.
     */
    FabricAnalytics() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /**
     * This method is used to initialize the library from the platform
     */
    @Override
    public void initializeAnalyticsPlatform(@NonNull Application application) {
        Fabric.with(application.getApplicationContext(), new Answers());
    }

    /**
     * This method is used to send a generic event to the underlying
     * analytics library
     */
    @Override
    public void logEvent(String eventName, Map<String, Object> values) {
        CustomEvent customEvent = new CustomEvent(eventName);
        Set<String> keys = values.keySet();
        Iterator<String> iterator = keys.iterator();
        while(iterator.hasNext()) {
            String key = iterator.next();
            Object value = values.get(key);
            // String.valueOf turns each value into text, so a null value is sent as the string
            // "null" and numbers keep their printed form; an empty map logs an event with no
            // attributes.
            customEvent.putCustomAttribute(key, String.valueOf(value));
        }

        getAnswers().logCustom(customEvent);

    }

    /**
     * Log an event when there is no property associated with it
     */
    @Override
    public void logEvent(String eventName) {
        getAnswers().logCustom(new CustomEvent(eventName));
    }

    @Override
    public void signInAnalyticsEvent(@NonNull String success,
                                        @NonNull String userId,
                                        @NonNull String mode,
                                        @NonNull String duration) {
        // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1" is logged
        // as a failed sign-in. The user id is stored under the User UUID key.
        LoginEvent loginEvent = new LoginEvent()
                .putMethod(mode)
                .putSuccess(Boolean.valueOf(success))
                .putCustomAttribute(AnalyticsPlatformsContract.AnalyticsPlatformEntry.USER_UUID, userId)
                .putCustomAttribute(AnalyticsPlatformsContract.AnalyticsPlatformEntry.DURATION, String.valueOf(duration));
        getAnswers().logLogin(loginEvent);
    }

    @Override
    public void storeChangeFilterPressed(){
        CustomEvent customEvent = new CustomEvent(AnalyticsPlatformsContract.AnalyticsPlatformEntry.CHANGE_FILTER_BUTTON_PRESSED);
        getAnswers().logCustom(customEvent);
    }

    @Override
    public void activateTicketButtonPressed(int numberOfTickets, boolean hasRequiredEnabler, boolean success, String errorMessage, boolean hasCloudTicket){
        Map<String, Object> values = new HashMap<>();
        // Every value is stringified before reaching logEvent, for example 3 tickets becomes "3";
        // a null errorMessage reaches Answers as "null".
        values.put(AnalyticsPlatformsContract.AnalyticsPlatformEntry.NUMBER_OF_TICKETS,String.valueOf(numberOfTickets));
        values.put(AnalyticsPlatformsContract.AnalyticsPlatformEntry.REQUIRED_ENABLER_PRODUCT,String.valueOf(hasRequiredEnabler));
        values.put(AnalyticsPlatformsContract.AnalyticsPlatformEntry.SUCCESS,String.valueOf(success));
        values.put(AnalyticsPlatformsContract.AnalyticsPlatformEntry.ERROR_MESSAGE,errorMessage);
        values.put(AnalyticsPlatformsContract.AnalyticsPlatformEntry.HAS_CLOUD_TICKET, String.valueOf(hasCloudTicket));
        logEvent(AnalyticsPlatformsContract.AnalyticsPlatformEntry.ACTIVATE_TICKETS_BUTTON_PRESSED,values);
    }

    @Override
    public void startCheckout(String paymentMethodNonce, double productAmount, String currencyCode, int itemCount,  HashMap<String,String> event){
        StartCheckoutEvent startCheckoutEvent = new StartCheckoutEvent();
        // Currency.getInstance needs a valid ISO 4217 code such as "EUR" and throws
        // IllegalArgumentException otherwise, so a bad code stops the event from being logged.
        startCheckoutEvent.putTotalPrice(BigDecimal.valueOf(productAmount))
                .putCurrency(Currency.getInstance(currencyCode))
                .putItemCount(itemCount);
        getAnswers().logStartCheckout(startCheckoutEvent);
    }

    @Override
    public void logIn(String loginMethod, HashMap<String,String> event){
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.putMethod(loginMethod);
        // Success is reported as true here, unlike signInAnalyticsEvent, which parses it from a
        // string.
        loginEvent.putSuccess(true);
        getAnswers().logLogin(loginEvent);
    }

    /**
     * This method will be used to log purchase events
     */
    @Override
    public void purchaseEvent(double price, String currency, String itemName, String itemType, String itemId, boolean success, String customAttributeKey, String customAttributeValue){
        PurchaseEvent purchaseEvent = new PurchaseEvent();
        // BigDecimal.valueOf goes through Double.toString, so a price of 9.99 is sent as 9.99
        // rather than its long binary expansion.
        purchaseEvent.putItemPrice(BigDecimal.valueOf(price))
                .putCurrency(Currency.getInstance(currency))
                .putItemName(itemName)
                .putItemType(itemType)
                .putItemId(itemId)
                .putCustomAttribute(customAttributeKey, customAttributeValue)
                .putSuccess(success);
        getAnswers().logPurchase(purchaseEvent);
    }

    @Override
    public void addToCartEvent(double price, String currency, String itemName, String itemType, String itemId, double quantity){
        AddToCartEvent addToCartEvent = new AddToCartEvent();
        addToCartEvent.putItemPrice(BigDecimal.valueOf(price))
                .putCurrency(Currency.getInstance(currency))
                .putItemName(itemName)
                .putItemType(itemType)
                .putCustomAttribute(AnalyticsPlatformEntry.QUANTITY, Double.valueOf(quantity))
                .putItemId(itemId);
        getAnswers().logAddToCart(addToCartEvent);
    }

    @Override
    public void signInSuccess(boolean hasLoggedIn, String signInMethod, long duration, User userDetails){
        Map<String, Object> values = new HashMap<>();
        // Sign-in results go out as a custom Sign In event rather than a LoginEvent; a duration of
        // 1500 is sent as "1500".
        values.put(AnalyticsPlatformEntry.SUCCESS,String.valueOf(hasLoggedIn));
        values.put(AnalyticsPlatformEntry.METHOD,signInMethod);
        values.put(AnalyticsPlatformEntry.DURATION,String.valueOf(duration));
        logEvent(AnalyticsPlatformEntry.SIGN_IN, values);
    }
}
