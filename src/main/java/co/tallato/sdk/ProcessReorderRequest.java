/*
 * Requests a reorder of a past purchase by POSTing the auth token and a caller-supplied trace
 * number to the API's orders/{receipt uuid}/reorders endpoint. Validation, registration with
 * TallatoSDK and response handling follow the same pattern as ProcessOrderRequest: success stores
 * returned passes through PassCacheDatabaseManager and passes them to the listener, and failures
 * arrive as BMErrors.
 */
package co.tallato.sdk;

import android.app.Activity;

import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProcessReorderRequest extends ApiRequest implements JsonRestRequestListener {
    private static final String TAG = "ProcessReorderRequest";
    private Activity activity;
    private String loadingMessage;
    private ProcessReorderRequestListener callback;
    private Receipt receipt;
    /**
     * Sent unchanged as trace_number; it is not derived from the receipt.
     */
    private String mTraceNumber;

    public ProcessReorderRequest(Activity activity, ProcessReorderRequestListener callback, String loadingMessage, Receipt receipt, String traceNumber) {
        this.activity = activity;
        this.callback = callback;
        this.loadingMessage = loadingMessage;
        this.receipt = receipt;
        this.mTraceNumber = traceNumber;
    }

    public void execute() {
        // Early exits report one error through the listener without sending: code 100 when the SDK
        // is not initialised, 108 when no receipt is given.
        if (!TallatoSDK.isInitialized()) {
            BMErrors errorContainer = new BMErrors();
            errorContainer.add(new BMError(100, TallatoSDK.ResponseCode.getResultMessage(100)));
            callback.onProcessReorderRequestError(errorContainer);
            return;
        }

        if (receipt == null) {
            BMErrors errorContainer = new BMErrors();
            errorContainer.add(new BMError(108, TallatoSDK.ResponseCode.getResultMessage(108)));
            callback.onProcessReorderRequestError(errorContainer);
            return;
        }

        try {
            // The receipt's uuid selects the order to repeat, e.g. uuid "abc" gives the base URL
            // plus "orders/abc/reorders"; the body carries no items or payments.
            String url = TallatoSDK.SDKUtility.getBaseApiUrl() + "orders/" + receipt.getUuid() + "/reorders";
            JSONObject body = new JSONObject();
            body.put("oauth_token", TallatoSDK.SDKUtility.getAuthToken());
            body.put("trace_number", mTraceNumber);
            // Registered only after the body is built, so the JSONException path needs no removal;
            // each response handler removes it.
            TallatoSDK.addApiRequest(this);

            // Set the request
            mRequest = new JsonRestRequest(activity, loadingMessage, this, false).post(url, body);
        } catch (JSONException e) {
            e.printStackTrace();
            BMErrors errorContainer = new BMErrors();
            errorContainer.add(new BMError(102, TallatoSDK.ResponseCode.getResultMessage(102)));
            callback.onProcessReorderRequestError(errorContainer);
        }
    }

    /**
     * Failures while parsing or caching the passes (JSON or I/O) become code 102 errors after the
     * request has already been unregistered.
     */
    @Override
    public void onSuccessfulResponse(JsonResponse response) {
        TallatoSDK.removeApiRequest(this);

        try {
            PassCacheDatabaseManager passCacheDMInstance = PassCacheDatabaseManager.getInstance(activity);
            Passes returnPasses = passCacheDMInstance.parseJsonResponseAndSaveWithoutDBClear(response);
            callback.onProcessReorderRequestSuccess(returnPasses);
        } catch (JSONException e) {
            e.printStackTrace();
            BMErrors errorContainer = new BMErrors();
            errorContainer.add(new BMError(102, TallatoSDK.ResponseCode.getResultMessage(102)));
            callback.onProcessReorderRequestError(errorContainer);
        } catch (IOException e) {
            e.printStackTrace();
            BMErrors errorContainer = new BMErrors();
            errorContainer.add(new BMError(102, TallatoSDK.ResponseCode.getResultMessage(102)));
            callback.onProcessReorderRequestError(errorContainer);
        }
    }

    /**
     * The listener is skipped when handleSpecialErrors reports the errors as handled.
     */
    @Override
    public void onErroneousResponse(JsonResponse response) {
        TallatoSDK.removeApiRequest(this);
        BMErrors errorContainer = new BMErrors(response);
        if (!TallatoSDK.SDKUtility.handleSpecialErrors(activity, errorContainer))
            callback.onProcessReorderRequestError(errorContainer);
    }

    /**
     * One of these runs per response, unless handleSpecialErrors consumed the error.
     */
    public interface ProcessReorderRequestListener {
        void onProcessReorderRequestSuccess(Passes returnPasses);

        void onProcessReorderRequestError(BMErrors errorContainer);
    }
}
