/*
 * Swipe-refresh layout whose spinner colors come from the app configuration. Both constructors
 * call init, which first injects confHelper through the application's component and only then
 * reads the accent background and accent colors from it for setColorSchemeColors.
 */
package co.tallato.widgets.swiperefreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;

import javax.inject.Inject;

/**
 * Extended of the SwipeRefreshLayout that sets its color scheme from the configured accent theme colors
 */
public class BmSwipeRefreshLayout extends SwipeRefreshLayout {
    @Inject ConfHelper confHelper;
    
    public BmSwipeRefreshLayout(Context context) {
        super(context);
        init();
    }
    
    public BmSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }
    
    /**
     * Injection has to come first, since confHelper stays null until the component fills it.
     */
    private void init(){
        CustomerMobileApp.Companion.getComponent().inject(this);
        setColorSchemeColors(confHelper.getAccentThemeBacgroundColor(), confHelper.getAccentThemeAccentColor());
    }
}
