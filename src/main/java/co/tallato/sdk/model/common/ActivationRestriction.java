/*
 * Carries the bounds of an activation restriction as raw strings: a start and a stop value for
 * year, month, day, day of week, hour, minute and second, plus a timezone. It also holds a
 * first-activation flag, creation and modification stamps, and a list of exceptions. Nothing here
 * parses or compares these values. The class only maps them from snake_case JSON through Gson and
 * copies them through an Android Parcel. writeToParcel and the Parcel constructor must handle all
 * twenty fields in the same order.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.model.orders.ActivationRestrictionException;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no no-argument constructor, so Gson allocates instances without running field
 * initializers. The exceptions list then stays null when the JSON omits its key.
 */
public class ActivationRestriction implements Parcelable {
    /**
     * The identifier is kept exactly as received, and nothing here checks its format.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * Every cutoff part is a string, so values such as "09" or an empty string pass through
     * unchanged. No number conversion or range check happens in this class.
     */
    @SerializedName("start_cutoff_year")
    @Expose
    private String startCutoffYear;
    @SerializedName("stop_cutoff_year")
    @Expose
    private String stopCutoffYear;
    @SerializedName("start_cutoff_month")
    @Expose
    private String startCutoffMonth;
    @SerializedName("stop_cutoff_month")
    @Expose
    private String stopCutoffMonth;
    @SerializedName("start_cutoff_day")
    @Expose
    private String startCutoffDay;
    @SerializedName("stop_cutoff_day")
    @Expose
    private String stopCutoffDay;
    @SerializedName("start_cutoff_day_of_week")
    @Expose
    private String startCutoffDayOfWeek;
    @SerializedName("stop_cutoff_day_of_week")
    @Expose
    private String stopCutoffDayOfWeek;
    @SerializedName("start_cutoff_hour")
    @Expose
    private String startCutoffHour;
    @SerializedName("stop_cutoff_hour")
    @Expose
    private String stopCutoffHour;
    @SerializedName("start_cutoff_minute")
    @Expose
    private String startCutoffMinute;
    @SerializedName("stop_cutoff_minute")
    @Expose
    private String stopCutoffMinute;
    @SerializedName("start_cutoff_second")
    @Expose
    private String startCutoffSecond;
    @SerializedName("stop_cutoff_second")
    @Expose
    private String stopCutoffSecond;
    /**
     * Stored as text, with no check that it names a real zone.
     */
    @SerializedName("cutoff_timezone")
    @Expose
    private String cutoffTimezone;
    /**
     * Being primitive, it reads as false when the JSON omits the key, and it can never be null.
     */
    @SerializedName("first_activation_only")
    @Expose
    private boolean firstActivationOnly;
    /**
     * Both stamps are opaque strings. No date parsing is done here.
     */
    @SerializedName("time_created")
    @Expose
    private String timeCreated;
    @SerializedName("time_modified")
    @Expose
    private String timeModified;
    /**
     * The initializer runs before the Parcel constructor body, which then overwrites it. After a
     * parcel round trip the list is null if it was null when written.
     */
    @SerializedName("activation_restriction_exceptions")
    @Expose
    private List<ActivationRestrictionException> activationRestrictionExceptions = new ArrayList<>();

    /**
     * Reads in the exact order writeToParcel writes: the uuid, the fourteen cutoff strings in
     * start/stop pairs, the timezone, the flag byte, both stamps, and then the exception list.
     * Changing the order in only one of the two methods shifts every later field.
     */
    protected ActivationRestriction(Parcel in) {
        uuid = in.readString();
        startCutoffYear = in.readString();
        stopCutoffYear = in.readString();
        startCutoffMonth = in.readString();
        stopCutoffMonth = in.readString();
        startCutoffDay = in.readString();
        stopCutoffDay = in.readString();
        startCutoffDayOfWeek = in.readString();
        stopCutoffDayOfWeek = in.readString();
        startCutoffHour = in.readString();
        stopCutoffHour = in.readString();
        startCutoffMinute = in.readString();
        stopCutoffMinute = in.readString();
        startCutoffSecond = in.readString();
        stopCutoffSecond = in.readString();
        cutoffTimezone = in.readString();
        // Any nonzero byte reads back as true. writeToParcel writes 1 for true and 0 for false, so
        // the flag survives the round trip.
        firstActivationOnly = in.readByte() != 0;
        timeCreated = in.readString();
        timeModified = in.readString();
        activationRestrictionExceptions = in.createTypedArrayList(ActivationRestrictionException.CREATOR);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStartCutoffYear() {
        return startCutoffYear;
    }

    public void setStartCutoffYear(String startCutoffYear) {
        this.startCutoffYear = startCutoffYear;
    }

    public String getStopCutoffYear() {
        return stopCutoffYear;
    }

    public void setStopCutoffYear(String stopCutoffYear) {
        this.stopCutoffYear = stopCutoffYear;
    }

    public String getStartCutoffMonth() {
        return startCutoffMonth;
    }

    public void setStartCutoffMonth(String startCutoffMonth) {
        this.startCutoffMonth = startCutoffMonth;
    }

    public String getStopCutoffMonth() {
        return stopCutoffMonth;
    }

    public void setStopCutoffMonth(String stopCutoffMonth) {
        this.stopCutoffMonth = stopCutoffMonth;
    }

    public String getStartCutoffDay() {
        return startCutoffDay;
    }

    public void setStartCutoffDay(String startCutoffDay) {
        this.startCutoffDay = startCutoffDay;
    }

    public String getStopCutoffDay() {
        return stopCutoffDay;
    }

    public void setStopCutoffDay(String stopCutoffDay) {
        this.stopCutoffDay = stopCutoffDay;
    }

    public String getStartCutoffDayOfWeek() {
        return startCutoffDayOfWeek;
    }

    public void setStartCutoffDayOfWeek(String startCutoffDayOfWeek) {
        this.startCutoffDayOfWeek = startCutoffDayOfWeek;
    }

    public String getStopCutoffDayOfWeek() {
        return stopCutoffDayOfWeek;
    }

    public void setStopCutoffDayOfWeek(String stopCutoffDayOfWeek) {
        this.stopCutoffDayOfWeek = stopCutoffDayOfWeek;
    }

    public String getStartCutoffHour() {
        return startCutoffHour;
    }

    public void setStartCutoffHour(String startCutoffHour) {
        this.startCutoffHour = startCutoffHour;
    }

    public String getStopCutoffHour() {
        return stopCutoffHour;
    }

    public void setStopCutoffHour(String stopCutoffHour) {
        this.stopCutoffHour = stopCutoffHour;
    }

    public String getStartCutoffMinute() {
        return startCutoffMinute;
    }

    public void setStartCutoffMinute(String startCutoffMinute) {
        this.startCutoffMinute = startCutoffMinute;
    }

    public String getStopCutoffMinute() {
        return stopCutoffMinute;
    }

    public void setStopCutoffMinute(String stopCutoffMinute) {
        this.stopCutoffMinute = stopCutoffMinute;
    }

    public String getStartCutoffSecond() {
        return startCutoffSecond;
    }

    public void setStartCutoffSecond(String startCutoffSecond) {
        this.startCutoffSecond = startCutoffSecond;
    }

    public String getStopCutoffSecond() {
        return stopCutoffSecond;
    }

    public void setStopCutoffSecond(String stopCutoffSecond) {
        this.stopCutoffSecond = stopCutoffSecond;
    }

    public String getCutoffTimezone() {
        return cutoffTimezone;
    }

    public void setCutoffTimezone(String cutoffTimezone) {
        this.cutoffTimezone = cutoffTimezone;
    }

    public boolean getFirstActivationOnly() {
        return firstActivationOnly;
    }

    public void setFirstActivationOnly(boolean firstActivationOnly) {
        this.firstActivationOnly = firstActivationOnly;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public String getTimeModified() {
        return timeModified;
    }

    public void setTimeModified(String timeModified) {
        this.timeModified = timeModified;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this restriction. It can be
     * null, as noted on the class.
     */
    public List<ActivationRestrictionException> getActivationRestrictionExceptions() {
        return activationRestrictionExceptions;
    }

    /**
     * Stores the given list as is, null included, with no copy.
     */
    public void setActivationRestrictionExceptions(List<ActivationRestrictionException> activationRestrictionExceptions) {
        this.activationRestrictionExceptions = activationRestrictionExceptions;
    }

    /**
     * Android calls this to rebuild a restriction from a parcel. newArray supplies the typed array
     * that array reads need.
     */
    public static final Creator<ActivationRestriction> CREATOR = new Creator<ActivationRestriction>() {
        @Override
        public ActivationRestriction createFromParcel(Parcel in) {
            return new ActivationRestriction(in);
        }

        @Override
        public ActivationRestriction[] newArray(int size) {
            return new ActivationRestriction[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(startCutoffYear);
        dest.writeString(stopCutoffYear);
        dest.writeString(startCutoffMonth);
        dest.writeString(stopCutoffMonth);
        dest.writeString(startCutoffDay);
        dest.writeString(stopCutoffDay);
        dest.writeString(startCutoffDayOfWeek);
        dest.writeString(stopCutoffDayOfWeek);
        dest.writeString(startCutoffHour);
        dest.writeString(stopCutoffHour);
        dest.writeString(startCutoffMinute);
        dest.writeString(stopCutoffMinute);
        dest.writeString(startCutoffSecond);
        dest.writeString(stopCutoffSecond);
        dest.writeString(cutoffTimezone);
        // Exactly one byte sits between cutoffTimezone and timeCreated, matching the single
        // readByte in the Parcel constructor.
        dest.writeByte((byte) (firstActivationOnly ? 1 : 0));
        dest.writeString(timeCreated);
        dest.writeString(timeModified);
        // Each exception is written with its own writeToParcel and read back through
        // ActivationRestrictionException.CREATOR.
        dest.writeTypedList(activationRestrictionExceptions);
    }
}
