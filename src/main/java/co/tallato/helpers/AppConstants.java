/*
 * Holds shared constants for the app: string keys for intent extras, results and settings, request
 * codes for activity results, input length limits, money limits, payment and card type names, and
 * intent action strings. Every member is a public static final primitive or String, so each is a
 * compile-time constant that is copied into any class using it, and changing a value needs those
 * classes rebuilt.
 */
package co.tallato.helpers;

public class AppConstants {
    public static final String AUTOLOAD = "AUTOLOAD";

    /**
     * With MIN_AMOUNT_TO_PERFORM_AUTO_LOAD this gives a range of 0 to 23000, and 23000 plus
     * MIN_AUTO_LOAD_AMOUNT (2000) equals MAX_AUTO_LOAD_AMOUNT (25000).
     */
    public static final int MAX_AMOUNT_TO_PERFORM_AUTO_LOAD = 23000;

    public static final int MIN_AMOUNT_TO_PERFORM_AUTO_LOAD = 0;

    /**
     * Request codes in this class take the values 101 through 115, with none repeated. A new one
     * needs an unused value so that activity results can still be told apart by their code.
     */
    public static final int ADD_CARD_REQUEST_CODE = 102;

    /**
     * Together with MIN_PASSWORD_LENGTH, this allows passwords of 6 to 20 characters.
     */
    public static final int MAX_PASSWORD_LENGTH = 20;

    public static final int MIN_PASSWORD_LENGTH = 6;

    public static final String SELECTED_ENTITY_RESULT = "selected_entity_result";

    public static final String ENTITY_RESULT_LIST = "entity_result_list";

    /**
     * The stored key names ticket storage rather than device storage, and callers must use this
     * exact string.
     */
    public static final String DEFAULT_DEVICE_STORAGE = "default_ticket_storage_location";

    public static final String SHOW_TUTORIAL = "SHOW_TUTORIAL";

    public static final String SUBSCRIPTION_FAILED = "SUBSCRIPTION_FAILED";

    public static final String ADDED_ENTITY_RESULT = "added_entity_result";

    public static final String LIST_FILTER_WIDE_WIDTH = "wide";

    public static final String IS_LAUNCH = "IS_LAUNCH";

    /**
     * Keys are plain strings compared case-sensitively, so the mixed-case "organization_UUID" here
     * and the "licence_no" spelling below must be kept exactly as they are.
     */
    public static final String ORG_UUID = "organization_UUID";

    public static final String LICENSE_NUMBER = "licence_no";

    public static final String LICENSE_PLATE_NUMBER = "license_plate_number";

    public static final String PRODUCT_UUID = "product_uuid";

    public static final String PRODUCT_UUID_REPURCHASE = "product_uuid_repurchase";

    /**
     * HACON_FARE_ID below holds this same value, so both constants address one extra.
     * HACON_PRODUCT_UUID likewise equals PRODUCT_UUID.
     */
    public static final String FARE_ID = "fare_id";

    public static final String INTENT_EXTRA_ACCOUNT_INFO = "INTENT_EXTRA_ACCOUNT_INFO";
    
    public static final String CATEGORY_NAME = "categoryName";
    
    public static final String RESULT_PENDING = "PENDING";

    /**
     * The value is spelled "AUTHORISED", unlike the constant name, so code checking results should
     * use this constant rather than retyping the name's spelling.
     */
    public static final String RESULT_AUTHORIZED = "AUTHORISED";

    public static final String RESULT_CANCELLED = "CANCELLED";

    public static final String RESULT_REFUSED = "REFUSED";

    public static final String PAYMENT_RESULT = "PAYMENT_RESULT";

    public static final int ADD_PAYMENT_METHOD_REQUEST_CODE = 108;

    public static final int GOOGLE_LOAD_PAYMENT_DATA_REQUEST_CODE = 109;

    public static final int HAFAS_ACTIVITY_REQUEST_CODE = 110;

    public static final int PAY_NEAR_ME_WEBVIEW_REQUEST_CODE = 111;

    public static final int ADD_OR_LINK_CARD_REQUEST_CODE = 112;

    public static final int LOAD_MONEY_REQUEST_CODE = 113;

    public static final int DELETE_ACCOUNT_REQUEST_CODE = 114;

    public static final int SECURITY_QUESTIONS_REQUEST_CODE = 115;

    public static final String MULTIPLE_PRODUCT_USAGE = "MULTIPLE_PRODUCT_USAGE";

    public static final String ACTION_SHOW_NETWORKMAPS = "de.hafas.android.ACTION_SHOW_NETWORKMAPS";

    public static final String ACTION_SHOW_MOBILITYMAP = "de.hafas.android.ACTION_SHOW_MOBILITYMAP";

    /**
     * This action string is in reverse-domain form like the others, but its value ends in
     * SHOW_PUSH rather than echoing the constant name.
     */
    public static final String ACTION_ALARM = "de.hafas.android.ACTION_SHOW_PUSH";

    public static final String ACTION_CONNECTION = "de.hafas.android.ACTION_SHOW_CONNECTION";

    public static final String ACTION_STATIONBOARD = "de.hafas.android.ACTION_SHOW_STATIONBOARD";

    public static final int PAYMENT_METHODS_REQUEST_CODE = 103;

    public static final int WEB_VIEW_PAYMENT_METHODS_REQUEST_CODE = 107;

    public static final int PRODUCT_DETAILS_REQUEST_CODE = 104;

    public static final String ACTION = "action";

    /**
     * Payment type names are lowercase single words, except the voucher value, which is upper case
     * with an underscore.
     */
    public static final String PAYMENT_TYPE_CARD = "card";

    public static final String PAYMENT_TYPE_PAYPAL = "paypal";

    public static final String PAYMENT_TYPE_WALLET = "walletpay";

    public static final String PAYMENT_TYPE_GOOGLE_PAY = "googlepay";

    public static final String PAYMENT_TYPE_PAY_NEAR_ME = "paynearme";

    public static final String PAYMENT_TYPE_IDEAL = "ideal";

    public static final String PAYMENT_TYPE_DOT_PAY = "dotpay";

    public static final String PAYMENT_TYPE_VOUCHER_CODE = "VOUCHER_CODE";

    public static final String SELECTED_CARD = "selected_card";

    public static final String DELETED_PAYMENT = "deleted_payment";

    public static final String RELOAD = "reload";

    public static final String ACCEPTED_PAYMENTS = "accepted_payments";

    public static final String WALLET = "wallet";

    /**
     * Card input limits are a label of up to 175 characters, a postal code of 3 to 10, a security
     * code of up to 4, and an address of up to 30.
     */
    public static final int MAX_CARD_LABEL_LENGTH = 175;

    public static final int MAX_CARD_ZIP_POSTAL_CODE_LENGTH = 10;

    public static final int MINIMUM_CARD_ZIP_POSTAL_CODE_LENGTH = 3;

    public static final int MAX_CARD_CVV_LENGTH = 4;

    public static final int MAX_CARD_ADDRESS_LENGTH = 30;

    public static final String GTFS_FARE_ID = "gtfs_fare_id";

    public static final String FARE_MEDIA = "fare_media";

    public static final String FARE_MEDIA_ID = "fare_media_id";

    public static final String GTFS_ORIGIN = "gtfs_origin_stop_id";

    public static final String GTFS_DESTINATION = "gtfs_destination_stop_id";

    public static final String SHOPPING_CART_INTENT = "shopping_cart_intent";

    public static final String SPLIT_PAYMENT = "split_payment";

    public static final String RELOADING_WALLET = "reloading_wallet";

    public static final String SPOT_NUMBER = "spot_number";
    public static final String TITLE = "title";

    public static final int REQUEST_IMAGE_CAPTURE = 105;

    public static final int REQUEST_SELECT_PICTURE = 106;

    public static final int MY_SCAN_REQUEST_CODE = 101;

    /**
     * 700 is a result code, not a request code, and it lies outside the 101 to 115 request range.
     */
    public static final int ADD_CARD_SUCCESS_CODE = 700;

    /**
     * Reload amounts run from MIN_RELOAD_AMOUNT (500) up to 25000, and auto-load amounts run from
     * 2000 up to the same 25000 ceiling.
     */
    public static final int MAX_RELOAD_AMOUNT = 25000;

    public static final int MAX_AUTO_LOAD_AMOUNT = 25000;

    public static final int MIN_AUTO_LOAD_AMOUNT = 2000;

    public static final int MIN_RELOAD_AMOUNT = 500;

    /**
     * Unlike the snake_case keys above, these values are title-cased phrases that contain spaces.
     */
    public static final String HACON_SYSTEM_MAP = "System Map";

    public static final String HACON_SCHEDULE = "Schedule";

    public static final String HACON_ALARMS = "Alarms";

    public static final String HACON_TRIP_PLANNER = "Trip Planner";

    public static final String HACON_NEXT_BUS = "Next Bus";

    public static final String HACON_NEXT_DART_BUS = "Next DART Bus";

    public static final String HACON_NEXT_DEPARTURE = "Next Departure";

    public static final String HACON_TRIP = "Trip";

    public static final String HACON_SYSTEM_MAP_PDF = "System Map PDFs";

    public static final String HACON_FARE_ID = "fare_id";

    public static final String HACON_PRODUCT_UUID = "product_uuid";

    public static final String HACON_BUY_PASS = "buyPass";

    public static final String HACON_SERVICE_LEVEL = "serviceLevel";

    /**
     * The two login type values differ in letter case and style, so they must be used exactly as
     * written.
     */
    public static final String LOGIN_TYPE_FACEBOOK = "Facebook";

    public static final String LOGIN_TYPE_GOOGLE = "googleplus";

    public static final String SECURITY_QUESTIONS_SETTING = "SECURITY_QUESTIONS_SETTING";

    public static final String SECURITY_QUESTIONS_SIGN_UP = "SECURITY_QUESTIONS_SIGN_UP";

    public static final String SECURITY_QUESTIONS_DATA = "SECURITY_QUESTIONS_DATA";

    // CardType
    public static final String CARD_TYPE_MASTERCARD = "mastercard";

    /**
     * Card type names are lowercase with no spaces or separators, for example "americanexpress"
     * here.
     */
    public static final String CARD_TYPE_AMERICAN_EXPRESS = "americanexpress";

    public static final String CARD_TYPE_UNION_PAY = "unionpay";

    public static final String CARD_TYPE_VISA = "visa";

    public static final String CARD_TYPE_DINERS_CLUB = "dinersclub";

    public static final String CARD_TYPE_JCB = "jcb";

    public static final String CARD_TYPE_DISCOVER = "discover";

    public static final String CARD_TYPE_CIRRUS_DEBIT = "cirrusdebit";

    public static final String CARD_TYPE_SOLO_DEBIT = "solodebit";
}
