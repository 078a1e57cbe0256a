/*
 * Places an order by POSTing a JSON body built from an Order to the API's orders endpoint. execute
 * checks SDK initialisation and the order, builds items and payments, registers the request with
 * TallatoSDK and sends it through JsonRestRequest, which calls back into this class. Success
 * stores the returned passes through PassCacheDatabaseManager and forwards them; failures reach
 * the listener as BMErrors unless handleSpecialErrors handles them.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.model.payment_methods.Card;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProcessOrderRequest extends ApiRequest implements JsonRestRequestListener {
    private static final String TAG = "ProcessOrderRequest";
    private Activity activity;
    private ProcessOrderRequestListener callback;
    private Order order;
    private String loadingMessage;
    @Nullable private String paymentToken;
    /**
     * When true, payment comes from paymentToken or paymentNonce and the order's cards are not
     * sent.
     */
    private boolean isPayPalOrder;
    /**
     * Sent as "process"; fulfill is sent as "fulfill_digital_passes"; both constructors set both
     * to true.
     */
    private boolean process;
    private boolean fulfill;
    private String paymentNonce;

    /**
     * With isPayPalOrder true, a non-null paymentToken is sent in preference to paymentNonce; with
     * it false both are ignored and the order's cards pay.
     */
    @Deprecated
    public ProcessOrderRequest(Activity activity, ProcessOrderRequestListener callback, String loadingMessage, Order order, @Nullable String paymentNonce, @Nullable String paymentToken, boolean isPayPalOrder) {
        this.activity = activity;
        this.callback = callback;
        this.loadingMessage = loadingMessage;
        this.order = order;
        this.paymentToken = paymentToken;
        this.isPayPalOrder = isPayPalOrder;
        this.process = true;
        this.fulfill = true;
        this.paymentNonce = paymentNonce;
    }

    @Deprecated
    public ProcessOrderRequest(Activity activity, ProcessOrderRequestListener callback, String loadingMessage, Order order) {
        this.activity = activity;
        this.callback = callback;
        this.loadingMessage = loadingMessage;
        this.order = order;
        this.paymentToken = null;
        this.isPayPalOrder = false;
        this.process = true;
        this.fulfill = true;
        this.paymentNonce = null;
    }

    @Deprecated
    public void execute() {
        // Each early exit reports a single BMError and sends nothing: code 100 for an
        // uninitialised SDK, 108 for a null order.
        if (!TallatoSDK.isInitialized()) {
            BMErrors errorContainer = new BMErrors();
            errorContainer.add(new BMError(100, TallatoSDK.ResponseCode.getResultMessage(100)));
            callback.onProcessOrderRequestError(errorContainer);
            return;
        }

        if (order == null) {
            BMErrors errorContainer = new BMErrors();
            errorContainer.add(new BMError(108, TallatoSDK.ResponseCode.getResultMessage(108)));
            callback.onProcessOrderRequestError(errorContainer);
            return;
        }

        try {
            String url = TallatoSDK.SDKUtility.getBaseApiUrl() + "orders";
            JSONObject body = new JSONObject();
            body.put("oauth_token", TallatoSDK.SDKUtility.getAuthToken());
            body.put("trace_number", order.getTraceNumber());
            // save_to_device is added only for the "device" destination; other destinations omit
            // the key.
            if (order.getDestination().equals("device"))
                body.put("save_to_device", true);

            JSONArray arrOfItems = new JSONArray();
            // Each product from getDistinctProducts becomes one item whose qty comes from
            // getQuantityForProduct; create_subscription is copied onto every item when the order
            // sets it.
            for (Product product : order.getDistinctProducts()) {
                JSONObject orderItem = new JSONObject();
                orderItem.put("product_uuid", product.getUuid());
                orderItem.put("qty", order.getQuantityForProduct(product));

                if (order.getCreateSubscription()) {
                    orderItem.put("create_subscription", true);
                }

                final HashMap<String, String> productAttributes = product.getAttributes();
                // Attributes become an array of key/value objects, e.g. a map {size=L} gives
                // [{"key":"size","value":"L"}]; a null or empty map omits the field.
                if (productAttributes != null && productAttributes.size() > 0) {
                    JSONArray arrOfAttributes = new JSONArray();
                    for (Map.Entry<String, String> productAttribute : productAttributes.entrySet()) {
                        JSONObject attribute = new JSONObject();
                        attribute.put("key", productAttribute.getKey());
                        attribute.put("value", productAttribute.getValue());
                        arrOfAttributes.put(attribute);
                    }

                    orderItem.put("attributes", arrOfAttributes);
                }
                arrOfItems.put(orderItem);
            }
            body.put("items", arrOfItems);
            body.put("process", process);
            body.put("fulfill_digital_passes", fulfill);

            JSONArray payments = new JSONArray();
            // PayPal payment is one object with no amount, carrying the token if present and
            // otherwise the nonce.
            if (isPayPalOrder) {
                JSONObject paymentObj = new JSONObject();
                if(paymentToken != null){
                    paymentObj.put("braintree_paypal_payment_method_token", paymentToken);
                    payments.put(paymentObj);
                }else{
                    paymentObj.put("braintree_payment_method_nonce", paymentNonce);
                    payments.put(paymentObj);
                }
            } else {
                // Each distinct card adds its uuid, cvv2 and the amount in cents the order assigns
                // to it, so two distinct cards send two payment objects.
                for (Card c : order.getDistinctCards()) {
                    JSONObject paymentObj = new JSONObject();
                    paymentObj.put("card_uuid", c.getUuid());
                    paymentObj.put("cvv2", c.getCvv());
                    paymentObj.put("amount", order.getAmountInCentsOnCard(c));
                    payments.put(paymentObj);
                }
            }
            body.put("payments", payments);
            // Registration comes after the body is complete, so the JSONException path never
            // leaves a registered request; both response handlers remove it. The JsonRestRequest
            // is kept in the inherited mRequest field.
            TallatoSDK.addApiRequest(this);

            Log.d(TAG + ".JsonRestRequest", "POST " + url);

            // Set the request
            mRequest = new JsonRestRequest(activity, loadingMessage, this, false).post(url, body);
        } catch (JSONException e) {
            // Any JSONException from building or sending is reported as code 102.
            e.printStackTrace();
            BMErrors errorContainer = new BMErrors();
            errorContainer.add(new BMError(102, TallatoSDK.ResponseCode.getResultMessage(102)));
            callback.onProcessOrderRequestError(errorContainer);
        }
    }

    /**
     * Passes in the response are saved through the pass cache and forwarded; JSON or I/O failures
     * in that step are reported as code 102 instead.
     */
    @Override
    public void onSuccessfulResponse(JsonResponse response) {
        TallatoSDK.removeApiRequest(this);

        try {
            PassCacheDatabaseManager passCacheDMInstance = PassCacheDatabaseManager.getInstance(activity);
            Passes returnPasses = passCacheDMInstance.parseJsonResponseAndSaveWithoutDBClear(response);
            callback.onProcessOrderRequestSuccess(returnPasses);
        } catch (JSONException e) {
            e.printStackTrace();
            BMErrors errorContainer = new BMErrors();
            errorContainer.add(new BMError(102, TallatoSDK.ResponseCode.getResultMessage(102)));
            callback.onProcessOrderRequestError(errorContainer);
        } catch (IOException e) {
            e.printStackTrace();
            BMErrors errorContainer = new BMErrors();
            errorContainer.add(new BMError(102, TallatoSDK.ResponseCode.getResultMessage(102)));
            callback.onProcessOrderRequestError(errorContainer);
        }
    }

    /**
     * handleSpecialErrors gets first chance at the errors; the listener is called only when it
     * returns false.
     */
    @Override
    public void onErroneousResponse(JsonResponse response) {
        TallatoSDK.removeApiRequest(this);
        BMErrors errorContainer = new BMErrors(response);
        if (!TallatoSDK.SDKUtility.handleSpecialErrors(activity, errorContainer))
            callback.onProcessOrderRequestError(errorContainer);
    }

    /**
     * A response reaches one of these methods unless handleSpecialErrors consumed the error, in
     * which case neither runs.
     */
    public interface ProcessOrderRequestListener {
        void onProcessOrderRequestSuccess(Passes returnPasses);

        void onProcessOrderRequestError(BMErrors errorContainer);
    }
}
