/*
 * A FrameLayout that draws a spinning ring behind its children. While the view is attached, a
 * repeating one-second linear animator runs from 0 to 360 and stores the angle in startAngle. It
 * also rotates a sweep-gradient shader that fades from the trail color to the stroke color, giving
 * the ring a head with a fading tail. onSizeChanged computes the center and radius and builds the
 * shader. dispatchDraw strokes the ring before the children, so the children paint over it.
 */
package co.tallato.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import co.tallato.widgets.util.ArcUtils;
import co.tallato.widgets.util.Util;

/**
 * A frame layout with a circular colored progress that you can use to inform the user that
 * a process is running.
 * To set the color use setProgressColor()
 */

public class ProgressViewLayout extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {

    private ValueAnimator arcAnimator;
    private Paint progressPaint;

    private int startAngle = 0;
    /**
     * Always the full circle. The visible motion comes from rotating the gradient, not from
     * changing the sweep.
     */
    private int sweepAngle = 360;

    @ColorInt int strokeColor = Color.BLACK;
    @ColorInt int trailColor = Color.TRANSPARENT;

    int strokeWidth = Util.dpToPx(2);
    private PointF center;
    private float radius;
    private Shader shader;
    private Matrix rotationMatrix;

    public ProgressViewLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ProgressViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ProgressViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        center = new PointF();
        progressPaint = new Paint();
        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(strokeColor);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        arcAnimator = ValueAnimator.ofInt(0, 360);
        arcAnimator.setDuration(1000);
        arcAnimator.setInterpolator(new LinearInterpolator());
        // Because the repeat count is INFINITE, the animator runs until onDetachedFromWindow
        // cancels it.
        arcAnimator.setRepeatCount(ValueAnimator.INFINITE);
        arcAnimator.addUpdateListener(this);
        rotationMatrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center.x = w/2;
        center.y = h/2;

        // Integer division happens before the float store, then the stroke width is subtracted. A
        // 100x80 view with a 4 px stroke gives a radius of 36.
        radius = Math.min(w, h) / 2;
        radius -= strokeWidth;

        // Create the shader that will create the trail
        int[] colors = {
                trailColor,
                strokeColor,
                strokeColor
        };
        // With null positions, the three colors spread evenly around the circle: the trail color
        // at 0 degrees and the stroke color at 180 and 360. Half the ring fades in and the other
        // half is solid.
        shader = new SweepGradient(center.x, center.y, colors, null);
        rotationMatrix = new Matrix();
        // Rotates the gradient's seam by 270 degrees about the center. The first animation frame
        // replaces this rotation.
        rotationMatrix.postRotate(270,center.x, center.y);
        shader.setLocalMatrix(rotationMatrix);
        progressPaint.setShader(shader);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layout draws its children by calling dispatchDraw.
        // we want to draw the arc first before the children get drawn.
        ArcUtils.drawArc(canvas,
                center,
                radius,
                startAngle,
                sweepAngle,
                this.progressPaint);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Start the arc animation
        arcAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // stop the arc animation
        arcAnimator.cancel();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        startAngle = (int) animation.getAnimatedValue();
        if(shader!=null) {
            // This will create the start trailing angle effect
            rotationMatrix.setRotate(startAngle, center.x, center.y);
            shader.setLocalMatrix(rotationMatrix);
        }
        invalidate();
    }

    /**
     * Set the color of the circle and its trail.
     */
    public void setProgressColor( @ColorInt int strokeColor, @ColorInt int trailColor) {
        this.trailColor = trailColor;
        this.strokeColor = strokeColor;
        if(shader!=null) {
            // Rebuild the trail shader with the new colors
            shader = new SweepGradient(center.x, center.y, new int[]{trailColor, strokeColor, strokeColor}, null);
            shader.setLocalMatrix(rotationMatrix);
        }
        // If no size has been set yet, shader is still null here. onSizeChanged later builds the
        // gradient from the stored colors.
        progressPaint.setShader(shader);
        invalidate();
        requestLayout();
    }
}
