/*
 * Keeps an encrypted SQLCipher cache of passes and the records they reference, so passes can be
 * read offline. JSON from the server enters through the parseJsonResponseAndSave methods, which
 * open one transaction and hand Pass objects to parseAndSavePasses, whose save(Pass) fans out to
 * one private insert per table; getPass, getAllCachedPasses and getActivePasses rebuild passes by
 * following uuid and CSV columns back through those tables. One lazily created instance is shared,
 * and the static oauthToken read in getInstance is both the database passphrase and an argument of
 * the template request. Saving a template link may start an RxJava download of a visual template
 * and its scripts that ends in a local broadcast.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.model.Subscriptions.InputFields;
import co.tallato.sdk.model.common.JavascriptLibrary;
import co.tallato.sdk.model.common.OrderItem;
import co.tallato.sdk.model.common.VisualPassTemplate;
import co.tallato.sdk.passcache.PassCacheManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.sqlcipher.MatrixCursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * As a SQLCipher SQLiteOpenHelper, onCreate or onUpgrade runs the first time getWritableDatabase
 * or getReadableDatabase opens the file with a passphrase, decided by comparing the schema version
 * stored in the file with DATABASE_VERSION.
 */
public final class PassCacheDatabaseManager extends SQLiteOpenHelper {
    /**
     * Action of the local broadcast that notifyVPTCompleted sends after a template download chain
     * succeeds; the intent carries the cached pass under EXTRA_KEY_PASS and its uuid under
     * EXTRA_KEY_PASS_UUID.
     */
    public static final String ACTION_VPT_DOWNLOAD_COMPLETE = "ACTION_VPT_DOWNLOAD_COMPLETE";
    /**
     * Read once when the class loads and handed to the helper; a value above the version stored in
     * the file makes onUpgrade run, and its steps are chosen by comparing these two numbers.
     */
    private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();
    private static final String TAG = PassCacheDatabaseManager.class.getSimpleName();
    /**
     * File name used by the helper and again by getSafeDb, which deletes this file when it cannot
     * be opened.
     */
    private static final String DATABASE_NAME = ".d";
    /**
     * Set by the first getInstance call. Most save and insert methods route their nested calls
     * through INSTANCE rather than this, so they assume getInstance has already run.
     */
    private static PassCacheDatabaseManager INSTANCE;
    public static final String EXTRA_KEY_PASS = "EXTRA_KEY_PASS";
    public static final String EXTRA_KEY_PASS_UUID = "EXTRA_KEY_PASS_UUID";

    /**
     * Refreshed from the user account store on every getInstance call, not only the first.
     * getSafeDb opens the database with it as the passphrase, downloadVPTFromServer passes it to
     * the template request, and when it is null getV3template returns an empty list and the three
     * parse methods return empty Passes without opening a transaction.
     */
    private static String oauthToken;

    /**
     * Names of the CachedPasses table and its columns: one row per pass, keyed by uuid, with
     * related objects stored as uuid references or comma-separated uuid lists that point into the
     * other tables, and list fields stored as JSON strings.
     */
    private static final String CACHED_PASSES_TABLE = "CachedPasses";
    private static final String PASS_UUID = "uuid";
    private static final String PASS_TOKEN = "token";
    private static final String PASS_SERIAL = "serial";
    private static final String PASS_STATUS = "status";
    private static final String PASS_TYPE = "type";
    private static final String PRODUCT_IMAGE_PATH = "product_image_path";
    private static final String PASS_LOCKED_TO_DEVICE = "locked_to_device";
    private static final String PASS_LOCKED_TO_DEVICE_MODEL = "locked_to_device_model";
    private static final String PASS_LOCKED_TO_DEVICE_NICKNAME = "locked_to_device_nickname";
    private static final String PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME = "locked_to_device_expiration_time";
    private static final String PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID = "locked_to_device_app_installation_uuid";
    private static final String PASS_LOCKED_FOR_STATUS_USING = "locked_for_status_using";
    private static final String PASS_LABEL_ID = "label_id";
    private static final String PASS_LABEL_NAME = "label_name";
    private static final String PASS_LABEL_SHORT_NAME = "label_short_name";
    private static final String PASS_PARENT_LABEL_ID = "parent_label_id";
    private static final String PASS_PARENT_LABEL_NAME = "parent_label_name";
    private static final String PASS_PARENT_LABEL_SHORT_NAME = "parent_label_short_name";
    private static final String PASS_USES_COUNT = "uses_count";
    private static final String PASS_ALLOWED_USES = "allowed_uses";
    private static final String PASS_UNLIMITED_IS_ACTIVATED = "is_activated";

    private static final String PASS_FIRST_USE = "first_use";
    private static final String PASS_EXPIRATION = "expiration";
    private static final String PASS_EXPIRATION_RULE_UUID = "expiration_rule";
    private static final String PASS_PRODUCT_UUID = "product_uuid";
    private static final String PASS_PRODUCT_LABEL_NAME = "product_label_name";
    private static final String PASS_PRODUCT_ENABLERS_CSV = "product_enablers";
    private static final String PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV = "product_activation_restrictions";
    private static final String PASS_PASS_EVENTS_UUID_CSV = "pass_events";
    private static final String PASS_INVENTORY_ITEM_STATUS = "inventory_item_status";
    private static final String PASS_TIME_MODIFIED = "time_modified";
    private static final String PASS_TIME_CREATED = "time_created";
    private static final String PASS_ISSUER_UUID = "issuer";
    private static final String PASS_CUSTOMER_UUID = "customer";
    private static final String PASS_ALLOWED_PHOTO_STATUSES = "product_requires_photo_status";

    private static final String PASS_PRODUCT_THEME_UUID = "theme";
    /**
     * The column holds the value of getFrenchParentLabelName, and the read methods pass it back to
     * the Pass constructor in that same argument position.
     */
    private static final String PASS_FRENCH_LABEL = "translated_label_names";
    private static final String PASS_ENCRYPTED_PAYLOAD = "encrypted_payload";
    private static final String PASS_IATA_PAYLOAD = "iata_payload";
    private static final String PASS_FILTER_ATTRIBUTES = "filter_attributes";

    private static final String PASS_ACTIVATION_RESTRICTIONS_UUID_CSV = "activation_restrictions";
    /**
     * The string is the column name in the file, and the step to 321 in onUpgrade adds the column
     * under this exact spelling, so changing it needs a matching migration step.
     */
    private static final String PASS_INPUT_FILEDS = "input_fileds";
    private static final String PASS_UIC_NL_PAYLOAD = "uic_nl_payload";
    private static final String PASS_PRODUCT_REPURCHASE_ENABLED = "product_repurchase_enabled";


    /**
     * Each String.format adds one column. uuid is the primary key and ON CONFLICT REPLACE makes a
     * plain insert of an existing uuid delete the old row and write the new one, which is how
     * save(Pass) updates a pass. Columns that onUpgrade adds for older files are listed here too,
     * so fresh installs get them directly from onCreate.
     */
    private static final String CREATE_CACHED_PASSES_TABLE =
            "create table if not exists CachedPasses (" +
                    String.format("%s TEXT PRIMARY KEY NOT NULL,", PASS_UUID) +
                    String.format("%s TEXT,", PASS_TOKEN) +
                    String.format("%s TEXT,", PASS_SERIAL) +
                    String.format("%s TEXT,", PASS_STATUS) +
                    String.format("%s TEXT,", PASS_TYPE) +
                    String.format("%s TEXT,", PRODUCT_IMAGE_PATH) +
                    String.format("%s TEXT,", PASS_LOCKED_TO_DEVICE) +
                    String.format("%s TEXT,", PASS_LOCKED_TO_DEVICE_MODEL) +
                    String.format("%s TEXT,", PASS_LOCKED_TO_DEVICE_NICKNAME) +
                    String.format("%s TEXT,", PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME) +
                    String.format("%s TEXT,", PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID) +
                    String.format("%s TEXT,", PASS_LOCKED_FOR_STATUS_USING) +
                    String.format("%s TEXT,", PASS_UNLIMITED_IS_ACTIVATED) +
                    String.format("%s INTEGER,", PASS_LABEL_ID) +
                    String.format("%s TEXT,", PASS_LABEL_SHORT_NAME) +
                    String.format("%s TEXT,", PASS_LABEL_NAME) +
                    String.format("%s TEXT,", PASS_PARENT_LABEL_ID) +
                    String.format("%s TEXT,", PASS_PARENT_LABEL_SHORT_NAME) +
                    String.format("%s TEXT,", PASS_PARENT_LABEL_NAME) +
                    String.format("%s INTEGER,", PASS_USES_COUNT) +
                    String.format("%s INTEGER,", PASS_ALLOWED_USES) +
                    String.format("%s TEXT,", PASS_FIRST_USE) +
                    String.format("%s TEXT,", PASS_EXPIRATION) +
                    String.format("%s TEXT,", PASS_TIME_MODIFIED) +
                    String.format("%s TEXT,", PASS_TIME_CREATED) +
                    String.format("%s TEXT,", PASS_EXPIRATION_RULE_UUID) +
                    String.format("%s TEXT,", PASS_PRODUCT_UUID) +
                    String.format("%s TEXT,", PASS_PRODUCT_LABEL_NAME) +
                    String.format("%s TEXT,", PASS_PRODUCT_ENABLERS_CSV) +
                    String.format("%s TEXT,", PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV) +
                    String.format("%s TEXT,", PASS_ACTIVATION_RESTRICTIONS_UUID_CSV) +
                    String.format("%s TEXT,", PASS_INVENTORY_ITEM_STATUS) +
                    String.format("%s TEXT,", PASS_ISSUER_UUID) +
                    String.format("%s TEXT,", PASS_CUSTOMER_UUID) +
                    String.format("%s TEXT,", PASS_PASS_EVENTS_UUID_CSV) +
                    String.format("%s TEXT,", PASS_ENCRYPTED_PAYLOAD) +
                    String.format("%s TEXT,", PASS_IATA_PAYLOAD) +
                    String.format("%s TEXT,", PASS_FRENCH_LABEL) +
                    String.format("%s TEXT,", PASS_ALLOWED_PHOTO_STATUSES) +
                    String.format("%s TEXT,", PASS_PRODUCT_THEME_UUID) +
                    String.format("%s TEXT,", PASS_UIC_NL_PAYLOAD) +
                    String.format("%s TEXT,", PASS_FILTER_ATTRIBUTES) +
                    String.format("%s TEXT,", PASS_INPUT_FILEDS) +
                    String.format("%s TEXT,", PASS_PRODUCT_REPURCHASE_ENABLED) +
                    "UNIQUE (uuid) ON CONFLICT REPLACE);";

    /**
     * One row per V3 keyed by uuid; image uuids, animation directions and colours are kept as
     * comma-separated strings and text colours as a JSON string, the formats that getV3 splits and
     * parses.
     */
    private static final String CACHED_V3_TABLE = "CachedV3s";
    private static final String V3_UUID = "uuid";
    private static final String V3_TIME_START = "time_start";
    private static final String V3_TIME_END = "time_end";
    private static final String V3_ANIMATION_IMAGE_UUIDS_CSV = "animation_image_uuids_csv";
    private static final String V3_ANIMATION_DIRECTIONS_CSV = "animation_directions_csv";
    private static final String V3_COLORS_CSV = "colors_csv";
    private static final String V3_TEXT_COLORS = "text_colors";


    private static final String CREATE_CACHED_V3_TABLE =
            "create table if not exists CachedV3s (" +
                    String.format("%s TEXT PRIMARY KEY NOT NULL,", V3_UUID) +
                    String.format("%s TEXT,", V3_TIME_START) +
                    String.format("%s TEXT,", V3_TIME_END) +
                    String.format("%s TEXT,", V3_ANIMATION_IMAGE_UUIDS_CSV) +
                    String.format("%s TEXT,", V3_ANIMATION_DIRECTIONS_CSV) +
                    String.format("%s TEXT,", V3_COLORS_CSV) +
                    String.format("%s TEXT,", V3_TEXT_COLORS) +
                    "UNIQUE (uuid) ON CONFLICT REPLACE);";

    /**
     * Links a template uuid and its time window to a key column named pass_uuid; save(Event, …)
     * fills that column with the event uuid, and getEvent reads it back with the event uuid.
     */
    private static final String CACHED_V3_TEMPLATE_TABLE = "CachedTemplates";
    private static final String V3_TEMPLATE_TIME_START = "time_start";
    private static final String V3_TEMPLATE_TIME_END = "time_end";
    private static final String V3_TEMPLATE_UUID = "uuid";
    private static final String V3_TEMPLATE_PASS_UUID = "pass_uuid";

    /**
     * The primary key is pass_uuid, so one row exists per key and a second insert for the same key
     * replaces the first, while uuid is not unique and deleteV3Templetes removes every row that
     * carries a given template uuid.
     */
    private static final String CREATE_CACHED_V3_TEMPLATE = "create table if not exists CachedTemplates (" +
            String.format("%s TEXT,", V3_TEMPLATE_UUID) +
            String.format("%s TEXT PRIMARY KEY NOT NULL,", V3_TEMPLATE_PASS_UUID) +
            String.format("%s TEXT,", V3_TEMPLATE_TIME_START) +
            String.format("%s TEXT,", V3_TEMPLATE_TIME_END) +
            "UNIQUE (pass_uuid) ON CONFLICT REPLACE);";

    /**
     * One row per pass use keyed by its own uuid; pass and event uuids are plain columns so
     * getPassUses can select all uses of one pass-event pair.
     */
    private static final String CACHED_PASS_USES_TABLE = "CachedPassUses";
    private static final String USES_UUID = "uuid";
    private static final String USES_PASS_UUID = "pass_uuid";
    private static final String USES_EVENT_UUID = "event_uuid";
    private static final String USES_TIME_USED = "time_used";
    private static final String USES_EXPIRATION = "expiration";
    private static final String CREATE_CACHED_PASS_USES_TABLE =
            "create table if not exists CachedPassUses (" +
                    String.format("%s TEXT PRIMARY KEY NOT NULL,", USES_UUID) +
                    String.format("%s TEXT,", USES_PASS_UUID) +
                    String.format("%s TEXT,", USES_EVENT_UUID) +
                    String.format("%s TEXT,", USES_TIME_USED) +
                    String.format("%s TEXT,", USES_EXPIRATION) +
                    "UNIQUE (uuid) ON CONFLICT REPLACE);";

    /**
     * Cutoff parts are integers and the time zone is stored as its ID string; type is declared
     * TEXT, but insert writes 1 or 0 and getActivationRestriction reads it back with getInt.
     */
    private static final String CACHED_ACTIVATION_RESTRICTIONS_TABLE = "CachedActivationRestrictions";
    private static final String ACTIVATION_RESTRICTION_UUID = "uuid";
    private static final String ACTIVATION_RESTRICTION_TYPE = "type";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_YEAR = "cutoff_year";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_MONTH = "cutoff_month";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_DAY = "cutoff_day";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_HOUR = "cutoff_hour";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_MINUTE = "cutoff_minute";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_SECOND = "cutoff_second";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE = "cutoff_timezone";
    private static final String CREATE_CACHED_ACTIVATION_RESTRICTIONS_TABLE =
            "create table if not exists CachedActivationRestrictions (" +
                    String.format("%s TEXT PRIMARY KEY NOT NULL,", ACTIVATION_RESTRICTION_UUID) +
                    String.format("%s TEXT,", ACTIVATION_RESTRICTION_TYPE) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_CUTOFF_YEAR) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_CUTOFF_MONTH) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_CUTOFF_DAY) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_CUTOFF_HOUR) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_CUTOFF_MINUTE) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_CUTOFF_SECOND) +
                    String.format("%s TEXT,", ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE) +
                    "UNIQUE (uuid) ON CONFLICT REPLACE);";
    /**
     * Second restriction model with separate start and stop cutoffs, day-of-week fields, a
     * first-activation flag stored as 1 or 0, and a comma-separated list of exception uuids that
     * getActivationRestrictionV2 resolves through the exceptions table.
     */
    private static final String CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE = "CachedActivationRestrictionsV2";
    private static final String ACTIVATION_RESTRICTION_V2_UUID = "uuid";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR = "start_cutoff_year";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH = "start_cutoff_month";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY = "start_cutoff_day";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK = "start_cutoff_day_of_week";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR = "start_cutoff_hour";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE = "start_cutoff_minute";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND = "start_cutoff_second";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR = "stop_cutoff_year";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH = "stop_cutoff_month";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY = "stop_cutoff_day";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK = "stop_cutoff_day_of_week";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR = "stop_cutoff_hour";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE = "stop_cutoff_minute";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND = "stop_cutoff_second";
    private static final String ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE = "cutoff_timezone";
    private static final String ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY = "first_activation_only";
    private static final String ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV = "activation_exception_restrictions";
    private static final String CREATE_CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE =
            "create table if not exists CachedActivationRestrictionsV2 (" +
                    String.format("%s TEXT PRIMARY KEY NOT NULL,", ACTIVATION_RESTRICTION_V2_UUID) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND) +
                    String.format("%s TEXT,", ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE) +
                    String.format("%s TEXT,", ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY) +
                    String.format("%s TEXT,", ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV) +
                    "UNIQUE (uuid) ON CONFLICT REPLACE);";

    /**
     * Reuses the V2 column constants, so an exception row has the same fields as a V2 restriction
     * plus one column holding the uuid of the restriction it belongs to.
     */
    private static final String CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE = "CachedActivationRestrictionExceptions";
    private static final String ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID = "activation_restriction_uuid";
    private static final String CREATE_CACHED_ACTIVATION_RESTRICTION_EXCEPTION_TABLE =
            "create table if not exists CachedActivationRestrictionExceptions (" +
                    String.format("%s TEXT PRIMARY KEY NOT NULL,", ACTIVATION_RESTRICTION_V2_UUID) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE) +
                    String.format("%s INTEGER,", ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND) +
                    String.format("%s TEXT,", ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE) +
                    String.format("%s TEXT,", ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY) +
                    String.format("%s TEXT,", ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID) +
                    "UNIQUE (uuid) ON CONFLICT REPLACE);";

    /**
     * The composite key (pass_uuid, key) allows one value per attribute key per pass; inserting
     * the same key again replaces the old value, while insert(Pass) adds or replaces rows here but
     * removes none.
     */
    private static final String CACHED_PASS_ATTRIBUTES_TABLE = "CachedPassAttributes";
    private static final String ATTRIBUTE_PASS_KEY = "key";
    private static final String ATTRIBUTE_PASS_VALUE = "value";
    private static final String ATTRIBUTE_UUID = "uuid";
    private static final String ATTRIBUTE_PASS_UUID = "pass_uuid";
    private static final String CREATE_CACHED_PASS_ATTRIBUTES_TABLE =
            "create table if not exists CachedPassAttributes (" +
                    String.format("%s TEXT,", ATTRIBUTE_PASS_KEY) +
                    String.format("%s TEXT,", ATTRIBUTE_PASS_VALUE) +
                    String.format("%s TEXT,", ATTRIBUTE_UUID) +
                    String.format("%s TEXT,", ATTRIBUTE_PASS_UUID) +
                    "PRIMARY KEY (pass_uuid,key)," +
                    "UNIQUE (pass_uuid,key) ON CONFLICT REPLACE);";

    /**
     * Same layout as the pass attribute table but keyed by (pass_event_uuid, key); written by
     * insert(PassEvent) and read by getPassEvent.
     */
    private static final String CACHED_PASS_EVENT_ATTRIBUTES_TABLE = "CachedPassEventsAttributes";
    private static final String ATTRIBUTE_PASS_EVENT_KEY = "key";
    private static final String ATTRIBUTE_PASS_EVENT_VALUE = "value";
    private static final String ATTRIBUTE_PASS_EVENT_ATTR_UUID = "uuid";
    private static final String ATTRIBUTE_PASS_EVENT_UUID = "pass_event_uuid";
    private static final String CREATE_CACHED_PASS_EVENT_ATTRIBUTES_TABLE =
            "create table if not exists CachedPassEventsAttributes (" +
                    String.format("%s TEXT,", ATTRIBUTE_PASS_EVENT_KEY) +
                    String.format("%s TEXT,", ATTRIBUTE_PASS_EVENT_VALUE) +
                    String.format("%s TEXT,", ATTRIBUTE_PASS_EVENT_UUID) +
                    String.format("%s TEXT,", ATTRIBUTE_PASS_EVENT_ATTR_UUID) +
                    "PRIMARY KEY (pass_event_uuid,key)," +
                    "UNIQUE (pass_event_uuid,key) ON CONFLICT REPLACE);";

    /**
     * One row per pass event; rule and event references are uuids, written as empty strings when
     * absent so the lookups in getPassEvent find no row and yield null.
     */
    private static final String CACHED_PASS_EVENTS_TABLE = "CachedPassEvents";
    private static final String PASS_EVENT_UUID = "uuid";
    private static final String PASS_EVENT_EXPIRATION = "expiration";
    private static final String PASS_EVENT_DURATION_EXPIRATION = "duration_expiration";
    private static final String PASS_EVENT_EXPIRATION_RULE_UUID = "expiration_rule_uuid";
    private static final String PASS_EVENT_WEIGHT = "weight";
    private static final String PASS_EVENT_DURATION_RULE_UUID = "duration_rule_uuid";
    private static final String PASS_EVENT_EVENT_UUID = "event_uuid";
    private static final String PASS_EVENT_TIME_MODIFIED = "time_modified";
    private static final String CREATE_CACHED_PASS_EVENTS_TABLE =
            "create table if not exists CachedPassEvents (" +
                    String.format("%s TEXT PRIMARY KEY NOT NULL,", PASS_EVENT_UUID) +
                    String.format("%s TEXT,", PASS_EVENT_EXPIRATION) +
                    String.format("%s TEXT,", PASS_EVENT_DURATION_EXPIRATION) +
                    String.format("%s TEXT,", PASS_EVENT_EXPIRATION_RULE_UUID) +
                    String.format("%s INTEGER,", PASS_EVENT_WEIGHT) +
                    String.format("%s TEXT,", PASS_EVENT_DURATION_RULE_UUID) +
                    String.format("%s TEXT,", PASS_EVENT_EVENT_UUID) +
                    String.format("%s TEXT,", PASS_EVENT_TIME_MODIFIED) +
                    "UNIQUE (uuid) ON CONFLICT REPLACE);";

    /**
     * The key (uuid, pass_uuid) lets the same event be cached once per pass, which is why getEvent
     * selects by both uuids and insert(Event, …) takes the pass uuid as a separate argument.
     */
    private static final String CACHED_EVENTS_TABLE = "CachedEvents";
    private static final String EVENT_UUID = "uuid";
    private static final String EVENT_PASS_UUID = "pass_uuid";
    private static final String EVENT_NAME = "name";
    private static final String EVENT_SHORT_NAME = "short_name";
    private static final String EVENT_TYPE = "type";
    private static final String EVENT_DESCRIPTION = "description";
    private static final String EVENT_IMAGE_URL = "image_url";
    private static final String EVENT_START_DATE = "start_date";
    private static final String EVENT_END_DATE = "end_date";
    private static final String EVENT_ORGANIZATION_FULL_NAME = "organization_full_name";
    private static final String EVENT_VENUE_NAME = "venue_name";
    private static final String EVENT_VENUE_URL = "venue_url";
    private static final String EVENT_V3_ENABLED = "v3_enabled";
    private static final String EVENT_V3_UUID_CSV = "v3_uuid_csv";
    private static final String CREATE_CACHED_EVENTS_TABLE = "create table if not exists CachedEvents (" +
            String.format("%s TEXT NOT NULL,", EVENT_UUID) +
            String.format("%s TEXT NOT NULL,", EVENT_PASS_UUID) +
            String.format("%s TEXT,", EVENT_NAME) +
            String.format("%s TEXT,", EVENT_SHORT_NAME) +
            String.format("%s TEXT,", EVENT_TYPE) +
            String.format("%s TEXT,", EVENT_DESCRIPTION) +
            String.format("%s TEXT,", EVENT_IMAGE_URL) +
            String.format("%s TEXT,", EVENT_START_DATE) +
            String.format("%s TEXT,", EVENT_END_DATE) +
            String.format("%s TEXT,", EVENT_ORGANIZATION_FULL_NAME) +
            String.format("%s TEXT,", EVENT_VENUE_NAME) +
            String.format("%s TEXT,", EVENT_VENUE_URL) +
            String.format("%s TEXT,", EVENT_V3_ENABLED) +
            String.format("%s TEXT,", EVENT_V3_UUID_CSV) +
            "PRIMARY KEY (uuid,pass_uuid)," +
            "UNIQUE (uuid,pass_uuid) ON CONFLICT REPLACE);";

    /**
     * Time-based rules keyed by uuid, with an after value and unit plus fixed date-time parts and
     * a time zone ID; passes and pass events refer to them by uuid, so one rule row can serve
     * several owners.
     */
    private static final String CACHED_RULES_TABLE = "CachedRules";
    private static final String RULE_UUID = "uuid";
    private static final String RULE_NAME = "name";
    private static final String RULE_AFTER_VALUE = "after_value";
    private static final String RULE_AFTER_UNIT = "after_unit";
    private static final String RULE_AT_YEAR = "at_year";
    private static final String RULE_AT_MONTH = "at_month";
    private static final String RULE_AT_DAY = "at_day";
    private static final String RULE_AT_HOUR = "at_hour";
    private static final String RULE_AT_MINUTE = "at_minute";
    private static final String RULE_AT_SECOND = "at_second";
    private static final String RULE_AT_TIMEZONE = "at_timezone";
    private static final String CREATE_CACHED_RULES_TABLE =
            "create table if not exists CachedRules (" +
                    String.format("%s TEXT PRIMARY KEY NOT NULL,", RULE_UUID) +
                    String.format("%s TEXT,", RULE_NAME) +
                    String.format("%s INTEGER,", RULE_AFTER_VALUE) +
                    String.format("%s INTEGER,", RULE_AFTER_UNIT) +
                    String.format("%s INTEGER,", RULE_AT_YEAR) +
                    String.format("%s INTEGER,", RULE_AT_MONTH) +
                    String.format("%s INTEGER,", RULE_AT_DAY) +
                    String.format("%s INTEGER,", RULE_AT_HOUR) +
                    String.format("%s INTEGER,", RULE_AT_MINUTE) +
                    String.format("%s INTEGER,", RULE_AT_SECOND) +
                    String.format("%s TEXT,", RULE_AT_TIMEZONE) +
                    "UNIQUE (uuid) ON CONFLICT REPLACE);";

    /**
     * One theme row per theme uuid; a pass points to it through the theme column of CachedPasses.
     */
    private static final String CACHED_THEME_TABLE = "CachedThemeTable";
    private static final String THEME_UUID = "theme_uuid";
    private static final String THEME_ACCENT_COLOR = "accent_color";
    private static final String THEME_BACKGROUND_COLOR = "background_color";
    private static final String THEME_PRIMARY_TEXT_COLOR = "primary_text_color";
    private static final String THEME_SECONDARY_TEXT_COLOR = "secondary_text_color";
    private static final String CREATE_CACHED_THEME_TABLE =
            "create table if not exists CachedThemeTable (" +
                    String.format("%s TEXT,", THEME_UUID) +
                    String.format("%s TEXT,", THEME_BACKGROUND_COLOR) +
                    String.format("%s TEXT,", THEME_ACCENT_COLOR) +
                    String.format("%s TEXT,", THEME_PRIMARY_TEXT_COLOR) +
                    String.format("%s TEXT,", THEME_SECONDARY_TEXT_COLOR) +
                    "PRIMARY KEY (theme_uuid)," +
                    "UNIQUE (theme_uuid) ON CONFLICT REPLACE);";

    /**
     * Holds both issuers and customers, keyed by user uuid; a pass row stores two user uuids that
     * getCustomer resolves separately.
     */
    private static final String CACHED_CUSTOMER_TABLE = "CachedCustomerTable";
    private static final String CUSTOMER_USER_UUID = "user_uuid";
    private static final String CUSTOMER_FULL_NAME = "full_name";
    private static final String CUSTOMER_EMAIL = "email";
    private static final String CUSTOMER_PHONE = "phone";
    private static final String CREATE_CACHED_CUSTOMER_TABLE =
            "create table if not exists CachedCustomerTable (" +
                    String.format("%s TEXT,", CUSTOMER_USER_UUID) +
                    String.format("%s TEXT,", CUSTOMER_FULL_NAME) +
                    String.format("%s TEXT,", CUSTOMER_EMAIL) +
                    String.format("%s TEXT,", CUSTOMER_PHONE) +
                    "PRIMARY KEY (user_uuid)," +
                    "UNIQUE (user_uuid) ON CONFLICT REPLACE);";

    /**
     * Groups the names for the UicPayload table. The row key is the outer PASS_UUID column, so
     * there is one payload row per pass, and the fare data list is stored as one JSON string in
     * fare_data_data.
     */
    interface UicTable {
        String TABLE_NAME = "UicPayload";
        String FARE_DATA = "fare_data";
        String FARE_DATA_RECORD_ID = "fare_data_record_id";
        String FARE_DATA_RECORD_VERSION = "fare_data_record_version";
        String FARE_DATA_RECORD_LENGTH = "fare_data_record_length";
        String FARE_DATA_DATA = "fare_data_data";
        String ACTIVATION_TIMESTAMPS_DATA = "activation_timestamps_data";
        String ACTIVATION_TIMESTAMPS_DATA_RECORD_ID = "activation_timestamps_data_record_id";
        String ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION = "activation_timestamps_data_record_version";
        String QR_CODE_DATA = "qr_code_data";
        String QR_CODE_DATA_UNIQUE_MESSAGE_ID = "qr_code_data_unique_message_id";
        String QR_CODE_DATA_MESSAGE_TYPE_VERSION = "qr_code_data_message_type_version";
        String QR_CODE_DATA_RCIS_CODE = "qr_code_data_rics_code";
        String QR_CODE_DATA_SIGNATURE_ID = "qr_code_data_signature_id";
        String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                String.format("%s TEXT PRIMARY KEY NOT NULL,", PASS_UUID) +
                String.format("%s TEXT,", FARE_DATA_RECORD_ID) +
                String.format("%s TEXT,", FARE_DATA_RECORD_VERSION) +
                String.format("%s TEXT,", FARE_DATA_RECORD_LENGTH) +
                String.format("%s TEXT,", FARE_DATA_DATA) +
                String.format("%s TEXT,", ACTIVATION_TIMESTAMPS_DATA_RECORD_ID) +
                String.format("%s TEXT,", ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION) +
                String.format("%s TEXT,", QR_CODE_DATA_UNIQUE_MESSAGE_ID) +
                String.format("%s TEXT,", QR_CODE_DATA_MESSAGE_TYPE_VERSION) +
                String.format("%s TEXT,", QR_CODE_DATA_RCIS_CODE) +
                String.format("%s TEXT,", QR_CODE_DATA_SIGNATURE_ID) +
                "UNIQUE (" + PASS_UUID + ") ON CONFLICT REPLACE);";
    }

    /**
     * Visual templates keyed by uuid; js_libraries holds a JSON array of library uuids that
     * getVisualPassTemplate resolves through CachedJSLibraryTable, and the description column name
     * is used exactly as it is stored in the file.
     */
    private static final String CACHED_VISUAL_PASS_TEMPLATES_TABLE = "CachedVisualTemplates";
    private static final String VISUAL_PASS_UUID = "uuid";
    private static final String VISUAL_PASS_TITLE = "title";
    private static final String VISUAL_PASS_DESCRIPTION = "ddescription";
    private static final String VISUAL_PASS_HTML_SOURCE = "html_source";
    private static final String VISUAL_PASS_VERSION = "version";
    private static final String VISUAL_PASS_PREACTIVATION_REQUIRED = "preactivation_required";
    private static final String VISUAL_PASS_JS_LIBRARIES = "js_libraries";
    private static final String CREATE_CACHED_VISUAL_PASS_TEMPLATES_TABLE = "create table if not exists CachedVisualTemplates (" +
            String.format("%s TEXT PRIMARY KEY NOT NULL,", VISUAL_PASS_UUID) +
            String.format("%s TEXT,", VISUAL_PASS_TITLE) +
            String.format("%s TEXT,", VISUAL_PASS_DESCRIPTION) +
            String.format("%s TEXT,", VISUAL_PASS_HTML_SOURCE) +
            String.format("%s TEXT,", VISUAL_PASS_VERSION) +
            String.format("%s TEXT,", VISUAL_PASS_PREACTIVATION_REQUIRED) +
            String.format("%s TEXT,", VISUAL_PASS_JS_LIBRARIES) +
            "UNIQUE (uuid) ON CONFLICT REPLACE);";

    /**
     * Script libraries keyed by uuid; source stays null until a download stores the fetched text,
     * and getJavascriptLibrary returns null for a row without source.
     */
    private static final String CACHED_JS_LIBRARY_TABLE = "CachedJSLibraryTable";
    private static final String JS_UUID = "uuid";
    private static final String JS_FILENAME = "filename";
    private static final String JS_URL = "url";
    private static final String JS_SOURCE = "source";
    private static final String CREATE_CACHED_JS_LIBRARY_TABLE = "create table if not exists CachedJSLibraryTable (" +
            String.format("%s TEXT PRIMARY KEY NOT NULL,", JS_UUID) +
            String.format("%s TEXT,", JS_FILENAME) +
            String.format("%s TEXT,", JS_URL) +
            String.format("%s TEXT,", JS_SOURCE) +
            "UNIQUE (uuid) ON CONFLICT REPLACE);";


    /**
     * Order items keyed by their own uuid with the owning pass uuid in a plain column;
     * getOrderItem returns the first row that matches a pass uuid.
     */
    private static final String CACHED_ORDER_ITEMS_TABLE = "CachedOrderItemsTable";
    private static final String ORDER_ITEM_UUID = "uuid";
    private static final String ORDER_PASS_UUID = "pass_uuid";
    private static final String ORDER_UUID = "order_uuid";
    private static final String ORDER_REFERENCE_NUMBER = "order_reference_number";
    private static final String PRICE = "price";
    private static final String SPLIT = "split";
    private static final String ORDER_CARD = "order_card";
    private static final String ORDER_TIME_PURCHASED = "order_time_purchased";
    private static final String CREATE_CACHED_ORDER_ITEMS_TABLE = "create table if not exists CachedOrderItemsTable (" +
            String.format("%s TEXT PRIMARY KEY NOT NULL,", ORDER_ITEM_UUID) +
            String.format("%s TEXT,", ORDER_PASS_UUID) +
            String.format("%s TEXT,", ORDER_UUID) +
            String.format("%s TEXT,", ORDER_REFERENCE_NUMBER) +
            String.format("%s INTEGER,", PRICE) +
            String.format("%s INTEGER,", SPLIT) +
            String.format("%s TEXT,", ORDER_CARD) +
            String.format("%s TEXT,", ORDER_TIME_PURCHASED) +
            "UNIQUE (uuid) ON CONFLICT REPLACE);";


    /**
     * Base64 strings of animation images keyed by image uuid, filled from the v3_animation_images
     * object in parseAndSavePasses and read through getBase64AnimationImage.
     */
    private static final String CACHED_IMAGES_TABLE = "CachedImages";
    private static final String IMAGE_UUID = "uuid";
    private static final String IMAGE_BASE64 = "base64";

    private static final String CREATE_CACHED_IMAGES_TABLE =
            "create table if not exists CachedImages (" +
                    String.format("%s TEXT PRIMARY KEY NOT NULL,", IMAGE_UUID) +
                    String.format("%s TEXT,", IMAGE_BASE64) +
                    "UNIQUE (uuid) ON CONFLICT REPLACE);";

    /**
     * Holds only pass uuids; getRecentPasses rebuilds the full passes through getPass, so a recent
     * entry shows whatever the pass cache currently holds.
     */
    private static final String RECENT_PASSES_TABLE = "RecentPasses";
    private static final String RECENT_PASS_UUID = "uuid";
    private static final String CREATE_RECENT_PASSES_TABLE =
            "create table if not exists RecentPasses (" +
                    String.format("%s TEXT PRIMARY KEY NOT NULL,", RECENT_PASS_UUID) +
                    "UNIQUE (uuid) ON CONFLICT REPLACE);";

    /**
     * Application context, assigned in getInstance right after construction; used for the
     * completion broadcast, the database path in getSafeDb and the user account manager.
     */
    private Context context;

    /**
     * Static but assigned in the private constructor, which runs once because the instance is a
     * singleton; downloadVPTFromServer and deletePasses hand work to it through observeOn.
     */
    private static Scheduler THREAD_POOL_SCHEDULER;
    /**
     * Collects every template download subscription so cancelTemplateDownloading can unsubscribe
     * them all at once; clear leaves the composite usable for later downloads.
     */
    private static final CompositeSubscription templatesDownloadSubscriptions = new CompositeSubscription();

    /**
     * Builds the executor behind THREAD_POOL_SCHEDULER. With 4 processors corePoolSize is 5 and
     * maxPoolSize 9. Because the work queue is an unbounded LinkedBlockingQueue, the executor
     * queues extra tasks instead of starting threads beyond corePoolSize.
     */
    @NonNull
    private static Scheduler getThreadPoolScheduler() {
        int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
        int maxPoolSize = corePoolSize * 2 - 1;
        BlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<>();
        // Together with TimeUnit.MINUTES, idle threads above the core count end after one minute.
        long keepAliveTime = 1;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime,
                TimeUnit.MINUTES, poolWorkQueue);
        Log.d(TAG, "Custom Thread Pool Size:  " + maxPoolSize);
        // Schedulers.from turns the executor into an RxJava scheduler, so observeOn calls that use
        // it run their work on these threads.
        return Schedulers.from(threadPoolExecutor);
    }

    /**
     * Private so instances come only from getInstance; the helper is given the application context
     * and the scheduler is built here.
     */
    private PassCacheDatabaseManager(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        THREAD_POOL_SCHEDULER = getThreadPoolScheduler();
    }

    /**
     * Synchronized so two threads cannot create two helpers. The token is read again on every
     * call, so a changed login takes effect in this class only after the next getInstance call.
     */
    public synchronized static PassCacheDatabaseManager getInstance(Context context) {
        if (INSTANCE == null) {
            // loadLibs loads the SQLCipher native libraries and has to run before any database is
            // opened; it sits inside the null check, so it runs once with the singleton.
            SQLiteDatabase.loadLibs(context);
            INSTANCE = new PassCacheDatabaseManager(context.getApplicationContext());
            // Storing the application context means the singleton keeps no reference to the
            // caller's activity or service.
            INSTANCE.context = context.getApplicationContext();
        }
        // Outside the null check on purpose of refreshing: every call overwrites the static token
        // used by getSafeDb and the parse methods.
        oauthToken = UserAccountDatabaseManager.getInstance(context).getAuthToken();
        return INSTANCE;
    }

    /**
     * Creates all twenty tables in a fresh file. Every statement uses IF NOT EXISTS, so onUpgrade
     * can call this again after dropAllTables; no table declares a foreign key, so the order of
     * statements does not matter.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_RECENT_PASSES_TABLE);
        db.execSQL(CREATE_CACHED_V3_TABLE);
        db.execSQL(CREATE_CACHED_PASS_USES_TABLE);
        db.execSQL(CREATE_CACHED_EVENTS_TABLE);
        db.execSQL(CREATE_CACHED_PASS_EVENTS_TABLE);
        db.execSQL(CREATE_CACHED_PASS_EVENT_ATTRIBUTES_TABLE);

        db.execSQL(CREATE_CACHED_CUSTOMER_TABLE);
        db.execSQL(CREATE_CACHED_THEME_TABLE);
        db.execSQL(CREATE_CACHED_RULES_TABLE);
        db.execSQL(CREATE_CACHED_PASSES_TABLE);
        db.execSQL(CREATE_CACHED_PASS_ATTRIBUTES_TABLE);

        db.execSQL(CREATE_CACHED_ACTIVATION_RESTRICTIONS_TABLE);
        db.execSQL(CREATE_CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE);
        db.execSQL(CREATE_CACHED_ACTIVATION_RESTRICTION_EXCEPTION_TABLE);

        db.execSQL(CREATE_CACHED_IMAGES_TABLE);
        db.execSQL(CREATE_CACHED_V3_TEMPLATE);
        db.execSQL(CREATE_CACHED_VISUAL_PASS_TEMPLATES_TABLE);
        db.execSQL(CREATE_CACHED_JS_LIBRARY_TABLE);
        db.execSQL(CREATE_CACHED_ORDER_ITEMS_TABLE);
        db.execSQL(UicTable.CREATE_STATEMENT);
    }

    /**
     * Each step is guarded by oldVersion at or below the previous version and newVersion at or
     * above its own, so steps run in order and only those in range; going from 313 to 316 runs the
     * 314, 315 and 316 steps. If any statement throws, for example ALTER TABLE on a column that
     * already exists, the catch rebuilds the schema and all cached data is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            try {
                // This step runs only for databases older than 312, which lack the column.
                if (oldVersion <= 311 && newVersion >= 312) {
                    db.execSQL("ALTER TABLE CachedPassEvents ADD COLUMN time_modified TEXT");
                }
                // The create statement uses IF NOT EXISTS, so this step also passes on files that
                // already have the table.
                if (oldVersion <= 313 && newVersion >= 314) {
                    db.execSQL(UicTable.CREATE_STATEMENT);
                }
                // Two statements in one step; if the ALTER throws, the order items table is still
                // created, by onCreate inside the catch.
                if (oldVersion <= 314 && newVersion >= 315) {
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN time_created TEXT");
                    db.execSQL(CREATE_CACHED_ORDER_ITEMS_TABLE);
                }
                if (oldVersion <= 315 && newVersion >= 316) {
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN uic_nl_payload TEXT");
                }
                if (oldVersion <= 316 && newVersion >= 317) {
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN filter_attributes TEXT");
                }
                if (oldVersion <= 317 && newVersion >= 318) {
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN product_image_path TEXT");
                }
                if (oldVersion <= 318 && newVersion >= 319) {
                    db.execSQL("ALTER TABLE CachedV3s ADD COLUMN text_colors TEXT");
                }
                if (oldVersion <= 319 && newVersion >= 320) {
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN is_activated TEXT");
                }
                if (oldVersion <= 320 && newVersion >= 321) {
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN input_fileds TEXT");
                }
                if (oldVersion <= 321 && newVersion >= 322) {
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN product_repurchase_enabled TEXT");
                }
            } catch (Exception e) {
                // Recovery path: dropAllTables removes every listed table and onCreate builds the
                // current schema, so the file ends with the layout the rest of this class expects,
                // at the cost of the cached passes.
                e.printStackTrace();
                dropAllTables(db);
                onCreate(db);
            }
        }
    }

    /**
     * The array must name every table onCreate creates; a table left out would survive with its
     * old columns, because onCreate's IF NOT EXISTS would not recreate it.
     */
    private void dropAllTables(SQLiteDatabase db) {
        String[] tables = {RECENT_PASSES_TABLE, CACHED_V3_TABLE, CACHED_PASS_USES_TABLE, CACHED_EVENTS_TABLE,
                CACHED_PASS_EVENTS_TABLE, CACHED_PASS_EVENT_ATTRIBUTES_TABLE, CACHED_CUSTOMER_TABLE,
                CACHED_THEME_TABLE, CACHED_RULES_TABLE, CACHED_PASSES_TABLE, CACHED_PASS_ATTRIBUTES_TABLE,
                CACHED_ACTIVATION_RESTRICTIONS_TABLE, CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE,
                CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE, CACHED_IMAGES_TABLE, CACHED_V3_TEMPLATE_TABLE,
                CACHED_VISUAL_PASS_TEMPLATES_TABLE, CACHED_JS_LIBRARY_TABLE, CACHED_ORDER_ITEMS_TABLE,
                UicTable.TABLE_NAME};
        for (String table : tables) {
            // IF EXISTS lets the loop pass over tables an older schema never had.
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }

    /**
     * Deletes every row; save(Passes) calls it inside its transaction, so a failed rebuild of the
     * list restores the old rows.
     */
    private void deleteRecentPasses() {
        SQLiteDatabase db = getSafeDb(true);
        db.delete(RECENT_PASSES_TABLE, null, null);
    }

    /**
     * Rows come in the order SQLite returns them, as there is no ORDER BY; a recent uuid whose
     * pass row is gone is skipped, and the locked list of the returned Passes is null.
     */
    protected Passes getRecentPasses() {
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(RECENT_PASSES_TABLE, null, null, null, null, null, null);
        ArrayList<Pass> passes = new ArrayList<>();
        // moveToFirst is false on an empty table, which leaves the list empty.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                String rpUuid = cursor.getString(cursor.getColumnIndex(RECENT_PASS_UUID));
                Pass pass = getPass(rpUuid);
                if (pass != null) {
                    passes.add(pass);
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        return new Passes(passes, null);
    }

    /**
     * insert reports failure as -1 instead of throwing; ON CONFLICT REPLACE means a uuid that is
     * already listed is replaced, not duplicated.
     */
    private boolean insertRecentPassEntry(String uuid) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(RECENT_PASS_UUID, uuid);
        long result = db.insert(RECENT_PASSES_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG, ".insertRecentPassEntry(String) failed writing RecentPass entry: " + uuid);
        }
        success = (result == -1) ? false : success;
        return success;
    }

    /**
     * Replaces the recent list as one unit. The delete and the inserts use the helper's single
     * writable database, so they join this transaction; if any insert fails,
     * setTransactionSuccessful is skipped and endTransaction rolls back to the previous list. The
     * && stops further inserts after the first failure.
     */
    protected boolean save(Passes passes) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        // The transaction has to begin before deleteRecentPasses so the delete is undone along
        // with the inserts on failure.
        db.beginTransaction();
        deleteRecentPasses();

        for (Pass pass : passes.getPasses()) {
            success = success && INSTANCE.insertRecentPassEntry(pass.getUuid());
        }

        if (success) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        return success;
    }

    /**
     * Adds one uuid without clearing the list; a null pass returns false before any database work.
     */
    protected boolean saveRecentPass(Pass pass) {
        boolean success = true;

        if (pass == null) {
            return false;
        }
        SQLiteDatabase db = getSafeDb(true);
        db.beginTransaction();
        success = INSTANCE.insertRecentPassEntry(pass.getUuid());
        if (success) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        return success;
    }

    private void deleteAllV3Data() {
        SQLiteDatabase db = getSafeDb(true);
        db.delete(CACHED_V3_TABLE, null, null);
    }

    /**
     * Returns null when the uuid has no row. The CSV columns are split on commas, so "a,b" becomes
     * two entries and an empty string none; the directions must be integers, since
     * Integer.parseInt throws on anything else, e.g. "0,1" gives [0, 1].
     */
    private V3 getV3(String uuid) {
        V3 v3 = null;
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(
                CACHED_V3_TABLE,
                new String[]{V3_UUID, V3_TIME_START, V3_TIME_END, V3_ANIMATION_IMAGE_UUIDS_CSV, V3_ANIMATION_DIRECTIONS_CSV, V3_COLORS_CSV, V3_TEXT_COLORS},
                V3_UUID + "=?",
                new String[]{uuid},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            String pUuid = cursor.getString(cursor.getColumnIndex(V3_UUID));
            Calendar timeStart = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(V3_TIME_START)));
            Calendar timeEnd = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(V3_TIME_END)));
            String animationImageUuidsCsv = cursor.getString(cursor.getColumnIndex(V3_ANIMATION_IMAGE_UUIDS_CSV));
            String[] animationImageUuids = TextUtils.split(animationImageUuidsCsv, ",");
            ArrayList<String> aiUuids = new ArrayList<>();
            Collections.addAll(aiUuids, animationImageUuids);
            String animationDirectionsCsv = cursor.getString(cursor.getColumnIndex(V3_ANIMATION_DIRECTIONS_CSV));
            String[] animationDirectionsStr = TextUtils.split(animationDirectionsCsv, ",");
            ArrayList<Integer> aDirs = new ArrayList<>();
            for (String ad : animationDirectionsStr) {
                aDirs.add(Integer.parseInt(ad));
            }
            String pass_colors = cursor.getString(cursor.getColumnIndex(V3_COLORS_CSV));
            String[] colors = TextUtils.split(pass_colors, ",");
            ArrayList<String> passColors = new ArrayList<>();
            Collections.addAll(passColors, colors);

            String textColors = cursor.getString(cursor.getColumnIndex(V3_TEXT_COLORS));
            // Text colours come back through Gson from the JSON written by insert(V3); Gson
            // returns null for a null string.
            V3TextColor v3TextColor = new Gson().fromJson(textColors, V3TextColor.class);

            v3 = new V3(pUuid, timeStart, timeEnd, aiUuids, aDirs, passColors, v3TextColor);
        }
        cursor.close();

        return v3;
    }

    /**
     * Mirror of getV3: the three lists are stored through the V3 CSV getters and text colours as
     * Gson JSON, so a change to one format needs the same change in getV3. A V3 with an existing
     * uuid replaces the old row.
     */
    private boolean insert(V3 v3) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(V3_UUID, v3.getUuid());
        cv.put(V3_TIME_START, ApiUtility.getSFromCalendar(v3.getTimeStart()));
        cv.put(V3_TIME_END, ApiUtility.getSFromCalendar(v3.getTimeEnd()));
        cv.put(V3_ANIMATION_IMAGE_UUIDS_CSV, v3.getAnimationImageUuidsCsv());
        cv.put(V3_ANIMATION_DIRECTIONS_CSV, v3.getAnimationDirectionsCsv());
        cv.put(V3_COLORS_CSV, v3.getColorsCsv());
        cv.put(V3_TEXT_COLORS, new Gson().toJson(v3.getV3TextColor()));

        long result = db.insert(CACHED_V3_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG + ".insert(V3)", "failed writing V3: " + v3.getUuid());
        }
        success = (result == -1) ? false : success;
        return success;
    }

    /**
     * Returns the insert result; success starts true, so the && only passes that result through.
     */
    protected boolean save(V3 v3) {
        boolean success = true;
        success = success && INSTANCE.insert(v3);
        return success;
    }

    private void deleteAllPassUseData() {
        SQLiteDatabase db = getSafeDb(true);
        db.delete(CACHED_PASS_USES_TABLE, null, null);
    }

    /**
     * Returns every use stored for this pass-event pair, or an empty list; both times are parsed
     * with ApiUtility.getCalendarFromS, the reverse of getSFromCalendar used by insert.
     */
    private ArrayList<PassUse> getPassUses(String passUuid, String eventUuid) {
        ArrayList<PassUse> passuses = new ArrayList<>();
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(
                CACHED_PASS_USES_TABLE,
                new String[]{USES_UUID, USES_PASS_UUID, USES_EVENT_UUID, USES_TIME_USED, USES_EXPIRATION},
                USES_PASS_UUID + "=? AND " + USES_EVENT_UUID + "=?",
                new String[]{passUuid, eventUuid},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                String puUuid = cursor.getString(cursor.getColumnIndex(USES_UUID));
                Calendar timeUsed = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(USES_TIME_USED)));
                Calendar expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(USES_EXPIRATION)));
                passuses.add(new PassUse(puUuid, timeUsed, expiration));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return passuses;
    }

    /**
     * The pass and event uuids are stored beside the use so getPassUses can select by that pair; a
     * use uuid already present is replaced, even when it was stored under another pair.
     */
    private boolean insert(PassUse passuse, String passUuid, String eventUuid) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(USES_UUID, passuse.getUuid());
        cv.put(USES_PASS_UUID, passUuid);
        cv.put(USES_EVENT_UUID, eventUuid);
        cv.put(USES_TIME_USED, ApiUtility.getSFromCalendar(passuse.getTimeUsed()));
        cv.put(USES_EXPIRATION, ApiUtility.getSFromCalendar(passuse.getExpiration()));

        long result = db.insert(CACHED_PASS_USES_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG, ".insert(PassUse, String, String) failed writing PassUse: " + passuse.getUuid());
        }
        success = (result == -1) ? false : success;
        return success;
    }

    protected boolean save(PassUse passuse, String passUuid, String eventUuid) {
        boolean success = true;
        success = success && INSTANCE.insert(passuse, passUuid, eventUuid);
        return success;
    }

    private void deleteAllEventData() {
        SQLiteDatabase db = getSafeDb(true);
        db.delete(CACHED_EVENTS_TABLE, null, null);
    }

    /**
     * Needs both uuids because events are keyed per pass. After reading the event row it resolves
     * each V3 uuid of the CSV through getV3, loads the template stored under the event uuid, and
     * loads the uses of the pass-event pair; returns null when no row matches.
     */
    private Event getEvent(String eventUuid, String passUuid) {
        Event event = null;
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(
                CACHED_EVENTS_TABLE,
                new String[]{EVENT_UUID, EVENT_PASS_UUID, EVENT_NAME, EVENT_SHORT_NAME, EVENT_TYPE, EVENT_DESCRIPTION, EVENT_IMAGE_URL, EVENT_START_DATE, EVENT_END_DATE, EVENT_ORGANIZATION_FULL_NAME, EVENT_VENUE_NAME, EVENT_VENUE_URL, EVENT_V3_ENABLED, EVENT_V3_UUID_CSV},
                EVENT_UUID + "=? AND " + EVENT_PASS_UUID + "=?",
                new String[]{eventUuid, passUuid},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            String eUuid = cursor.getString(cursor.getColumnIndex(EVENT_UUID));
            String name = cursor.getString(cursor.getColumnIndex(EVENT_NAME));
            String shortName = cursor.getString(cursor.getColumnIndex(EVENT_SHORT_NAME));
            String type = cursor.getString(cursor.getColumnIndex(EVENT_TYPE));
            String description = cursor.getString(cursor.getColumnIndex(EVENT_DESCRIPTION));
            String imageUrl = cursor.getString(cursor.getColumnIndex(EVENT_IMAGE_URL));
            Calendar startDate = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(EVENT_START_DATE)));
            Calendar endDate = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(EVENT_END_DATE)));
            String organizationFullName = cursor.getString(cursor.getColumnIndex(EVENT_ORGANIZATION_FULL_NAME));
            String venueName = cursor.getString(cursor.getColumnIndex(EVENT_VENUE_NAME));
            String venueUrl = cursor.getString(cursor.getColumnIndex(EVENT_VENUE_URL));
            // v3_enabled is written from a Boolean, which SQLite stores as 1 or 0, so comparing
            // getInt with 1 restores it.
            boolean v3Enabled = (cursor.getInt(cursor.getColumnIndex(EVENT_V3_ENABLED)) == 1);
            String v3UuidCsv = cursor.getString(cursor.getColumnIndex(EVENT_V3_UUID_CSV));
            ArrayList<V3> v3s = new ArrayList<>();
            // One getV3 query per uuid, in CSV order; an empty CSV gives an empty V3 list.
            for (String v3Uuid : TextUtils.split(v3UuidCsv, ",")) {
                v3s.add(getV3(v3Uuid));
            }
            // Templates are keyed by event uuid, matching what save(Event, …) writes.
            ArrayList<V3template> visualPassTemplates = getV3template(eUuid);
            ArrayList<PassUse> passUses = getPassUses(passUuid, eUuid);
            event = new Event(eventUuid, name, shortName, type, description, imageUrl, startDate, endDate, organizationFullName, venueName, venueUrl, v3Enabled, v3s, visualPassTemplates, passUses);
        }
        cursor.close();
        return event;
    }

    /**
     * Selects by the pass_uuid column, which is the primary key, so the list holds at most one
     * template; callers in this class pass an event uuid. Returns an empty list when no row
     * matches, or when oauthToken is null, before any database access.
     */
    public ArrayList<V3template> getV3template(String passuuid) {

        ArrayList<V3template> v3templates = new ArrayList<>();
        if (oauthToken == null) {
            return v3templates;
        }
        SQLiteDatabase database = getSafeDb(false);
        Cursor cursor = database.query(CACHED_V3_TEMPLATE_TABLE, new String[]{V3_TEMPLATE_PASS_UUID, V3_TEMPLATE_UUID, V3_TEMPLATE_TIME_START, V3_TEMPLATE_TIME_END},
                V3_TEMPLATE_PASS_UUID + "=?", new String[]{passuuid}, null, null, null);
        // Reads only the first row, which is enough since the key column is unique.
        if (cursor.moveToNext()) {
            String uuid = cursor.getString(cursor.getColumnIndex(V3_TEMPLATE_UUID));
            Calendar start = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(V3_TEMPLATE_TIME_START)));
            Calendar end = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(V3_TEMPLATE_TIME_END)));
            V3template v3template = new V3template(uuid, start, end);
            v3templates.add(v3template);
        }
        cursor.close();
        return v3templates;
    }


    /**
     * Download errors are swallowed, and the library is returned without source. The source is
     * stored only when a successful response arrives.
     */
    protected JavascriptLibrary downloadJavascripts(JavascriptLibrary javascriptLibrary) {
        // Runs the request synchronously with execute, so it blocks the calling thread and on
        // Android cannot be called from the main thread. An IOException leaves response null and
        // skips the save; other failures fall into the outer catch.
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(javascriptLibrary.getUrl())
                    .build();

            Response response = null;
            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // An unsuccessful status leaves the source unset and nothing is written.
            if (response != null && response.isSuccessful()) {
                javascriptLibrary.setSource(response.body().string());
                INSTANCE.save(javascriptLibrary);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return javascriptLibrary;
    }

    /**
     * Returns every cached library, including rows whose source is still null; shouldDownloadJs
     * compares candidates against this list.
     */
    protected ArrayList<JavascriptLibrary> getJavascriptLibraries() {
        ArrayList<JavascriptLibrary> libraries = new ArrayList<>();
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_JS_LIBRARY_TABLE, new String[]{JS_UUID, JS_FILENAME, JS_URL, JS_SOURCE}, null, null, null, null, null);
        // moveToNext from the position before the first row visits every row, and does nothing on
        // an empty table.
        while (cursor.moveToNext()) {
            String uuid = cursor.getString(cursor.getColumnIndex(JS_UUID));
            String filename = cursor.getString(cursor.getColumnIndex(JS_FILENAME));
            String url = cursor.getString(cursor.getColumnIndex(JS_URL));
            String source = cursor.getString(cursor.getColumnIndex(JS_SOURCE));
            JavascriptLibrary javascriptLibrary = new JavascriptLibrary();
            javascriptLibrary.setUuid(uuid);
            javascriptLibrary.setFilename(filename);
            javascriptLibrary.setUrl(url);
            javascriptLibrary.setSource(source);
            libraries.add(javascriptLibrary);
        }
        cursor.close();
        return libraries;
    }

    /**
     * An event without a V3 list stores an empty CSV, which getEvent splits into no entries. The
     * key is the (uuid, pass_uuid) pair, so saving the same event for another pass adds a separate
     * row.
     */
    private boolean insert(Event event, String passUuid) {
        boolean success = true;

        String v3UuidCsv = "";
        if (event.getV3() != null) {
            v3UuidCsv = V3.getUuidCsvFromArray(event.getV3());
        }

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(EVENT_UUID, event.getUuid());
        cv.put(EVENT_PASS_UUID, passUuid);
        cv.put(EVENT_NAME, event.getName());
        cv.put(EVENT_SHORT_NAME, event.getShortName());
        cv.put(EVENT_TYPE, event.getType());
        cv.put(EVENT_DESCRIPTION, event.getDescription());
        cv.put(EVENT_IMAGE_URL, event.getImageUrl());
        cv.put(EVENT_START_DATE, ApiUtility.getSFromCalendar(event.getStartDate()));
        cv.put(EVENT_END_DATE, ApiUtility.getSFromCalendar(event.getEndDate()));
        cv.put(EVENT_ORGANIZATION_FULL_NAME, event.getOrganizationFullName());
        cv.put(EVENT_VENUE_NAME, event.getVenueName());
        cv.put(EVENT_VENUE_URL, event.getVenueUrl());
        cv.put(EVENT_V3_ENABLED, event.getV3Enabled());
        cv.put(EVENT_V3_UUID_CSV, v3UuidCsv);

        long result = db.insert(CACHED_EVENTS_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG + ".insert(Event)", "failed writing Event: " + event.getUuid());
        }
        success = (result == -1) ? false : success;
        return success;
    }


    /**
     * Writes the pass row and its attributes first, then its pass events, expiration rule, issuer,
     * customer, theme, restrictions and exceptions, and last the payload. insert(Pass) reads
     * getIssuer() and getCustomer(), so both must be non-null; a null theme counts as saved. The
     * callers in this class run it inside an open transaction, so a false result makes them roll
     * back.
     */
    public boolean save(Pass pass) {
        Log.d("GETPASSES", "Called save with pass");
        boolean success = true;

        success = INSTANCE.insert(pass);

        // Once success is false the && skips every later save, while the loop itself keeps
        // iterating.
        for (PassEvent passEvent : pass.getPassEvents()) {
            success = success && INSTANCE.save(passEvent, pass.getUuid());
        }

        // The expiration rule is optional; without one insert(Pass) stores an empty rule uuid,
        // which reads back as no rule.
        TimeBasedRule rule = pass.getExpirationRule();
        if (rule != null) {
            success = success && INSTANCE.save(rule);
        }

        success = success && INSTANCE.save(pass.getIssuer());
        success = success && INSTANCE.save(pass.getCustomer());
        success = success && INSTANCE.save(pass.getTheme());

        // getProductActivationRestrictions() and getActivationRestrictions() below are iterated
        // directly, so both must be non-null.
        for (ActivationRestriction activationRestriction : pass.getProductActivationRestrictions()) {
            success = success && INSTANCE.save(activationRestriction);
        }

        for (ActivationRestrictionV2 activationRestrictionV2 : pass.getActivationRestrictions()) {
            success = success && INSTANCE.save(activationRestrictionV2);
            // A null exception list saves nothing here, and insert(ActivationRestrictionV2) stores
            // an empty CSV for it.
            if (activationRestrictionV2.getActivationRestrictionExceptions() != null) {
                for (ActivationRestrictionException activationRestrictionException : activationRestrictionV2.getActivationRestrictionExceptions()) {
                    success = success && INSTANCE.save(activationRestrictionException);
                }
            }
        }

        // the payload is written even when an earlier step failed
        success = INSTANCE.save(pass.getUuid(), pass.getKapschPayload()) & success;

        return success;
    }

    /**
     * Saves the pass event row and its attributes, then its event under the given pass uuid, then
     * whichever of the duration and expiration rules is set. The event is saved unconditionally
     * and save(Event, …) reads it directly, so it must be non-null.
     */
    protected boolean save(PassEvent passEvent, String passUuid) {
        boolean success = true;

        success = success && INSTANCE.insert(passEvent);

        success = success && INSTANCE.save(passEvent.getEvent(), passUuid);

        // The same variable serves both rules; each is saved only when non-null.
        TimeBasedRule rule = passEvent.getDurationRule();
        if (rule != null) {
            success = success && INSTANCE.save(rule);
        }

        rule = passEvent.getExpirationRule();
        if (rule != null) {
            success = success && INSTANCE.save(rule);
        }

        return success;
    }

    /**
     * After the event row and its V3 rows, templates are handled by the event uuid: if the event
     * has any, each is stored under that key; if it has none, any template cached for that key is
     * deleted by its template uuid. Pass uses are saved last, so event.getPassUses() must be
     * non-null.
     */
    protected boolean save(Event event, String passUuid) {
        Log.d("GETPASSES", "Called save with event and pass uuid");
        boolean success = true;

        success = INSTANCE.insert(event, passUuid);

        if (event.getV3() != null) {
            for (V3 v3 : event.getV3()) {
                success = success && INSTANCE.save(v3);
            }
        }

        // Null and empty template lists both go to the delete branch.
        if (event.getV3Templates() != null && !event.getV3Templates().isEmpty()) {
            for (V3template visualPassTemplate : event.getV3Templates()) {
                success = success && INSTANCE.save(visualPassTemplate, passUuid, event.getUuid());
            }
        } else {
            // getV3template returns an empty list when oauthToken is null, so nothing is deleted
            // then.
            List<V3template> oldTemplates = getV3template(event.getUuid());
            if (oldTemplates != null && !oldTemplates.isEmpty()) {
                for (V3template visualPassTemplate : oldTemplates) {
                    // The deletes do not change success; the result of this method does not depend
                    // on them.
                    INSTANCE.deleteV3Templetes(visualPassTemplate.getUuid());
                }
            }

        }

        for (PassUse passUse : event.getPassUses()) {
            success = success && INSTANCE.save(passUse, passUuid, event.getUuid());
        }

        return success;
    }

    /**
     * Deletes every row with this template uuid, under whichever key it is stored.
     */
    private void deleteV3Templetes(String uuid) {

        SQLiteDatabase db = getSafeDb(true);
        db.delete(CACHED_V3_TEMPLATE_TABLE, V3_TEMPLATE_UUID + "=?", new String[]{uuid});

    }

    /**
     * passUuid is used only for the completion broadcast of a download; uuid, the event uuid from
     * save(Event, …), is the row key.
     */
    protected boolean save(V3template visualPassTemplate, String passUuid, String uuid) {
        boolean success = true;

        success = INSTANCE.insert(visualPassTemplate, passUuid, uuid);

        return success;
    }

    /**
     * Stores the template link, then checks CachedVisualTemplates for the template's content and
     * starts downloadVPTFromServer when it is absent. The check runs whether or not the row insert
     * worked, and the download is asynchronous, so this method returns before any content arrives.
     */
    private boolean insert(V3template v3template, String passUuid, String uuid) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(V3_TEMPLATE_PASS_UUID, uuid);
        cv.put(V3_TEMPLATE_UUID, v3template.getUuid());
        cv.put(V3_TEMPLATE_TIME_START, ApiUtility.getSFromCalendar(v3template.getTime_start()));
        cv.put(V3_TEMPLATE_TIME_END, ApiUtility.getSFromCalendar(v3template.getTime_end()));

        // ON CONFLICT REPLACE on pass_uuid makes this overwrite the template previously stored for
        // the same event.
        long result = db.insert(CACHED_V3_TEMPLATE_TABLE, null, cv);
        if (result != -1) {
            Log.d(TAG + ".insert(V3Template", "wrote v3template: " + v3template.getUuid());
        } else {
            Log.d(TAG + ".insert(V3Template)", "failed writing V3Template: " + v3template.getUuid());
        }
        success = (result == -1) ? false : success;

        // The check is on template content, not on the link row, so a template shared by several
        // events is fetched only while its content is not cached.
        if (!isVisualTemplateInDb(v3template.getUuid())) {
            Log.d(TAG, "Calling rest client to gload templates");
            downloadVPTFromServer(v3template.getUuid(), passUuid);
        } else {
            Log.d(TAG, "VPT download skipped for " + v3template.getUuid());
        }
        return success;
    }

    /**
     * The REST call subscribes on the io scheduler; map saves the template on the pool and yields
     * it, or null when reading or saving throws; nulls are filtered; flatMap emits its non-null
     * libraries, and each one not cached is fetched and saved; toList and toSingle gather them,
     * and onSuccess on the main thread broadcasts completion. toList emits even an empty list, so
     * onSuccess also runs when the template was filtered out. Errors are only logged.
     */
    public void downloadVPTFromServer(String templateUuid, String passUuid) {
        Subscription subscription = RestClientImpl.getRestClient(true)
                .getVisualPassTemplates(templateUuid, oauthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(THREAD_POOL_SCHEDULER)
                .map(new Func1<co.tallato.sdk.model.common.Response, VisualPassTemplate>() {
                    @Override
                    public VisualPassTemplate call(co.tallato.sdk.model.common.Response response) {
                        try {
                            // getData() and getVisualPassTemplate() are read inside the try, so a
                            // response without data ends here with null and is dropped by the
                            // filter below.
                            VisualPassTemplate visualPassTemplate = response.getData().getVisualPassTemplate();
                            INSTANCE.save(visualPassTemplate);
                            return visualPassTemplate;
                        } catch (Exception e) {
                            Observable.error(e);
                        }
                        return null;
                    }
                })
                .filter(new Func1<VisualPassTemplate, Boolean>() {
                    @Override
                    public Boolean call(VisualPassTemplate visualPassTemplate) {
                        // Drops the null that map returns after an exception, so flatMap receives
                        // only saved templates.
                        return visualPassTemplate != null;
                    }
                })
                .flatMap(new Func1<VisualPassTemplate, Observable<JavascriptLibrary>>() {
                    @Override
                    public Observable<JavascriptLibrary> call(VisualPassTemplate visualPassTemplate) {
                        // getJsLibraries() must be non-null, as Observable.from iterates it.
                        return Observable.from(visualPassTemplate.getJsLibraries())
                                .filter(new Func1<JavascriptLibrary, Boolean>() {
                                    @Override
                                    public Boolean call(JavascriptLibrary javascriptLibrary) {
                                        return javascriptLibrary != null;
                                    }
                                })
                                .observeOn(THREAD_POOL_SCHEDULER)
                                .doOnNext(new Action1<JavascriptLibrary>() {
                                    // Runs on the pool scheduler set by the observeOn above, so
                                    // each blocking fetch leaves the io thread that delivered the
                                    // response.
                                    @Override
                                    public void call(JavascriptLibrary javascriptLibrary) {
                                        // Fetches synchronously with execute; only a successful
                                        // response stores the source, and any exception is
                                        // swallowed, so one failing library does not end the chain
                                        // for the others.
                                        if (shouldDownloadJs(javascriptLibrary)) {
                                            try {
                                                OkHttpClient client = new OkHttpClient();
                                                Request request = new Request.Builder()
                                                        .url(javascriptLibrary.getUrl())
                                                        .build();
                                                Response response = client.newCall(request).execute();
                                                if (response.isSuccessful()) {
                                                    javascriptLibrary.setSource(response.body().string());
                                                    INSTANCE.save(javascriptLibrary);
                                                }
                                            } catch (Exception e) {
                                                Observable.error(e);
                                            }
                                        }
                                    }

                                    // Skips a library when an equal object is among the cached
                                    // libraries, by JavascriptLibrary.equals, or when any row with
                                    // its uuid exists, even one whose source is null.
                                    private boolean shouldDownloadJs(JavascriptLibrary javascriptLibrary) {
                                        return !getJavascriptLibraries().contains(javascriptLibrary)
                                                && !isJavaScriptLibraryAlreadyInDb(javascriptLibrary.getUuid());
                                    }
                                });
                    }
                })
                .toList()
                .toSingle()
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new SingleSubscriber<List<JavascriptLibrary>>() {
                    // Runs on the main thread because of the observeOn placed after toSingle.
                    @Override
                    public void onSuccess(List<JavascriptLibrary> javascriptLibraries) {
                        Log.i(TAG, "VPT downloading done");
                        notifyVPTCompleted(passUuid);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Any error reaching here, including a failed REST call, ends the chain
                        // without a broadcast.
                        Log.i(TAG, "VPT Download :" + error.toString());
                    }
                });
        // Tracked so cancelTemplateDownloading can unsubscribe it before the next full refresh.
        templatesDownloadSubscriptions.add(subscription);
    }

    /**
     * Reads the pass back from the cache, so the extra holds its state after the template was
     * saved, or null when the pass row is gone; the uuid extra is set in both cases.
     */
    private void notifyVPTCompleted(@NonNull String passUuid) {
        Pass pass = getPass(passUuid);
        Intent intent = new Intent(PassCacheDatabaseManager.ACTION_VPT_DOWNLOAD_COMPLETE);
        intent.putExtra(EXTRA_KEY_PASS, pass);
        intent.putExtra(EXTRA_KEY_PASS_UUID, passUuid);
        // LocalBroadcastManager delivers only to receivers registered inside this app's process.
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    private void deleteAllPassEventData() {
        SQLiteDatabase db = getSafeDb(true);
        db.delete(CACHED_PASS_EVENTS_TABLE, null, null);
    }

    /**
     * Selects by pass event uuid alone; passUuid is needed only to find the event, because events
     * are keyed per pass. Attributes come from CachedPassEventsAttributes and rules from
     * getTimeBasedRule, where the empty string written for an absent rule matches no row and gives
     * null. Returns null when the pass event has no row.
     */
    private PassEvent getPassEvent(String passEventUuid, String passUuid) {
        PassEvent passEvent = null;
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(
                CACHED_PASS_EVENTS_TABLE,
                new String[]{PASS_EVENT_UUID, PASS_EVENT_EXPIRATION, PASS_EVENT_DURATION_EXPIRATION, PASS_EVENT_EXPIRATION_RULE_UUID, PASS_EVENT_WEIGHT, PASS_EVENT_DURATION_RULE_UUID, PASS_EVENT_EVENT_UUID, PASS_EVENT_TIME_MODIFIED},
                PASS_EVENT_UUID + "=?",
                new String[]{passEventUuid},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            Calendar expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EVENT_EXPIRATION)));
            Calendar durationExpiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EVENT_DURATION_EXPIRATION)));
            String expirationRuleUuid = cursor.getString(cursor.getColumnIndex(PASS_EVENT_EXPIRATION_RULE_UUID));
            int weight = cursor.getInt(cursor.getColumnIndex(PASS_EVENT_WEIGHT));
            String durationRuleUuid = cursor.getString(cursor.getColumnIndex(PASS_EVENT_DURATION_RULE_UUID));
            String eventUuid = cursor.getString(cursor.getColumnIndex(PASS_EVENT_EVENT_UUID));
            Calendar timeModified = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EVENT_TIME_MODIFIED)));

            String[] eColumns = new String[]{
                    ATTRIBUTE_PASS_EVENT_KEY,
                    ATTRIBUTE_PASS_EVENT_VALUE,
                    ATTRIBUTE_PASS_EVENT_ATTR_UUID
            };
            String[] eSelectionArgs = new String[]{
                    passEventUuid
            };
            // A second cursor on the same readable database; it is closed before the outer one.
            Cursor eCursor = getSafeDb(false).query(
                    CACHED_PASS_EVENT_ATTRIBUTES_TABLE,
                    eColumns,
                    ATTRIBUTE_PASS_EVENT_UUID + "=?",
                    eSelectionArgs,
                    null,
                    null,
                    null
            );
            ArrayList<Attribute> eAttributes = new ArrayList<>();
            if (eCursor.moveToFirst()) {
                while (!eCursor.isAfterLast()) {
                    String key = eCursor.getString(eCursor.getColumnIndex(ATTRIBUTE_PASS_EVENT_KEY));
                    String value = eCursor.getString(eCursor.getColumnIndex(ATTRIBUTE_PASS_EVENT_VALUE));
                    String aUuid = eCursor.getString(eCursor.getColumnIndex(ATTRIBUTE_PASS_EVENT_ATTR_UUID));
                    eAttributes.add(new Attribute(aUuid, key, value));
                    eCursor.moveToNext();
                }
            }
            eCursor.close();
            // The empty uuid stored for an absent rule finds no row, so that rule comes back null.
            TimeBasedRule expirationRule = getTimeBasedRule(expirationRuleUuid);
            TimeBasedRule durationRule = getTimeBasedRule(durationRuleUuid);
            Event event = getEvent(eventUuid, passUuid);
            // Built with the requested uuid and the event found for this pass, or a null event
            // when none is cached.
            passEvent = new PassEvent(passEventUuid, eAttributes, expirationRule, expiration, durationRule, weight, durationExpiration, event, timeModified);
        }
        cursor.close();
        return passEvent;
    }

    /**
     * Attribute rows are written first and their insert results ignored, so only the pass event
     * row decides the return value. Absent rules or event become empty strings, e.g. no duration
     * rule stores "" and getPassEvent later reads a null rule.
     */
    private boolean insert(PassEvent passEvent) {
        Log.d("GETPASSES", "Called insert with passevent");
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        // getAttributes() must be non-null; each row is keyed by (pass event uuid, key), so a
        // repeated key replaces the earlier value.
        for (Attribute attribute : passEvent.getAttributes()) {
            ContentValues cv = new ContentValues();
            cv.put(ATTRIBUTE_PASS_EVENT_UUID, passEvent.getUuid());
            cv.put(ATTRIBUTE_PASS_EVENT_KEY, attribute.getKey());
            cv.put(ATTRIBUTE_PASS_EVENT_VALUE, attribute.getValue());
            cv.put(ATTRIBUTE_PASS_EVENT_ATTR_UUID, attribute.getUuid());
            db.insert(CACHED_PASS_EVENT_ATTRIBUTES_TABLE, null, cv);
        }

        ContentValues cv = new ContentValues();
        String durationRuleUuid = "";
        String expirationRuleUuid = "";
        String eventUuid = "";
        if (passEvent.getDurationRule() != null) {
            durationRuleUuid = passEvent.getDurationRule().getUuid();
        }
        if (passEvent.getExpirationRule() != null) {
            expirationRuleUuid = passEvent.getExpirationRule().getUuid();
        }
        if (passEvent.getEvent() != null) {
            eventUuid = passEvent.getEvent().getUuid();
        }
        cv.put(PASS_EVENT_UUID, passEvent.getUuid());
        cv.put(PASS_EVENT_EXPIRATION, ApiUtility.getSFromCalendar(passEvent.getExpiration()));
        cv.put(PASS_EVENT_DURATION_EXPIRATION, ApiUtility.getSFromCalendar(passEvent.getDurationExpiration()));
        cv.put(PASS_EVENT_EXPIRATION_RULE_UUID, expirationRuleUuid);
        cv.put(PASS_EVENT_WEIGHT, passEvent.getWeight());
        cv.put(PASS_EVENT_DURATION_RULE_UUID, durationRuleUuid);
        cv.put(PASS_EVENT_EVENT_UUID, eventUuid);
        cv.put(PASS_EVENT_TIME_MODIFIED, ApiUtility.getSFromCalendar(passEvent.getTimeModified()));
        // An existing pass event uuid is replaced, which is how updated pass events overwrite
        // cached ones.
        long result = db.insert(CACHED_PASS_EVENTS_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG + ".insert(PassEvent)", "failed writing PassEvent: " + passEvent.getUuid());
        }
        success = (result == -1) ? false : success;
        return success;
    }

    private void deleteAllCustomerData() {
        SQLiteDatabase db = getSafeDb(true);
        db.delete(CACHED_CUSTOMER_TABLE, null, null);
    }

    /**
     * Returns null when no row matches; serves both issuer and customer lookups.
     */
    private Customer getCustomer(String userUuid) {
        Customer customer = null;
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(
                CACHED_CUSTOMER_TABLE,
                new String[]{CUSTOMER_USER_UUID, CUSTOMER_FULL_NAME, CUSTOMER_EMAIL, CUSTOMER_PHONE},
                CUSTOMER_USER_UUID + "=?",
                new String[]{userUuid},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            String uuid = cursor.getString(cursor.getColumnIndex(CUSTOMER_USER_UUID));
            String fullName = cursor.getString(cursor.getColumnIndex(CUSTOMER_FULL_NAME));
            String email = cursor.getString(cursor.getColumnIndex(CUSTOMER_EMAIL));
            String phone = cursor.getString(cursor.getColumnIndex(CUSTOMER_PHONE));
            customer = new Customer(uuid, fullName, email, phone);
        }
        cursor.close();
        return customer;
    }

    /**
     * A null uuid, which getString yields for a pass saved without a theme, returns null before
     * querying. Any exception is logged and gives null, so this method does not throw for a bad
     * theme row.
     */
    private Theme getTheme(String uuid) {
        Theme theme = null;
        try {
            if (uuid == null) {
                return null;
            }
            SQLiteDatabase db = getSafeDb(false);
            Cursor cursor = db.query(
                    CACHED_THEME_TABLE,
                    new String[]{THEME_UUID, THEME_ACCENT_COLOR, THEME_BACKGROUND_COLOR, THEME_PRIMARY_TEXT_COLOR, THEME_SECONDARY_TEXT_COLOR},
                    THEME_UUID + "=?",
                    new String[]{uuid},
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                String tUuid = cursor.getString(cursor.getColumnIndex(THEME_UUID));
                String accentColor = cursor.getString(cursor.getColumnIndex(THEME_ACCENT_COLOR));
                String backgroundColor = cursor.getString(cursor.getColumnIndex(THEME_BACKGROUND_COLOR));
                String primaryTextColor = cursor.getString(cursor.getColumnIndex(THEME_PRIMARY_TEXT_COLOR));
                String secondaryTextColor = cursor.getString(cursor.getColumnIndex(THEME_SECONDARY_TEXT_COLOR));
                theme = new Theme(tUuid, accentColor, backgroundColor, primaryTextColor, secondaryTextColor);
            }
            cursor.close();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return theme;
    }

    /**
     * Rebuilds the payload of one pass from its UicPayload row, or returns null when the uuid is
     * null, no row exists or reading throws. Columns left unset on write come back as null strings
     * inside the rebuilt parts, which are all created whenever a row exists.
     */
    private KapschPayload getUicPayload(String uuid) {
        if (uuid == null) {
            return null;
        }
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(
                UicTable.TABLE_NAME,
                new String[]{
                        UicTable.FARE_DATA_RECORD_ID,
                        UicTable.FARE_DATA_RECORD_VERSION,
                        UicTable.FARE_DATA_RECORD_LENGTH,
                        UicTable.FARE_DATA_DATA,
                        UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_ID,
                        UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION,
                        UicTable.QR_CODE_DATA_UNIQUE_MESSAGE_ID,
                        UicTable.QR_CODE_DATA_MESSAGE_TYPE_VERSION,
                        UicTable.QR_CODE_DATA_RCIS_CODE,
                        UicTable.QR_CODE_DATA_SIGNATURE_ID
                },
                PASS_UUID + "=?",
                new String[]{uuid},
                null,
                null,
                null
        );

        List<Data> list = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                String fareDataRecordId = cursor.getString(cursor.getColumnIndex(UicTable.FARE_DATA_RECORD_ID));
                String fareDataRecordVersion = cursor.getString(cursor.getColumnIndex(UicTable.FARE_DATA_RECORD_VERSION));
                String fareDataRecordLength = cursor.getString(cursor.getColumnIndex(UicTable.FARE_DATA_RECORD_LENGTH));
                String fareDataData = cursor.getString(cursor.getColumnIndex(UicTable.FARE_DATA_DATA));

                // The TypeToken keeps the List<Data> element type, which a plain List.class would
                // lose, so Gson builds Data objects instead of maps.
                Type type = new TypeToken<List<Data>>() {
                }.getType();
                List<Data> dataList = new ArrayList<>();
                // dataList holds what Gson returns, which is null when the column is NULL.
                dataList = new Gson().fromJson(fareDataData, type);


                FareData fareData = new FareData(fareDataRecordId, fareDataRecordVersion,
                        fareDataRecordLength, dataList);

                ActivationTimestampsData activationTimestampsData = new ActivationTimestampsData(
                        cursor.getString(cursor.getColumnIndex(UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_ID)),
                        cursor.getString(cursor.getColumnIndex(UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION))
                );

                QrCodeData qrCodeData = new QrCodeData(
                        cursor.getString(cursor.getColumnIndex(UicTable.QR_CODE_DATA_UNIQUE_MESSAGE_ID)),
                        cursor.getString(cursor.getColumnIndex(UicTable.QR_CODE_DATA_MESSAGE_TYPE_VERSION)),
                        cursor.getString(cursor.getColumnIndex(UicTable.QR_CODE_DATA_RCIS_CODE)),
                        cursor.getString(cursor.getColumnIndex(UicTable.QR_CODE_DATA_SIGNATURE_ID))
                );

                // Closed on this path before returning; the close below covers the case where no
                // row was found.
                cursor.close();
                return new KapschPayload(fareData, activationTimestampsData, qrCodeData);
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Issuer and customer share this table, so saving the same user uuid twice just replaces the
     * row.
     */
    private boolean insert(Customer customer) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(CUSTOMER_USER_UUID, customer.getUserUuid());
        cv.put(CUSTOMER_FULL_NAME, customer.getFullName());
        cv.put(CUSTOMER_EMAIL, customer.getEmail());
        cv.put(CUSTOMER_PHONE, customer.getPhone());

        long result = db.insert(CACHED_CUSTOMER_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG + ".insert(Customer)", "failed writing Customer: " + customer.getUserUuid());
        }
        success = (result == -1) ? false : success;
        return success;
    }

    /**
     * A null theme counts as success, so passes without a theme still save fully.
     */
    private boolean insert(Theme theme) {
        boolean success = true;
        if (theme == null) {
            return true;
        }

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(THEME_UUID, theme.getUuid());
        cv.put(THEME_ACCENT_COLOR, theme.getAccentColor());
        cv.put(THEME_BACKGROUND_COLOR, theme.getBackgroundColor());
        cv.put(THEME_PRIMARY_TEXT_COLOR, theme.getPrimaryTextColor());
        cv.put(THEME_SECONDARY_TEXT_COLOR, theme.getSecondaryTextColor());

        long result = db.insert(CACHED_THEME_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG + ".insert(theme)", "failed writing theme: " + theme.getUuid());
        }
        success = (result == -1) ? false : success;
        return success;
    }

    /**
     * Public entry that save(Pass) uses for the pass's payload; returns the insert result.
     */
    public boolean save(String passUUID, KapschPayload kapschPayload) {
        return INSTANCE.insert(passUUID, kapschPayload);
    }

    /**
     * Writes one row per pass uuid, replaced on each save. Only the parts present are written: a
     * payload without QR data leaves those four columns NULL. The fare data list is stored as Gson
     * JSON, which getUicPayload parses back.
     */
    public boolean insert(String uuid, KapschPayload kapschPayload) {
        boolean success = true;

        // Null arguments count as success, so save(Pass) is not failed by a pass that has no
        // payload.
        if (kapschPayload == null || uuid == null) return true;

        ContentValues values = new ContentValues();

        SQLiteDatabase db = getSafeDb(true);
        values.put(PASS_UUID, uuid);

        Gson gson = new GsonBuilder().create();

        FareData fareData = kapschPayload.getFareData();
        if (fareData != null) {
            values.put(UicTable.FARE_DATA_RECORD_ID, fareData.getRecordId());
            values.put(UicTable.FARE_DATA_RECORD_VERSION, fareData.getRecordVersion());

            // Without a record length the column stays NULL and reads back as a null string.
            if (fareData.getRecordLength() != null) {
                values.put(UicTable.FARE_DATA_RECORD_LENGTH, fareData.getRecordLength());
            }
            values.put(UicTable.FARE_DATA_DATA, gson.toJson(fareData.getDataList()).toString());
        }

        ActivationTimestampsData activationTimestampsData = kapschPayload.getActivationTimestampsData();
        if (activationTimestampsData != null) {
            values.put(UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_ID, activationTimestampsData.getRecordId());
            values.put(UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION, activationTimestampsData.getRecordVersion());
        }

        QrCodeData qrCodeData = kapschPayload.getQrCodeData();
        if (qrCodeData != null) {
            values.put(UicTable.QR_CODE_DATA_UNIQUE_MESSAGE_ID, qrCodeData.getUniqueMessageId());
            values.put(UicTable.QR_CODE_DATA_MESSAGE_TYPE_VERSION, qrCodeData.getMessageTypeVersion());
            values.put(UicTable.QR_CODE_DATA_RCIS_CODE, qrCodeData.getRicsCode());
            values.put(UicTable.QR_CODE_DATA_SIGNATURE_ID, qrCodeData.getSignatureId());
        }

        // ON CONFLICT REPLACE on the pass uuid makes a second save overwrite the first payload.
        long result = db.insert(UicTable.TABLE_NAME, null, values);
        if (result == -1) {
            Log.e(TAG + ".insert(uicPayload)", "failed writing uicPayload: " + uuid);
        }
        success = (result == -1) ? false : success;
        return success;
    }


    protected boolean save(Customer customer) {
        boolean success = true;
        success = success && INSTANCE.insert(customer);
        return success;
    }

    private boolean save(Theme theme) {
        boolean success = true;
        success = success && INSTANCE.insert(theme);
        return success;
    }

    private void deleteAllTimeBasedRuleData() {
        SQLiteDatabase db = getSafeDb(true);
        db.delete(CACHED_RULES_TABLE, null, null);
    }

    /**
     * Returns null when no rule has this uuid, including the empty string stored for absent rules.
     * TimeZone.getTimeZone turns an unknown ID into GMT rather than failing.
     */
    private TimeBasedRule getTimeBasedRule(String uuid) {
        TimeBasedRule rule = null;
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(
                CACHED_RULES_TABLE,
                new String[]{RULE_UUID, RULE_NAME, RULE_AFTER_VALUE, RULE_AFTER_UNIT, RULE_AT_YEAR, RULE_AT_MONTH, RULE_AT_DAY, RULE_AT_HOUR, RULE_AT_MINUTE, RULE_AT_SECOND, RULE_AT_TIMEZONE},
                RULE_UUID + "=?",
                new String[]{uuid},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            String ruleUuid = cursor.getString(cursor.getColumnIndex(RULE_UUID));
            String name = cursor.getString(cursor.getColumnIndex(RULE_NAME));
            int afterValue = cursor.getInt(cursor.getColumnIndex(RULE_AFTER_VALUE));
            int afterUnit = cursor.getInt(cursor.getColumnIndex(RULE_AFTER_UNIT));
            int atYear = cursor.getInt(cursor.getColumnIndex(RULE_AT_YEAR));
            int atMonth = cursor.getInt(cursor.getColumnIndex(RULE_AT_MONTH));
            int atDay = cursor.getInt(cursor.getColumnIndex(RULE_AT_DAY));
            int atHour = cursor.getInt(cursor.getColumnIndex(RULE_AT_HOUR));
            int atMinute = cursor.getInt(cursor.getColumnIndex(RULE_AT_MINUTE));
            int atSecond = cursor.getInt(cursor.getColumnIndex(RULE_AT_SECOND));
            TimeZone atTimezone = TimeZone.getTimeZone(cursor.getString(cursor.getColumnIndex(RULE_AT_TIMEZONE)));
            rule = new TimeBasedRule(ruleUuid, name, afterValue, afterUnit, atYear, atMonth, atDay, atHour, atMinute, atSecond, atTimezone);
        }
        cursor.close();
        return rule;
    }

    /**
     * getAtTimezone() must be non-null since its ID is stored; a rule saved again under the same
     * uuid replaces the old row, which lets several passes share it.
     */
    private boolean insert(TimeBasedRule rule) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(RULE_UUID, rule.getUuid());
        cv.put(RULE_NAME, rule.getName());
        cv.put(RULE_AFTER_VALUE, rule.getAfterValue());
        cv.put(RULE_AFTER_UNIT, rule.getAfterUnit());
        cv.put(RULE_AT_YEAR, rule.getAtYear());
        cv.put(RULE_AT_MONTH, rule.getAtMonth());
        cv.put(RULE_AT_DAY, rule.getAtDay());
        cv.put(RULE_AT_HOUR, rule.getAtHour());
        cv.put(RULE_AT_MINUTE, rule.getAtMinute());
        cv.put(RULE_AT_SECOND, rule.getAtSecond());
        // Stores the zone's ID string, which getTimeBasedRule turns back into a TimeZone.
        cv.put(RULE_AT_TIMEZONE, rule.getAtTimezone().getID());

        long result = db.insert(CACHED_RULES_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG + ".insert(TimeBasedRule", "failed writing TimeBasedRule: " + rule.getUuid());
        }
        success = (result == -1) ? false : success;
        return success;
    }

    protected boolean save(TimeBasedRule rule) {
        boolean success = true;
        success = success && INSTANCE.insert(rule);
        return success;
    }


    /**
     * Clears pass rows, themes and payloads; events, pass events, attributes, rules, restrictions,
     * customers and images stay and are overwritten by key when passes are saved again. Inside the
     * parse methods' transaction, a rollback restores the deleted rows.
     */
    protected void deleteAllPassData() {
        SQLiteDatabase db = getSafeDb(true);
        db.delete(CACHED_PASSES_TABLE, null, null);
        // The existence checks keep a file that lacks these two tables from throwing here.
        if (checkForTableExists(db, CACHED_THEME_TABLE)) db.delete(CACHED_THEME_TABLE, null, null);
        if (checkForTableExists(db, UicTable.TABLE_NAME))
            db.delete(UicTable.TABLE_NAME, null, null);
    }

    /**
     * defer runs the query, and takes the current time, only when someone subscribes; subscribeOn
     * moves that work to the io scheduler. Each subscription also triggers the deletion of passes
     * not usable offline inside getAllCachedPasses.
     */
    public Observable<Pass> getOfflinePassObservable() {
        return Observable
                .defer(() -> {
                    // The date is taken at subscription, so a long-lived observable checks passes
                    // against the time it is subscribed.
                    Calendar today = new GregorianCalendar();
                    return Observable.from(getAllCachedPasses(today));
                })
                .filter(pass -> pass != null)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The name is concatenated into the SQL, so callers pass only this class's table constants; a
     * count above zero means sqlite_master lists a table of that name.
     */
    private boolean checkForTableExists(SQLiteDatabase db, String table) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='" + table + "'", null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Rebuilds every cached pass the same way getPass does, keeps those whose
     * isUsableOffline(today) is true and collects the other uuids. After the loop those pass rows
     * are deleted through deletePasses on the pool; the method returns without waiting, and rows
     * in the other tables stay.
     */
    public ArrayList<Pass> getAllCachedPasses(Calendar today) {
        SQLiteDatabase db = getSafeDb(false);
        // A null projection selects every column, so getColumnIndex finds columns by name whatever
        // order the schema has.
        Cursor cursor = db.query(CACHED_PASSES_TABLE, null, null, null, null, null, null);
        ArrayList<Pass> passes = new ArrayList<>();
        List<String> uuids = new ArrayList<>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                String uuid = cursor.getString(cursor.getColumnIndex(PASS_UUID));
                String token = cursor.getString(cursor.getColumnIndex(PASS_TOKEN));
                String serial = cursor.getString(cursor.getColumnIndex(PASS_SERIAL));
                String status = cursor.getString(cursor.getColumnIndex(PASS_STATUS));
                String type = cursor.getString(cursor.getColumnIndex(PASS_TYPE));
                String image_path = cursor.getString(cursor.getColumnIndex(PRODUCT_IMAGE_PATH));
                String lockedToDevice = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE));
                String lockedToDeviceModel = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_MODEL));
                String lockedToDeviceNickname = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_NICKNAME));
                // Calendar fields go through getCalendarFromS, the reverse of getSFromCalendar
                // used in insert(Pass).
                Calendar lockedToDeviceExpireTime = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME)));
                String lockedToDeviceAppInstallationUuid = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID));
                // Booleans are stored as 1 or 0, so comparing getInt with 1 restores them.
                boolean lockedForStatusUsing = (cursor.getInt(cursor.getColumnIndex(PASS_LOCKED_FOR_STATUS_USING)) == 1);
                boolean is_activated = (cursor.getInt(cursor.getColumnIndex(PASS_UNLIMITED_IS_ACTIVATED)) == 1);
                int labelId = cursor.getInt(cursor.getColumnIndex(PASS_LABEL_ID));
                String labelName = cursor.getString(cursor.getColumnIndex(PASS_LABEL_NAME));
                String labelShortName = cursor.getString(cursor.getColumnIndex(PASS_LABEL_SHORT_NAME));
                String parentLabelId = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_ID));
                String parentLabelName = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_NAME));
                String parentLabelShortName = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_SHORT_NAME));
                int usesCount = cursor.getInt(cursor.getColumnIndex(PASS_USES_COUNT));
                int allowedUses = cursor.getInt(cursor.getColumnIndex(PASS_ALLOWED_USES));
                Calendar firstUse = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_FIRST_USE)));
                Calendar expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION)));
                // Adds time_modified when the database version is above 310 and this cursor has no
                // such column.
                if (TallatoSDK.getDbVersion() > 310 && cursor.getColumnIndex(PASS_TIME_MODIFIED) == -1) {
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN time_modified TEXT");
                }
                Calendar passTimeModified = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_MODIFIED)));
                Calendar passTimeCreated = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_CREATED)));
                // The stored rule uuid is "" when the pass had no rule, so the lookup returns null
                // then.
                TimeBasedRule expiration_rule = getTimeBasedRule(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION_RULE_UUID)));
                String product_uuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_UUID));
                String product_label_name = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_LABEL_NAME));
                String product_enablers_csv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ENABLERS_CSV));
                // TextUtils.split on "," turns "a,b" into two uuids and an empty string into none.
                String[] product_enablers_uuids = TextUtils.split(product_enablers_csv, ",");
                ArrayList<String> product_enablers = new ArrayList<>();
                Collections.addAll(product_enablers, product_enablers_uuids);
                String product_activation_restriction_uuid_csv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV));
                String[] product_activation_restriction_uuids = TextUtils.split(product_activation_restriction_uuid_csv, ",");
                ArrayList<ActivationRestriction> product_activation_restrictions = new ArrayList<>();
                // A restriction uuid without a cached row is dropped rather than kept as null; the
                // V2 loop below does the same.
                for (String product_activation_restriction_uuid : product_activation_restriction_uuids) {
                    ActivationRestriction activationRestriction = getActivationRestriction(product_activation_restriction_uuid);
                    if (activationRestriction != null) {
                        product_activation_restrictions.add(activationRestriction);
                    }
                }
                String activation_restrictions_csv = cursor.getString(cursor.getColumnIndex(PASS_ACTIVATION_RESTRICTIONS_UUID_CSV));
                String[] activation_restriction_uuids = TextUtils.split(activation_restrictions_csv, ",");
                ArrayList<ActivationRestrictionV2> activation_restrictions = new ArrayList<>();
                for (String activation_restriction_uuid : activation_restriction_uuids) {
                    ActivationRestrictionV2 activationRestrictionV2 = getActivationRestrictionV2(activation_restriction_uuid);
                    if (activationRestrictionV2 != null) {
                        activation_restrictions.add(activationRestrictionV2);
                    }
                }
                String inventory_item_status = cursor.getString(cursor.getColumnIndex(PASS_INVENTORY_ITEM_STATUS));
                String issuerUuid = cursor.getString(cursor.getColumnIndex(PASS_ISSUER_UUID));
                // Issuer and customer are both read from CachedCustomerTable by their user uuids.
                Customer issuer = getCustomer(issuerUuid);
                String customerUuid = cursor.getString(cursor.getColumnIndex(PASS_CUSTOMER_UUID));
                Customer customer = getCustomer(customerUuid);
                String pass_events_uuids_csv = cursor.getString(cursor.getColumnIndex(PASS_PASS_EVENTS_UUID_CSV));
                String[] split_pass_events_uuids = TextUtils.split(pass_events_uuids_csv, ",");
                ArrayList<PassEvent> passEvent = new ArrayList<>();
                // A pass event uuid without a row is skipped; each one found brings its
                // attributes, rules and event with it.
                for (String pass_event_uuid : split_pass_events_uuids) {
                    PassEvent cachedEvent = getPassEvent(pass_event_uuid, uuid);
                    if (cachedEvent != null) {
                        passEvent.add(cachedEvent);
                    }
                }
                String pass_encryptedPayload = cursor.getString(cursor.getColumnIndex(PASS_ENCRYPTED_PAYLOAD));
                String pass_iataPayload = cursor.getString(cursor.getColumnIndex(PASS_IATA_PAYLOAD));
                String french_name = cursor.getString(cursor.getColumnIndex(PASS_FRENCH_LABEL));
                String theme_uuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_THEME_UUID));
                // A NULL theme column gives a null uuid, which getTheme turns into a null theme.
                Theme theme = getTheme(theme_uuid);
                String pass_uic_nl_payload = cursor.getString(cursor.getColumnIndex(PASS_UIC_NL_PAYLOAD));
                String allowedPhotoStatusJsonArrayString = cursor.getString(cursor.getColumnIndex(PASS_ALLOWED_PHOTO_STATUSES));
                ArrayList<String> allowedStatuses = new ArrayList<>();
                JSONArray allowedPhotoStatusesJsonArray;
                try {
                    // The column holds a JSON array of strings written by insert(Pass), e.g.
                    // ["A","B"] gives two entries; if parsing fails the list stays empty and the
                    // pass is still built.
                    allowedPhotoStatusesJsonArray = new JSONArray(allowedPhotoStatusJsonArrayString);
                    for (int i = 0; i < allowedPhotoStatusesJsonArray.length(); i++) {
                        allowedStatuses.add((String) allowedPhotoStatusesJsonArray.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "getAllCachedPasses: Line 1628 - failed to parse  allowedPhotoStatusesJsonArray from allowedPhotoStatusJsonArrayString");
                }
                String filteredAttribues = cursor.getString(cursor.getColumnIndex(PASS_FILTER_ATTRIBUTES));
                String inputFields = cursor.getString(cursor.getColumnIndex(PASS_INPUT_FILEDS));
                // Gson reads the JSON written by insert(Pass); a pass saved without input fields
                // has a NULL column, and Gson returns null for it.
                Type listType = new TypeToken<InputFields>() {
                }.getType();
                InputFields inputFieldList = new Gson().fromJson(inputFields, listType);
                String[] aColumns = new String[]{
                        ATTRIBUTE_PASS_KEY,
                        ATTRIBUTE_PASS_VALUE,
                        ATTRIBUTE_UUID
                };
                String[] aSelectionArgs = new String[]{
                        uuid
                };
                // Attributes come from CachedPassAttributes by pass uuid, one per key.
                Cursor aCursor = getSafeDb(false).query(
                        CACHED_PASS_ATTRIBUTES_TABLE,
                        aColumns,
                        ATTRIBUTE_PASS_UUID + "=?",
                        aSelectionArgs,
                        null,
                        null,
                        null
                );
                ArrayList<Attribute> attributes = new ArrayList<>();
                if (aCursor.moveToFirst()) {
                    while (!aCursor.isAfterLast()) {
                        String key = aCursor.getString(aCursor.getColumnIndex(ATTRIBUTE_PASS_KEY));
                        String value = aCursor.getString(aCursor.getColumnIndex(ATTRIBUTE_PASS_VALUE));
                        String aUuid = aCursor.getString(aCursor.getColumnIndex(ATTRIBUTE_UUID));
                        attributes.add(new Attribute(aUuid, key, value));
                        aCursor.moveToNext();
                    }
                }
                aCursor.close();
                // Payload and order item are looked up by pass uuid; each is null when not cached.
                KapschPayload uicPayload = getUicPayload(uuid);
                OrderItem orderItem = getOrderItem(uuid);
                boolean product_repurchase_enabled = (cursor.getInt(cursor.getColumnIndex(PASS_PRODUCT_REPURCHASE_ENABLED)) == 1);
                // The argument order must match the Pass constructor exactly; getPass and
                // getActivePasses pass the same values in the same order.
                Pass pass = new Pass(uuid,
                        token,
                        serial,
                        status,
                        type,
                        image_path,
                        lockedToDevice,
                        lockedToDeviceModel,
                        lockedToDeviceNickname,
                        lockedToDeviceExpireTime,
                        lockedToDeviceAppInstallationUuid,
                        lockedForStatusUsing,
                        is_activated,
                        labelId, labelShortName, labelName,
                        parentLabelId, parentLabelShortName, parentLabelName,
                        usesCount, allowedUses, firstUse, expiration, passTimeModified, passTimeCreated,
                        expiration_rule,
                        product_uuid, product_label_name, product_enablers, product_activation_restrictions, activation_restrictions,
                        attributes, inventory_item_status,
                        null,
                        issuer, customer, passEvent,
                        pass_encryptedPayload, pass_iataPayload, french_name, allowedStatuses,
                        theme, uicPayload, orderItem,
                        pass_uic_nl_payload, filteredAttribues, inputFieldList, product_repurchase_enabled);
                // isUsableOffline decides both what is returned and what is deleted after the
                // loop.
                if (pass.isUsableOffline(today)) {
                    passes.add(pass);
                } else {
                    // Collected instead of deleted at once, so the open cursor is not changed
                    // while it is being read.
                    uuids.add(uuid);
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        // Subscribing starts the deletion; success and failure are only logged.
        Single<List<String>> completable = deletePasses(uuids);
        completable.subscribe(new SingleSubscriber<List<String>>() {
            @Override
            public void onSuccess(List<String> value) {
                Log.d(TAG, "Passes deletion successful");
            }

            @Override
            public void onError(Throwable error) {
                Log.e(TAG, "Error while deleting passes " + error.toString());
            }
        });
        // Returned before the deletions necessarily finish, since they run on the pool.
        return passes;
    }

    /**
     * Reads one pass by uuid, returning null when absent. The column mapping matches
     * getAllCachedPasses and getActivePasses, so adding or changing a column needs the same change
     * in all three and in insert(Pass). Unlike getAllCachedPasses it neither filters by offline
     * use nor deletes anything.
     */
    private Pass getPass(String uuid) {
        Pass pass = null;
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_PASSES_TABLE,
                null,
                PASS_UUID + "=?",
                new String[]{uuid},
                null,
                null,
                null);
        // With no matching row, pass stays null and only the cursor is closed.
        if (cursor.moveToFirst()) {
            String token = cursor.getString(cursor.getColumnIndex(PASS_TOKEN));
            String serial = cursor.getString(cursor.getColumnIndex(PASS_SERIAL));
            String status = cursor.getString(cursor.getColumnIndex(PASS_STATUS));
            String type = cursor.getString(cursor.getColumnIndex(PASS_TYPE));
            String image_path = cursor.getString(cursor.getColumnIndex(PRODUCT_IMAGE_PATH));
            String lockedToDevice = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE));
            String lockedToDeviceModel = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_MODEL));
            String lockedToDeviceNickname = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_NICKNAME));
            Calendar lockedToDeviceExpireTime = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME)));
            String lockedToDeviceAppInstallationUuid = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID));
            boolean lockedForStatusUsing = (cursor.getInt(cursor.getColumnIndex(PASS_LOCKED_FOR_STATUS_USING)) == 1);
            boolean is_activated = (cursor.getInt(cursor.getColumnIndex(PASS_UNLIMITED_IS_ACTIVATED)) == 1);
            int labelId = cursor.getInt(cursor.getColumnIndex(PASS_LABEL_ID));
            String labelName = cursor.getString(cursor.getColumnIndex(PASS_LABEL_NAME));
            String labelShortName = cursor.getString(cursor.getColumnIndex(PASS_LABEL_SHORT_NAME));
            String parentLabelId = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_ID));
            String parentLabelName = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_NAME));
            String parentLabelShortName = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_SHORT_NAME));
            int usesCount = cursor.getInt(cursor.getColumnIndex(PASS_USES_COUNT));
            int allowedUses = cursor.getInt(cursor.getColumnIndex(PASS_ALLOWED_USES));
            Calendar firstUse = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_FIRST_USE)));
            Calendar expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION)));

            if (TallatoSDK.getDbVersion() > 310 && cursor.getColumnIndex(PASS_TIME_MODIFIED) == -1) {
                db.execSQL("ALTER TABLE CachedPasses ADD COLUMN time_modified TEXT");
            }

            Calendar passTimeModified = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_MODIFIED)));
            Calendar passTimeCreated = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_CREATED)));
            TimeBasedRule expiration_rule = getTimeBasedRule(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION_RULE_UUID)));
            String product_uuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_UUID));
            String product_label_name = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_LABEL_NAME));
            String product_enablers_csv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ENABLERS_CSV));
            String[] product_enablers_uuids = TextUtils.split(product_enablers_csv, ",");
            ArrayList<String> product_enablers = new ArrayList<>();
            Collections.addAll(product_enablers, product_enablers_uuids);
            String product_activation_restriction_uuid_csv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV));
            String[] product_activation_restriction_uuids = TextUtils.split(product_activation_restriction_uuid_csv, ",");
            ArrayList<ActivationRestriction> product_activation_restrictions = new ArrayList<>();
            for (String product_activation_restriction_uuid : product_activation_restriction_uuids) {
                ActivationRestriction activationRestriction = getActivationRestriction(product_activation_restriction_uuid);
                if (activationRestriction != null) {
                    product_activation_restrictions.add(activationRestriction);
                }
            }
            String activation_restrictions_csv = cursor.getString(cursor.getColumnIndex(PASS_ACTIVATION_RESTRICTIONS_UUID_CSV));
            String[] activation_restriction_uuids = TextUtils.split(activation_restrictions_csv, ",");
            ArrayList<ActivationRestrictionV2> activation_restrictions = new ArrayList<>();
            for (String activation_restriction_uuid : activation_restriction_uuids) {
                ActivationRestrictionV2 activationRestrictionV2 = getActivationRestrictionV2(activation_restriction_uuid);
                if (activationRestrictionV2 != null) {
                    activation_restrictions.add(activationRestrictionV2);
                }
            }
            String inventory_item_status = cursor.getString(cursor.getColumnIndex(PASS_INVENTORY_ITEM_STATUS));
            String issuerUuid = cursor.getString(cursor.getColumnIndex(PASS_ISSUER_UUID));
            Customer issuer = getCustomer(issuerUuid);
            String customerUuid = cursor.getString(cursor.getColumnIndex(PASS_CUSTOMER_UUID));
            Customer customer = getCustomer(customerUuid);
            String pass_events_uuids_csv = cursor.getString(cursor.getColumnIndex(PASS_PASS_EVENTS_UUID_CSV));
            String[] split_pass_events_uuids = TextUtils.split(pass_events_uuids_csv, ",");
            ArrayList<PassEvent> passEvent = new ArrayList<>();
            for (String pass_event_uuid : split_pass_events_uuids) {
                PassEvent cachedEvent = getPassEvent(pass_event_uuid, uuid);
                if (cachedEvent != null) {
                    passEvent.add(cachedEvent);
                }
            }
            String pass_encryptedPayload = cursor.getString(cursor.getColumnIndex(PASS_ENCRYPTED_PAYLOAD));
            String pass_iataPayload = cursor.getString(cursor.getColumnIndex(PASS_IATA_PAYLOAD));
            String french_name = cursor.getString(cursor.getColumnIndex(PASS_FRENCH_LABEL));
            String theme_uuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_THEME_UUID));
            Theme theme = getTheme(theme_uuid);
            String pass_uic_nl_payload = cursor.getString(cursor.getColumnIndex(PASS_UIC_NL_PAYLOAD));
            String allowedPhotoStatusJsonArrayString = cursor.getString(cursor.getColumnIndex(PASS_ALLOWED_PHOTO_STATUSES));
            ArrayList<String> allowedStatuses = new ArrayList<>();
            JSONArray allowedPhotoStatusesJsonArray;
            try {
                allowedPhotoStatusesJsonArray = new JSONArray(allowedPhotoStatusJsonArrayString);
                for (int i = 0; i < allowedPhotoStatusesJsonArray.length(); i++) {
                    allowedStatuses.add((String) allowedPhotoStatusesJsonArray.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "getAllCachedPasses: Line 1787 - failed to parse  allowedPhotoStatusesJsonArray from allowedPhotoStatusJsonArrayString");
            }
            String filteredAttribues = cursor.getString(cursor.getColumnIndex(PASS_FILTER_ATTRIBUTES));
            String[] aColumns = new String[]{
                    ATTRIBUTE_PASS_KEY,
                    ATTRIBUTE_PASS_VALUE,
                    ATTRIBUTE_UUID
            };
            String[] aSelectionArgs = new String[]{
                    uuid
            };
            Cursor aCursor = getSafeDb(false).query(
                    CACHED_PASS_ATTRIBUTES_TABLE,
                    aColumns,
                    ATTRIBUTE_PASS_UUID + "=?",
                    aSelectionArgs,
                    null,
                    null,
                    null
            );
            ArrayList<Attribute> attributes = new ArrayList<>();
            if (aCursor.moveToFirst()) {
                while (!aCursor.isAfterLast()) {
                    String key = aCursor.getString(aCursor.getColumnIndex(ATTRIBUTE_PASS_KEY));
                    String value = aCursor.getString(aCursor.getColumnIndex(ATTRIBUTE_PASS_VALUE));
                    String aUuid = aCursor.getString(aCursor.getColumnIndex(ATTRIBUTE_UUID));
                    attributes.add(new Attribute(aUuid, key, value));
                    aCursor.moveToNext();
                }
            }
            aCursor.close();

            // The payload and the order item are read by this pass's uuid, each null when none is
            // cached.
            KapschPayload uicPayload = getUicPayload(uuid);
            String inputFields = cursor.getString(cursor.getColumnIndex(PASS_INPUT_FILEDS));
            Type listType = new TypeToken<InputFields>() {
            }.getType();
            InputFields inputFieldList = new Gson().fromJson(inputFields, listType);
            OrderItem orderItem = getOrderItem(uuid);
            boolean product_repurchase_enabled = (cursor.getInt(cursor.getColumnIndex(PASS_PRODUCT_REPURCHASE_ENABLED)) == 1);
            pass = new Pass(uuid,
                    token,
                    serial,
                    status,
                    type,
                    image_path,
                    lockedToDevice,
                    lockedToDeviceModel,
                    lockedToDeviceNickname,
                    lockedToDeviceExpireTime,
                    lockedToDeviceAppInstallationUuid,
                    lockedForStatusUsing,
                    is_activated,
                    labelId, labelShortName, labelName,
                    parentLabelId, parentLabelShortName, parentLabelName,
                    usesCount, allowedUses, firstUse, expiration, passTimeModified, passTimeCreated,
                    expiration_rule,
                    product_uuid, product_label_name, product_enablers, product_activation_restrictions, activation_restrictions,
                    attributes, inventory_item_status,
                    null,
                    issuer, customer, passEvent,
                    pass_encryptedPayload, pass_iataPayload, french_name, allowedStatuses,
                    theme, uicPayload, orderItem,
                    pass_uic_nl_payload, filteredAttribues, inputFieldList, product_repurchase_enabled);
        }
        cursor.close();
        return pass;
    }

    /**
     * Returns null in two cases: the pass table is empty, or some pass in status USING has no
     * latest V3 expiration for today, in which case the API sync flag is also set. Otherwise it
     * returns the passes whose getStatus(today) is "USING", which may be an empty list.
     */
    protected ArrayList<Pass> getActivePasses(Calendar today) {
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_PASSES_TABLE, null, null, null, null, null, null);
        // Stays null when the table is empty, so callers get null rather than an empty list.
        ArrayList<Pass> passes = null;
        if (cursor.moveToFirst()) {
            passes = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                String uuid = cursor.getString(cursor.getColumnIndex(PASS_UUID));
                String token = cursor.getString(cursor.getColumnIndex(PASS_TOKEN));
                String serial = cursor.getString(cursor.getColumnIndex(PASS_SERIAL));
                String status = cursor.getString(cursor.getColumnIndex(PASS_STATUS));
                String type = cursor.getString(cursor.getColumnIndex(PASS_TYPE));
                String image_path = cursor.getString(cursor.getColumnIndex(PRODUCT_IMAGE_PATH));
                String lockedToDevice = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE));
                String lockedToDeviceModel = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_MODEL));
                String lockedToDeviceNickname = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_NICKNAME));
                Calendar lockedToDeviceExpireTime = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME)));
                String lockedToDeviceAppInstallationUuid = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID));
                boolean lockedForStatusUsing = (cursor.getInt(cursor.getColumnIndex(PASS_LOCKED_FOR_STATUS_USING)) == 1);
                boolean is_activated = (cursor.getInt(cursor.getColumnIndex(PASS_UNLIMITED_IS_ACTIVATED)) == 1);
                int labelId = cursor.getInt(cursor.getColumnIndex(PASS_LABEL_ID));
                String labelName = cursor.getString(cursor.getColumnIndex(PASS_LABEL_NAME));
                String labelShortName = cursor.getString(cursor.getColumnIndex(PASS_LABEL_SHORT_NAME));
                String parentLabelId = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_ID));
                String parentLabelName = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_NAME));
                String parentLabelShortName = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_SHORT_NAME));
                int usesCount = cursor.getInt(cursor.getColumnIndex(PASS_USES_COUNT));
                int allowedUses = cursor.getInt(cursor.getColumnIndex(PASS_ALLOWED_USES));
                Calendar firstUse = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_FIRST_USE)));
                Calendar expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION)));
                // older tables may lack the time_modified column
                if (TallatoSDK.getDbVersion() > 310 && cursor.getColumnIndex(PASS_TIME_MODIFIED) == -1) {
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN time_modified TEXT");
                }
                Calendar passTimeModified = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_MODIFIED)));
                Calendar passTimeCreated = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_CREATED)));
                TimeBasedRule expiration_rule = getTimeBasedRule(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION_RULE_UUID)));
                String product_uuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_UUID));
                String product_label_name = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_LABEL_NAME));
                String product_enablers_csv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ENABLERS_CSV));
                String[] product_enablers_uuids = TextUtils.split(product_enablers_csv, ",");
                ArrayList<String> product_enablers = new ArrayList<>();
                Collections.addAll(product_enablers, product_enablers_uuids);
                String product_activation_restriction_uuid_csv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV));
                String[] product_activation_restriction_uuids = TextUtils.split(product_activation_restriction_uuid_csv, ",");
                ArrayList<ActivationRestriction> product_activation_restrictions = new ArrayList<>();
                for (String product_activation_restriction_uuid : product_activation_restriction_uuids) {
                    ActivationRestriction activationRestriction = getActivationRestriction(product_activation_restriction_uuid);
                    if (activationRestriction != null) {
                        product_activation_restrictions.add(activationRestriction);
                    }
                }
                String activation_restrictions_csv = cursor.getString(cursor.getColumnIndex(PASS_ACTIVATION_RESTRICTIONS_UUID_CSV));
                String[] activation_restriction_uuids = TextUtils.split(activation_restrictions_csv, ",");
                ArrayList<ActivationRestrictionV2> activation_restrictions = new ArrayList<>();
                for (String activation_restriction_uuid : activation_restriction_uuids) {
                    ActivationRestrictionV2 activationRestrictionV2 = getActivationRestrictionV2(activation_restriction_uuid);
                    if (activationRestrictionV2 != null) {
                        activation_restrictions.add(activationRestrictionV2);
                    }
                }
                String inventory_item_status = cursor.getString(cursor.getColumnIndex(PASS_INVENTORY_ITEM_STATUS));
                String issuerUuid = cursor.getString(cursor.getColumnIndex(PASS_ISSUER_UUID));
                Customer issuer = getCustomer(issuerUuid);
                String customerUuid = cursor.getString(cursor.getColumnIndex(PASS_CUSTOMER_UUID));
                Customer customer = getCustomer(customerUuid);
                String pass_events_uuids_csv = cursor.getString(cursor.getColumnIndex(PASS_PASS_EVENTS_UUID_CSV));
                String[] split_pass_events_uuids = TextUtils.split(pass_events_uuids_csv, ",");
                ArrayList<PassEvent> passEvent = new ArrayList<>();
                for (String pass_event_uuid : split_pass_events_uuids) {
                    PassEvent pe = getPassEvent(pass_event_uuid, uuid);
                    if (pe != null) {
                        passEvent.add(pe);
                    }
                }
                String pass_encryptedPayload = cursor.getString(cursor.getColumnIndex(PASS_ENCRYPTED_PAYLOAD));
                String pass_iataPayload = cursor.getString(cursor.getColumnIndex(PASS_IATA_PAYLOAD));
                String french_name = cursor.getString(cursor.getColumnIndex(PASS_FRENCH_LABEL));
                String theme_uuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_THEME_UUID));
                Theme theme = getTheme(theme_uuid);
                String pass_uic_nl_payload = cursor.getString(cursor.getColumnIndex(PASS_UIC_NL_PAYLOAD));
                String allowedPhotoStatusJsonArrayString = cursor.getString(cursor.getColumnIndex(PASS_ALLOWED_PHOTO_STATUSES));
                ArrayList<String> allowedStatuses = new ArrayList<>();
                JSONArray allowedPhotoStatusesJsonArray;
                try {
                    allowedPhotoStatusesJsonArray = new JSONArray(allowedPhotoStatusJsonArrayString);
                    for (int i = 0; i < allowedPhotoStatusesJsonArray.length(); i++) {
                        allowedStatuses.add((String) allowedPhotoStatusesJsonArray.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "getAllCachedPasses: Line 1918 - failed to parse  allowedPhotoStatusesJsonArray from allowedPhotoStatusJsonArrayString");
                }
                String filteredAttribues = cursor.getString(cursor.getColumnIndex(PASS_FILTER_ATTRIBUTES));
                String[] aColumns = new String[]{
                        ATTRIBUTE_PASS_KEY,
                        ATTRIBUTE_PASS_VALUE,
                        ATTRIBUTE_UUID
                };
                String[] aSelectionArgs = new String[]{
                        uuid
                };
                Cursor aCursor = getSafeDb(false).query(
                        CACHED_PASS_ATTRIBUTES_TABLE,
                        aColumns,
                        ATTRIBUTE_PASS_UUID + "=?",
                        aSelectionArgs,
                        null,
                        null,
                        null
                );
                ArrayList<Attribute> attributes = new ArrayList<>();
                if (aCursor.moveToFirst()) {
                    while (!aCursor.isAfterLast()) {
                        String key = aCursor.getString(aCursor.getColumnIndex(ATTRIBUTE_PASS_KEY));
                        String value = aCursor.getString(aCursor.getColumnIndex(ATTRIBUTE_PASS_VALUE));
                        String aUuid = aCursor.getString(aCursor.getColumnIndex(ATTRIBUTE_UUID));
                        attributes.add(new Attribute(aUuid, key, value));
                        aCursor.moveToNext();
                    }
                }
                aCursor.close();
                String inputFields = cursor.getString(cursor.getColumnIndex(PASS_INPUT_FILEDS));
                Type listType = new TypeToken<InputFields>() {
                }.getType();
                InputFields inputFieldList = new Gson().fromJson(inputFields, listType);
                boolean product_repurchase_enabled = (cursor.getInt(cursor.getColumnIndex(PASS_PRODUCT_REPURCHASE_ENABLED)) == 1);
                // Unlike getPass, payload and order item are fetched inline inside the constructor
                // call.
                Pass pass = new Pass(uuid,
                        token, serial, status, type, image_path,
                        lockedToDevice, lockedToDeviceModel, lockedToDeviceNickname, lockedToDeviceExpireTime, lockedToDeviceAppInstallationUuid, lockedForStatusUsing, is_activated,
                        labelId, labelShortName, labelName, parentLabelId, parentLabelShortName, parentLabelName,
                        usesCount, allowedUses, firstUse, expiration, passTimeModified, passTimeCreated,
                        expiration_rule, product_uuid, product_label_name, product_enablers, product_activation_restrictions, activation_restrictions,
                        attributes, inventory_item_status, null, issuer, customer, passEvent,
                        pass_encryptedPayload, pass_iataPayload, french_name,
                        allowedStatuses, theme,
                        getUicPayload(uuid), getOrderItem(uuid),
                        pass_uic_nl_payload, filteredAttribues, inputFieldList, product_repurchase_enabled);

                // getStatus(today) must not return null, since equals is called on it.
                if (pass.getStatus(today).equals("USING")) {
                    passes.add(pass);
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        if (passes != null) {
            for (Pass pass : passes) {
                // One pass without a V3 expiration is enough to discard the whole list.
                Calendar latestExpiration = pass.getLatestV3Expiration(today);
                if (latestExpiration == null) {
                    // Records in the user account store that an API sync is needed before
                    // returning null.
                    UserAccountDatabaseManager.getInstance(context).insertApiSyncRequired(true);
                    return null;
                }
            }
        }
        return passes;
    }

    /**
     * Writes attributes and the order item first, ignoring their results, then the pass row, whose
     * insert alone decides the return value. Booleans become 1 or 0 and lists become CSV or JSON
     * strings in the formats getPass parses back.
     */
    private boolean insert(Pass pass) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        // getAttributes() must be non-null; each row is keyed by (pass uuid, key), so a repeated
        // key replaces the earlier value.
        for (Attribute attribute : pass.getAttributes()) {
            ContentValues cv = new ContentValues();
            cv.put(ATTRIBUTE_PASS_UUID, pass.getUuid());
            cv.put(ATTRIBUTE_PASS_KEY, attribute.getKey());
            cv.put(ATTRIBUTE_PASS_VALUE, attribute.getValue());
            cv.put(ATTRIBUTE_UUID, attribute.getUuid());
            db.insert(CACHED_PASS_ATTRIBUTES_TABLE, null, cv);
        }
        // The order item is keyed by its own uuid and linked by pass uuid, which is what
        // getOrderItem selects by.
        OrderItem orderItem = pass.getOrderItem();
        if (orderItem != null) {
            insert(orderItem, pass.getUuid());
        }
        ContentValues cv = new ContentValues();
        String expirationRuleUuid = "";
        if (pass.getExpirationRule() != null) {
            expirationRuleUuid = pass.getExpirationRule().getUuid();
        }
        // The stored status is getStatus computed at the moment of saving.
        Calendar today = new GregorianCalendar();
        cv.put(PASS_UUID, pass.getUuid());
        cv.put(PASS_TOKEN, pass.getToken());
        cv.put(PASS_SERIAL, pass.getSerial());
        cv.put(PASS_STATUS, pass.getStatus(today));
        cv.put(PASS_TYPE, pass.getType());
        cv.put(PRODUCT_IMAGE_PATH, pass.getProductImagePath());
        cv.put(PASS_LOCKED_TO_DEVICE, pass.getLockedToDevice());
        cv.put(PASS_LOCKED_TO_DEVICE_MODEL, pass.getLockedToDeviceModel());
        cv.put(PASS_LOCKED_TO_DEVICE_NICKNAME, pass.getLockedToDeviceNickname());
        cv.put(PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME, ApiUtility.getSFromCalendar(pass.getLockedToDeviceExpirationTime()));
        cv.put(PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID, pass.getLockedToDeviceAppInstallationId());
        // Stored as 1 or 0 so the read methods restore it with getInt == 1.
        cv.put(PASS_LOCKED_FOR_STATUS_USING, pass.getLockedForStatusUsing() ? 1 : 0);
        cv.put(PASS_UNLIMITED_IS_ACTIVATED, pass.isUnlimitedPassActivated() ? 1 : 0);
        cv.put(PASS_LABEL_ID, pass.getLabelId());
        cv.put(PASS_LABEL_SHORT_NAME, pass.getLabelShortName());
        cv.put(PASS_LABEL_NAME, pass.getLabelName());
        cv.put(PASS_PARENT_LABEL_ID, pass.getParentLabelId());
        cv.put(PASS_PARENT_LABEL_SHORT_NAME, pass.getParentLabelShortName());
        cv.put(PASS_PARENT_LABEL_NAME, pass.getParentLabelName());
        cv.put(PASS_USES_COUNT, pass.getUsesCount());
        cv.put(PASS_ALLOWED_USES, pass.getAllowedUses());
        cv.put(PASS_FIRST_USE, ApiUtility.getSFromCalendar(pass.getFirstUse()));
        cv.put(PASS_EXPIRATION, ApiUtility.getSFromCalendar(pass.getExpiration()));
        cv.put(PASS_TIME_MODIFIED, ApiUtility.getSFromCalendar(pass.getTimeModified()));
        cv.put(PASS_TIME_CREATED, ApiUtility.getSFromCalendar(pass.getTimeCreated()));
        cv.put(PASS_EXPIRATION_RULE_UUID, expirationRuleUuid);
        cv.put(PASS_PRODUCT_UUID, pass.getProductUuid());
        cv.put(PASS_PRODUCT_LABEL_NAME, pass.getProductLabelName());
        // Joins the enabler uuids with commas, leaving out the separator before the first:
        // ["a","b","c"] becomes "a,b,c" and an empty list "".
        String productEnablersCsv = "";
        for (String productEnablerUuid : pass.getProductEnablers()) {
            String split = ",";
            if (productEnablersCsv.length() == 0) {
                split = "";
            }
            productEnablersCsv = productEnablersCsv + split + productEnablerUuid;
        }
        cv.put(PASS_PRODUCT_ENABLERS_CSV, productEnablersCsv);
        // The restriction lists and pass events below are stored as uuid CSVs built by their own
        // static helpers; the read methods split them on commas.
        String productActivationRestrictionUuidsCsv = ActivationRestriction.getUuidCsvFromArray(pass.getProductActivationRestrictions());
        cv.put(PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV, productActivationRestrictionUuidsCsv);
        String activationRestrictionUuidsCsv = ActivationRestrictionV2.getUuidCsvFromArray(pass.getActivationRestrictions());
        cv.put(PASS_ACTIVATION_RESTRICTIONS_UUID_CSV, activationRestrictionUuidsCsv);
        cv.put(PASS_INVENTORY_ITEM_STATUS, pass.getInventoryItemStatus());
        // Only the user uuids go into the pass row; the users themselves are written to
        // CachedCustomerTable by save(Pass).
        cv.put(PASS_ISSUER_UUID, pass.getIssuer().getUserUuid());
        cv.put(PASS_CUSTOMER_UUID, pass.getCustomer().getUserUuid());
        // getPassEvents() must be non-null here and in save(Pass), which iterates it.
        cv.put(PASS_PASS_EVENTS_UUID_CSV, PassEvent.getUuidCsvFromArray(pass.getPassEvents()));
        cv.put(PASS_ENCRYPTED_PAYLOAD, pass.getEncryptedPayload());
        cv.put(PASS_IATA_PAYLOAD, pass.getIataPayload());
        cv.put(PASS_FRENCH_LABEL, pass.getFrenchParentLabelName());
        // Without a theme the column stays NULL, which getTheme turns into a null theme.
        if (pass.getTheme() != null) {
            cv.put(PASS_PRODUCT_THEME_UUID, pass.getTheme().getUuid());
        }
        // Stored as a JSON array string so the read methods can rebuild the list with JSONArray.
        JSONArray allowedPhotoStatusesJsonArray = new JSONArray(pass.getAllowedPhotoStatuses());
        cv.put(PASS_ALLOWED_PHOTO_STATUSES, allowedPhotoStatusesJsonArray.toString());
        cv.put(PASS_UIC_NL_PAYLOAD, pass.getUicNlPayload());
        cv.put(PASS_FILTER_ATTRIBUTES, pass.getFilterAttributes());
        // Left NULL when there are no input fields; Gson reads NULL back as null.
        if (pass.getInputFields() != null) {
            Gson gson = new Gson();
            cv.put(PASS_INPUT_FILEDS, gson.toJson(pass.getInputFields()).toString());
        }
        cv.put(PASS_PRODUCT_REPURCHASE_ENABLED, pass.isProductRepurchaseEnabled() ? 1 : 0);
        // ON CONFLICT REPLACE on uuid makes this overwrite a cached pass with the same uuid.
        long result = db.insert(CACHED_PASSES_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG + ".insert(Pass)", "failed writing Pass: " + pass.getUuid());
        }
        success = (result == -1) ? false : success;
        return success;
    }


    /**
     * Returns empty Passes without touching the database when oauthToken is null. Otherwise it
     * opens a transaction, cancels pending template downloads and builds passes from data: a
     * "passes" key wipes pass data first and parses the whole list, while a "pass" key yields
     * either the pass_set_passes list or the single pass. parseAndSavePasses then merges with
     * localPasses and ends the transaction.
     */
    protected Passes parseJsonResponseAndSaveWithDBClear(JsonResponse jsonResponse, ArrayList<Pass> localPasses) throws JSONException, IOException {
        Log.d(TAG, ".parseJsonResponseAndSaveWithDBClear(JsonResponse) Parsing JSON response & saving..");
        if (oauthToken == null) {
            return new Passes(new ArrayList<Pass>(), new ArrayList<Pass>());
        }
        Passes passes = null;
        SQLiteDatabase db = getSafeDb(true);
        // Begun before the wipe so a rollback in parseAndSavePasses also restores the deleted
        // rows.
        db.beginTransaction();
        // Downloads started by the previous data are cancelled before the cache is rebuilt.
        cancelTemplateDownloading();
        JSONObject data = jsonResponse.getData();
        if (data.has("passes")) {
            // Only a full "passes" list clears pass data; a single pass or a pass set just
            // overwrites its own rows.
            INSTANCE.deleteAllPassData();
            passes = new Passes(data);
        } else if (data.has("pass")) {
            // A pass that carries pass_set_passes is replaced by that list of passes.
            if (data.getJSONObject("pass").has("pass_set_passes")) {
                ArrayList<Pass> localpasses = Pass.createListFromJson(data.getJSONObject("pass").getJSONArray("pass_set_passes"));
                passes = new Passes(localpasses, null);
            } else {
                // A plain "pass" object becomes a one-element list.
                Pass singlePass = new Pass(data.getJSONObject("pass"));
                ArrayList<Pass> PassList = new ArrayList<>();
                PassList.add(singlePass);
                passes = new Passes(PassList, null);
            }
        }

        // The transaction begun above is committed or rolled back inside parseAndSavePasses.
        return parseAndSavePasses(db, passes, data, localPasses);
    }

    /**
     * Same parsing as the overload above, but the server passes are saved as they arrive, without
     * comparing them with local copies.
     */
    public Passes parseJsonResponseAndSaveWithDBClear(JsonResponse jsonResponse) throws JSONException, IOException {
        Log.d(TAG, ".parseJsonResponseAndSaveWithDBClear(JsonResponse) Parsing JSON response & saving..");
        if (oauthToken == null) {
            return new Passes(new ArrayList<Pass>(), new ArrayList<Pass>());
        }
        Passes passes = null;
        SQLiteDatabase db = getSafeDb(true);
        db.beginTransaction();
        cancelTemplateDownloading();

        JSONObject data = jsonResponse.getData();
        if (data.has("passes")) {
            INSTANCE.deleteAllPassData();
            passes = new Passes(data);
        } else if (data.has("pass")) {
            if (data.getJSONObject("pass").has("pass_set_passes")) {
                ArrayList<Pass> localpasses = Pass.createListFromJson(data.getJSONObject("pass").getJSONArray("pass_set_passes"));
                passes = new Passes(localpasses, null);
            } else {
                Pass singlePass = new Pass(data.getJSONObject("pass"));
                ArrayList<Pass> PassList = new ArrayList<>();
                PassList.add(singlePass);
                passes = new Passes(PassList, null);
            }
        }
        return parseAndSavePasses(db, passes, data);
    }

    /**
     * clear unsubscribes every tracked download, so work still in progress delivers no result and
     * sends no broadcast; it runs on a new thread, so this method returns before the clear
     * happens.
     */
    private void cancelTemplateDownloading() {
        Log.d(TAG, "Cancelling current VPT download tasks");
        new Thread(new Runnable() {
            @Override
            public void run() {
                templatesDownloadSubscriptions.clear();
            }
        }).start();
    }

    /**
     * Unlike the two methods above, it neither deletes pass data nor cancels downloads; saved
     * passes overwrite cached rows by key and other cached passes remain.
     */
    protected Passes parseJsonResponseAndSaveWithoutDBClear(JsonResponse jsonResponse) throws JSONException, IOException {
        Log.d(TAG, ".parseJsonResponseAndSaveWithoutDBClear(JsonResponse) Parsing JSON response & saving..");
        if (oauthToken == null) {
            return new Passes(new ArrayList<Pass>(), new ArrayList<Pass>());
        }
        Passes passes = null;
        SQLiteDatabase db = getSafeDb(true);
        db.beginTransaction();
        JSONObject data = jsonResponse.getData();
        if (data.has("passes")) {
            passes = new Passes(data);
        } else if (data.has("pass")) {
            if (data.getJSONObject("pass").has("pass_set_passes")) {
                ArrayList<Pass> localpasses = Pass.createListFromJson(data.getJSONObject("pass").getJSONArray("pass_set_passes"));
                passes = new Passes(localpasses, null);
            } else {
                Pass singlePass = new Pass(data.getJSONObject("pass"));
                ArrayList<Pass> PassList = new ArrayList<>();
                PassList.add(singlePass);
                passes = new Passes(PassList, null);
            }
        }

        return parseAndSavePasses(db, passes, data);
    }

    /**
     * Expects data to hold a v3_animation_images object; getJSONObject throws JSONException if it
     * is missing. The transaction is ended even when an exception is thrown. The transaction commits only
     * if every image and pass saved. The sync-required flag is cleared either way.
     */
    private Passes parseAndSavePasses(SQLiteDatabase db, Passes passes, JSONObject data) throws JSONException {
        boolean transactionSuccess = true;
        try {
            // Each name in this object is an image uuid and its value the base64 image; names()
            // returns null for an empty object, which the check below handles.
            JSONObject v3AnimationImages = data.getJSONObject("v3_animation_images");
            JSONArray v3AnimationImagesJsonArray = v3AnimationImages.names();
            if (v3AnimationImagesJsonArray != null) {
                for (int i = 0; i < v3AnimationImagesJsonArray.length(); i++) {
                    String name = v3AnimationImagesJsonArray.getString(i);
                    String base64image = v3AnimationImages.getString(name);
                    // The && stops further image inserts after the first failure, and that failure
                    // also blocks the commit.
                    transactionSuccess = transactionSuccess && INSTANCE.insertImage(name, base64image);
                }
            }

            // Pass saving stops after the first failure because of the &&; the transaction then
            // rolls back, undoing the images and earlier passes too.
            ArrayList<Pass> pl = passes.getPasses();
            Log.d("GETPASSES", "calling save passes from passcachedatabasemanager parseAndSavePasses");
            for (Pass pass : pl) {
                transactionSuccess = transactionSuccess && INSTANCE.save(pass);
            }

            UserAccountDatabaseManager.getInstance(context).insertApiSyncRequired(false);

            if (transactionSuccess) {
                db.setTransactionSuccessful();
            }
        } finally {
            // The finally ends the transaction whether or not an exception escapes, so this thread
            // does not keep it open.
            db.endTransaction();
        }
        return passes;
    }

    /**
     * Same as the three-argument overload, but first merges each server pass with the local pass
     * of the same uuid. When both have time_modified and the server's is not later, the local pass
     * is kept: a matching pass event is taken from the server when the server's time is later or
     * the local one has none, the event object is copied over, and the repurchase flag comes from
     * the server. Example: server 10:00, local 10:05 keeps the local pass; its event at server
     * 10:10 against local 10:02 takes the server version.
     */
    private Passes parseAndSavePasses(SQLiteDatabase db, Passes passes, JSONObject data, ArrayList<Pass> localPasses) throws JSONException {
        boolean transactionSuccess = true;
        try {
            JSONObject v3AnimationImages = data.getJSONObject("v3_animation_images");
            JSONArray v3AnimationImagesJsonArray = v3AnimationImages.names();
            if (v3AnimationImagesJsonArray != null) {
                for (int i = 0; i < v3AnimationImagesJsonArray.length(); i++) {
                    String name = v3AnimationImagesJsonArray.getString(i);
                    String base64image = v3AnimationImages.getString(name);
                    transactionSuccess = transactionSuccess && INSTANCE.insertImage(name, base64image);
                }
            }

            // Every server pass is compared with every local pass, so the work grows with the
            // product of the two list sizes.
            for (int i = 0; i < passes.getPasses().size(); i++) {
                for (int j = 0; j < localPasses.size(); j++) {

                    Pass updatedPass = passes.getPasses().get(i);
                    Pass localPass = localPasses.get(j);
                    // Server pass uuids and pass event uuids must be non-null, since equals is
                    // called on them.
                    if (updatedPass.getUuid().equals(localPass.getUuid())) {
                        // A null time on either side, or a server time after the local one, leaves
                        // the server pass in the list unchanged.
                        if (updatedPass.getTimeModified() != null &&
                                localPass.getTimeModified() != null &&
                                !updatedPass.getTimeModified().after(localPass.getTimeModified())) {
                            for (int k = 0; k < updatedPass.getPassEvents().size(); k++) {
                                for (int l = 0; l < localPass.getPassEvents().size(); l++) {
                                    PassEvent updateRedeemablePassEvent = updatedPass.getPassEvents().get(k);
                                    PassEvent localRedeemablePassEvent = localPass.getPassEvents().get(l);
                                    if (updateRedeemablePassEvent.getUuid().equals(localRedeemablePassEvent.getUuid())) {
                                        // A server pass event without time_modified never replaces
                                        // the local one.
                                        if (updateRedeemablePassEvent.getTimeModified() != null) {
                                            if (
                                                    localRedeemablePassEvent.getTimeModified() == null ||
                                                            updateRedeemablePassEvent.getTimeModified().after(localRedeemablePassEvent.getTimeModified())) {
                                                // Removing and then adding at index l keeps the
                                                // event at the same position in the local list.
                                                localPass.getPassEvents().remove(localRedeemablePassEvent);
                                                localPass.getPassEvents().add(l, updateRedeemablePassEvent);
                                            }
                                        }
                                        // The event is copied whenever the pass event uuids match,
                                        // even when the local pass event itself is kept.
                                        localRedeemablePassEvent.setEvent(updateRedeemablePassEvent.getEvent());
                                    }
                                }
                            }
                            // The repurchase flag is the one pass field taken from the server even
                            // when the local pass is kept.
                            localPass.setProductRepurchaseEnabled(updatedPass.isProductRepurchaseEnabled());
                            // Replacing at index i keeps the server list's order.
                            passes.getPasses().remove(i);
                            passes.getPasses().add(i, localPass);
                        }
                    }
                }
            }


            Log.d("GETPASSES", "calling save pass from databasemanager");
            // Saves the merged list; one failed save rolls back the whole transaction.
            for (Pass pass : passes.getPasses()) {
                transactionSuccess = transactionSuccess && INSTANCE.save(pass);
            }

            UserAccountDatabaseManager.getInstance(context).insertApiSyncRequired(false);

            if (transactionSuccess) {
                db.setTransactionSuccessful();
            }
        } finally {
            db.endTransaction();
        }
        return passes;
    }

    private void deleteAllActivationRestrictionData() {
        SQLiteDatabase db = getSafeDb(true);
        db.delete(CACHED_ACTIVATION_RESTRICTIONS_TABLE, null, null);
    }

    /**
     * Returns null when no row matches; the type flag is compared with 1 because insert writes 1
     * or 0.
     */
    private ActivationRestriction getActivationRestriction(String uuid) {
        ActivationRestriction activationRestriction = null;
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(
                CACHED_ACTIVATION_RESTRICTIONS_TABLE,
                new String[]
                        {
                                ACTIVATION_RESTRICTION_UUID,
                                ACTIVATION_RESTRICTION_TYPE,
                                ACTIVATION_RESTRICTION_CUTOFF_YEAR,
                                ACTIVATION_RESTRICTION_CUTOFF_MONTH,
                                ACTIVATION_RESTRICTION_CUTOFF_DAY,
                                ACTIVATION_RESTRICTION_CUTOFF_HOUR,
                                ACTIVATION_RESTRICTION_CUTOFF_MINUTE,
                                ACTIVATION_RESTRICTION_CUTOFF_SECOND,
                                ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE
                        },
                ACTIVATION_RESTRICTION_UUID + "=?",
                new String[]{uuid},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            boolean arType = (cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_TYPE)) == 1);
            int acYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_YEAR));
            int acMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_MONTH));
            int acDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_DAY));
            int acHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_HOUR));
            int acMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_MINUTE));
            int acSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_SECOND));
            TimeZone acTimezone = TimeZone.getTimeZone(cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE)));
            activationRestriction = new ActivationRestriction(uuid, arType, acYear, acMonth, acDay, acHour, acMinute, acSecond, acTimezone);
        }
        cursor.close();
        return activationRestriction;
    }

    /**
     * getCutoffTimezone() must be non-null since its ID is stored; the type boolean becomes 1 or
     * 0.
     */
    private boolean insert(ActivationRestriction activationRestriction) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(ACTIVATION_RESTRICTION_UUID, activationRestriction.getUuid());
        cv.put(ACTIVATION_RESTRICTION_TYPE, activationRestriction.getType() ? 1 : 0);
        cv.put(ACTIVATION_RESTRICTION_CUTOFF_YEAR, activationRestriction.getCutoffYear());
        cv.put(ACTIVATION_RESTRICTION_CUTOFF_MONTH, activationRestriction.getCutoffMonth());
        cv.put(ACTIVATION_RESTRICTION_CUTOFF_DAY, activationRestriction.getCutoffDay());
        cv.put(ACTIVATION_RESTRICTION_CUTOFF_HOUR, activationRestriction.getCutoffHour());
        cv.put(ACTIVATION_RESTRICTION_CUTOFF_MINUTE, activationRestriction.getCutoffMinute());
        cv.put(ACTIVATION_RESTRICTION_CUTOFF_SECOND, activationRestriction.getCutoffSecond());
        cv.put(ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE, activationRestriction.getCutoffTimezone().getID());

        long result = db.insert(CACHED_ACTIVATION_RESTRICTIONS_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG, ".insert(ActivationRestriction) failed writing ActivationRestriction: " + activationRestriction.getUuid());
        }
        success = (result == -1) ? false : success;
        return success;
    }

    protected boolean save(ActivationRestriction activationRestriction) {
        boolean success = true;
        success = success && INSTANCE.insert(activationRestriction);
        return success;
    }

    private void deleteAllActivationRestrictionV2Data() {
        SQLiteDatabase db = getSafeDb(true);
        db.delete(CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE, null, null);
    }

    /**
     * Returns null when no row matches. The exception uuid CSV is split on commas and each uuid is
     * looked up in CachedActivationRestrictionExceptions, so an empty CSV gives an empty exception
     * list.
     */
    private ActivationRestrictionV2 getActivationRestrictionV2(String uuid) {
        ActivationRestrictionV2 activationRestrictionV2 = null;
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(
                CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE,
                new String[]
                        {
                                ACTIVATION_RESTRICTION_V2_UUID,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND,
                                ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE,
                                ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY,
                                ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV
                        },
                ACTIVATION_RESTRICTION_V2_UUID + "=?",
                new String[]{uuid},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            int acStartYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR));
            int acStartMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH));
            int acStartDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY));
            int acStartDayOfWeek = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK));
            int acStartHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR));
            int acStartMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE));
            int acStartSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND));
            int acStopYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR));
            int acStopMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH));
            int acStopDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY));
            int acStopDayOfWeek = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK));
            int acStopHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR));
            int acStopMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE));
            int acStopSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND));
            TimeZone acTimezone = TimeZone.getTimeZone(cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE)));
            boolean firstActivationOnly = (cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY)) == 1);
            String activationRestrictionExceptionUuidCsv = cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV));
            // "e1,e2" gives two exception uuids; an empty string gives none.
            String[] sActivationRestrictionExceptionUuidCsvArray = TextUtils.split(activationRestrictionExceptionUuidCsv, ",");
            ArrayList<ActivationRestrictionException> activationRestrictionExceptions = new ArrayList<>();
            for (String arEUuid : sActivationRestrictionExceptionUuidCsvArray) {
                ActivationRestrictionException activationRestrictionException = INSTANCE.getActivationRestrictionException(arEUuid);
                activationRestrictionExceptions.add(activationRestrictionException);
            }
            activationRestrictionV2 = new ActivationRestrictionV2(
                    uuid,
                    acStartYear, acStartMonth, acStartDay, acStartDayOfWeek, acStartHour, acStartMinute, acStartSecond,
                    acStopYear, acStopMonth, acStopDay, acStopDayOfWeek, acStopHour, acStopMinute, acStopSecond,
                    acTimezone,
                    firstActivationOnly,
                    activationRestrictionExceptions
            );
        }
        cursor.close();
        return activationRestrictionV2;
    }

    /**
     * A restriction without exceptions stores an empty CSV, which getActivationRestrictionV2 reads
     * as an empty list; getCutoffTimezone() must be non-null.
     */
    private boolean insert(ActivationRestrictionV2 activationRestrictionV2) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(ACTIVATION_RESTRICTION_V2_UUID, activationRestrictionV2.getUuid());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR, activationRestrictionV2.getStartCutoffYear());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH, activationRestrictionV2.getStartCutoffMonth());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY, activationRestrictionV2.getStartCutoffDay());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK, activationRestrictionV2.getStartCutoffDayOfWeek());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR, activationRestrictionV2.getStartCutoffHour());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE, activationRestrictionV2.getStartCutoffMinute());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND, activationRestrictionV2.getStartCutoffSecond());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR, activationRestrictionV2.getStopCutoffYear());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH, activationRestrictionV2.getStopCutoffMonth());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY, activationRestrictionV2.getStopCutoffDay());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK, activationRestrictionV2.getStopCutoffDayOfWeek());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR, activationRestrictionV2.getStopCutoffHour());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE, activationRestrictionV2.getStopCutoffMinute());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND, activationRestrictionV2.getStopCutoffSecond());
        cv.put(ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE, activationRestrictionV2.getCutoffTimezone().getID());
        cv.put(ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY, activationRestrictionV2.getFirstActivationOnly() ? 1 : 0);
        if (activationRestrictionV2.getActivationRestrictionExceptions() != null) {
            String arExceptionUuidCsv = ActivationRestrictionException.getUuidCsvFromArray(activationRestrictionV2.getActivationRestrictionExceptions());
            cv.put(ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV, arExceptionUuidCsv);
        } else {
            cv.put(ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV, "");
        }

        long result = db.insert(CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG, ".insert(ActivationRestrictionV2) failed writing ActivationRestrictionV2: " + activationRestrictionV2.getUuid());
        }
        success = (result == -1) ? false : success;
        return success;
    }

    protected boolean save(ActivationRestrictionV2 activationRestrictionV2) {
        boolean success = true;

        success = success && INSTANCE.insert(activationRestrictionV2);

        return success;
    }

    /**
     * Returns null when no row matches; the last column links the exception back to the uuid of
     * its restriction.
     */
    private ActivationRestrictionException getActivationRestrictionException(String uuid) {
        ActivationRestrictionException activationRestrictionException = null;
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(
                CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE,
                new String[]
                        {
                                ACTIVATION_RESTRICTION_V2_UUID,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE,
                                ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE,
                                ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND,
                                ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE,
                                ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY,
                                ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID
                        },
                ACTIVATION_RESTRICTION_V2_UUID + "=?",
                new String[]{uuid},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            int acStartYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR));
            int acStartMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH));
            int acStartDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY));
            int acStartDayOfWeek = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK));
            int acStartHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR));
            int acStartMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE));
            int acStartSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND));
            int acStopYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR));
            int acStopMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH));
            int acStopDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY));
            int acStopDayOfWeek = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK));
            int acStopHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR));
            int acStopMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE));
            int acStopSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND));
            TimeZone acTimezone = TimeZone.getTimeZone(cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE)));
            boolean firstActivationOnly = (cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY)) == 1);

            String activationRestrictionUuid = cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID));
            activationRestrictionException = new ActivationRestrictionException(
                    uuid,
                    acStartYear, acStartMonth, acStartDay, acStartDayOfWeek, acStartHour, acStartMinute, acStartSecond,
                    acStopYear, acStopMonth, acStopDay, acStopDayOfWeek, acStopHour, acStopMinute, acStopSecond,
                    acTimezone,
                    firstActivationOnly,
                    activationRestrictionUuid
            );
        }
        cursor.close();
        return activationRestrictionException;
    }

    /**
     * Unlike the other inserts it does not log a failure; -1 still turns the result false.
     */
    private boolean insert(ActivationRestrictionException activationRestrictionException) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(ACTIVATION_RESTRICTION_V2_UUID, activationRestrictionException.getUuid());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR, activationRestrictionException.getStartCutoffYear());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH, activationRestrictionException.getStartCutoffMonth());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY, activationRestrictionException.getStartCutoffDay());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK, activationRestrictionException.getStartCutoffDayOfWeek());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR, activationRestrictionException.getStartCutoffHour());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE, activationRestrictionException.getStartCutoffMinute());
        cv.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND, activationRestrictionException.getStartCutoffSecond());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR, activationRestrictionException.getStopCutoffYear());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH, activationRestrictionException.getStopCutoffMonth());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY, activationRestrictionException.getStopCutoffDay());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK, activationRestrictionException.getStopCutoffDayOfWeek());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR, activationRestrictionException.getStopCutoffHour());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE, activationRestrictionException.getStopCutoffMinute());
        cv.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND, activationRestrictionException.getStopCutoffSecond());
        cv.put(ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE, activationRestrictionException.getCutoffTimezone().getID());
        cv.put(ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY, activationRestrictionException.getFirstActivationOnly() ? 1 : 0);
        cv.put(ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID, activationRestrictionException.getActivationRestrictionUuid());

        long result = db.insert(CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE, null, cv);
        success = (result == -1) ? false : success;
        return success;
    }

    protected boolean save(ActivationRestrictionException activationRestrictionException) {
        boolean success = true;

        success = success && INSTANCE.insert(activationRestrictionException);

        return success;
    }

    /**
     * Stores the template with its library uuids as a JSON array string, e.g. ["u1","u2"], then
     * writes a row for every library through save; those results do not affect the return value.
     * getJsLibraries() must be non-null, since both loops iterate it.
     */
    private boolean insert(VisualPassTemplate visualPassTemplate) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(VISUAL_PASS_UUID, visualPassTemplate.getUuid());
        cv.put(VISUAL_PASS_TITLE, visualPassTemplate.getTitle());
        cv.put(VISUAL_PASS_DESCRIPTION, visualPassTemplate.getDescription());
        cv.put(VISUAL_PASS_HTML_SOURCE, visualPassTemplate.getHtmlSource());
        cv.put(VISUAL_PASS_VERSION, visualPassTemplate.getVersion());
        cv.put(VISUAL_PASS_PREACTIVATION_REQUIRED, visualPassTemplate.getpreactivationRequired());
        ArrayList<String> subs = new ArrayList<>();
        for (JavascriptLibrary lib : visualPassTemplate.getJsLibraries()) {
            subs.add(lib.getUuid());
        }
        // JSONArray built from the uuid list gives the text that getVisualPassTemplate parses
        // back.
        JSONArray jsLibrariesJsonArray = new JSONArray(subs);
        cv.put(VISUAL_PASS_JS_LIBRARIES, jsLibrariesJsonArray.toString());

        long result = db.insert(CACHED_VISUAL_PASS_TEMPLATES_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG, "failed writing visual pass template");
        }
        success = (result == -1) ? false : success;

        // Each library row is written through save, so a row with the same uuid is replaced by
        // this object's values.
        for (JavascriptLibrary javascriptLibrary : visualPassTemplate.getJsLibraries()) {
            save(javascriptLibrary);
        }
        return success;
    }

    /**
     * Called from the download chain's map step on a pool thread; returns the insert result.
     */
    public boolean save(VisualPassTemplate visualPassTemplate) {
        boolean success = true;
        success = insert(visualPassTemplate);
        return success;
    }

    /**
     * Keyed by order item uuid, so each new item for a pass adds a row while an item saved again
     * replaces its own row.
     */
    private boolean insert(OrderItem orderItem, String passUuid) {
        boolean success = true;
        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(ORDER_ITEM_UUID, orderItem.getUuid());
        cv.put(ORDER_PASS_UUID, passUuid);
        cv.put(ORDER_UUID, orderItem.getOrderUuid());
        cv.put(ORDER_REFERENCE_NUMBER, orderItem.getOrderReferenceNumber());
        cv.put(PRICE, orderItem.getPrice());
        cv.put(SPLIT, orderItem.getSplit());
        cv.put(ORDER_CARD, orderItem.getOrderCard());
        cv.put(ORDER_TIME_PURCHASED, orderItem.getOrderTimePurchased());

        long result = db.insert(CACHED_ORDER_ITEMS_TABLE, null, cv);
        success = (result == -1) ? false : success;
        return success;
    }

    public boolean save(OrderItem orderItem, String passUuid) {
        boolean success = true;
        success = insert(orderItem, passUuid);
        return success;
    }

    /**
     * Returns the first row whose pass_uuid matches, or null. String.valueOf turns a null uuid
     * into the text "null", which matches no stored pass.
     */
    public OrderItem getOrderItem(String uuid) {
        OrderItem orderItem = null;
        SQLiteDatabase db = getSafeDb(true);
        Cursor mCursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s=?", CACHED_ORDER_ITEMS_TABLE, ORDER_PASS_UUID), new String[]{String.valueOf(uuid)});
        if (mCursor.moveToFirst()) {
            orderItem = new OrderItem();
            orderItem.setUuid(mCursor.getString(mCursor.getColumnIndex(ORDER_ITEM_UUID)));
            orderItem.setOrderUuid(mCursor.getString(mCursor.getColumnIndex(ORDER_UUID)));
            orderItem.setOrderReferenceNumber(mCursor.getString(mCursor.getColumnIndex(ORDER_REFERENCE_NUMBER)));
            orderItem.setPrice(mCursor.getInt(mCursor.getColumnIndex(PRICE)));
            orderItem.setSplit(mCursor.getInt(mCursor.getColumnIndex(SPLIT)));
            orderItem.setOrderCard(mCursor.getString(mCursor.getColumnIndex(ORDER_CARD)));
            orderItem.setOrderTimePurchased(mCursor.getString(mCursor.getColumnIndex(ORDER_TIME_PURCHASED)));
            mCursor.close();
            return orderItem;
        }
        mCursor.close();
        return null;
    }

    /**
     * Rows are selected by template uuid, the primary key, so the list has at most one template.
     * Library uuids come from the stored JSON array and each is resolved through
     * getJavascriptLibrary, which gives null for a library whose source is not yet stored.
     */
    public ArrayList<VisualPassTemplate> getVisualPassTemplate(String uuid) throws JSONException {
        SQLiteDatabase db = getSafeDb(true);
        String VISUAL_PASS_TEMPLATE_TABLE = CACHED_VISUAL_PASS_TEMPLATES_TABLE;
        ArrayList<VisualPassTemplate> visualPassTemplates = new ArrayList<>();
        ArrayList<JavascriptLibrary> javascriptLibraries = new ArrayList<>();
        String[] columns = {
                VISUAL_PASS_UUID,
                VISUAL_PASS_TITLE,
                VISUAL_PASS_DESCRIPTION,
                VISUAL_PASS_HTML_SOURCE,
                VISUAL_PASS_VERSION,
                VISUAL_PASS_PREACTIVATION_REQUIRED,
                VISUAL_PASS_JS_LIBRARIES
        };
        String selection = VISUAL_PASS_UUID + "=?";
        String[] selectionArgs = {uuid};
        Cursor cursor = db.query(VISUAL_PASS_TEMPLATE_TABLE, columns, selection, selectionArgs, null, null, null);
        while (cursor.moveToNext()) {
            String vp_uuid = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_UUID));
            String vp_title = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_TITLE));
            String vp_description = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_DESCRIPTION));
            String vp_html_source = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_HTML_SOURCE));
            String vp_version = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_VERSION));
            // Adds the preactivation column when the version is above 310 and the cursor has none.
            if (TallatoSDK.getDbVersion() > 310 && cursor.getColumnIndex(VISUAL_PASS_PREACTIVATION_REQUIRED) == -1) {
                db.execSQL("ALTER TABLE " + VISUAL_PASS_TEMPLATE_TABLE + " ADD COLUMN " + VISUAL_PASS_PREACTIVATION_REQUIRED + " TEXT");
            }
            boolean vp_preactivation_required = (cursor.getInt(cursor.getColumnIndex(VISUAL_PASS_PREACTIVATION_REQUIRED)) == 1);
            String vp_js_libraries = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_JS_LIBRARIES));
            JSONArray array = new JSONArray(vp_js_libraries);
            for (int i = 0; i < array.length(); i++) {
                String jsid = array.getString(i);
                // One query per library uuid, in the order stored in the JSON array.
                JavascriptLibrary jslib = getJavascriptLibrary(jsid);
                javascriptLibraries.add(jslib);
            }
            VisualPassTemplate visualPassTemplate = new VisualPassTemplate();
            visualPassTemplate.setUuid(vp_uuid);
            visualPassTemplate.setTitle(vp_title);
            visualPassTemplate.setDescription(vp_description);
            visualPassTemplate.setHtmlSource(vp_html_source);
            visualPassTemplate.setVersion(vp_version);
            visualPassTemplate.setPreactivationRequired(vp_preactivation_required);

            visualPassTemplate.setJsLibraries(javascriptLibraries);
            visualPassTemplates.add(visualPassTemplate);
        }
        cursor.close();
        return visualPassTemplates;

    }

    /**
     * Returns true only when a row with exactly this uuid exists; vp_uuid starts as "", so no row
     * gives false.
     */
    public boolean isVisualTemplateInDb(String uuid) {
        SQLiteDatabase db = getSafeDb(true);
        String VISUAL_PASS_TEMPLATE_TABLE = CACHED_VISUAL_PASS_TEMPLATES_TABLE;
        String vp_uuid = "";
        String[] columns = {
                VISUAL_PASS_UUID
        };
        String selection = VISUAL_PASS_UUID + "=?";
        String[] selectionArgs = {uuid};
        Cursor cursor = db.query(VISUAL_PASS_TEMPLATE_TABLE, columns, selection, selectionArgs, null, null, null);
        while (cursor.moveToNext()) {
            vp_uuid = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_UUID));
        }
        cursor.close();
        return vp_uuid.equals(uuid);
    }

    /**
     * Same pattern for libraries: any row with the uuid counts, even one whose source is still
     * null.
     */
    public boolean isJavaScriptLibraryAlreadyInDb(String uuid) {
        SQLiteDatabase db = getSafeDb(true);
        String id = "";
        String[] columns = {
                JS_UUID,
        };
        String selection = JS_UUID + "=?";
        String[] selectionArgs = {uuid};
        Cursor cursor = db.query(CACHED_JS_LIBRARY_TABLE, columns, selection, selectionArgs, null, null, null);
        while (cursor.moveToNext()) {
            id = cursor.getString(cursor.getColumnIndex(JS_UUID));

        }
        cursor.close();
        return id.equals(uuid);
    }

    /**
     * Returns a library only when its cached row has a source; for a row without source, or for no
     * row, the result is null.
     */
    public JavascriptLibrary getJavascriptLibrary(String uuid) {
        SQLiteDatabase db = getSafeDb(true);
        String JAVASCRIPT_TABLE = CACHED_JS_LIBRARY_TABLE;
        JavascriptLibrary javascriptLibrary = null;
        String[] columns = {
                JS_UUID,
                JS_SOURCE,
                JS_URL,
                JS_FILENAME
        };

        String selection = JS_UUID + "=?";
        String[] selectionArgs = {uuid};
        Cursor cursor = db.query(JAVASCRIPT_TABLE, columns, selection, selectionArgs, null, null, null);
        while (cursor.moveToNext()) {
            final String libraryUuid = cursor.getString(cursor.getColumnIndex(JS_UUID));

            final String filename = cursor.getString(cursor.getColumnIndex(JS_FILENAME));
            final String url = cursor.getString(cursor.getColumnIndex(JS_URL));
            final String source = cursor.getString(cursor.getColumnIndex(JS_SOURCE));
            if (source == null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isJavaScriptLibraryAlreadyInDb(libraryUuid)) {
                            JavascriptLibrary javascriptLibrary = new JavascriptLibrary();
                            javascriptLibrary.setUuid(libraryUuid);
                            javascriptLibrary.setFilename(filename);
                            javascriptLibrary.setUrl(url);
                            javascriptLibrary.setSource(source);
                            downloadJavascripts(javascriptLibrary);
                        }
                    }
                });
            } else {
                javascriptLibrary = new JavascriptLibrary();
                javascriptLibrary.setUuid(libraryUuid);
                javascriptLibrary.setFilename(filename);
                javascriptLibrary.setUrl(url);
                javascriptLibrary.setSource(source);
            }
        }
        cursor.close();
        return javascriptLibrary;
    }

    /**
     * Public entry used after a fetch by downloadJavascripts and the download chain; a library
     * saved again replaces its row.
     */
    public boolean save(JavascriptLibrary library) {
        boolean success = true;
        success = insert(library);
        return success;
    }

    private boolean insert(JavascriptLibrary javascriptLibrary) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(JS_UUID, javascriptLibrary.getUuid());
        cv.put(JS_FILENAME, javascriptLibrary.getFilename());
        cv.put(JS_URL, javascriptLibrary.getUrl());
        cv.put(JS_SOURCE, javascriptLibrary.getSource());
        long result = db.insert(CACHED_JS_LIBRARY_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG, "failed writing javascript library");
        }
        success = (result == -1) ? false : success;
        return success;
    }


    private void deleteAllImageData() {
        SQLiteDatabase db = getSafeDb(true);
        db.delete(CACHED_IMAGES_TABLE, null, null);
    }

    /**
     * Returns null when no image with this uuid is cached.
     */
    private String getBase64Image(String uuid) {
        String base64Image = null;
        SQLiteDatabase db = getSafeDb(true);
        String[] iColumns = new String[]{IMAGE_BASE64};
        String iSelection = IMAGE_UUID + "=?";
        String[] iSelectionArgs = new String[]{uuid};
        Cursor iCursor = db.query(
                CACHED_IMAGES_TABLE,
                iColumns,
                iSelection,
                iSelectionArgs,
                null,
                null,
                null
        );
        if (iCursor.moveToFirst()) {
            base64Image = iCursor.getString(iCursor.getColumnIndex(IMAGE_BASE64));
        }
        iCursor.close();

        return base64Image;
    }

    /**
     * One row per image uuid; the same name in a later response replaces the stored image.
     */
    private boolean insertImage(String uuid, String base64Image) {
        boolean success = true;

        SQLiteDatabase db = getSafeDb(true);
        ContentValues cv = new ContentValues();
        cv.put(IMAGE_UUID, uuid);
        cv.put(IMAGE_BASE64, base64Image);

        long result = db.insert(CACHED_IMAGES_TABLE, null, cv);
        if (result == -1) {
            Log.e(TAG, ".insertImage(String, String) failed writing Image: " + uuid);
        }
        success = (result == -1) ? false : success;
        return success;
    }

    /**
     * position is a 0-based index into the V3's image uuids: with three uuids, position 1 gives
     * the second image and position 3 returns null without a query.
     */
    protected String getBase64AnimationImage(V3 v3, int position) {
        if ((v3.getAnimationImageUuids() != null) && (v3.getAnimationImageUuids().size() > position)) {
            String animImgUuid = v3.getAnimationImageUuids().get(position);
            return INSTANCE.getBase64Image(animImgUuid);
        } else {
            return null;
        }
    }

    /**
     * Re-reads each pass from the cache by uuid; the result keeps the input order and size, with
     * null where a pass is no longer cached, and carries the locked passes over from the input.
     */
    protected Passes updatePassesFromCache(Passes passes) {
        ArrayList<Pass> updatedPasses = new ArrayList<>();
        for (Pass pass : passes.getPasses()) {
            Pass updatedPass = getPass(pass.getUuid());
            updatedPasses.add(updatedPass);
        }
        return new Passes(updatedPasses, passes.getLockedPasses());
    }

    /**
     * Same re-read for a plain list; the locked list of the result is empty.
     */
    protected Passes updatePassesFromCache(ArrayList<Pass> passes) {
        ArrayList<Pass> updatedPasses = new ArrayList<>();
        for (Pass pass : passes) {
            Pass updatedPass = getPass(pass.getUuid());
            updatedPasses.add(updatedPass);
        }
        return new Passes(updatedPasses, new ArrayList<Pass>());
    }

    /**
     * Same re-read, returned as a list without a Passes wrapper.
     */
    protected List<Pass> updatePassesFromCache(List<Pass> passes) {
        List<Pass> updatedPasses = new ArrayList<>();
        for (Pass pass : passes) {
            Pass updatedPass = getPass(pass.getUuid());
            updatedPasses.add(updatedPass);
        }
        return updatedPasses;
    }

    /**
     * Evicts PassCacheManager's in-memory cache, closes the database and deletes its file; the
     * helper stays the singleton, so the next getSafeDb call creates a new file and onCreate
     * builds the schema again. Any exception is only printed.
     */
    protected void deleteDb() {
        try {
            PassCacheManager.get().evictAll();

            SQLiteDatabase db = getSafeDb(true);
            String path = db.getPath();
            File file = new File(path);

            // When other threads hold the database lock, the current transaction is marked
            // successful and ended before closing.
            if (!db.isDbLockedByOtherThreads()) {
                db.close();
            } else {
                db.setTransactionSuccessful();
                db.endTransaction();
                db.close();
            }
            // Deleting after close removes the file the helper would otherwise reopen with its old
            // contents.
            file.delete();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On subscription, each uuid is handed to the pool scheduler, its CachedPasses row is deleted,
     * and the full uuid list is emitted once; nothing runs before subscription. An empty input
     * succeeds at once with an empty list, and rows in other tables stay.
     */
    Single<List<String>> deletePasses(List<String> uuids) {
        final SQLiteDatabase db = getSafeDb(true);
        return Observable.from(uuids).observeOn(THREAD_POOL_SCHEDULER)
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String uuid) {
                        db.delete(CACHED_PASSES_TABLE, PASS_UUID + "=?", new String[]{uuid});
                    }
                })
                .toList()
                .toSingle();
    }

    /**
     * True when at least one pass row was removed; rows in the related tables stay.
     */
    public boolean deletePass(String uuid) {
        SQLiteDatabase db = getSafeDb(true);
        return db.delete(CACHED_PASSES_TABLE, PASS_UUID + "=?", new String[]{uuid}) > 0;
    }

    /**
     * Runs any SQL text given and returns two cursors: index 0 holds the result cursor, moved to
     * its first row, only when it has rows, and index 1 a one-column cursor with "Success" or the
     * exception message. It opens the database directly with oauthToken, without getSafeDb's
     * recovery.
     */
    public ArrayList<Cursor> getData(String Query) {

        SQLiteDatabase SqliteDB = getWritableDatabase(oauthToken);
        String[] columns = new String[]{"mesage"};
        ArrayList<Cursor> alc = new ArrayList<>(2);
        MatrixCursor statusCursor = new MatrixCursor(columns);
        // Two placeholders make the list size 2 so set(0, …) and set(1, …) work.
        alc.add(null);
        alc.add(null);

        try {
            Cursor c = SqliteDB.rawQuery(Query, null);
            statusCursor.addRow(new Object[]{"Success"});
            alc.set(1, statusCursor);
            // An empty or null result leaves index 0 null, so callers tell "no rows" apart by that
            // slot.
            if (null != c && c.getCount() > 0) {
                alc.set(0, c);
                c.moveToFirst();
                statusCursor.close();
                return alc;
            }
            statusCursor.close();
            return alc;
        } catch (SQLException sqlEx) {
            Log.d("printing exception", sqlEx.getMessage());
            statusCursor.addRow(new Object[]{"" + sqlEx.getMessage()});
            alc.set(1, statusCursor);
            statusCursor.close();
            return alc;
        } catch (Exception ex) {
            Log.d("printing exception", ex.getMessage());
            statusCursor.addRow(new Object[]{"" + ex.getMessage()});
            alc.set(1, statusCursor);
            statusCursor.close();
            return alc;
        }
    }

    /**
     * Opens the database with oauthToken as passphrase. An SQLiteException, for example when the
     * file cannot be opened with the current token, deletes the whole file and retries once, so
     * all cached data is lost and onCreate rebuilds the schema; a second failure propagates to the
     * caller.
     */
    private SQLiteDatabase getSafeDb(boolean isWritableDb) {
        SQLiteDatabase db;
        try {
            if (isWritableDb) {
                db = INSTANCE.getWritableDatabase(oauthToken);
            } else {
                db = INSTANCE.getReadableDatabase(oauthToken);
            }
        } catch (SQLiteException e) {
            // Removing the file lets the retry below create a fresh database instead of reopening
            // the one that failed.
            context.getDatabasePath(DATABASE_NAME).delete();

            if (isWritableDb) {
                db = INSTANCE.getWritableDatabase(oauthToken);
            } else {
                db = INSTANCE.getReadableDatabase(oauthToken);
            }
        }
        return db;
    }
}
