package co.tallato.sdk.model.more_info;

import co.tallato.sdk.model.menu.MenuGroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A bundled menu made of groups of items: the "More" menu and the fare card details menu.
 */
public class MoreInfoList {

    /**
     * Gson leaves this null when the JSON has no menu_groups key, so callers get null, not an
     * empty list.
     */
    @SerializedName("menu_groups")
    @Expose
    private List<MenuGroup> menuGroups;

    public List<MenuGroup> getMenuGroups() {
        return menuGroups;
    }
}
