/*
 * Loads app defaults from JSON files in the APK's assets and turns them into model objects with
 * the shared Gson instance. The defaults cover navigation, schedules, settings, form definitions,
 * configuration, and country and state lists. readAssetFile pulls a whole asset into a string and
 * returns null when the asset can't be opened. getClazz uses that null to walk a locale fallback
 * chain over the "_%s" file names. Most public loaders are thin wrappers over getClazz, while
 * conf, countries and states each read one fixed file.
 */
package co.tallato;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.tallato.add_card.Items;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.GsonFactory;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.sdk.model.more_info.MoreInfoList;
import co.tallato.sdk.model.navigationitems.NavigationItems;
import co.tallato.sdk.model.settings.SettingsList;
import co.tallato.sdk.schedules.ScheduleItem;
import co.tallato.sdk.schedules.Schedules;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class AssetParser {
    /**
     * getClazz fills each %s with a locale tag such as "de-AT", "de", "en" or "en-US".
     */
    private static final String NAVIGATION_ITEMS = "navigation_%s.json";
    private static final String FARE_MEDIUM_CARD_DETAILS = "fare_medium_card_details_%s.json";
    private static final String MORE_INFO = "more_menu_%s.json";
    private static final String SCHEDULE_ITEMS = "schedules_%s.json";
    private static final String SETTINGS = "settings_%s.json";
    private static final String CONF = "conf.json";
    private static final String FORMLY_SIGN_IN = "formly_sign_in_%s.json";
    private static final String FORMLY_FORGOT_PASSWORD = "formly_forgot_password_%s.json";
    private static final String FORMLY_VOUCHER_CODE = "formly_voucher_code_%s.json";
    private static final String FORMLY_SIGN_UP = "formly_sign_up_%s.json";
    private static final String FORMLY_CHANGE_PASSWORD = "formly_change_password_%s.json";
    private static final String FORMLY_ACCOUNT_MANAGEMENT = "formly_account_management_%s.json";

    /**
     * These names carry no placeholder, so they are read as is, with no locale fallback.
     */
    private static final String STATES_US = "states_us.json";
    private static final String COUNTRIES = "countries.json";

    private final Context context;

    @Inject
    public AssetParser(Context context) {
        // Keeping the application context, rather than the one passed in, stops this singleton
        // from holding a shorter-lived context alive.
        this.context = context.getApplicationContext();
    }

    private Gson getGson() {
        return GsonFactory.getGson();
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. Any
     * IOException, including a missing file, is logged and yields null, which getClazz treats as
     * the signal to try the next file name.
     */
    @Nullable
    private String readAssetFile(@NonNull String fileName) {
        String result = null;
        try {
            InputStream is = context.getResources().getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            result = new String(buffer, "UTF-8");
        } catch (IOException e) {
            Timber.e(e.toString());
        }
        return result;
    }

    public Conf loadConf() {
        // conf.json has no locale variants; its raw text passes through
        // CustomerMobileApp.withBackendUrl before parsing, so the returned Conf reflects whatever
        // that call rewrites.
        String json = CustomerMobileApp.withBackendUrl(readAssetFile(CONF));
        return getGson().fromJson(json, Conf.class);
    }

    /**
     * Get the default navigation menu items from the localized navigation asset file.
     */
    @NonNull
    public List<MenuItem> loadNavigationMenuItems(@NonNull String localString) {
        NavigationItems clazz = getClazz(NAVIGATION_ITEMS, localString, NavigationItems.class);
        return clazz.getNavigationItems();
    }

    /**
     * Get the default schedule data from the localized schedules asset file.
     *
     * @return schedule items
     */
    @NonNull
    public List<ScheduleItem> loadScheduleItems(@NonNull String localString) {
        Schedules clazz = getClazz(SCHEDULE_ITEMS, localString, Schedules.class);
        return clazz.getSchedule_items();
    }

    /**
     * Parses the same schedules file as loadScheduleItems but returns only its GTFS URL, on the
     * backend host that CustomerMobileApp.getBackendUrl() names.
     */
    @NonNull
    public String getGTFSURL(@NonNull String localString) {
        Schedules clazz = getClazz(SCHEDULE_ITEMS, localString, Schedules.class);
        return clazz.getGtfs_url().replaceFirst("^https?://[^/]+/", CustomerMobileApp.Companion.getBackendUrl());
    }

    @NonNull
    public MoreInfoList loadDefaultFareMediumCardDetails(@NonNull String localString) {
        return getClazz(FARE_MEDIUM_CARD_DETAILS, localString, MoreInfoList.class);
    }

    @NonNull
    public SettingsList loadDefaultSettingsList(@NonNull String localString) {
        return getClazz(SETTINGS, localString, SettingsList.class);
    }

    @NonNull
    public MoreInfoList loadDefaultMoreInfoList(@NonNull String localString) {
        return getClazz(MORE_INFO, localString, MoreInfoList.class);
    }

    /**
     * The form loaders share one path: the file is parsed as a BMResponse, and the Formly list
     * from its data is returned; only the file name differs.
     */
    @NonNull
    public List<Formly> loadDefaultSignInFormList(@NonNull String localString) {
        return getClazz(FORMLY_SIGN_IN, localString, BMResponse.class).getData().getFormly();
    }

    @NonNull
    public List<Formly> loadDefaultForgotPasswordFormList(@NonNull String localString) {
        return getClazz(FORMLY_FORGOT_PASSWORD, localString, BMResponse.class).getData().getFormly();
    }

    @NonNull
    public List<Formly> loadDefaultVoucherCodeFormList(@NonNull String localString) {
        return getClazz(FORMLY_VOUCHER_CODE, localString, BMResponse.class).getData().getFormly();
    }

    public List<Formly> loadDefaultSignUpFormList(String localString) {
        return getClazz(FORMLY_SIGN_UP, localString, BMResponse.class).getData().getFormly();
    }

    public List<Formly> loadDefaultChangePasswordFormList(String localString) {
        return getClazz(FORMLY_CHANGE_PASSWORD, localString, BMResponse.class).getData().getFormly();
    }

    public List<Formly> loadDefaultAccountManagementFormList(String localString) {
        return getClazz(FORMLY_ACCOUNT_MANAGEMENT, localString, BMResponse.class).getData().getFormly();
    }

    public List<Items> loadCountries() {
        String json = readAssetFile(COUNTRIES);
        // A TypeToken is needed because List<Items> can't be expressed as a Class, and without it
        // Gson would not know the element type.
        return getGson().fromJson(json, new TypeToken<List<Items>>(){}.getType());
    }

    public List<Items> loadStates() {
        String json = readAssetFile(STATES_US);
        return getGson().fromJson(json, new TypeToken<List<Items>>(){}.getType());
    }

    /**
     * Tries up to four names in order and parses the first asset that opens. For a device locale
     * of de_AT and "schedules_%s.json", the names are schedules_de-AT.json, schedules_de.json,
     * schedules_en.json, then schedules_en-US.json.
     */
    private <T> T getClazz(String file, String localString, Class<T> classType) {
        String preferredFile, json;
        Locale defaultLocale = Locale.getDefault();
        // The hyphen is always present, even when the country is empty ("fr-"), so indexOf on the
        // second branch never returns -1 and substring yields just the language.
        String localeCode = defaultLocale.getLanguage() + "-" + defaultLocale.getCountry();
        Timber.e("localeCode: " + localeCode);

        if ((json = readAssetFile(String.format(file, localeCode))) != null) {
            return getGson().fromJson(json, classType);
        } else if ((json = readAssetFile(String.format(file, localeCode.substring(0, localeCode.indexOf("-"))))) != null) {
            return getGson().fromJson(json, classType);
        } else if ((json = readAssetFile(String.format(file, "en"))) != null) {
            return getGson().fromJson(json, classType);
        } else {
            Timber.d("Did not find any preferred language file, falling back to English");
            // This last name is not checked first: if it is also missing, readAssetFile returns
            // null, and Gson's fromJson returns null for null input.
            preferredFile = String.format(file, "en-US");
            return getGson().fromJson(readAssetFile(preferredFile), classType);
        }
    }
}
