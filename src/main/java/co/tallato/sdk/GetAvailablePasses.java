package co.tallato.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.passcache.PassCacheManager;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Class that fetches and consolidates passes.
 * <p/>
 * Make sure that once finished with the results, to clean up and unsubscribe from all observables,
 * by calling `cancel()`.
 */
public class GetAvailablePasses {

    /**
     * Receives the local passes, the cloud passes and any errors
     */
    public interface GetPassesCallback {
        void onCloudPasses(Passes passes);

        void onError(@Nullable BMErrors errors);

        void onLocalPasses(ArrayList<Pass> passes);

    }

    private static final String TAG = GetAvailablePasses.class.getSimpleName();
    private final CompositeSubscription subs = new CompositeSubscription();
    private final AtomicBoolean offlinePassesDone = new AtomicBoolean(false);
    private String status;
    private String perPage;
    /**
     * status, perPage and pageNo are stored but never used; the request is built with empty
     * strings instead.
     */
    private String pageNo;
    private final API api;
    private boolean isCancelled = false;
    private Context context;
    private final GetPassesCallback callback;

    /**
     * Public constructor for this class
     *
     * @param api      The network interface to download passes from the cloud
     * @param context  The context, to instantiate a database helper
     * @param callback A callback to be notified when pass fetching is complete
     */
    public GetAvailablePasses(@NonNull final API api, @NonNull Context context,
                                @Nullable final GetPassesCallback callback, String status,
                                String perPage, String pageNo) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.status=status;
        this.perPage=perPage;
        this.pageNo=pageNo;

        // A null callback is replaced by a no-op implementation, so later code can call callback
        // methods without null checks.
        if (callback != null) {
            this.callback = callback;
        } else {
            // Null object pattern
            this.callback = new GetPassesCallback() {
                @Override
                public void onCloudPasses(Passes passes) {
                    //Ignored
                }

                @Override
                public void onError(@Nullable BMErrors errors) {
                    //Ignored
                }

                @Override
                public void onLocalPasses(ArrayList<Pass> passes) {

                    //Ignored
                }
            };
        }
    }

    /**
     * This method first sends the pass uses in the queue to the server if there are any, and
     * schedules the pass fetching to occur after the send pass uses finish
     */
    public void execute() {
        Log.d("GETPASSES","inside get passes execute");
        if (!TallatoSDK.isInitialized()) {
            // Post a SDK not initialized error
            postErrors(100);
            return;
        }
        // When this returns true, the user has been logged out and code 122 posted, so no fetch
        // starts.
        if (isTimeFraud()) {
            Log.d("GETPASSES","Time fraud detected");
            return;
        }

           Log.d("GETPASSES","calling doaftersendbatchpasses method");
        doAfterSendBatchPasses();

    }

    /**
     * Helper method to send pass uses
     */
    private void doAfterSendBatchPasses() {
        /*
         * If there are passes in the queue and the device is online, call the sendBatchPasses
         * method and request to fetchPasses after that call
         * check and Skip if SendBatchPassUsesRequest task is already running
         */
        Log.d("GETPASSES","inside doAfterSendBatchPasses method");
        // Queued pass uses are sent before fetching, so local uses are not overwritten. When
        // offline, fetching runs directly.
        if (LocalPassUseDatabaseManager.getInstance(context).getAllQueuedPassUsesFromDB().length > 0 && isOnline()) {
            Log.d("GETPASSES","inside queuedPasses.length > 0 && isOnline()");
            // A new batch send starts only when none is running. The callback is registered in
            // either case, so fetching waits for whichever send finishes.
            if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                Log.d("GETPASSES","passusebatchsync in progress");
                new SendBatchPassUsesRequest(context).execute();
            }
            Log.d("GETPASSES","passusebatchsync not in progress");
            TallatoSDK.SDKUtility.addSendBatchPassCallback(sendBatchPassCallback);
            Log.d(TAG, "Scheduling fetch passes after batch pass finishes");
        } else {
            Log.d(TAG, "Executing directly");
            beginFetching();
        }
    }


    /**
     * Starts fetching passes once the batch of pass uses has been sent
     */
    private final SendBatchPassUsesRequest.SendBatchPassCallback sendBatchPassCallback = new SendBatchPassUsesRequest.SendBatchPassCallback() {
        // Deregisters itself only when not cancelled. After cancel(), the callback stays
        // registered but does nothing.
        @Override
        public void onFinish() {
            if (!isCancelled) {
                Log.d(TAG, "onFinish: Executing scheduled call");
                beginFetching();
                TallatoSDK.SDKUtility.removeSendBatchPassCallback(this);
            }
        }
    };

    /**
     * Cancels all subscriptions responsible for retrieving passes
     * If these observables are left unattended, there will be memory leaks and dummy subscribers
     * Make sure that this method is called once the object has served its purpose
     */
    public void cancel() {
        // The flag is set before subscriptions are cleared. The context is nulled, so no method
        // that needs it may run after cancel().
        this.isCancelled = true;
        subs.clear();
        context = null;
    }

    /**
     * Begins the local and cloud fetching passes
     */

    private void beginFetching() {
        Log.d("GETPASSES","Inside begin fetching");
        // When passes are disabled, both callbacks still fire with empty results.
        if (TallatoSDK.SDKUtility.shouldDisablePasses()) {
            Log.d("GETPASSES","Passes disabled, failing gracefully");
            Log.d(TAG, "Passes disabled, failing gracefully");
            callback.onCloudPasses(new Passes(null, null));
            callback.onLocalPasses(new ArrayList<Pass>());
        } else {
            // Local passes are always requested. Offline, the cached cloud passes are used, or
            // code 107 is posted when none are cached.
            processOfflinePasses();
            if (isOnline()) {
                processCloudPasses();
            } else {
                Passes cloudPasses = PassCacheManager.get().cloudPasses();
                if (cloudPasses != null) {
                    callback.onCloudPasses(cloudPasses);
                } else {
                    //No cloud passes
                    postNetworkError();
                }
            }
        }
    }

    /**
     * Retrieves passes from the Cloud
     */
    private void processCloudPasses() {
        Log.d("GETPASSES","Inside cloud passes");

        // A non-null cached value skips the network call. The three empty-string arguments are
        // never read.
        final Subscription cloudPassCall = Observable.concat(getCachedCloudPassObservable(),
                getAvailablePassObservable("", "",""))
                .first(passes -> passes != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onCloudPass -> {
                    // Re-reads disk only if the earlier local result was empty, since the cloud
                    // fetch has just saved new passes.
                    if (!offlinePassesDone.get()) {
                        Log.d(TAG, "Retrying offline passes after cloud passes");
                        processOfflinePasses();
                    }
                    if (!isCancelled) {
                        callback.onCloudPasses(onCloudPass);
                    }
                    Log.d(TAG, "Cloud passes done");
                }, cloudError -> {
                    Log.e(TAG + " Online passes", cloudError.toString());
                    // DNS failure is reported as network error 107. Any other error becomes code
                    // 102.
                    if (cloudError instanceof UnknownHostException) {
                        // This cannot result from a server error;
                        // Thus it implies lack of internet access
                        postNetworkError();
                    } else {
                        postErrors(102);
                    }
                });
        subs.add(cloudPassCall);
    }

    /**
     * Attempts to load cached/disk passes; If they are absent, it retrieves them
     * Whenever the cloud passes are retrieved, it will be called again to reflect changes to the UI
     * If it hasn't been completed by the time cloud passes arrive
     */
    private void processOfflinePasses() {
        Log.d("GETPASSES","Inside offline passes");
        final Subscription diskPassCall = Observable.concat(getCachedDiskPassObservable(), getDiskPassObservable())
                .first(passes -> passes != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(diskPasses -> {
                    // An empty list leaves this flag false, so a cloud result later triggers
                    // another disk read.
                    offlinePassesDone.set(!diskPasses.isEmpty());
                    if (!isCancelled) {
                        callback.onLocalPasses(diskPasses);
                    }
                })
                .doOnError(error -> {
                    Log.e(TAG + "Offline passes", error.toString());
                    postErrors(102);
                })
                .subscribe(diskPasses -> { }, error -> { });
        subs.add(diskPassCall);
    }

    /**
     * Retrieves passes from the PassCacheManager
     *
     * @return the value in the PassCacheManager or null
     */
    private Observable<ArrayList<Pass>> getCachedDiskPassObservable() {
        return PassCacheManager.get().localPassesObservable()
                .doOnNext(localPasses -> {
                    if (localPasses != null) {
                        Log.d(TAG, "Cache hit for local passes");
                    }
                });
    }

    /**
     * Queries the disk for cached purchased usable pass uses
     *
     * @return a Observable that will provide the purchased usable pass uses from the local database
     */

    private Observable<ArrayList<Pass>> getDiskPassObservable() {
        return getPassLocalManager().getOfflinePassObservable()
                .toList()
                .map(arrayList -> (ArrayList<Pass>) arrayList)
                .doOnNext(passes -> {
                    Log.d(TAG, "Offline passes from disk " + passes.size());
                    PassCacheManager.get().cacheLocalPasses(passes);
                });
    }

    /**
     * Retrieves passes from the PassCacheManager
     *
     * @return the value in the PassCacheManager or null
     */
    private Observable<Passes> getCachedCloudPassObservable() {
        return PassCacheManager.get().cloudPassesObservable()
                .doOnNext(passResponse -> {
                    if (passResponse != null) {
                        Log.d(TAG, "Cache hit for cloud passes");
                    }
                });
    }

    /**
     * The network call to fetch the passes from cloud.
     *
     * @return an Observable that will provide the purchase and usable passes
     */
    private Observable<Passes> getAvailablePassObservable(String status, String perPage, String pageNo) {

        final Observable<JsonResponse> ob1 = api.getAllPasses(TallatoSDK.SDKUtility.getAuthToken())
                .map(responseBodyRespons -> {
                    try {
                        // A body that cannot be read becomes null and is filtered out. first()
                        // then fails with an error, reported as code 102.
                        return new JsonResponse(responseBodyRespons.string());
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .filter(jsonResponse -> jsonResponse != null);

        return ob1.observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::handleSpecialErrors) //Post any errors of the response on the main thread
                .observeOn(Schedulers.io())
                .flatMap(jsonResponse -> {
                    if (!TallatoSDK.isLoggedIn()) {
                        return Observable.empty();
                    }
                    try {
                        checkServerTimeFraud(jsonResponse);
                        if (!TallatoSDK.isLoggedIn()) {
                            return Observable.empty();
                        }
                    } catch (Exception e) {
                        return Observable.empty();
                    }
                    try {
                        // While a batch send is running, the database is not cleared. Cached
                        // passes are returned, and the batch completion triggers a fresh fetch.
                        if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                            // Don't clear database when passusebatch in progress.
                            // It will refresh the passes when passuse batch is completed
                            final ArrayList<Pass> queuedPasses = getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                            return Observable.just(getPassLocalManager().parseJsonResponseAndSaveWithDBClear(jsonResponse, queuedPasses));
                        }
                        final ArrayList<Pass> queuedPasses = getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                        return Observable.just(new Passes(queuedPasses, null));
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                        return Observable.empty();
                    }
                })
                .doOnNext(fetchedPasses -> {

                    // Logs each pass label. This assumes getPasses() is non-null on every path
                    // here.
                    for (Pass value : fetchedPasses.getPasses()) {
                        Log.d("PASS", "PASS: " + value.getLabelName());
                    }
                    Log.d(TAG, "Fetched passes from server");
                    PassCacheManager.get().cacheCloudPasses(fetchedPasses);
                    // Refreshes the local cache on another thread and waits for it before the
                    // passes are delivered; its errors end this fetch like any other.
                    getDiskPassObservable().subscribeOn(Schedulers.newThread()).toBlocking().single();
                });
    }

    /**
     * Reads the response for special errors
     *
     * @param jsonResponse the response from the server
     */
    private void handleSpecialErrors(@NonNull JsonResponse jsonResponse) {
        try {
            final BMErrors errors = new BMErrors(jsonResponse);
            if (!isCancelled) {
                postDelayedErrorCallback(errors);
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }

    }


    /**
     * A stored last-access time later than the device clock means the clock was moved back, so the
     * user is logged out.
     */
    private boolean isTimeFraud() {
        Calendar dbLastAccessCalendar = UserAccountDatabaseManager.getInstance(context).getLastAccessTime();
        Calendar calNow = new GregorianCalendar();
        if (dbLastAccessCalendar.getTime().after(calNow.getTime())) {
            TallatoSDK.logout(context);
            postErrors(122);
            return true;
        } else {
            UserAccountDatabaseManager.getInstance(context).insertOrUpdateLastAccessTime(new GregorianCalendar());
            return false;
        }
    }

    /**
     * Logs out when the device time is not within five minutes of the server time
     */
    private void checkServerTimeFraud(JsonResponse jsonResponse) throws JSONException {
        if (jsonResponse.getRawData().has("server_time")) {
            String server_time = jsonResponse.getRawData().getString("server_time");
            Calendar serverCal = ApiUtility.getCalendarFromS(server_time);

            Calendar serverPlus5Cal = (Calendar) serverCal.clone();
            Calendar serverMinus5Cal = (Calendar) serverCal.clone();

            Calendar dbCal = new GregorianCalendar();

            long spl = serverPlus5Cal.getTimeInMillis();
            long sml = serverMinus5Cal.getTimeInMillis();
            long rl = dbCal.getTimeInMillis();

            serverPlus5Cal.add(Calendar.MINUTE, -5); //Gives time that was five minutes ago
            serverMinus5Cal.add(Calendar.MINUTE, 5); //Gives time that is five minutes from now

            long abel = serverPlus5Cal.getTimeInMillis();
            long dabel = serverMinus5Cal.getTimeInMillis();

            // The device time must lie strictly within server time plus or minus five minutes. For
            // example, with server time 12:00, devices at 12:05 and 11:55 fail, and 12:04:59
            // passes.
            if ((!serverPlus5Cal.getTime().before(dbCal.getTime()) || !serverMinus5Cal.getTime().after(dbCal.getTime()))) {
                TallatoSDK.logout(context);
                postErrors(122);
            }
        }
    }

    private void postNetworkError() {
        final BMErrors internetCheckError = new BMErrors();
        internetCheckError.add(new BMError(107, "Network connectivity error. Cloud passes are currently unavailable. "));
        if (!isCancelled) {
            postDelayedErrorCallback(internetCheckError);
        }
    }

    /**
     * This method posts error to the callback for alerting the Activities
     *
     * @param errorCode the code of the error to post
     */
    private void postErrors(int errorCode) {
        BMErrors errors = new BMErrors();
        errors.add(new BMError(errorCode, TallatoSDK.ResponseCode.getResultMessage(errorCode)));
        if (!isCancelled) {
            postDelayedErrorCallback(errors);
        }
    }

    /**
     * Post delayed callbacks to give Activities the ability to handle potentially fatal errors
     *
     * @param errors the errors to post
     */
    private void postDelayedErrorCallback(final BMErrors errors) {
        // Errors are delivered two seconds later on the main thread, and empty lists are dropped.
        // isCancelled is checked again when the delay ends.
        if (errors != null && errors.getErrors() != null && !errors.getErrors().isEmpty()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                if (!isCancelled) {
                    callback.onError(errors);
                }
            }, 2000);
        }
    }

    /**
     * Helper method for checking connectivity
     *
     * @return True if online, false otherwise
     */
    private boolean isOnline() {
        return ApiUtility.internetIsAvailable(context);
    }

    private PassCacheDatabaseManager getPassLocalManager() {
        return PassCacheDatabaseManager.getInstance(context);
    }
}
