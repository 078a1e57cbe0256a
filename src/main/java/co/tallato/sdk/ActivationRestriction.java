package co.tallato.sdk;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Api.JsonResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an activation restriction: a cutoff date and time in a given time zone
 * that a time must be before or after.
 */
public class ActivationRestriction implements Parcelable {

    /**
     * All cutoff fields below use -1 to mean "not set".
     */
    private String uuid;

    /**
     * True means a checked time must be before the cutoff, false that it must be after it.
     */
    private boolean type;

    private int cutoff_year;

    private int cutoff_month;

    private int cutoff_day;

    private int cutoff_hour;

    private int cutoff_minute;

    private int cutoff_second;

    private TimeZone cutoff_timezone;

    /**
     * Creates an instance from its JSON representation. Missing cutoff fields are set to -1.
     *
     * @param json The JSON data.
     * @throws JSONException
     * @throws IOException
     */
    protected ActivationRestriction(JSONObject json) throws JSONException, IOException {
        // uuid and cutoff_timezone are required and throw JSONException when absent, while the
        // numeric cutoff fields are optional.
        this.uuid = json.getString("uuid");
        this.cutoff_year = json.optInt("cutoff_year", -1);
        this.cutoff_month = json.optInt("cutoff_month", -1);
        this.cutoff_day = json.optInt("cutoff_day", -1);
        this.cutoff_hour = json.optInt("cutoff_hour", -1);
        this.cutoff_minute = json.optInt("cutoff_minute", -1);
        this.cutoff_second = json.optInt("cutoff_second", -1);
        // The type field is optional and defaults to false, meaning an "after" restriction.
        this.type = json.optBoolean("type", false);
        this.cutoff_timezone = TimeZone.getTimeZone(json.getString("cutoff_timezone"));
    }

    /**
     * Creates an instance of the class.
     *
     * @param uuid            A unique identifier for the {@link ActivationRestriction}.
     * @param activateBefore  {@code true} if a checked time must be before the restriction time,
     *                        {@code false} if it must be after it.
     * @param cutoff_year     The year to use for identifying the restriction point.
     * @param cutoff_month    The month to use for identifying the restriction point.
     * @param cutoff_day      The day of the month to use for identifying the restriction point.
     * @param cutoff_hour     The hour to use for identifying the restriction point.
     * @param cutoff_minute   The minute to use for identifying the restriction point.
     * @param cutoff_second   The second to use for identifying the restriction point.
     * @param cutoff_timezone The time zone to use for identifying the restriction point.
     */
    public ActivationRestriction(String uuid,
                                 boolean activateBefore,
                                 int cutoff_year,
                                 int cutoff_month,
                                 int cutoff_day,
                                 int cutoff_hour,
                                 int cutoff_minute,
                                 int cutoff_second,
                                 TimeZone cutoff_timezone) {
        this.uuid = uuid;
        this.type = activateBefore;
        this.cutoff_year = cutoff_year;
        this.cutoff_month = cutoff_month;
        this.cutoff_day = cutoff_day;
        this.cutoff_hour = cutoff_hour;
        this.cutoff_minute = cutoff_minute;
        this.cutoff_second = cutoff_second;
        this.cutoff_timezone = cutoff_timezone;
    }

    public ActivationRestriction(ActivationRestriction r) {
        this.uuid = r.getUuid();
        this.type = r.getType();
        this.cutoff_year = r.getCutoffYear();
        this.cutoff_month = r.getCutoffMonth();
        this.cutoff_day = r.getCutoffDay();
        this.cutoff_hour = r.getCutoffHour();
        this.cutoff_minute = r.getCutoffMinute();
        this.cutoff_second = r.getCutoffSecond();
        // The time zone is cloned so that changes to the copy's zone do not reach the source
        // object.
        this.cutoff_timezone = (TimeZone) r.getCutoffTimezone().clone();
    }

    // Getters =

    /**
     * Gets the unique identifier for this object.
     *
     * @return The unique identifier.
     */
    public final String getUuid() {
        return uuid;
    }

    /**
     * Gets the restriction type.
     *
     * @return {@code true} if a checked time must be before the restriction time,
     * {@code false} if it must be after it.
     */
    public final boolean getType() {
        return type;
    }

    /**
     * Gets the calendar year for the restriction.
     *
     * @return The year, or -1 if not set.
     */
    public final int getCutoffYear() {
        return cutoff_year;
    }

    /**
     * Gets the calendar month (1-12) on the restriction.
     *
     * @return The month, or -1 if not set.
     */
    public final int getCutoffMonth() {
        return cutoff_month;
    }

    /**
     * Gets the calendar day of month (1-31) on the restriction.
     *
     * @return The day, or -1 if not set.
     */
    public final int getCutoffDay() {
        return cutoff_day;
    }

    /**
     * Gets the calendar hour (0-23) on the restriction.
     *
     * @return The hour, or -1 if not set.
     */
    public final int getCutoffHour() {
        return cutoff_hour;
    }

    /**
     * Gets the calendar minute (0-59) on the restriction.
     *
     * @return The minutes, or -1 if not set.
     */
    public final int getCutoffMinute() {
        return cutoff_minute;
    }

    /**
     * Gets the calendar second (0-59) on the restriction.
     *
     * @return The seconds, or -1 if not set.
     */
    public final int getCutoffSecond() {
        return cutoff_second;
    }

    /**
     * Gets the time zone in which the restriction is considered from.
     *
     * @return A reference to a TimeZone object.
     */
    public final TimeZone getCutoffTimezone() {
        return cutoff_timezone;
    }

    /**
     * Checks to see if a passed in calendar can pass the
     * {@link ActivationRestriction}.
     *
     * @param c The calendar representing the time to be considered.
     * @return {@code true} if the calendar time is on the required side of the {@link ActivationRestriction} time.
     */
    @Deprecated
    public final boolean passedRestriction(Calendar c) {
        // Clone the calendar as we shouldn't modify the 'c'.
        // Make sure the cloned calendar is the correct timezone
        // in accordance with this restriction.
        Calendar cn = (Calendar) c.clone();
        // Working in the cutoff zone makes the field values mean that zone's wall clock, e.g. hour
        // 9 in the cutoff zone rather than in the caller's zone.
        cn.setTimeZone(this.cutoff_timezone);
        // Each field with a cutoff value is set on cn. A field without a cutoff value
        // is reset to its minimum once an earlier field has been set, otherwise it keeps
        // the value from 'c'.
        boolean s = false;
        // Year:
        if (this.cutoff_year > -1) {
            cn.set(Calendar.YEAR, this.cutoff_year);
            // Once set, s makes every later unset field fall to its minimum, so the cutoff is the
            // start of the given period.
            s = true;
        }
        // Month:
        if (this.cutoff_month > -1) {
            // The cutoff month is 1-12, whereas Calendar months are 0-11, so subtract 1.
            cn.set(Calendar.MONTH, this.cutoff_month - 1);
            // For example, with only the year 2020 and the month 3 set, the cutoff is 1 March 2020
            // 00:00:00, and the day and time come from these minimums rather than from c.
            s = true;
        } else if (s) {
            // Set to minimum value for this field.
            cn.set(Calendar.MONTH, 0);
        }
        // Day:
        if (this.cutoff_day > -1) {
            cn.set(Calendar.DATE, this.cutoff_day);
            s = true;
        } else if (s) {
            // Set to minimum value for this field.
            cn.set(Calendar.DATE, 1);
        }
        // Hour:
        if (this.cutoff_hour > -1) {
            cn.set(Calendar.HOUR_OF_DAY, this.cutoff_hour);
            s = true;
        } else if (s) {
            // Set to minimum value for this field.
            cn.set(Calendar.HOUR_OF_DAY, 0);
        }
        // Minute:
        if (this.cutoff_minute > -1) {
            cn.set(Calendar.MINUTE, this.cutoff_minute);
            s = true;
        } else if (s) {
            // Set to minimum value for this field.
            cn.set(Calendar.MINUTE, 0);
        }
        // Second:
        if (this.cutoff_second > -1) {
            // When no field is set at all, cn keeps c's own fields and the result is false,
            // because a time is never strictly before or after itself. Milliseconds are never
            // reset, so they always come from c.
            cn.set(Calendar.SECOND, this.cutoff_second);
        } else if (s) {
            // Set to minimum value for this field.
            cn.set(Calendar.SECOND, 0);
        }
        // If the activation restriction is a 'before' restriction, the given
        // calendar time value must be before the activation restriction.
        if (this.type) {
            // The comparison is strict, so a time exactly equal to the cutoff fails both kinds of
            // restriction.
            return cn.getTime().after(c.getTime());
        } else {
            // Otherwise the given calendar time value must be after the activation restriction.
            return cn.getTime().before(c.getTime());
        }
    }

    // Static Methods =

    /**
     * Creates an {@link ArrayList} of {@link ActivationRestriction}'s from a JSON response.
     *
     * @param jResp The {@link JsonResponse} object.
     * @return An ArrayList of {@link ActivationRestriction}'s.
     * @throws JSONException
     * @throws IOException
     */
    protected static ArrayList<ActivationRestriction> createListFromJson(JsonResponse jResp) throws JSONException, IOException {
        return createListFromJson(jResp.getData().getJSONArray("activationrestrictions"));
    }

    /**
     * Creates an {@link ArrayList} of {@link ActivationRestriction}'s from a JSON response.
     *
     * @param a The JSON array.
     * @return An ArrayList of {@link ActivationRestriction}'s.
     * @throws JSONException
     * @throws IOException
     */
    protected static ArrayList<ActivationRestriction> createListFromJson(JSONArray a) throws JSONException, IOException {
        // An empty array gives an empty list, and one malformed element aborts the whole list with
        // JSONException.
        ArrayList<ActivationRestriction> l = new ArrayList<ActivationRestriction>();
        ActivationRestriction c;
        int len = a.length();
        for (int index = 0; index < len; index++) {
            c = new ActivationRestriction(a.getJSONObject(index));
            l.add(c);
        }
        return l;
    }

    /**
     * Creates a CSV-formatted string listing the activation restrictions uuid.
     *
     * @param a The ArrayList of {@link ActivationRestriction}'s.
     * @return A CSV string.
     */
    protected static final String getUuidCsvFromArray(ArrayList<ActivationRestriction> a) {
        // The result is an empty string for an empty list; no comma comes first, so "a,b,c" is
        // built in order.
        String s = "";
        for (ActivationRestriction r : a) {
            s = s + (s.length() == 0 ? "" : ",") + r.getUuid();
        }
        return s;
    }

    // Parcelling part =

    @Override
    public int describeContents() {
        // Not applicable.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.uuid);
        // Booleans are stored as 1 or 0, and the Parcel constructor reads only 1 as true.
        dest.writeInt(this.type ? 1 : 0);
        dest.writeInt(this.cutoff_year);
        dest.writeInt(this.cutoff_month);
        dest.writeInt(this.cutoff_day);
        dest.writeInt(this.cutoff_hour);
        dest.writeInt(this.cutoff_minute);
        dest.writeInt(this.cutoff_second);
        // The zone is written by its ID and rebuilt with getTimeZone, so an unknown ID comes back
        // as GMT.
        dest.writeString(this.cutoff_timezone.getID());
    }

    public static final Parcelable.Creator<ActivationRestriction> CREATOR
            = new Parcelable.Creator<ActivationRestriction>() {
        public ActivationRestriction createFromParcel(Parcel in) {
            return new ActivationRestriction(in);
        }

        public ActivationRestriction[] newArray(int size) {
            return new ActivationRestriction[size];
        }
    };

    @SuppressLint("ParcelClassLoader")
    private ActivationRestriction(Parcel in) {
        // Reads must match writeToParcel in order and type exactly, or later fields shift.
        this.uuid = in.readString();
        this.type = (in.readInt() == 1 ? true : false);
        this.cutoff_year = in.readInt();
        this.cutoff_month = in.readInt();
        this.cutoff_day = in.readInt();
        this.cutoff_hour = in.readInt();
        this.cutoff_minute = in.readInt();
        this.cutoff_second = in.readInt();
        this.cutoff_timezone = TimeZone.getTimeZone(in.readString());
    }
}
