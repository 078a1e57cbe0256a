/*
 * Gson maps the JSON keys name and notification_permissions onto the two fields, and Parcelable
 * lets instances pass between Android components. The same object can also serve as a use case's
 * request values. Parceling writes the name, then the permission list, and the Parcel constructor
 * reads them back in that order, so both sides must change together. Each permission is a nested
 * Parcelable holding one allow flag stored as a single byte.
 */
package co.tallato.domain.model.NotificationSettings;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.domain.interactor.UseCase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One kind of notification the user can subscribe to, with its permissions (whether it is
 * allowed). It is also the body of PUT /notification_permissions.
 */
public class NotificationSettingTypes implements Parcelable, UseCase.RequestValues {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("notification_permissions")
    @Expose
    private List<NotificationPermission> notificationPermissions;

    /**
     * Reads fields in the order writeToParcel writes them. Reordering one side only would swap or
     * corrupt values.
     */
    protected NotificationSettingTypes(Parcel in) {
        name = in.readString();
        // Rebuilds the list with NotificationPermission.CREATOR. A list written as null comes back
        // null, and an empty one comes back as an empty list.
        notificationPermissions = in.createTypedArrayList(NotificationPermission.CREATOR);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so setAllow on an element changes this object and any body
     * later built from it.
     */
    public List<NotificationPermission> getNotificationPermissions() {
        return notificationPermissions;
    }

    public static final Creator<NotificationSettingTypes> CREATOR = new Creator<NotificationSettingTypes>() {
        @Override
        public NotificationSettingTypes createFromParcel(Parcel in) {
            return new NotificationSettingTypes(in);
        }

        @Override
        public NotificationSettingTypes[] newArray(int size) {
            return new NotificationSettingTypes[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(notificationPermissions);
    }

    /**
     * Whether this kind of notification is allowed.
     */
    public static class NotificationPermission implements Parcelable {

        @SerializedName("allow")
        @Expose
        private boolean allow;

        protected NotificationPermission(Parcel in) {
            // Any non-zero byte reads as true, matching writeToParcel, which writes 1 for true and
            // 0 for false.
            allow = in.readByte() != 0;
        }

        public boolean getAllow() {
            return allow;
        }

        /**
         * The only setter in this file, so allow is the one value that can be changed after
         * parsing.
         */
        public void setAllow(boolean allow) {
            this.allow = allow;
        }

        public static final Creator<NotificationPermission> CREATOR = new Creator<NotificationPermission>() {
            @Override
            public NotificationPermission createFromParcel(Parcel in) {
                return new NotificationPermission(in);
            }

            @Override
            public NotificationPermission[] newArray(int size) {
                return new NotificationPermission[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (allow ? 1 : 0));
        }
    }
}
