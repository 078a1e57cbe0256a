package co.tallato.domain.error;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.GsonFactory;

import retrofit2.HttpException;

/**
 * RuntimeException that carries an integer status code plus a user-facing message derived from
 * that code. The code may be a local value (100-130), an HTTP status (400-500) or a larger API
 * code.
 */
public class TallatoException extends RuntimeException {

    public static final int SUCCESS = -1;
    public static final int SDK_VERSION_OUT_OF_DATE = 10000;
    public static final int API_ERROR = 101;
    public static final int ACCOUNT_INFORMATION_NOT_FOUND = 50011;
    public static final int ACCOUNT_COLLISION = 8000;
    public static final int PHOTO_STATUS_ERROR = 127;
    public static final int PHOTO_STATUS_REJECTED = 50130;
    /**
     * The SDK has not yet been properly initialized.
     */
    public static final int SDK_NOT_INITIALIZED = 100;
    /**
     * The network connection failed for the request.
     */
    public static final int CONNECTION_NOT_AVAILABLE = 109;
    /**
     * Unexpected error.
     */
    public static final int UNEXPECTED_ERROR = 102;
    /**
     * The pass could not be displayed.
     */
    public static final int UNABLE_TO_DISPLAY = 103;
    /**
     * No pass was selected.
     */
    public static final int NO_PASS_SPECIFIED = 104;
    /**
     * The user cancelled the request.
     */
    public static final int USER_CANCELLED = 105;
    /**
     * The current user is not authenticated.
     */
    public static final int NOT_AUTHENTICATED = 106;
    /**
     * The current device does not have an established network connection.
     */
    public static final int NETWORK_NOT_AVAILABLE = 107;
    public static final int ORDER_NOT_VALID = 108;

    /**
     * The supplied parameters are invalid.
     */
    public static final int PARAMETERS_INVALID = 110;
    /**
     * The selected event has expired.
     */
    public static final int EVENT_EXPIRED = 111;
    /**
     * The selected pass(es) could not be found.
     */
    public static final int PASS_NOT_FOUND = 112;
    /**
     * The selected pass has expired.
     */
    public static final int PASS_EXPIRED = 113;
    /**
     * The selected pass has no remaining uses.
     */
    public static final int PASS_USES_GONE = 114;
    /**
     * This pass can not be activated.
     */
    public static final int PASS_UNAVAILABLE = 115;

    public static final int PASS_NOT_STACKABLE = 116;
    /**
     * The API returned an invalid response.
     */
    public static final int INVALID_API_RESPONSE = 117;
    /**
     * The requested SDK Feature is not yet available.
     */
    public static final int SDK_FEATURE_NOT_AVAILABLE = 118;


    public static final int PASS_EVENTS_DO_NOT_MATCH = 126;

    public static final int PASS_REQUIRED_ENABLER_MISSING = 121;
    /**
     * Local and API codes for the same condition share one message in getResultMessage. For
     * example, 121 and 50202 both map to the enabler-missing text.
     */
    public static final int PASS_REQUIRED_ENABLER_MISSING_API = 50202;
    public static final int PASS_ACTIVATION_RESTRICTION = 130;
    public static final int PASS_ACTIVATION_RESTRICTION_API = 50203;
    /**
     * No event was selected
     */
    public static final int NO_EVENT_SPECIFIED = 119;
    /**
     * V3 display duration expired.
     */
    public static final int V3_DISPLAY_DURATION_EXPIRED = 120;

    /**
     * These codes have no case in getResultMessage, so their user-facing message falls back to the
     * exception message.
     */
    public static final int ACCOUNT_ACTIVATION_REQUIRED = 10150030;
    public static final int VOUCHER_CODE_INVALID = 66704;
    /**
     * User's SDK is out of date.
     */
    public static final int UPGRADE_REQUIRED = 426;

    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int UNPROCESSABLE_ENTITY = 422;

    public static final int SESSION_EXPIRED = 50020;

    public static final int TIME_INCONSISTENCY_DETECTED = 122;

    public static final int UNAUTHORIZED = 401;

    /**
     * API has required sync from offline mode
     */
    public static final int API_SYNC_REQUIRED = 124;
    /**
     * Network during upload is low
     */
    public static final int LOW_CONNECTIVITY = 125;
    public static final int CARD_CVV_REQUIRED = 24001;
    private int statusCode;
    private String userFacingMessage;

    /**
     * @param message    -- message to be used as the exception message
     * @param statusCode -- status code associated with the exception
     */
    public TallatoException(String message, int statusCode) {
        // The user-facing message always comes from the status code and never from the message
        // argument. When the code has no mapped text, it is stored as "".
        super(message);
        this.statusCode = statusCode;
        this.setUserFacingMessage(TallatoException.getResultMessage(statusCode));
    }

    /**
     * @return the status code associated with this error
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * @param statusCode -- status code associated with this error
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return the user facing message, if none exists, returns the normal message
     */
    public String getUserFacingMessage() {
        // An empty or null user-facing message falls back to getMessage(). This covers every
        // status code without a case in getResultMessage.
        return (TextUtils.isEmpty(userFacingMessage)) ? this.getMessage() : userFacingMessage;
    }

    /**
     * @param userFacingMessage -- new user facing message for the associated error
     */
    public void setUserFacingMessage(String userFacingMessage) {
        this.userFacingMessage = userFacingMessage;
    }

    /**
     * @param statusCode -- bmError associated status code
     * @return TallatoException with corresponding status code
     */
    public static TallatoException fromStatusCode(int statusCode) {
        return new TallatoException(TallatoException.getResultMessage(statusCode), statusCode);
    }

    /**
     * @param bmError -- error to be converted into TallatoException
     * @return TallatoException with corresponding status code
     */
    public static TallatoException fromError(@NonNull BMError bmError) {
        // The API message takes precedence. The description is used only when the message is null,
        // even if the message is empty.
        return new TallatoException(bmError.getMessage() == null ? bmError
                .getDescription() : bmError.getMessage(), bmError.getCode());
    }

    /**
     * @param e --- httpexception to be converted
     * @return -- converted TallatoException
     */
    public static TallatoException fromHttpException(HttpException e) {
        try {
            // Any failure in this chain is caught below, including a null error body, malformed
            // JSON or an empty error list. Callers must therefore handle a null return.
            String bmResponseString = e.response().errorBody().string();
            BMResponse bmResponse = GsonFactory.getGson().fromJson(bmResponseString, BMResponse.class);
            // Only the first error in the response is converted, and any further errors are
            // dropped.
            return fromError(bmResponse.getErrors().get(0));
        } catch (Exception throwable) {
            throwable.printStackTrace();
        }
        // Reached only after an exception has been caught. Every successful parse returns from
        // inside the try block.
        return null;
    }

    /**
     * @param status -- status code to be matched to its associated error message
     * @return a human readable result message associated with the status code provided
     */
    public static String getResultMessage(int status) {
        // Unlisted codes return this empty string, which getUserFacingMessage treats as "no
        // message".
        String value = "";
        switch (status) {
            // Cases that return directly and cases that assign then break behave the same, because
            // nothing runs between the switch and the return of value.
            case ACCOUNT_COLLISION:
                return "There was an account collision.";
            case SDK_VERSION_OUT_OF_DATE:
                return "SDK version is out of date";
            case SUCCESS:
                return "Success!";
            case SDK_NOT_INITIALIZED:
                value = "The SDK has not yet been initialized. Please initialize before continuing.";
                break;
            case API_ERROR:
                value = "The API encountered an error while processing your request.";
                break;
            case CONNECTION_NOT_AVAILABLE:
                value = "The connection you tried to make could not be made. Please try again later. If this problem persists, please ensure you are using the most recent version of the SDK.";
                break;
            case UNEXPECTED_ERROR:
                value = "An unexpected error has occurred.";
                break;
            case UNABLE_TO_DISPLAY:
                value = "We were unable to display your pass. Please contact technical support.";
                break;
            case NO_PASS_SPECIFIED:
                value = "No pass was specified. Please select a pass and try again.";
                break;
            case USER_CANCELLED:
                value = "The user cancelled the request.";
                break;
            case NOT_AUTHENTICATED:
                value = "The current session is invalid. Please log in to continue.";
                break;
            case NETWORK_NOT_AVAILABLE:
                value = "A network connection is required for this task. Please check your connectivity and try again.";
                break;
            case ORDER_NOT_VALID:
                value = "The submitted order is not valid for processing.";
                break;
            case PARAMETERS_INVALID:
                value = "Parameters are invalid.";
                break;
            case EVENT_EXPIRED:
                value = "Selected event has expired.";
                break;
            case PASS_NOT_FOUND:
                value = "The selected pass(es) could not be found.";
                break;
            case PASS_EXPIRED:
                value = "A pass was expired.";
                break;
            case PASS_USES_GONE:
                value = "There were not any remaining uses available for a pass.";
                break;
            case PASS_UNAVAILABLE:
                value = "An attempt was made to activate a pass that is stored on another device.";
                break;
            case PASS_NOT_STACKABLE:
                value = "This pass can not be stacked with the selected PassStack.";
                break;
            case INVALID_API_RESPONSE:
                value = "The API returned an invalid response. Please contact technical support.";
                break;
            case SDK_FEATURE_NOT_AVAILABLE:
                value = "The requested feature of the SDK is still under development, and is not yet publicly available.";
                break;
            case NO_EVENT_SPECIFIED:
                value = "No event was specified. Please select an event and try again.";
                break;
            case V3_DISPLAY_DURATION_EXPIRED:
                value = "V3 display duration expired.";
                break;
            case PASS_EVENTS_DO_NOT_MATCH:
                value = "These passes are for different events and can not be used concurrently.";
                break;
            case TIME_INCONSISTENCY_DETECTED:
                return "Your device's clock is off.  Please set the time on your device to the current time and log back in.";
            case API_SYNC_REQUIRED:
                return "Online sync is required to make passes usable offline again";
            case PASS_ACTIVATION_RESTRICTION:
            case PASS_ACTIVATION_RESTRICTION_API:
                return "Due to time-based restrictions on this Pass, it cannot be activated at this time.";
            case LOW_CONNECTIVITY:
                return "Connection was not strong enough for request.";
            case CARD_CVV_REQUIRED:
                return "PostCard requires CVV entry at each time of purchase.";
            case PASS_REQUIRED_ENABLER_MISSING:
            case PASS_REQUIRED_ENABLER_MISSING_API:
                return "This Pass cannot be activated without at least one appropriate accompanying pass.";
            case PHOTO_STATUS_ERROR:
                return "The photo associated with the user account does not have an allowed status for the product";
        }
        return value;
    }
}
