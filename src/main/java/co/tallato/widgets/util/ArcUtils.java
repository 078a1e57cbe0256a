package co.tallato.widgets.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Draws arcs given by their centre and radius.
 */
public final class ArcUtils {

    private ArcUtils() {
    }

    /**
     * Draws the arc of the circle around {@code center} from {@code startAngle} over
     * {@code sweepAngle} degrees, clockwise, with the paint's style.
     */
    public static void drawArc(Canvas canvas, PointF center, float radius, float startAngle, float sweepAngle, Paint paint) {
        // The bounding square of the circle: centre (50, 50) with radius 10 gives (40, 40, 60,
        // 60).
        RectF oval = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        // useCenter is false, so no lines are drawn to the centre. Angle 0 points right.
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
    }
}
