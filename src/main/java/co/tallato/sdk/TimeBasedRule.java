/*
 * Describes a rule that ends a time window: a relative offset of after_value in after_unit, plus
 * optional absolute date and time fields in a given time zone. Rules are parsed from JSON, copied,
 * or passed through a Parcel, and getWindowEnd combines them with a start Calendar into a concrete
 * end instant. The unit constants run from coarse to fine and -1 marks any field as unset, and
 * getWindowEnd relies on both to decide which absolute fields apply.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeBasedRule implements Parcelable {

    private static final String TAG = TimeBasedRule.class.getSimpleName();
    public static final Creator<TimeBasedRule> CREATOR = new Creator<TimeBasedRule>() {
        @Override
        public TimeBasedRule createFromParcel(Parcel in) {
            return new TimeBasedRule(in);
        }

        @Override
        public TimeBasedRule[] newArray(int size) {
            return new TimeBasedRule[size];
        }
    };
    /**
     * Marks an unset field. YEAR to SECOND must stay in ascending coarse-to-fine order, because
     * getWindowEnd applies an absolute field only when after_unit is numerically below that
     * field's unit.
     */
    public static final int fallBack = -1;
    public static final int YEAR = 1;
    public static final int MONTH = 2;
    public static final int WEEK = 3;
    public static final int DAY = 4;
    public static final int HOUR = 5;
    public static final int MINUTE = 6;
    public static final int SECOND = 7;
    private String uuid;
    private String name;
    private int after_value;
    private int after_unit; // see above
    private int at_year;
    private int at_month;
    private int at_day;
    private int at_hour;
    private int at_minute;
    private int at_second;
    private TimeZone at_timezone;

    protected TimeBasedRule(JSONObject timeBasedRule) throws JSONException, IOException {
        // uuid and name are required: getString throws JSONException when either one is absent,
        // and that also aborts createListFromJson.
        this.uuid = timeBasedRule.getString("uuid");
        this.name = timeBasedRule.getString("name");
        // A key that is absent, or whose value optInt cannot read as a number, leaves -1
        // (fallBack). A numeric string such as "5" is parsed to 5.
        this.after_value = timeBasedRule.optString("after_value", null) == null? -1 : timeBasedRule.optInt("after_value", -1);
        this.after_unit = timeBasedRule.optString("after_unit", null) == null? -1 : timeBasedRule.optInt("after_unit", -1);
        this.at_year = timeBasedRule.optString("at_year", null) == null? -1 : timeBasedRule.optInt("at_year", -1);
        this.at_month = timeBasedRule.optString("at_month", null) == null? -1 : timeBasedRule.optInt("at_month", -1);
        this.at_day = timeBasedRule.optString("at_day", null) == null? -1 : timeBasedRule.optInt("at_day", -1);
        this.at_hour = timeBasedRule.optString("at_hour", null) == null? -1 : timeBasedRule.optInt("at_hour", -1);
        this.at_minute = timeBasedRule.optString("at_minute", null) == null? -1 : timeBasedRule.optInt("at_minute", -1);
        this.at_second = timeBasedRule.optString("at_second", null) == null? -1 : timeBasedRule.optInt("at_second", -1);
        // TimeZone.getTimeZone returns GMT for any ID it does not recognise, including the result
        // of an absent key.
        this.at_timezone = TimeZone.getTimeZone(timeBasedRule.optString("at_timezone"));
    }

    public TimeBasedRule(String uuid,
                         String name,
                         int after_value,
                         int after_unit,
                         int at_year,
                         int at_month,
                         int at_day,
                         int at_hour,
                         int at_minute,
                         int at_second,
                         TimeZone at_timezone) {
        this.uuid = uuid;
        this.name = name;
        this.after_value = after_value;
        this.after_unit = after_unit;
        this.at_year = at_year;
        this.at_month = at_month;
        this.at_day = at_day;
        this.at_hour = at_hour;
        this.at_minute = at_minute;
        this.at_second = at_second;
        this.at_timezone = at_timezone;
    }

    public TimeBasedRule(TimeBasedRule timeBasedRule) {
        this.uuid = timeBasedRule.getUuid();
        this.name = timeBasedRule.getName();
        this.after_value = timeBasedRule.getAfterValue();
        this.after_unit = timeBasedRule.getAfterUnit();
        this.at_year = timeBasedRule.getAtYear();
        this.at_month = timeBasedRule.getAtMonth();
        this.at_day = timeBasedRule.getAtDay();
        this.at_hour = timeBasedRule.getAtHour();
        this.at_minute = timeBasedRule.getAtMinute();
        this.at_second = timeBasedRule.getAtSecond();
        // The zone is rebuilt from its ID so the copy does not share the source's mutable
        // TimeZone. The source must have a non-null zone.
        this.at_timezone = TimeZone.getTimeZone(timeBasedRule.getAtTimezone().getID());
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public final String getUuid() {
        return uuid;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public final String getName() {
        return name;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public final int getAfterValue() {
        return after_value;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public final int getAfterUnit() {
        return after_unit;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public final int getAtYear() {
        return at_year;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public final int getAtMonth() {
        // NOTE: will be 1 higher than Calendar.MONTH
        return at_month;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public final int getAtDay() {
        return at_day;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public final int getAtHour() {
        return at_hour;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public final int getAtMinute() {
        return at_minute;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public final int getAtSecond() {
        return at_second;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public final TimeZone getAtTimezone() {
        return at_timezone;
    }

    public final Calendar getWindowEnd(Calendar startDT) {
        // Works on a clone so the caller's Calendar stays unchanged. Switching the clone to
        // at_timezone keeps the same instant, but makes the relative and absolute field edits
        // below happen in the rule's zone.
        Calendar newDT = (Calendar) startDT.clone();

        // Apply time zone conversion
        TimeZone originalTZ = newDT.getTimeZone();
        newDT.setTimeZone(at_timezone);

        // Apply relative time
        switch (after_unit) {
            // WEEK adds to WEEK_OF_MONTH, which Calendar treats as adding whole seven-day weeks.
            // An after_unit of -1, or any value outside 1 to 7, matches no case and adds nothing.
            case TimeBasedRule.YEAR:
                newDT.add(Calendar.YEAR, after_value);
                break;
            case TimeBasedRule.MONTH:
                newDT.add(Calendar.MONTH, after_value);
                break;
            case TimeBasedRule.WEEK:
                newDT.add(Calendar.WEEK_OF_MONTH, after_value);
                break;
            case TimeBasedRule.DAY:
                newDT.add(Calendar.DAY_OF_MONTH, after_value);
                break;
            case TimeBasedRule.HOUR:
                newDT.add(Calendar.HOUR_OF_DAY, after_value);
                break;
            case TimeBasedRule.MINUTE:
                newDT.add(Calendar.MINUTE, after_value);
                break;
            case TimeBasedRule.SECOND:
                newDT.add(Calendar.SECOND, after_value);
                break;
        }

        // How much of the absolute time do we use?
        if (after_unit < TimeBasedRule.SECOND && at_second != TimeBasedRule.fallBack)
            newDT.set(Calendar.SECOND, at_second);
        // Together with the seconds check just above, each set absolute field finer than
        // after_unit overwrites the shifted value. For example, with after_unit DAY (4),
        // after_value 1, at_hour 3 and at_minute and at_second 0, a start at 14:25:40 gives
        // 03:00:00 on the next day in the rule's zone. at_day is ignored because 4 < 4 is false.
        // With after_unit -1 there is no shift, and every set field, year included, is applied.
        if (after_unit < TimeBasedRule.MINUTE && at_minute != TimeBasedRule.fallBack)
            newDT.set(Calendar.MINUTE, at_minute);
        if (after_unit < TimeBasedRule.HOUR && at_hour != TimeBasedRule.fallBack)
            newDT.set(Calendar.HOUR_OF_DAY, at_hour);
        if (after_unit < TimeBasedRule.DAY && at_day != TimeBasedRule.fallBack)
            newDT.set(Calendar.DAY_OF_MONTH, at_day);
        if (after_unit < TimeBasedRule.MONTH && at_month != TimeBasedRule.fallBack)
            newDT.set(Calendar.MONTH, at_month - 1); // NOTE: Calendar.MONTH is 1 lower than conventional months
        if (after_unit < TimeBasedRule.YEAR && at_year != TimeBasedRule.fallBack)
            newDT.set(Calendar.YEAR, at_year);
        Log.d(TAG + ".getWindowEnd()", "Window end time: " + ApiUtility.getSFromCalendar(newDT));

        // Adjust back to original time zone
        newDT.setTimeZone(originalTZ);
        // The instant is unchanged, but its fields now read in the caller's zone, so 03:00 in a
        // rule zone one hour ahead of the original reads as 02:00.
        Log.d(TAG + ".getWindowEnd()", "Window end time after setTimeZone(): " + ApiUtility.getSFromCalendar(newDT));

        // If the end is earlier than the current time, one calendar day is added in the original
        // zone. This happens a single time, not repeatedly until the end passes the current time.
        Calendar now = new GregorianCalendar();
        if (newDT.before(now)) {
            newDT.add(Calendar.DAY_OF_MONTH, 1);
            Log.d(TAG + ".getWindowEnd()", "Window end time after BMZero Day " + ApiUtility.getSFromCalendar(newDT));
        }
        return newDT;
    }

    protected static ArrayList<TimeBasedRule> createListFromJson(JsonResponse JsonResponse) throws JSONException, IOException {
        // Expects the response data to hold a "timebasedrules" array, and getJSONArray throws
        // JSONException when it is absent.
        return createListFromJson(JsonResponse.getData().getJSONArray("timebasedrules"));
    }

    protected static ArrayList<TimeBasedRule> createListFromJson(JSONArray jsonArray) throws JSONException, IOException {
        ArrayList<TimeBasedRule> timeBasedRuleList = new ArrayList<>();

        // An element that is not an object, or that lacks uuid or name, throws and loses the whole
        // list instead of being skipped. An empty array gives an empty list.
        for (int i=0;i<jsonArray.length();i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            timeBasedRuleList.add(new TimeBasedRule(jsonObject));
        }
        return timeBasedRuleList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the private Parcel constructor exactly: two strings, eight ints,
     * then the zone ID. at_timezone must be non-null here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings
        dest.writeString(uuid);
        dest.writeString(name);

        // Ints
        dest.writeInt(after_value);
        dest.writeInt(after_unit);
        dest.writeInt(at_year);
        dest.writeInt(at_month);
        dest.writeInt(at_day);
        dest.writeInt(at_hour);
        dest.writeInt(at_minute);
        dest.writeInt(at_second);

        // Complex
        dest.writeString(at_timezone.getID());
    }

    private TimeBasedRule(Parcel in) {
        // Strings
        uuid = in.readString();
        name = in.readString();

        // Ints
        after_value = in.readInt();
        after_unit = in.readInt();
        at_year = in.readInt();
        at_month = in.readInt();
        at_day = in.readInt();
        at_hour = in.readInt();
        at_minute = in.readInt();
        at_second = in.readInt();

        // Complex
        String timeZoneId = in.readString();
        // As on the JSON path, an ID that TimeZone does not recognise becomes GMT.
        at_timezone = TimeZone.getTimeZone(timeZoneId);
    }
}
