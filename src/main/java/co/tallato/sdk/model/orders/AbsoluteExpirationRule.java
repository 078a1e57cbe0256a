/*
 * Holds a rule that Gson reads from JSON and that is passed between Android components as a
 * Parcelable. It has an identifier and name, an after value and unit pair, six separate date-time
 * parts and a time zone string. writeToParcel flattens the eleven fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * sequences must stay aligned. No method here interprets the values; each is stored and returned
 * as given.
 */
package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AbsoluteExpirationRule implements Parcelable {

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Raw ints taken from after_value and after_unit; no mapping from these numbers to a time unit
     * is defined in this class.
     */
    @Expose
    @SerializedName("after_value")
    private int afterValue;

    @Expose
    @SerializedName("after_unit")
    private int afterUnit;

    /**
     * Calendar parts are kept as separate ints with no range check, so an out-of-range month or
     * hour is stored unchanged.
     */
    @Expose
    @SerializedName("at_year")
    private int atYear;

    @Expose
    @SerializedName("at_month")
    private int atMonth;

    @Expose
    @SerializedName("at_day")
    private int atDay;

    @Expose
    @SerializedName("at_hour")
    private int atHour;

    @Expose
    @SerializedName("at_minute")
    private int atMinute;

    @Expose
    @SerializedName("at_second")
    private int atSecond;

    /**
     * Zone name kept as plain text; null when absent.
     */
    @Expose
    @SerializedName("at_timezone")
    private String atTimezone;


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAfterValue() {
        return afterValue;
    }

    public void setAfterValue(int afterValue) {
        this.afterValue = afterValue;
    }

    public int getAfterUnit() {
        return afterUnit;
    }

    public void setAfterUnit(int afterUnit) {
        this.afterUnit = afterUnit;
    }

    public int getAtYear() {
        return atYear;
    }

    public void setAtYear(int atYear) {
        this.atYear = atYear;
    }

    public int getAtMonth() {
        return atMonth;
    }

    public void setAtMonth(int atMonth) {
        this.atMonth = atMonth;
    }

    public int getAtDay() {
        return atDay;
    }

    public void setAtDay(int atDay) {
        this.atDay = atDay;
    }

    public int getAtHour() {
        return atHour;
    }

    public void setAtHour(int atHour) {
        this.atHour = atHour;
    }

    public int getAtMinute() {
        return atMinute;
    }

    public void setAtMinute(int atMinute) {
        this.atMinute = atMinute;
    }

    public int getAtSecond() {
        return atSecond;
    }

    public void setAtSecond(int atSecond) {
        this.atSecond = atSecond;
    }

    public String getAtTimezone() {
        return atTimezone;
    }

    public void setAtTimezone(String atTimezone) {
        this.atTimezone = atTimezone;
    }


    /**
     * Returning 0 tells Android that the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout: two strings, then eight ints, then one string. A new field
     * must be added at the same position here and in the Parcel constructor, or every later read
     * shifts by one slot. writeString accepts null, so a missing uuid or name comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeInt(afterValue);
        dest.writeInt(afterUnit);
        dest.writeInt(atYear);
        dest.writeInt(atMonth);
        dest.writeInt(atDay);
        dest.writeInt(atHour);
        dest.writeInt(atMinute);
        dest.writeInt(atSecond);
        dest.writeString(atTimezone);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. For example, the first readInt yields
     * afterValue because afterValue was the first int written.
     */
    protected AbsoluteExpirationRule(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        afterValue = in.readInt();
        afterUnit = in.readInt();
        atYear = in.readInt();
        atMonth = in.readInt();
        atDay = in.readInt();
        atHour = in.readInt();
        atMinute = in.readInt();
        atSecond = in.readInt();
        atTimezone = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<AbsoluteExpirationRule> CREATOR = new Creator<AbsoluteExpirationRule>() {
        @Override
        public AbsoluteExpirationRule createFromParcel(Parcel in) {
            return new AbsoluteExpirationRule(in);
        }

        @Override
        public AbsoluteExpirationRule[] newArray(int size) {
            return new AbsoluteExpirationRule[size];
        }
    };

}
