package co.tallato.widgets.stackview;

import android.view.View;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;

import javax.inject.Inject;

/**
 * One card of a {@link StackViewLayout}: its view and the theme it is coloured with.
 */
public class ViewHolder {

    public View rootView;

    @Inject
    ConfHelper confHelper;

    public ViewHolder(View rootView) {
        this.rootView = rootView;
        // Injected in the constructor, so confHelper is set as soon as a subclass constructor's
        // super call returns.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /**
     * The stack shows the whole card; a card that changes with its visibility overrides this.
     */
    public void onFullyVisible() {
    }

    /**
     * The stack covers the card but for its top edge.
     */
    public void onPartiallyVisible() {
    }

    /**
     * Called once the card has left the stack; the holder lets go of its view.
     */
    public void release() {
        // The click listener is cleared before the view is dropped. After release, rootView is
        // null, so the holder must not be used again.
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
