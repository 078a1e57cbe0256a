/*
 * Defines the screen contract and the Mosby MVP presenter that checks, activates and then displays
 * a set of passes with their barcode, header, footer and data screen. The presenter reads
 * conf.json from the app assets when it is built and keeps the pass list, the date and time
 * formats and several timers as shared state; getDateFormat and getTimeFormat need to run before
 * any text that uses those formats is built. Activation runs through checkPassStatus and then
 * either a device path, which activates passes locally, queues their uses and reloads them from
 * the pass cache, or a cloud path that posts to the REST client and stores the passes it returns.
 * Both paths end by scheduling the expiry timer and pushing surfaces, barcode, header text and the
 * data screen to the view. The QR refresh timer, the indicator countdown and the footer countdown
 * then keep parts of the screen current until their cancel methods are called.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.NativeV3Fragment.DataModel;
import co.tallato.sdk.NativeV3Fragment.KeyValue;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.DataScreenItem;
import co.tallato.sdk.model.config.NativeV3Configuration;
import co.tallato.sdk.model.config.SupportedLocale;
import co.tallato.sdk.passcache.PassCacheManager;
import co.tallato.sdk.post_body.PostPassActivation;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import okhttp3.ResponseBody;

import org.json.JSONException;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Native v3 interface
 */

interface NativeV3 {
    /**
     * Screen operations driven by Presenter. The presenter checks isViewAttached() before most of
     * these calls, so an implementation must tolerate being called at any point while it is
     * attached, including from main-thread callbacks posted by timers.
     */
    interface View extends MvpView {

        /**
         * Requested by checkIfPassesRequireActivationDialog when PassesActivationCalculator
         * reports that the passes need a confirmation step; in the other case the presenter goes
         * straight to activatePasses.
         */
        void showActivationDialog();

        /**
         * Receives the first V3 entry of the passes' highest common pass event, the same object
         * given to the body and footer surfaces, plus whether indicator mode is on.
         */
        void setupHeaderSurfaceView(V3 nativeV3, Boolean isIndicatorOn);

        void hideNativeV3SplashScreen();

        void setupFooterSurfaceView(V3 nativeV3, Boolean isIndicatorOn);

        void showHeaderLeftText(String str);

        void showHeaderCenterText(String str);

        void showFooterHeaderText(String currentTime);

        void showFooterBottomText(String currentTime);

        void setIndicatorText(String indicatorText);

        void setupPassLabel(String passesText);

        /**
         * The bitmap is frame 0 of the V3 animation as stored in the pass cache, and can be null
         * when no image could be decoded.
         */
        void setupBodySurfaceView(Bitmap decodeByteArray, V3 nativeV3, Boolean isIndicatorOn);

        void showAztec(String cleanedQrCodes);

        void showQr(String cleanedQrCodes);

        /**
         * Codes sent by the presenter: 113 no passes or passes expired, 114 uses gone, 119 common
         * event lacks an event, 121 missing enablers or server code 121 or 50202, 122 last access
         * time ahead of the clock, 126 no common pass event, 128 offline and not usable offline,
         * 129 UIC payload failure, 130 activation restricted, 101 other server or storage errors.
         */
        void showErrorDialog(int code);

        /**
         * Sent together with setIataPayloads by getPayloads; in IATA mode this list is empty, and
         * outside QR mode both lists are empty.
         */
        void setEncryptedPayloads(@NonNull List<String> payloads);

        /**
         * Receives the indicator countdown as hh:mm:ss on each tick, and an empty string when the
         * countdown finishes.
         */
        void setFooterIndicatorText(String s);

        /**
         * Receives the header left and right titles together in one call from setupHeaderText.
         */
        void setAutoSize(String headerLeftTitle, String headerRightTitle);

        void setUserPhoto(UserPhoto userPhoto);

        void setKapschPayloads(List<String> payloads);

        void showIataQr();

        void showIataAztec();

        /**
         * Receives one DataModel per pass, in pass order; the list is empty when the configuration
         * has no data screen items.
         */
        void showDataScreen(List<NativeV3Fragment.DataModel> dataModelList);

        /**
         * Each UIC NL payload list entry comes from one pass, in pass order, and may be null when
         * a pass has none.
         */
        void showUicNlAztec(List<String> payloads);

        /**
         * Payloads arrive on the main thread after the UIC payload observable finishes on a
         * computation thread.
         */
        void showUicQr(List<String> payloads);

        void showUicNlQr(List<String> payloads);

        /**
         * Receives whole Pass objects rather than strings, because getPayloads passes the pass
         * itself once its IATA payload is known to be non-empty.
         */
        void setIataPayloads(@NonNull List<Pass> uuids);

        void showHeaderRightText(String title);

        /**
         * True when the configuration asks for the large barcode layout, false otherwise;
         * getBarcodeSize sends one of the two whenever a view is attached.
         */
        void setBarcodeSizeLarge(boolean value);
    }

    /**
     * Holds all screen logic for the pass display. Methods that touch the view check
     * isViewAttached() so that background callbacks arriving after detach do nothing, and
     * activity-based calls need the activity that cleanUp clears.
     */
    class Presenter extends MvpBasePresenter<View> {

        /**
         * Millisecond lengths of an hour, minute, second and day, used to compare expiry distances
         * and to size CountDownTimer intervals.
         */
        private static final int HOUR = 3600000;
        private static final int MINUTE = 60000;
        private static final int SECOND = 1000;
        private static final int DAY = 86400000;
        /**
         * Asset file name that loadConf reads and parses into conf.
         */
        private static final String CONF = "conf.json";
        /**
         * Footer slot selectors; setupFooterText sends FOOTER_TOP_TYPE text to
         * showFooterHeaderText and FOOTER_BOTTOM_TYPE text to showFooterBottomText.
         */
        private static final int FOOTER_TOP_TYPE = 0;
        private static final int FOOTER_BOTTOM_TYPE = 1;
        /**
         * Data screen item keys matched exactly in setupDataScreen; items with any other key are
         * skipped.
         */
        public static final String COST = "$cost";
        public static final String TICKET_SERIAL_NUMBER = "$ticket_serial_number";
        public static final String PURCHASED_TIME = "$purchased_time";
        /**
         * Parsed once in the constructor and then read by every NativeV3Helper check, the currency
         * formatting and the QR refresh rate.
         */
        private final Conf conf;
        /**
         * Cleared by cleanUp.
         */
        private final CompositeSubscription subs = new CompositeSubscription();
        private Activity activity;
        /**
         * Replaced by hasPassesForActivation and by devicePassActivation with the copies reloaded
         * from the pass cache, so later calls see the refreshed passes rather than the list given
         * to the constructor.
         */
        private List<Pass> passes;
        /**
         * Fires PassExpiryTask once at the soonest expiry time; rebuilt by each
         * schedulePassesExpiryTimerTask call.
         */
        private Timer passesExpiryTimer;
        /**
         * One-shot timer that fires RefreshQrTask; setupQrCode schedules it again, and that is
         * what makes refreshing repeat.
         */
        private Timer refreshEncryptedQrTimer;
        /**
         * Countdown shown in the footer while the indicator is on; when it finishes, the surfaces
         * are set up again without the indicator.
         */
        private CountDownTimer showTheIndicatorTask;
        private CountDownTimer currentAndRemainingTimeTimerTask = null;
        /**
         * Chooses what each tick of currentAndRemainingTimeTimerTask shows: the current time when
         * true, the time left until expiry when false.
         */
        private boolean isCurrentTimeSelected;
        private NativeV3Configuration v3Config;
        private Application application;
        /**
         * Formats used for the activation warning time; the default formats below are used for
         * footer text, the purchase time and the current time.
         */
        private String dateFormat;
        private String timeFormat;
        private String defaultDateFormat;
        private String defaultTimeFormat;
        /**
         * Latched by activatePasses: once the calculator reports that an activation dialog is
         * required, it stays true for this presenter.
         */
        private Boolean isContainsUsable = false;

        public Presenter(@NonNull Application application, @NonNull Activity activity,
                         @NonNull List<Pass> passes, NativeV3Configuration v3Config) {
            this.activity = activity;
            this.application = application;
            this.passes = passes;
            // The activity must be assigned first, because loadConf reads the asset through
            // activity.getResources().
            this.conf = loadConf();
            this.v3Config = v3Config;
        }

        /**
         * Sends the barcode size flag to the view; when no view is attached nothing is sent and
         * nothing is stored for later.
         */
        void getBarcodeSize(){
            if(NativeV3Helper.isBarcodeSizeLarge(conf)){
                if(isViewAttached()){
                    getView().setBarcodeSizeLarge(true);
                }
            }else {
                if(isViewAttached()){
                    getView().setBarcodeSizeLarge(false);
                }
            }
        }

        /**
         * Collects the union of allowed photo statuses across all passes, dropping duplicates
         * through the set. The user photo is fetched and sent only when that union is non-empty
         * and photo validation is enabled in conf; otherwise the view gets no call at all.
         */
        void getUserPhotoData() {
            UserPhoto userPhoto;
            Set<String> allowedStatuses = new HashSet<>();
            for (Pass pass : passes) {
                ArrayList<String> array = pass.getAllowedPhotoStatuses();
                if (!array.isEmpty()) {
                    allowedStatuses.addAll(array);
                }
            }
            if (!allowedStatuses.isEmpty() && NativeV3Helper.isPhotoValidationEnabled(conf)) {
                userPhoto = TallatoSDK.SDKUtility.getUserPhoto();
                if(isViewAttached()){
                    getView().setUserPhoto(userPhoto);
                }
            }
        }

        /**
         * Builds the barcode payload lists for the view. In IATA mode every pass needs an IATA
         * payload and the first pass without one throws IllegalArgumentException, with the
         * exception reaching the caller; in the other QR modes passes with an empty encrypted
         * payload are skipped.
         */
        void getPayloads() {
            List<String> encryptedPayloadList = new ArrayList<>();
            List<Pass> iataPayloadList = new ArrayList<>();
            if (isUsingQrCode()) {
                if (isPayloadTypeIATA()) {
                    for (Pass pass : passes) {
                        if (!TextUtils.isEmpty(pass.getIataPayload())) {
                            iataPayloadList.add(pass);
                        } else {
                            throw new IllegalArgumentException("IATA payload for pass with uuid:" + pass.getUuid() + " not valid.");
                        }
                    }
                } else {
                    for (Pass pass : passes) {
                        if (!TextUtils.isEmpty(pass.getEncryptedPayload())) {
                            encryptedPayloadList.add(pass.getEncryptedPayload());
                        }
                    }
                }
            }
            if(isViewAttached()){
                getView().setEncryptedPayloads(encryptedPayloadList);
                getView().setIataPayloads(iataPayloadList);
            }
        }

        /**
         * Drops the activity reference and clears subs. Timers are not stopped here;
         * cancelPassExpiryTask, cancelRefreshQrTask, cancelIndicatorTask and
         * cancelCurrentAndRemainingTimerTask do that.
         */
        void cleanUp() {
            this.activity = null;
            subs.clear();
        }

        /**
         * Must run before getContent or any footer formatting, since the formats stay null until
         * it is called.
         */
        void getDateFormat() {
            this.dateFormat = NativeV3Helper.getDateFormat(conf, passes);
            this.defaultDateFormat = NativeV3Helper.getDefaultDateFormat(conf, passes);
        }

        void getTimeFormat() {
            this.timeFormat = NativeV3Helper.getTimeFormat(conf, passes);
            this.defaultTimeFormat = NativeV3Helper.getDefaultTimeFormat(conf, passes);
        }

        /**
         * Compares the stored last access time with the device clock. If the stored time is later
         * than now, the user is logged out, error 122 is shown and false is returned; otherwise
         * true.
         */
        boolean checkForFraud() {
            Calendar lastAccessCalendar = UserAccountDatabaseManager.getInstance(activity).getLastAccessTime();
            Date lastAccessDate = lastAccessCalendar.getTime();
            if (lastAccessDate.after(Calendar.getInstance().getTime())) {
                TallatoSDK.logout(activity);
                if (isViewAttached()) {
                    getView().showErrorDialog(122);
                }
                return false;
            }
            return true;
        }

        /**
         * Stores the current time as the last access time, which is the reference that
         * checkForFraud later compares with the clock.
         */
        void updateLastAccessTime() {
            Calendar lastAccessTime = Calendar.getInstance();
            UserAccountDatabaseManager.getInstance(activity).insertOrUpdateLastAccessTime(lastAccessTime);
        }

        boolean isUsingQrCode() {
            return NativeV3Helper.isUsingQrCode(conf);
        }

        boolean isPayloadTypeIATA() {
            return NativeV3Helper.isPayloadTypeIata(conf);
        }

        boolean isPayloadTypeUic() {
            return NativeV3Helper.isPayloadTypeUic(conf);
        }

        boolean isPayloadTypeUicNl() {
            return NativeV3Helper.isPayloadTypeUicNl(conf);
        }

        boolean is2dBarcodeTypeAztec() {
            return NativeV3Helper.is2dBarcodeTypeAztec(conf);
        }

        /**
         * Joins the non-empty encrypted payloads of all passes with "|", for example payloads "A",
         * "" and "B" give "A|B". Only the first pass is checked for the origin_zone and
         * grouping_id attributes, and when either exists the result is an empty string. The list
         * must not be empty, since passes.get(0) runs first.
         */
        String combineQrCode() {
            String toReturn = "";
            Pass passForAttributeChecking = passes.get(0);

            if (passForAttributeChecking.getAttribute("origin_zone") == null &&
                    passForAttributeChecking.getAttribute("grouping_id") == null) {
                for (Pass pass : passes) {
                    if (pass.getEncryptedPayload() != null && pass.getEncryptedPayload().length() > 0) {
                        toReturn += (toReturn.length() == 0 ? "" : "|") + pass.getEncryptedPayload();
                    }
                }
            }
            return toReturn;
        }

        /**
         * One entry per pass, in pass order, with no filtering, so a pass without a UIC NL payload
         * adds null.
         */
        List<String> combineUicNlPayload() {
            List<String> list = new ArrayList<>();
            for (Pass pass : passes) {
                list.add(pass.getUicNlPayload());
            }
            return list;
        }

        /**
         * Copies the passes held by a Passes wrapper into a new list so the field does not share
         * the wrapper's list.
         */
        List<Pass> getPassesArrayList(Passes passes) {
            List<Pass> dumbArray = new ArrayList<>();
            for (Pass pass : passes.getPasses()) {
                dumbArray.add(pass);
            }
            return dumbArray;
        }

        ArrayList<Pass> getDumbPassesArrayList(List<Pass> passes) {
            ArrayList<Pass> dumbArray = new ArrayList<>();
            for (Pass pass : passes) {
                dumbArray.add(pass);
            }
            return dumbArray;
        }

        /**
         * Wraps a copy of the given list in a Passes object with a null second argument, the same
         * form devicePassActivation saves to the cache.
         */
        Passes getPasses(List<Pass> passes) {
            ArrayList<Pass> array = getDumbPassesArrayList(passes);
            return new Passes(array, null);
        }

        /**
         * Reloads the pass field from the pass cache before checking it. Because && binds tighter
         * than ||, this returns true when the list is non-null and non-empty, or when no view is
         * attached; only with a view attached and no passes does it show 113 and return false.
         */
        boolean hasPassesForActivation() {
            passes = PassCacheDatabaseManager.getInstance(application.getApplicationContext()).updatePassesFromCache(passes);
            if (passes != null && !passes.isEmpty() || !isViewAttached()) {
                return true;
            }
            getView().showErrorDialog(113);
            return false;
        }

        /**
         * Checks every pass and does not stop at the first failure, so several dialogs can be
         * requested in one call. Only USES_GONE (114) and EXPIRED (113) turn the result false; any
         * other status leaves it true.
         */
        boolean checkPassStatus(Calendar from) {
            boolean result = true;
            for (Pass pass : passes) {
                switch (PassesActivationCalculator.getCurrentPassStatus(from, pass)) {
                    case "USES_GONE":
                        if (isViewAttached()) {
                            getView().showErrorDialog(114);
                        }
                        result = false;
                        break;
                    case "EXPIRED":
                        if (isViewAttached()) {
                            getView().showErrorDialog(113);
                        }
                        result = false;
                        break;
                }
            }
            return result;
        }

        /**
         * Returns false only when enablers are missing and a view is attached to show 121; with no
         * view attached it returns true.
         */
        boolean checkIfPassesHaveRequiredEnablers() {
            if (!PassesActivationCalculator.haveRequiredEnablers(passes) && isViewAttached()) {
                getView().showErrorDialog(121);
                return false;
            }
            return true;
        }

        /**
         * Returns false only when activation is restricted and a view is attached to show 130;
         * with no view attached it returns true.
         */
        boolean checkIfPassesHaveActivationRestrictions() {
            if (PassesActivationCalculator.isActivationRestricted(passes) && isViewAttached()) {
                getView().showErrorDialog(130);
                return false;
            }
            return true;
        }

        /**
         * Either asks the view for confirmation or activates at once; in the dialog case nothing
         * is activated here, and the view has to trigger activation afterwards.
         */
        void checkIfPassesRequireActivationDialog() {
            Calendar now = Calendar.getInstance();
            if (PassesActivationCalculator.isActivationDialogRequired(now, passes)) {
                if (isViewAttached()) {
                    getView().showActivationDialog();
                }
            } else {
                activatePasses();
            }
        }

        /**
         * Shows 126 when the passes share no pass event, and 119 when the shared pass event
         * carries no event. Both failures return false only when a view is attached; with no view
         * this returns true.
         */
        boolean checkIfPassesHaveWeightedPassEvent() {
            PassEvent weightedPassEvent = PassesActivationCalculator.getHighestCommonPassEvent(passes);
            if (weightedPassEvent == null) {
                if (isViewAttached()) {
                    getView().showErrorDialog(126);
                    return false;
                }
            } else if (weightedPassEvent.getEvent() == null && isViewAttached()) {
                getView().showErrorDialog(119);
                return false;
            }
            return true;
        }

        /**
         * Uses the same header centre title as setupHeaderText, so the dialog and the header show
         * the same text.
         */
        String getActivationDialogTitle() {
            return NativeV3Helper.getHeaderCenterTitle(conf, passes, v3Config);
        }

        /**
         * Builds the activation warning by putting the display time into the localized message
         * with String.format. Returns null when the passes have no expiration time. Needs
         * getDateFormat and getTimeFormat to have run, and a live activity for the string
         * resources.
         */
        String getContent() {
            String content = null;
            Calendar timeToShow = PassesActivationCalculator.getExpirationTimeForPasses(passes);
            if (timeToShow != null) {
                String timeToDisplay;
                String warningMessage;
                Boolean isAlertSet = NativeV3Helper.isAlertHasEarliestExpiration(conf, passes);
                timeToDisplay = getElapsedTimeOrTime(timeToShow, isAlertSet);
                warningMessage = getUnsubstitutedWarningMessage(passes, timeToShow, isAlertSet);
                content = String.format(warningMessage, timeToDisplay);
            }
            return content;
        }

        /**
         * Measures from now to the event time plus one extra minute before formatting, so an event
         * 30 minutes ahead is passed to getElapsedTime as 31 minutes.
         */
        private String getElapsedTimeInHoursAndMinutes(long eventTime, boolean shortFormat) {
            Calendar cal = Calendar.getInstance();
            long now = cal.getTimeInMillis();
            long distance = eventTime - now + MINUTE;
            return TallatoSDK.SDKUtility.getElapsedTime(distance, shortFormat);
        }

        /**
         * With an alert configured the absolute date and time is shown. Otherwise the gap to the
         * expiry decides: a gap of DAY or less shows a relative duration, and a longer one the
         * absolute time, so 5 hours ahead gives a duration and 2 days ahead gives a date.
         */
        private String getElapsedTimeOrTime(Calendar timeToShow, Boolean isAlertSet) {
            String timeToDisplay;
            if (isAlertSet) {
                timeToDisplay = NativeV3Helper.getPrettyTime(timeToShow, dateFormat, timeFormat, activity);
            } else {
                long time = timeToShow.getTimeInMillis() - System.currentTimeMillis();
                if (time <= DAY) {
                    timeToDisplay = getElapsedTimeInHoursAndMinutes(timeToShow.getTimeInMillis(), false);
                } else {
                    timeToDisplay = NativeV3Helper.getPrettyTime(timeToShow, dateFormat, timeFormat, activity);
                }
            }
            return timeToDisplay;
        }

        /**
         * Time left until mills for the footer countdown. When the indicator is enabled its
         * duration in seconds is added back, since the countdown target was moved earlier by that
         * amount in setUpCurrentAndRemainingCountDownTimer.
         */
        private String getRemainingTime(long mills) {
            Calendar calendar = Calendar.getInstance();
            long now = calendar.getTimeInMillis();
            long distance = mills - now;

            if (NativeV3Helper.isIndicatorEnabled(v3Config)) {
                distance = distance + (v3Config.getIndicatorDuration() * 1000);
            }
            return TallatoSDK.SDKUtility.getElapsedTime(distance, true);
        }

        /**
         * Chooses single or multiple pass wording by the list size, and the alert wording when an
         * alert is set. The time checks match getElapsedTimeOrTime, so the wording always fits the
         * kind of time that is put into it.
         */
        private String getUnsubstitutedWarningMessage(List<Pass> passes, Calendar timeToShow, Boolean isAlertSet) {
            String unsubstitutedWarningMessage;
            if (passes.size() == 1) {
                if (isAlertSet) {
                    unsubstitutedWarningMessage = activity.getResources().getString(R.string.v3_popup_activation_warning_single_pass_new);
                } else {
                    long time = timeToShow.getTimeInMillis() - System.currentTimeMillis();
                    if (time <= DAY) {
                        unsubstitutedWarningMessage = activity.getResources().getString(R.string.v3_popup_activation_warning_single_pass);
                        // Within a day the message holds a duration instead of a date, so the
                        // first " on" in the text becomes " in".
                        unsubstitutedWarningMessage = unsubstitutedWarningMessage.replaceFirst(" on", " in");
                    } else {
                        unsubstitutedWarningMessage = activity.getResources().getString(R.string.v3_popup_activation_warning_single_pass);
                    }
                }
            } else {
                if (isAlertSet) {
                    unsubstitutedWarningMessage = activity.getResources().getString(R.string.v3_popup_activation_warning_multiple_passes_new);
                } else {
                    long time = timeToShow.getTimeInMillis() - System.currentTimeMillis();
                    if (time <= DAY) {
                        unsubstitutedWarningMessage = activity.getResources().getString(R.string.v3_popup_activation_warning_multiple_passes);
                        unsubstitutedWarningMessage = unsubstitutedWarningMessage.replaceFirst(" on", " in");
                    } else {
                        unsubstitutedWarningMessage = activity.getResources().getString(R.string.v3_popup_activation_warning_multiple_passes);
                    }
                }
            }
            return unsubstitutedWarningMessage;
        }

        /**
         * Entry point for activating the current passes. The location falls back to latitude and
         * longitude 0 when GPSTracker returns none. After the status check, passes usable offline
         * go through the local enabler, restriction and event checks and are activated on the
         * device; other passes are activated through the cloud when there is internet, and
         * otherwise error 128 is shown.
         */
        void activatePasses() {
            Location location = GPSTracker.getLocation(activity);
            double latitude = 0;
            double longitude = 0;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }

            if(!isContainsUsable) {
                isContainsUsable = PassesActivationCalculator.isActivationDialogRequired(Calendar.getInstance(), passes);
            }

            // checkPassStatus shows its own dialogs, so a false result just ends activation here.
            if (checkPassStatus(Calendar.getInstance())) {
                if (PassesActivationCalculator.isUsableOffline(Calendar.getInstance(), passes)) {

                    // These three checks run only on the device path; each one shows its own error
                    // dialog when it fails with a view attached.
                    if (checkIfPassesHaveRequiredEnablers() &&
                            checkIfPassesHaveActivationRestrictions() &&
                            checkIfPassesHaveWeightedPassEvent()) {

                        devicePassActivation(latitude, longitude);
                    }
                } else {
                    if (ApiUtility.internetIsAvailable(activity)) {
                        cloudPassActivation(latitude, longitude);
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorDialog(128);
                        }
                    }
                }
            }
        }

        /**
         * Activates every pass with the highest common event, saves each pass to the cache and
         * queues one use row per pass, then saves the batch and uploads queued uses when online.
         * The passes are then reloaded from the cache and the in-memory cache is cleared before
         * the screen is rebuilt from the reloaded list.
         */
        private void devicePassActivation(double latitude, double longitude) {

            PassEvent weightedPassEvent = PassesActivationCalculator.getHighestCommonPassEvent(passes);
            if (weightedPassEvent != null) {
                Event event = weightedPassEvent.getEvent();
                if (event != null) {
                    // One timestamp string is taken before the loop and shared by every queued use
                    // row in this batch.
                    String jString = ApiUtility.getSFromCalendar(Calendar.getInstance());
                    String passEventUuid = event.getUuid();
                    for (Pass pass : passes) {
                        String passUuid = pass.getUuid();
                        pass.activate(Calendar.getInstance(), event);
                        Log.d("GETPASSES","calling save pass from native v3");
                        PassCacheDatabaseManager.getInstance(activity).save(pass);

                        // Passes with fewer than one allowed use record a use count of 0; for the
                        // others the pass's use count read right after activation is stored.
                        int useCount = 0;
                        if (pass.getAllowedUses() >= 1) {
                            useCount = pass.getUsesCount();
                        }
                        LocalPassUseDatabaseManager.getInstance(activity).insertRowIntoQueuedPassUsesTable(passUuid, passEventUuid,
                                jString, Double.toString(latitude), Double.toString(longitude), useCount);
                    }

                    Passes batchPasses = new Passes(getDumbPassesArrayList(passes), null);
                    PassCacheDatabaseManager.getInstance(activity).save(batchPasses);

                    if (ApiUtility.internetIsAvailable(activity)) {
                        new SendBatchPassUsesRequest(activity).execute();
                    }

                    // The screen is built from the cache's copy of the passes, not the objects
                    // activated above, so what is shown matches what was stored.
                    Passes refreshedPasses = new Passes(getDumbPassesArrayList(passes), null);
                    refreshedPasses = PassCacheDatabaseManager.getInstance(activity).updatePassesFromCache(refreshedPasses);

                    this.passes = getPassesArrayList(refreshedPasses);
                    // Clears the in-memory pass cache so later reads cannot return passes from
                    // before activation.
                    PassCacheManager.get().evictAll();
                    // An empty reload means nothing usable is left after activation, and the user
                    // gets error 113 instead of a pass screen.
                    if (!this.passes.isEmpty()) {
                        schedulePassesExpiryTimerTask(this.passes);
                        if (NativeV3Helper.isIndicatorOn(v3Config, passes)) {
                            setupSurfaceViews(true);
                        } else {
                            setupSurfaceViews(false);
                        }
                        setupQrCode();
                        setupHeaderText();
                        setupDataScreen(passes);
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorDialog(113);
                        }
                    }
                } else {
                    if (isViewAttached()) {
                        getView().showErrorDialog(119);
                    }
                }
            } else {
                if (isViewAttached()) {
                    getView().showErrorDialog(126);
                }
            }
        }

        /**
         * Does nothing when the passes have no V3 entry. In indicator mode the indicator text and
         * countdown fill the label and footer; otherwise the pass labels and the configured footer
         * texts do.
         */
        void setupSurfaceViews(Boolean isIndicatorOn) {
            V3 nativeV3 = getNativeV3();
            if (nativeV3 != null) {
                Bitmap bitmap = getBitmapFromV3(nativeV3);
                if (isViewAttached()) {
                    getView().setupBodySurfaceView(bitmap, nativeV3, isIndicatorOn);
                    getView().setupHeaderSurfaceView(nativeV3, isIndicatorOn);
                    getView().setupFooterSurfaceView(nativeV3, isIndicatorOn);
                    if (isIndicatorOn) {
                        setUpIndicatorText();
                        setUpFooterIndicatorText();
                    } else {
                        setupPassesText();
                        setupFooterTopText();
                        setupFooterBottomText();
                    }
                }
            }
        }

        private V3 getNativeV3() {
            PassEvent weightedPassEvent = PassesActivationCalculator.getHighestCommonPassEvent(passes);
            if (weightedPassEvent != null) {
                Event passEvent = weightedPassEvent.getEvent();
                // A missing event yields no V3 entries, as in devicePassActivation.
                ArrayList<V3> v3List = passEvent != null ? passEvent.getV3() : null;
                if (v3List != null && !v3List.isEmpty()) {
                    return v3List.get(0);
                }

            }
            return null;
        }

        /**
         * Decodes frame 0 of the V3 animation from its cached base64 form. A missing image decodes
         * an empty array, for which BitmapFactory gives null, so the body surface can get a null
         * bitmap.
         */
        private Bitmap getBitmapFromV3(V3 nativeV3) {
            String rawBase64Image = PassCacheDatabaseManager.getInstance(activity).getBase64AnimationImage(nativeV3, 0);
            byte[] fullImageBytes = new byte[0];
            if (rawBase64Image != null) {
                fullImageBytes = Base64.decode(rawBase64Image, Base64.DEFAULT);
            }
            return BitmapFactory.decodeByteArray(fullImageBytes, 0, fullImageBytes.length);
        }

        /**
         * Builds one DataModel per pass from the configured data screen items, each item giving
         * one key and value row in the items' sorted order. Items are sorted in place in the
         * configuration's own list. When no items are configured an empty list is still sent to
         * the view.
         */
        private void setupDataScreen(List<Pass> passes) {
            List<DataScreenItem> dataScreenItemList = null;
            List<DataModel> dataModelList = new ArrayList<>();
            if (v3Config != null && v3Config.getDataScreenItems() != null && v3Config.getDataScreenItems().size() > 0) {
                dataScreenItemList = v3Config.getDataScreenItems();
            }

            if (dataScreenItemList != null) {

                Collections.sort(dataScreenItemList);

                for (Pass pass : passes) {
                    ArrayList<Attribute> attributesList = pass.getAttributes();
                    List<KeyValue> keysValues = new ArrayList<>();
                    for (DataScreenItem item : dataScreenItemList) {
                        switch (item.getKey()) {
                            case TICKET_SERIAL_NUMBER:
                                KeyValue serialNumberKeyValue = getTicketSerialNumberDeatils(attributesList, item.getLabel());
                                keysValues.add(serialNumberKeyValue);
                                break;
                            case COST:
                                KeyValue costKeyValue = getTicketCostWithCurrencyCode(pass, item.getLabel());
                                keysValues.add(costKeyValue);
                                break;
                            case PURCHASED_TIME:
                                KeyValue purchasedTimeKeyValue = getPurchasedTime(pass, item.getLabel());
                                keysValues.add(purchasedTimeKeyValue);
                                break;
                        }
                    }
                    dataModelList.add(new DataModel((ArrayList) keysValues));
                }
            }
            getView().showDataScreen(dataModelList);
        }

        /**
         * The row label is the configured label; the value is the pass creation time in the
         * default formats, and stays unset when the pass has no creation time.
         */
        private KeyValue getPurchasedTime(Pass pass, String label) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(label);
            if (pass.getTimeCreated() != null) {
                keyValue.setValue(NativeV3Helper.getPrettyTime(pass.getTimeCreated(), defaultDateFormat, defaultTimeFormat, activity));
            }
            return keyValue;
        }

        /**
         * A missing order item or a price of 0 leaves the value unset, so free passes show the
         * label with no amount.
         */
        private KeyValue getTicketCostWithCurrencyCode(Pass pass, String label) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(label);
            if (pass.getOrderItem() != null && pass.getOrderItem().getPrice() != 0) {
                keyValue.setValue(getConfigurationPurchaseOptionsCurrencySymbol(pass.getOrderItem().getPrice()));
            }
            return keyValue;
        }

        /**
         * Takes the value of the first attribute whose key is contained in the
         * "$ticket_serial_number" text, for example the key "ticket_serial_number"; when no
         * attribute matches the value stays unset.
         */
        private KeyValue getTicketSerialNumberDeatils(List<Attribute> attributesList, String label) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(label);

            for (Attribute attribute : attributesList) {
                if (TICKET_SERIAL_NUMBER.contains(attribute.getKey())) {
                    keyValue.setValue(attribute.getValue());
                    break;
                }
            }
            return keyValue;
        }

        /**
         * Chooses barcode content by payload type. UIC builds QR payloads in the background and
         * keeps refreshing; UIC NL and IATA are shown once with no refresh; any other type shows
         * the joined encrypted payload and keeps refreshing. When QR codes are not used, only the
         * splash screen is hidden.
         */
        private void setupQrCode() {
            if (isUsingQrCode()) {
                if (isPayloadTypeUic()) {
                    if (!is2dBarcodeTypeAztec()) {
                        if (isViewAttached()) {
                            // Private keys and the aii identifier are read on the calling thread;
                            // only payload generation moves to a computation thread, and the
                            // result comes back on the main thread for the view.
                            List<PrivateKey> privateKeys = PrivateKeyDatabaseManager.getInstance(activity).getPrivateKeys();
                            String aii = IdentifiersDatabaseManager.getInstance(activity).getAttribute("aii");
                            Observable<List<String>> payloadsObservable = NativeV3Helper.getUICPayloadObservable(passes, privateKeys, aii, activity);
                            payloadsObservable.subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<List<String>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            if (isViewAttached()) {
                                                getView().showErrorDialog(129);
                                            }
                                        }

                                        @Override
                                        public void onNext(List<String> payloads) {
                                            if (isViewAttached()) {
                                                getView().hideNativeV3SplashScreen();
                                                getView().showUicQr(payloads);
                                            }
                                        }
                                    });
                        }
                    }
                    // Scheduled even in the UIC Aztec case, where nothing is generated; each
                    // RefreshQrTask run calls setupQrCode again and so builds fresh payloads.
                    scheduleRefreshQrTimerTask();
                } else if (isPayloadTypeUicNl()) {
                    List<String> payloads = combineUicNlPayload();
                    if (is2dBarcodeTypeAztec()) {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showUicNlAztec(payloads);
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showUicNlQr(payloads);
                        }
                    }
                } else if (isPayloadTypeIATA()) {
                    if (is2dBarcodeTypeAztec()) {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showIataAztec();
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showIataQr();
                        }
                    }
                } else {
                    String cleanedQrCode = combineQrCode();
                    if (is2dBarcodeTypeAztec()) {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showAztec(cleanedQrCode);
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showQr(cleanedQrCode);
                        }
                    }
                    // Each refresh rebuilds the joined payload from the current pass field, so
                    // updated encrypted payloads appear on the next run.
                    scheduleRefreshQrTimerTask();
                }
            } else {
                if (isViewAttached()) {
                    getView().hideNativeV3SplashScreen();
                }
            }
        }

        /**
         * Both side titles go to setAutoSize together; the centre title is sent only when it is
         * non-empty, so an empty title leaves what the view already shows.
         */
        private void setupHeaderText() {
            String headerCenterTitle = NativeV3Helper.getHeaderCenterTitle(conf, passes, v3Config);
            String headerLeftText = NativeV3Helper.getHeaderLeftTitle(passes, v3Config);
            String headerRightText = NativeV3Helper.getHeaderRightTitle(passes, v3Config);
            if (isViewAttached()) {
                getView().setAutoSize(headerLeftText, headerRightText);

                if (!TextUtils.isEmpty(headerCenterTitle)) {
                    getView().showHeaderCenterText(headerCenterTitle);
                }
            }
        }

        /**
         * Restarts the indicator countdown for the configured duration. When the countdown display
         * is disabled, the ticks show nothing, so the configured footer title and subtitle are
         * shown instead.
         */
        private void setUpFooterIndicatorText() {
            setUpCountDownDisplayTimer(NativeV3Helper.getIndicatorCountDownDuration(v3Config, passes));
            if(!v3Config.getDisplayCountDownEnabled()){
                setupFooterTopText();
                setupFooterBottomText();
            }
        }

        /**
         * With no configured indicator text the indicator is cleared and the pass labels are shown
         * in its place.
         */
        private void setUpIndicatorText() {
            String indicatorText = NativeV3Helper.getIndicatorText(v3Config);
            if (isViewAttached()) {
                if (indicatorText != null) {
                    getView().setIndicatorText(indicatorText);
                } else {
                    getView().setIndicatorText("");
                    setupPassesText();
                }
            }
        }

        /**
         * Cancels any running indicator countdown first, so at most one updates the footer. One
         * extra second is added to the length so the first tick shows the full duration: 90
         * seconds gives a 91000 ms timer whose first tick shows 00:01:30.
         */
        private void setUpCountDownDisplayTimer(long durationInSeconds) {
            cancelIndicatorTask();
            showTheIndicatorTask = new CountDownTimer((durationInSeconds * SECOND) + SECOND, SECOND) {
                public void onTick(long millisUntilFinished) {
                    int seconds = (int) (millisUntilFinished / 1000);
                    if(isViewAttached() && v3Config.getDisplayCountDownEnabled()) {
                        // Splits whole seconds into hours, minutes and seconds, for example 3725
                        // seconds gives 01:02:05.
                        getView().setFooterIndicatorText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600,
                                (seconds % 3600) / 60, (seconds % 60)));
                    }
                }

                // At the end the footer is cleared and the surfaces are rebuilt without the
                // indicator, which puts back the pass labels and the footer texts.
                public void onFinish() {
                    if (isViewAttached()) {
                        getView().setFooterIndicatorText("");
                        setupSurfaceViews(false);
                    }
                }
            }.start();
        }

        /**
         * Counts passes per parent label name in upper case, so "Adult" and "ADULT" count as one
         * label. Labels are listed in reverse alphabetical order, one per line. A label with a
         * count of 1 drops its number only when showNumericQuantityForSinglePass is false; for
         * example Adult, adult and Child give "CHILD" then "2 ADULT". Trimming removes the last
         * newline.
         */
        private void setupPassesText() {
            String allPassLabels = "";
            Map<String, Integer> labelsCount = new HashMap<>();
            List<String> labelNames = new ArrayList<>();
            for (Pass pass : passes) {
                labelNames.add(pass.getParentLabelName().toUpperCase());
            }
            for (String label : labelNames) {
                if (labelsCount.containsKey(label)) {
                    labelsCount.put(label, labelsCount.get(label) + 1);
                } else {
                    labelsCount.put(label, 1);
                }
            }
            List<String> lines = new ArrayList<>();
            Set<String> sortedLabels = new TreeSet<>(Collections.reverseOrder());
            sortedLabels.addAll(labelsCount.keySet());
            for (String label : sortedLabels) {
                if (!v3Config.getShowNumericQuantityForSinglePass() && labelsCount.get(label) == 1) {
                    lines.add(label + "\n");
                } else {
                    lines.add(labelsCount.get(label) + " " + label + "\n");
                }
            }

            for (String line : lines) {
                allPassLabels += line;
            }

            if (isViewAttached()) {
                getView().setupPassLabel(allPassLabels.trim());
            }
        }

        /**
         * Secondary footer title for the top slot; it can be a plain text or one of the $ tokens
         * handled by setFooterDisplayText, and a missing value shows as empty text.
         */
        void setupFooterSecondaryText() {
            String title = v3Config != null && v3Config.getFooterTitleSecondary() != null ?
                    v3Config.getFooterTitleSecondary() : "";
            setFooterDisplayText(title, FOOTER_TOP_TYPE);
        }

        /**
         * Secondary footer subtitle for the bottom slot, with the same $ token handling and empty
         * text when it is missing.
         */
        void setupFooterSubtitleSecondaryText() {
            String footerSubtitle = v3Config != null && v3Config.getFooterSubtitleSecondary() != null ?
                    v3Config.getFooterSubtitleSecondary() : "";
            setFooterDisplayText(footerSubtitle, FOOTER_BOTTOM_TYPE);
        }

        void setupFooterTopText() {
            String footerHeaderText = v3Config != null && v3Config.getFooterTitle() != null ? v3Config.getFooterTitle() :
                    "";
            setFooterDisplayText(footerHeaderText, FOOTER_TOP_TYPE);
        }

        /**
         * The subtitle comes from NativeV3Helper and must not be null, since setFooterDisplayText
         * calls contains on it.
         */
        void setupFooterBottomText() {
            String footerSubtitle = NativeV3Helper.getFooterSubtitle(v3Config);
            setFooterDisplayText(footerSubtitle, FOOTER_BOTTOM_TYPE);
        }

        /**
         * Shows the current time in the top footer slot once, formatted by the platform's default
         * locale rather than by the configured formats.
         */
        void setupCurrentTime() {
            Date now = new Date(System.currentTimeMillis());
            String currentTime = now.toLocaleString();
            if (isViewAttached()) {
                getView().showFooterHeaderText(currentTime);
            }
        }

        /**
         * Text containing "$" must match a token exactly to be replaced. $activation_time shows
         * the earliest first use among the passes, or now when none is found;
         * $earliest_expiration_time shows the soonest expiry; $remaining_time and $current_time
         * start a ticking countdown instead of a fixed text. Text without "$" is shown as given.
         */
        private void setFooterDisplayText(String headerTextToShow, int footerTextType) {
            if (headerTextToShow.contains("$")) {
                Calendar earliestExpiryTimeForPasses = null;
                switch (headerTextToShow) {
                    case "$activation_time":
                        for (Pass pass : passes) {
                            if (earliestExpiryTimeForPasses == null) {
                                earliestExpiryTimeForPasses = pass.getFirstUse();
                            } else if (earliestExpiryTimeForPasses.after(pass.getFirstUse())) {
                                earliestExpiryTimeForPasses = pass.getFirstUse();
                            }
                        }
                        if (earliestExpiryTimeForPasses == null) {
                            earliestExpiryTimeForPasses = Calendar.getInstance();
                        }
                        break;
                    case "$earliest_expiration_time":
                        earliestExpiryTimeForPasses = PassesActivationCalculator.getSoonestExpirationTimeFromPasses(passes);
                        break;
                    case "$remaining_time":
                        isCurrentTimeSelected = false;
                        setUpCurrentAndRemainingCountDownTimer(footerTextType);
                        return;
                    case "$current_time":
                        isCurrentTimeSelected = true;
                        setUpCurrentAndRemainingCountDownTimer(footerTextType);
                        return;
                }
                // A fixed value replaces any running footer countdown; without this cancel, a
                // later tick would overwrite the text just set.
                cancelCurrentAndRemainingTimerTask();
                String textToDisplay = NativeV3Helper.getPrettyTime(earliestExpiryTimeForPasses, defaultDateFormat, defaultTimeFormat, activity);
                setupFooterText(textToDisplay, footerTextType);
            } else {
                setupFooterText(headerTextToShow, footerTextType);
            }
        }

        /**
         * Posts the activation to the single pass endpoint for one pass, or sends all pass ids in
         * one request for several. The response is read on an IO thread and handled on the main
         * thread. On success the cache is cleared, the returned passes are stored and reloaded,
         * and the screen is built as on the device path.
         */
        private void cloudPassActivation(double latitude, double longitude) {
            Observable<ResponseBody> passActivationObservable;
            if (passes.size() == 1) {
                passActivationObservable = RestClientImpl.getRestClient(true)
                        .postSinglePassActivation(passes.get(0).getUuid(), new PostPassActivation
                                (Double.toString(latitude), Double.toString(longitude), null));
            } else {
                List<String> uuids = new ArrayList<>();
                for (Pass pass : passes) {
                    uuids.add(pass.getUuid());
                }
                passActivationObservable = RestClientImpl.getRestClient(true)
                        .postMultiplePassActivation(new PostPassActivation
                                (Double.toString(latitude), Double.toString(longitude), uuids));
            }

            passActivationObservable.map(
                    body -> {
                        try {
                            // A body that cannot be read or parsed becomes null instead of an
                            // error.
                            return new JsonResponse(body.string());
                        } catch (Exception e) {
                            return null;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> {
                        JsonResponse response = new JsonResponse();
                        String errMessage = "There was an error processing your request: " + e.getMessage();
                        response.addError(0, errMessage);
                        handlePassActivationError(response);
                    }).subscribe(response -> {
                        // A null response or one with no errors takes the success path; any listed
                        // error goes to handlePassActivationError.
                        if (response == null || response.getErrors() == null ||
                                response.getErrors().length() <= 0) {
                            PassCacheManager.get().evictAll();
                            updateDatabaseWithResponseFromJson(response);

                            // Reloads the pass field from the cache after the database update; a
                            // missing list shows error 113 and skips building the screen.
                            boolean passesArePresent = hasPassesForActivation();
                            if (isViewAttached() && passesArePresent) {
                                if (NativeV3Helper.isIndicatorOn(v3Config, passes)) {
                                    setupSurfaceViews(true);
                                } else {
                                    setupSurfaceViews(false);
                                }
                                schedulePassesExpiryTimerTask(passes);
                                setupQrCode();
                                setupHeaderText();
                                // The splash screen is also hidden after a 2 second delay, in case
                                // no barcode branch hid it.
                                scheduleToHideSplashScreen();
                                setupDataScreen(passes);
                            }
                        } else {
                            handlePassActivationError(response);
                        }
                    }, e -> {
                    });
        }

        /**
         * Gives TallatoSDK a first chance to handle the errors. Otherwise only the first error's
         * code is checked: 121 and 50202 show 121, and every other code shows the general 101. The
         * error list must be non-empty when nothing was handled.
         */
        private void handlePassActivationError(JsonResponse response) {
            BMErrors bmErrors = new BMErrors(response);
            boolean handled = TallatoSDK.SDKUtility.handleSpecialErrors(activity, bmErrors);
            if (!handled && isViewAttached()) {
                int errorCode = bmErrors.getErrors().get(0).getCode();
                if (errorCode == 121 || errorCode == 50202) {
                    getView().showErrorDialog(121);
                } else {
                    getView().showErrorDialog(101);
                }
            }
        }

        /**
         * Replaces any earlier expiry timer so only one PassExpiryTask is pending. When the passes
         * have no expiration time the new timer stays idle.
         */
        void schedulePassesExpiryTimerTask(List<Pass> theseThePasses) {
            if (passesExpiryTimer != null) {
                passesExpiryTimer.cancel();
                passesExpiryTimer.purge();
                passesExpiryTimer = new Timer();
            }
            passesExpiryTimer = new Timer();
            Calendar expiryTimeForPasses = PassesActivationCalculator.getSoonestExpirationTimeFromPasses(theseThePasses);
            if (expiryTimeForPasses != null) {
                passesExpiryTimer.schedule(new PassExpiryTask(), expiryTimeForPasses.getTime());
            }
        }

        /**
         * Maps snake_case JSON keys to the Conf fields and reads dates as UTC-style ISO timestamps
         * with milliseconds.
         */
        Conf loadConf() {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

            Gson gson = gsonBuilder.create();
            String confJson = readAssetFile(CONF);

            return gson.fromJson(confJson, Conf.class);
        }

        /**
         * Reads the whole asset as UTF-8 text, using available() as its size. An IOException is
         * printed and the method returns null.
         */
        private String readAssetFile(@NonNull String fileName) {
            String ret = null;
            try {
                InputStream inputStream = activity.getResources().getAssets().open(fileName);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                ret = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return ret;
        }

        void cancelPassExpiryTask() {
            if (passesExpiryTimer != null) {
                passesExpiryTimer.cancel();
                passesExpiryTimer.purge();
            }
        }

        /**
         * The refresh rate is set in seconds and converted to milliseconds, for example 30 gives
         * 30000. The task runs once; setupQrCode schedules the next run.
         */
        void scheduleRefreshQrTimerTask() {
            if (refreshEncryptedQrTimer != null) {
                refreshEncryptedQrTimer.cancel();
                refreshEncryptedQrTimer.purge();
                refreshEncryptedQrTimer = new Timer();
            }
            refreshEncryptedQrTimer = new Timer();
            refreshEncryptedQrTimer.schedule(new RefreshQrTask(),
                    conf.getOrganization().getPassConfiguration().getBarcodeValidation().getRefreshRate() * 1000);
        }

        /**
         * Returns now moved forward by the given number of seconds.
         */
        private Calendar getIndicatorlength(int indicatorLength) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            c.add(Calendar.SECOND, indicatorLength);
            return c;
        }

        void cancelRefreshQrTask() {
            if (refreshEncryptedQrTimer != null) {
                refreshEncryptedQrTimer.cancel();
                refreshEncryptedQrTimer.purge();
            }
        }

        /**
         * CountDownTimer.cancel stops further ticks and the onFinish call.
         */
        void cancelIndicatorTask() {
            if(showTheIndicatorTask != null) {
                showTheIndicatorTask.cancel();
            }
        }

        /**
         * Handler() binds to the calling thread's looper; this runs from the cloud activation
         * subscriber on the main thread, so the hide runs there too.
         */
        private void scheduleToHideSplashScreen() {
            new Handler().postDelayed(() -> {
                if (isViewAttached()) {
                    getView().hideNativeV3SplashScreen();
                }
            }, 2000);
        }

        /**
         * Parses the activation response, clears and refills the pass cache with it, then saves
         * the parsed passes. A JSON or IO failure shows 101 and leaves the cache in whatever state
         * the parse left it.
         */
        void updateDatabaseWithResponseFromJson(JsonResponse json) {
            try {
                Passes passesFromResponse = PassCacheDatabaseManager.getInstance(application.getApplicationContext()).parseJsonResponseAndSaveWithDBClear(json);
                PassCacheDatabaseManager.getInstance(application.getApplicationContext()).save(passesFromResponse);
            } catch (JSONException | IOException e) {
                if (isViewAttached()) {
                    getView().showErrorDialog(101);
                }
            }
        }

        /**
         * Formats a price in minor units with the configured currency, for example cost 1250 in US
         * dollars, which use 2 fraction digits, becomes 12.50 and is formatted with that currency
         * for the transaction locale.
         */
        public String getConfigurationPurchaseOptionsCurrencySymbol(int cost) {
            String currencyCode = conf.getConfiguration().getPurchaseOptions().getCurrencyCode();
            Currency currency = Currency.getInstance(currencyCode);
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(supportedTransactionLocale());
            numberFormat.setCurrency(currency);
            double amount = convertToFractionPriceForCurrency(cost, currency);
            return numberFormat.format(amount);
        }

        /**
         * Uses the first supported locale flagged as default, built from its language and country
         * codes, for example "en" and "GB" give "en-GB". When none is flagged, the device locale
         * is used.
         */
        private Locale supportedTransactionLocale() {
            Locale locale = null;
            List<SupportedLocale> supportedLocales = conf.getOrganization().getSupportedLocales();
            String defaultLanguageTagName = Locale.getDefault().toLanguageTag();
            for (SupportedLocale supportedLocale : supportedLocales) {
                String alternativeLanguageTagName = supportedLocale.getLanguageCode().concat("-" + supportedLocale.getCountryCode());
                if (supportedLocale.getIsDefault()) {
                    locale = Locale.forLanguageTag(alternativeLanguageTagName);
                    break;
                }
            }
            if (locale == null) {
                locale = Locale.forLanguageTag(defaultLanguageTagName);
            }
            return locale;
        }

        /**
         * Moves the decimal point left by the currency's fraction digits: 1250 with 2 digits gives
         * 12.5, and with 0 digits stays 1250.
         */
        private double convertToFractionPriceForCurrency(int cost, Currency currency) {
            return new BigDecimal(cost).movePointLeft(currency.getDefaultFractionDigits()).doubleValue();
        }

        /**
         * Runs on the Timer thread, so the QR rebuild is posted to the main looper, where the view
         * calls and the UIC subscription must start.
         */
        class RefreshQrTask extends TimerTask {
            @Override
            public void run() {
                if (isViewAttached()) {
                    Handler refreshHandler = new Handler(Looper.getMainLooper());
                    refreshHandler.post(() -> setupQrCode());
                }
            }
        }

        /**
         * Clears the in-memory pass cache when the soonest pass expires, then on the main thread
         * clears it again and shows error 113.
         */
        private class PassExpiryTask extends TimerTask {
            @Override
            public void run() {
                PassCacheManager.get().evictAll();
                if (isViewAttached()) {
                    Handler expiryHandler = new Handler(Looper.getMainLooper());
                    expiryHandler.post(() -> {
                        PassCacheManager.get().evictAll();
                        getView().showErrorDialog(113);
                    });
                }
            }
        }

        /**
         * Any type other than the two footer constants is ignored.
         */
        private void setupFooterText(String textToDisplay, int footerTextType) {
            if (isViewAttached()) {
                switch (footerTextType) {
                    case FOOTER_TOP_TYPE:
                        getView().showFooterHeaderText(textToDisplay);
                        break;
                    case FOOTER_BOTTOM_TYPE:
                        getView().showFooterBottomText(textToDisplay);
                        break;
                }
            }
        }

        /**
         * Starts a per-second footer ticker that shows the current time or the time left,
         * depending on isCurrentTimeSelected, and cancels any earlier ticker first so only one
         * writes to the footer.
         */
        private void setUpCurrentAndRemainingCountDownTimer(int footerTextType) {
            cancelCurrentAndRemainingTimerTask();
            Calendar c = Calendar.getInstance();
            // If no pass has an expiration time, the remaining time is not shown and the current
            // time counts from now.
            Calendar soonestExpiration = PassesActivationCalculator.getSoonestExpirationTimeFromPasses(passes);
            if (soonestExpiration != null) {
                c.setTime(soonestExpiration.getTime());
            } else if (!isCurrentTimeSelected) {
                return;
            }
            if (NativeV3Helper.isIndicatorEnabled(v3Config)) {
                // The countdown target is moved earlier by the indicator duration, for example an
                // expiry at 18:00 with a 60 second indicator gives 17:59:00; getRemainingTime adds
                // the same amount back.
                c.add(Calendar.SECOND, -v3Config.getIndicatorDuration());
            }
            currentAndRemainingTimeTimerTask = new CountDownTimer(c.getTimeInMillis() / 1000, SECOND) {
                public void onTick(long millisUntilFinished) {
                    // Current time mode ignores the target and formats the clock anew on each tick
                    // with the default formats.
                    if (isCurrentTimeSelected) {
                        String currentTime = NativeV3Helper.getPrettyTime(Calendar.getInstance(), defaultDateFormat, defaultTimeFormat, activity);
                        setupFooterText(currentTime, footerTextType);
                    } else {
                        // Remaining time is measured again from the fixed target on each tick
                        // rather than counted down, so delayed ticks do not add up to drift.
                        long mills = c.getTimeInMillis();
                        String remainingTime = getRemainingTime(mills);
                        setupFooterText(remainingTime, footerTextType);
                    }
                }

                public void onFinish() {

                }
            }.start();
        }

        /**
         * Stops the footer ticker; safe to call when none has been started.
         */
        void cancelCurrentAndRemainingTimerTask() {
            if(currentAndRemainingTimeTimerTask != null) {
                currentAndRemainingTimeTimerTask.cancel();
            }
        }
    }
}
