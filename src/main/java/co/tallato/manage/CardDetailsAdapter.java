/*
 * Lists menu groups for a card-details screen. Each group shows an optional header and footer and
 * owns a nested item adapter that renders every menu item as one line of title text. Its
 * ConfHelper and AnalyticsPlatformAdapter fields are filled from the application component inside
 * the constructor. The bind methods and the item adapter both read those fields for theme colors,
 * and the item adapter also takes the analytics adapter.
 */
package co.tallato.manage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.List;

import javax.inject.Inject;

public class CardDetailsAdapter extends AbstractMenuGroupAdapter<CardDetailsAdapter.MoreInfoMenuGroupHolder, CardDetailsAdapter.CaredDetailsItemHolder> {

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    @Inject
    ConfHelper confHelper;

    CardDetailsAdapter(@NonNull Context context, @NonNull MenuClickManager menuClickManager) {
        super(context, menuClickManager);

        // Injection runs after super returns, so the two injected fields are still null while the
        // base-class constructor executes.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public MoreInfoMenuGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every group uses the same layout, whatever viewType is passed in.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_info_menu_group_item_template, parent, false);
        return new MoreInfoMenuGroupHolder(view);
    }

    @Override
    protected void onBindViewHolder(MoreInfoMenuGroupHolder holder, int position, MenuGroup menuGroup) {
        if (!TextUtils.isEmpty(menuGroup.getHeader())) {
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setText(menuGroup.getHeader());
            holder.header.setTextColor(confHelper.getDataThemePrimaryTextColor());
        } else {
            // The header is hidden when empty and made visible again above, so a recycled holder
            // shows the header of a later group that has one.
            holder.header.setVisibility(View.GONE);
        }

        // The footer follows the same rule as the header: it is shown with its text when
        // non-empty, and it is set to GONE otherwise, so a reused holder never shows a stale
        // footer.
        if (!TextUtils.isEmpty(menuGroup.getFooter())) {
            holder.footer.setVisibility(View.VISIBLE);
            holder.footer.setText(menuGroup.getFooter());
            holder.footer.setTextColor(confHelper.getDataThemePrimaryTextColor());
        } else {
            holder.footer.setVisibility(View.GONE);
        }

        // The header text is used for accessibility even when it is empty and the header view is
        // hidden.
        holder.itemView.setContentDescription(menuGroup.getHeader());
    }

    /**
     * Builds a separate item adapter for one group's items, passing along the context, click
     * manager, confHelper and analytics adapter.
     */
    @Override
    protected AbstractMenuItemAdapter<CaredDetailsItemHolder> createMenuItemAdapter(Context context, MenuClickManager menuClickManager, List<MenuItem> menuItems) {
        return new AbstractMenuItemAdapter<CaredDetailsItemHolder>(confHelper, context, menuItems, menuClickManager, analyticsPlatformAdapter) {
            @Override
            public CaredDetailsItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_details_item_template, parent, false);
                return new CaredDetailsItemHolder(view);
            }

            @Override
            public void onBindViewHolder(CaredDetailsItemHolder holder, int position, MenuItem menuItem) {
                // The item title doubles as the accessibility description for the whole row.
                holder.itemView.setContentDescription(menuItem.getTitle());
                holder.llMenuItemRoot.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
                // Visibility is set to VISIBLE on every bind, so the title text is always shown
                // whatever state the reused holder was in.
                holder.singleText.setVisibility(View.VISIBLE);
                holder.singleText.setText(menuItem.getTitle());
                holder.singleText.setTextColor(confHelper.getDataThemePrimaryTextColor());
            }
        };
    }

    /**
     * Its header and footer fields are filled by the matching generated view binding, which
     * requires both ids to be present in the group layout.
     */
    static class MoreInfoMenuGroupHolder extends AbstractMenuGroupAdapter.AbstractMenuGroupHolder {
        @BindView(R.id.tv_menu_group_header)
        TextView header;

        @BindView(R.id.tv_menu_group_footer)
        TextView footer;

        MoreInfoMenuGroupHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Its two fields are filled by the matching generated view binding, with the title id taken
     * from the flamingo R class.
     */
    static class CaredDetailsItemHolder extends AbstractMenuItemAdapter.AbstractMenuItemHolder {

        @BindView(R.id.ll_menu_item_root)
        ConstraintLayout llMenuItemRoot;

        @BindView(co.tallato.flamingo.R.id.textViewTitle)
        TextView singleText;

        CaredDetailsItemHolder(View itemView) {
            super(itemView);
        }
    }
}
