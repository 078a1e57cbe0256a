package co.tallato.analytics;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.webkit.WebView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.domain.model.order.Order;
import co.tallato.domain.model.order.Payment;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.product_search.entity.EntityResult;

import com.tealium.adidentifier.AdIdentifier;
import com.tealium.internal.data.Dispatch;
import com.tealium.internal.listeners.WebViewLoadedListener;
import com.tealium.internal.tagbridge.RemoteCommand;
import com.tealium.library.DispatchValidator;
import com.tealium.library.Tealium;
import com.tealium.lifecycle.LifeCycle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends app analytics through a single named Tealium instance. Every payload key and event name is
 * lowercased and has its spaces replaced by underscores before dispatch, so callers may pass
 * human-readable labels such as "Screen Name".
 */
public class TealiumAnalytics extends AbstractAnalyticsPlatform {

    /**
     * Volatile data-source key. It holds the wall-clock millis of the latest initialization and is
     * gone after a process restart.
     */
    private static final String KEY_TEALIUM_INITIALIZED = "tealium_initialized";
    /**
     * Persistent data-source key. It counts initializations across launches.
     */
    private static final String KEY_TEALIUM_INIT_COUNT = "tealium_init_count";
    /**
     * The name shared by LifeCycle, Tealium.createInstance, AdIdentifier and getTealiumInstance.
     * All four must use the same value, or lookups find no instance.
     */
    private static final String TEALIUM_INSTANCE = "main";
    @NonNull
    private final String account;
    @NonNull
    private final String profile;
    @NonNull
    private final String target;
    /**
     * Set only in initializeAnalyticsPlatform. logEvent and logView dereference it, so sending
     * before initialization throws a NullPointerException.
     */
    private Application app;

    TealiumAnalytics(@NonNull String account, @NonNull String profile, @NonNull String target) {
        // Injection runs before the fields are assigned. This fills confHelper, which the cart,
        // purchase and ticket methods use to format prices.
        CustomerMobileApp.Companion.getComponent().inject(this);
        this.account = account;
        this.profile = profile;
        this.target = target;
    }

    @Override
    public void initializeAnalyticsPlatform(@NonNull Application application) {
        // Stored before anything else so that later sends can resolve string resources.
        this.app = application;

        // Create initial instance
        Tealium.Config config = Tealium.Config.create(application, account, profile, target);

        // Tealium related classes.
        config.getEventListeners().add(createWebViewLoadedListener());
        // The listener and validator must be on the config before LifeCycle and the instance are
        // built from it.
        config.getDispatchValidators().add(createDispatchValidator());
        // LifeCycle is set up before the instance is created, and it is bound to the same name.
        LifeCycle.setupInstance(TEALIUM_INSTANCE, config, true);

        // Create named instance
        Tealium tealium = Tealium.createInstance(TEALIUM_INSTANCE, config);
        // Registers a "logger" remote command, so tags can send it a request payload.
        tealium.addRemoteCommand(createLoggerRemoteCommand());

        // Update datasources
        SharedPreferences prefs = tealium.getDataSources().getPersistentDataSources();
        // Read-increment-write. The first run reads the default 0 and stores 1. apply() writes
        // asynchronously, so a read made at once in this process still sees the in-memory value.
        int initCount = prefs.getInt(KEY_TEALIUM_INIT_COUNT, 0);
        prefs.edit()
                .putInt(KEY_TEALIUM_INIT_COUNT, ++initCount)
                .apply();

        tealium.getDataSources().getVolatileDataSources().put(KEY_TEALIUM_INITIALIZED, System.currentTimeMillis());

        // Runs last, once the named instance exists, so the ad id can be attached to it.
        AdIdentifier.setIdPersistent(TEALIUM_INSTANCE, application);
    }

    /**
     * A named validator whose overrides defer entirely to the default drop and queue rules. Its
     * toString only gives it a readable name.
     */
    private static DispatchValidator createDispatchValidator() {
        return new DispatchValidator() {
            @Override
            protected boolean shouldDrop(Dispatch dispatch) {
                return super.shouldDrop(dispatch);
            }

            @Override
            protected boolean shouldQueue(Dispatch dispatch, boolean wasDropped) {
                return super.shouldQueue(dispatch, wasDropped);
            }

            @Override
            public String toString() {
                return "CustomDispatchValidator";
            }
        };
    }

    /**
     * A named placeholder listener. Its load callback does nothing.
     */
    private static WebViewLoadedListener createWebViewLoadedListener() {
        return new WebViewLoadedListener() {
            @Override
            public void onWebViewLoad(WebView webView, boolean success) {
            }

            @Override
            public String toString() {
                return "LoggingWebViewLoadListener";
            }
        };
    }

    /**
     * Handles "logger" commands. It reads "message" from the payload and falls back to
     * "no_message" when the key is absent.
     */
    private static RemoteCommand createLoggerRemoteCommand() {
        return new RemoteCommand("logger", "Logs dispatches") {
            @Override
            protected void onInvoke(Response response) throws Exception {
                JSONObject payload = response.getRequestPayload();
                String message = payload.optString("message", "no_message");
            }

            @Override
            public String toString() {
                return "LoggerRemoteCommand";
            }
        };
    }

    /**
     * Normalizes keys and names. For example, "Screen Name" becomes "screen_name" and "APP_NAME"
     * becomes "app_name". toLowerCase() uses the default locale, and only single spaces are
     * replaced, not other whitespace.
     */
    private static String replaceCapsAndSpaces(String text){
        text = text.toLowerCase();
        text = text.replace(" ", "_");
        return text;
    }

    @Override
    public void logEvent(String eventName, Map<String, Object> params) {
        // If two caller keys normalize to the same string, such as "Source" and "source", the one
        // iterated later wins in the HashMap.
        eventName = replaceCapsAndSpaces(eventName);

        Map<String, Object> paramMap = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                paramMap.put(replaceCapsAndSpaces(key), params.get(key));
            }
        }

        // The app name and the ad id are added after the caller's keys, so they overwrite any
        // caller key that normalizes to app_name or aaid.
        paramMap.put(replaceCapsAndSpaces("APP_NAME"), app.getString(R.string.app_name));
        paramMap.put(replaceCapsAndSpaces("AAID"), AdIdentifier.getAdIdentifier());

        getTealiumInstance().trackEvent(eventName, paramMap);
    }

    /**
     * Same as logEvent(String, Map), but it dispatches as a view through trackView instead of
     * trackEvent.
     */
    private void logView(String eventName, Map<String, Object> params) {
        eventName = replaceCapsAndSpaces(eventName);

        Map<String, Object> paramMap = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                paramMap.put(replaceCapsAndSpaces(key), params.get(key));
            }
        }

        paramMap.put(replaceCapsAndSpaces("APP_NAME"), app.getString(R.string.app_name));
        paramMap.put(replaceCapsAndSpaces("AAID"), AdIdentifier.getAdIdentifier());

        getTealiumInstance().trackView(eventName, paramMap);
    }

    @Override
    public void logEvent(String eventName) {
        // Sends the event without any attributes.
        getTealiumInstance().trackEvent(replaceCapsAndSpaces(eventName), null);
    }

    /**
     * Looked up by name on each send instead of cached. It depends on initializeAnalyticsPlatform
     * having created the instance.
     */
    private Tealium getTealiumInstance() {
        return Tealium.getInstance(TEALIUM_INSTANCE);
    }


    @Override
    public void useTicketsScreenDisplayed(boolean useTicketsLoaded) {
        // Intentionally not implemented.
    }


    /**
     * Reports the shopping cart screen was displayed.
     */
    @Override
    public void cartDisplayed(String hasProducts, boolean forceReloaded, List<EntityResult> products) {

        Map<String, Object> parameters = new HashMap<>();
        // The "Has Products" value comes from forceReloaded. The hasProducts argument is not read.
        parameters.put("Has Products", String.valueOf(forceReloaded));
        // When products is null, nothing is sent at all, not even a view without products.
        if (products != null) {
            List<String> uuids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            List<String> prices = new ArrayList<>();
            List<String> quantities = new ArrayList<>();
            for (EntityResult entity : products) {
                uuids.add(entity.getUuid());
                names.add(entity.getName());
                prices.add(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(entity.getSalePrice()));
                quantities.add(String.valueOf(entity.getQuantity()));
            }
            // The four arrays are parallel, with index i describing the same product in each.
            parameters.put("Product ID", uuids.toArray(new String[0]));
            parameters.put("Product Name", names.toArray(new String[0]));
            parameters.put("Product Price", prices.toArray(new String[0]));
            parameters.put("Product Quantity", quantities.toArray(new String[0]));
            parameters.put("Screen Name", "Shopping Cart");

            logView("Shopping Cart", parameters);
        }

    }

    /**
     * Reports the cart/purchase page loading has completed.
     *
     * @param purchaseQuantity   The quantity of products associated to the cart or purchase page.
     * @param totalOrder    The sum of the prices - sale price multiplied by quantity - for all products
     *                      associated to the cart or purchase page.
     * @param success       True if the purchase page was loaded successfully, false otherwise.
     */
    @Override
    public void cartPurchaseLoadingCompleted(@NonNull Integer purchaseQuantity, @NonNull Double totalOrder, boolean success) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Purchased Products Quantity", String.valueOf(purchaseQuantity));
        parameters.put("Success", String.valueOf(success));

        // totalOrder is accepted but not included in the payload.
        logEvent("Purchase Loading Completed", parameters);
    }

    /**
     * Reports the cart/purchase page loading has completed.
     *
     * @param purchasedQuantity   The quantity of products associated to the cart or purchase page.
     * @param totalOrder    The sum of the prices - sale price multiplied by quantity - for all products
     *                      associated to the cart or purchase page.
     * @param success       True if the purchase page was loaded successfully, false otherwise.
     * @param order         The order that was completed
     */
    @Override
    public void purchaseCompleted(@NonNull Integer purchasedQuantity, @NonNull Double totalOrder, @NonNull List<EntityResult> products, boolean success, Order order) {

        Map<String, Object> parameters = new HashMap<>();
        // order is dereferenced without a null check. The payment type comes from the first
        // payment, so an empty payment list throws.
        parameters.put("Order Currency Code", order.getMerchantCurrency());
        parameters.put("Order Id", order.getUuid());
        parameters.put("Order Payment Type", ((Payment) order.getPayments().get(0)).getCardType().toLowerCase());
        // Subtotal, tax and total are truncated to int before formatting. For example, 12.99 is
        // passed as 12.
        parameters.put("Order Subtotal", String.valueOf(confHelper.getConfigurationPurchaseOptionsCurrency(order.getSubtotal().intValue())));
        parameters.put("Order Tax Amount", String.valueOf(confHelper.getConfigurationPurchaseOptionsCurrency(order.getTax().intValue())));
        parameters.put("Order Total", String.valueOf(confHelper.getConfigurationPurchaseOptionsCurrency(order.getTotal().intValue())));
        parameters.put("Purchased Products Quantity", order.getOrderItemsCount());
        parameters.put("Success", String.valueOf(success));
        parameters.put("Customer Email", order.getCustomer().getEmail());
        parameters.put("User ID", order.getCustomer().getUserUuid());

        // The order fields are built first, but they are only sent if products is non-null.
        if (products != null) {
            List<String> uuids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            List<String> prices = new ArrayList<>();
            List<String> quantities = new ArrayList<>();
            for (EntityResult entity : products) {
                uuids.add(entity.getUuid());
                names.add(entity.getName());
                prices.add(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(entity.getSalePrice()));
                quantities.add(String.valueOf(entity.getQuantity()));
            }
            parameters.put("Product ID", uuids.toArray(new String[0]));
            parameters.put("Product Name", names.toArray(new String[0]));
            parameters.put("Product Price", prices.toArray(new String[0]));
            parameters.put("Product Quantity", quantities.toArray(new String[0]));

            logView("Purchase Success", parameters);
        }
    }


    /**
     * Reports that the APP has signed in.
     *
     * @param success The authentication result.
     * @param method  The authentication method.
     * @param time    The time elapsed to authentication in milliseconds.
     * @param user    The signed in user.
     */
    @Override
    public void signInSuccess(boolean success, String method, long time, User user) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Success", String.valueOf(success));
        parameters.put("Method", method);
        parameters.put("Screen Name", "Authentication");
        parameters.put("User ID", user.getUuid());
        parameters.put("Customer Email", user.getEmail());
        parameters.put("Duration", String.valueOf(time));

        // The view is sent before parameters is cleared. logView copies the entries into its own
        // map, so reusing the map here does not change what was sent.
        logView("Authentication", parameters);
        parameters.clear();
        parameters.put("Customer Email", user.getEmail());
        parameters.put("Event Name", "User Login");
        parameters.put("User ID", user.getUuid());


        logEvent("User Login", parameters);
    }

    /**
     * Reports store information loading has completed.
     *
     * @param success          True if the store information was loaded successfully, false otherwise.
     */
    @Override
    public void storeFiltersLoadingCompleted(boolean success) {
        // success is not sent. Only the screen name goes out.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Screen Name", "Store");
        logView("Store", parameters);
    }

    /**
     * Reports product items loading has completed.
     *
     * @param success       True if the product items were loaded successfully, false otherwise.
     * @param forceReloaded True if page was reloaded.
     */
    @Override
    public void storeProductsLoadingCompleted(boolean success, boolean forceReloaded) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Success", String.valueOf(success));
        parameters.put("Force Reload", String.valueOf(forceReloaded));
        parameters.put("Event Name", "Products Loading Completed");

        logEvent("Products Loading Completed", parameters);
    }

    /**
     * Reports payment methods loading has completed.
     *
     * @param numberOfPaymentMethods The number of payment methods returned.
     * @param forceReloaded          True if page was reloaded.
     * @param screenName             Screen name where the click happen.
     */
    @Override
    public void cartPaymentsLoadingComplete(boolean forceReloaded, @NonNull Integer numberOfPaymentMethods, String screenName) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Force Reload", String.valueOf(forceReloaded));
        parameters.put("Number Of Payment Methods", String.valueOf(numberOfPaymentMethods));
        parameters.put("Source", screenName);
        parameters.put("Event Name", "Payment Methods Loading Completed");

        logEvent("Payment Methods Loading Completed", parameters);
    }

    /**
     * Reports tickets loading has completed.
     *
     * @param forceReloaded   True if page was reloaded.
     * @param numberOfTickets The number of tickets available.
     * @param screenName      Screen name where the click happen
     * @param passesList      hold a list of purchased tickets
     */
    @Override
    public void useTicketsLoadingCompleted(boolean forceReloaded, @NonNull Integer numberOfTickets, @NonNull String screenName, List<Pass> passesList) {

        Map<String, Object> parameters = new HashMap<>();
        // "Authenticated" is always reported as "true".
        parameters.put("Authenticated", String.valueOf(true));

        List<String> uuids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        if (passesList != null) {
            for (Pass pass : passesList) {
                uuids.add(pass.getProductUuid());
                names.add(pass.getProductLabelName());
                // A price is added only when the pass has an order item. In that case the price
                // array can be shorter than the ID and name arrays, and the indexes stop lining
                // up.
                if (pass.getOrderItem() != null)
                    prices.add(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(pass.getOrderItem().getPrice()));
            }

            parameters.put("Product ID", uuids.toArray(new String[0]));
            parameters.put("Product Name", names.toArray(new String[0]));
            parameters.put("Product Price", prices.toArray(new String[0]));
        }
        parameters.put("Screen Name", "Use Tickets");
        logView("Use Tickets", parameters);
        // The same map is reused for the event payload once the view has been sent.
        parameters.clear();
        parameters.put("Event Name", "Tickets Loading Completed");
        parameters.put("Force Reloaded", String.valueOf(forceReloaded));
        parameters.put("Number Of Tickets", String.valueOf(numberOfTickets));
        parameters.put("Source", screenName);

        logEvent("Tickets Loading Completed", parameters);
    }

    /**
     * Reports the user pressed the activate tickets button.
     *
     * @param numberOfTickets The number of tickets available.
     * @param enable_product  True if the products was enable, false otherwise.
     * @param success         True if the operation succeed, false otherwise.
     * @param errorMessage    The error message returned from API, null otherwise.
     * @param cloud_ticket    If user selected a cloud ticket pass
     */
    @Override
    public void activateTicketButtonPressed(int numberOfTickets, boolean enable_product, boolean success, String errorMessage, boolean cloud_ticket) {
        Map<String, Object> parameters = new HashMap<>();

        // Unlike most methods here, these values are sent as raw boxed types rather than strings.
        // errorMessage may be null.
        parameters.put("Number Of Tickets", numberOfTickets);
        parameters.put("Required Enabler Product", enable_product);
        parameters.put("Success", success);
        parameters.put("Error Message", errorMessage);
        parameters.put("Has Cloud Ticket", cloud_ticket);

        logView("Activate Tickets Button Pressed", parameters);
    }

    /**
     * Reports the user pressed the save card button. View will contains forms to add a new card.
     */
    @Override
    public void addCardDisplayed() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Screen Name", "Add Payment");
        logView("Add Payment", parameters);
    }

    /**
     * Reports the user pressed the settings menu.
     */
    @Override
    public void settingsScreenDisplayed() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Screen Name", "Settings");
        logView("Settings", parameters);
    }

    /**
     * Reports the user pressed the add to cart button for a single product.
     *
     * @param productQuantity Quantity of the product added.
     * @param productName     The product name.
     * @param productUuid     The product id.
     * @param productPrice    The calculated product price - sale price multiply by quantity.
     */
    @Override
    public void storeAddToCart(String source, @NonNull Integer productQuantity, @NonNull String productName, @NonNull String productUuid, double productPrice) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Event Name", "Cart Add");
        parameters.put("Source", source);

        List<String> uuids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        List<String> quantities = new ArrayList<>();

        uuids.add(productUuid);
        names.add(productName);
        // The price is sent as a plain double string, for example "3.5", without the currency
        // formatting used on the cart screen.
        prices.add(String.valueOf(productPrice));
        quantities.add(String.valueOf(productQuantity));

        parameters.put("Product ID", uuids.toArray(new String[0]));
        parameters.put("Product Name", names.toArray(new String[0]));
        parameters.put("Product Price", prices.toArray(new String[0]));
        parameters.put("Product Quantity", quantities.toArray(new String[0]));

        logEvent("Cart Add", parameters);
    }

    /**
     * Reports the user pressed the remove from shopping cart button for a single product.
     *
     * @param productName     The product name.
     * @param productUuid     The product id.
     * @param productQuantity Quantity of the product removed.
     * @param productPrice    The calculated product price - sale price multiply by quantity.
     */
    @Override
    public void cartRemoveFromCartPressed(@NonNull String productName, @NonNull String productUuid, int productQuantity, double productPrice) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Event Name", "Cart Remove");

        List<String> uuids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        List<String> quantities = new ArrayList<>();

        uuids.add(productUuid);
        names.add(productName);
        prices.add(String.valueOf(productPrice));
        quantities.add(String.valueOf(productQuantity));

        parameters.put("Product ID", uuids.toArray(new String[0]));
        parameters.put("Product Name", names.toArray(new String[0]));
        parameters.put("Product Price", prices.toArray(new String[0]));
        parameters.put("Product Quantity", quantities.toArray(new String[0]));

        logEvent("Cart Remove", parameters);
    }

    /**
     * Reports the user sign out.
     */
    @Override
    public void signOut(User user) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Customer Email", user.getEmail());
        parameters.put("Event Name", "User Logout");
        parameters.put("User ID", user.getUuid());
        parameters.put("Source", "Settings");

        logEvent("User Logout", parameters);
    }

    /**
     * Reports the user pressed a native Hacon menu item.
     */
    @Override
    public void nativeHaconMenuPressed(String hacon_name) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Screen Name", hacon_name);

        // The event name comes from hacon_name itself, so each menu item produces a differently
        // named event after normalization.
        logEvent(hacon_name, parameters);
    }

    /**
     * Reports the user pressed the button to view the available products.
     */
    @Override
    public void storeButtonPressed(String screen_name) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Source", screen_name);
        parameters.put("Event Name", "Store Button");

        logEvent("Store Button", parameters);
    }

    /**
     * Reports the user pressed the button to authenticate.
     */
    @Override
    public void authenticateButtonPressed(String screen_name) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Source", screen_name);
        parameters.put("Event Name", "Authenticate Button");

        logEvent("Authenticate Button", parameters);
    }

    /**
     * Reports the user pressed the button to add payment.
     */
    @Override
    public void cartAddPaymentsMethod(String screen_name) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Source", screen_name);
        parameters.put("Event Name", "Add Payment Method");

        logEvent("Add Payment Method", parameters);
    }

    /**
     * Reports the user pressed the button to change payment.
     */
    @Override
    public void cartChangePaymentsMethod(String screen_name) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Source", screen_name);
        parameters.put("Event Name", "Change Payment Method");

        logEvent("Change Payment Method", parameters);
    }

    /**
     * Reports the user has completed the card save.
     */
    @Override
    public void addCardCompleted(boolean success) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Success", String.valueOf(success));
        parameters.put("Event Name", "Save Payment Card Loading Complete");

        logEvent("Save Payment Card Loading Complete", parameters);
    }

    /**
     * Reports the user pressed the button to use tickets.
     */
    @Override
    public void cartUseTicketsPressed(String screenName) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Source", screenName);
        parameters.put("Event Name", "Use Tickets Button");

        logEvent("Use Tickets Button", parameters);
    }
}
