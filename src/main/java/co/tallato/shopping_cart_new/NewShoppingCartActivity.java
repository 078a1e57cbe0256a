/*
 * Hosts the shopping-cart screen and changes what the back button does. onCreate sets the toolbar
 * title and reads the "fromHacon" intent extra. When that extra was true, onBackPressed starts
 * another activity, found by class name through reflection, instead of the usual back behaviour.
 * The layout comes from getLayoutRes, and the hamburger menu is turned off.
 */
package co.tallato.shopping_cart_new;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.dynamicmenu.MenuClickManager;
import co.tallato.widgets.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NewShoppingCartActivity extends MasterActivity {

    /**
     * Boxed flag set once in onCreate; a missing extra leaves it false, so back behaves normally.
     */
    private Boolean isFromHacon = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.screen_title_shopping_cart);

        isFromHacon = getIntent().getBooleanExtra("fromHacon", false);
    }

    @Override
    public void onBackPressed() {
        if (isFromHacon) {
            startHaconTripPlannerScreen();
        } else {
            super.onBackPressed();
        }
    }

    private void startHaconTripPlannerScreen() {
        Intent intent = new Intent();

        try {
            // Both classes are looked up by name at run time; if either is absent,
            // ClassNotFoundException is caught below and no screen opens.
            Class<?> haconActivityClass = Class.forName("co.tallato.hacon.HaconActivity");
            intent.setClass(this, haconActivityClass);

            Class<?> menuProviderClass = Class.forName("co.tallato.hacon.MenuProvider");
            Method method = menuProviderClass
                    .getMethod("getInstance", Integer.class, ConfHelper.class, MenuClickManager.class, AnalyticsPlatformAdapter.class);
            // Calls the static getInstance with a null receiver. It passes the drawer width worked
            // out from the action bar height, the inherited confHelper, this activity as the
            // MenuClickManager and the analytics adapter, and the result is cast to Parcelable so
            // it fits in the intent.
            Parcelable parcelable = (Parcelable) menuProviderClass.cast(method.invoke(null, Util.navigationDrawerWidth(Util.getActionBarHeight(this)), confHelper, this, analyticsPlatformAdapter));

            intent.putExtra("de.hafas.app.menu.drawer", parcelable);             //Required for hamburger menu
            intent.setAction("de.hafas.android.ACTION_SHOW_CONNECTION");

            startHaconActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    private void startHaconActivity(Intent intent) {
        // setFlags replaces any flags already on the intent with CLEAR_TOP and CLEAR_TASK before
        // the activity is started for a result under HAFAS_ACTIVITY_REQUEST_CODE.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivityForResult(intent, AppConstants.HAFAS_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the superclass, so the result of that request code gets no handling here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_new_shopping_cart;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }
}
