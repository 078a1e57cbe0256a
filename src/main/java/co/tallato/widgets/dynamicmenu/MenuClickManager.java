package co.tallato.widgets.dynamicmenu;

import android.app.Activity;
import android.support.annotation.Nullable;

import co.tallato.sdk.model.menu.MenuItem;

/**
 * Callbacks the host supplies to menu adapters. The boolean methods return true when the host has
 * handled the event and default handling should stop.
 */
public interface MenuClickManager {
    @Nullable
    Activity getAttachedActivity();

    boolean onMenuItemClicked(MenuItem item);

    /**
     * Called when content needs a connection that is absent; the return value is only honoured on
     * the web-view path.
     */
    boolean onWebViewItemRequiresConnection();

    void onLogInInitiated();

    void onLogOutInitiated();

    /**
     * @return true if clients like to apply their taskstack customizations,  false if
     * clients intent overriding will be used
     */
    boolean shouldUseTaskStack();
}
