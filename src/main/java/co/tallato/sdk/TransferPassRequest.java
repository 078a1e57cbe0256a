/*
 * Moves one pass to either cloud or device storage with a PUT to the passes API, and reports the
 * outcome through TransferPassRequestListener. execute checks that the SDK is initialized,
 * registers the request with TallatoSDK, and sends the PUT. The reply arrives in
 * onSuccessfulResponse or onErroneousResponse, and each of these evicts the pass caches and
 * unregisters the request before calling the listener. After a successful move to the cloud, the
 * device copy is also deleted.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.util.Log;

import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.passcache.PassCacheManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;

@Deprecated
public final class TransferPassRequest extends ApiRequest implements JsonRestRequestListener {

    // TAG for logging
    private static final String TAG = TransferPassRequest.class.getSimpleName();

    public static final String CLOUD = "cloud";
    public static final String DEVICE = "device";

    private Activity activity;
    private String loadingMessage;
    private String pass_uuid;
    private String destination;
    private TransferPassRequestListener callback;
    private List<String> passUUIDList = new ArrayList<>();

    /**
     * @param location Can be {@link TransferPassRequest#CLOUD} or {@link TransferPassRequest#DEVICE}
     */
    @Deprecated
    public TransferPassRequest(Activity activity,
                               TransferPassRequestListener callback,
                               String loadingMessage,
                               String pass_uuid,
                               String location) {
        this.activity = activity;
        this.callback = callback;
        this.loadingMessage = loadingMessage;
        this.pass_uuid = pass_uuid;
        // location must not be null. Any value other than DEVICE, including a misspelling, is
        // treated as CLOUD.
        if (location.equals(TransferPassRequest.DEVICE)) {
            this.destination = TransferPassRequest.DEVICE;
        }
        else {
            this.destination = TransferPassRequest.CLOUD;
        }
    }

    @Deprecated
    public void execute() {
        // Without initialization no request is sent, and the listener receives error code 100 at
        // once.
        if (!TallatoSDK.isInitialized()) {
            BMErrors errors = new BMErrors();
            errors.add(new BMError(100, TallatoSDK.ResponseCode.getResultMessage(100)));
            callback.onTransferPassRequestError(errors);
            return;
        }

        try {
            // For example, with pass_uuid abc and destination cloud, this appends
            // passes/abc/locations/cloud to the SDK's base API URL.
            String relativeUrl = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/" + pass_uuid + "/locations/" + destination;
            JSONObject payload  = new JSONObject();
            payload.put("oauth_token", TallatoSDK.SDKUtility.getAuthToken());
            // The request is registered here and removed again in both response handlers.
            TallatoSDK.addApiRequest(this);
            mRequest = new JsonRestRequest(activity, loadingMessage, this, TallatoSDK.SDKUtility.getAlertOnErrors()).put(relativeUrl, payload);
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure while building the payload reports code 102 to the listener after the
            // caches are evicted.
            BMErrors errors = new BMErrors();
            errors.add(new BMError(102, TallatoSDK.ResponseCode.getResultMessage(102)));

            // Evict all caches when pass transfer failed.
            PassCacheManager.get().evictAll();
            callback.onTransferPassRequestError(errors);
        }
    }

    /**
     * Deletes the locally stored copies of the given passes.
     */
    private void deleteDevicePass(final Activity activity, final List<String> passUUIDList) {

        // Deletion runs asynchronously through the returned Single. Its outcome is only logged and
        // does not change what the listener receives.
        PassCacheDatabaseManager.getInstance(activity).deletePasses(passUUIDList).subscribe(new SingleSubscriber<List<String>>() {
            @Override
            public void onSuccess(List<String> value) {
                Log.d(TAG, "Passes deletion successful");
            }

            @Override
            public void onError(Throwable error) {
                Log.e(TAG, "Error while deleting passes " + error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onSuccessfulResponse(JsonResponse result) {
        // After a successful transfer, then we should delete the local copy of the same pass.
        if (destination.equals(CLOUD)) {
            // passUUIDList is a field, so repeated successful responses on the same instance keep
            // adding to it.
            passUUIDList.add(pass_uuid);
            deleteDevicePass(this.activity, passUUIDList);
        }
        // Evict all caches when pass transfer successful.
        PassCacheManager.get().evictAll();

        TallatoSDK.removeApiRequest(this);
        try {
            // A parse or IO failure here turns a successful HTTP response into a code 102 error
            // for the listener.
            Passes passes = PassCacheDatabaseManager.getInstance(this.activity).parseJsonResponseAndSaveWithDBClear(result);
            callback.onTransferPassRequestSuccess(passes);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            BMErrors errors = new BMErrors();
            errors.add(new BMError(102, TallatoSDK.ResponseCode.getResultMessage(102)));
            callback.onTransferPassRequestError(errors);
        }
    }

    @Override
    public void onErroneousResponse(JsonResponse result) {
        // Evict all caches when pass transfer failed.
        PassCacheManager.get().evictAll();

        TallatoSDK.removeApiRequest(this);
        BMErrors errors = new BMErrors(result);
        boolean logout = false;
        // Any error with code 50011 triggers a logout, which runs before the listener receives the
        // errors.
        for (BMError error : errors.getErrors()) {
            if (error.getCode() == 50011) {
                logout = true;
            }
        }
        if (logout)
            TallatoSDK.logout(activity);
        callback.onTransferPassRequestError(errors);
    }

    // Callback interface
    public interface TransferPassRequestListener {
        void onTransferPassRequestSuccess(Passes passes);
        void onTransferPassRequestError(BMErrors errors);
    }
}
