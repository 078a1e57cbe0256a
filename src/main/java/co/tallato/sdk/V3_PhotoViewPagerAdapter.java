/*
 * Supplies a pager with a single page that shows the UserPhoto given to the constructor.
 */
package co.tallato.sdk;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

public class V3_PhotoViewPagerAdapter extends FragmentStatePagerAdapter {

    public static String TAG = "V3_PhotoViewPagerAdapter";

    private int typeOfQr;
    private UserPhoto userPhoto;

    public V3_PhotoViewPagerAdapter(FragmentManager fragmentManager, UserPhoto userPhoto) {
        super(fragmentManager);
        this.userPhoto = userPhoto;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "getItem() called with: position = [" + position + "]");
        // Each call builds a new fragment for the same photo, whatever the position.
        return V3_PhotoFragment.newInstance(userPhoto);
    }

    @Override
    public int getCount() {
        // Fixed at one page.
        return 1;
    }

}
