package co.tallato.manage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fragment pager adapter that is responsible for displaying create virtual card and link an existing card fragments.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the virtual card page; every other position, including any out of range,
        // falls through to the link-existing-card page.
        if (position == 0) {
            return CreateVirtualCardFragment.newInstance();
        } else {
            return LinkExistingCardFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with the branches in getItem.
        return 2;
    }
}
