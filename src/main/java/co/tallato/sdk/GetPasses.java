/*
 * Loads the user's passes and reports them through a callback in two streams. Local passes come
 * from a memory cache or else the pass database. Cloud passes come from a memory cache or else the
 * available-passes endpoint. execute first checks SDK initialization and the stored last-access
 * time. If pass uses are queued and the device is online, fetching waits until a batch pass-use
 * upload finishes; otherwise it starts at once. The two process methods put their subscriptions
 * into one composite that cancel clears, and the isCancelled flag suppresses results from the Rx
 * handlers and from delayed error posts.
 */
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

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Communication with the API to get new passes.
 */
public class GetPasses {
    private static final String TAG = GetPasses.class.getSimpleName();

    /**
     * Holds the subscriptions made by processCloudPasses and processOfflinePasses. clear in cancel
     * unsubscribes them but leaves the composite usable.
     */
    private final CompositeSubscription subs = new CompositeSubscription();
    /**
     * Set by processOfflinePasses to true only when it delivered a non-empty list. The cloud
     * success handler reads it and loads local passes again while it is still false.
     */
    private final AtomicBoolean offlinePassesDone = new AtomicBoolean(false);
    /**
     * Holds the application context rather than the caller's context. cancel sets it to null, and
     * it stays null for the rest of this object's life.
     */
    private Context context;
    /**
     * Set only by cancel and never reset. It is checked before each result from the Rx handlers,
     * and again when a delayed error fires.
     */
    private boolean isCancelled = false;
    private final API api;
    private final GetPassesCallback callback;


    /**
     * A null callback is replaced by a no-op implementation, so the rest of the class calls
     * callback methods without null checks.
     */
    public GetPasses(@NonNull API api, @NonNull Context context, @Nullable GetPassesCallback callback) {
        this.context = context.getApplicationContext();

        this.api = api;
        if (callback != null)
            this.callback = callback;
        else {
            this.callback = new GetPassesCallback() {
                @Override
                public void onLocalPasses(ArrayList<Pass> passes) {}

                @Override
                public void onCloudPasses(Passes passes) {}

                @Override
                public void onError(@Nullable final BMErrors bmErrors) {}
            };
        }
    }

    /**
     * Run the Get Passes.
     */
    public void execute() {
        Log.d("GETPASSES","inside get passes execute");
        // The initialization check posts code 100 and returns before any database access. Only
        // after it passes does isTimeFraud read and refresh the stored access time.
        if (!TallatoSDK.isInitialized()) {
            postErrors(100);
            return;
        }
        // isTimeFraud has already logged out and posted its own error, so execute only returns and
        // delivers nothing else.
        if (isTimeFraud()) {
            Log.d("GETPASSES","Time fraud detected");
            return;
        }
        Log.d("GETPASSES","calling doaftersendbatchpasses method");
        doAfterSendBatchPasses();
    }

    /**
     * Will run after SendBatchPasses if required/possible. Otherwise will go directly to fetching
     * passes.
     */
    private void doAfterSendBatchPasses() {
        Log.d("GETPASSES","inside doAfterSendBatchPasses method");
        LocalPassUseDatabaseManager manager =
                LocalPassUseDatabaseManager.getInstance(context);
        LocalPassUseDatabaseManager.PassUse[] queuedPasses = manager.getAllQueuedPassUsesFromDB();

        // Fetching is deferred only when both conditions hold. With nothing queued, or with no
        // connection, beginFetching runs immediately.
        if (queuedPasses.length > 0 && isOnline()) {
            Log.d("GETPASSES","inside queuedPasses.length > 0 && isOnline()" );
            // An upload is started only when none is running. In both cases the callback is
            // registered, so this fetch runs when whichever upload is in progress calls onFinish.
            if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                Log.d("GETPASSES","passusebatchsync in progress" );
                SendBatchPassUsesRequest req = new SendBatchPassUsesRequest(context);
                req.execute();
            }
            Log.d("GETPASSES","passusebatchsync not in progress" );
            TallatoSDK.SDKUtility.addSendBatchPassCallback(sendBatchPassCallback);
            Log.d(TAG, "Scheduling fetch passes after batch pass finishes");
        } else {
            Log.d(TAG, "Executing directly");
            beginFetching();
        }
    }

    /**
     * cancel cannot be undone. An error already posted to the main looper still fires, but it
     * finds isCancelled set and does nothing.
     */
    public void cancel() {
        isCancelled = true;
        subs.clear();
        context = null;
    }

    /**
     * Will fetch passes and send them via the callbacks.
     */
    private void beginFetching() {
        Log.d("GETPASSES","Inside begin fetching" );
        // With passes disabled, no request is made: onCloudPasses receives a Passes built from two
        // nulls and onLocalPasses receives an empty list.
        if (TallatoSDK.SDKUtility.shouldDisablePasses()) {
            Log.d("GETPASSES","Passes disabled, failing gracefully" );
            Log.d(TAG, "Passes disabled, failing gracefully");
            callback.onCloudPasses(new Passes(null, null));
            callback.onLocalPasses(new ArrayList<Pass>());

        } else {
            // Local passes are loaded whether or not the device is online, so offline callers
            // still get them.
            processOfflinePasses();

            if (isOnline()) {
                processCloudPasses();
            } else {
                // Load from cache
                Passes cacheHit = PassCacheManager.get().cloudPasses();
                // When offline, cloud passes come only from the memory cache. With nothing cached,
                // error 107 is posted after the 2 second delay.
                if (cacheHit != null) {
                    callback.onCloudPasses(cacheHit);
                } else {
                    postNetworkError();
                }
            }
        }
    }

    /**
     * Get cloud passes from cache or the network.
     */
    private void processCloudPasses() {
        Log.d("GETPASSES","Inside cloud passes" );
        // concat subscribes to the network source only if the cache source completes without a
        // non-null item. If neither source yields one, first fails and the error handler below
        // posts 102; this happens, for example, when nothing is cached and the user is logged out.
        Subscription sub = Observable.concat(getCachedCloudPassObservable(), getNetworkPassObservable())
                .first(passes1 -> passes1 != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(passes -> {
                            // When the first local load delivered nothing, it is run again here.
                            // By this point the network step has saved passes and refreshed the
                            // local memory cache.
                            if (!offlinePassesDone.get()) {
                                Log.d(TAG, "Retrying offline passes after cloud passes");
                                processOfflinePasses();
                            }

                            if (!isCancelled) {
                                callback.onCloudPasses(passes);
                            }

                            Log.d(TAG, "Cloud passes done");

                        },
                        e -> {
                            Log.e(TAG + " Online passes", e.toString());
                            // This check is independent of the next one, so an unknown host posts
                            // error 107 and then also error 102.
                            if (e instanceof UnknownHostException) {
                                postNetworkError();
                            }
                            // A 401 status is passed on as its own error code. Every other
                            // failure, including an empty result from first, becomes 102.
                            if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                                postErrors(401);
                            } else {
                                postErrors(102);
                            }
                        });
        subs.add(sub);
    }

    /**
     * Will return the cached offline passes. If no offline passes found in cache, then check disk.
     */
    private void processOfflinePasses() {
        Log.d("GETPASSES","Inside offline passes" );
        // Memory cache first, then disk. Errors are only reported through doOnError; the
        // subscriber's error handler just swallows them.
        Subscription sub = Observable.concat(getCachedDiskPassObservable(), getDiskPassObservable())
                .first(passes -> passes != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(passes -> {
                    // The flag stays false for an empty list, so the cloud handler will retry the
                    // local load; the empty list is still delivered here.
                    offlinePassesDone.set(!passes.isEmpty());
                    if (!isCancelled) {
                        callback.onLocalPasses(passes);
                    }
                })
                .doOnError(e -> {
                    Log.e(TAG + "Offline passes", e.toString());
                    postErrors(102);
                })
                .subscribe(passes -> {}, e -> {});
        subs.add(sub);
    }

    /**
     * Memory-cache source for local passes. A null item only skips the log line and is then
     * dropped by first in processOfflinePasses.
     */
    private Observable<ArrayList<Pass>> getCachedDiskPassObservable() {
        return PassCacheManager.get().localPassesObservable()
                .doOnNext(passes -> {
                    if (passes != null) {
                        Log.d(TAG, "Cache hit for local passes");
                    }
                });
    }

    /**
     * Reads the offline passes from the pass database and collects them into a single list,
     * possibly empty. That list is stored in the memory cache as a side effect, so later local
     * loads hit the cache.
     */
    private Observable<ArrayList<Pass>> getDiskPassObservable() {
        return getPassLocalManager()
                .getOfflinePassObservable()
                .toList()
                // Explicitly cast the list result to ArrayList
                .map(passes -> (ArrayList<Pass>) passes)
                .doOnNext(passes -> {
                    Log.d(TAG, "Offline passes from disk " + passes.size());
                    PassCacheManager.get().cacheLocalPasses(passes);
                });
    }

    /**
     * Memory-cache source for cloud passes. A null item is dropped by first in processCloudPasses,
     * which then moves on to the network source.
     */
    private Observable<Passes> getCachedCloudPassObservable() {
        return PassCacheManager.get().cloudPassesObservable()
                .doOnNext(passes -> {
                    if (passes != null) {
                        Log.d(TAG, "Cache hit for cloud passes");
                    }
                });
    }

    /**
     * Requests status "usable" with limit "100". The body is read as JSON on an io thread, and an
     * unreadable body becomes null and is filtered out, ending the stream empty. Each parsed
     * response goes to handleSpecialErrors on the main thread, then parsing continues on an io
     * thread.
     */
    private Observable<Passes> getNetworkPassObservable() {
        return api.getAvailablePasses(
                TallatoSDK.SDKUtility.getAuthToken(),
                "usable",
                "100",
                "")
                .map(response1 -> {
                    try {
                        return new JsonResponse(response1.string());
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .filter(response1 -> response1 != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::handleSpecialErrors)
                .observeOn(Schedulers.io())
                .flatMap(response1 -> {
                    // When logged out, the stream ends empty and nothing is saved or cached.
                    if (TallatoSDK.isLoggedIn()) {
                        try {
                            // A clock mismatch logs out and posts 122 inside checkServerTimeFraud.
                            // The exception it throws is caught here and turned into an empty
                            // stream.
                            checkServerTimeFraud(response1);
                        } catch (Exception e) {
                            return Observable.empty();
                        }
                        Passes passes;
                        try {
                            // The response is parsed and saved, clearing the database, only when
                            // no batch pass-use sync is running. During a sync, the passes already
                            // in the database for the current time are returned instead, with null
                            // as the second Passes field.
                            if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                                ArrayList<Pass> existingPasses =
                                        getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                                passes = getPassLocalManager()
                                        .parseJsonResponseAndSaveWithDBClear(response1, existingPasses);
                            } else {
                                ArrayList<Pass> existingPasses =
                                        getPassLocalManager().getAllCachedPasses(new GregorianCalendar());

                                passes = new Passes(existingPasses, null);
                            }
                            return Observable.just(passes);
                        } catch (Exception e) {
                            // Any parse or database failure is only logged and gives an empty
                            // stream.
                            Log.d(TAG, e.getMessage());
                            return Observable.empty();
                        }
                    }

                    // Not logged in
                    return Observable.empty();
                })
                .doOnNext(passes -> {
                    Log.d(TAG, "Fetched passes from server");
                    // Caches the result, then reloads disk passes and waits for it, so the local
                    // cache matches what was just saved before the passes are delivered.
                    PassCacheManager.get().cacheCloudPasses(passes);
                    // single() requires exactly one item, and toList provides one even for an
                    // empty table.
                    getDiskPassObservable()
                            .subscribeOn(Schedulers.newThread())
                            .toBlocking().single();
                });
    }

    /**
     * Same pipeline as getNetworkPassObservable, but the caller supplies status and limit. The
     * final disk reload is subscribed without waiting, so passes are emitted before the local
     * cache refresh completes.
     */
    private Observable<Passes> getAvailablePassObservable(String status, String limit) {
        return api.getAvailablePasses(
                TallatoSDK.SDKUtility.getAuthToken(),
                status,
                limit,
                "")
                .map(response1 -> {
                    try {
                        return new JsonResponse(response1.string());
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .filter(response1 -> response1 != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::handleSpecialErrors)
                .observeOn(Schedulers.io())
                .flatMap(response1 -> {
                    if (TallatoSDK.isLoggedIn()) {
                        try {
                            checkServerTimeFraud(response1);
                        } catch (Exception e) {
                            return Observable.empty();
                        }
                        Passes passes;
                        try {
                            if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                                ArrayList<Pass> existingPasses =
                                        getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                                passes = getPassLocalManager()
                                        .parseJsonResponseAndSaveWithDBClear(response1, existingPasses);
                            } else {
                                ArrayList<Pass> existingPasses =
                                        getPassLocalManager().getAllCachedPasses(new GregorianCalendar());

                                passes = new Passes(existingPasses, null);
                            }
                            return Observable.just(passes);
                        } catch (Exception e) {
                            Log.d(TAG, e.getMessage());
                            return Observable.empty();
                        }
                    }

                    // Not logged in
                    return Observable.empty();
                })
                .doOnNext(passes -> {
                    Log.d(TAG, "Fetched passes from server");
                    PassCacheManager.get().cacheCloudPasses(passes);
                    getDiskPassObservable()
                            .subscribeOn(Schedulers.newThread())
                            .subscribe();
                });
    }

    /**
     * Wraps the response in a BMErrors and hands it to onError at once, bypassing the 2 second
     * delayed path. If construction throws, the exception is only logged.
     */
    private void handleSpecialErrors(@NonNull JsonResponse jsonResponse) {
        try {
            BMErrors bmErrors = new BMErrors(jsonResponse);
            if (!isCancelled) {
                callback.onError(bmErrors);
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    /**
     * A stored last-access time later than now logs out and posts 122. Example: stored 10:00 and
     * device 09:30 returns true. Otherwise now is stored, so each passing call moves the mark
     * forward.
     */
    private boolean isTimeFraud() {
        Calendar last = UserAccountDatabaseManager.getInstance(context).getLastAccessTime();
        Calendar now = new GregorianCalendar();
        if (last.getTime().after(now.getTime())) {
            TallatoSDK.logout(context);
            postErrors(122);
            return true;
        }
        UserAccountDatabaseManager.getInstance(context).insertOrUpdateLastAccessTime(new GregorianCalendar());
        return false;
    }

    // Logs out when the device clock is not within 5 minutes of the server time
    private void checkServerTimeFraud(JsonResponse response) throws JSONException {
        // A response without server_time skips the check entirely.
        if (response.getRawData().has("server_time")) {
            Calendar server = ApiUtility.getCalendarFromS(response.getRawData().getString("server_time"));
            // Cloning lets before and after be shifted without changing the parsed server time or
            // each other.
            Calendar before = (Calendar) server.clone();
            Calendar after = (Calendar) server.clone();
            Calendar now = new GregorianCalendar();
            before.getTimeInMillis();
            after.getTimeInMillis();
            now.getTimeInMillis();
            before.add(Calendar.MINUTE, -5);
            after.add(Calendar.MINUTE, 5);
            before.getTimeInMillis();
            after.getTimeInMillis();
            // Both bounds are strict. Example: with server time 12:00 the device must read after
            // 11:55 and before 12:05, so a device at exactly 12:05:00 fails.
            if (!(before.getTime().before(now.getTime()) && after.getTime().after(now.getTime()))) {
                TallatoSDK.logout(context);
                postErrors(122);
                // The exception exists so the caller can stop; the flatMap that calls this turns
                // it into an empty stream.
                throw new IllegalStateException("Device time differs from server time");
            }
        }
    }

    /**
     * Code 107 with a fixed message, delivered through the same delayed path as postErrors.
     */
    private void postNetworkError() {
        BMErrors bmErrors = new BMErrors();
        bmErrors.add(new BMError(107,
                "Network connectivity error. Cloud passes are currently unavailable. "));
        if (!isCancelled) {
            postDelayedErrorCallback(bmErrors);
        }
    }

    private void postErrors(int errorCode) {
        BMErrors bmErrors = new BMErrors();
        // The message text is looked up from the code, so only the number needs to be passed in.
        bmErrors.add(new BMError(errorCode, TallatoSDK.ResponseCode.getResultMessage(errorCode)));
        if (!isCancelled) {
            postDelayedErrorCallback(bmErrors);
        }
    }

    private void postDelayedErrorCallback(final BMErrors errors) {
        // A null or empty error list posts nothing.
        if (errors == null || errors.getErrors() == null || errors.getErrors().isEmpty()) {
            return;
        }

        // The 2 second delay runs on the main looper. It rechecks isCancelled when it fires.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!isCancelled) {
                        callback.onError(errors);
                    }
                },
                2000);
    }

    /**
     * Local and cloud results arrive in separate calls. onError may fire more than once per
     * execute, for example from handleSpecialErrors and then from a delayed post.
     */
    public interface GetPassesCallback {
        void onLocalPasses(ArrayList<Pass> passes);

        void onCloudPasses(Passes passes);

        void onError(@Nullable BMErrors bmErrors);
    }

    /**
     * Runs when a batch upload finishes. Only when not cancelled does it start fetching and then
     * unregister itself.
     */
    private final SendBatchPassUsesRequest.SendBatchPassCallback sendBatchPassCallback =
            new SendBatchPassUsesRequest.SendBatchPassCallback() {
        @Override
        public void onFinish() {
            if (!isCancelled) {
                Log.d(TAG, "onFinish: Executing scheduled call");
                beginFetching();
                TallatoSDK.SDKUtility.removeSendBatchPassCallback(this);
            }
        }
    };

    private boolean isOnline() {
        // Connectivity is checked at each call rather than cached, so each branch sees the current
        // state.
        return ApiUtility.internetIsAvailable(context);
    }

    private PassCacheDatabaseManager getPassLocalManager() {
        return PassCacheDatabaseManager.getInstance(context);
    }

    private void printUUID(Passes passes) {
    }
}
