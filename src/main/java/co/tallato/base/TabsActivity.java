/*
 * Builds a tabbed screen: onCreate asks the subclass once for its fragments, serves them to a
 * ViewPager through a FragmentPagerAdapter, links the pager to a TabLayout and colours the bar
 * from confHelper's header theme. The swipeEnabled flag is shared by the enable and disable
 * methods and the pager's touch listener, which reads it on every touch, so a toggle acts at once.
 * The tab bar methods need onCreate to have run first, because tabLayout is assigned only there.
 */
package co.tallato.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import co.tallato.R;

import java.util.List;

/**
 * A screen of tabs, one per fragment from {@link #getFragmentsForTabs()}, each titled by its
 * fragment's "title" argument.
 */
public abstract class TabsActivity extends MasterActivity {

    private TabLayout tabLayout;
    private boolean swipeEnabled = true;

    /**
     * Called once per onCreate; the adapter keeps the returned list, so its order fixes the tab
     * order.
     */
    protected abstract List<Fragment> getFragmentsForTabs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<Fragment> fragments = getFragmentsForTabs();
        ViewPager viewPager = findViewById(R.id.tabs_view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                Bundle arguments = fragments.get(position).getArguments();
                // A fragment with no arguments, or with no "title" string, gives a tab with no
                // title.
                return arguments != null ? arguments.getString("title") : null;
            }
        });
        // Returning true consumes the touch, so while swipeEnabled is false the pager ignores
        // drags; tapping a tab still changes page through the TabLayout.
        viewPager.setOnTouchListener((view, event) -> !swipeEnabled);
        tabLayout = findViewById(R.id.tabs_tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBackgroundColor(confHelper.getHeaderThemeBackgroundColor());
        tabLayout.setTabTextColors(confHelper.getHeaderThemeSecondaryTextColor(), confHelper.getHeaderThemePrimaryTextColor());
        tabLayout.setSelectedTabIndicatorColor(confHelper.getHeaderThemeAccentColor());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tabs;
    }

    public void hideTabLayout() {
        tabLayout.setVisibility(View.GONE);
    }

    public void showTabLayout() {
        tabLayout.setVisibility(View.VISIBLE);
    }

    public void disableSwipe() {
        swipeEnabled = false;
    }

    public void enableSwipe() {
        swipeEnabled = true;
    }
}
