/*
 * Draws a partial check mark by measuring a fixed three-point path in the 96 by 96 design space
 * and stroking only the requested fraction of its length. That space is first fitted to the target
 * frame with resizingBehaviorApply.
 */
package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

/**
 * Icons drawn as strokes, in the 96 by 96 design space of {@link Icons}.
 */
public class BMWLIcons extends Icons {

    private static final float FULL_CHECK_LENGTH = 50f;

    /**
     * Draws a check mark of the given stroke width, grown to {@code checkLength} out of 50 (0 draws
     * nothing, 50 the whole mark).
     */
    public static void drawCheckmarkMaterial(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int color, float checkLength, float materialWidth) {
        if (targetFrame == null || checkLength <= 0) {
            return;
        }
        canvas.save();
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0f, 0f, 96f, 96f), targetFrame);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        canvas.scale(resizedFrame.width() / 96f, resizedFrame.height() / 96f);

        Path check = new Path();
        check.moveTo(20f, 50f);
        check.lineTo(40f, 70f);
        check.lineTo(78f, 30f);
        PathMeasure measure = new PathMeasure(check, false);
        Path drawn = new Path();
        // checkLength is capped at 50, so 25 draws half the path and 80 draws all of it.
        measure.getSegment(0f, measure.getLength() * Math.min(checkLength, FULL_CHECK_LENGTH) / FULL_CHECK_LENGTH, drawn, true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        // Because the canvas is scaled, a width given for the target is converted to design units:
        // 4 on a 192-wide frame becomes 2 units and draws 4 px. Without a positive width, the
        // stroke is 8 units.
        paint.setStrokeWidth(materialWidth > 0 ? materialWidth * 96f / Math.max(1f, resizedFrame.width()) : 8f);
        canvas.drawPath(drawn, paint);
        canvas.restore();
    }
}
