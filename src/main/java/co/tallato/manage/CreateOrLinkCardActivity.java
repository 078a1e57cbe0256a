package co.tallato.manage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import co.tallato.R;
import co.tallato.base.MasterActivity;

/**
 * This is the Activity we use to present the 'Link a card' / 'Create a virtual card' options
 */

public class CreateOrLinkCardActivity extends MasterActivity {

    private ViewPager viewPager;
    private SectionsPagerAdapter sectionsPagerAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_create_or_link_card;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    /**
     * Inflate the layout and load any events
     *
     * @param savedInstanceState the state of the activity before the app was terminated
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title comes from the app config entry for "manage" rather than a string resource.
        setToolbarTitle(confHelper.getNavigationMenuScreenTitleFromTheConfig("manage"));

        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.container);
        // The adapter must be set before the tab listeners are wired so page changes have pages to
        // report.
        viewPager.setAdapter(sectionsPagerAdapter);

        TabLayout tabLayout = findViewById(co.tallato.flamingo.R.id.tabs);
        // Two listeners keep tabs and pager in step both ways: swiping moves the tab indicator,
        // tapping a tab moves the pager.
        TabLayout.TabLayoutOnPageChangeListener tabLayoutOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(tabLayoutOnPageChangeListener);
        TabLayout.ViewPagerOnTabSelectedListener viewPagerOnTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(viewPagerOnTabSelectedListener);
    }
}
