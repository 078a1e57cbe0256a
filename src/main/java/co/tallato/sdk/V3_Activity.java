/*
 * Hosts the V3 pass screen for the passes handed over beforehand through setPasses, loading the
 * organization configuration from a bundled JSON asset and choosing which fragment fills the frame
 * layout. When the first pass's first event carries V3 templates, the cached visual template and
 * the pass events decide between an error dialog, an activation prompt and the HTML fragment;
 * otherwise the native fragment is shown. The prompt text comes from the passes' expiration time,
 * shown as a date and time or, within a day, as an hours-and-minutes countdown. Organization name
 * and date and time formats are resolved in onCreate and kept in fields for later formatting.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import co.tallato.sdk.model.common.VisualPassTemplate;
import co.tallato.sdk.model.config.ChildOrganization;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.SupportedLocale;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public final class V3_Activity extends AppCompatActivity {

    private FrameLayout container;

    private CoordinatorLayout view;

    public static String ARG_PASSES = "PASSES";

    /**
     * Those are all the constants required for the time calculation in timestamps
     * @see #getElapsedTimeInHoursAndMinutes(long)
     */
    private static final int SECOND = 1_000;
    /**
     * All units are in milliseconds: MINUTE is 60000, HOUR is 3600000 and DAY is 86400000, all
     * within int range.
     */
    private static final int MINUTE = SECOND * 60;
    private static final int HOUR = MINUTE * 60;
    private static final int DAY = HOUR * 24;

    private String TAG = getClass().getSimpleName();

    /**
     * Static, so it holds whatever setPasses stored before the activity started, shared by every
     * instance; onCreate treats null or empty as an error.
     */
    private static ArrayList<Pass> passesList = new ArrayList<>();

    /**
     * Static holder for the builder that buildV3 fills.
     */
    public static V3ViewImpl.Builder v3Screen;

    private static final String CONF = "conf.json";

    /**
     * Cached by loadConf, so the asset is parsed at most once per activity instance.
     */
    private Conf conf;

    //Organization name
    private String organizationName;

    //Date Time Format
    private String timeFormat;
    /**
     * Set in onCreate from the first supported locale of the matched child organization or of the
     * organization itself, and read later by getElapsedTimeOrTime. They stay null when a parent
     * organization has no child whose uuid matches.
     */
    private String dateFormat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v3);

        // loading conf from assets
        conf = loadConf();

        container = (FrameLayout) findViewById(R.id.frameLayout);

        view = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        view.announceForAccessibility("");

        // Nothing can be shown without passes, so the else branch opens a dialog whose button
        // finishes the activity.
        if(passesList != null && passesList.size() > 0) {
            if (!conf.getOrganization().getChildOrganizations().isEmpty()) {
                // parent organization
                for (int i = 0; i < conf.getOrganization().getChildOrganizations().size(); i++) {
                    // Only the first pass's issuer user uuid is compared. If several children
                    // match, the last one's values win; if none match, the name and formats stay
                    // null.
                    if (conf.getOrganization().getChildOrganizations().get(i).getUuid().equals(passesList.get(0).getIssuer().getUserUuid())) {
                        organizationName = conf.getOrganization().getChildOrganizations().get(i).getDisplayName();
                        dateFormat = conf.getOrganization().getChildOrganizations().get(i).getSupportedLocales().get(0).getDateDisplayFormat();
                        timeFormat = conf.getOrganization().getChildOrganizations().get(i).getSupportedLocales().get(0).getTimeDisplayFormat();
                    }
                }
            } else {
                // organization without child organizations
                organizationName = conf.getOrganization().getDisplayName();
                dateFormat = conf.getOrganization().getSupportedLocales().get(0).getDateDisplayFormat();
                timeFormat = conf.getOrganization().getSupportedLocales().get(0).getTimeDisplayFormat();
            }
            // Check if V3Template is empty
            if (passesList.get(0).getPassEvents() != null && passesList.get(0).getPassEvents().size() > 0 && passesList.get(0).getPassEvents().get(0).getEvent() != null && passesList.get(0).getPassEvents().get(0).getEvent().getV3Templates() != null && passesList.get(0).getPassEvents().get(0).getEvent().getV3Templates().size() > 0) {
                // Any exception in this block ends in the download error dialog. That includes
                // get(0) on an empty cached template list and a null status on the first pass.
                try {
                    VisualPassTemplate visualPassTemplate = getVisualPassTemplate().get(0);
                    // A null weighted pass event leads to the events-don't-match dialog, which
                    // cannot be cancelled and finishes the activity from its button.
                    Passes passes = new Passes(passesList, null);
                    if (passes.getWeightedPassEvent() == null) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.v3_popup_error)
                                .content(R.string.v3_pass_events_dont_match)
                                .positiveText(R.string.v3_popup_ok)
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        super.onPositive(dialog);
                                        finish();
                                    }
                                }).show().setCancelable(false);
                    } else if (visualPassTemplate.getpreactivationRequired() && passesList.get(0).getStatus().equals("USABLE")) {
                        // Activation is asked for only when the first visual template requires
                        // preactivation and the first pass's status is exactly USABLE. Yes
                        // continues to the HTML template and No finishes the activity.
                        new MaterialDialog.Builder(this)
                                .title(TallatoSDK.SDKUtility.getOrganization())
                                .content(getActivationMessage())
                                .positiveText(R.string.v3_popup_yes)
                                .negativeText(R.string.v3_popup_no)
                                .onPositive((dialog, which) -> {
                                    //Proceed activation
                                    callHtmlV3Template();
                                })
                                .onNegative((dialog, which) -> {
                                    //Finish Activity
                                    finish();
                                })
                                .cancelable(false)
                                .show();
                    } else {
                        // proceed to HTMLV3Template without activation
                        Log.d("TAG", "CALLING HTMLV3TEMPLATE");
                        callHtmlV3Template();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    new MaterialDialog.Builder(this)
                            .title(R.string.v3_popup_error)
                            .content(R.string.v3_ticket_downloading)
                            .negativeText(R.string.v3_popup_ok)
                            .onNegative((dialog, which) -> {
                                //Finish Activity
                                finish();
                            })
                            .cancelable(false)
                            .show();
                }
            } else {
                // proceed to the NativeV3Screen
                Log.d("TAG", "CALLING NATIVE TEMPLATE");
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // The native fragment receives the whole pass list. replace swaps out any fragment
                // already in the frame layout.
                ft.replace(R.id.frameLayout, NativeV3Fragment.newInstance(passesList));
                ft.addToBackStack(null);
                ft.commit();
            }
        } else {
            // should display a dialog
            new MaterialDialog.Builder(this)
                    .title("Error")
                    .content("Something went wrong.")
                    .negativeText(R.string.v3_popup_ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            dialog.dismiss();
                            finish();
                        }
                    }).show().setCancelable(false);
        }
    }

    /**
     * Parses conf.json on first call and caches it in the conf field. The naming policy maps
     * snake_case JSON keys such as display_name onto fields such as displayName. Dates are read
     * with millisecond precision and a literal Z. If the asset cannot be read, readAssetFile
     * returns null, and Gson turns that into a null Conf.
     */
    Conf loadConf(){
        if(conf == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            Gson gson = gsonBuilder.create();
            String jsonConfRaw = readAssetFile(CONF);
            conf = gson.fromJson(jsonConfRaw, Conf.class);
            return conf;
        } else{
            return conf;
        }
    }

    /**
     * Sizes the buffer from available() and reads it with a single read call, then decodes the
     * bytes as UTF-8. An IOException is printed and turned into null.
     */
    private String readAssetFile(@NonNull String fileName) {
        try {
            Resources res = getResources();
            AssetManager am = res.getAssets();
            InputStream is = am.open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String confStream = new String(buffer, "UTF-8");
            return confStream;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Call Html Version of V3Template.
     */
    private void callHtmlV3Template() {
        // Same swap as the native route, but with the HTML fragment built from the static pass
        // list.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frameLayout, V3HtmlViewImpl.newInstance(passesList));
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Must run before the activity is started, because onCreate reads the list only once, when the
     * activity is created.
     */
    public static void setPasses(ArrayList<Pass> passes) {
        passesList = passes;
    }

    private void hideStatusBarForAndroid14andBelow(){
        // Below API 16 the window-level fullscreen flag hides the status bar; on API 16 and above
        // this method does nothing.
        if(Build.VERSION.SDK_INT < 16){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void hideStatusBarForAndroid14(){
        View decorView = getWindow().getDecorView();
        // Hides the status bar through the decor view's system UI flags, and hides the support
        // action bar too when it is showing.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        ActionBar actionBar = getSupportActionBar();
        if(null != actionBar){
            if(actionBar.isShowing()){
                actionBar.hide();
            }
        }
    }


    /**
     * Build the native UI of the ticket.
     *
     * @return a V3viewImpl instance with the parameters that were extracted from the PASSES.
     */
    private V3ViewImpl buildV3() {
        // Gathers every display setting from the configuration and passes through NativeV3Helper,
        // then fills the static builder and builds the view. The IATA check runs only when a QR
        // code is used, so isIata stays false for other barcodes.
        Conf conf = loadConf();

        String centerHeadline = NativeV3Helper.getHeaderCenterTitle(conf, passesList, NativeV3Helper.getV3(conf, passesList));
        String footerBottom = NativeV3Helper.getFooterSubtitle(NativeV3Helper.getV3(conf, passesList));
        String dateFormat   = NativeV3Helper.getDateFormat(conf, passesList);
        String timeFormat   = NativeV3Helper.getTimeFormat(conf, passesList);
        boolean isQrCode = NativeV3Helper.isUsingQrCode(conf);
        boolean isIata = false;
        if(isQrCode) {
            isIata = NativeV3Helper.isPayloadTypeIata(conf);
        }
        boolean showEarliestExpiry = NativeV3Helper.isFooterEarliestExpiration(conf, NativeV3Helper.getV3(conf, passesList));


        //So the builder pattern can be used here
        v3Screen = new V3ViewImpl.Builder(this);
        v3Screen.setUseQrCode(isQrCode);
        v3Screen.setUseIATA(isIata);
        v3Screen.setPasses(passesList);

        //V3Template Overrides
        v3Screen.setUseColorsFromV3(true);
        v3Screen.setSingleHeaderText(centerHeadline);
        v3Screen.setActivationWarningTitle(centerHeadline);
        v3Screen.setDateFormat(dateFormat);
        v3Screen.setTimeFormat(timeFormat);
        v3Screen.setUsePhoto(false);
        v3Screen.setUseParentLabels(true);
        v3Screen.setShowOriginAndDestination(false); //V3Templates don't have this
        v3Screen.setExpirationTypeToDisplay(2);
        v3Screen.setFooterTopText(showEarliestExpiry);
        v3Screen.setFooterBottomText(footerBottom);


        return v3Screen.build();
    }


    /**
     * Closes the activity instead of popping the fragment back stack.
     */
    @Override
    public void onBackPressed() {
        // Finishing here skips popping the fragment transaction added with addToBackStack. Popping
        // it would undo the replace and leave the frame layout empty.
        finish();
    }

    /**
     * Returning true reports the event as populated without calling the default implementation, so
     * child views add no text to it.
     */
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        //Disable talkback during qr code
        return true;
    }

    /**
     * Walks every pass event of every pass and looks up the cached V3 templates of its event by
     * uuid. It collects every visual template stored for each of them, in that order, and onCreate
     * uses only the first. A JSONException for one template is printed and skipped, so the result
     * can be empty.
     */
    private ArrayList<VisualPassTemplate> getVisualPassTemplate() {
        ArrayList<VisualPassTemplate> visualPassTemplate = new ArrayList<>();
        for (Pass pass: passesList) {
            for (PassEvent passEvent: pass.getPassEvents()) {
                Event event = passEvent.getEvent();
                ArrayList<V3template> v3templates = PassCacheDatabaseManager.getInstance(this).getV3template(event.getUuid());
                for (V3template v3template: v3templates) {
                    String uuid = v3template.getUuid();
                    Log.d(TAG, "getVisualPassTemplate: UUID: " + uuid);
                    try {
                        ArrayList<VisualPassTemplate> visualPassTemplates = PassCacheDatabaseManager.getInstance(this).getVisualPassTemplate(uuid);
                        if(visualPassTemplates != null && !visualPassTemplates.isEmpty()) {
                            visualPassTemplate.addAll(visualPassTemplates);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Log.d(TAG, "getVisualPassTemplate: " + visualPassTemplate);
        return visualPassTemplate;
    }

    /**
     * Substitutes the passes' expiration time, as a date and time or as a countdown, into the
     * single-pass or multiple-pass warning text. Returns an empty string when no expiration time
     * is found.
     */
    private String getActivationMessage() {

        String activationWarningMessage;
        Conf conf = loadConf();
        /* note: we don't actually care what the output of this is, so we're just pulling the first
        element from the date formats and using them for all of them here. */
        String dateFormat = conf.getOrganization().getSupportedLocales().get(0).getDateDisplayFormat();
        String timePattern = DateFormat.is24HourFormat(this) ? "HH:mm" : "h:mma";
        // The pattern is the date format, then the resource word quoted as literal text, then
        // HH:mm on a 24-hour device or h:mma otherwise.
        SimpleDateFormat prettyDateTime = new SimpleDateFormat(dateFormat+" '"+getResources().getString(R.string.v3_date_time_format_at)+"' "+timePattern);

        new Passes(passesList, null);

        Calendar expirationTime = PassesActivationCalculator.getExpirationTimeForPasses(passesList);
        if (expirationTime != null) {
            Boolean showEarliest = NativeV3Helper.isAlertHasEarliestExpiration(conf, passesList);
            String timeOrElapsedTime = getElapsedTimeOrTime(expirationTime, prettyDateTime, showEarliest, this);
            // The chosen warning text is used as the format string, so its placeholder receives
            // the formatted time or countdown.
            activationWarningMessage = String.format(getUnsubstitutedWarningMessage(passesList, expirationTime, showEarliest), timeOrElapsedTime);
        }
        else {
            activationWarningMessage = "";
        }
        return activationWarningMessage;

    }

    /**
     * Formats the time left until targetTime as hours and minutes, dropping any zero part. For
     * example, 90 min 30 s left becomes 5490000 ms after the extra minute. That is more than HOUR,
     * giving 1hr with 1890000 ms remaining, which yields 31min, so the result is "1hr 31min".
     */
    private String getElapsedTimeInHoursAndMinutes(long targetTime) {
        StringBuffer elapsedTime = new StringBuffer();


        long current = System.currentTimeMillis();
        // The added minute makes the integer division round up, so 30 seconds left reads as
        // "1min". With zero or less time left, elapsed is at most MINUTE and the result is an
        // empty string.
        long elapsed = (targetTime - current) + MINUTE; // always plus 1 more minute to round up

        // if elapsed time is more than an hour
        if (elapsed > HOUR) {
            long actualHours = elapsed / HOUR;
            long remainingMinutes = elapsed % HOUR;
            elapsedTime.append(actualHours).append("hr");
            elapsed = remainingMinutes;
        }
        // if elapsed time is more than a minute
        // note: here we must pass in the remaining minutes generated in the code before
        if (elapsed > MINUTE) {
            if (elapsedTime.length() > 0) {
                elapsedTime.append(" ");
            }
            long actualMinutes = elapsed / MINUTE;
            long elapsedSeconds = elapsed % MINUTE;
            elapsedTime.append(actualMinutes).append("min");
            elapsed = elapsedSeconds;
        }
        return elapsedTime.toString();
    }

    /**
     * Picks a countdown only when showEarliest is false and expiration is at most DAY away, which
     * includes times already past. Otherwise it uses NativeV3Helper's pretty time with the
     * dateFormat and timeFormat fields set in onCreate. showEarliest is unboxed, so it must not be
     * null.
     */
    String getElapsedTimeOrTime(Calendar expirationTime, SimpleDateFormat prettyDateTime, Boolean showEarliest, Activity activity) {
        String timeOrElapsedTime;

        if (showEarliest) {
            //If it hasEarliest
            timeOrElapsedTime = NativeV3Helper.getPrettyTime(expirationTime, dateFormat, timeFormat, activity);
        }
        else if (expirationTime.getTimeInMillis() - System.currentTimeMillis() <= DAY) {
            //If it has 24hrs TTL
            timeOrElapsedTime = getElapsedTimeInHoursAndMinutes(expirationTime.getTimeInMillis());
        }
        else {
            //When it doesn't hasEarliest and 24hrs TTL doesn't apply
            timeOrElapsedTime = NativeV3Helper.getPrettyTime(expirationTime, dateFormat, timeFormat, activity);
        }
        return timeOrElapsedTime;
    }

    private String getUnsubstitutedWarningMessage(List<Pass> passes, Calendar expirationTime, Boolean showEarliest) {
        // pick the single or multiple pass message; within 24 hours "on" becomes "in"
        String message;
        boolean isSingular = passes.size() == 1;
        if (isSingular) {
            if (showEarliest) {
                message = getResources().getString(R.string.v3_popup_activation_warning_single_pass_new);
            } else if (expirationTime.getTimeInMillis() - System.currentTimeMillis() <= DAY) {
                // Within a day the countdown replaces a date, so replaceFirst changes only the
                // first " on" in the text to " in".
                message = getResources().getString(R.string.v3_popup_activation_warning_single_pass).replaceFirst(" on", " in");
            } else {
                message = getResources().getString(R.string.v3_popup_activation_warning_single_pass);
            }
        }
        else {
            if (showEarliest) {
                message = getResources().getString(R.string.v3_popup_activation_warning_multiple_passes_new);
            } else if (expirationTime.getTimeInMillis() - System.currentTimeMillis() <= DAY) {
                message = getResources().getString(R.string.v3_popup_activation_warning_multiple_passes).replaceFirst(" on", " in");
            } else {
                message = getResources().getString(R.string.v3_popup_activation_warning_multiple_passes);
            }
        }
        return message;
    }

    /**
     * Builds language_country from each supported locale, for example en and US give en_US, and
     * compares it with Locale.getDefault().toString(). An exact match wins over the entry flagged
     * as default. When several entries match, or several are default, the last one wins. With
     * neither, an IllegalStateException is thrown.
     */
    public String getDateDisplayFormat(List<SupportedLocale> supportedLocaleList) {
        Locale systemDefault = Locale.getDefault();

        String systemFormat = null, defFormat = null;
        Locale systemLocale = null;
        String defLocale = null;

        for(SupportedLocale supportedLocale : supportedLocaleList) {
            String langCountry = supportedLocale.getLanguageCode().concat("_" + supportedLocale.getCountryCode());
            if(langCountry.equals(systemDefault.toString())) {
                systemFormat = supportedLocale.getDateDisplayFormat();
                systemLocale = systemDefault;
            } else if (supportedLocale.getIsDefault()) {
                defFormat =  supportedLocale.getDateDisplayFormat();
                defLocale = supportedLocale.getLanguageCode();
            }
        }

        String result = systemFormat != null ? systemFormat : defFormat;

        if(systemLocale == null) {
            Locale.forLanguageTag(defLocale);
        }
        if(result == null) {
            throw new IllegalStateException("Date format not found.");
        }
        return result;
    }

    /**
     * Same lookup as getDateDisplayFormat, but returns the time display format of the matching or
     * default locale, and throws the same exception when neither exists.
     */
    public String getTimeDisplayFormat(List<SupportedLocale> supportedLocaleList) {
        Locale systemDefault = Locale.getDefault();

        String systemFormat = null, defFormat = null;
        Locale systemLocale = null;
        String defLocale = null;

        for(SupportedLocale supportedLocale : supportedLocaleList) {
            String langCountry = supportedLocale.getLanguageCode().concat("_" + supportedLocale.getCountryCode());
            if(langCountry.equals(systemDefault.toString())) {
                systemFormat = supportedLocale.getTimeDisplayFormat();
                systemLocale = systemDefault;
            } else if (supportedLocale.getIsDefault()) {
                defFormat =  supportedLocale.getTimeDisplayFormat();
                defLocale = supportedLocale.getLanguageCode();
            }
        }

        String result = systemFormat != null ? systemFormat : defFormat;

        if(systemLocale == null) {
            Locale.forLanguageTag(defLocale);
        }
        if(result == null) {
            throw new IllegalStateException("Date format not found.");
        }
        return result;
    }

}
