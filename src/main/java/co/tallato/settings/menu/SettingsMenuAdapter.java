/*
 * Drives a two-level settings menu: an outer list of groups, each with a header, and for each
 * group an inner list of items built by createMenuItemAdapter. The base adapter class receives the
 * context and the click manager. This subclass only inflates rows and paints them with colours
 * from the injected ConfHelper. Both injected helpers are set inside the constructor, before any
 * row is bound.
 */
package co.tallato.settings.menu;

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

public class SettingsMenuAdapter extends AbstractMenuGroupAdapter<SettingsMenuAdapter.SettingMenuGroupHolder, SettingsMenuAdapter.SettingsMenuItemHolder> {
    @Inject
    ConfHelper confHelper;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    public SettingsMenuAdapter(@NonNull Context context, @NonNull MenuClickManager menuClickManager) {
        super(context, menuClickManager);
        // The fields are injected only after super returns, so they are still unset while the base
        // constructor runs.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onBindViewHolder(SettingMenuGroupHolder holder, int position, MenuGroup item) {
        // The header text also serves as the content description, so accessibility services read
        // out the group name.
        holder.header.setText(item.getHeader());
        holder.header.setTextColor(confHelper.getDataThemePrimaryTextColor());
        holder.itemView.setContentDescription(item.getHeader());
    }

    @Override
    public AbstractMenuItemAdapter<SettingsMenuItemHolder> createMenuItemAdapter(Context context, MenuClickManager menuClickManager, List<MenuItem> menuItums) {
        // Each call builds a new item adapter that shares this adapter's ConfHelper and analytics
        // adapter, so item rows and group headers use the same theme colours.
        return new AbstractMenuItemAdapter<SettingsMenuItemHolder>(confHelper, context, menuItums, menuClickManager, analyticsPlatformAdapter) {
            @Override
            public void onBindViewHolder(SettingsMenuItemHolder holder, int position, MenuItem item) {
                holder.itemView.setContentDescription(item.getTitle());
                holder.llMenuItemRoot.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
                // The title is written to text before the branch and again in the else branch.
                // When there is no subtitle, it also goes to singleText, which is the view that is
                // shown.
                holder.text.setText(item.getTitle());
                holder.text.setTextColor(confHelper.getDataThemePrimaryTextColor());

                // A null or empty subtitle counts as missing. For example, title "Privacy" with
                // subtitle "" shows only singleText reading "Privacy", while subtitle "Manage
                // data" shows the two-line row. Visibility is set in both branches because a
                // holder is reused for other items.
                if (TextUtils.isEmpty(item.getSubtitle())) {
                    holder.llDoubleItemRow.setVisibility(View.GONE);
                    holder.singleText.setVisibility(View.VISIBLE);
                    holder.singleText.setText(item.getTitle());
                    holder.singleText.setTextColor(confHelper.getDataThemePrimaryTextColor());
                } else {
                    holder.singleText.setVisibility(View.GONE);
                    holder.llDoubleItemRow.setVisibility(View.VISIBLE);
                    holder.text.setText(item.getTitle());
                    holder.text.setTextColor(confHelper.getDataThemePrimaryTextColor());
                    holder.subText.setText(item.getSubtitle());
                    holder.subText.setTextColor(confHelper.getDataThemePrimaryTextColor());
                }

                if (TextUtils.isEmpty(item.getSelectedImage())) {
                    holder.image.setVisibility(View.GONE);
                } else {
                    holder.image.setVisibility(View.VISIBLE);
                    try {
                        holder.image.setImageResource(MenuItemDrawableLoader.getDrawableIdRes(item.getSelectedImage()));
                    } catch (Exception e) {
                        // If resolving or setting the image throws, the error is only printed and
                        // the row still binds. The view then keeps whatever drawable it last held.
                        e.printStackTrace();

                    }

                    // images named with "color" keep their own colours and are not tinted
                    if (!item.getSelectedImage().contains("color")) {
                        // Tint is cleared explicitly in the other branch because a reused holder
                        // may still carry the tint from an earlier item. For example, "ic_lock" is
                        // tinted with the primary text colour, while "ic_color_lock" shows
                        // unchanged.
                        holder.image.setImageTintList(ColorStateList.valueOf(confHelper.getDataThemePrimaryTextColor()));
                    } else {
                        holder.image.setImageTintList(null);
                    }
                }
            }

            @Override
            public SettingsMenuItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Passing false keeps the parent's layout params but leaves attaching the row to
                // the RecyclerView.
                return new SettingsMenuItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_menu_item_template, parent, false));
            }
        };
    }

    @Override
    public SettingMenuGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingMenuGroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_menu_group_item_template, parent, false));
    }

    static class SettingMenuGroupHolder extends AbstractMenuGroupHolder {
        @BindView(R.id.tv_menu_group_header)
        TextView header;

        SettingMenuGroupHolder(View itemView) {
            super(itemView);
        }
    }

    static class SettingsMenuItemHolder extends AbstractMenuItemAdapter.AbstractMenuItemHolder {
        @BindView(R.id.ll_menu_item_root)
        LinearLayout llMenuItemRoot;
        @BindView(R.id.iv_menu_image)
        ImageView image;
        @BindView(R.id.tv_menu_text)
        TextView singleText;
        @BindView(R.id.tv_menu_double_text)
        TextView text;
        @BindView(R.id.tv_menu_subtext)
        TextView subText;
        @BindView(R.id.ll_menu_item_double_row)
        LinearLayout llDoubleItemRow;


        SettingsMenuItemHolder(View itemView) {
            super(itemView);
        }
    }
}
