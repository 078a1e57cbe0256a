package co.tallato.helpers;

/**
 * The one instance that screens are given for their animations.
 */
public class AnimationHelper {

    private static final AnimationHelper INSTANCE = new AnimationHelper();

    /**
     * The private constructor keeps INSTANCE the only object.
     */
    private AnimationHelper() {
    }

    public static AnimationHelper getInstance() {
        return INSTANCE;
    }
}
