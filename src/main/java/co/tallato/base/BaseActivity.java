package co.tallato.base;

import android.support.v7.app.AppCompatActivity;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import javax.inject.Inject;

/**
 * Root of the app's activities: holds the analytics adapter that subclasses report screens and
 * button presses to.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Stays null until a subclass injects itself; nothing here performs the injection.
     */
    @Inject
    protected AnalyticsPlatformAdapter analyticsPlatformAdapter;
}
