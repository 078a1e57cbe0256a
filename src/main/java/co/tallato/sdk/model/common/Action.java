/*
 * Describes one action that the client can take. A type string says what to do, and the other
 * fields carry its target, such as a screen name, phone, email, link or nested menu groups. Gson
 * fills the fields from snake_case JSON keys. The Parcelable methods copy the same eight fields so
 * that an action can travel between Android components. The is* helpers classify an action by its
 * type or by the file extension of its link, comparing case-insensitively against the constants
 * declared at the top.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.model.menu.MenuGroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Action implements Parcelable {
    /**
     * Being static, these constants are never part of the JSON or the parcel. They are values to
     * compare type, screen and link extensions against.
     */
    public static final transient String TYPE_DISPLAY_SCREEN = "display_screen";
    public static final transient String AVAILABLE_PASSES = "available_passes";
    public static final transient String SETTINGS = "settings";
    public static final transient String PAYMENT_METHODS = "payment_methods";
    public static final transient String AUTOLOADS = "autoloads";
    public static final transient String LINKED_ACCOUNTS = "linked_accounts";
    public static final transient String PURCHASE_HISTORY = "purchase_history";
    public static final transient String TERMS_OF_SERVICE = "terms_of_service";
    public static final transient String ACKNOWLEDGMENTS = "acknowledgments";
    public static final transient String ACCOUNT = "account";
    public static final transient String MANAGE = "manage";
    public static final transient String TICKET_VOUCHER = "ticket_voucher";
    public static final transient String TICKET_STORAGE = "ticket_location";
    public static final transient String NOTIFICATION = "notifications";
    public static final transient String FARE_CAPPING = "fare_capping";
    public static final transient String CARD_HISTORY = "card_history";
    public static final transient String STORE = "store";
    public static final transient String AUTHENTICATION = "authentication";
    public static final transient String NATIVE_AUTHENTICATION = "native_authentication";
    public static final transient String SUBSCRIPTION = "subscriptions";
    public static final transient String DISPLAY_GROUP = "display_group";
    public static final transient String USE_TICKETS = "use_tickets";
    /**
     * Uses a hyphen, unlike the underscored values around it, so isStaticResource matches only
     * "static-resource", in any letter case.
     */
    public static final transient String STATIC_RESOURCE = "static-resource";
    public static final transient String DEEP_LINK = "deep_link";
    public static final transient String PNG = "png";
    public static final transient String PDF = "pdf";
    public static final transient String JPEG = "jpeg";
    public static final transient String JPG = "jpg";
    public static final transient String HTML = "html";
    public static final transient String ACCOUNT_PHOTO = "account_photo";
    public static final transient String PASSWORD = "password";
    public static final transient String SECURITY_QUESTION = "security_question";
    public static final transient String HYPERLINK = "hyperlink";
    public static final transient String PHONE = "phone";
    public static final transient String EMAIL = "email";
    public static final transient String NOTIFICATION_SETTINGS = "notification_settings";
    public static final transient String MORE_INFORMATION = "more_menu";
    public static final transient String VOUCHER_CODE = "voucher_code";
    public static final transient String NATIVE_SCHEDULE = "native_schedule";
    public static final transient String HACON_SCHEDULE = "hacon_schedule";
    public static final transient String HACON_ALARM = "hacon_alarms";
    public static final transient String HACON_TRIP_PLANNER = "hacon_trip_planner";
    public static final transient String HACON_SYSTEM_MAP = "hacon_mobility_map";
    public static final transient String HACON_SYSTEM_MAP_PDF = "hacon_network_maps";
    /**
     * Has the same value as HACON_SCHEDULE, so a type of "hacon_schedule" cannot tell the two
     * apart in any comparison.
     */
    public static final transient String HACON_NEXT_DEPARTURE = "hacon_schedule";
    public static final transient String HACON_NYCF_TRIP_PLANNER = "hacon_nycf_trip_planner";
    /**
     * Android rebuilds actions from a parcel through this creator, which delegates to the Parcel
     * constructor.
     */
    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("screen")
    @Expose
    private String screen;
    @SerializedName("hyperlink")
    @Expose
    private String hyperlink;
    /**
     * Starts as an empty list, so an action built by Gson without a "menu_groups" key, or by the
     * no-arg constructor, still returns a non-null list. An explicit JSON null replaces it.
     */
    @SerializedName("menu_groups")
    @Expose
    private List<MenuGroup> menuGroups = new ArrayList<>();
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("android_store")
    @Expose
    private String androidStore;
    @SerializedName("link")
    @Expose
    private String link;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field in one method but not the other shifts every later read onto the wrong value.
     */
    protected Action(Parcel in) {
        type = in.readString();
        screen = in.readString();
        hyperlink = in.readString();
        // If menuGroups was null when it was written, this yields null instead of an empty list.
        menuGroups = in.createTypedArrayList(MenuGroup.CREATOR);
        phone = in.readString();
        email = in.readString();
        androidStore = in.readString();
        link = in.readString();
    }

    public Action() {

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public void setHyperlink(String hyperlink) {
        this.hyperlink = hyperlink;
    }

    public List<MenuGroup> getMenuGroups() {
        return menuGroups;
    }

    public void setMenuGroups(List<MenuGroup> menuGroups) {
        this.menuGroups = menuGroups;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * androidStore and link have no setters, so only Gson or a parcel read sets them.
     */
    public String getAndroidStore() {
        return androidStore;
    }

    public String getLink() {
        return link;
    }

    /**
     * Each type check tests for null first, so an action with no type answers false rather than
     * throwing.
     */
    public boolean isMenuGroup() {
        return (type != null && type.equalsIgnoreCase(DISPLAY_GROUP));
    }

    public boolean isEmail() {
        return (type != null && type.equalsIgnoreCase(EMAIL));
    }

    public boolean isPhone() {
        return (type != null && type.equalsIgnoreCase(PHONE));
    }

    public boolean isDeepLink() {
        return (type != null && type.equalsIgnoreCase(DEEP_LINK));
    }

    public boolean isStaticResource() {
        return (type != null && type.equalsIgnoreCase(STATIC_RESOURCE));
    }

    /**
     * The extension is everything after the last dot. With no dot, lastIndexOf gives -1, so the
     * whole link is compared. For example, docs/map.PDF yields "PDF" and matches, while
     * docs/map.pdf?v=2 yields "pdf?v=2" and does not.
     */
    public boolean isPDF() {
        return (link != null && link.substring(link.lastIndexOf(".") + 1).equalsIgnoreCase(PDF));
    }

    public boolean isPNG() {
        return (link != null && link.substring(link.lastIndexOf(".") + 1).equalsIgnoreCase(PNG));
    }

    public boolean isHTML() {
        return (link != null && link.substring(link.lastIndexOf(".") + 1).equalsIgnoreCase(HTML));
    }

    /**
     * Accepts either spelling, so photo.jpg and photo.JPEG both count as JPEG.
     */
    public boolean isJPEG() {
        return (link != null && (link.substring(link.lastIndexOf(".") + 1).equalsIgnoreCase(JPEG)
                || link.substring(link.lastIndexOf(".") + 1).equalsIgnoreCase(JPG)));
    }

    @Override
    public String toString() {
        // menuGroups is printed through the list's own toString, which in turn uses each
        // MenuGroup's toString.
        return "Action{" +
                "type='" + type + '\'' +
                ", screen='" + screen + '\'' +
                ", hyperlink='" + hyperlink + '\'' +
                ", menuGroups=" + menuGroups +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", androidStore='" + androidStore + '\'' +
                ", link='" + link + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(screen);
        dest.writeString(hyperlink);
        // writeTypedList stores a count and then each MenuGroup through its own writeToParcel.
        // This matches createTypedArrayList with MenuGroup.CREATOR on the read side.
        dest.writeTypedList(menuGroups);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(androidStore);
        dest.writeString(link);
    }
}
