/*
 * Models one menu entry read from JSON by Gson: title, subtitle, selected and unselected image
 * names, an authentication flag and a nested Action. It is Parcelable so it can travel inside a
 * MenuGroup. The long run of static string constants names image and title values, but the class
 * never compares against them itself. The Parcel constructor must read fields in the same order
 * writeToParcel writes them (title, subtitle, selected image, authentication byte, unselected
 * image, action), because a Parcel carries no field names.
 */
package co.tallato.sdk.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.model.common.Action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuItem implements Parcelable {

    /**
     * Gson skips static fields, so none of these constants reach JSON. They are only named values
     * for other code to use.
     */
    public static final transient String WARNING_CODE = "warning_filled";
    public static final transient String CAMERA = "camera_filled";
    public static final transient String MULTIPLE_TICKETS_FILLED = "multiple_tickets_filled";
    public static final transient String PIN_FILLED = "change_pin_filled";
    public static final transient String PIN_EMPTY = "change_pin_empty";
    public static final transient String FLICKR_COLOR = "flickr_color";
    public static final transient String TICKET_VOUCHER = "ticket_voucher_filled";
    public static final transient String GEAR_FILLED = "gear_filled";
    public static final transient String TIMETABLE = "timetable_filled";
    public static final transient String PUSH_NOTIFICATION = "push_notification_filled";
    public static final transient String MAIL = "mail_filled";
    public static final transient String AWARD_FILLED = "award_filled";
    public static final transient String VOUCHER_CODE = "voucher_code_filled";
    /**
     * Most constants are snake_case icon names, but a few, such as this one, TIMETABLES and
     * TRIP_PLANNER, hold words with capitals and spaces. Matching against them must use the exact
     * text.
     */
    public static final transient String SCHEDULE = "Schedule";
    public static final transient String CHECK_BALANCE_FILLED = "check_balance_filled";
    public static final transient String BUS = "bus_filled";
    public static final transient String CONNECTIONS_FILLED = "connections_filled";
    public static final transient String MAP_POINTS_EMPTY = "map_points_empty";
    public static final transient String TERMS = "terms_filled";
    public static final transient String PROFILE_FILLED = "profile_filled";
    public static final transient String CHECK_BALANCE_EMPTY = "check_balance_empty";
    public static final transient String CART_EMPTY = "cart_empty";
    public static final transient String PAYMENT_CARD_FILLED = "payment_card_filled";
    public static final transient String ENTER_FILLED = "enter_filled";
    public static final transient String NOTIFICATIONS_EMPTY = "notifications_empty";
    public static final transient String FACEBOOK_COLOR = "facebook_color";
    public static final transient String DART_SITE = "DART Site";
    public static final transient String ENTER_EMPTY = "enter_empty";
    public static final transient String INSTAGRAM_COLOR = "instagram_color";
    public static final transient String MORE_DOTS = "more_dots_filled";
    public static final transient String AWARD_EMPTY = "award_empty";
    public static final transient String YOUTUBE_COLOR = "youtube_color";
    public static final transient String ACCOUNT_PHOTO = "account_photo_filled";
    public static final transient String CLOCK = "clock_filled";
    public static final transient String GEAR_EMPTY = "gear_empty";
    public static final transient String LOST_AND_FOUND = "lost_and_found_filled";
    public static final transient String DOCUMENT_EMPTY = "document_empty";
    public static final transient String FACEBOOK = "facebook_filled";
    /**
     * Here the constant name and its value differ, as they also do for REPORT_PROBLEM_EMPTY, whose
     * value ends in filled, and for SECURITY_QUESTIONS_FILLED. Code should rely on the value, not
     * the name.
     */
    public static final transient String PRIVACY = "keyhole_shield_filled";
    public static final transient String PHONE = "phone_filled";
    public static final transient String CART_FILLED = "cart_filled";
    public static final transient String INFO_EMPTY = "info_empty";
    public static final transient String CLOUD_FILLED = "cloud_filled";
    public static final transient String MAP_POINTS_FILLED = "map_points_filled";
    public static final transient String HELP = "help_filled";
    public static final transient String EXIT_FILLED = "exit_filled";
    public static final transient String AT = "at_filled";
    public static final transient String INFO_FILLED = "info_filled";
    public static final transient String YOUTUBE = "youtube_filled";
    public static final transient String SUBSCRIPTION_CODE = "subscription_filled";
    public static final transient String ADD_TO_CART_EMPTY = "add_to_cart_empty";
    public static final transient String DOCUMENT_FILLED = "document_filled";
    public static final transient String NOTIFICATIONS_FILLED = "notifications_filled";
    public static final transient String FOURSQUARE_COLOR = "foursquare_color";
    public static final transient String ALARMS_FILLED = "alarm_filled";
    public static final transient String SECURITY_QUESTIONS_FILLED = "security_filled";
    public static final transient String FEEDBACK = "feedback_filled";
    public static final transient String UNLOCKED_EMPTY = "unlocked_empty";
    public static final transient String PAYMENT_CARD_EMPTY = "payment_card_empty";
    public static final transient String MULTIPLE_TICKETS_EMPTY = "multiple_tickets_empty";
    public static final transient String CLOUD_EMPTY = "cloud_empty";
    public static final transient String REPORT_PROBLEM_EMPTY = "submit_report_filled";
    public static final transient String PINTEREST_COLOR = "pinterest_color";
    public static final transient String TIMETABLES = "Timetables";
    public static final transient String TWITTER_COLOR = "twitter_color";
    public static final transient String PARKING = "parking_filled";
    public static final transient String BELL_FILLED = "bell_filled";
    public static final transient String EXIT_EMPTY = "exit_empty";
    public static final transient String SECURITY_QUESTIONS_EMPTY = "security_empty";
    /**
     * Android uses this public static CREATOR to rebuild items, for example when MenuGroup calls
     * createTypedArrayList. Its place among the constants has no effect on behavior.
     */
    public static final Parcelable.Creator<MenuItem> CREATOR = new Parcelable.Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel in) {
            return new MenuItem(in);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };
    public static final transient String UNLOCKED_FILLED = "unlocked_filled";
    public static final transient String CONNECTIONS_EMPTY = "connections_empty";
    public static final transient String PROFILE_EMPTY = "profile_empty";
    public static final transient String ASSISTANT = "assistant_filled";
    public static final transient String HOME = "home_filled";
    public static final transient String ADD_TO_CART_FILLED = "add_to_cart_filled";
    public static final transient String TRIP_PLANNER = "Trip Planner";
    public static final transient String TWITTER = "twitter_filled";
    /**
     * Null when the action key is absent. writeParcelable and readParcelable carry a null through
     * the Parcel as null.
     */
    @SerializedName("action")
    @Expose
    private Action action;

    /**
     * The only constructor takes a Parcel, so Java supplies no no-arg one. Instances built from
     * JSON come from Gson, which can allocate objects without running a constructor.
     */
    protected MenuItem(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        selectedImage = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        requiresAuthentication = in.readByte() != 0;
        unselectedImage = in.readString();
        // Action's own class loader is passed so the Parcel can find and create the Action class
        // when unmarshalling.
        action = in.readParcelable(Action.class.getClassLoader());
    }
    /**
     * The image fields hold names as strings, such as the constant values above. Nothing here
     * checks a given name against them.
     */
    @Expose
    @SerializedName("selected_image")
    private String selectedImage;
    @Expose
    @SerializedName("unselected_image")
    private String unselectedImage;
    @Expose
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /**
     * Primitive boolean, so it is never null and reads as false when requires_authentication is
     * missing from the JSON.
     */
    @Expose
    @SerializedName("requires_authentication")
    private boolean requiresAuthentication;

    /**
     * Title and subtitle may be null; the accessors neither default nor trim them.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSelectedImage() {
        return selectedImage;
    }

    public void setSelectedImage(String selectedImage) {
        this.selectedImage = selectedImage;
    }

    /**
     * Returns the raw flag; nothing in this class acts on it.
     */
    public boolean getRequiresAuthentication() {
        return requiresAuthentication;
    }

    public void setRequiresAuthentication(boolean requiresAuthentication) {
        this.requiresAuthentication = requiresAuthentication;
    }

    public String getUnselectedImage() {
        return unselectedImage;
    }

    public void setUnselectedImage(String unselectedImage) {
        this.unselectedImage = unselectedImage;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(selectedImage);
        // Encodes true as 1 and false as 0, to match the readByte test in the Parcel constructor.
        parcel.writeByte((byte) (requiresAuthentication ? 1 : 0));
        parcel.writeString(unselectedImage);
        // The flags value i is passed on to Action's own writeToParcel. Adding, removing or
        // reordering any write here needs the same change in the Parcel constructor.
        parcel.writeParcelable(action, i);
    }
}
