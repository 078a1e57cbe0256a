package co.tallato.base;

import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;

import co.tallato.helpers.ConfHelper;

/**
 * Contract for a helper that wires a NavigationView to an activity. initNavigationView must be
 * called before setConfHelper, which reads the view.
 */
public interface NavigationDrawer {

    /**
     * Component can take {@link AppCompatActivity} onto which the NavigationDrawer operates
     * <p><b>NOTE:</b> In {@link NavigationDrawerImpl} the activity is held weakly</p>
     *
     * @param activity Activity on which navigation should act
     */
    void setAppCompactActivity(AppCompatActivity activity);

    /**
     * Initialise the navigation view to handle navigation item selections
     *
     * @param navigationView {@link NavigationView} as a directly children of the parent layout
     */
    void initNavigationView(NavigationView navigationView);

    /**
     * Gets the {@link ConfHelper} injected. For theming and basic setup
     *
     * @param confHelper The ConfHelper class to inject
     */
    void setConfHelper(ConfHelper confHelper);

    /**
     * Cleanup
     */
    void onDestroy();
}
