/*
 * Holds one product activation restriction that Gson reads from JSON through the @Expose and
 * @SerializedName mappings, and that is Parcelable so it can be passed between Android components.
 * Gson fills the fields from keys such as "cutoff_year" and "uuid". writeToParcel flattens the
 * same nine fields and the Parcel constructor rebuilds them. Those two methods use one fixed field
 * order, which differs from the declaration order, and they must stay in step.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductActivationRestriction implements Parcelable {

    /**
     * The only cutoff part held as an int, while the rest are strings. It is therefore parceled
     * with writeInt, and it stays 0 when "cutoff_day" is missing from the JSON.
     */
    @Expose
    @SerializedName("cutoff_day")
    private int cutoffDay;

    @Expose
    @SerializedName("cutoff_hour")
    private String cutoffHour;

    @Expose
    @SerializedName("cutoff_minute")
    private String cutoffMinute;

    @Expose
    @SerializedName("cutoff_month")
    private String cutoffMonth;

    @Expose
    @SerializedName("cutoff_second")
    private String cutoffSecond;

    @Expose
    @SerializedName("cutoff_timezone")
    private String cutoffTimezone;

    @Expose
    @SerializedName("cutoff_year")
    private String cutoffYear;

    /**
     * Parceled as a single byte, 1 for true and 0 for false. It stays false when the key is
     * absent.
     */
    @Expose
    @SerializedName("type")
    private boolean type;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * Reads in exactly the order writeToParcel writes: uuid, type, year, month, day, hour, minute,
     * second, timezone. Swapping two reads would put values into the wrong fields or misread the
     * byte and int slots. Any non-zero byte reads back as true.
     */
    protected ProductActivationRestriction(Parcel in) {
        uuid = in.readString();
        type = in.readByte() != 0;
        cutoffYear = in.readString();
        cutoffMonth = in.readString();
        cutoffDay = in.readInt();
        cutoffHour = in.readString();
        cutoffMinute = in.readString();
        cutoffSecond = in.readString();
        cutoffTimezone = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a parcel. newArray only allocates
     * a null-filled array of the requested size.
     */
    public static final Creator<ProductActivationRestriction> CREATOR =
        new Creator<ProductActivationRestriction>() {
            @Override
            public ProductActivationRestriction createFromParcel(Parcel in) {
                return new ProductActivationRestriction(in);
            }

            @Override
            public ProductActivationRestriction[] newArray(int size) {
                return new ProductActivationRestriction[size];
            }
        };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean getType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getCutoffYear() {
        return cutoffYear;
    }

    public void setCutoffYear(String cutoffYear) {
        this.cutoffYear = cutoffYear;
    }

    public String getCutoffMonth() {
        return cutoffMonth;
    }

    public void setCutoffMonth(String cutoffMonth) {
        this.cutoffMonth = cutoffMonth;
    }

    public int getCutoffDay() {
        return cutoffDay;
    }

    public void setCutoffDay(int cutoffDay) {
        this.cutoffDay = cutoffDay;
    }

    public String getCutoffHour() {
        return cutoffHour;
    }

    public void setCutoffHour(String cutoffHour) {
        this.cutoffHour = cutoffHour;
    }

    public String getCutoffMinute() {
        return cutoffMinute;
    }

    public void setCutoffMinute(String cutoffMinute) {
        this.cutoffMinute = cutoffMinute;
    }

    public String getCutoffSecond() {
        return cutoffSecond;
    }

    public void setCutoffSecond(String cutoffSecond) {
        this.cutoffSecond = cutoffSecond;
    }

    public String getCutoffTimezone() {
        return cutoffTimezone;
    }

    public void setCutoffTimezone(String cutoffTimezone) {
        this.cutoffTimezone = cutoffTimezone;
    }


    /**
     * 0 means the parcel content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor read for read, so a new field has to be added at the same
     * position in both places. For example, type true is written as byte 1 and read back as 1 !=
     * 0, which is true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeByte((byte) (type ? 1 : 0));
        dest.writeString(cutoffYear);
        dest.writeString(cutoffMonth);
        dest.writeInt(cutoffDay);
        dest.writeString(cutoffHour);
        dest.writeString(cutoffMinute);
        dest.writeString(cutoffSecond);
        dest.writeString(cutoffTimezone);
    }
}
