package co.tallato.widgets.transition;

import android.support.annotation.NonNull;
import android.transition.AutoTransition;

import co.tallato.widgets.util.EndTransitionAdapter;

/**
 * Transition extended from the automatic transition. It exposes a callback for when the transitions has ended
 * Use this to let the TransitionManager transition individual views {@link android.transition.TransitionManager#beginDelayedTransition(ViewGroup, Transition)}
 */
public class SuperAutoTransition extends AutoTransition {
    /**
     * Assigns a runnable to be ran when the transitions is over
     *
     * @param runnable runnable containing the work we want to do
     */
    public void doOnEnd(@NonNull final Runnable runnable) {
        // The runnable runs when the transition ends; adding more calls registers more listeners,
        // and each one fires.
        addListener(new EndTransitionAdapter(runnable));
    }
}
