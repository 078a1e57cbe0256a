/*
 * Renders the more-info menu as groups of items. The adapter inflates and binds one row per
 * MenuGroup, and createMenuItemAdapter builds an inner adapter that inflates and binds MenuItem
 * rows. Text in both row kinds uses the data theme's primary text color from ConfHelper, and item
 * rows also take the data theme background color. ConfHelper and AnalyticsPlatformAdapter are
 * injected in the constructor after the superclass constructor returns. Both are then handed to
 * every item adapter this class creates.
 */
package co.tallato.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.widgets.dynamicmenu.AbstractMenuGroupAdapter;
import co.tallato.widgets.dynamicmenu.AbstractMenuItemAdapter;
import co.tallato.widgets.dynamicmenu.MenuClickManager;
import co.tallato.widgets.dynamicmenu.MenuItemDrawableLoader;

import java.util.List;

import javax.inject.Inject;

public class MenuAdapter extends AbstractMenuGroupAdapter<MenuAdapter.MoreInfoMenuGroupHolder, MenuAdapter.MoreInfoMenuItemHolder> {

    /**
     * Set by the component injection in the constructor. It is read on every bind to pick theme
     * colors.
     */
    @Inject
    ConfHelper confHelper;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    protected MenuAdapter(@NonNull Context context, @NonNull MenuClickManager menuClickManager) {
        super(context, menuClickManager);
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /**
     * Passes the injected confHelper and analyticsPlatformAdapter into the new item adapter. A
     * call before the constructor's injection has run would hand it nulls.
     */
    @Override
    protected AbstractMenuItemAdapter<MoreInfoMenuItemHolder> createMenuItemAdapter(Context context, MenuClickManager menuClickManager, List<MenuItem> menuItems) {
        return new AbstractMenuItemAdapter<MoreInfoMenuItemHolder>(confHelper, context, menuItems, menuClickManager, analyticsPlatformAdapter) {
            @Override
            public void onBindViewHolder(MoreInfoMenuItemHolder holder, int index, MenuItem menuItem) {
                // Recycled holders keep visibility from earlier binds, so each branch below sets
                // the visibility of the views it uses and hides the others.
                holder.itemView.setContentDescription(menuItem.getTitle());
                // The root background is set on every bind, so recycled rows always show the
                // current theme color.
                holder.llMenuItemRoot.setBackgroundColor(confHelper.getDataThemeBackgroundColor());

                // A non-empty subtitle selects the two-line layout. For example, title "Help" with
                // subtitle "FAQ" fills text and subText and hides singleText. A null or empty
                // subtitle puts the title alone in singleText.
                if (!TextUtils.isEmpty(menuItem.getSubtitle())) {
                    holder.llDoubleItemRow.setVisibility(View.VISIBLE);
                    holder.singleText.setVisibility(View.GONE);
                    holder.text.setText(menuItem.getTitle());
                    holder.text.setTextColor(confHelper.getDataThemePrimaryTextColor());
                    holder.subText.setText(menuItem.getSubtitle());
                    holder.subText.setTextColor(confHelper.getDataThemePrimaryTextColor());
                } else {
                    holder.singleText.setVisibility(View.VISIBLE);
                    holder.llDoubleItemRow.setVisibility(View.GONE);
                    holder.singleText.setText(menuItem.getTitle());
                    holder.singleText.setTextColor(confHelper.getDataThemePrimaryTextColor());
                }
                // With no image name the image view is hidden; a tint set in an earlier bind is
                // cleared when the name contains "color".
                if (!TextUtils.isEmpty(menuItem.getSelectedImage())) {
                    holder.image.setVisibility(View.VISIBLE);
                    // The image name is turned into a drawable resource id by
                    // MenuItemDrawableLoader, and the drawable is loaded through the context.
                    holder.image.setImageDrawable(context.getDrawable(MenuItemDrawableLoader.getDrawableIdRes(menuItem.getSelectedImage())));
                    // Images whose name has no "color" are tinted with the text color.
                    if (!menuItem.getSelectedImage().contains("color")) {
                        holder.image.setImageTintList(ColorStateList.valueOf(confHelper.getDataThemePrimaryTextColor()));
                    } else {
                        holder.image.setImageTintList(null);
                    }
                } else {
                    // Only visibility changes here; the hidden view keeps its previous drawable
                    // and tint.
                    holder.image.setVisibility(View.GONE);
                }
            }

            @Override
            public MoreInfoMenuItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                // The row is inflated with attachToRoot set to false, so the parent supplies
                // layout params while the RecyclerView attaches the row itself.
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.more_info_menu_item_template, viewGroup, false);
                return new MoreInfoMenuItemHolder(view);
            }
        };
    }

    @Override
    protected void onBindViewHolder(MoreInfoMenuGroupHolder holder, int index, MenuGroup menuGroup) {
        // An empty header or footer hides its view, and text makes it visible again when a
        // recycled holder later gets text.
        if (!TextUtils.isEmpty(menuGroup.getHeader())) {
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setText(menuGroup.getHeader());
            holder.header.setTextColor(confHelper.getDataThemePrimaryTextColor());
        } else {
            holder.header.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(menuGroup.getFooter())) {
            holder.footer.setVisibility(View.VISIBLE);
            holder.footer.setText(menuGroup.getFooter());
            holder.footer.setTextColor(confHelper.getDataThemePrimaryTextColor());
        } else {
            holder.footer.setVisibility(View.GONE);
        }

        // The header doubles as the group's content description. A group without a header gets
        // that null or empty header as its description.
        holder.itemView.setContentDescription(menuGroup.getHeader());
    }

    @Override
    public MoreInfoMenuGroupHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.more_info_menu_group_item_template, viewGroup, false);
        return new MoreInfoMenuGroupHolder(view);
    }

    /**
     * The view fields are package-visible so the matching ViewBinding class can assign and clear
     * them.
     */
    static class MoreInfoMenuItemHolder extends AbstractMenuItemAdapter.AbstractMenuItemHolder {

        @BindView(R.id.tv_menu_text) TextView text;
        @BindView(R.id.iv_menu_image) ImageView image;
        @BindView(R.id.ll_menu_item_double_row) LinearLayout llDoubleItemRow;
        @BindView(R.id.ll_menu_item_root) LinearLayout llMenuItemRoot;
        @BindView(R.id.tv_menu_subtext) TextView subText;
        @BindView(R.id.tv_menu_single_text) TextView singleText;

        MoreInfoMenuItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only header and footer are declared here; everything else about the group row comes from
     * AbstractMenuGroupHolder.
     */
    static class MoreInfoMenuGroupHolder extends AbstractMenuGroupAdapter.AbstractMenuGroupHolder {

        @BindView(R.id.tv_menu_group_header) TextView header;
        @BindView(R.id.tv_menu_group_footer) TextView footer;

        MoreInfoMenuGroupHolder(View itemView) {
            super(itemView);
        }
    }
}
