/*
 * Gson fills the one list from the "navigation_items" array, and the getter hands back that same
 * list rather than a copy; it is null when the key is absent.
 */
package co.tallato.sdk.model.navigationitems;

import co.tallato.sdk.model.menu.MenuItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bundled navigation_*.json: the items of the navigation drawer.
 */
public class NavigationItems {

    @SerializedName("navigation_items")
    @Expose
    private List<MenuItem> navigationItems;

    public List<MenuItem> getNavigationItems() {
        return navigationItems;
    }
}
