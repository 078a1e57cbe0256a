package co.tallato.widgets.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

@SuppressWarnings("deprecation")
public class AddToCartAnimationUtil {
    private static final int DEFAULT_DURATION = 500;
    private static final int DEFAULT_DURATION_DISAPPEAR = 200;
    /**
     * Kept weak so a pending animation does not keep the activity alive; prepare() does nothing
     * once it is collected.
     */
    private WeakReference<Activity> context;
    
    private Bitmap bitmap;         //Drawing cache holder, to be used as an image to be moved
    private ImageView imageView;   //Image to be moved
    private float originX, originY;             //Width and Height of the original image for scaling
    private float destX, destY;              //Width and Height of the destination holder
    private View targetView;      //The original view
    private View destView;
    private int circleDuration = DEFAULT_DURATION;   //Duration of the circle scale animation
    private int moveDuration = DEFAULT_DURATION;   //Duration of the move animation
    private int disappearDuration = DEFAULT_DURATION_DISAPPEAR;   //Duration of the disappear animation
    private LinearLayout layout;
    private Animator.AnimatorListener animationListener;   //Notified when the animation starts and ends
    
    /**
     * Create the helper and attach it to an activity, the helper will later
     * use this context to fetch the window
     *
     */
    public AddToCartAnimationUtil attachActivity(Activity activity){
        this.context = new WeakReference<>(activity);
        return this;
    }
    
    /**
     * Set the view to use in the animation. We will create a drawing cache from this view, as well as copy some dimensions for scaling
     */
    public AddToCartAnimationUtil setTargetView(View targetView) {
        this.targetView = targetView;
        //Set the Image width and height to create a scaling factor.
        setOriginRect(this.targetView.getWidth(),this.targetView.getHeight());
        return this;
    }
    
    /**
     * The origin rect the view to be copied.
     */
    private AddToCartAnimationUtil setOriginRect(float x2, float y2){
        this.originX = x2;
        this.originY = y2;
        return this;
    }
    
    /**
     * The dest rect the view to be animated into.
     */
    private AddToCartAnimationUtil setDestRect(float x2, float y2){
        this.destX = x2;
        this.destY = y2;
        return this;
    }
    
    /**
     * The view to be used as a Non-bitmap target which the original view will animate into
     PS: this needs to be a view that is currently in the activity's hierarchy.
     */
    public AddToCartAnimationUtil setDestView(View destinationView){
        this.destView = destinationView;
        // Both destination values take the width, so destY equals destX and the height of the
        // destination is not used.
        setDestRect(this.destView.getWidth(),this.destView.getWidth());
        return this;
    }
    
    /**
     * Set the duration of the move animation
     */
    public AddToCartAnimationUtil setMoveDuration(int ms){
        this.moveDuration = ms;
        return this;
    }
    
    /**
     * Copies targetView into a bitmap and overlays it on the decor view at the same screen spot.
     * It returns false if the activity is gone, so the animation is not started.
     */
    private boolean prepare(){
        if(context.get() != null) {
            //Fetch the decor view which is the frame layout containing this activity UI
            ViewGroup decorView = (ViewGroup) context.get().getWindow().getDecorView();
    
    
            //Generate a drawing cache that can be used to create an image view
            bitmap = drawViewToBitmap(targetView, targetView.getWidth(), targetView.getHeight());
    
            //Create an image view to place the bitmap in
            if (imageView == null) {
                // The ImageView is reused between runs; reset() sets it to null, so the next run
                // makes a new one.
                imageView = new ImageView(context.get());
            }
            imageView.setImageBitmap(bitmap);   //set the bitmap to the image view to let it draw it
    
            final int[] location = new int[2];
            targetView.getLocationOnScreen(location); //Location on the screen (pixel)
    
            //Create a frame layout param to use as a layout param
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(targetView.getWidth(), targetView.getHeight());
            // Margins put the copy at the target's on-screen position within the decor frame.
            layoutParams.setMargins(location[0], location[1], 0, 0); // Injects the new layout to the image (it might be ignored)
    
            // Adds the copy only once, so a repeated prepare does not throw for a view that
            // already has a parent.
            if (imageView.getParent() == null) {
                //Add the image view to the screen (window)
                decorView.addView(imageView, layoutParams);
            }
            return true;
        }
        
        return false;
    }
    
    /**
     * Start a simple animation (no custom curve)
     */
    public void startAnimation(){
        if(prepare()) {
            getAnimator().start();
        }
    }
    
    private AnimatorSet getAnimator() {
        // The destination circle radius is half the larger side; the start radius is the full
        // larger side of the origin.
        final float destRadius = Math.max(destX, destY) / 2;
        float originRadius = Math.max(originX, originY);
        
        // Overshoots to 105%, undershoots to 90%, then settles at destRadius for a small bounce.
        // "drawableRadius" is found by reflection, so it needs a matching setter on the animated
        // view.
        ObjectAnimator initialAnimator = ObjectAnimator.ofFloat(imageView, "drawableRadius", originRadius, destRadius * 1.05F, destRadius * 0.9F, destRadius);
        initialAnimator.setInterpolator(new AccelerateInterpolator());
        
        //Circle decreases in size a small bit
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1.0F, 1.0F, 0.25F, 0.25F);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1.0F, 1.0F, 0.25F, 0.25F);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(circleDuration);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, initialAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                if(animationListener!=null){
                    animationListener.onAnimationStart(animation);
                }
            }
            
            // The move is built only after the first stage ends, so the on-screen positions it
            // reads already reflect the shrink.
            @Override
            public void onAnimationEnd(Animator animation) {
                int[] originalPos = new int[2];
                int[] destPos = new int[2];
                imageView.getLocationOnScreen(originalPos);
                destView.getLocationOnScreen(destPos);
                float def_Y = imageView.getY();
                float def_X = imageView.getX();
                // The target X moves the copy so the centre of the shrunken copy lands near the
                // destination. Example: origin 200, destX 100 gives destRadius 50, so the centring
                // term is (50-25)/2 = 12.5 and the offset term is 50-12.5 = 37.5.
                ObjectAnimator translationXObjectAnimator = ObjectAnimator.ofFloat(imageView, View.X, def_X, def_X + destPos[0] - (originalPos[0] + ((originX * 0.25F - destRadius * 2 * 0.25F) / 2)) + ((destX * 0.5F) - (destRadius * 0.25F)));
                translationXObjectAnimator.setInterpolator(new TimeInterpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        // Ease-out on X (1-(t-1)^2) while Y stays linear, so the path bends into a
                        // curve.
                        return (float) (-Math.pow(input - 1, 2) + 1);
                    }
                });
                ObjectAnimator translationYObjectAnimator = ObjectAnimator.ofFloat(imageView, View.Y, def_Y, def_Y + destPos[1] - (originalPos[1] + ((originY * 0.25F - destRadius * 2 * 0.25F) / 2)) + ((destY * 0.5F) - (destRadius * 0.25F)));
                translationYObjectAnimator.setInterpolator(new LinearInterpolator());
                AnimatorSet moveAlongCurve = new AnimatorSet();
                moveAlongCurve.playTogether(translationXObjectAnimator, translationYObjectAnimator);
                moveAlongCurve.setDuration(moveDuration);
                
                //make a nice circle disappear
                AnimatorSet disappearCircle = new AnimatorSet();
                ObjectAnimator disappearHeightAnimator = ObjectAnimator.ofFloat(imageView,View.SCALE_Y,0.25F,0.0F);
                ObjectAnimator disappearWidthAnimator = ObjectAnimator.ofFloat(imageView,View.SCALE_X,0.25F,0.0F);
                disappearCircle.setDuration(disappearDuration);
                disappearCircle.playTogether(disappearWidthAnimator,disappearHeightAnimator);
                AnimatorSet moveOut = new AnimatorSet();
                // The copy moves first and then shrinks from 0.25 to zero at the destination.
                moveOut.playSequentially(moveAlongCurve,disappearCircle);
                moveOut.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    
                    }
    
                    @Override
                    public void onAnimationEnd(Animator animation) {
    
                        if(animationListener!=null){
                            animationListener.onAnimationEnd(animation);
                        }
                        // Cleanup runs only on a normal end; the cancel callbacks are empty, so a
                        // cancelled run leaves the overlay in place.
                        reset();
                    }
    
                    @Override
                    public void onAnimationCancel(Animator animation) {
            
                    }
    
                    @Override
                    public void onAnimationRepeat(Animator animation) {
            
                    }
                });
                moveOut.start();
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
        
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
        
            }
        });
        return animatorSet;
    }
    
    
    
    /**
     * Self explanatory, A method to create a drawing cache of a certain view
     */
    private Bitmap drawViewToBitmap(View view, int width, int height) {
        // The BitmapDrawable has no bitmap and draws nothing; the view's own draw() fills the
        // bitmap.
        Drawable drawable = new BitmapDrawable();
        // A zero width or height makes createBitmap throw, so the target must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(new Rect(0, 0, width, height));
        drawable.draw(canvas);
        view.draw(canvas);
        return bitmap;
    }
    /**
     * Removes the ImageView from the frame layout and updates the values needed for the next animation
     */
    private void reset(){
        // The bitmap is recycled only after the ImageView is finished with it; after this it must
        // not be drawn again.
        bitmap.recycle();
        bitmap = null;
        if (imageView.getParent()!= null) {
            ((ViewGroup)imageView.getParent()).removeView(imageView);
        }
        imageView = null;
        // Makes the target visible again, in case the caller hid it during the animation.
        targetView.setVisibility(View.VISIBLE);
    }
    
    public AddToCartAnimationUtil setAnimationListener(Animator.AnimatorListener listener) {
        this.animationListener = listener;
        return this;
    }
}
