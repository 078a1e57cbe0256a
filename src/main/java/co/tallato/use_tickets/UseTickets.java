/*
 * Presenter logic and view contract for a ticket screen that fetches a user's passes, sorts them
 * into active, non-active and locked groups, and pushes each group to the view. Pass loading goes
 * through bmNetwork, which calls back into the Presenter's onLocalPasses, onCloudPasses, onError
 * and setRecentActivePasses. Both pass paths run through one categorising transformer before
 * reaching the view. State shared across calls includes uuidList (filled from local passes and
 * read by the cloud filter), userPhotoStatus (fetched before pass requests and read by the photo
 * check), an expiry Timer that triggers reloads, and a CompositeSubscription cleared on cancel or
 * cleanup. Callers are expected to run initialize after the view attaches so the template-download
 * receiver gets registered, and cleanUp when leaving so it is unregistered and pending work stops.
 */
package co.tallato.use_tickets;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.gtfs.GtfsUpdater_new;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.BMErrors;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.Event;
import co.tallato.sdk.GetActivePasses;
import co.tallato.sdk.GetAvailablePasses;
import co.tallato.sdk.GetPasses;
import co.tallato.sdk.GetRecentActivePasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.PassCacheDatabaseManager;
import co.tallato.sdk.PassEvent;
import co.tallato.sdk.Passes;
import co.tallato.sdk.PassesActivationCalculator;
import co.tallato.sdk.PrivateKey;
import co.tallato.sdk.V3template;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.config.BarcodeValidation;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.passcache.PassCacheManager;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Groups the screen contract (View) with the logic that drives it (Presenter), so both are
 * referenced as UseTickets.View and UseTickets.Presenter.
 */
public interface UseTickets {

    /**
     * Screen operations the presenter calls; almost every call is made only after isViewAttached()
     * confirms a view is present, so implementations need not guard against a detached presenter.
     */
    interface View extends MvpView {
        Context getActivityContext();

        /**
         * Invoked from the java.util.Timer background thread after the pass cache has been
         * evicted, not from the main thread.
         */
        void loadPassesOnExpiration();

        void showCloudPassesErrorDialog();

        void cloudPassesLoaded();

        void queueReload();

        void showNoTicketsView();

        void hideNetworkConnectionErrorView();

        void showNetworkConnectionErrorView();

        void setUnreadNotificationsCount(@NonNull int count);

        void setActivePasses(@NonNull List<Pass> activePasses);

        void setAvailablePasses(@NonNull List<Pass> availablePasses);

        /**
         * On success size equals passes.size() (active, then non-active, then locked); on a
         * categorisation error it is called with 0 and null.
         */
        void localPassesLoaded(int size, List<Pass> passes);

        void hideRefreshIndicatorIfCloudLoaded();

        void setSwipeRefreshingFalse();

        void onRefresh();

        void hideLoading();

        void onPassVPTDownloaded(@NonNull Pass pass);

        void defaultError(@NonNull String message);

        void showAppUpdateDialog();

        void showDeviceLostOrStolenError();

        void closeSession();

        void showSessionExpiredErrorDialog(String message);

        void showDeviceTimeErrorDialog();

        void setUnlimitedPasses(@NonNull Set<Pass> unlimitedPasses);

        void setDeviceAvailablePasses(@NonNull List<Pass> deviceAvailablePasses);

        void setFareMediums(@NonNull List<FareMedium> fareMediums);

        void updateFareMedium(FareMedium fareMedium);

        void showNoVirtualFareMediumView();

        void enforceSecurityQuestions();

        void setRecentActivePasses(List<Pass> recentActivePasses);

        void showLoading();

        void onLoadingStarted();

        /**
         * Used only when a template-download broadcast carries a pass UUID but no parcelable pass,
         * so the adapter's copy can stand in; may return null.
         */
        @Nullable
        Pass getPassFromAdapterWithUuid(String uuid);
    }

    /**
     * Receives pass results from the SDK through four callback interfaces and turns them into view
     * updates; one instance serves one attached view at a time.
     */
    class Presenter extends MvpBasePresenter<View>
            implements GetPasses.GetPassesCallback,
            GetAvailablePasses.GetPassesCallback,
            GetRecentActivePasses.GetRecentActivePassesCallback ,
            GetActivePasses.GetPassesCallback {

        /**
         * Keys of the map built by passCategoryTransformer; every map it returns holds exactly
         * these three keys, each with a list that may be empty.
         */
        private static final String ACTIVE = "ACTIVE";
        private static final String NONACTIVE = "NONACTIVE";
        private static final String LOCKED = "LOCKED";
        /**
         * CLOUD and DEVICE are handed to passCategoryTransformer as the label of the path that
         * triggered categorisation.
         */
        private static final String CLOUD = "CLOUD";
        private static final String DEVICE = "DEVICE";

        @Inject
        BMNetwork bmNetwork;

        @Inject
        GetUserPhotoStatus getUserPhotoStatus;

        @Inject
        GetUnreadNotificationsCount getUnreadNotificationsCount;

        @Inject
        GetFareMedia getFareMedia;

        @Inject
        GetFareMediumContents getFareMediumContents;

        @Inject
        ConfHelper confHelper;

        @Inject
        RxUtils rxUtils;

        @Inject
        RxEventBus eventBus;

        /**
         * Set to true the first time the security-question prompt is shown and not reset anywhere
         * here, so the prompt appears at most once per presenter instance.
         */
        private boolean isSecurityQuestionsDisplayed;
        /**
         * Replaced by a fresh Timer on each scheduleExpirationTimer call and cancelled in cleanUp;
         * a cancelled Timer cannot take new tasks, which is why it is rebuilt rather than reused.
         */
        private Timer timer;

        @Inject
        UserSecurityQuestionChecker userSecurityQuestionChecker;
        /**
         * UUIDs of the most recent local pass list, rebuilt in onLocalPasses and read by
         * CLOUD_PASS_FILTER so a pass already shown from the device is not shown again from the
         * cloud.
         */
        private final List<String> uuidList = new ArrayList<>();
        /**
         * Starts as "MISSING" and is overwritten only by a non-empty status from
         * GetUserPhotoStatus, so a failed or empty lookup leaves the last known value in place.
         */
        private String userPhotoStatus = "MISSING";

        /**
         * Holds the cloud and local categorisation subscriptions so cancel and cleanup calls can
         * stop them together.
         */
        private final CompositeSubscription subscriptions = new CompositeSubscription();

        /**
         * Keeps a cloud pass only if it is non-null, not locked to this app installation, and not
         * already among the local UUIDs. For example, with uuidList = [A], cloud passes A and B
         * yield only B, and seeing A also asks the view to refresh.
         */
        private final Func1<Pass, Boolean> CLOUD_PASS_FILTER = pass -> {
            if (pass == null || TallatoSDK.SDKUtility.getAppInstallationId()
                    .equals(pass.getLockedToDeviceAppInstallationId())) {
                return false;
            }
            if (uuidList.contains(pass.getUuid())) {
                if (isViewAttached()) {
                    getView().onRefresh();
                }
                return false;
            }
            return true;
        };

        /**
         * Created once per presenter so the same instance can be registered in initialize and
         * unregistered in cleanUp.
         */
        private final VPTDownloadReceiver vptDownloadReceiver = new VPTDownloadReceiver();

        /**
         * Empty because all collaborators are field-injected after construction; fields are
         * unusable until injection completes.
         */
        @Inject
        Presenter() {

        }

        /**
         * Registers the receiver only when a view is attached, since the view's context supplies
         * the LocalBroadcastManager; calling this before attachView leaves template-download
         * broadcasts unheard.
         */
        void initialize() {
            if (isViewAttached()) {
                // Register Broadcast receiver
                final IntentFilter filter = new IntentFilter("ACTION_VPT_DOWNLOAD_COMPLETE");
                LocalBroadcastManager.getInstance(getView().getActivityContext()).registerReceiver(vptDownloadReceiver, filter);
            }
        }

        /**
         * Undoes initialize and stops ongoing work: unregisters the receiver with the given
         * activity (skipped for null), drops running Rx subscriptions, forgets local UUIDs and
         * cancels any pending expiry reloads.
         */
        void cleanUp(final Activity activity) {
            if (activity != null) {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(vptDownloadReceiver);
            }
            subscriptions.clear();
            uuidList.clear();
            if (timer != null) {
                timer.cancel();
            }
        }

        /**
         * Scheduled at a pass's earliest use end; it evicts the in-memory pass cache first so the
         * reload the view starts fetches fresh data instead of the expired copy.
         */
        private final class LoadPassesTask extends TimerTask {

            @Override
            public void run() {
                PassCacheManager.get().evictAll();
                if (isViewAttached()) {
                    getView().loadPassesOnExpiration();
                }
            }
        }

        private static PrivateKey getPrivateKeyForActivation(List<PrivateKey> privateKeyList) {
            final Date currentDate = Calendar.getInstance().getTime();
            PrivateKey validKey = null;
            for (PrivateKey privateKey : privateKeyList) {
                Calendar validFromWithMargin = ApiUtility
                        .getCalendarFromS(privateKey.getValidFrom());
                validFromWithMargin.add(Calendar.MINUTE, -10);
                Date validFrom = validFromWithMargin.getTime();
                Date validTo = ApiUtility.getCalendarFromS(privateKey.getValidTo()).getTime();
                //Checks if current date is between/after validFrom but before validTo
                if (currentDate.after(validFrom) && currentDate.before(validTo)) {
                    validKey = privateKey;
                }
            }
            return validKey;
        }

        /**
         * Maps a list of passes to the ACTIVE / NONACTIVE / LOCKED map, giving each locked pass a
         * reason code from the first failing check. For example, a USABLE pass that is both locked
         * to another device and missing its template gets reason 1, because the device check runs
         * before the template check.
         */
        private Observable.Transformer<List<Pass>, HashMap<String, List<Pass>>> passCategoryTransformer(String triggeredFrom) {
            return new Observable.Transformer<List<Pass>, HashMap<String, List<Pass>>>() {
                @Override
                public Observable<HashMap<String, List<Pass>>> call(Observable<List<Pass>> listObservable) {
                    return listObservable.map(new Func1<List<Pass>, HashMap<String, List<Pass>>>() {

                        @Override
                        public HashMap<String, List<Pass>> call(List<Pass> passes) {
                            HashMap<String, List<Pass>> passHashMap = new HashMap<String, List<Pass>>();
                            //active passes = activated unlimited passes + passes in use
                            List<Pass> active = new ArrayList<>();
                            //non-active passes = usable passes that are not activated
                            List<Pass> nonActive = new ArrayList<>();
                            List<Pass> locked = new ArrayList<>();

                            // The local flags are all computed up front for every pass, including
                            // the template lookup in vptDownloaded, even when an earlier check
                            // already decides the outcome.
                            for (Pass pass : passes) {
                                final boolean hasFetchDataError = pass.isDataError();
                                final boolean isVptDownloaded = vptDownloaded(pass);
                                final boolean isPassActivationRestricted = pass.isPassActivationRestricted();
                                final boolean isNotUpdatedV3 = !PassesActivationCalculator.
                                        hasUpdatedV3(Calendar.getInstance(), pass);
                                final boolean isLockedToOtherDevice = isPassLockedToOtherDevice(pass);
                                final boolean doesRequirePhotoApproval = !isPhotoRequirementsMet(pass);

                                Log.d("TAG", "PASS ACTIVATED STATUS: "+pass.isUnlimitedPassActivated());

                                // Only "USABLE" and "USING" are handled; a pass with any other
                                // status is added to none of the three lists and so is left out of
                                // the result entirely.
                                switch (pass.getStatus()) {
                                    case "USABLE":
                                        // Check order sets the reason: 5 when the V3 data is not
                                        // up to date, 1 when locked to another device, 3 on a data
                                        // error, 2 when the template is not downloaded, 4 when
                                        // activation is restricted, 6 when the photo requirement
                                        // fails.
                                        if (isNotUpdatedV3) {
                                            pass.setLockedReason(5);
                                            locked.add(pass);
                                        } else if (isLockedToOtherDevice) {
                                            pass.setLockedReason(1);
                                            locked.add(pass);
                                        } else if (hasFetchDataError) {
                                            pass.setLockedReason(3);
                                            locked.add(pass);
                                        } else if (!isVptDownloaded) {
                                            pass.setLockedReason(2);
                                            locked.add(pass);
                                        } else if (isPassActivationRestricted) {
                                            pass.setLockedReason(4);
                                            locked.add(pass);
                                        } else if (doesRequirePhotoApproval) {
                                            pass.setLockedReason(6);
                                            locked.add(pass);
                                        } else {
                                            // A usable pass that passes every check is active only
                                            // if it is an activated unlimited pass; otherwise it
                                            // is offered as non-active.
                                            if (pass.isUnlimitedPassActivated()) {
                                                active.add(pass);
                                            } else {
                                                nonActive.add(pass);
                                            }
                                        }
                                        break;
                                    // A pass in use goes through the same lock checks and reason
                                    // codes as a usable one, but if it clears them all it is
                                    // always active.
                                    case "USING":
                                        if (isNotUpdatedV3) {
                                            pass.setLockedReason(5);
                                            locked.add(pass);
                                        } else if (isLockedToOtherDevice) {
                                            pass.setLockedReason(1);
                                            locked.add(pass);
                                        } else if (hasFetchDataError) {
                                            pass.setLockedReason(3);
                                            locked.add(pass);
                                        } else if (!isVptDownloaded) {
                                            pass.setLockedReason(2);
                                            locked.add(pass);
                                        } else if (isPassActivationRestricted) {
                                            pass.setLockedReason(4);
                                            locked.add(pass);
                                        } else if (doesRequirePhotoApproval) {
                                            pass.setLockedReason(6);
                                            locked.add(pass);
                                        } else {
                                            Log.d("TAG", "ACTIVE PASSES added: "+pass.getLabelName());
                                            active.add(pass);
                                        }
                                        break;
                                }
                            }

                            passHashMap.put(ACTIVE, active);
                            passHashMap.put(NONACTIVE, nonActive);
                            passHashMap.put(LOCKED, locked);

                            return passHashMap;
                        }

                        // Passes without V3 templates count as downloaded. Otherwise the first
                        // event that has templates decides: its cached template UUID is looked up
                        // and the result is true only if a visual template is stored for it. No
                        // such event, or any exception (such as get(0) on an empty result), gives
                        // false.
                        private boolean vptDownloaded(final Pass pass) {
                            if (!pass.hasV3Templates()) {
                                return true;
                            }
                            try {
                                for (PassEvent passEvent : pass.getPassEvents()) {
                                    Event event = passEvent.getEvent();
                                    if (!event.getV3Templates().isEmpty()) {
                                        // Uses the view's context, so this runs only while the
                                        // view is attached; a detached view makes getView() return
                                        // null and the resulting exception is caught below, giving
                                        // false.
                                        final Context context = getView().getActivityContext();
                                        final String templateUuid = ((V3template) PassCacheDatabaseManager
                                                .getInstance(context)
                                                .getV3template(event.getUuid())
                                                .get(0))
                                                .getUuid();
                                        return !PassCacheDatabaseManager
                                                .getInstance(context)
                                                .getVisualPassTemplate(templateUuid)
                                                .isEmpty();
                                    }
                                }
                            } catch (Exception e) {
                                Timber.e(e.toString());
                            }
                            return false;
                        }
                    });
                }
            };

        }

        /**
         * A blank locked-installation id means the pass is not device-locked; a non-blank id locks
         * the pass out only when it differs from this app's installation id.
         */
        private boolean isPassLockedToOtherDevice(final Pass pass) {
            return pass.getLockedToDeviceAppInstallationId().length() > 0 && !TallatoSDK.SDKUtility.getAppInstallationId().equals(pass.getLockedToDeviceAppInstallationId());
        }

        public String getUserPhotoStatus() {
            return this.userPhotoStatus;
        }

        @NonNull
        private Func1<HashMap<String, List<Pass>>, HashMap<String, List<Pass>>> lockedPassMergeMapper(ArrayList<Pass> passesIn) {
            return new Func1<HashMap<String, List<Pass>>, HashMap<String, List<Pass>>>() {

                @Override
                public HashMap<String, List<Pass>> call(HashMap<String, List<Pass>> passListHashMap) {
                    for (Pass pass : passesIn) {
                        pass.setLockedReason(1);
                    }
                    List<Pass> passes = passListHashMap.get(Presenter.LOCKED);
                    passes.addAll(passesIn);
                    passListHashMap.put(Presenter.LOCKED, passes);
                    return passListHashMap;
                }
            };
        }

        /**
         * Evicts every entry from the shared in-memory pass cache so the next load cannot be
         * served stale passes.
         */
        void clearPassCache() {
            PassCacheManager.get().evictAll();
        }

        /**
         * False when the organization has no barcode validation configured; otherwise true for any
         * 2D barcode type except "NONE", compared case-insensitively.
         */
        boolean isUsingQrCode() {
            BarcodeValidation barcodeValidation = confHelper.getOrganization().getPassConfiguration().getBarcodeValidation();
            if (barcodeValidation == null) {
                return false;
            }
            String barcodeValidationType = barcodeValidation
                    .get2dBarcodeType();
            return !barcodeValidationType.equalsIgnoreCase("NONE");
        }

        /**
         * Any exception while walking the configuration chain, such as a missing pass
         * configuration, is treated as "not this payload type".
         */
        boolean isPayloadTypeUIC() {
            try {
                String barcodeValidationType = confHelper.getOrganization().getPassConfiguration()
                        .getBarcodeValidation().getPayloadType();
                return barcodeValidationType.equalsIgnoreCase("KAPSCH PAYLOAD");
            } catch (Exception ex) {
                return false;
            }
        }

        boolean isPayloadTypeINIT() {
            try {
                String barcodeValidationType = confHelper.getOrganization().getPassConfiguration()
                        .getBarcodeValidation().getPayloadType();
                return barcodeValidationType.equalsIgnoreCase("INIT Payload");
            } catch (Exception ex) {
                return false;
            }
        }

        /**
         * True for either of the two payload types checked above; this decides whether
         * loadPrivateKeys makes a request at all.
         */
        public boolean isRequiringPrivateKey() {
            return isPayloadTypeINIT() || isPayloadTypeUIC();
        }

        /**
         * Starts three independent asynchronous loads in order: private keys (which then load fare
         * media), passes, and the unread notification count. Their results can arrive in any
         * order. Nothing happens without an attached view.
         */
        void loadContent() {
            if (isViewAttached()) {
                getView().onLoadingStarted();
                loadPrivateKeys();
                loadPasses();
                loadNotifications();
            } else {
                Timber.d("Skipped");
            }
        }

        /**
         * Paged variant of loadContent. passes selects the available or the active endpoint, and
         * the other arguments are forwarded unchanged to the network call.
         */
        void loadContent(final Enum passes, final String searchkey, final String perPage, final String page) {
            if (isViewAttached()) {
                getView().onLoadingStarted();
                loadPrivateKeys();
                loadPasses(passes, searchkey, perPage, page);
                loadNotifications();
            } else {
                Timber.d("Skipped");
            }
        }

        @Retention(RetentionPolicy.SOURCE)
        @interface PassType {
        }

        /**
         * Skips the update when the GTFS URL is null or empty; any exception from getting or
         * running the updater is printed and swallowed so the screen keeps working.
         */
        void downloadGTFS() {
            try {
                if (confHelper.getGTFSURL() != null && !confHelper.getGTFSURL().equals("")) {
                    GtfsUpdater_new gtfsUpdater = GtfsUpdater_new
                            .getInstance(getView().getActivityContext(), confHelper.getGTFSURL());
                    gtfsUpdater.update();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Requests keys only when the configured payload type needs them. Only the plain success
         * callback does anything: it starts loadFareMediums. So fare media load from this path
         * only after keys succeed, and are never loaded here when no key is required.
         */
        private void loadPrivateKeys() {
            if (isViewAttached()) {
                if (isRequiringPrivateKey()) {
                    bmNetwork.getPrivateKeys(getView().getActivityContext(), new BaseNetworkRequestCallback() {

                        @Override
                        public void onNetworkRequestSuccessfullyCompleted() {
                            loadFareMediums();
                        }

                        @Override
                        public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> list) {

                        }

                        @Override
                        public void onNetworkRequestSuccessWithError(BMError error) {

                        }

                        @Override
                        public void onNetworkRequestSuccessWithUnexpectedError() {

                        }

                        @Override
                        public void onNetworkRequestSuccessWithDeviceTimeError() {

                        }

                        @Override
                        public void onNetworkRequestSuccessWithResponse(Object payload) {

                        }
                    });

                }
            }
        }

        /**
         * Does nothing when the organization has no pass row configuration. With photo validation
         * on, the photo status is fetched first so that categorisation sees the current status; on
         * a lookup error doOnError still starts the pass request before the error reaches
         * Timber::e.
         */
        private void loadPasses() {
            if (!confHelper.getOrganizationPassRowConfigs().isEmpty()) {
                if (confHelper.isPhotoValidationEnabled()) {
                    getUserPhotoStatus.getObservable()
                            .doOnError(throwable -> doGetPasses())
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    Timber.d("User photo status: %s", s);
                                    if (!TextUtils.isEmpty(s)) {
                                        userPhotoStatus = s;
                                    }
                                    doGetPasses();
                                }
                            }, Timber::e);
                } else {
                    doGetPasses();
                }
            }
        }

        /**
         * Only PassType.AVAILABLE selects the available-passes endpoint; any other value,
         * including null, fetches active passes, and page is not sent for active passes.
         */
        private void getPasses(Enum passType, String searchkey, String perPage, String page) {
            if (passType == co.tallato.use_tickets.PassType.AVAILABLE) {
                doGetAvailablePasses(searchkey, perPage, page);
            } else {
                doGetActivePasses(searchkey, perPage);
            }
        }

        /**
         * Same photo-status-first ordering as the unpaged loadPasses, but it routes through
         * getPasses so the paging arguments reach the chosen endpoint.
         */
        private void loadPasses(Enum passType, String searchkey, String perPage, String page) {
            if (!confHelper.getOrganizationPassRowConfigs().isEmpty()) {
                if (confHelper.isPhotoValidationEnabled()) {
                    getUserPhotoStatus.getObservable()
                            .doOnError(throwable -> getPasses(passType, searchkey, perPage, page))
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    Timber.d("User photo status: %s", s);
                                    // default to "MISSING"
                                    if (!TextUtils.isEmpty(s)) {
                                        userPhotoStatus = s;
                                    }
                                    getPasses(passType, searchkey, perPage, page);
                                }
                            }, Timber::e);
                } else {
                    getPasses(passType, searchkey, perPage, page);
                }
            }
        }

        /**
         * Passes this presenter as the callback, so results come back through onLocalPasses,
         * onCloudPasses, onError and setRecentActivePasses.
         */
        private void doGetPasses() {
            if (isViewAttached()) {
                bmNetwork.getPasses(getView().getActivityContext(), this);
            }
        }

        private void doGetAvailablePasses(String searchkey, String perPage, String page) {
            if (isViewAttached()) {
                bmNetwork.getAvailablePasses(getView().getActivityContext(), this, searchkey, perPage, page);
            }
        }

        private void doGetActivePasses(String searchkey, String perPage) {
            if (isViewAttached()) {
                bmNetwork.getActivePasses(getView().getActivityContext(), this, searchkey, perPage);
            }
        }

        /**
         * Collects every offline pass into one list that is emitted once when the source
         * completes, then casts it to ArrayList for callers needing that type.
         */
        Observable<ArrayList<Pass>> getDiskPassObservable() {
            return getPassLocalManager()
                    .getOfflinePassObservable()
                    .toList()
                    .map(passes -> (ArrayList<Pass>) passes);
        }

        /**
         * Needs an attached view for its context; calling it while detached fails because
         * getView() returns null.
         */
        PassCacheDatabaseManager getPassLocalManager() {
            return PassCacheDatabaseManager.getInstance(getView().getActivityContext());
        }

        /**
         * Subscriber callbacks may run after the view detaches, so onNext checks attachment before
         * updating the count; errors are only logged.
         */
        void loadNotifications() {
            // Do not try to load when this features is turned off
            if(!confHelper.isNotificationEnabled()){
                return;
            }
            getUnreadNotificationsCount.execute(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable ee) {
                    Timber.e("Get Unread Notifications: " + ee.getMessage());
                }

                @Override
                public void onNext(Integer unreadNotificationsCount) {
                    if (isViewAttached()) {
                        getView().setUnreadNotificationsCount(unreadNotificationsCount);
                    }
                }
            });
        }

        /**
         * Runs only when the organization has fare medium configs. On success it stops both
         * loading indicators, shows only media of type 220 that are active (or the empty view if
         * none), and then fetches contents for every returned medium, not only the shown ones.
         */
        void loadFareMediums() {
            if (!confHelper.getOrganizationFareMediumConfigs().isEmpty()) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
                getFareMedia.singleExecute(null, new SingleSubscriber<List<FareMedium>>() {
                    @Override
                    public void onSuccess(List<FareMedium> fareMediums) {
                        if (isViewAttached()) {
                            if (!fareMediums.isEmpty()) {
                                getView().hideLoading();
                                getView().setSwipeRefreshingFalse();
                                List<FareMedium> virtualFareMediums = new ArrayList<>();
                                for (FareMedium fareMedium : fareMediums) {
                                    if (fareMedium.getType() == 220 && fareMedium.getActiveFareMedium()) {
                                        virtualFareMediums.add(fareMedium);
                                    }
                                }
                                if (!virtualFareMediums.isEmpty()) {
                                    getView().setFareMediums(virtualFareMediums);
                                } else {
                                    getView().showNoVirtualFareMediumView();
                                }
                                loadFareMediumContents(fareMediums);
                            } else {
                                getView().hideLoading();
                                getView().setSwipeRefreshingFalse();
                                getView().showNoVirtualFareMediumView();
                            }
                        }
                    }

                    // Only TallatoException carries a user-facing message, so only that type
                    // clears the indicators and reports the error; other error types leave the
                    // view as it was.
                    @Override
                    public void onError(Throwable error) {
                        // Errors that are not TallatoException are ignored, so the loading
                        // indicator stays up for them.
                        if (error instanceof TallatoException) {
                            if (isViewAttached()) {
                                getView().hideLoading();
                                getView().setSwipeRefreshingFalse();
                                getView().defaultError(((TallatoException) error).getUserFacingMessage());
                                getView().showNoVirtualFareMediumView();
                            }
                        }
                    }
                });
            }
        }

        /**
         * Sends one contents request per medium. Each success stores the contents on that same
         * FareMedium object and pushes it to the view again, so media update one by one as
         * responses arrive.
         */
        private void loadFareMediumContents(List<FareMedium> fareMedia) {
            for (FareMedium fm : fareMedia) {
                getFareMediumContents.singleExecute(new FareMediumRequestValues(fm.getUuid()),
                        new SingleSubscriber<FareMediumContents>() {
                            @Override
                            public void onSuccess(FareMediumContents fareMediumContents) {
                                fm.setFareMediumContents(fareMediumContents);
                                if (isViewAttached()) {
                                    getView().updateFareMedium(fm);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                if (error instanceof TallatoException) {
                                    if (isViewAttached()) {
                                        getView().hideLoading();
                                        getView().defaultError(((TallatoException) error).getUserFacingMessage());
                                    }
                                }
                            }
                        });
            }
        }

        /**
         * The callback runs only when the checker reports no answers; isSecurityQuestionsDisplayed
         * keeps repeated checks from showing the prompt twice.
         */
        public void checkIfSecurityQuestionsAreAnswered() {
            userSecurityQuestionChecker.checkIfEmpty(() -> {
                if (getView() != null && !isSecurityQuestionsDisplayed) {
                    isSecurityQuestionsDisplayed = true;
                    getView().enforceSecurityQuestions();
                }
            });
        }

        /**
         * Cancels the full pass request and all presenter-owned work. The next two methods are
         * identical except for which bmNetwork pass request they cancel.
         */
        void cancelRequests() {
            Timber.d("cancelRequests");
            bmNetwork.cancelGetPasses();
            subscriptions.clear();
            getUnreadNotificationsCount.unsubscribe();
            getFareMedia.unsubscribe();
            getFareMediumContents.unsubscribe();
        }

        void cancelAvailableRequest() {
            Timber.d("cancelRequests");
            bmNetwork.cancelGetAvailablePasses();
            subscriptions.clear();
            getUnreadNotificationsCount.unsubscribe();
            getFareMedia.unsubscribe();
            getFareMediumContents.unsubscribe();
        }

        void cancelActiveRequest() {
            Timber.d("cancelRequests");
            bmNetwork.cancelGetActivePasses();
            subscriptions.clear();
            getUnreadNotificationsCount.unsubscribe();
            getFareMedia.unsubscribe();
            getFareMediumContents.unsubscribe();
        }

        /**
         * Reports bmNetwork's own request state, letting the caller avoid starting a duplicate
         * paged request.
         */
        boolean isAvailableCallRunning() {
            return bmNetwork.isAvailableRequestRunning();
        }

        boolean isActiveCallRunning() {
            return bmNetwork.isActiveRequestRunning();
        }

        /**
         * Categorize cloud passes and update UI
         */
        private void handleCloudPasses(final Passes passes) {
            // Deduplicates the cloud passes, drops those that CLOUD_PASS_FILTER rejects,
            // categorises the rest and appends the server's locked passes. On success the view
            // gets non-active then locked as available passes, and the activated unlimited passes
            // when there are any. Either outcome marks cloud loading finished and stops the
            // refresh indicator.
            final Subscription subscription = rx.Observable
                    .from(passes.getPasses())
                    .distinct()
                    .compose(rxUtils.applySchedulers())
                    .filter(CLOUD_PASS_FILTER)
                    .toList()
                    .compose(passCategoryTransformer(CLOUD))
                    .map(lockedPassMergeMapper(passes.getLockedPasses()))
                    .compose(rxUtils.applySchedulers())
                    .toSingle()
                    .doOnSuccess(hashmap -> {
                        if (isViewAttached()) {
                            // An ArraySet keeps the unlimited set free of duplicates even if the
                            // same pass appears twice in the ACTIVE list.
                            Set<Pass> unlimitedPasses = new ArraySet<>();
                            List<Pass> deviceGroupAvailablePasses = new ArrayList<>();
                            List<Pass> activeCloudPasses = new ArrayList<>();
                            List<Pass> nonActiveCloudPasses = new ArrayList<>();
                            List<Pass> lockedCloudPasses = new ArrayList<>();
                            activeCloudPasses.addAll(hashmap.get(ACTIVE));
                            nonActiveCloudPasses.addAll(hashmap.get(NONACTIVE));
                            lockedCloudPasses.addAll(hashmap.get(LOCKED));
                            deviceGroupAvailablePasses.addAll(nonActiveCloudPasses);
                            deviceGroupAvailablePasses.addAll(lockedCloudPasses);
                            getView().setAvailablePasses(deviceGroupAvailablePasses);
                            for (Pass pass : hashmap.get(Presenter.ACTIVE)) {
                                if(pass.isUnlimitedPassActivated()){
                                    unlimitedPasses.add(pass);
                                }
                            }
                            // With no activated unlimited passes setUnlimitedPasses is not called
                            // at all, so the view receives no empty set.
                            if (unlimitedPasses.size() > 0) {
                                getView().setUnlimitedPasses(unlimitedPasses);
                            }
                            // Cloud passes are done loading.
                            getView().cloudPassesLoaded();
                            getView().setSwipeRefreshingFalse();
                        }
                    }).doOnError(throwable -> {
                        // On failure the view is still told cloud loading finished, so it does not
                        // wait for a result that will never come.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().cloudPassesLoaded();
                            getView().setSwipeRefreshingFalse();
                        }
                    })
                    .subscribe();
            subscriptions.add(subscription);
        }

        /**
         * Categorises device passes without CLOUD_PASS_FILTER, so passes locked to this
         * installation are kept here. The view receives active passes separately and non-active
         * plus locked as device-available passes, followed by a combined count and list.
         */
        private void handleLocalPasses(final ArrayList<Pass> passes) {
            final Subscription subscription = rx.Observable
                    .from(passes)
                    .distinct()
                    .toList()
                    .compose(passCategoryTransformer(DEVICE))
                    .compose(rxUtils.applySchedulers())
                    .toSingle()
                    .doOnSuccess(hashmap -> {
                        if (isViewAttached()) {
                            List<Pass> activeList = hashmap.get(Presenter.ACTIVE);
                            List<Pass> nonActiveList = hashmap.get(Presenter.NONACTIVE);
                            List<Pass> lockedList = hashmap.get(Presenter.LOCKED);
                            List<Pass> deviceAvailablePasses = new ArrayList<>();
                            List<Pass> activePasses = new ArrayList<>();
                            // Despite its name this list holds the non-active passes followed by
                            // the locked ones, and it is what setDeviceAvailablePasses receives.
                            activePasses.addAll(hashmap.get(Presenter.NONACTIVE));
                            activePasses.addAll(hashmap.get(Presenter.LOCKED));
                            getView().setDeviceAvailablePasses(activePasses);
                            getView().setActivePasses(hashmap.get(Presenter.ACTIVE));
                            // The combined list keeps the order active, non-active, locked, and
                            // its size equals the count passed alongside it.
                            List<Pass> totalPasses = new ArrayList<>();
                            totalPasses.addAll(activeList);
                            totalPasses.addAll(nonActiveList);
                            totalPasses.addAll(lockedList);
                            getView().localPassesLoaded(activeList.size() + nonActiveList.size() + lockedList.size(), totalPasses);
                        }
                    }).doOnError(throwable -> {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // Report that no local passes were loaded.
                            getView().hideRefreshIndicatorIfCloudLoaded();
                            getView().localPassesLoaded(0, null);
                        }
                    }).subscribe();
            subscriptions.add(subscription);
        }

        /**
         * Wraps the single pass in a new list because the SDK display call takes a list.
         */
        void activateTickets(@NonNull Pass pass) {
            if (isViewAttached()) {
                TallatoSDK.SDKUtility.displayTickets(getView().getActivityContext(), new ArrayList<Pass>() {{
                    add(pass);
                }});
            }
        }

        /**
         * Copies the passes into a fresh list before handing them to the SDK, so the SDK gets its
         * own list rather than the caller's.
         */
        void activateTickets(@NonNull List<Pass> passes) {
            if (isViewAttached()) {
                TallatoSDK.SDKUtility.displayTickets(getView().getActivityContext(), new ArrayList<Pass>() {{
                    addAll(passes);
                }});
            }
        }

        /**
         * Schedule a reload of passes at the earliest use end of each pass.
         */
        private void scheduleExpirationTimer(final List<Pass> passes) {
            // Cancelling and purging the old timer drops reloads scheduled for an earlier pass
            // list. Whichever of onLocalPasses or onCloudPasses runs last therefore decides which
            // expiries are pending.
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            timer = new Timer();
            // Each pass with an earliest use end gets its own reload task; Timer runs a task whose
            // date is already past immediately, so an expired pass triggers a reload at once.
            for (Pass p : passes) {
                if (p.getEarliestPassUseEnd() != null) {
                    timer.schedule(new LoadPassesTask(), p.getEarliestPassUseEnd().getTime());
                }
            }
        }

        /**
         * Schedules expiry reloads for the full cloud list (before filtering), then categorises it
         * asynchronously.
         */
        @Override
        public void onCloudPasses(Passes passes) {
            Timber.d("onCloudPasses: passes: %s", passes.getPasses().size());
            scheduleExpirationTimer(passes.getPasses());
            handleCloudPasses(passes);
        }

        /**
         * After scheduling and categorising, it asks for recent active passes and only then
         * rebuilds uuidList. The cloud filter sees these UUIDs only if it runs after this method.
         */
        @Override
        public void onLocalPasses(ArrayList<Pass> passes) {
            Timber.d("onLocalPasses: passes: %s", passes.size());
            scheduleExpirationTimer(passes);
            handleLocalPasses(passes);

            if(isViewAttached()){
                bmNetwork.getRecentActivePasses(getView().getActivityContext(),this);
            }

            uuidList.clear();
            // A null or empty list leaves uuidList empty, so the cloud filter then drops no pass
            // as a duplicate.
            if (passes != null && passes.size() > 0) {
                for (Pass pass : passes) {
                    uuidList.add(pass.getUuid());
                }
            }
        }

        /**
         * A null or empty error set changes nothing. Otherwise the refresh and loading indicators
         * stop once, then each error code is handled in turn, so several codes in one response
         * each trigger their own reaction. Codes not listed get only the indicator reset.
         */
        @Override
        public void onError(@Nullable BMErrors errors) {
            if (errors != null) {
                List<co.tallato.sdk.BMError> list = errors.getErrors();
                if (!list.isEmpty()) {
                    if (isViewAttached()) {
                        getView().setSwipeRefreshingFalse();
                        getView().hideLoading();
                    }
                    for (co.tallato.sdk.BMError e : list) {
                        switch (e.getCode()) {
                            case 107:
                                if (isViewAttached()) {
                                    getView().showCloudPassesErrorDialog();
                                }
                                break;
                            // 50011, 401 and 50020 all log out and clear recent active passes;
                            // they differ in which dialog or session action the view receives.
                            case 50011:
                                if (isViewAttached()) {
                                    getView().showDeviceLostOrStolenError();
                                    TallatoSDK.logout(getView().getActivityContext());
                                    getView().setRecentActivePasses(new ArrayList<Pass>());
                                }
                                break;
                            case 401:
                                if (isViewAttached()) {
                                    TallatoSDK.logout(getView().getActivityContext());
                                    getView().setRecentActivePasses(new ArrayList<Pass>());
                                    getView().closeSession();
                                }
                                break;
                            case 50020:
                                if (isViewAttached()) {
                                    getView().showSessionExpiredErrorDialog(e.getMessage());
                                    TallatoSDK.logout(getView().getActivityContext());
                                    getView().setRecentActivePasses(new ArrayList<Pass>());
                                }
                                break;
                            case 10000:
                                if (isViewAttached()) {
                                    getView().showAppUpdateDialog();
                                }
                                break;
                            // 122 clears recent active passes without logging out.
                            case 122:
                                if (isViewAttached()) {
                                    getView().showDeviceTimeErrorDialog();
                                    getView().setRecentActivePasses(new ArrayList<Pass>());
                                }
                                break;
                        }
                    }
                }
            }
        }

        /**
         * Returns null whenever the UUID extra is absent, even if a parcelable pass is present.
         * Otherwise it returns the intent's pass, or the adapter's pass with that UUID, which
         * itself may be null.
         */
        @Nullable
        private Pass extractPassFromIntent(@NonNull final Intent intent) {
            Pass pass = intent.getParcelableExtra("EXTRA_KEY_PASS");
            String uuid = intent.getStringExtra("EXTRA_KEY_PASS_UUID");
            boolean isPassNull = pass == null;
            if (uuid == null) {
                return null;
            }
            // Fall back to the pass held by the adapter when the intent carries none
            if (isPassNull) {
                pass = getView().getPassFromAdapterWithUuid(uuid);
            }
            return pass;
        }

        /**
         * Forwarded only while a view is attached; results that arrive after detaching are
         * dropped.
         */
        @Override
        public void setRecentActivePasses(List<Pass> result) {
            if(isViewAttached()){
                getView().setRecentActivePasses(result);
            }
        }


        /**
         * True when photo validation is off, when the pass allows any photo status (empty list),
         * or when the allowed list contains userPhotoStatus. Example: validation on, allowed
         * ["APPROVED"], status "MISSING" gives false, which maps to locked reason 6.
         */
        private boolean isPhotoRequirementsMet(@NonNull Pass pass) {
            return !(confHelper.isPhotoValidationEnabled() &&
                    !pass.getAllowedPhotoStatuses().isEmpty()) ||
                    pass.getAllowedPhotoStatuses()
                            .contains(userPhotoStatus);
        }

        /**
         * Handles template-download completion. It clears the pass cache right away, then 700 ms
         * later on the main thread it rebuilds the pass's locked state, tells the view, and posts
         * a VptDownloaded event on the bus.
         */
        private final class VPTDownloadReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is compared case-insensitively; an intent without an action would
                // make getAction() return null and throw here.
                if (intent.getAction().equalsIgnoreCase("ACTION_VPT_DOWNLOAD_COMPLETE")) {
                    // We need to clear cached passes so that
                    // we can get passes with updated VPTs.
                    clearPassCache();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isViewAttached()) {
                                Pass pass = extractPassFromIntent(intent);
                                if (pass != null) {
                                    // Locked reasons are recomputed from the pass's data and
                                    // activation flags, then the photo check can override them
                                    // with reason 6, mirroring the last check in the categorising
                                    // transformer.
                                    Pass.applyLockedReasonForDataAndActivationError(pass);
                                    if (!isPhotoRequirementsMet(pass)) {
                                        pass.setLockedReason(6);
                                    }
                                    getView().onPassVPTDownloaded(pass);
                                    eventBus.postEvent(new UseTicketsEvents.VptDownloaded(pass));
                                }
                            } else {
                                Timber.e("Skipped screen update due to error in retrieving pass");
                            }
                        }
                    }, 700);

                }
            }
        }
    }
}
