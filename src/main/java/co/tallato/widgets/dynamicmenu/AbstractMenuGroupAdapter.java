/*
 * Holds a list of menu groups for a RecyclerView. For each bound group row, it builds a nested
 * item adapter for that group's items and hands it to the row's optional list view. Subclasses
 * supply the nested adapter and the rest of the row binding. The click manager given at
 * construction is passed down to every nested adapter.
 */
package co.tallato.widgets.dynamicmenu;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.widgets.LinearDividerRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractMenuGroupAdapter<T extends AbstractMenuGroupAdapter.AbstractMenuGroupHolder,
        Y extends AbstractMenuItemAdapter.AbstractMenuItemHolder> extends RecyclerView.Adapter<T> {

    private final List<MenuGroup> menuGroupList = new ArrayList<>();
    /**
     * Placeholder whose methods do nothing and return null or false. The only constructor
     * overwrites it, so getActivity normally reaches the caller's manager.
     */
    private MenuClickManager menuClickManager = new MenuClickManager() {
        @Nullable
        @Override
        public Activity getAttachedActivity() {
            return null;
        }

        @Override
        public boolean onMenuItemClicked(MenuItem menuItem) {
            return false;
        }

        @Override
        public boolean onWebViewItemRequiresConnection() {
            return false;
        }

        @Override
        public void onLogInInitiated() {
        }

        @Override
        public void onLogOutInitiated() {
        }

        @Override
        public boolean shouldUseTaskStack() {
            return false;
        }
    };
    private final Context context;

    protected AbstractMenuGroupAdapter(@NonNull Context context,
                                       @NonNull MenuClickManager menuClickManager) {
        // The application context is stored so the adapter holds no activity. The activity comes
        // from the click manager when it is needed.
        this.context = context.getApplicationContext();
        this.menuClickManager = menuClickManager;
    }

    /**
     * Copies the given list, so later changes to the caller's list reach the adapter only when
     * this is called again; then every row is redrawn.
     */
    public void setMenuGroups(@NonNull List<MenuGroup> menus) {
        menuGroupList.clear();
        menuGroupList.addAll(menus);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return menuGroupList.size();
    }

    @Nullable
    protected Activity getActivity() {
        if (menuClickManager != null) {
            return menuClickManager.getAttachedActivity();
        }
        return null;
    }

    public @Override
    void onBindViewHolder(T holder, int position) {
        final MenuGroup menuGroup = menuGroupList.get(position);
        AbstractMenuItemAdapter<Y> menuItemAdapter = null;
        // A fresh item adapter is made on every bind, so a recycled row never keeps the previous
        // group's items. Rows whose layout lacks the list view skip this and go straight to the
        // subclass hook.
        if (holder.menuItemList != null) {
            menuItemAdapter = createMenuItemAdapter(context, menuClickManager, menuGroup.getMenuItems());
            holder.menuItemList.setAdapter(menuItemAdapter);
        }
        onBindViewHolder(holder, position, menuGroup);
    }

    protected abstract void onBindViewHolder(T holder, int position, MenuGroup menu);

    protected abstract AbstractMenuItemAdapter<Y> createMenuItemAdapter(Context context,
                                                                        MenuClickManager menuClickManager,
                                                                        List<MenuItem> menuItems);

    public static abstract class AbstractMenuGroupHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.dynamic_menu_item_list)
        public LinearDividerRecyclerView menuItemList;

        public AbstractMenuGroupHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
