/*
 * Activates a set of passes handed in through the intent extras and shows them on a full-screen,
 * full-brightness display until the first pass's earliest use window ends. onCreate stops early if
 * the SDK is not initialized or if the device clock is behind the stored last access time. When
 * offline, it also stops early if the cached pass data fails its checks. If any usable pass has
 * allowed uses or no fixed expiration, activationWarningDialog asks for confirmation before
 * activatePasses runs; otherwise activatePasses runs at once. activatePasses either activates
 * locally, caches the passes and queues their uses, or posts a use request whose answer arrives in
 * onSuccessfulResponse or onErroneousResponse.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own JsonRestRequestListener, so the server's answer to the use request posted in
 * activatePasses comes back to onSuccessfulResponse or onErroneousResponse below.
 */
public final class UsePassesActivity extends Activity implements JsonRestRequestListener {
    private static final String TAG = UsePassesActivity.class.getSimpleName();
    /**
     * Reference moment for pass status and activation checks; set in onCreate and set again in
     * activatePasses.
     */
    Calendar currentTime;
    /**
     * Value of Message.what that the handler built in setup_nfc reacts to.
     */
    private final int NFC_MESSAGE_SENT = 1;
    private NfcAdapter mNfcAdapter;
    private String loadingMessage;
    private V3Screen mV3Screen;
    /**
     * Set false in onCreate and true in onPause, with no reset in between, so the flag tells
     * whether the activity was ever paused; finishWithResult copies it into every result intent.
     */
    private boolean backgrounded;
    /**
     * Pending expireTask, if any; V3CreateLayoutAndAnimate cancels and replaces it, while onResume
     * only creates one when none exists.
     */
    private Timer timer;
    private Handler mHandler;
    /**
     * Moment the display must close; set only after the pass screen is built, and checked in
     * onResume for an expiry that passed while the activity was paused.
     */
    private Calendar expirationTime;
    private Passes passes;
    private boolean showBottomText;
    /**
     * These three ids are looked up by name at runtime with getIdentifier, so the texts come from
     * the host package's string resources; the lookup yields 0 when no such resource exists.
     */
    private int mDateTimeFormatAtId;
    private int mActivationWarningMessageSinglePassId;
    private int mActivationWarningMessageMultiplePassesId;

    /**
     * Joined with TIME_FORMAT in activationWarningDialog: abbreviated stand-alone month, day
     * without padding and four-digit year, then a 12-hour clock with seconds and an AM/PM marker.
     */
    private static final String DATE_FORMAT = "LLL d, yyyy";
    private static final String TIME_FORMAT = "h:mm:ssa";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backgrounded = false;
        currentTime = new GregorianCalendar();
        // requestWindowFeature has to run before any content view is set, and the content is only
        // set later in V3CreateLayoutAndAnimate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen and keep-screen-on are applied together so the pass stays visible without the
        // display timing out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Forces full brightness for this window only; the system setting is not changed.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(lp);

        // Security checks
        if (!TallatoSDK.isInitialized()) { finishWithResult(100); return; }
        // The last access time is stamped on create, pause and resume, so a stored time later than
        // now means the device clock was moved back; the user is logged out and the activity
        // finishes with 122 and an errors extra.
        Calendar lastAccess = UserAccountDatabaseManager.getInstance(this).getLastAccessTime();
        Calendar currentTime = new GregorianCalendar();
        if (lastAccess.getTime().after(currentTime.getTime())) {
            TallatoSDK.logout(this);
            BMErrors errors = new BMErrors();
            errors.add(new BMError(122, TallatoSDK.ResponseCode.getResultMessage(122)));
            Intent intent = new Intent();
            intent.putExtra("errors", errors);
            finishWithResult(122, intent);
            return;
        }

        mDateTimeFormatAtId = getResources().getIdentifier("date_time_format_at", "string", getPackageName());
        mActivationWarningMessageSinglePassId = getResources().getIdentifier("activation_warning_message_single_pass", "string", getPackageName());
        mActivationWarningMessageMultiplePassesId = getResources().getIdentifier("activation_warning_message_multiple_passes", "string", getPackageName());

        // Stamps the access time only after the check passed, so the next comparison is made
        // against this launch.
        UserAccountDatabaseManager.getInstance(this).insertOrUpdateLastAccessTime(new GregorianCalendar());

        // Get our extras from the intent. This will be die if it is not defined
        Bundle extras = getIntent().getExtras();
        showBottomText = extras.getBoolean("showBottomText");
        Log.e(TAG,"onCreate showBottomText" + showBottomText);
        // Get our passes
        ArrayList<Pass> allPasses = extras.getParcelableArrayList("passes");
        // The Passes wrapper is built from the raw list before validation; an empty list then
        // finishes with 104.
        passes = new Passes(allPasses, null);

        // if the user passed in any invalid data we need to return an invalid-data result
        if (passes == null || allPasses.size() < 1) {
            finishWithResult(104);
            return;
        }
        // this message is shown while the activation request is loading
        loadingMessage = extras.getString("loadingMessage");

        // With no connection, the passes are replaced by their cached versions, and three checks
        // run in a fixed order: required enablers (121), activation restrictions (130), then
        // offline usability (113); the first failure decides the result code.
        if (!ApiUtility.internetIsAvailable(this)) {
            Log.d(TAG, "Offline Pass Usage");
            // Retrieve any cached passes
                passes = PassCacheDatabaseManager.getInstance(this).updatePassesFromCache(passes);
                if (!passes.hasRequiredEnablers()) {
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(121, TallatoSDK.ResponseCode.getResultMessage(121)));
                    Intent intent = new Intent();
                    intent.putExtra("errors", errors);
                    finishWithResult(121, intent);
                    return;
                } else if (!passes.passedActivationRestrictions(currentTime)) {
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(130, TallatoSDK.ResponseCode.getResultMessage(130)));
                    Intent intent = new Intent();
                    intent.putExtra("errors", errors);
                    finishWithResult(130, intent);
                    return;
                } else if (!passes.isUsableOffline(currentTime)) {
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(113, TallatoSDK.ResponseCode.getResultMessage(113)));
                    Intent intent = new Intent();
                    intent.putExtra("errors", errors);
                    finishWithResult(113, intent);
                    return;
                }
        }

        // True when at least one pass is USABLE and either has allowed uses above zero or has no
        // fixed expiration; in that case activation waits for the confirmation dialog.
        boolean requiresAmplitudeWarning = false;
        for (Pass pass : passes.getPasses()) {
            if (pass.getStatus(currentTime).equals("USABLE") && (pass.getAllowedUses() > 0 || pass.getExpiration() == null)) {
                requiresAmplitudeWarning = true;
                break;
            }
        }

        if (requiresAmplitudeWarning) {
            activationWarningDialog();
        } else {
            Log.d("GETPASSES", "calling activate passes");
            activatePasses();
        }
    }

    private void activatePasses() {
        // Taken again here because the dialog may have been open for a while, so activation and
        // queued uses carry the moment of confirmation rather than of onCreate.
        currentTime = new GregorianCalendar();
        try {
            // Local activation is chosen when the passes can be used offline or when there is no
            // connection; only an online device with passes that are not usable offline goes to
            // the server.
            if (passes.isUsableOffline(currentTime) || !ApiUtility.internetIsAvailable(this)) { // Can live without making network request, save some time
                Log.d("GETPASSES", "pass offline usage");
                // The cache refresh and the three checks repeat here because this branch is also
                // reached while online, where onCreate skipped them.
                passes = PassCacheDatabaseManager.getInstance(this).updatePassesFromCache(passes);

                if (!passes.hasRequiredEnablers()) {
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(121, TallatoSDK.ResponseCode.getResultMessage(121)));
                    Intent intent = new Intent();
                    intent.putExtra("errors", errors);
                    finishWithResult(121, intent);
                    return;
                } else if (!passes.passedActivationRestrictions(currentTime)) {
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(130, TallatoSDK.ResponseCode.getResultMessage(130)));
                    Intent intent = new Intent();
                    intent.putExtra("errors", errors);
                    finishWithResult(130, intent);
                    return;
                } else if (!passes.isUsableOffline(currentTime)) {
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(113, TallatoSDK.ResponseCode.getResultMessage(113)));
                    Intent intent = new Intent();
                    intent.putExtra("errors", errors);
                    finishWithResult(113, intent);
                    return;
                }

                // Use the weighted pass event for the activation
                PassEvent weightedPassEvent = passes.getWeightedPassEvent();
                // Local activation needs an event to attach to each pass; without a weighted pass
                // event it finishes with 126.
                if (weightedPassEvent == null) {
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(126, TallatoSDK.ResponseCode.getResultMessage(126)));
                    Intent intent = new Intent();
                    intent.putExtra("errors", errors);
                    finishWithResult(126, intent);
                    return;
                }
                Event pe = weightedPassEvent.getEvent();
                // No location is gathered; every queued use records latitude and longitude as
                // "0.0".
                double lat = 0.00;
                double lon = 0.00;

                // One timestamp string and one event uuid are shared by every pass, so all queued
                // uses record the same moment and event.
                String currentDateTime = ApiUtility.getSFromCalendar(currentTime);
                String pe_uuid = pe.getUuid();
                for (Pass pass : passes.getPasses()) {
                    String pass_uuid = pass.getUuid();
                    Log.d("GETPASSES", "updating pass in database");

                    // The pass is activated in memory against the chosen event and saved to the
                    // cache before its use is queued.
                    pass.activate(currentTime, pe);

                    // Save the activated pass to the pass cache database
                    PassCacheDatabaseManager.getInstance(this).save(pass);

                    // Only passes with at least one allowed use report their uses count; passes
                    // without allowed uses queue 0.
                    int thisUsesCount = pass.getAllowedUses() >= 1 ? pass.getUsesCount() : 0;
                    LocalPassUseDatabaseManager pud = LocalPassUseDatabaseManager.getInstance(this);
                    pud.insertRowIntoQueuedPassUsesTable(pass_uuid, pe_uuid, currentDateTime, Double.toString(lat), Double.toString(lon), thisUsesCount);
                }

                // The whole set is saved again after the individual passes, and pending uses are
                // uploaded only when a connection exists; otherwise they stay in LocalPassUseDatabaseManager.
                PassCacheDatabaseManager.getInstance(this).save(passes);
                // Queued uses are sent at once when a connection exists; otherwise they wait in
                // the local queue for a later batch upload.
                if (ApiUtility.internetIsAvailable(this)) {
                    new SendBatchPassUsesRequest(this).execute();
                }

                V3CreateLayoutAndAnimate();
            } else {
                Log.d("GETPASSES", "pass is not usable offline and internet is available");

                // Request body for the server path: the auth token plus a fixed location of "0.0",
                // "0.0".
                JSONObject params = new JSONObject();
                params.put("oauth_token", TallatoSDK.SDKUtility.getAuthToken());
                params.put("lat", Double.toString(0.00));
                params.put("lon", Double.toString(0.00));

                JsonRestRequest request;

                String url;
                // One pass posts to passes/{uuid}/uses; two or more post to passes/multi/uses with
                // their uuids in the pass_uuids array.
                if (passes.getPasses().size() == 1) {
                    String passId = passes.getPasses().get(0).getUuid();
                    url = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/" + passId + "/uses";
                } else {
                    url = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/multi/uses";
                    JSONArray passesJsonArray = new JSONArray();
                    for (Pass pass : passes.getPasses()) {
                        passesJsonArray.put(pass.getUuid());
                    }
                    params.put("pass_uuids", passesJsonArray);
                }
                // The activity serves as both the context and the listener; loadingMessage is
                // shown while the request runs, and the SDK's alert-on-errors setting is passed
                // through.
                request = new JsonRestRequest(UsePassesActivity.this, loadingMessage, UsePassesActivity.this, TallatoSDK.SDKUtility.getAlertOnErrors());
                request.post(url, params); // kickoff the request
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Only JSONObject.put can throw here; a failure finishes with 102.
            finishWithResult(102);
        }
    }

    @Override
    public void onBackPressed() {
        // Cancelling first keeps expireTask from calling finishWithResult again after this finish
        // with RESULT_OK.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        finishWithResult(Activity.RESULT_OK);
    }

    @Override
    public void onPause() {
        // Stamping the time on pause lets onResume detect a clock moved back while the app was
        // away.
        backgrounded = true;
        UserAccountDatabaseManager.getInstance(this).insertOrUpdateLastAccessTime(new GregorianCalendar());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Repeats the clock check from onCreate; super.onResume is still called before each early
        // return because Android requires it in every onResume.
        Calendar lastAccess = UserAccountDatabaseManager.getInstance(this).getLastAccessTime();
        Calendar currentTime = new GregorianCalendar();
        if (lastAccess.getTime().after(currentTime.getTime())) {
            TallatoSDK.logout(this);
            BMErrors errors = new BMErrors();
            errors.add(new BMError(122, TallatoSDK.ResponseCode.getResultMessage(122)));
            Intent intent = new Intent();
            intent.putExtra("errors", errors);
            finishWithResult(122, intent);
            super.onResume();
            return;
        }
        UserAccountDatabaseManager.getInstance(this).insertOrUpdateLastAccessTime(new GregorianCalendar());

        // If the expiry passed while paused, the activity finishes with 120 instead of showing a
        // stale pass; otherwise a timer is scheduled only when none is pending.
        if (expirationTime != null) {
            if (new GregorianCalendar().getTime().after(expirationTime.getTime())) {
                finishWithResult(120);
                super.onResume();
                return;
            } else if (timer == null) {
                timer = new Timer();
                timer.schedule(new expireTask(), expirationTime.getTime());
            }
        }

        // mV3Screen exists only after a pass screen was built, so this is skipped while the dialog
        // or the request is still pending.
        if (mV3Screen != null) {
            mV3Screen.checkQrTimer();
        }

        super.onResume();
    }

    /**
     * Finds the earliest moment any usable pass would stop working and puts it in the confirmation
     * text. A pass with no fixed expiration but an expiration rule uses that rule's window end; a
     * pass with allowed uses uses the weighted pass event's duration window end. For example, ends
     * at 10:00 and at 9:30 give 9:30.
     */
    private void activationWarningDialog() {
        // get the expiration time of all the passes
        Calendar expiration = null;
        PassEvent pe = null;
        for (Pass pass : passes.getPasses()) {
            String status = pass.getStatus(currentTime);
            Calendar passEventExpiration;
            if (status.equals("USABLE") && pass.getExpiration() == null && pass.getExpirationRule() != null) {
                passEventExpiration = pass.getExpirationRule().getWindowEnd(currentTime);
                if (expiration == null || expiration.getTime().after(passEventExpiration.getTime())) {
                    expiration = passEventExpiration;
                }
            } else if (status.equals("USABLE") && pass.getAllowedUses() > 0) {
                // The weighted pass event is looked up once and reused for every later pass with
                // allowed uses.
                if (pe == null) {
                    pe = passes.getWeightedPassEvent();
                    if (pe == null) {
                        BMErrors errors = new BMErrors();
                        errors.add(new BMError(126, TallatoSDK.ResponseCode.getResultMessage(126)));
                        Intent intent = new Intent();
                        intent.putExtra("errors", errors);
                        finishWithResult(126, intent);
                        continue;
                    }
                }

                passEventExpiration = pe.getDurationRule().getWindowEnd(currentTime);
                if (expiration == null || expiration.getTime().after(passEventExpiration.getTime())) {
                    expiration = passEventExpiration;
                }
            }
        }

        String formattedTime = null;
        // Text in single quotes is literal in SimpleDateFormat, so the resource word between date
        // and time is printed as is.
        SimpleDateFormat displayFormat = new SimpleDateFormat(DATE_FORMAT + " '" + getResources().getString(mDateTimeFormatAtId) + "' " + TIME_FORMAT);
        if (expiration != null) {
            formattedTime = displayFormat.format(expiration.getTime());
        }

        String message;
        if (passes.getPasses().size() == 1) {
            message = getResources().getString(mActivationWarningMessageSinglePassId);
        } else {
            message = getResources().getString(mActivationWarningMessageMultiplePassesId);
        }

        // String.format inserts formattedTime into the format specifier of the chosen resource
        // text, if it has one.
        message = String.format(message, formattedTime);
        String title = TallatoSDK.SDKUtility.getOrganization() + " Ticket";
        // The dialog cannot be cancelled, so only the buttons end it: Yes runs activatePasses, No
        // finishes with 105 and an errors extra.
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(title).setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activatePasses();
                    }

                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                BMErrors errors = new BMErrors();
                errors.add(new BMError(105, TallatoSDK.ResponseCode.getResultMessage(105)));
                Intent intent = new Intent();
                intent.putExtra("errors", errors);
                finishWithResult(105, intent);
            }
        }).setCancelable(false).show();
    }

    /**
     * Shows the pass screen and schedules expireTask for the first pass's earliest pass use end.
     * If that end is unknown, the current time is used, and Timer runs a task whose time has
     * already passed at once, so the activity then finishes with 120.
     */
    private boolean V3CreateLayoutAndAnimate() {

        mV3Screen = new V3Screen(this, passes);
        mV3Screen.setEnableFooterExpirationDate(showBottomText);

        setContentView(mV3Screen);

        Calendar expiration = passes.getPasses().get(0).getEarliestPassUseEnd(currentTime);
        // fall back to now when no pass use end is known
        if (expiration == null) {
            expiration = new GregorianCalendar();
        }

        // Cancelling the old timer keeps at most one expireTask pending when this is called again.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        timer = new Timer();
        expireTask expireTask = new expireTask();
        timer.schedule(expireTask, expiration.getTime());
        // Stored so onResume can tell whether the expiry passed while paused.
        expirationTime = expiration;

        return true;
    }

    @Override
    public void onSuccessfulResponse(JsonResponse jsonResponse) {
        Log.d(TAG, "onSuccessfulResponse() called with: response = [" + "recievedResponse" + "]");

        try {
            // The server reply replaces the local passes; the cache is cleared and refilled from
            // the parsed response.
            passes = PassCacheDatabaseManager.getInstance(this).parseJsonResponseAndSaveWithDBClear(jsonResponse);
            Calendar expiration = passes.getEarliestExpiration();

            if (expiration != null) {
                Calendar newTime = new GregorianCalendar();
                newTime.setTime(expiration.getTime());
                newTime.setTimeZone(TimeZone.getDefault());

                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                String time = sdf.format(newTime.getTime());

            }

            /**
             * Persist the parsed passes to our passCacheDatabase for offline usage.
             */
            PassCacheDatabaseManager.getInstance(this).save(passes);

            if (!V3CreateLayoutAndAnimate()) {
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Example Transit Mobile Ticket")
                        .setMessage("Sorry, we were unable to display your pass.  Please contact technical support.")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finishWithResult(103);
                            }
                        }).show();
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();

            // Both parse and IO failures show the same dialog and finish with 103.
            ApiUtility.popDialog(this,
                    "Activation Error",
                    "There was an error activating your pass. Please try again.",
                    "Ok");
            finishWithResult(103);

        } catch (IOException e) {
            e.printStackTrace();

            ApiUtility.popDialog(this,
                    "Activation Error",
                    "There was an error activating your pass. Please try again.",
                    "Ok");
            finishWithResult(103);
        }
    }

    @Override
    public void onErroneousResponse(JsonResponse jsonResponse) {
        // Errors come from the response; when handleSpecialErrors reports that it handled them,
        // this method leaves the activity open, and otherwise it finishes with 101 and the errors.
        BMErrors errors = new BMErrors(jsonResponse);
        if (!TallatoSDK.SDKUtility.handleSpecialErrors(this, errors)) {
            Intent intent = new Intent();
            intent.putExtra("errors", errors);
            finishWithResult(101, intent);
        }
    }

    /**
     * Every result, success or error, carries the backgrounded flag alongside any errors extra.
     */
    private void finishWithResult(int responseCode, Intent intent) {
        intent.putExtra("backgrounded", backgrounded);
        setResult(responseCode, intent);
        finish();
    }

    private void finishWithResult(int responseCode) {
        finishWithResult(responseCode, new Intent());
    }

    /**
     * Runs on the Timer's background thread when the scheduled expiry arrives, finishing the
     * activity with 120.
     */
    class expireTask extends TimerTask {
        @Override
        public void run() {
            finishWithResult(120);
        }
    }

    /*** NFC Support ***/
    private void setup_nfc() {

        // Takes the device's default NFC adapter, and builds a handler that shows a toast when it
        // receives NFC_MESSAGE_SENT.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case NFC_MESSAGE_SENT:

                        Toast.makeText(getApplicationContext(), "Message sent!", Toast.LENGTH_LONG).show();

                        break;
                }
            }
        };
    }

    /**
     * Creates a custom MIME type encapsulated in an NDEF record
     */
    private static NdefRecord createRecord(String mimeType, byte[] payload) {

        // The MIME type string is encoded as US-ASCII to form the record type; the record gets an
        // empty id and the payload unchanged.
        byte[] mimeBytes = mimeType.getBytes(Charset.forName("US-ASCII"));

        NdefRecord mimeRecord = new NdefRecord(NdefRecord.TNF_MIME_MEDIA, mimeBytes, new byte[0], payload);
        return mimeRecord;
    }
}
