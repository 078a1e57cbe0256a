/*
 * Gson fills the group name and its list of NotificationSettingTypes from the keys name and
 * notification_setting_types. Parceling writes the name, then the list, with each element written
 * by NotificationSettingTypes itself.
 */
package co.tallato.domain.model.NotificationSettings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of notification settings (for example "Account") with the setting types it holds.
 */
public class NotificationSettings implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("notification_setting_types")
    @Expose
    private List<NotificationSettingTypes> notificationSettingTypes;

    /**
     * Must read in the same order as writeToParcel: the name first, then the typed list.
     */
    protected NotificationSettings(Parcel in) {
        name = in.readString();
        // Uses the element CREATOR. A list written as null comes back as null, and an empty one as
        // an empty list.
        notificationSettingTypes = in.createTypedArrayList(NotificationSettingTypes.CREATOR);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<NotificationSettingTypes> getNotificationSettingTypes() {
        return notificationSettingTypes;
    }

    public static final Creator<NotificationSettings> CREATOR = new Creator<NotificationSettings>() {
        @Override
        public NotificationSettings createFromParcel(Parcel in) {
            return new NotificationSettings(in);
        }

        @Override
        public NotificationSettings[] newArray(int size) {
            return new NotificationSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(notificationSettingTypes);
    }
}
