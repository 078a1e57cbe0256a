package co.tallato.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Pojo.V3Configuration;
import co.tallato.sdk.Serializers.CalendarSerializer;
import co.tallato.sdk.Serializers.TimezoneSerializer;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.passcache.PassCacheManager;
import co.tallato.sdk.post_body.PutDeviceAppInstallations;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.github.pwittchen.reactivenetwork.library.Connectivity;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * This is the Tallato SDK used for integrating standard Tallato functionality into mobile apps.
 *
 */
public final class TallatoSDK {

    private static final String TAG = "TallatoSDK";
    public static final String OAUTH_TOKEN = "OAUTH_TOKEN";//This is the key that the oauth token will be stored for the LOGIN intent
    public static final String LOGIN = "LOGIN";//This is used as the action for the LOGIN BroadcastReceiver intent
    public static final String AWAITING_LOGOUT = "AWAITING_LOGOUT";//Key for the boolean value that determines if we've been logged out and are waiting to receive and handle the intent

    private final static int databaseVersion = 322;

    private static final GsonBuilder gsonBuilder = new GsonBuilder();

    /**
     * Moves the request to the io scheduler and turns the first API error of a response into a {@link SpecialException}
     */
    public static Observable.Transformer<Response, Response> errorHandlingTransformer = observable -> observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> Log.e(TAG, "Transformer: " + throwable.getMessage()))
            .map(response -> {
                // A null or empty error list means success and the response passes through
                // unchanged.
                List<co.tallato.sdk.model.common.BMError> errors = response.getErrors();
                if (errors != null && !errors.isEmpty()) {
                    // Only the first API error is surfaced; any further errors in the same
                    // response are dropped. Exceptions.propagate wraps the checked-free
                    // SpecialException so it travels down the Rx error channel instead of escaping
                    // map.
                    throw Exceptions.propagate(new SpecialException(errors.get(0).getCode(), errors.get(0).getMessage()));
                }
                return response;
            })
            .observeOn(Schedulers.computation());

    private static V3Configuration v3Configuration;
    private static TallatoSDK INSTANCE;
    private static Context context;
    private static Gson gson;
    private static String baseAccountUrl;
    private static String baseApiUrl;
    private static String clientId;

    private Conf conf;
    private boolean initialized;
    private String oauthToken;
    private boolean alertOnErrors;
    private String deviceOsi;
    private String organizationUuid;
    private boolean nfcEnabled;
    private boolean googleNativeSigninEnabled;
    private boolean passUseBatchSyncInProgress;
    private boolean qr_enabled;
    private ArrayList<ApiRequest> apiRequests;

    private AlertDialog updateDialog;
    private AlertDialog deviceLostDialog;

    private static String organization;
    private static String organization_name;
    private static String redirectUri;
    private static String exchangeUrl;
    private static boolean securityQuestionsUpdated = false;

    private String appVersion;

    private UserPhoto userPhoto;
    private User userInfo;

    public static void setupEnvironment(String organizationName, String moreClientId, String apiBaseUrl, String accountBaseUrl, String moreRedirectUri) {
        organization_name = organizationName;
        organization = organizationName;
        clientId = moreClientId;
        baseApiUrl = apiBaseUrl;
        baseAccountUrl = accountBaseUrl;
        redirectUri = moreRedirectUri;
    }

    private static final int MINUTE = 60000;
    private static final int SECOND = 1000;
    private static final int HOUR = MINUTE * 60;
    /**
     * DAY is 86,400,000 ms, which still fits in an int; the constants are compared against a long
     * so no overflow occurs in getElapsedTime.
     */
    private static final int DAY = HOUR * 24;
    public static String fixUrl(String urlString) {
        if (!urlString.endsWith("/")) {
            return urlString + "/";
        }
        return urlString;
    }

    public static Gson getGson() {
        if (gson == null) {
            // Calendar and TimeZone subclasses such as GregorianCalendar use the custom
            // serializers. The shared Gson is built lazily on first use.
            gsonBuilder.registerTypeHierarchyAdapter(Calendar.class, new CalendarSerializer());
            gsonBuilder.registerTypeHierarchyAdapter(TimeZone.class, new TimezoneSerializer());
            gson = gsonBuilder.create();
        }
        return gson;
    }

    /**
     * This is obsolete. Use the method found in the SDKUtility class.
     * Saves a device app installation UUID. This is not synonymous with device UUIDs
     *
     * @param deviceAppInstallationUUID The UUID to be saved
     */
    @Deprecated
    protected static void saveAppInstallationId(String deviceAppInstallationUUID) {
        SharedPreferences sp = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
        sp.edit().putString("appinstalluuid", deviceAppInstallationUUID).commit();
    }

    /**
     * This is obsolete. Use the method found in the SDKUtility class.
     * This will return the current app installation ID
     *
     * @return device app installation uuid
     */
    @Deprecated
    public static String getAppInstallationId() {
        SharedPreferences sp = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
        return sp.getString("appinstalluuid", "");
    }

    /**
     * Obsolete. Get the current version of the Tallato SDK
     *
     * @return The version of the SDK
     */
    @Deprecated
    public static String getSdkVersion(Context context) {
        return context.getResources().getString(R.string.sdk_version);
    }

    /**
     * Get a boolean as to whether or not the SDK's singleton instance is initialized or not
     *
     * @return True if initialized, false if not
     */
    public static boolean isInitialized() {
        // Being initialized requires both an instance and a completed initInBackground.
        return INSTANCE != null && INSTANCE.initialized;
    }

    /**
     * Set whether or not the SDK will alert the user on certain types of API errors
     *
     * @param showAlerts True if the SDK should show alerts to the user on certain API errors, false if the SDK should not
     * @return True if the setting was changed, false if the SDK is not initialized and couldn't change it
     */
    public static boolean setAlertOnErrors(boolean showAlerts) {
        if (!isInitialized()) return false;
        INSTANCE.alertOnErrors = showAlerts;
        return true;
    }

    /**
     * This will initialize the SDK with the basic info it needs in order to work. The client has to manually call this since the SDK is not
     * automatically associated with any given organization or user. This must be called before doing anything with the SDK otherwise it cannot be used.
     *
     * @param context   The context from which this is called. This can be an Activity or any other component that supports a Context
     * @param fcmRegistrationToken The Firebase Cloud Messaging registration token that the SDK will use to determine how to send data or notifications to this app
     */
    public static synchronized void initInBackground(final Context context, final String fcmRegistrationToken) throws UnsupportedEncodingException {
            /*
                Way to update cookies from API
             */
        CookieSyncManager.createInstance(context);

        // The application context is kept rather than the caller's, so holding it statically does
        // not pin an Activity.
        TallatoSDK.context = context.getApplicationContext();
        // OpenUDID is synced before its value is read further down.
        OpenUDID_manager.sync(context);
        if (INSTANCE == null) {
            INSTANCE = new TallatoSDK();
        }
        //Get the stored user info
        try {
            // A read failure leaves the user logged out instead of aborting initialization.
            INSTANCE.oauthToken = UserAccountDatabaseManager.getInstance(context).getAuthToken();
        } catch (Exception e) {
            Log.e("SDK", "failed to get auth token from db");
            e.printStackTrace();
            INSTANCE.oauthToken = null;
        }

        INSTANCE.passUseBatchSyncInProgress = false;
        INSTANCE.apiRequests = new ArrayList<ApiRequest>();
        // Seeds a last access time on first run so later readers never get null.
        if (UserAccountDatabaseManager.getInstance(context).getLastAccessTime() == null) {
            UserAccountDatabaseManager.getInstance(context).insertOrUpdateLastAccessTime(new GregorianCalendar());
        }

        try {
            InputStream inputStream = context.getAssets().open("bmsdk.properties");
            Properties properties = new Properties();

            properties.load(inputStream);


            //This will read from the bmsdk.properties file and retrieve whether or not the SDK is configured to use QR codes in tickets
            INSTANCE.qr_enabled = properties.getProperty("sdk_qr_enabled") != null && properties.getProperty("sdk_qr_enabled").equals("true");

            //This will read from the bmsdk.properties file and retrieve whether or not the SDK is configured to use NFC if available
            INSTANCE.nfcEnabled = properties.getProperty("sdk_nfc_enabled") != null && properties.getProperty("sdk_nfc_enabled").equals("true");

            //This will read from the bmsdk.properties file and retrieve whether or not the SDK should take advantage of the Google native method of signing in
            INSTANCE.googleNativeSigninEnabled = properties.getProperty("google_native_signin_enabled") != null && properties.getProperty("google_native_signin_enabled").equals("true");

            //This will read from the bmsdk.properties file in order to retrieve the organization UUID for use in v3 passes
            INSTANCE.organizationUuid = properties.getProperty("sdk_organization_uuid");

            INSTANCE.alertOnErrors = true;


            //Use the OpenUDID unless TallatoUDID is the default source; fall back to TallatoUDID if no OpenUDID is available
            if (TallatoUDID.getInstance(context).isDefaultUDIDSource())
                INSTANCE.deviceOsi = TallatoUDID.getInstance(context).getUDID();
            else {
                INSTANCE.deviceOsi = OpenUDID_manager.getOpenUDID();

                if (INSTANCE.deviceOsi == null) {
                    INSTANCE.deviceOsi = TallatoUDID.getInstance(context).getUDID();
                    // Once the fallback is used, TallatoUDID is recorded as the default source so
                    // later launches do not switch back.
                    TallatoUDID.getInstance(context).setDefaultUDIDSource(context, true);
                }
            }

            // Marked initialized before the version check and token handling below, because
            // isLoggedIn and updateAppInstallationId depend on it.
            INSTANCE.initialized = true;

            //check version change
            SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            // The stored version is kept per package under "<package>.version".
            String prev = sp.getString(context.getPackageName() + ".version", null);
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);

            INSTANCE.appVersion = info.versionName;

            /*
                if there is no previous version or it doesn't equal to current version
                then call update device app installations and clear the cached passes
             */
            if ((prev == null || !INSTANCE.appVersion.equals(prev)) && ApiUtility.internetIsAvailable(context) && isLoggedIn()) {
                updateAppInstallationId().subscribe(response -> { }, throwable -> Log.e(TAG, "" + throwable.getMessage()));

                // Both the in-memory and the database pass caches are cleared so no pass saved by
                // an older version is shown.
                PassCacheManager.get().evictAll();
                PassCacheDatabaseManager.getInstance(context).deleteAllPassData();
            }

            String token = SDKUtility.getDeviceToken();

            // A new token is saved only when none is stored yet; an existing stored token wins
            // over the one passed in.
            if ((token == null || token.isEmpty()) && fcmRegistrationToken != null && !fcmRegistrationToken.isEmpty()) {
                SDKUtility.setDeviceToken(fcmRegistrationToken);
                token = SDKUtility.getDeviceToken();
            }

            // getDeviceToken defaults to an empty string, so token is never null here.
            if (!token.isEmpty()) {
                // Logged-out devices register through sendRegistrationToServer; logged-in ones
                // update their existing installation.
                if (!isLoggedIn())
                {
                    sendRegistrationToServer(token);
                } else {
                    updateAppInstallationId().subscribe(response -> { }, throwable -> Log.e(TAG, "" + throwable.getMessage()));
                }
            }

            SharedPreferences sharedPreferences = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            // Restores the flag persisted by setIsUserUpdatedSecurityQuestions, defaulting to
            // false.
            boolean updated = sharedPreferences.getBoolean("securityquestions", false);
            TallatoSDK.securityQuestionsUpdated = updated;

            ReactiveNetwork.observeNetworkConnectivity(context).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.e(TAG, "call: " + throwable.getMessage());
                        }
                    })
                    .subscribe(new Action1<Connectivity>() {
                        @Override
                        public void call(Connectivity connectivity) {
                            // Each time the network comes back, pending pass uses are sent.
                            if ((connectivity != null) && connectivity.getState().equals(NetworkInfo.State.CONNECTED)) {
                                sendBatchPassUses();
                            }
                        }
                    });
        } catch (IOException | PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Finishing up the logging in process since most of the work should be done in the Activity that is used to initiate the login (via oAuth)
     * This will cause the LOGIN Broadcast to be sent
     *
     * @param authToken The auth token to use for the user that just logged in
     */
    public static Observable<Response> doLogin(@NonNull final String authToken) {
        Objects.requireNonNull(authToken, "oAuth cannot be null");

        // Pending pass uses are sent before the token changes, so they are not sent with the new
        // account.
        TallatoSDK.sendBatchPassUses();

        NotificationsDatabaseManager.getInstance(context, false).deleteDb();

        // The token must be stored first, because both requests below read it through
        // getAuthToken.
        SDKUtility.setAuthToken(context, authToken);

        // concat runs the installation update before the user fetch. last() emits only the final
        // response, so the LOGIN broadcast fires once after both succeed. Any API error ends the
        // chain through errorHandlingTransformer, and then no broadcast is sent.
        Observable<Response> resp = Observable.concat(updateAppInstallationId(), updateUserInfoDatabase())
                .compose(errorHandlingTransformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .last()
                .doOnNext(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        Intent intent = new Intent(TallatoSDK.LOGIN);
                        intent.putExtra(TallatoSDK.OAUTH_TOKEN, authToken);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "" + throwable.getMessage());
                    }
                });

        return resp;
    }

    private static void sendBatchPassUses() {
        // Batch pass uses are only sent when a configuration exists and it has at least one pass
        // view row.
        if (TallatoSDK.SDKUtility.getConf() != null && !TallatoSDK.SDKUtility.getConf().getOrganization().getPassConfiguration().getPassViewRowConfiguration().isEmpty()) {
            SendBatchPassUsesRequest sendBatchPassUsesRequest = new SendBatchPassUsesRequest(context);
            sendBatchPassUsesRequest.execute();
        }
    }

    public static Observable<Response> updateAppInstallationId() {
        try {
            String token = SDKUtility.getDeviceToken();
            PutDeviceAppInstallations putDeviceAppInstallations = new PutDeviceAppInstallations();
            putDeviceAppInstallations.setOauthToken(SDKUtility.getAuthToken());
            putDeviceAppInstallations.setAppVersion(INSTANCE.appVersion);
            putDeviceAppInstallations.setAii(IdentifiersDatabaseManager.getInstance(context).getAttribute("aii"));
            putDeviceAppInstallations.setOsi(TallatoUDID.getInstance(context).getUDID());
            // The model name and device time are URL-encoded before being set on the body.
            putDeviceAppInstallations.setDeviceModel(URLEncoder.encode(Build.MODEL, "UTF-8"));
            putDeviceAppInstallations.setDeviceOs("android");
            putDeviceAppInstallations.setDeviceToken(token);
            putDeviceAppInstallations.setDeviceOsVersion(Build.VERSION.RELEASE);
            putDeviceAppInstallations.setDeviceTime(URLEncoder.encode(ApiUtility.getSFromCalendar(new GregorianCalendar()), "UTF-8"));

            return RestClientImpl.getRestClient(false)
                    .putDeviceAppInstallationSelf(putDeviceAppInstallations)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new Action1<Response>() {
                        @Override
                        public void call(Response response) {
                            // The installation id is saved only on success, but the app version is
                            // recorded whatever the result.
                            if (response.getErrors().isEmpty()) {
                                SDKUtility.saveAppInstallationId(response.getData().getDeviceAppInstallation().getUuid());
                            }

                            SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                            sp.edit().putString(context.getPackageName() + ".version", INSTANCE.appVersion).apply();
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.e(TAG, "" + throwable.getMessage());
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch gives an empty stream in practice.
            return Observable.empty();
        }
    }

    public static Observable<Response> updateUserInfoDatabase() {
        Map<String, String> params = new HashMap<>();
        params.put("oauth_token", SDKUtility.getAuthToken());
        return RestClientImpl.getRestClient(false)
                .getUser(params)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        if (response.getErrors().isEmpty()) {
                            User user = response.getData().getUser();
                            UserInfoDatabaseManager.getInstance(context).saveUser(user);
                            SDKUtility.setUserInfo(user);
                        }
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage());
                    }
                });
    }

    public static void sendRegistrationToServer(final String token) {
        SDKUtility.setDeviceToken(token);

        boolean remoteNotificationsEnabled = false;

        // With no configuration loaded, remote notifications count as disabled, and an anonymous
        // device is not registered.
        if (SDKUtility.getConf() != null) {
            remoteNotificationsEnabled = SDKUtility.getConf().getClients().getCustomerMobile().getRemoteNotificationEnabled();
        }

        // A logged-in user's token goes through the authenticated update; otherwise a new
        // installation is posted with the client id.
        if (isLoggedIn()) {
            updateAppInstallationId().subscribe(response -> { }, throwable -> Log.e(TAG, "" + throwable.getMessage()));
        } else if (remoteNotificationsEnabled) {
            try {
                PutDeviceAppInstallations dappizzle = new PutDeviceAppInstallations();
                dappizzle.setAppVersion(INSTANCE.appVersion);
                dappizzle.setAii(IdentifiersDatabaseManager.getInstance(context).getAttribute("aii"));
                dappizzle.setOsi(TallatoUDID.getInstance(context).getUDID());
                dappizzle.setDeviceModel(URLEncoder.encode(Build.MODEL, "UTF-8"));
                dappizzle.setDeviceOs("android");
                dappizzle.setDeviceOsVersion(Build.VERSION.RELEASE);
                dappizzle.setDeviceTime(URLEncoder.encode(ApiUtility.getSFromCalendar(new GregorianCalendar()), "UTF-8"));
                dappizzle.setDeviceToken(token);
                dappizzle.setClientId(clientId);

                RestClientImpl.getRestClient(false).postDeviceAppInstallation(dappizzle)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(new Action1<Response>() {
                            @Override
                            public void call(Response response) {
                                if (response.getErrors().isEmpty()) {
                                    SDKUtility.saveAppInstallationId(response.getData().getDeviceAppInstallation().getUuid());
                                }

                                SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                                sp.edit().putString(context.getPackageName() + ".version", INSTANCE.appVersion).apply();
                            }
                        })
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.e(TAG, throwable.getMessage());
                            }
                        }).subscribe(response -> { }, throwable -> Log.e(TAG, "" + throwable.getMessage()));

            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }
    }

    private TallatoSDK() {
    }

    /**
     * Determine whether or not the user is currently authenticated and logged in
     *
     * @return True if the user is logged in, false if they are not
     */
    public static boolean isLoggedIn() {
        return isInitialized() && INSTANCE.oauthToken != null;
    }

    protected static void addApiRequest(ApiRequest r) {
        if (!isInitialized()) return;
        INSTANCE.apiRequests.add(r);
    }

    protected static void removeApiRequest(ApiRequest r) {
        if (!isInitialized()) return;
        INSTANCE.apiRequests.remove(r);
    }

    public static void logout(Context context) {
        // Does nothing unless there is a logged-in user.
        if (!isInitialized()) return;
        if (!isLoggedIn()) return;

        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }

        // Outstanding requests are cancelled before local data is wiped so none of them writes
        // back afterwards.
        for (int i = 0; i < INSTANCE.apiRequests.size(); i++) {
            if (INSTANCE.apiRequests.get(i) != null) {
                INSTANCE.apiRequests.get(i).cancel();
            }
        }
        // This also clears the AWAITING_LOGOUT flag, which lives in the default preferences.
        PreferenceManager.getDefaultSharedPreferences(TallatoSDK.context).edit().clear().apply();
        PrivateKeyDatabaseManager.getInstance(context).deleteAll();
        PassCacheDatabaseManager.getInstance(context).deleteDb();
        UserInfoDatabaseManager.getInstance(context).deleteDb();
        UserPhotoDatabaseManager.getInstance(context).deleteDb();

        UserAccountDatabaseManager.getInstance(context).deleteAuthToken();
        // The in-memory copies are cleared as well as the databases, so cached getters do not
        // return the old user.
        INSTANCE.oauthToken = null;
        INSTANCE.userPhoto = null;
        INSTANCE.userInfo = null;

        SDKUtility.setIsUserUpdatedSecurityQuestions(false);
        CookieManager.getInstance().removeAllCookie();

        // Receivers listen for the plain "LOGOUT" action, as opposed to the LOGIN constant.
        Intent intent = new Intent("LOGOUT");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static final boolean isAwaitingLogout(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(TallatoSDK.AWAITING_LOGOUT, false);
    }

    /**
     * Set whether or not the SDK is awaiting a logout
     *
     * @param context
     */
    public static void setAwaitingLogout(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putBoolean(TallatoSDK.AWAITING_LOGOUT, true).commit();
    }

    /**
     * Saves the given time to device as the last access time
     *
     * @param context
     * @param lastAccessTime
     * @return
     */
    public static boolean saveLastAccessTime(Context context, Calendar lastAccessTime) {
        return UserAccountDatabaseManager.getInstance(context).insertOrUpdateLastAccessTime(lastAccessTime);
    }

    public static Calendar getLastAccessTime(Context context) {
        return UserAccountDatabaseManager.getInstance(context).getLastAccessTime();
    }

    public static Notification getNewestNotification(Context context) {
        return NotificationsDatabaseManager.getInstance(context, TallatoSDK.isLoggedIn()).getNewestNotification();
    }

    /**
     * This returns all of the passes within which the current time lies withing their effective
     *
     * @param runTime The time at which active passes are determined
     * @return An ArrayList of passes that are active at the provided time. If none, the array is empty.
     */
    public static ArrayList<Pass> getActivePasses(Context context, Calendar runTime) {
        return PassCacheDatabaseManager.getInstance(context).getActivePasses(runTime);
    }

    /**
     * Static method for creating a String out of an input stream.
     *
     * @param is
     * @return
     * @throws IOException
     */
    private static String streamToString(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        while ((line = br.readLine()) != null) {
            // Line breaks are dropped; this suits JSON input, where they are not significant.
            sb.append(line);
        }
        br.close();

        return sb.toString();
    }

    public static JsonObject wrapUserForLogin(String actionString, String emailString, String passwordString) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", actionString);
            jsonObject.put("client_id", SDKUtility.getClientId());
            jsonObject.put("username", emailString);
            jsonObject.put("password", passwordString);
            jsonObject.put("osi", SDKUtility.getDeviceOsi());

            String userJsonString = jsonObject.toString();

            // The org.json object is turned into a Gson JsonObject by round-tripping through its
            // string form.
            return (JsonObject) new JsonParser().parse(userJsonString);
        } catch (JSONException e) {
            Log.e("SDK", "error wrapping user: " + e.toString());
            Log.e("SDK", jsonObject.toString());
            // Returns null when a value cannot be put into the JSON object.
            return null;
        }
    }

    public static JsonObject wrapUserForRegister(String action, String password, String confirmPassword, String firstName, String lastName, String email, String confirmEmail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            jsonObject.put("client_id", SDKUtility.getClientId());
            jsonObject.put("first_name", firstName);
            jsonObject.put("last_name", lastName);
            jsonObject.put("signup_email", email);
            jsonObject.put("confirm_signup_email", confirmEmail);
            jsonObject.put("set_password", password);
            jsonObject.put("confirm_password", confirmPassword);
            jsonObject.put("osi", SDKUtility.getDeviceOsi());

            String userJsonString = jsonObject.toString();

            return (JsonObject) new JsonParser().parse(userJsonString);
        } catch (JSONException e) {
            Log.e("SDK", "error wrapping user: " + e.toString());
            Log.e("SDK", jsonObject.toString());
            return null;
        }
    }

    public static JsonObject wrapUserForReset(String action, String email) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            jsonObject.put("client_id", SDKUtility.getClientId());
            jsonObject.put("forgot_email", email);

            String userJsonString = jsonObject.toString();

            return (JsonObject) new JsonParser().parse(userJsonString);
        } catch (JSONException e) {
            Log.e("SDK", "Error creating jsonObject for password reset: " + e.toString());
            return null;
        }
    }

    /**
     * saves daiu token into system db
     *
     * @param token
     * @param context
     */
    @Deprecated
    protected static void insertNewDAIUToken(String token, Context context) {
        UserDaiuDatabase.getInstance(context).insertOrUpdateDAIUToken(token);
    }

    @Deprecated
    public static String retrieveDaiuToken(Context context) {
        return UserDaiuDatabase.getInstance(context).getDAIUToken();
    }

    public static class ResponseCode {


        public static final int SUCCESS = -1;
        public static final int SDK_NOT_INITIALIZED = 100;
        public static final int SDK_VERSION_OUT_OF_DATE = 10000;
        public static final int ACCOUNT_COLLISION = 8000;
        public static final int PHOTO_STATUS_ERROR = 127;
        public static final int PHOTO_STATUS_REJECTED = 50130;
        public static final int API_ERROR = 101;
        public static final int UNABLE_TO_DISPLAY = 103;
        public static final int UNEXPECTED_ERROR = 102;
        public static final int NO_PASS_SPECIFIED = 104;
        public static final int USER_CANCELLED = 105;
        public static final int CLIENT_NOT_FOUND = 50160;
        public static final int DEVICE_LOST_OR_STOLEN = 50011;
        /**
         * This has the same value as DEVICE_LOST_OR_STOLEN, so getResultMessage gives both the
         * device-lost text.
         */
        public static final int ACCOUNT_INFORMATION_NOT_FOUND = 50011;
        public static final int NOT_AUTHENTICATED = 106;
        public static final int NETWORK_NOT_AVAILABLE = 107;
        public static final int ORDER_NOT_VALID = 108;
        public static final int CONNECTION_NOT_AVAILABLE = 109;
        public static final int PARAMETERS_INVALID = 110;
        public static final int EVENT_EXPIRED = 111;
        public static final int PASS_NOT_FOUND = 112;
        public static final int PASS_EXPIRED = 113;
        public static final int PASS_USES_GONE = 114;
        public static final int PASS_UNAVAILABLE = 115;
        public static final int PASS_NOT_STACKABLE = 116;
        public static final int INVALID_API_RESPONSE = 117;
        public static final int SDK_FEATURE_NOT_AVAILABLE = 118;
        public static final int NO_EVENT_SPECIFIED = 119;
        public static final int V3_DISPLAY_DURATION_EXPIRED = 120;
        public static final int PASS_REQUIRED_ENABLER_MISSING = 121;
        public static final int PASS_REQUIRED_ENABLER_MISSING_API = 50202;
        public static final int PASS_ACTIVATION_RESTRICTION_API = 50203;
        public static final int TIME_INCONSISTENCY_DETECTED = 122;
        public static final int API_SYNC_REQUIRED = 124;
        public static final int LOW_CONNECTIVITY = 125;
        public static final int PASS_EVENTS_DO_NOT_MATCH = 126;
        public static final int ACTIVATION_REQUIRE_NETWORK = 128;
        public static final int COULD_NOT_GENERATE_QR_CODE = 129;
        public static final int PASS_ACTIVATION_RESTRICTION = 130;
        public static final int CARD_CVV_REQUIRED = 24001;
        public static final int SESSION_EXPIRED = 50020;

        public static String getResultMessage(int code) {
            switch (code) {
                case SUCCESS:
                    // Needs context, which is set by initInBackground.
                    return context.getString(R.string.success);
                case SDK_VERSION_OUT_OF_DATE:
                    return context.getString(R.string.sdk_version_out_of_date);
                case ACCOUNT_COLLISION:
                    return context.getString(R.string.account_collision);
                case CARD_CVV_REQUIRED:
                    return context.getString(R.string.card_cvv_required);
                case DEVICE_LOST_OR_STOLEN:
                    return context.getString(R.string.device_lost_stolen_title);
                case SDK_NOT_INITIALIZED:
                    return context.getString(R.string.sdk_not_initialized);
                case API_ERROR:
                    return context.getString(R.string.v3_popup_api_error);
                case UNEXPECTED_ERROR:
                    return context.getString(R.string.v3_unexpected_error);
                case UNABLE_TO_DISPLAY:
                    return context.getString(R.string.unable_to_display);
                case NO_PASS_SPECIFIED:
                    return context.getString(R.string.v3_popup_no_pass_specified);
                case USER_CANCELLED:
                    return context.getString(R.string.user_cancelled);
                case CLIENT_NOT_FOUND:
                    return context.getString(R.string.client_not_found);
                case NOT_AUTHENTICATED:
                    return context.getString(R.string.not_authenticated);
                case NETWORK_NOT_AVAILABLE:
                    return context.getString(R.string.network_not_available);
                case ORDER_NOT_VALID:
                    return context.getString(R.string.order_not_valid);
                case CONNECTION_NOT_AVAILABLE:
                    return context.getString(R.string.connection_not_available);
                case PARAMETERS_INVALID:
                    return context.getString(R.string.parameters_invalid);
                case EVENT_EXPIRED:
                    return context.getString(R.string.event_expired);
                case PASS_NOT_FOUND:
                    return context.getString(R.string.pass_not_found);
                case PASS_EXPIRED:
                    return context.getString(R.string.v3_popup_pass_expired);
                case PASS_USES_GONE:
                    return context.getString(R.string.pass_uses_gone);
                case PASS_UNAVAILABLE:
                    return context.getString(R.string.pass_unavailable);
                case PASS_NOT_STACKABLE:
                    return context.getString(R.string.pass_not_stackable);
                case INVALID_API_RESPONSE:
                    return context.getString(R.string.invalid_api_response);
                case SDK_FEATURE_NOT_AVAILABLE:
                    return context.getString(R.string.sdk_feature_not_available);
                case NO_EVENT_SPECIFIED:
                    return context.getString(R.string.v3_popup_no_event_specified);
                case V3_DISPLAY_DURATION_EXPIRED:
                    return context.getString(R.string.v3_display_duration_expired);
                case PASS_REQUIRED_ENABLER_MISSING:
                    return context.getString(R.string.v3_popup_pass_required_enabler_missing);
                case PASS_REQUIRED_ENABLER_MISSING_API:
                    return context.getString(R.string.v3_popup_pass_required_enabler_missing);
                case PASS_ACTIVATION_RESTRICTION_API:
                    return context.getString(R.string.v3_pass_activation_restriction);
                case TIME_INCONSISTENCY_DETECTED:
                    return context.getString(R.string.v3_popup_time_inconsistancy);
                case API_SYNC_REQUIRED:
                    return context.getString(R.string.api_sync_required);
                case LOW_CONNECTIVITY:
                    return context.getString(R.string.low_connectivity);
                case PASS_EVENTS_DO_NOT_MATCH:
                    return context.getString(R.string.v3_pass_events_dont_match);
                case PHOTO_STATUS_ERROR:
                    return context.getString(R.string.photo_status_error);
                case ACTIVATION_REQUIRE_NETWORK:
                    return context.getString(R.string.activation_requires_network);
                case COULD_NOT_GENERATE_QR_CODE:
                    return context.getString(R.string.cloud_not_generate_qr_code);
                case PASS_ACTIVATION_RESTRICTION:
                    return context.getString(R.string.v3_pass_activation_restriction);
                // Unknown codes, including SESSION_EXPIRED and ACCOUNT_INFORMATION_NOT_FOUND, give
                // an empty string.
                default:
                    return "";
            }
        }
    }

    public static class SpecialException extends RuntimeException {
        private int errorCode;

        public SpecialException(@NonNull int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    protected static int getDbVersion() {
        return databaseVersion;
    }

    public static class SDKUtility {

        private static Boolean isConnectedToInternet;

        static final List<SendBatchPassUsesRequest.SendBatchPassCallback> sSendPassCallbacks = Collections.synchronizedList(new ArrayList<SendBatchPassUsesRequest.SendBatchPassCallback>());

        public static void setConf(Conf conf) {
            // setConf may run before initInBackground and creates a bare instance; that instance
            // is not marked initialized until initInBackground finishes.
            if (INSTANCE == null) INSTANCE = new TallatoSDK();
            INSTANCE.conf = conf;
        }

        public static Conf getConf() {
            // getConf assumes INSTANCE already exists; it is set by setConf or initInBackground.
            return INSTANCE.conf;
        }

        public static void addSendBatchPassCallback(@NonNull SendBatchPassUsesRequest.SendBatchPassCallback callback) {
            synchronized (sSendPassCallbacks) {
                sSendPassCallbacks.add(callback);
            }
        }

        public static void removeSendBatchPassCallback(@NonNull final SendBatchPassUsesRequest.SendBatchPassCallback callback) {
            synchronized (sSendPassCallbacks) {
                // Removal is delayed by 500 ms on the calling thread's Handler, so a callback
                // being removed can still receive a finish notification that is already in flight.
                // The caller's thread must have a Looper for the Handler to be created.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sSendPassCallbacks.remove(callback);
                    }
                }, 500);
            }
        }

        public static void notifyBatchRequestFinished() {
            synchronized (sSendPassCallbacks) {
                // Iteration holds the list's lock so adds and the delayed removals cannot change
                // the list mid-loop.
                for (SendBatchPassUsesRequest.SendBatchPassCallback callback : sSendPassCallbacks) {
                    if (callback != null) {
                        Log.d("SDKUtility", "notifyBatchRequestFinished: " + sSendPassCallbacks.size());
                        callback.onFinish();
                    }
                }
            }
        }

        public static boolean setUserPhoto(UserPhoto userPhoto) {
            // The photo is kept in memory even when uninitialized, but it is saved to the database
            // only when initialized.
            INSTANCE.userPhoto = userPhoto;
            return isInitialized() && UserPhotoDatabaseManager.getInstance(TallatoSDK.context).save(userPhoto);
        }

        public static UserPhoto getUserPhoto() {
            if (!isInitialized()) return null;
            // Unlike getUserInfo, this reads the database on every call.
            INSTANCE.userPhoto = UserPhotoDatabaseManager.getInstance(context).getUserPhotoFromDB();
            return INSTANCE.userPhoto;
        }

        public static User getUserInfo() {
            if (!isInitialized()) return null;
            // The user is cached after the first database read; setUserInfo or logout replaces it.
            if (INSTANCE.userInfo != null) return INSTANCE.userInfo;
            else {
                INSTANCE.userInfo = UserInfoDatabaseManager.getInstance(context).getUserFromDB();
                return INSTANCE.userInfo;
            }
        }

        public static void setUserInfo(User user) {
            if (!isInitialized()) return;
            INSTANCE.userInfo = user;
        }

        protected static boolean getAlertOnErrors() {
            if (!isInitialized()) return false;
            return INSTANCE.alertOnErrors;
        }

        protected static boolean isPassUseBatchSyncInProgress() {
            // Reports a sync as in progress when uninitialized, so callers hold off starting one
            // before setup.
            if (!isInitialized()) return true;
            return INSTANCE.passUseBatchSyncInProgress;
        }

        protected static void setPassUseBatchSyncInProgress(boolean inProgress) {
            if (!isInitialized()) return;
            INSTANCE.passUseBatchSyncInProgress = inProgress;
            // Clearing the in-progress flag is what notifies every registered batch callback.
            if (!inProgress) notifyBatchRequestFinished();
        }

        public static String getAppVersion() {
            if (!isInitialized()) return null;
            return INSTANCE.appVersion;
        }

        public static String getAuthToken() {
            if (!isInitialized()) return null;
            return INSTANCE.oauthToken;
        }

        public static String getSdkVersion(Context context) {
            return context.getResources().getString(R.string.sdk_version);
        }

        /**
         * saves device app installation uuid into shared preferences
         *
         * @param deviceAppInstallationUUID
         */
        public static void saveAppInstallationId(String deviceAppInstallationUUID) {
            SharedPreferences sp = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            sp.edit().putString("appinstalluuid", deviceAppInstallationUUID).commit();
        }

        /**
         * returns the stored app installation id from shared preferences
         *
         * @return device app installation uuid
         */
        public static String getAppInstallationId() {
            SharedPreferences sp = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return sp.getString("appinstalluuid", "");
        }

        protected static void saveDeviceAppInstallationUUID(String deviceAppInstallationUUID) {
            SharedPreferences sp = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            sp.edit().putString("appinstalluuid", deviceAppInstallationUUID).commit();
        }

        public static String getDeviceAppInstallationUUID() {
            SharedPreferences sp = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return sp.getString("appinstalluuid", "");
        }

        public static void setDeviceToken(String deviceToken) {
            SharedPreferences sp = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            sp.edit().putString("deviceToken", deviceToken).commit();
        }

        public static String getDeviceToken() {
            SharedPreferences sp = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return sp.getString("deviceToken", "");
        }

        public static void setorigin(String origin) {
            SharedPreferences sp = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            sp.edit().putString("origin", origin).commit();
        }

        public static void setDestination(String destination) {
            SharedPreferences sp = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            sp.edit().putString("destination", destination).commit();
        }

        public static String getorigin() {
            SharedPreferences sp = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return sp.getString("origin", "");
        }

        public static String getdestination() {
            SharedPreferences sp = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return sp.getString("destination", "");
        }

        /**
         * This method is used to check if user has performed the security question once or more or not
         * If user did not perform any update, then default shows false
         */
        public static boolean getIsUserUpdatedSecurityQuestions() {
            return securityQuestionsUpdated;
        }

        /**
         * Update the boolean value of security questions
         */
        public static void setIsUserUpdatedSecurityQuestions(boolean value) {
            securityQuestionsUpdated = value;

            // The value is written to preferences so initInBackground can restore it after a
            // restart.
            SharedPreferences sharedPreferences = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("securityquestions", securityQuestionsUpdated).apply();
        }

        /**
         * Handle the special errors thrown by the API such as an old sdk version
         * Return true if the error is somehow processed and should be ignored by the app
         * Return false if the error is not processed and should inform the app as if it were a normal error
         *
         * @param context   The context from which this is called. This can be an Activity or any other component that supports a Context
         * @param bmErrors The list of errors returned from the API.
         * @return True if the errors are handled and should be ignored, false if the app should treat the errors like normal errors
         */
        public static boolean handleSpecialErrors(final Context context, BMErrors bmErrors) {
            // Only the first matching special error is handled; the loop returns as soon as one is
            // found.
            for (BMError error : bmErrors.getErrors()) {
                if (error.getCode() == ResponseCode.SDK_VERSION_OUT_OF_DATE) {
                    // The user is logged out before the dialog is shown, so stored tokens and
                    // caches are cleared even if the dialog is dismissed.
                    TallatoSDK.logout(context);

                    // Only one update dialog is kept on screen; repeated out-of-date errors reuse
                    // the visible one rather than stacking dialogs.
                    if (INSTANCE.updateDialog == null || !INSTANCE.updateDialog.isShowing()) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        dialogBuilder.setTitle("Update Required");
                        dialogBuilder.setMessage("A new version of this app is available.\n\nYour user data will still be available after update.");
                        dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                        dialogBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The update button sends the user to the store listing for this
                                // package and closes the calling screen; context must be an
                                // Activity for the cast on finish to succeed.
                                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + context.getPackageName()));
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            }
                        });
                        dialogBuilder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                ((Activity) context).finish();
                            }
                        });
                        INSTANCE.updateDialog = dialogBuilder.show();
                    }

                    // Returning true tells the caller the error was dealt with here and should not
                    // be shown again.
                    return true;
                } else if (error.getCode() == ResponseCode.TIME_INCONSISTENCY_DETECTED) {
                    // A time inconsistency also forces a logout, but returns false so the caller
                    // still reports it like a normal error.
                    TallatoSDK.logout(context);
                    return false;
                }
            }

            return false;
        }

        /**
         * Stores the authentication token in the SDK
         *
         * @param authToken The authentication token that will be used to authenticate future API calls made by the SDK to the Tallato servers
         * @return True if the auth token was set, false if it was not
         */
        public static boolean setAuthToken(Context context, String authToken) {
            // Without initialization there is no INSTANCE to hold the token, so nothing is
            // written.
            if (!isInitialized() || authToken == null) return false;

            UserAccountDatabaseManager userAccountDatabaseManager = UserAccountDatabaseManager.getInstance(context);
            userAccountDatabaseManager.insertOrUpdateAuthToken(authToken);
            // The token is read back from the database rather than taken from the argument, so the
            // in-memory copy matches what was actually stored.
            INSTANCE.oauthToken = userAccountDatabaseManager.getAuthToken();
            Log.d("SDK ", "auth token stored: " + (userAccountDatabaseManager.getAuthToken() != null));
            try {
                NotificationsDatabaseManager.getInstance(context, false).deleteDb();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // True only when the stored value reads back equal to the given token.
            return INSTANCE.oauthToken != null && INSTANCE.oauthToken.equals(authToken);
        }

        public static String getElapsedTime(long wait, boolean includeSeconds) {
            StringBuffer sb = new StringBuffer();
            // Number of days
            if (wait > DAY) {
                sb.append(wait / DAY);
                sb.append(" ");
                sb.append(context.getString(R.string.v3_activation_time_in_day));
                // The remainder carries on to the smaller units, so each unit shows only what the
                // larger ones did not already cover.
                wait = wait % DAY;
            }
            // Number of hours
            if (wait > HOUR) {
                if (sb.length() > 0) sb.append(" ");
                sb.append(wait / HOUR);
                sb.append(" ");
                sb.append(context.getString(R.string.v3_activation_time_in_hr));
                wait = wait % HOUR;
            }
            // Number of minutes
            if (wait > MINUTE) {
                if (sb.length() > 0) sb.append(" ");
                sb.append(wait / MINUTE);
                sb.append(" ");
                sb.append(context.getString(R.string.v3_activation_time_in_min));
                wait = wait % MINUTE;
            }
            // Number of seconds
            if (includeSeconds) {
                // Any leftover milliseconds under one second are discarded; a wait of 999 ms or
                // less yields an empty string.
                if (wait > SECOND) {
                    if (sb.length() > 0) sb.append(" ");
                    sb.append(wait / SECOND);
                    sb.append(" ");
                    sb.append(context.getString(R.string.v3_activation_time_in_sec));
                    wait = wait % SECOND;
                }
            }
            // Returns an empty string when wait is at or below every threshold that applies.
            return sb.toString();
        }

        public static String getBaseAccountUrl() {
            if (!isInitialized()) return null;
            return TallatoSDK.baseAccountUrl;
        }

        public static String getBaseApiUrl() {
            if (!isInitialized()) return null;
            return baseApiUrl;
        }

        public static String getClientId() {
            if (!isInitialized()) return null;
            return clientId;
        }

        public static String getDeviceOsi() {
            if (!isInitialized()) return null;
            return INSTANCE.deviceOsi;
        }

        public static String getLoginUrl() {
            if (!isInitialized()) return null;
            // Assumes getBaseAccountUrl ends with "/"; fixUrl adds one. Client id and redirect URI
            // are appended without encoding.
            String loginUrl = getBaseAccountUrl() + "oauth2/authorize";
            loginUrl += "?client_id=" + getClientId();
            loginUrl += "&redirect_uri=" + getRedirectUri();
            loginUrl += "&response_type=token";
            return loginUrl;
        }

        public static String getRedirectUri() {
            if (!isInitialized()) return null;
            return redirectUri;
        }

        public static String getOrganization() {
            return organization;
        }

        public static String getOrganizationUuid() {
            if (!isInitialized()) return null;
            return INSTANCE.organizationUuid;
        }

        /**
         * Determine whether or not the SDK is configured to take advantage of NFC
         *
         * @return True if the SDK is configured to take advantage of NFC, false if not
         */
        public static boolean getNfcEnabled() {
            if (!isInitialized()) return false;
            return INSTANCE.nfcEnabled;
        }

        /**
         * Determine whether or not the Google OAuth portion of the SDK is configured to have its sign-in screen built into the app
         *
         * @return True if a sign-in option should ber included in the app as opposed to an in-web-view-style screen, false if it should be built into the web view
         */
        public static boolean getGoogleNativeSigninEnabled() {
            if (!isInitialized()) return false;
            return INSTANCE.googleNativeSigninEnabled;
        }

        /**
         * Get the UUID of the pass that is saved in the given URL
         *
         * @param url The URL to parse for the UUID
         * @return The UUID that was saved in the given URL
         */
        protected static String getPassUuidFromToken(String url) {
            // Takes the text after the last "/"; a URL with no slash is returned whole and a
            // trailing slash gives an empty string.
            return url.substring(url.lastIndexOf("/") + 1);
        }

        /**
         * saves daiu token into system db
         *
         * @param token
         * @param context
         */
        protected static void insertNewDAIUToken(String token, Context context) {
            UserDaiuDatabase.getInstance(context).insertOrUpdateDAIUToken(token);
        }

        public static String getDaiuToken(Context context) {
            return UserDaiuDatabase.getInstance(context).getDAIUToken();
        }

        /**
         * grabs and reads the file from assets folder and convert into V3Configuration object
         *
         * @return
         */
        public static V3Configuration getV3Configuration() {
            // The file is parsed once; on failure it stays null and reading is tried again on the
            // next call.
            if (v3Configuration == null) {
                InputStream inputStream = null;
                try {
                    inputStream = context.getAssets().open("v3config.conf");
                    v3Configuration = new Gson().fromJson(streamToString(inputStream), V3Configuration.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return v3Configuration;
        }

        /**
         * calls v3 activity and opens ticket details (ex v3 pass)
         *
         * @param context
         * @param activePasses
         */
        public static void displayTickets(Context context, ArrayList<Pass> activePasses) {
            Intent in = new Intent(context, V3_Activity.class);
            // The passes are handed over through a static setter before the activity starts, not
            // through the intent.
            V3_Activity.setPasses(activePasses);  //Store the list of eligible passes to be used by the activity
            context.startActivity(in);
        }


        /**
         * disable passes if no pass view rows are configured
         *
         * @return
         */
        public static boolean shouldDisablePasses() {
            if (SDKUtility.getConf() == null) return false;
            try {
                // A missing link anywhere in the configuration chain counts as "do not disable".
                return SDKUtility.getConf().getOrganization().getPassConfiguration().getPassViewRowConfiguration().isEmpty();
            } catch (NullPointerException e) {
                return false;
            }
        }
    }
}
