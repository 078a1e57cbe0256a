/*
 * Gson model that holds two lists of menu groups, one for signed-in users and one for signed-out
 * users, read from the JSON keys signed_in_menu_groups and signed_out_menu_groups.
 */
package co.tallato.sdk.model.settings;

import co.tallato.sdk.model.menu.MenuGroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingsList {

    /**
     * Stays null when the key is missing from the JSON, so callers must null-check before
     * iterating.
     */
    @SerializedName("signed_in_menu_groups")
    @Expose
    private List<MenuGroup> signedInMenuGroups = null;
    @SerializedName("signed_out_menu_groups")
    @Expose
    private List<MenuGroup> signedOutMenuGroups = null;

    /**
     * @return signedInMenuGroups
     */
    public List<MenuGroup> getSignedInMenuGroups() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        return signedInMenuGroups;
    }

    /**
     * @param signedInMenuGroups signed in menu groups
     */
    public void setSignedInMenuGroups(List<MenuGroup> signedInMenuGroups) {
        this.signedInMenuGroups = signedInMenuGroups;
    }

    /**
     * @return signedOutMenuGroups
     */
    public List<MenuGroup> getSignedOutMenuGroups() {
        return signedOutMenuGroups;
    }

    /**
     * @param signedOutMenuGroups signed out menu groups
     */
    public void setSignedOutMenuGroups(List<MenuGroup> signedOutMenuGroups) {
        this.signedOutMenuGroups = signedOutMenuGroups;
    }

}
