package co.tallato.sdk;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An exception to an activation restriction.
 */
public class ActivationRestrictionException extends ActivationRestrictionV2 implements Parcelable {

    // Constants =

    /**
     * Tag for logging.
     */
    private static final String TAG = "ActivationRestrictionException";

    // Members =

    /**
     * The unique identifier of the activation restriction this exception belongs to.
     */
    private String activation_restriction_uuid;

    // Constructors =

    /**
     * Creates an instance from its JSON representation.
     *
     * @param json The JSON data.
     * @throws JSONException
     * @throws IOException
     */
    protected ActivationRestrictionException(JSONObject json) throws JSONException, IOException {
        // The parent reads the shared restriction fields first, and only then is the
        // parent-restriction link required.
        super(json);
        this.activation_restriction_uuid = json.getString("activation_restriction_uuid");
    }

    /**
     * Creates an instance of the class.
     *
     * @param uuid                       A unique identifier for the {@link ActivationRestrictionV2}.
     * @param cutoff_year                The year to use for identifying the restriction point.
     * @param cutoff_month               The month to use for identifying the restriction point.
     * @param cutoff_day                 The day of the month to use for identifying the restriction point.
     * @param cutoff_hour                The hour to use for identifying the restriction point.
     * @param cutoff_minute              The minute to use for identifying the restriction point.
     * @param cutoff_second              The second to use for identifying the restriction point.
     * @param resets_year                The year for when the restriction is reset.
     * @param resets_month               The month for when the restriction is reset.
     * @param resets_day                 The day for when the restriction is reset.
     * @param resets_hour                The hour for when the restriction is reset.
     * @param resets_minute              The minute for when the restriction is reset.
     * @param resets_second              The second for when the restriction is reset.
     * @param resets_millisecond         The milliseconds for when the restriction is reset.
     * @param resets_weekday_following   The week day for when the restriction is reset.
     * @param cutoff_timezone            The time zone to use for identifying the restriction point.
     * @param activate_before            The restriction type.
     * @param activation_restriction_uuid The unique identifier for the activation restriction.
     */
    public ActivationRestrictionException(String uuid,
                                          int cutoff_year,
                                          int cutoff_month,
                                          int cutoff_day,
                                          int cutoff_hour,
                                          int cutoff_minute,
                                          int cutoff_second,
                                          int resets_year,
                                          int resets_month,
                                          int resets_day,
                                          int resets_hour,
                                          int resets_minute,
                                          int resets_second,
                                          int resets_millisecond,
                                          int resets_weekday_following,
                                          TimeZone cutoff_timezone,
                                          boolean activate_before,
                                          String activation_restriction_uuid) {
        // The last argument to the parent is passed as null; this exception has no such value of
        // its own.
        super(uuid,
                cutoff_year,
                cutoff_month,
                cutoff_day,
                cutoff_hour,
                cutoff_minute,
                cutoff_second,
                resets_year,
                resets_month,
                resets_day,
                resets_hour,
                resets_minute,
                resets_second,
                resets_millisecond,
                resets_weekday_following,
                cutoff_timezone,
                activate_before,
                null);
        this.activation_restriction_uuid = activation_restriction_uuid;
    }

    // Static Methods =

    /**
     * Creates an {@link ArrayList} of {@link ActivationRestrictionException}'s from a JSON response.
     *
     * @param a The JSON array.
     * @return An ArrayList of {@link ActivationRestrictionException}'s.
     * @throws JSONException
     * @throws IOException
     */
    protected static ArrayList<ActivationRestrictionException> createListFromJson(JSONArray a) throws JSONException, IOException {
        // The list is sized in advance to the array length; the first bad element throws and
        // discards the partial list.
        ArrayList<ActivationRestrictionException> l = new ArrayList<ActivationRestrictionException>(a.length());
        for (int index = 0, len = a.length(); index < len; index++) {
            l.add(new ActivationRestrictionException(a.getJSONObject(index)));
        }
        return l;
    }

    // Getters =

    /**
     * Gets the unique identifier for the activation restriction.
     *
     * @return The activation restriction identifier.
     */
    public String getActivationRestrictionUuid() {
        return this.activation_restriction_uuid;
    }

    // Public Methods =

    /**
     * Checks to see if a passed in calendar can pass the
     * {@link ActivationRestrictionException}.
     *
     * @param c The calendar representing the time to be considered.
     * @return {@code true} if the calendar time does not pass the underlying restriction.
     */
    public final boolean passedException(Calendar c) {
        // This is the inverse of the parent check, so a time meeting the restriction is one the
        // exception does not match, and the reverse.
        return (super.passedRestriction(c) == false);
    }

    // Parcelling part =

    @Override
    public int describeContents() {
        // Not applicable.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must be written first, because the Parcel constructor calls
        // super(in) before reading the uuid.
        super.writeToParcel(dest, flags);
        dest.writeString(this.activation_restriction_uuid);
    }

    public static final Creator<ActivationRestrictionException> CREATOR
            = new Parcelable.Creator<ActivationRestrictionException>() {
        public ActivationRestrictionException createFromParcel(Parcel in) {
            return new ActivationRestrictionException(in);
        }

        public ActivationRestrictionException[] newArray(int size) {
            return new ActivationRestrictionException[size];
        }
    };

    @SuppressLint("ParcelClassLoader")
    private ActivationRestrictionException(Parcel in) {
        super(in);
        // Read last, matching the write order in writeToParcel.
        this.activation_restriction_uuid = in.readString();
    }
}
