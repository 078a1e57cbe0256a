/*
 * Draws a checkmark whose stroke length animates in and out with the view's selected state.
 * setSelected starts a 200 ms animation that writes checkLength and invalidates on every frame.
 * onDraw hands that length, the current color and materialWidth to
 * BMWLIcons.drawCheckmarkMaterial, fitted into targetFrame. targetFrame is rebuilt from the view
 * size in onSizeChanged, so drawing depends on a size having been assigned first.
 */
package co.tallato.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import co.tallato.R;
import co.tallato.stylekit.BMWLIcons;

public class CheckMarkView extends View {

    /**
     * Full checkmark length. Selecting animates checkLength from 0 up to this value, and
     * deselecting animates it from this value down to 0.
     */
    private static final int MAX_CHECK_LENGTH = 50;

    private float checkLength;
    private int color;
    private RectF targetFrame;
    private float materialWidth;
    private ValueAnimator anim;


    public CheckMarkView(Context context) {
        super(context);
        init(null, 0);
    }

    public CheckMarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CheckMarkView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    public void setMaterialWidth(float width) {
        materialWidth = width;
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CheckMarkView, defStyle, 0);
        // Reads the first attribute of the CheckMarkView styleable as a dimension, falling back to
        // 0 when it is absent. setMaterialWidth can overwrite it later, but that setter does not
        // invalidate.
        materialWidth = a.getDimension(0, 0);
        color = ContextCompat.getColor(getContext(), R.color.colorPrimary);

        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        targetFrame = new RectF(0, 0, getWidth(), getHeight());

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        BMWLIcons.drawCheckmarkMaterial(canvas, targetFrame,
                BMWLIcons.ResizingBehavior.AspectFit, color, checkLength, materialWidth);

    }

    public void setCheckmarkColor(@ColorInt int color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Cancelling first stops the previous animator's listener from writing checkLength
        // alongside the new one. The new animator always starts at its fixed endpoint, not at the
        // current length.
        if(anim != null) anim.cancel();
        if (selected) {
            anim = ValueAnimator.ofFloat(0, MAX_CHECK_LENGTH);
            anim.addUpdateListener(animation -> {
                checkLength = (float) animation.getAnimatedValue();
                invalidate();
            });

        }else {
            anim = ValueAnimator.ofFloat(MAX_CHECK_LENGTH, 0);
            anim.addUpdateListener(animation -> {
                checkLength = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(200);
        anim.start();
    }
}
