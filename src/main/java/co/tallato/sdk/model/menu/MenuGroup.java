/*
 * Models one section of a menu: an optional header and footer around a list of MenuItem entries.
 * Gson fills it from JSON, and it passes between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order (header, items, footer), or
 * values land in the wrong fields.
 */
package co.tallato.sdk.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuGroup implements Parcelable {

    @Expose
    @SerializedName("header")
    private String header;

    /**
     * Starts empty, so a new group returns a list rather than null. Gson, given an explicit null,
     * or the setter can still put null here.
     */
    @Expose
    @SerializedName("menu_items")
    private List<MenuItem> menuItems = new ArrayList<>();

    @Expose
    @SerializedName("footer")
    private String footer;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public MenuGroup() {
        menuItems = new ArrayList<>();
    }

    /**
     * Reads in exactly the order writeToParcel writes. The item list is rebuilt one entry at a
     * time through MenuItem.CREATOR.
     */
    protected MenuGroup(Parcel in) {
        header = in.readString();
        menuItems = in.createTypedArrayList(MenuItem.CREATOR);
        footer = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(header);
        // Each item writes itself through its own writeToParcel. A null list is written as a
        // marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(menuItems);
        parcel.writeString(footer);
    }

    public static final Creator<MenuGroup> CREATOR = new Creator<MenuGroup>() {
        @Override
        public MenuGroup createFromParcel(Parcel in) {
            return new MenuGroup(in);
        }

        @Override
        public MenuGroup[] newArray(int size) {
            return new MenuGroup[size];
        }
    };

}
