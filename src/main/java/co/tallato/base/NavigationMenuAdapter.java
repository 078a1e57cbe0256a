/*
 * Binds navigation drawer rows from menu items. Each row shows the item's title and an icon, both
 * tinted with the navigation theme's primary text color. A row whose action screen or hyperlink
 * matches the current selection string gets a translucent accent background; every other row gets
 * a pressed-state selector. setSelectionItem stores that string and rebinds every row, so the
 * highlight follows the last value passed. handleWebView builds a web view intent from the SDK
 * account URL and auth token, adds a "toggle" extra, and hands it to the superclass launcher.
 */
package co.tallato.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.shared.ActionUtil;
import co.tallato.widgets.dynamicmenu.AbstractMenuItemAdapter;
import co.tallato.widgets.dynamicmenu.MenuClickManager;
import co.tallato.widgets.dynamicmenu.MenuItemDrawableLoader;

import java.util.List;

public class NavigationMenuAdapter extends AbstractMenuItemAdapter<NavigationMenuItemHolder> {
    /**
     * Null or empty means no row is highlighted, because shouldSelect returns false for it.
     */
    @Nullable
    private String selectionItem;
    /**
     * Kept so onBindViewHolder can load icon drawables; the same context is also passed to the
     * superclass.
     */
    @NonNull
    private final Context context;

    public NavigationMenuAdapter(ConfHelper confHelper,
                                 @NonNull Context context,
                                 @NonNull List<MenuItem> menuItems,
                                 @NonNull MenuClickManager menuClickManager,
                                 @NonNull AnalyticsPlatformAdapter analyticsPlatformAdapter) {
        super(confHelper, context, menuItems, menuClickManager, analyticsPlatformAdapter);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(NavigationMenuItemHolder holder, int position, MenuItem menuItem) {
        int primaryTextColor = confHelper.getNavigationThemePrimaryTextColor();
        holder.text.setText(menuItem.getTitle());
        holder.text.setTextColor(primaryTextColor);
        holder.itemView.setContentDescription(menuItem.getTitle());
        if (shouldSelect(selectionItem, menuItem)) {
            // An alpha of 50 out of 255 is about 20% opacity, applied to the accent color for the
            // highlighted row.
            int accentColor = ColorUtils.setAlphaComponent(confHelper.getNavigationThemeAccentColor(), 50);
            holder.itemView.setBackgroundColor(accentColor);
        } else {
            // Both branches set a background because holders are recycled. Without this reset, a
            // reused row could keep a stale accent highlight. A new selector is built on each
            // bind.
            holder.itemView.setBackground(makeSelector(primaryTextColor));

        }

        // The selected-image name is used for every row, highlighted or not.
        // MenuItemDrawableLoader maps it to a drawable resource id.
        int icon = MenuItemDrawableLoader.getDrawableIdRes(menuItem.getSelectedImage());
        holder.image.setImageDrawable(context.getDrawable(icon));
        holder.image.setImageTintList(ColorStateList.valueOf(confHelper.getNavigationThemePrimaryTextColor()));
    }

    /**
     * Item to be selected in the navigation drawer
     *
     * @param selectionItem menu item that is selected
     */
    void setSelectionItem(@Nullable String selectionItem) {
        this.selectionItem = selectionItem;
        // Rebinds all rows, since both the previously highlighted row and the new one must change.
        notifyDataSetChanged();
    }

    @Override
    public NavigationMenuItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.navigation_menu_item_template, parent, false);
        return new NavigationMenuItemHolder(view);
    }

    /**
     * Case-insensitive match, checking the action's screen first and then its hyperlink. For
     * example, "store" matches a screen of "Store".
     */
    private boolean shouldSelect(String selectionItem, MenuItem menuItem) {
        if (TextUtils.isEmpty(selectionItem)) return false;

        if (selectionItem.equalsIgnoreCase(menuItem.getAction().getScreen())) return true;

        if (selectionItem.equalsIgnoreCase(menuItem.getAction().getHyperlink())) return true;

        return false;
    }

    /**
     * A pressed row shows the primary text color at alpha 45 of 255 and fades out over 400 ms.
     * Other states are transparent. The empty state set must be added last, because the first
     * matching entry wins and an empty set matches every state.
     */
    private static StateListDrawable makeSelector(int primaryTextColor) {
        StateListDrawable res = new StateListDrawable();
        res.setExitFadeDuration(400);
        res.setAlpha(45);
        res.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(primaryTextColor));
        res.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        return res;
    }

    @Override
    public void handleWebView(Activity context, @NonNull co.tallato.sdk.model.menu.MenuItem menuItem) {
        String baseAccountUrl = TallatoSDK.SDKUtility.getBaseAccountUrl();
        Intent intent = ActionUtil.getWebViewIntent(context, menuItem, TallatoSDK.SDKUtility.getAuthToken(), baseAccountUrl, confHelper.isNativeLogin());
        // ActionUtil may return null. The extra is only added to a real intent, and the result is
        // passed to launchIntent either way.
        if (intent != null) {
            intent.putExtra("toggle", true);
        }
        super.launchIntent(context, intent);
    }
}
