/*
 * Presenter that turns cached and server pass data into view actions: it validates passes,
 * activates them online or offline, works out display and expiration times, builds pass labels and
 * decodes images. Each outcome reaches the attached V3View as a numeric response code or as an
 * updatePasses, timer or splash call, and each view call is guarded by isViewAttached, so with no
 * view it is dropped. checkNumberOfPasses is the usual entry: it checks the passes, then either
 * asks the view to show an activation warning or calls activatePasses. activatePasses requests
 * location permission, then either posts to the API or records uses locally. The local path ends
 * by arming the shared timer through setUpDisplayDurationTimer and scheduling hideSplashScreen;
 * cancleExpireTask and clear release the timer and the pending permission subscriptions.
 */
package co.tallato.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.SortedSet;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

public class V3PresenterImpl extends MvpBasePresenter<V3View> {

    private static String TAG = "V3PresenterImpl";
    /**
     * Holds the one expiry timer; setUpDisplayDurationTimer cancels and replaces it on each call
     * and cancleExpireTask cancels it, so at most one expireTask from this presenter is pending.
     */
    private Timer timer;

    /**
     * Collects the permission subscriptions created by activatePasses so clear can unsubscribe
     * them before their callbacks run.
     */
    private CompositeSubscription subs = new CompositeSubscription();

    /**
     * Unsubscribes every pending permission request; the composite stays usable, so later
     * activatePasses calls can still add new ones.
     */
    void clear() {
        subs.clear();
    }

    /**
     * Joins the non-empty encrypted payloads of all passes with '|' in list order, e.g. payloads
     * "A", "" and "B" give "A|B". Returns an empty string when the first pass has an origin_zone
     * or grouping_id attribute, and get(0) throws on an empty pass list.
     */
    String prepareQrCodesForCombinedUsage(Passes passes) {
        Pass representitivePass = passes.getPasses().get(0);
        String combinedEncryptedPayload = "";
        if (representitivePass.getAttribute("origin_zone") == null && representitivePass.getAttribute("grouping_id") == null) {
            for (Pass pass : passes.getPasses()) {
                if (pass.getEncryptedPayload() != null && pass.getEncryptedPayload().length() > 0) {
                    combinedEncryptedPayload += ((combinedEncryptedPayload.length() == 0) ? "" : "|") + pass.getEncryptedPayload();
                }
            }
        }
        return combinedEncryptedPayload;
    }

    public V3 getV3FromPasses(Passes passes, Context context) {

        // Takes the first pass, its first pass event, and that event's first V3; an empty list
        // along this chain throws instead of yielding null.
        V3 v3 = passes.getPasses().get(0).getPassEvents().get(0).getEvent().getV3().get(0);
        // A null V3 is reported as code 102 only when a view is attached; with no view the null is
        // returned silently.
        if (v3 == null && isViewAttached()) {
            getView().handleResponseCode(102);
            return null;
        } else {
            return v3;
        }

    }

    public Bitmap getBitmapFromV3(V3 v3, Context context) {
        if (v3 == null) {
            return null;
        } else {
            PassCacheDatabaseManager pcdb = PassCacheDatabaseManager.getInstance(context);
            // Reads the base64 animation image stored at index 0 for this V3 from the pass cache.
            String base64 = pcdb.getBase64AnimationImage(v3, 0);
            // Starts empty so a missing cached image decodes zero bytes, and BitmapFactory then
            // returns null instead of throwing.
            byte[] decodedString = new byte[0];
            if (base64 != null) {
                decodedString = Base64.decode(base64, Base64.DEFAULT);
            }
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }

    }

    public void insertOrUpdateLastAccessTime(Context context) {
        // Stores the current device time; checkForFraud later compares the phone clock against
        // this stored value.
        UserAccountDatabaseManager.getInstance(context).insertOrUpdateLastAccessTime(new GregorianCalendar());
    }

    public void activatePasses(final Activity activity,
                               final Calendar calendar,
                               final Passes passes,
                               final String loadingMessage,
                               final JsonRestRequestListener responseHandler) {

        // Location permission is requested first and the whole activation runs in its callback; a
        // denial or a missing fix still proceeds, with latitude and longitude both 0.
        final RxPermissions rxPermissions = new RxPermissions(activity);
        subs.add(rxPermissions.
                request(Manifest.permission.ACCESS_FINE_LOCATION).
                subscribe(
                        granted -> {
                            Location location = GPSTracker.getLocation(activity);
                            double latitude = 0;
                            double longitude = 0;
                            if (granted && location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                            try {

                                // The server is called only when the passes are not usable offline
                                // at this time and a connection exists. Usable-offline passes take
                                // the local path even when online, and passes that are not usable
                                // offline with no connection also reach the local path and end
                                // there with code 113.
                                if (!passes.isUsableOffline(calendar) &&
                                        ApiUtility.internetIsAvailable(activity)) {
                                    Log.d(TAG, "sync call to API line 127 presenterimpl");

                                    String url;

                                    JSONObject params = new JSONObject();

                                    // Every parameter is sent as a string, coordinates included,
                                    // alongside the SDK's stored auth token.
                                    params.put("oauth_token", TallatoSDK.SDKUtility.getAuthToken());
                                    params.put("lat", Double.toString(latitude));
                                    params.put("lon", Double.toString(longitude));

                                    // One pass posts to its own uses endpoint; several go to the
                                    // multi endpoint with their UUIDs listed in pass_uuids, in
                                    // list order.
                                    if (passes.getPasses().size() == 1) {
                                        Log.d(TAG, "passes size ==1");
                                        String uuid = passes.getPasses().get(0).getUuid();
                                        url = TallatoSDK.SDKUtility.getBaseApiUrl() +
                                                "passes/" + uuid
                                                + "/uses";
                                    } else {
                                        Log.d(TAG, "passes size > 1");

                                        url = TallatoSDK.SDKUtility.getBaseApiUrl() +
                                                "passes/multi/uses";
                                        JSONArray passUuids = new JSONArray();

                                        for (Pass pass : passes.getPasses()) {
                                            passUuids.put(pass.getUuid());
                                        }

                                        params.put("pass_uuids", passUuids);
                                    }
                                    Log.d(TAG, "sending json request");

                                    JsonRestRequest sendPassRequest;
                                    // The server reply goes only to the caller's responseHandler;
                                    // this online path writes nothing to the local cache itself.
                                    sendPassRequest = new JsonRestRequest(activity, null, responseHandler, TallatoSDK.SDKUtility.getAlertOnErrors());
                                    sendPassRequest.post(url.toString(), params);
                                } else {
                                    Log.d(TAG, "Offline Pass Usage here");
                                    PassCacheDatabaseManager pdb = PassCacheDatabaseManager.getInstance(activity);

                                    // Works on cached copies of the passes from here on; a null
                                    // entry in the result stops the flow with 102 before the view
                                    // is updated.
                                    Passes updatedPasses = pdb.updatePassesFromCache(passes);

                                    for (Pass pass : updatedPasses.getPasses()) {
                                        if (pass == null) {
                                            if (isViewAttached()) {
                                                getView().handleResponseCode(102);
                                            }
                                            return;
                                        }
                                    }

                                    // The view gets the cached state before any check, so it is
                                    // refreshed even when activation is then refused.
                                    if (isViewAttached()) {
                                        getView().updatePasses(updatedPasses);
                                    }
                                    // Checks run in the order enablers (121), restrictions (130),
                                    // photo (127); each refusal returns before anything is
                                    // activated or saved.
                                    if (!updatedPasses.hasRequiredEnablers()) {
                                        Log.d(TAG, "passes.hasRequiredEnablers() returned false, not allowing passes to be used");
                                        if (isViewAttached()) {
                                            getView().handleResponseCode(121);
                                        }
                                        return;
                                    }

                                    if (!updatedPasses.passedActivationRestrictions(calendar)) {
                                        Log.d(TAG, "passes.passedActivationRestrictions() returned false, not allowing passes to be used");
                                        if (isViewAttached()) {
                                            getView().handleResponseCode(130);
                                        }
                                        return;
                                    }
                                    // Unlike the checks above, the photo refusal happens only when
                                    // a view is attached; with no view the flow continues.
                                    if (!updatedPasses.hasPhotoRequirements() && isViewAttached()) {
                                        getView().handleResponseCode(127);
                                        return;
                                    }

                                    // A missing weighted event reports 119 but does not return, so
                                    // execution goes on to the offline check below.
                                    if (updatedPasses.getWeightedPassEvent() == null) {
                                        if (isViewAttached()) {
                                            getView().handleResponseCode(119);
                                        }
                                    }

                                    // Re-evaluated on the cached copies; this decides between
                                    // local activation and code 113.
                                    if (updatedPasses.isUsableOffline(calendar)) {
                                        Log.d(TAG, "passes.isUsableOffline(...)");

                                        try {

                                            // The weighted event stays the same for every pass in this operation.
                                            Event thisEvent = updatedPasses.getWeightedPassEvent().getEvent();
                                            // The use time is converted once by ApiUtility, so
                                            // every queued row for this activation carries the
                                            // same string.
                                            String useDateString = ApiUtility.getSFromCalendar(calendar);
                                            String eventId = thisEvent.getUuid();

                                            for (Pass pass : updatedPasses.getPasses()) {
                                                String passId = pass.getUuid();

                                                // Each pass is activated against the shared event
                                                // and saved before its use is queued, so the use
                                                // count read below reflects the activation.
                                                pass.activate(calendar, thisEvent);
                                                Log.d("GETPASSES", "calling save pass from v3presenterimpl");
                                                pdb.save(pass);
                                                int passCount;
                                                // Passes with at least one allowed use queue their
                                                // current use count; passes with zero or fewer
                                                // allowed uses queue 0.
                                                if (pass.getAllowedUses() >= 1) {
                                                    passCount = pass.getUsesCount();
                                                } else {
                                                    passCount = 0;
                                                }
                                                LocalPassUseDatabaseManager pudb = LocalPassUseDatabaseManager.getInstance(activity);

                                                pudb.insertRowIntoQueuedPassUsesTable(passId, eventId, useDateString, Double.toString(latitude),
                                                        Double.toString(longitude), passCount);
                                            }
                                            // Saves the whole set after the per-pass saves.
                                            pdb.save(updatedPasses);
                                            if (ApiUtility.internetIsAvailable(activity)) {
                                                Log.d(TAG, "sendBatchPassUsesrequest()");
                                                // Sends locally recorded uses to the server right
                                                // away when online. Otherwise they stay in
                                                // LocalPassUseDatabaseManager.
                                                new SendBatchPassUsesRequest(activity).execute();
                                            }
                                            // Reads the passes back from the cache so the view and
                                            // the timer get the stored state rather than the
                                            // in-memory objects.
                                            Passes updatedPasses2 = pdb.updatePassesFromCache(updatedPasses);
                                            if (isViewAttached()) {
                                                getView().updatePasses(updatedPasses2);
                                            }
                                            // Arms the expiry timer from the refreshed passes,
                                            // then schedules the splash to be hidden.
                                            setUpDisplayDurationTimer(updatedPasses2, calendar);
                                            prepareToHideSplash();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            if (isViewAttached()) {
                                                getView().handleResponseCode(119);
                                            }

                                        }
                                    } else {
                                        if (isViewAttached()) {
                                            Log.e(TAG, "pass request containg");
                                            getView().handleResponseCode(113);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (isViewAttached()) {
                                    getView().handleResponseCode(102);
                                }
                            }
                        }));
    }
    /**
     * Builds passes from the server response through the cache manager, pushes them to the view
     * and saves them; a JSON or IO failure shows an error dialog on ctx instead of sending a
     * response code.
     */
    public void updateDatabaseWithResponseFromJson(Context ctx, Passes currentPasses, JsonResponse recievedResponse) {
        // Update the database with the info returned from server
        Log.d(TAG, "updateDatabaseWithResponseFromJson() called with presenter: response = [recievedResponse]");
        try {


            PassCacheDatabaseManager pdatabase = PassCacheDatabaseManager.getInstance(ctx);
            Passes updatedPasses = pdatabase.parseJsonResponseAndSaveWithDBClear(recievedResponse);


            if (isViewAttached()) {
                getView().updatePasses(updatedPasses);
            }

            Calendar expirationDate = updatedPasses.getEarliestExpiration();
            if (expirationDate != null) {
                Calendar AtbCal = new GregorianCalendar();
                AtbCal.setTime(expirationDate.getTime());
                AtbCal.setTimeZone(TimeZone.getDefault());

                SimpleDateFormat mySQLFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                String dateString = mySQLFormat.format(AtbCal.getTime());
            }
            pdatabase.save(updatedPasses);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            ApiUtility.popDialog(ctx, "Activation Error", "There was an error activating your pass. Please try again.", "Ok");
        }
    }
    public void checkForFraud(Context context) {
        Log.d(TAG, "checkForFraud() called with: ctx");
        UserAccountDatabaseManager database = UserAccountDatabaseManager.getInstance(context);
        // The stored time is dereferenced without a null check, so getLastAccessTime must return a
        // value here. When it is later than the phone clock, logout runs whether or not a view is
        // attached, and only then is 122 reported.
        Calendar savedTime = database.getLastAccessTime();
        Calendar phoneTime = new GregorianCalendar();
        // A saved access time later than the phone's clock means the clock was turned back
        if (savedTime.getTime().after(phoneTime.getTime())) {
            TallatoSDK.logout(context);
            if (isViewAttached()) {
                getView().handleResponseCode(122);
                Log.d(TAG, "getView.handleResponseCode()");
            }
        }
    }

    /**
     * True as soon as any pass has status USABLE for useDate; an empty list gives false. Statuses
     * are compared as exact strings, so getStatus must not return null.
     */
    public boolean requiresActivationWarning(Passes passes, Calendar useDate) {
        Boolean shouldAlert = false;
        for (Pass thisPass : passes.getPasses()) {
            String status = thisPass.getStatus(useDate);
            if (status.equals("USABLE")) {
                shouldAlert = true;
                break;
            }
        }
        return shouldAlert;
    }

    /**
     * Returns false and reports one code for the first failing check: no passes (104), enablers
     * (121), restrictions (130), photo (127), weighted event (126). Checks 121 to 127 only count
     * when a view is attached. The 126 branch reports to the view only when one is attached.
     */
    public boolean checkIfPassCanBeDisplayed(Passes passes, ArrayList<Pass> passList, Context context, Calendar useDate, Activity activity) {
        Boolean canDisplayPass = true;
        //check to see if there are no passes that can been displayed
        if (passes == null || passList.size() < 1) {
            if (isViewAttached()) {
                getView().handleResponseCode(104);
            }
            canDisplayPass = false;
        } else if (!passes.hasRequiredEnablers() && isViewAttached()) {
            getView().handleResponseCode(121);
            canDisplayPass = false;
        } else if (!passes.passedActivationRestrictions(useDate) && isViewAttached()) {
            getView().handleResponseCode(130);
            canDisplayPass = false;
        } else if (!passes.hasPhotoRequirements() && isViewAttached()) {
            getView().handleResponseCode(127);
            canDisplayPass = false;
        } else if (passes.getWeightedPassEvent() == null) {
            if (isViewAttached()) {
                getView().handleResponseCode(126);
            }
            canDisplayPass = false;
        }
        return canDisplayPass;
    }
    /**
     * Validates the passes, then either asks the view for an activation warning or calls
     * activatePasses directly; an empty or null set ends with 104.
     */
    public void checkNumberOfPasses(Passes passes, ArrayList<Pass> passList, Context ctx, Calendar useDate, Activity activity, final JsonRestRequestListener responseHandler) {
        Log.d(TAG, "checkNumberOfpasses()");
        if (passes == null || passList.size() < 1) {
            if (isViewAttached()) {
                getView().handleResponseCode(104);
            }
        } else {
            // The cached passes are checked here only when there is no connection; with a
            // connection these checks are left to the server or to the local path in
            // activatePasses.
            if (!ApiUtility.internetIsAvailable(ctx))
            //No internet so now making sure offline restrictions allow the pass to be used (expiration, usage etc.)
            {
                PassCacheDatabaseManager pdb = PassCacheDatabaseManager.getInstance(ctx);
                Passes updatedCachedPasses = pdb.updatePassesFromCache(passes);
                // The parameter is reassigned, so everything after this block, activatePasses
                // included, works on the cached copies.
                passes = updatedCachedPasses;
                if (isViewAttached()) {
                    Log.d(TAG, "view is attatched");
                    getView().updatePasses(passes);
                }
                for (Pass pass : passes.getPasses()) {
                    if (pass == null) {
                        if (isViewAttached()) {
                            getView().handleResponseCode(102);
                        }
                        return;
                    }
                }
                // Each of these refusals applies only when a view is attached; with no view the
                // flow continues toward activation.
                if (!passes.hasRequiredEnablers() && isViewAttached()) {
                    getView().handleResponseCode(121);
                    return;
                } else if (!passes.passedActivationRestrictions(useDate) && isViewAttached()) {
                    getView().handleResponseCode(130);
                    return;
                } else if (!passes.isUsableOffline(useDate) && isViewAttached()) {
                    getView().handleResponseCode(113);
                    return;
                }
            }
            // Starts from whether any pass is USABLE, then the first pass matching one of two
            // rules decides. A USABLE pass with allowed uses above 0 or with no expiration sets
            // true; a USABLE pass with uses already counted and an expiration set sets false. For
            // example, a USABLE pass with 0 allowed uses, a uses count of 2 and an expiration
            // gives false, so activation runs with no warning.
            Boolean hasActivatablePass = requiresActivationWarning(passes, useDate);
            for (Pass p : passes.getPasses()) {
                if ((p.getStatus(useDate).equals("USABLE")) && (p.getAllowedUses() > 0 || p.getExpiration() == null)) {
                    hasActivatablePass = true;
                    break;
                } else if (p.getUsesCount() > 0 && (p.getStatus(useDate).equals("USABLE")) && p.getExpiration() != null) {
                    hasActivatablePass = false;
                    break;
                }
            }
            // With a view attached, a missing weighted event stops here with 119; with no view the
            // flow goes on to the warning or activation.
            if (passes.getWeightedPassEvent() == null && isViewAttached()) {
                getView().handleResponseCode(119);
            } else {
                if (hasActivatablePass) {
                    //display warning before any pass is acctivated
                    if (isViewAttached()) {
                        // This path ends at the warning; activatePasses is not called after it.
                        getView().showActivationWarning();
                    }
                } else {
                    // make the call to activate passes
                    activatePasses(activity, useDate, passes, "Loading Message", responseHandler);

                }
            }
        }
    }

    /**
     * Builds one line per distinct upper-cased label, using parent label names when
     * lonelySecondParameter is true. Lines are in reverse alphabetical order and carry a count
     * prefix unless the count is 1 and alwaysShowOneTickets is false. Example: labels ADULT,
     * CHILD, ADULT with separator "x" give "CHILD\n2x ADULT\n".
     */
    public String buildPassLabelString(Passes passes, boolean lonelySecondParameter, boolean alwaysShowOneTickets, String separator) {

        String passLabel = "";
        HashMap<String, Integer> MyMap = new HashMap<>();
        String[] labelClasses = new String[passes.getPasses().size()];

        if (lonelySecondParameter) {
            for (int ii = 0; ii < labelClasses.length; ii++) {
                labelClasses[ii] = passes.getPasses().get(ii).getParentLabelName().toUpperCase();
            }
        } else {
            for (int ii = 0; ii < labelClasses.length; ii++) {
                labelClasses[ii] = passes.getPasses().get(ii).getLabelName().toUpperCase();
            }
        }
        for (String s : labelClasses) {
            Log.e(TAG, s);
            if (MyMap.containsKey(s))
                MyMap.put(s, 1 + MyMap.get(s));
            else
                MyMap.put(s, 1);
            // Any label longer than 20 characters asks the view for text size 20, once for each
            // such label.
            if (s.length() > 20) {
                if (isViewAttached()) {
                    getView().setPassLabelsTextSize(20);
                }
            }
        }

        ArrayList<String> stringBuilder = new ArrayList<>();
        TreeSet<String> sortedLabelClasses = new TreeSet<>(Collections.reverseOrder());
        sortedLabelClasses.addAll(MyMap.keySet());

        for (String s : sortedLabelClasses) {
            if (alwaysShowOneTickets) {
                stringBuilder.add((MyMap.get(s) + separator + " " + s + "\n"));
            } else if (MyMap.get(s) > 1) {
                stringBuilder.add((MyMap.get(s) + separator + " " + s + "\n"));
            } else {
                stringBuilder.add(s + "\n");
            }
        }

        for (String s : stringBuilder) {
            passLabel += s;
        }
        return passLabel;
    }

    /**
     * Runs on the Timer's background thread when the display window ends and asks the attached
     * view to handle expiry; nothing here switches to the main thread.
     */
    private class expireTask extends TimerTask {
        public void run() {
            if(isViewAttached()){
                Log.d(TAG, "calling run() in expireTask timer");
                getView().setExpiryTask();
            }
        }
    }

    /**
     * Only the first pass's earliest use end is consulted. A null end means now, and Timer runs a
     * task scheduled in the past at once. The previous timer is cancelled first, so only the
     * latest schedule fires.
     */
    public void setUpDisplayDurationTimer(Passes passes, Calendar useDate){

        Calendar earliestPassEnd = passes.getPasses().get(0).getEarliestPassUseEnd(useDate);
        Log.d(TAG, "passexpires = " + earliestPassEnd );
        if(earliestPassEnd == null){
            earliestPassEnd = new GregorianCalendar() ;
        }

        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        Log.d(TAG, "scheduling new expireTask timer");

        timer.schedule(new expireTask(), earliestPassEnd.getTime());
    }

    /**
     * The field keeps the cancelled timer; a later setUpDisplayDurationTimer cancels it again,
     * which has no further effect, and then replaces it.
     */
    public void cancleExpireTask() {
        Log.d(TAG, "cancelExpireTask()");
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * Produces "<date> at <time>" from the two patterns, using the default locale and time zone.
     */
    public String formatDateAndTime(Calendar calender, String dateFormatPattern, String timeFormatPattern) {
        SimpleDateFormat timeFormat = new SimpleDateFormat(timeFormatPattern);
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
        Log.e(TAG, "formatDateAndTime: Date  : " + calender.getTime());
        String datetime = dateFormat.format(calender.getTime()) + " at " + timeFormat.format(calender.getTime());
        Log.d(TAG, datetime);
        return datetime;
    }
    /**
     * Returns the earliest window end contributed by USABLE passes, or falls back to
     * getExpirationTime when none contributes.
     */
    public Calendar getDisplayDuration(Passes passes, Calendar useDate){
        Calendar displayWindowEnd = null;
        PassEvent priorityPassEvent = null;
        for(Pass pass: passes.getPasses()){
            Calendar docksidePassEnd = null;
            String status = pass.getStatus(useDate);
            // A USABLE pass with no fixed expiration but an expiration rule contributes its rule's
            // window end. The earlier of this and the current value is kept, e.g. a current 10:00
            // and a new 09:00 leave 09:00.
            if(status.equals("USABLE") && pass.getExpiration() == null && pass.getExpirationRule() != null){
                docksidePassEnd = pass.getExpirationRule().getWindowEnd(useDate);
                if(displayWindowEnd != null && !displayWindowEnd.getTime().after(docksidePassEnd.getTime())){
                    continue;
                }
                displayWindowEnd = docksidePassEnd;
            }
            else if(status.equals("USABLE") && pass.getAllowedUses() > 0){
                if(priorityPassEvent != null){//there can only be one..
                    continue;
                }
                priorityPassEvent = passes.getWeightedPassEvent();
                if(priorityPassEvent == null){
                    if (isViewAttached()) {
                        getView().handleResponseCode(126);
                    }
                    continue;
                }
                // With more than one pass this branch leaves the window unchanged; only a single
                // pass takes its end from the event's duration rule.
                if(passes.getPasses().size() > 1){
                    Calendar earliestPass = passes.getEarliestPassUseEnd(useDate);
                    continue;
                } else {
                    //go to the event rule to determine expiration
                    docksidePassEnd = priorityPassEvent.getDurationRule().getWindowEnd(useDate);
                    if(displayWindowEnd != null && !displayWindowEnd.getTime().after(docksidePassEnd.getTime())){
                        continue;
                    }
                    displayWindowEnd = docksidePassEnd;
                }
            } else {
                continue;
            }
        }
        // If getExpirationTime also finds no candidate, its first() call throws.
        if(displayWindowEnd == null){
            displayWindowEnd = getExpirationTime(passes, useDate); //if none of the above cought something, return the expiration time.
        }
        return displayWindowEnd;
    }
    /**
     * Collects a candidate end per pass and returns the earliest, because TreeSet orders Calendars
     * by time. USING passes pick a candidate by pass count and organization name; USABLE passes
     * try a fixed expiration (only with more than one use), then an expiration rule, then the
     * weighted event's duration rule. latestExpirationDate is not reset between passes, so a pass
     * matching no rule adds the previous pass's value again, and an empty set makes first() throw
     * NoSuchElementException.
     */
    public Calendar getExpirationTime(Passes passes, Calendar useDate) {
        SortedSet<Calendar> sortedDates = new TreeSet<>();
        Calendar latestExpirationDate = null;
        for (Pass pass : passes.getPasses()) {
            // Status is read here without the use date, unlike in getDisplayDuration.
            if (pass.getStatus().equals("USING")) {
                if (passes.getPasses().size() > 1) {
                    // Organization names are compared as exact strings, so getOrganization must
                    // not return null.
                    if (TallatoSDK.SDKUtility.getOrganization().equals("One Ticket")) {
                        latestExpirationDate = pass.getExpirationRule().getWindowEnd(useDate);
                    } else {
                        latestExpirationDate = passes.getEarliestPassUseEnd();

                    }
                } else {
                    if (pass.getExpiration() != null && (TallatoSDK.SDKUtility.getOrganization().equals("Capital Metro"))) {
                        latestExpirationDate = pass.getExpiration();
                    } else if (passes.getWeightedPassEvent() != null && passes.getPasses().get(0).getPassEvents().get(0).getExpiration() == null && passes.getWeightedPassEvent().getDurationExpiration() != null) {
                        if (TallatoSDK.SDKUtility.getOrganization().equals("One Ticket")) {
                            latestExpirationDate = pass.getExpirationRule().getWindowEnd(useDate);

                        } else {
                            latestExpirationDate = passes.getWeightedPassEvent().getDurationExpiration();
                        }
                    } else if (pass.getExpiration() != null && (TallatoSDK.SDKUtility.getOrganization().equals("One Ticket"))) {
                        latestExpirationDate = pass.getExpiration();
                    } else if (pass.getPassEvents().get(0).getExpiration() != null) {
                        latestExpirationDate = pass.getPassEvents().get(0).getExpiration();
                    }

                }
            }

            if (pass.getStatus().equals("USABLE")) {
                // A USABLE pass with allowed uses but no pass events sets no candidate; it only
                // reports 126 when the weighted event is missing.
                if (pass.getAllowedUses() > 0 && pass.getPassEvents() == null) {
                    if (passes.getWeightedPassEvent() == null) {
                        if (isViewAttached()) {
                            getView().handleResponseCode(126);
                        }
                    }
                } else if (pass.getExpiration() != null && pass.getUsesCount() > 1) {
                    latestExpirationDate = pass.getExpiration();

                } else if (pass.getExpirationRule() != null) {
                    latestExpirationDate = pass.getExpirationRule().getWindowEnd(useDate);

                } else if (pass.getExpirationRule() == null && passes.getWeightedPassEvent() != null && pass.getStatus().equals("USABLE")) {
                    latestExpirationDate = passes.getWeightedPassEvent().getDurationRule().getWindowEnd(useDate);
                } else if (pass.getExpirationRule() == null && passes.getWeightedPassEvent() != null && pass.getStatus().equals("USING")) {
                    latestExpirationDate = passes.getWeightedPassEvent().getDurationExpiration();
                }
            }
            if (latestExpirationDate != null)
                sortedDates.add(latestExpirationDate);
            if (latestExpirationDate != null)
                sortedDates.add(latestExpirationDate);
        }
        return sortedDates.first();
    }
    /**
     * Hides the splash 1500 ms later and checks the view again at that moment, so a view detached
     * in between is skipped. new Handler() binds to the calling thread's Looper, so the caller's
     * thread must have one.
     */
    public void prepareToHideSplash() {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                if(isViewAttached()){
                    getView().hideSplashScreen();
                }
            }
        }, 1500);
    }
    /**
     * Returns null when decoding fails, because the decode exception is caught here, and also when
     * the bytes are not an image, because BitmapFactory then returns null.
     */
    public Bitmap base64ToBitmap(String encode) {
        try {
            byte[] encodeByte = Base64.decode(encode, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }

    }

}
