package co.tallato.sdk;

import android.content.Context;
import android.util.Log;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.passcache.PassCacheManager;

import org.json.JSONException;

/**
 * Sends stored pass uses in one batch and clears the in-progress flag on every exit path, so
 * another sync can start later.
 */
final class SendBatchPassUsesRequest implements JsonRestRequestListener{

    private static final String TAG = SendBatchPassUsesRequest.class.getName();
    private Context context;
    private long lastSentId;

    public interface SendBatchPassCallback {
        void onFinish();
    }

    SendBatchPassUsesRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    protected void execute() {
        if (ApiUtility.internetIsAvailable(context)) {
            try {
                // The flag is raised before sync starts, so the failure branches must lower it
                // again.
                TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(true);
                // Only the rows queued up to now go in this batch, so only they are deleted after.
                lastSentId = LocalPassUseDatabaseManager.getInstance(context).getLastQueuedPassUseId();
                LocalPassUseDatabaseManager.getInstance(context).sendQueuedPassUsesToServer(context, this);
            } catch (JSONException e) {
                TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(false);
            }
        }else{
            TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(false);
        }
    }

    @Override
    public void onSuccessfulResponse(JsonResponse res) {
        Log.d(TAG, "Sync success");
        // Evict all caches once pass usage has been synced.
        PassCacheManager.get().evictAll();
        // The sent rows are deleted before the flag is cleared, so a sync that starts once it
        // clears does not send them again; pass uses queued since, and all after an error
        // response, stay stored, so a later sync sends them.
        LocalPassUseDatabaseManager.getInstance(context).deleteAllRowFromQueuedPassUsesTable(lastSentId);
        TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(false);
    }

    @Override
    public void onErroneousResponse(JsonResponse res) {
        Log.d(TAG, "Sync error");
        // Caches are evicted on failure too, not only after a successful sync.
        PassCacheManager.get().evictAll();
        TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(false);
    }
}
