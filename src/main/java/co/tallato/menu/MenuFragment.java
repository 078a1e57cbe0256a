/*
 * Shows the more-info menu inside a fragment. Once the view exists, it attaches a MenuAdapter to
 * the recycler list. On each resume it asks the presenter for menu groups, which come back through
 * setMenuGroups into that adapter. The groups come from an Action parcelled into the hosting
 * activity's intent when that Action carries groups, and from configuration otherwise. The
 * fragment also serves as the adapter's click manager: it answers the connection-required callback
 * with an error dialog and takes no action of its own on item clicks.
 */
package co.tallato.menu;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.sdk.model.common.Action;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.dynamicmenu.MenuClickManager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

public class MenuFragment extends BaseMvpFragment<Menu.View, Menu.Presenter> implements Menu.View, MenuClickManager {

    @BindView(R.id.moreInfoMenuGroupRecyclerView) LinearRecyclerView menuGroupList;
    @BindView(R.id.more_info_scroll_view) NestedScrollView scrollView;

    @Inject AnalyticsPlatformAdapter analyticsPlatformAdapter;

    private MenuAdapter menuAdapter;

    @Override
    @NonNull
    public Menu.Presenter createPresenter() {
        return new Menu.Presenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_more_info;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected void onOnline() {
    }

    @Override
    protected void onOffline() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMenuList();
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    protected void setBackgroundThemeColors() {
    }

    /**
     * Only the accent pass colors this screen, painting the scroll view with the collection theme
     * background.
     */
    @Override
    protected void setAccentThemeColors() {
        scrollView.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The launch intent is read on every resume, so the list reloads each time the fragment
        // returns to the foreground. An Action with null groups falls back to the configured list.
        Action action = getActivity().getIntent().getParcelableExtra("EXTRA_KEY_ACTION");
        if (action != null && action.getMenuGroups() != null) {
            ((Menu.Presenter)presenter).loadMenuGroups(action.getMenuGroups());
        } else {
            presenter.loadMenuGroups();
        }
        // A title passed under the standard Intent.EXTRA_TITLE key replaces the action bar title.
        // The host must be an AppCompatActivity for the cast, and with no action bar the title is
        // left as is.
        String title = getActivity().getIntent().getStringExtra("android.intent.extra.TITLE");
        if (title != null &&
                ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Called from onViewCreated, so the bound recycler list exists before the adapter is attached.
     * onResume runs later, so menuAdapter is set before any presenter result reaches
     * setMenuGroups.
     */
    private void initMenuList() {
        menuAdapter = new MenuAdapter(getActivity(), this);
        menuGroupList.setAdapter(menuAdapter);
    }

    @Override
    public void setMenuGroups(@NonNull List<MenuGroup> menuGroups) {
        menuAdapter.setMenuGroups(menuGroups);
    }

    @Nullable
    @Override
    public Activity getAttachedActivity() {
        return getActivity();
    }

    @Override
    public boolean onMenuItemClicked(MenuItem menuItem) {
        // Returns false for every item, so this fragment adds no click handling of its own.
        return false;
    }

    @Override
    public boolean onWebViewItemRequiresConnection() {
        // Returns true once the dialog is shown.
        showConnectionErrorDialog();
        return true;
    }

    private void showConnectionErrorDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.change_password_popup_conErrorTitle)
                .content(R.string.change_password_Popup_con_error_body)
                .positiveText(R.string.popup_dismiss)
                .show();
    }

    @Override
    public void onLogInInitiated() {
        // Not used.
    }

    @Override
    public void onLogOutInitiated() {
        // Not used.
    }

    @Override
    public boolean shouldUseTaskStack() {
        return false;
    }
}
