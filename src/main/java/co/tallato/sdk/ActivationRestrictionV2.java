/*
 * Models one activation restriction: a start cutoff and a stop cutoff, each made of optional
 * calendar fields where -1 means unset, both resolved in a fixed time zone, plus a
 * first-activation flag and a list of exception records. Instances come from server JSON through
 * the static list builders, from explicit values, by copying another instance, or from an Android
 * Parcel. passedRestriction turns each cutoff that has any field set into a concrete Calendar
 * through getCutoff, anchored on the time being tested, and compares that time against them.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package co.tallato.sdk;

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

public class ActivationRestrictionV2 implements Parcelable {
    /**
     * Identifier read from the JSON "uuid" key; getUuidCsvFromArray joins these into a
     * comma-separated string.
     */
    private String uuid;

    /**
     * Each cutoff field holds -1 when unset, and passedRestriction treats a cutoff as active when
     * any one of its seven fields is above -1. Month is 1-based here, while day of week is passed
     * straight to Calendar.set, so it follows Calendar's DAY_OF_WEEK numbering.
     */
    private int start_cutoff_year;
    private int start_cutoff_month;
    private int start_cutoff_day;
    private int start_cutoff_day_of_week;
    private int start_cutoff_hour;
    private int start_cutoff_minute;
    private int start_cutoff_second;
    /**
     * Stop cutoff fields follow the same -1 convention as the start fields.
     */
    private int stop_cutoff_year;
    private int stop_cutoff_month;
    private int stop_cutoff_day;
    private int stop_cutoff_day_of_week;
    private int stop_cutoff_hour;
    private int stop_cutoff_minute;
    private int stop_cutoff_second;
    /**
     * getCutoff resolves both cutoffs in this zone, so any filled-in hour, minute and second is
     * read in this zone rather than in the tested Calendar's zone.
     */
    private TimeZone cutoff_timezone;
    /**
     * Defaults to false when absent from the JSON; passedRestriction does not read it.
     */
    private boolean first_activation_only;
    /**
     * May be null: it is set to null when the JSON array is missing, and it is neither written to
     * nor read from a Parcel.
     */
    private ArrayList<ActivationRestrictionException> activationRestrictionExceptions;

    /**
     * Builds one restriction from a server JSON object. uuid and cutoff_timezone are required, and
     * getString throws JSONException when either is missing; every cutoff field and the flag fall
     * back to defaults.
     */
    protected ActivationRestrictionV2(JSONObject e) throws JSONException, IOException {
        this.uuid = e.getString("uuid");

        // optInt also returns the -1 default for a JSON null or a non-numeric value, so those
        // values count as unset.
        this.start_cutoff_year = e.optInt("start_cutoff_year", -1);
        this.start_cutoff_month = e.optInt("start_cutoff_month", -1);
        this.start_cutoff_day = e.optInt("start_cutoff_day", -1);
        this.start_cutoff_day_of_week = e.optInt("start_cutoff_day_of_week", -1);
        this.start_cutoff_hour = e.optInt("start_cutoff_hour", -1);
        this.start_cutoff_minute = e.optInt("start_cutoff_minute", -1);
        this.start_cutoff_second = e.optInt("start_cutoff_second", -1);
        this.stop_cutoff_year = e.optInt("stop_cutoff_year", -1);
        this.stop_cutoff_month = e.optInt("stop_cutoff_month", -1);
        this.stop_cutoff_day = e.optInt("stop_cutoff_day", -1);
        this.stop_cutoff_day_of_week = e.optInt("stop_cutoff_day_of_week", -1);
        this.stop_cutoff_hour = e.optInt("stop_cutoff_hour", -1);
        this.stop_cutoff_minute = e.optInt("stop_cutoff_minute", -1);
        this.stop_cutoff_second = e.optInt("stop_cutoff_second", -1);
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise rather than failing.
        this.cutoff_timezone = TimeZone.getTimeZone(e.getString("cutoff_timezone"));
        this.first_activation_only = e.optBoolean("first_activation_only", false);

        // Any JSONException here, whether from a missing array or from building the list, leaves
        // the list null instead of failing the whole restriction.
        try {
            this.activationRestrictionExceptions = ActivationRestrictionException.createListFromJson(e.getJSONArray("activation_restriction_exceptions"));
        } catch (JSONException ex) {
            this.activationRestrictionExceptions = null;
        }
    }

    /**
     * Stores every value as given, with no validation; the time zone and the list are kept by
     * reference.
     */
    public ActivationRestrictionV2(String uuid,
                                   int start_cutoff_year,
                                   int start_cutoff_month,
                                   int start_cutoff_day,
                                   int start_cutoff_day_of_week,
                                   int start_cutoff_hour,
                                   int start_cutoff_minute,
                                   int start_cutoff_second,
                                   int stop_cutoff_year,
                                   int stop_cutoff_month,
                                   int stop_cutoff_day,
                                   int stop_cutoff_day_of_week,
                                   int stop_cutoff_hour,
                                   int stop_cutoff_minute,
                                   int stop_cutoff_second,
                                   TimeZone cutoff_timezone,
                                   boolean first_activation_only,
                                   ArrayList<ActivationRestrictionException> activationRestrictionExceptions
    ) {
        this.uuid = uuid;
        this.start_cutoff_year = start_cutoff_year;
        this.start_cutoff_month = start_cutoff_month;
        this.start_cutoff_day = start_cutoff_day;
        this.start_cutoff_day_of_week = start_cutoff_day_of_week;
        this.start_cutoff_hour = start_cutoff_hour;
        this.start_cutoff_minute = start_cutoff_minute;
        this.start_cutoff_second = start_cutoff_second;
        this.stop_cutoff_year = stop_cutoff_year;
        this.stop_cutoff_month = stop_cutoff_month;
        this.stop_cutoff_day = stop_cutoff_day;
        this.stop_cutoff_day_of_week = stop_cutoff_day_of_week;
        this.stop_cutoff_hour = stop_cutoff_hour;
        this.stop_cutoff_minute = stop_cutoff_minute;
        this.stop_cutoff_second = stop_cutoff_second;
        this.cutoff_timezone = cutoff_timezone;
        this.first_activation_only = first_activation_only;
        this.activationRestrictionExceptions = activationRestrictionExceptions;
    }

    /**
     * Copies another restriction. The time zone is cloned, so changing one instance's zone leaves
     * the other unchanged, but the exception list is the same ArrayList object as other's. other's
     * time zone must be non-null, or the clone call throws.
     */
    public ActivationRestrictionV2(ActivationRestrictionV2 other) {
        this.uuid = other.getUuid();
        this.start_cutoff_year = other.getStartCutoffYear();
        this.start_cutoff_month = other.getStartCutoffMonth();
        this.start_cutoff_day = other.getStartCutoffDay();
        this.start_cutoff_day_of_week = other.getStartCutoffDayOfWeek();
        this.start_cutoff_hour = other.getStartCutoffHour();
        this.start_cutoff_minute = other.getStartCutoffMinute();
        this.start_cutoff_second = other.getStartCutoffSecond();
        this.stop_cutoff_year = other.getStopCutoffYear();
        this.stop_cutoff_month = other.getStopCutoffMonth();
        this.stop_cutoff_day = other.getStopCutoffDay();
        this.stop_cutoff_day_of_week = other.getStopCutoffDayOfWeek();
        this.stop_cutoff_hour = other.getStopCutoffHour();
        this.stop_cutoff_minute = other.getStopCutoffMinute();
        this.stop_cutoff_second = other.getStopCutoffSecond();
        this.cutoff_timezone = (TimeZone) other.getCutoffTimezone().clone();
        this.first_activation_only = other.getFirstActivationOnly();
        this.activationRestrictionExceptions = other.getActivationRestrictionExceptions();
    }

    /**
     * Returns true when c falls strictly before the start cutoff or strictly after the stop
     * cutoff, using only the cutoffs that have a field set; with neither set it returns false.
     * Example: a start of hour 9 and a stop of hour 17, with no other fields, resolve on c's day
     * to 09:59:59 and 17:00:00 in the cutoff zone. So c at 08:00 passes, 12:00 does not, and 18:00
     * passes.
     */
    public final boolean passedRestriction(Calendar c) {
        boolean passed = false;
        boolean usingStart = false;
        boolean usingStop = false;
        Calendar start_cutoff = null;
        Calendar stop_cutoff = null;

        // B - START CUTOFF
        // If start cutoffs are set to NULL in the database they should come across
        // from the parsed JSON as the default values (-1) (since there is no JSON null
        // in primitive types). If that's the case, then start cutoffs should be ignored
        // for this restriction. Assume they SHOULD be set if any value is > -1.
        if (this.start_cutoff_year > -1 ||
                this.start_cutoff_month > -1 ||
                this.start_cutoff_day > -1 ||
                this.start_cutoff_day_of_week > -1 ||
                this.start_cutoff_hour > -1 ||
                this.start_cutoff_minute > -1 ||
                this.start_cutoff_second > -1) {
            usingStart = true;
        }

        // E - STOP CUTOFF
        // If stop cutoffs are set to NULL in the database they should come across
        // from the parsed JSON as the default values (-1) (since there is no JSON null
        // in primitive types). If that's the case, then stop cutoffs should be ignored
        // for this restriction. Assume they SHOULD be set if any value is > -1.
        if (this.stop_cutoff_year > -1 ||
                this.stop_cutoff_month > -1 ||
                this.stop_cutoff_day > -1 ||
                this.stop_cutoff_day_of_week > -1 ||
                this.stop_cutoff_hour > -1 ||
                this.stop_cutoff_minute > -1 ||
                this.stop_cutoff_second > -1) {
            usingStop = true;
        }


        //BUILD CUTOFF DATES
        if (usingStart && usingStop) {
            // Both cutoffs are built from the same c, so any field a cutoff leaves unset above its
            // largest given field takes c's value; true marks a start cutoff and false a stop
            // cutoff.
            start_cutoff = this.getCutoff(c, this.start_cutoff_year, this.start_cutoff_month, this.start_cutoff_day, this.start_cutoff_day_of_week, this.start_cutoff_hour, this.start_cutoff_minute, this.start_cutoff_second, true);
            stop_cutoff = this.getCutoff(c, this.stop_cutoff_year, this.stop_cutoff_month, this.stop_cutoff_day, this.stop_cutoff_day_of_week, this.stop_cutoff_hour, this.stop_cutoff_minute, this.stop_cutoff_second, false);
        } else if (usingStart) {
            start_cutoff = this.getCutoff(c, this.start_cutoff_year, this.start_cutoff_month, this.start_cutoff_day, this.start_cutoff_day_of_week, this.start_cutoff_hour, this.start_cutoff_minute, this.start_cutoff_second, true);
        } else if (usingStop) {
            stop_cutoff = this.getCutoff(c, this.stop_cutoff_year, this.stop_cutoff_month, this.stop_cutoff_day, this.stop_cutoff_day_of_week, this.stop_cutoff_hour, this.stop_cutoff_minute, this.stop_cutoff_second, false);
        }

        // Comparison is on instants through getTime, so differing zones between c and the cutoffs
        // do not change the result. A time exactly equal to a cutoff does not pass.
        if (start_cutoff != null && stop_cutoff != null) {
            if (start_cutoff.getTime().after(c.getTime()) || stop_cutoff.getTime().before(c.getTime())) {
                passed = true;
            }
        } else if (start_cutoff != null) {
            // With only a start cutoff, c passes when it is earlier; for example, a start of hour
            // 9 passes any c before 09:59:59 on c's day.
            if (start_cutoff.getTime().after(c.getTime())) {
                passed = true;
            }
        } else if (stop_cutoff != null) {
            // With only a stop cutoff, c passes only when it is later than that cutoff.
            if (stop_cutoff.getTime().before(c.getTime())) {
                passed = true;
            }
        }

        return passed;

    }

    /**
     * Builds a cutoff from c. Given fields (above -1) are set absolutely, and unset fields larger
     * than every given field keep c's values. Unset fields smaller than a given field are filled:
     * month with January and day with 1, and hour, minute and second with 23, 59, 59 when dir is
     * true or 0, 0, 0 when false. Example: only month 3 resolves to March 1 of c's year at
     * 23:59:59 as a start cutoff, and at 00:00:00 as a stop cutoff.
     */
    private Calendar getCutoff(Calendar c, int tense_year, int tense_month, int tense_day, int tense_day_of_week, int tense_hour, int tense_minute, int tense_second, boolean dir) {
        // Cloned so the caller's Calendar is left untouched.
        Calendar cutoff = (Calendar) c.clone();
        cutoff.setTimeZone(this.cutoff_timezone);
        // Called only for its side effect on the calendar's state; the returned millis are
        // discarded.
        cutoff.getTimeInMillis();

        // Turns true once any field at or above the current level was given, and only then are
        // smaller unset fields filled in. So a cutoff that gives only a minute keeps c's year,
        // month, day and hour.
        boolean hasInclusiveTense = false;

        // B.1 Year set - use absolute value
        if (tense_year > -1) {
            cutoff.set(Calendar.YEAR, tense_year);
            hasInclusiveTense = true;
        }

        // B.2 Month set - use absolute value (where input 1=January)
        // If no month is given but a year has been set, month is forced to January
        if (tense_month > -1) {
            // Calendar.MONTH is zero-based, so input 1 becomes 0.
            cutoff.set(Calendar.MONTH, tense_month - 1);
            hasInclusiveTense = true;
        } else {
            if (hasInclusiveTense == true) {
                cutoff.set(Calendar.MONTH, Calendar.JANUARY);
            }
        }

        // B.3 Day and Day of Week are interchangeable; day of month takes precedence (where 1=first day)
        // If neither is given but a larger field has been set, DAY_OF_MONTH is forced to 1
        if (tense_day > -1) {
            cutoff.set(Calendar.DAY_OF_MONTH, tense_day);
            hasInclusiveTense = true;
        } else if (tense_day_of_week > -1) {
            // Setting DAY_OF_WEEK moves the date to that weekday within the week the calendar
            // currently resolves to, which may be before or after c's date.
            cutoff.set(Calendar.DAY_OF_WEEK, tense_day_of_week);
            hasInclusiveTense = true;
        } else {
            if (hasInclusiveTense == true) {
                cutoff.set(Calendar.DAY_OF_MONTH, 1);
            }
        }

        // B.4 Hour is 24 hour precision
        // If no hour is given but a larger field has been set, HOUR is forced to 23
        // for a start cutoff (dir == true) or 0 for a stop cutoff
        if (tense_hour > -1) {
            cutoff.set(Calendar.HOUR_OF_DAY, tense_hour);
            hasInclusiveTense = true;
        } else {
            if (hasInclusiveTense == true) {
                cutoff.set(Calendar.HOUR_OF_DAY, ((dir) ? 23 : 0));
            }
        }

        // B.5 Minute
        // If no minute is given but a larger field has been set, MINUTE is forced to 59
        // for a start cutoff or 0 for a stop cutoff
        if (tense_minute > -1) {
            cutoff.set(Calendar.MINUTE, tense_minute);
            hasInclusiveTense = true;
        } else {
            if ( hasInclusiveTense == true ) {
                cutoff.set(Calendar.MINUTE, ((dir) ? 59 : 0));
            }
        }

        // B.6 Second
        // If no second is given but a larger field has been set, SECOND is forced to 59
        // for a start cutoff or 0 for a stop cutoff
        if (tense_second > -1) {
            // Unlike the larger fields, a given second does not set hasInclusiveTense, because no
            // smaller field follows it.
            cutoff.set(Calendar.SECOND, tense_second);
        } else if( hasInclusiveTense == true ) {
            cutoff.set(Calendar.SECOND, ((dir) ? 59 : 0));
        }

        // Forces the pending field changes to be computed into a time before the calendar is
        // returned.
        cutoff.getTimeInMillis();
        return cutoff;
    }

    public final String getUuid() {
        return this.uuid;
    }

    /**
     * Cutoff getters return the raw stored value, which is -1 when the field is unset.
     */
    public final int getStartCutoffYear() {
        return this.start_cutoff_year;
    }

    public final int getStartCutoffMonth() {
        return this.start_cutoff_month;
    }

    public final int getStartCutoffDay() {
        return this.start_cutoff_day;
    }

    public final int getStartCutoffDayOfWeek() {
        return this.start_cutoff_day_of_week;
    }

    public final int getStartCutoffHour() {
        return this.start_cutoff_hour;
    }

    public final int getStartCutoffMinute() {
        return this.start_cutoff_minute;
    }

    public final int getStartCutoffSecond() {
        return this.start_cutoff_second;
    }

    public final int getStopCutoffYear() {
        return this.stop_cutoff_year;
    }

    public final int getStopCutoffMonth() {
        return this.stop_cutoff_month;
    }

    public final int getStopCutoffDay() {
        return this.stop_cutoff_day;
    }

    public final int getStopCutoffDayOfWeek() {
        return this.stop_cutoff_day_of_week;
    }

    public final int getStopCutoffHour() {
        return this.stop_cutoff_hour;
    }

    public final int getStopCutoffMinute() {
        return this.stop_cutoff_minute;
    }

    public final int getStopCutoffSecond() {
        return this.stop_cutoff_second;
    }

    /**
     * The copy constructor clones this result, so it is expected to be non-null there.
     */
    public final TimeZone getCutoffTimezone() {
        return this.cutoff_timezone;
    }

    public final boolean getFirstActivationOnly() {
        return this.first_activation_only;
    }

    /**
     * Returns the internal list itself, which may be null; changes made through it affect this
     * instance and any copies that share it.
     */
    public final ArrayList<ActivationRestrictionException> getActivationRestrictionExceptions() {
        return activationRestrictionExceptions;
    }

    /**
     * Reads the array under "activationrestrictionv2s" in the response data; a missing key throws
     * JSONException.
     */
    protected static ArrayList<? extends ActivationRestrictionV2> createListFromJson(JsonResponse response) throws JSONException, IOException {
        JSONObject data = response.getData();
        JSONArray o = data.getJSONArray("activationrestrictionv2s");
        return createListFromJson(o);
    }

    /**
     * Builds one restriction per element, in array order. A JSONException from any element aborts
     * the whole list, and an empty array gives an empty list.
     */
    protected static ArrayList<? extends ActivationRestrictionV2> createListFromJson(JSONArray data) throws JSONException, IOException {
        ArrayList<ActivationRestrictionV2> activationRestrictions = new ArrayList<ActivationRestrictionV2>(data.length());
        for (int i = 0; i < data.length(); ++i) {
            activationRestrictions.add(new ActivationRestrictionV2(data.getJSONObject(i)));
        }

        return activationRestrictions;
    }

    /**
     * Joins the uuids in list order with commas and no spaces. An empty list gives an empty
     * string, and a single item gives just its uuid.
     */
    protected static String getUuidCsvFromArray(ArrayList<? extends ActivationRestrictionV2> data) {
        String csv = "";

        for( ActivationRestrictionV2 a : data)
        {
            csv += ((csv.length() == 0) ? "" : ",") + a.getUuid();
        }

        return csv;
    }

    // Parcelable Implementation
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. The time zone
     * travels as its ID string and the flag as 1 or 0; the exception list is not written.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.uuid);
        out.writeInt(this.start_cutoff_year);
        out.writeInt(this.start_cutoff_month);
        out.writeInt(this.start_cutoff_day);
        out.writeInt(this.start_cutoff_day_of_week);
        out.writeInt(this.start_cutoff_hour);
        out.writeInt(this.start_cutoff_minute);
        out.writeInt(this.start_cutoff_second);
        out.writeInt(this.stop_cutoff_year);
        out.writeInt(this.stop_cutoff_month);
        out.writeInt(this.stop_cutoff_day);
        out.writeInt(this.stop_cutoff_day_of_week);
        out.writeInt(this.stop_cutoff_hour);
        out.writeInt(this.stop_cutoff_minute);
        out.writeInt(this.stop_cutoff_second);
        out.writeString(this.cutoff_timezone.getID());
        out.writeInt(this.first_activation_only ? 1 : 0);
    }

    /**
     * Required by Parcelable; rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<ActivationRestrictionV2> CREATOR
            = new Parcelable.Creator<ActivationRestrictionV2>() {
        public ActivationRestrictionV2 createFromParcel(Parcel in) {
            return new ActivationRestrictionV2(in);
        }

        public ActivationRestrictionV2[] newArray(int size) {
            return new ActivationRestrictionV2[size];
        }
    };

    /**
     * Reads in writeToParcel's order. The exception list stays null because it is not part of the
     * parcel.
     */
    protected ActivationRestrictionV2(Parcel in) {
        this.uuid = in.readString();
        this.start_cutoff_year = in.readInt();
        this.start_cutoff_month = in.readInt();
        this.start_cutoff_day = in.readInt();
        this.start_cutoff_day_of_week = in.readInt();
        this.start_cutoff_hour = in.readInt();
        this.start_cutoff_minute = in.readInt();
        this.start_cutoff_second = in.readInt();
        this.stop_cutoff_year = in.readInt();
        this.stop_cutoff_month = in.readInt();
        this.stop_cutoff_day = in.readInt();
        this.stop_cutoff_day_of_week = in.readInt();
        this.stop_cutoff_hour = in.readInt();
        this.stop_cutoff_minute = in.readInt();
        this.stop_cutoff_second = in.readInt();
        this.cutoff_timezone = TimeZone.getTimeZone(in.readString());
        // Any stored value other than 1 reads as false.
        this.first_activation_only = (in.readInt() == 1) ? true : false;
    }
}
