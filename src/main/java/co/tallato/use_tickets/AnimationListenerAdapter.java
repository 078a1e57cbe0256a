package co.tallato.use_tickets;

import android.view.animation.Animation;

/**
 * An animation listener that does nothing, so callers override only the callbacks they need.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {

    /**
     * All callbacks are empty, so any event a subclass does not override is ignored.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
