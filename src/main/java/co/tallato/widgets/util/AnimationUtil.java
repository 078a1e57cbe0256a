package co.tallato.widgets.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtil {
    private static final AccelerateDecelerateInterpolator AC_DC_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    
    /**
     * Calculates a list of property animators that will move the view (Y axis) and scale it (using scale X and Y)
     * Also if the view is a cardview the animator will animate the cardView's elevation
     *
     *
     * @deprecated use {@link #calcPropertyHolders(View, float, float, float)} in conjunction with the {@link PropertyValuesHolder}
     * @param v the targeted view
     * @param translationY the y translation for the view
     * @param scale the scale of the view both height and width
     * @param elevation the card elevation, only used for cardView
     * @return a list of property animators
     */
    @Deprecated
    public static List<Animator> getPropertyAnimators(@NonNull View v, float translationY, float scale, float elevation) {
        List<Animator> animators = new ArrayList<>();
        // Hardware layers make scale and translation cheaper, and this method never turns them off
        // again; the caller has to restore the layer type.
        v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, translationY);
        yAnimator.setInterpolator(AC_DC_INTERPOLATOR);
        animators.add(yAnimator);
        animators.add((ObjectAnimator.ofFloat(v, View.SCALE_X, scale)));
        animators.add((ObjectAnimator.ofFloat(v, View.SCALE_Y, scale)));
        if (v instanceof CardView) {
            // "cardElevation" is set by reflection on CardView's setter; other views get no
            // elevation animator.
            animators.add((ObjectAnimator.ofFloat(v, "cardElevation", elevation)));
        }
        return animators;
    }
    
    /**
     * Put the animation values in a PropertyValuesHolder so the objects will calculate interpolation only once
     * at the instantiation
     *
     * @param v            the view that is animated
     * @param translationY the y translation for the view
     * @param scale        the scale of the view both height and width
     * @param elevation    changes the elevation, this reflect on the shadow and is only supported for cardView
     */
    public static PropertyValuesHolder[] calcPropertyHolders(@NonNull View v, float translationY, float scale, float elevation) {
        v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        final boolean isCardView = v instanceof CardView;
        // The array grows by one slot only for a CardView, so the holder count always matches the
        // properties set.
        final PropertyValuesHolder[] holders = new PropertyValuesHolder[isCardView ? 5 : 4];
        holders[0] = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY);
        // Animates X translation back to 0, so a view moved sideways earlier returns while it
        // moves vertically.
        holders[1] = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0);
        holders[2] = PropertyValuesHolder.ofFloat(View.SCALE_X, scale);
        holders[3] = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale);
        if (isCardView) {
            holders[4] = PropertyValuesHolder.ofFloat("cardElevation", elevation);
        }
        
        return holders;
    }

    /**
     * Holders for an X translation that resets the Y translation
     *
     * @param v         the view that is animated
     * @param tx        the X translation for the view
     * @param elevation the card elevation, only used for cardView
     */
    public static PropertyValuesHolder[] calcXPropertyHolders(@NonNull View v, float tx, float elevation) {
        final boolean isCardView = v instanceof CardView;
        // Unlike the other overloads this one does not switch on a hardware layer.
        final PropertyValuesHolder[] holders = new PropertyValuesHolder[isCardView ? 3 : 2];
        holders[0] = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, tx);
        holders[1] = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,  0);
        if (isCardView) {
            holders[2] = PropertyValuesHolder.ofFloat("cardElevation", elevation);
        }
        
        return holders;
    }
    /**
     * Put the x animation values in a PropertyValuesHolder so the objects will calculate interpolation only once
     * at the instantiation
     *
     * @param v            the view that is animated
     * @param translationX the X translation for the view
     */
    public static PropertyValuesHolder[] calcXPropertyHolders(@NonNull View v, float translationX) {
        v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        final PropertyValuesHolder[] holders = new PropertyValuesHolder[1];
        holders[0] = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationX);
        return holders;
    }
    
    /**
     * The FloatRange matches View.ALPHA, which takes values from 0 to 1; this method does not
     * clamp alpha.
     */
    public static PropertyValuesHolder[] calcPropertyHolderYandAlpha(float translationY, @FloatRange(from = 0, to = 1) float alpha) {
        return new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY),
                PropertyValuesHolder.ofFloat(View.ALPHA, alpha)};
        
    }
}
