/*
 * A Transition.TransitionListener that runs the given Runnable when the transition ends.
 */
package co.tallato.widgets.util;

import android.transition.Transition;

/**
 * Transition listener that runs a task when the transition ends.
 */
public class EndTransitionAdapter implements Transition.TransitionListener {

    private final Runnable onEnd;

    public EndTransitionAdapter(Runnable onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Only the end callback runs the task; start, cancel, pause and resume do nothing.
        onEnd.run();
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
