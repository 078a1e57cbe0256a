/*
 * Drives the pass display screen: it checks that cached passes may be shown, activates them either
 * offline in the local database or through the REST API, and works out when the display or pass
 * ends. activatePasses removes duplicate passes and splits them into device-locked and cloud
 * groups on a background thread. Back on the main thread it either posts uses to the server or
 * activates the passes and queues their uses locally. Results and error codes reach the V3HtmlView
 * only while one is attached. A single Timer held in a field fires the expiry callback, and each
 * new schedule cancels the previous one.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.passcache.PassCacheManager;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class V3HtmlPresenter extends MvpBasePresenter<V3HtmlView> {

  /**
   * These are map keys shared by the categorizer and activatePasses to tell device-locked passes
   * from cloud passes. A key is present only when its list is non-empty.
   */
  private static final String DEVICE = "DEVICE";
  private static final String CLOUD = "CLOUD";
  private static String TAG = V3HtmlPresenter.class.getSimpleName();

  /**
   * Holds the activation subscription, so clear() can stop a pending result from reaching the
   * view.
   */
  private final CompositeSubscription subs = new CompositeSubscription();
  /**
   * Accepts a pass only when it is non-null and all four lock fields are empty strings, so the
   * pass is not bound to any device, model, nickname or installation.
   */
  private final Func1<Pass, Boolean> CLOUD_PASS_FILTER = new Func1<Pass, Boolean>() {
    @Override
    public Boolean call(Pass pass) {
      return pass != null
          && pass.getLockedToDevice().isEmpty()
          && pass.getLockedToDeviceModel().isEmpty()
          && pass.getLockedToDeviceNickname().isEmpty()
          && pass.getLockedToDeviceAppInstallationId().isEmpty();
    }
  };

  /**
   * CompositeSubscription.clear unsubscribes pending work but keeps subs usable for later
   * activatePasses calls.
   */
  void clear() {
    subs.clear();
  }


  // save the html template to app-private storage
  void saveHtml(@NonNull String html, Context context) {
    try {
      // MODE_PRIVATE replaces any existing template.html, so each call stores only the latest
      // markup. Write failures are printed and go no further.
      FileOutputStream fos = context.openFileOutput("template.html", Context.MODE_PRIVATE);
      fos.write(html.getBytes());
      fos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // take the V3 object of the first pass's first event
  @NonNull
  V3 getV3FromPasses(Passes passes) {
    // Reads index 0 at every level, so callers must supply passes with at least one pass, one
    // event and one V3 entry.
    V3 v3 = passes.getPasses().get(0).getPassEvents().get(0).getEvent().getV3().get(0);
    if (v3 == null) {
      throw new NullPointerException("V3 object cannot be null; Make sure " +
          "user has bought tickets, and they are cached in the database");
    }
    return v3;
  }

  // decode the cached V3 animation image into a Bitmap
  @Nullable
  Bitmap getBitmapFromV3(V3 v3, Context context) {
    if (v3 == null) {
      return null;
    }
    // Reads animation image index 0 from the pass cache database. When none is stored, the empty
    // array below is decoded, and BitmapFactory returns null for it.
    String jpgBase64 = PassCacheDatabaseManager.getInstance(context).getBase64AnimationImage(v3, 0);
    byte[] decodedString = new byte[0];
    if (jpgBase64 != null) {
      decodedString = Base64.decode(jpgBase64, Base64.DEFAULT);
    }
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
  }


  public void insertOrUpdateLastAccessTime(Context context) {
    // Stores the current device time. checkForFraud later treats a stored time that lies ahead of
    // the clock as a clock that was set back.
    GregorianCalendar currentTime = new GregorianCalendar();
    UserAccountDatabaseManager.getInstance(context).insertOrUpdateLastAccessTime(currentTime);
  }

  /**
   * Groups passes by whether getLockedToDevice is non-empty. For example, three passes of which
   * two are locked give DEVICE with two and CLOUD with one. Both lists are ArrayLists, which
   * setDevicePassesActivation relies on when it casts.
   */
  private Observable.Transformer<List<Pass>, Map<String, List<Pass>>>
  categorizedPassListBeforeActivation() {
    return passListObservable -> passListObservable
        .map(passes -> {
              Map<String, List<Pass>> newPassesMap = new HashMap<>();
              List<Pass> devicePasses = new ArrayList<>();
              List<Pass> cloudPasses = new ArrayList<>();
              for (Pass pass : passes) {
                if (!TextUtils.isEmpty(pass.getLockedToDevice())) {
                  devicePasses.add(pass);
                } else {
                  cloudPasses.add(pass);
                }
              }
              if (!devicePasses.isEmpty()) {
                newPassesMap.put(DEVICE, devicePasses);
              }
              if (!cloudPasses.isEmpty()) {
                newPassesMap.put(CLOUD, cloudPasses);
              }
              return newPassesMap;
            }
        );
  }

  private void setDevicePassesActivation(Activity activity, List<Pass> devicePasses) {
    // Coordinates stay 0 when GPSTracker returns no location, and are recorded as strings with
    // each queued use.
    double latitude = 0;
    double longitude = 0;
    Location loc = GPSTracker.getLocation(activity);
    if (loc != null) {
      latitude = loc.getLatitude();
      longitude = loc.getLongitude();
    }

    // UI
    final Passes newPasses = PassCacheDatabaseManager.getInstance(activity).updatePassesFromCache(
        (ArrayList<Pass>) devicePasses
    );
    if (isViewAttached()) {
      V3_Activity.setPasses(newPasses.getPasses());
      getView().updatePasses(newPasses);
    }

    // check enablers - if the requirement fails, stop
    if (!newPasses.hasRequiredEnablers()) {
      if (isViewAttached()) {
        getView().handleResponseCode(121);
      }
      return;
    }
    if (!newPasses.passedActivationRestrictions(new GregorianCalendar())) {
      if (isViewAttached()) {
        getView().handleResponseCode(130);
      }
      return;
    }

    if (newPasses.getWeightedPassEvent() == null) {
      if (isViewAttached()) {
        getView().handleResponseCode(126);
      }
      return;
    }

    if (newPasses.isUsableOffline()) {
      // One timestamp and one weighted event are shared by all passes, so every queued use row
      // carries the same time and event UUID.
      GregorianCalendar timeOfActivation = new GregorianCalendar();
      Event e = newPasses.getWeightedPassEvent().getEvent();
      String currentTimeString = ApiUtility.getSFromCalendar(timeOfActivation);
      String eventUUID = e.getUuid();
      for (Pass p : newPasses.getPasses()) { // activate each pass and record its use
        String passID = p.getUuid();

        // activate the pass with the current time
        p.activate(timeOfActivation, e); // set offline specific activation data

        Log.d("GETPASSES", "calling save pass from v3htmlpresenter");
        PassCacheDatabaseManager.getInstance(activity).save(p); // save the individual activated pass

        // save uses
        int usesVal = 0;
        if (p.getAllowedUses() >= 1) {
          usesVal = p.getUsesCount();
        }
        LocalPassUseDatabaseManager
            .getInstance(activity)
            .insertRowIntoQueuedPassUsesTable(passID, eventUUID, currentTimeString, Double.toString(latitude),
                Double.toString(longitude), usesVal
            );
      }
      // save the newPasses as a whole
      PassCacheDatabaseManager.getInstance(activity).save(newPasses);

      // send the recorded pass uses to server
      new SendBatchPassUsesRequest(activity).execute();

      // Reloaded after saving so the view and the timer work from the stored, activated state.
      final Passes refreshedPasses = PassCacheDatabaseManager.getInstance(activity)
          .updatePassesFromCache(newPasses); // reload the passes from the database

      // UI
      if (isViewAttached()) {
        getView().updatePasses(refreshedPasses);
      }

      // Schedules the expiry callback from the refreshed first pass's earliest use end.
      setUpDisplayDurationTimer(refreshedPasses, new GregorianCalendar());
    } else {
      if (isViewAttached()) {
        getView().handleResponseCode(113); // passes cannot be activated offline
      }
    }
  }

  /**
   * Posts the uses for the given passes to the API with the auth token and location, and the
   * listener receives the response.
   */
  private void setCloudPassesActivation(Activity activity, List<Pass> cloudPasses,
      JsonRestRequestListener listener
  ) {
    double latitude = 0.0;
    double longitude = 0.0;
    Location loc = GPSTracker.getLocation(activity);
    if (loc != null) {
      latitude = loc.getLatitude();
      longitude = loc.getLongitude();
    }

    try {
      JSONObject jsonData = new JSONObject();
      jsonData.put("oauth_token", TallatoSDK.SDKUtility.getAuthToken());
      jsonData.put("lat", Double.toString(latitude));
      jsonData.put("lon", Double.toString(longitude));
      // With one pass, the UUID goes in the path, giving base + passes/<uuid>/uses. With two or
      // more, the request goes to passes/multi/uses and carries the UUIDs in a pass_uuids array.
      String url;

      // send in batch to api
      if (cloudPasses.size() == 1) {
        Pass pass = cloudPasses.get(0);
        String uuid = pass.getUuid();
        url = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/" + uuid + "/uses";
      } else {
        url = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/multi/uses";
        JSONArray passes = new JSONArray();
        for (Pass pass : cloudPasses) {
          passes.put(pass.getUuid());
        }
        jsonData.put("pass_uuids", passes);
      }

      // make request
      JsonRestRequest jsonRestRequest =
          new JsonRestRequest(activity, null, listener, TallatoSDK.SDKUtility.getAlertOnErrors());
      jsonRestRequest.post(url, jsonData);
    } catch (JSONException e) {
      // A JSONException while building the body is printed, and then no request is posted.
      e.printStackTrace();
    }
  }

  void activatePasses(final Activity activity, Calendar currentTime, Passes passes,
      String loadingMessage, JsonRestRequestListener listener
  ) {
    // Empties the in-memory pass cache before activation begins.
    PassCacheManager.get().evictAll();
    Log.d(TAG,
        "activatePasses() called with: " + "ctx = [" + activity + "], currentTime = [" + currentTime
            + "], passes = ["
            + passes + "], loadingMessage = [" + loadingMessage + "], listener = [" + listener + "]"
    );

    // Returns right after logging when there is no activity, since each activation path needs it
    // for location and database access.
    if (activity == null) {
      return;
    }

    // distinct drops passes that are equal before grouping. Grouping runs on the io scheduler, and
    // the branch below runs on the main thread so it can update the view.
    subs.add(Observable
        .from(passes.getPasses())
        .distinct()
        .toList()
        .compose(categorizedPassListBeforeActivation())
        .toSingle()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SingleSubscriber<Map<String, List<Pass>>>() {
              @Override
              public void onSuccess(Map<String, List<Pass>> value) {
                // When both groups exist, all passes, device-locked ones included, go through the
                // cloud endpoint in one request. Local activation is used only when there are no
                // cloud passes.
                if (value.containsKey(CLOUD) && value.containsKey(DEVICE)) {
                  List<Pass> cloudPasses = value.get(CLOUD);
                  List<Pass> devicePasses = value.get(DEVICE);

                  List<Pass> allPasses = new ArrayList<>();
                  allPasses.addAll(cloudPasses);
                  allPasses.addAll(devicePasses);

                  setCloudPassesActivation(activity, allPasses, listener);
                } else if (value.containsKey(CLOUD)) {
                  List<Pass> cloudPasses = value.get(CLOUD);
                  setCloudPassesActivation(activity, cloudPasses, listener);
                } else {
                  // Reached when only DEVICE is present, or when the map is empty because no
                  // passes were given.
                  List<Pass> devicePasses = value.get(DEVICE);
                  setDevicePassesActivation(activity, devicePasses);
                }
              }

              @Override
              public void onError(Throwable error) {
              }
            }
        )
    );
  }

  void updateDatabaseWithResponseFromJson(Context ctx, Passes passes, JsonResponse response) {
    // take response json and parse it out
    try {
      // Builds new passes from the response through the cache manager, then pushes them to the
      // view and to the activity's static pass list.
      Passes newPasses =
          PassCacheDatabaseManager.getInstance(ctx).parseJsonResponseAndSaveWithDBClear(response);
      if (isViewAttached()) {
        getView().updatePasses(newPasses);
        V3_Activity.setPasses(newPasses.getPasses());
        Log.d(TAG,
            "updateDatabaseWithResponseFromJson() called with: " + "ctx = [" + ctx + "], passes = ["
                + newPasses + "], response = [" + response + "]"
        );
      }
      Calendar earliestExpiration = newPasses.getEarliestExpiration();
      if (earliestExpiration != null) {
        Calendar calendarThere = new GregorianCalendar();
        calendarThere.setTime(earliestExpiration.getTime());
        calendarThere.setTimeZone(TimeZone.getDefault());
        String timeThereString = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
            .format(calendarThere.getTime());
      }
      // Saves the parsed set as a whole after the view has been updated.
      PassCacheDatabaseManager.getInstance(ctx).save(newPasses);
    } catch (JSONException | IOException e) {
      e.printStackTrace();
      // On a JSON or IO failure this shows an error dialog with the given context, and nothing
      // reaches the view.
      ApiUtility.popDialog(ctx, "Activation Error",
          "There was an error activating your pass. Please try again.", "Ok"
      );
    }
  }

  void checkForFraud(Context ctx) {
    // Compares the stored last access with the current time. For example, a stored time one hour
    // ahead of the clock logs the user out and reports code 122.
    Calendar lastAccessTime = UserAccountDatabaseManager.getInstance(ctx).getLastAccessTime();
    GregorianCalendar currentTimeCalendar = new GregorianCalendar();
    if (lastAccessTime.getTime()
        .after(currentTimeCalendar.getTime())) { // last access lies in the future: clock was set back
      TallatoSDK.logout(ctx);
      if (isViewAttached()) {
        getView().handleResponseCode(122);
      }
    } else {
      // setUpViews runs before initializeWebView, so the views exist before the web view is set
      // up.
      if (isViewAttached()) {
        getView().setUpViews();
        getView().initializeWebView();
      }
    }
  }

  /**
   * Returns true only when passes exist and they pass the enabler, restriction and weighted-event
   * checks. The first two checks fail only while a view is attached, so with no view they fall
   * through to the weighted-event check.
   */
  boolean checkIfPassCanBeDisplayed(Passes existingPasses, ArrayList<Pass> ambiguousPasses,
      Context ctx, Calendar currentTime, Activity activity
  ) {
    if ((existingPasses == null) || (ambiguousPasses.size() < 1)) {
      if (isViewAttached()) {
        getView().handleResponseCode(104);
      }
      return false;
    } else {
      if (!existingPasses.hasRequiredEnablers() && isViewAttached()) {
        getView().handleResponseCode(121);
        return false;
      } else if (!existingPasses.passedActivationRestrictions(currentTime) && isViewAttached()) {
        getView().handleResponseCode(130);
        return false;
      } else if (existingPasses.getWeightedPassEvent() == null) {
        if (isViewAttached()) {
          getView().handleResponseCode(126);
        }
        return false;
      } else {
        Log.d("TAG", "PASS CAN BE DISPLAYED");
        return true;
      }

    }
  }

  /**
   * Validates the cached passes and, when offline, re-reads them from the cache and checks that
   * they can be displayed. Online, the display checks are skipped here.
   */
  void checkNumberOfPasses(Passes existingPasses, ArrayList<Pass> ambiguousPasses, final Context ctx,
      Calendar currentTime, Activity activity, JsonRestRequestListener jsonRestReqListener
  ) {
    // check if passes exist in cache. If no, handle error. If yes, continue
    if (existingPasses == null || ambiguousPasses.size() < 1) {
      if (isViewAttached()) {
        getView().handleResponseCode(104);
      }
      return;
    }

    // offline: refresh the passes from the cache and check they can be displayed
    if (!ApiUtility.internetIsAvailable(ctx)) {
      existingPasses = PassCacheDatabaseManager.getInstance(ctx).updatePassesFromCache(existingPasses);
      if (isViewAttached()) {
        getView().updatePasses(existingPasses);
      }
      if (!checkIfPassCanBeDisplayed(existingPasses, ambiguousPasses, ctx, currentTime, activity)) {
        return;
      }
    }

    // look for a usable pass
    boolean doPassesNeedToBeActivated = false;

    // Matches a USABLE pass unless it has no allowed uses and an expiration is set. For example, a
    // USABLE pass with 0 allowed uses and a null expiration still matches.
    for (Pass _pass : existingPasses.getPasses()) {
      if (_pass.getStatus(currentTime).equals("USABLE")
          && !(_pass.getAllowedUses() <= 0 && _pass.getExpiration() != null)) {
        doPassesNeedToBeActivated = true;
        break;
      }
    }

    // Both outcomes of the loop end with passesAreReadyToActivate when a view is attached.
    if (doPassesNeedToBeActivated) {
      if (isViewAttached()) {
        getView().passesAreReadyToActivate();
      }
      return;
    }

    if (isViewAttached()) {
      getView().passesAreReadyToActivate();
    }

  }

  /**
   * Cancels any earlier timer, then schedules one expireTask at the first pass's earliest use end
   * after currentTime. With no such end it uses now, and Timer runs a task with a past time at
   * once.
   */
  void setUpDisplayDurationTimer(Passes passes, Calendar currentTime) {
    // set up timer to check for expiration
    cancleExpireTask();
    timer = new Timer();
    Calendar expiryTime = passes.getPasses().get(0).getEarliestPassUseEnd(currentTime);

    if (expiryTime == null) {
      expiryTime = new GregorianCalendar();
    }
    // Always true after the assignment above, so a fresh Timer is created again here; an older
    // timer was already cancelled above.
    if (timer != null) {
      timer.cancel();
      timer.purge();
      timer = new Timer();
    }
    timer.schedule(new expireTask(), expiryTime.getTime());
  }

  /**
   * The one timer this presenter owns. clear() leaves it running, so it is stopped through
   * cancleExpireTask.
   */
  private Timer timer;

  /**
   * Cancels the current timer; setUpDisplayDurationTimer calls it before replacing the timer.
   */
  void cancleExpireTask() {
    if (timer != null) {
      timer.cancel();
      timer.purge();
    }
  }

  /**
   * Runs on the Timer's background thread. It evicts the pass cache and calls setExpiryTask only
   * while a view is attached.
   */
  private class expireTask extends TimerTask {


    @Override
    public void run() {
      // UI
      if (isViewAttached()) {
        PassCacheManager.get().evictAll();
        getView().setExpiryTask();
      }
    }
  }

  /**
   * Formats the date part, then the time part, in the default locale and joins them with " at ".
   * Both patterns come from the caller.
   */
  public String formatDateAndTime(Calendar display_time, String date_format, String time_format) {
    SimpleDateFormat timeFormat = new SimpleDateFormat(time_format, Locale.getDefault());
    SimpleDateFormat dateFormat = new SimpleDateFormat(date_format, Locale.getDefault());
    String timeString = dateFormat.format(display_time.getTime());
    timeString = timeString + " at " + timeFormat.format(display_time.getTime());
    Log.d(TAG, timeString);
    return timeString;
  }

  /**
   * Returns the earliest end among usable passes. A non-consumable pass with an expiration rule
   * and no expiration adds its rule window end, and a consumable adds the weighted event's
   * duration window end.
   */
  public Calendar getDisplayDuration(Passes passes, Calendar currentTime) {
    Calendar displayDuration = null;
    PassEvent wpe = null;

    for (Pass pass : passes.getPasses()) {
      Calendar end_time = null;

      String status = pass.getStatus(currentTime);

      if (status.equals("USABLE")
          && (pass.getExpiration() == null)
          && pass.getExpirationRule() != null) { // non-consumable
        end_time = pass.getExpirationRule().getWindowEnd(currentTime);
        // Keeps the earlier end: a window ending 17:00 replaces a held 18:00, but a later window
        // never replaces an earlier one.
        if ((displayDuration == null) || (displayDuration.getTime().after(end_time.getTime()))) {
          displayDuration = end_time;
        }

      } else if ((status.equals("USABLE") && (pass.getAllowedUses() > 0))) { // consumable
        // The weighted event is fetched once, so only the first consumable that finds it adds a
        // window. If none exists, code 126 is reported and wpe stays null, so the next consumable
        // tries again.
        if (wpe == null) {
          wpe = passes.getWeightedPassEvent();
          if (wpe == null) {
            if (isViewAttached()) {
              getView().handleResponseCode(126);
            }
            continue;
          }
          // get the display rule
          end_time = wpe.getDurationRule().getWindowEnd(currentTime);
          if ((displayDuration == null) || (displayDuration.getTime().after(end_time.getTime()))) {
            displayDuration = end_time;
          }
        }
      }
    }

    // When no usable pass gives an end, this falls back to the expiration worked out from the
    // passes' current statuses.
    if (displayDuration == null) {
      displayDuration = getExpirationTime(passes, currentTime);
    }

    return displayDuration;



  }


  /**
   * Returns the earliest end among passes in use or usable, reading the status without a time
   * argument. It returns null when no pass gives an end.
   */
  public Calendar getExpirationTime(Passes passes, Calendar currentTime) {
    Calendar expirationTime = null;

    for (Pass pass : passes.getPasses()) {
      Calendar end_time = null;

        // A pass in use ends at the weighted event's duration expiration when its first event has
        // no expiration of its own. Otherwise it ends at that first event's expiration.
        if (pass.getStatus().equals("USING")) {
          if (passes.getWeightedPassEvent() != null && (pass.getPassEvents().get(0).getExpiration()) == null) {
            if(passes.getWeightedPassEvent().getDurationExpiration() != null)
            end_time = passes.getWeightedPassEvent().getDurationExpiration();
          } else  if ((pass.getPassEvents().get(0).getExpiration()) != null)
          {
            end_time = pass.getPassEvents().get(0).getExpiration();
          }
        }
        if (pass.getStatus().equals("USABLE")) {
          // A consumable pass with no events is skipped, and 126 is reported only when there is no
          // weighted event either.
          if (pass.getAllowedUses() > 0 && pass.getPassEvents() == null) {
            if (passes.getWeightedPassEvent() == null) {
              if(isViewAttached()) {
                getView().handleResponseCode(126);
              }
            }
            continue;
          } else if (pass.getExpirationRule() != null) {
            end_time = pass.getExpirationRule().getWindowEnd(currentTime);
          } else if (pass.getExpirationRule() == null && passes.getWeightedPassEvent() != null
              && pass.getStatus().equals("USABLE")) {
            end_time = passes.getWeightedPassEvent().getDurationRule().getWindowEnd(currentTime);
          } else if (pass.getExpirationRule() == null && passes.getWeightedPassEvent() != null
              && pass.getStatus().equals("USING")) {
            end_time = passes.getWeightedPassEvent().getDurationExpiration();
          }
        }
        // Keep the earliest end time found so far.
        if (end_time != null && (expirationTime == null || expirationTime.after(end_time))) {
          expirationTime = end_time;
        }
    }
    return expirationTime;

  }

}
