package co.tallato.widgets.transition;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/**
 * Moves and resizes a shared element from its place on one screen to its place on the next.
 */
public class MoveTransition extends TransitionSet {

    public MoveTransition() {
        // All three run at once, so bounds, transform and image scale change together.
        setOrdering(ORDERING_TOGETHER);
        // ChangeImageTransform animates an ImageView's image matrix as its size changes.
        addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());
    }
}
