/*
 * Draws the image normally, then strokes a centered circle over it in the image tint's default
 * color, or in black when no tint has been set.
 */
package co.tallato.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import co.tallato.widgets.util.Util;

/**
 * An ImageView that draws a circular border in its current tint color.
 */
public class CircleBorderImageView extends AppCompatImageView {
    private Paint strokePaint;

    @ColorInt int strokeColor = Color.BLACK;
    int strokeWidth = Util.dpToPx(2);

    public CircleBorderImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CircleBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CircleBorderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        strokePaint = new Paint();
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        strokePaint.setColor(getCurrentTintedColor());
        // Insets the radius by the full stroke width. For a 100x80 view with a 4 px stroke, the
        // radius is 80/2 - 4 = 36, so the centered stroke spans 34 to 38 and stays inside the
        // view.
        int radiusW = Math.min(getWidth(), getHeight()) / 2  - strokeWidth;
        canvas.drawCircle(getWidth() / 2,
                getHeight() / 2,
                radiusW,
                strokePaint);
    }

    private int getCurrentTintedColor() {
        if(getImageTintList()==null) {
            return strokeColor;
        } else {
            // Caches the tint color in strokeColor, so after a tint is removed the border keeps
            // the last tint rather than returning to black.
            strokeColor = getImageTintList().getDefaultColor();
            return strokeColor;
        }
    }

    public void setBorderStrokeWidth(int width) {
        strokePaint.setStrokeWidth(width);
        // Stored so that onDraw's radius inset matches the new width.
        strokeWidth = width;
        invalidate();
    }
}
