/*
 * Holds a theme's four colour strings and its uuid, built from a JSONObject, from direct arguments
 * or from a Parcel, and written back to a Parcel so it can pass between Android components. The
 * Gson annotations map the same snake_case keys that the JSON constructor reads.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class Theme implements Parcelable {

    @Expose
    @SerializedName("background_color")
    public String backgroundColor;
    @Expose
    @SerializedName("primary_text_color")
    public String primaryTextColor;
    @Expose
    @SerializedName("secondary_text_color")
    public String secondaryTextColor;
    @Expose
    @SerializedName("accent_color")
    public String accentColor;

    @Expose
    @SerializedName("uuid")
    public String uuid;

    /**
     * Android calls CREATOR to rebuild single instances and arrays from a Parcel written by
     * writeToParcel.
     */
    public static final Creator<Theme> CREATOR = new Creator<Theme>() {
        @Override
        public Theme createFromParcel(Parcel source) {
            return new Theme(source);
        }

        @Override
        public Theme[] newArray(int size) {
            return new Theme[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them: background, primary text, secondary
     * text, accent, uuid. Changing either side alone would shift values into the wrong fields.
     */
    protected Theme(Parcel in) {
        this.backgroundColor = in.readString();
        this.primaryTextColor = in.readString();
        this.secondaryTextColor = in.readString();
        this.accentColor = in.readString();
        this.uuid = in.readString();
    }

    public Theme(JSONObject jsonObject) {
        // optString gives an empty string for an absent key, so a theme built here holds empty
        // strings where one built from arguments or a Parcel could hold null.
        this.backgroundColor = jsonObject.optString("background_color");
        this.accentColor = jsonObject.optString("accent_color");
        this.primaryTextColor = jsonObject.optString("primary_text_color");
        this.secondaryTextColor = jsonObject.optString("secondary_text_color");
        this.uuid = jsonObject.optString("uuid");
    }

    /**
     * The argument order (uuid, accent, background, primary, secondary) differs from both the
     * field order and the parcel order, so callers must follow the order declared here.
     */
    public Theme(String uuid,String accentColor,String backgroundColor,String primaryTextColor,String secondaryTextColor) {
        this.uuid = uuid;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    public void setPrimaryTextColor(String primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public String getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public void setSecondaryTextColor(String secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor, which reads these five strings back in this
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.backgroundColor);
        dest.writeString(this.primaryTextColor);
        dest.writeString(this.secondaryTextColor);
        dest.writeString(this.accentColor);
        dest.writeString(this.uuid);
    }
}
