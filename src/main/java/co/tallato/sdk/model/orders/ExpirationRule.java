/*
 * Carries the same eleven fields as DurationRule and AbsoluteExpirationRule: identifier, name, an
 * after value and unit, six date-time ints and a time zone string, all mapped by Gson. PassEvent
 * keeps one as its expiration rule and writes it with writeParcelable, which calls writeToParcel
 * here. It is restored through CREATOR and the Parcel constructor. The class only stores values
 * and does no computation on them.
 */
package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpirationRule implements Parcelable {

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Ints stored exactly as Gson read them; no unit conversion happens in this class.
     */
    @Expose
    @SerializedName("after_value")
    private int afterValue;

    @Expose
    @SerializedName("after_unit")
    private int afterUnit;

    /**
     * Calendar parts with no range validation; for example, a month of 13 is kept as 13.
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
     * Text zone name; null when the key is absent.
     */
    @Expose
    @SerializedName("at_timezone")
    private String atTimezone;

    /**
     * Getter & Setter
     */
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
     * 0 declares that no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with the Parcel constructor: uuid, name, afterValue through
     * atSecond as ints, then atTimezone. Both must change together, or values land in the wrong
     * fields.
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
     * Reads fields in the same sequence writeToParcel wrote them. Strings that were null come back
     * as null.
     */
    protected ExpirationRule(Parcel in) {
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
     * Used by Android, for example when PassEvent calls readParcelable for its expiration rule, to
     * rebuild instances and typed arrays.
     */
    public static final Creator<ExpirationRule> CREATOR = new Creator<ExpirationRule>() {
        @Override
        public ExpirationRule createFromParcel(Parcel in) {
            return new ExpirationRule(in);
        }

        @Override
        public ExpirationRule[] newArray(int size) {
            return new ExpirationRule[size];
        }
    };

}
