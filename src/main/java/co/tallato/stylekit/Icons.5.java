package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;


/**
 * Static drawing routines for icons drawn in a 96x96 design space. Each one saves the canvas
 * state, maps that space onto a target frame, fills its paths with the given color, and then
 * restores the canvas.
 */
public class Icons {


    public enum ResizingBehavior{
        AspectFit,

        AspectFill,

        Stretch,

        Center
    }

    /**
     * Draws a speech bubble with an "i" cut out of it. The bubble outline and the glyph contours
     * run in opposite directions, so the default winding fill leaves the glyph as a hole that
     * shows whatever is underneath.
     */
    public static void drawInfoBubbleFilled(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int color)
    {
        // Pairs with the restore at the end, so the translate and scale below do not leak into the
        // caller's later drawing.
        canvas.save();
        RectF originalResizingFrame = new RectF(0, 0, 96, 96);
        RectF resizedFrame = resizingBehaviorApply(resizing, originalResizingFrame, targetFrame);

        // Moving the origin to the resized frame's corner lets every coordinate below stay in
        // 0..96 design units.
        PointF origin = new PointF(resizedFrame.left, resizedFrame.top);
        canvas.translate(origin.x, origin.y);
        // The scale factor is the frame size divided by 96. For example, a 48x48 resized frame
        // gives 0.5, so the point 96 lands at 48.
        canvas.scale(resizedFrame.width() / 96.0f, resizedFrame.height() /  96.0f);

        RectF oPath = new RectF(9.0f, 11.0f, 86.0f, 85.0f);
        Path bezierPath = new Path();
        bezierPath.moveTo(47.58f, 11.0f);
        bezierPath.cubicTo(26.31f, 11.0f, 9.0f, 26.3f, 9.0f, 45.12f);
        bezierPath.cubicTo(9.0f, 54.21f, 12.97f, 62.7f, 20.21f, 69.14f);
        bezierPath.cubicTo(18.87f, 73.08f, 15.44f, 75.78f, 12.89f, 77.8f);
        bezierPath.cubicTo(10.55f, 79.64f, 8.86f, 80.97f, 9.36f, 82.86f);
        bezierPath.lineTo(9.53f, 83.47f);
        bezierPath.lineTo(10.08f, 83.79f);
        bezierPath.cubicTo(11.48f, 84.59f, 13.35f, 85.0f, 15.65f, 85.0f);
        bezierPath.cubicTo(23.28f, 85.0f, 34.26f, 80.63f, 39.1f, 78.54f);
        bezierPath.cubicTo(41.85f, 79.11f, 44.58f, 79.39f, 47.42f, 79.39f);
        bezierPath.cubicTo(68.7f, 79.39f, 86.0f, 64.08f, 86.0f, 45.27f);
        bezierPath.cubicTo(86.0f, 26.37f, 68.76f, 11.0f, 47.58f, 11.0f);
        bezierPath.close();
        // This stem contour runs against the bubble outline, which is what makes it a cutout
        // rather than being filled over.
        bezierPath.moveTo(50.05f, 61.71f);
        bezierPath.cubicTo(50.05f, 62.02f, 49.89f, 62.33f, 49.43f, 62.33f);
        bezierPath.lineTo(45.88f, 62.33f);
        bezierPath.lineTo(45.88f, 62.18f);
        bezierPath.cubicTo(45.57f, 62.18f, 45.26f, 62.02f, 45.26f, 61.56f);
        bezierPath.lineTo(45.26f, 40.97f);
        bezierPath.cubicTo(45.26f, 40.66f, 45.42f, 40.35f, 45.88f, 40.35f);
        bezierPath.lineTo(49.43f, 40.35f);
        bezierPath.cubicTo(49.74f, 40.35f, 50.05f, 40.51f, 50.05f, 40.97f);
        bezierPath.lineTo(50.05f, 61.71f);
        bezierPath.close();
        // The dot of the "i" also runs against the bubble outline, so it is cut out as well.
        bezierPath.moveTo(50.05f, 33.74f);
        bezierPath.cubicTo(50.05f, 34.05f, 49.89f, 34.36f, 49.43f, 34.36f);
        bezierPath.lineTo(45.73f, 34.36f);
        bezierPath.cubicTo(45.42f, 34.36f, 45.11f, 34.21f, 45.11f, 33.74f);
        bezierPath.lineTo(45.11f, 29.75f);
        bezierPath.cubicTo(45.11f, 29.44f, 45.26f, 29.13f, 45.73f, 29.13f);
        bezierPath.lineTo(49.43f, 29.13f);
        bezierPath.cubicTo(49.74f, 29.13f, 50.05f, 29.29f, 50.05f, 29.75f);
        bezierPath.lineTo(50.05f, 33.74f);
        bezierPath.close();

        // Anti-aliasing keeps the curved edges smooth when the icon is scaled down.
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        canvas.drawPath(bezierPath, fillPaint);

        canvas.restore();
    }

    /**
     * Uses the 96x96 design size as the target, so the icon is drawn at one canvas unit per design
     * unit.
     */
    public static void drawInfo_empty(Canvas canvas, int color)
    {
        drawInfo_empty(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Draws an outlined circle with a solid "i" inside it.
     */
    public static void drawInfo_empty(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int color)
    {
        canvas.save();
        RectF originalResizingFrame = new RectF(0, 0, 96, 96);
        RectF resizedFrame = resizingBehaviorApply(resizing, originalResizingFrame, targetFrame);

        PointF origin = new PointF(resizedFrame.left, resizedFrame.top);
        canvas.translate(origin.x, origin.y);
        // Only left and top of this rect are used, and they hold the x and y scale factors. For
        // example, a 192-wide frame gives 2.0.
        RectF scale = new RectF(resizedFrame.width() / 96.0f, resizedFrame.height() /  96.0f, 0, 0);
        canvas.scale(scale.left, scale.top);

        RectF oPath = new RectF(12.0f, 12.0f, 86.0f, 86.0f);
        Path iPath = new Path();
        // The inner circle (radius 33) and the outer circle (radius 37) below are wound in
        // opposite directions. Under the default winding fill, only the ring between them is
        // painted, leaving the center open for the glyph.
        iPath.moveTo(49.0f, 16.0f);
        iPath.cubicTo(43.22f, 16.0f, 37.78f, 17.49f, 33.06f, 20.1f);
        iPath.cubicTo(22.89f, 25.72f, 16.0f, 36.56f, 16.0f, 49.0f);
        iPath.cubicTo(16.0f, 67.23f, 30.77f, 82.0f, 49.0f, 82.0f);
        iPath.cubicTo(67.23f, 82.0f, 82.0f, 67.23f, 82.0f, 49.0f);
        iPath.cubicTo(82.0f, 30.77f, 67.23f, 16.0f, 49.0f, 16.0f);
        iPath.close();
        iPath.moveTo(86.0f, 49.0f);
        iPath.cubicTo(86.0f, 69.43f, 69.43f, 86.0f, 49.0f, 86.0f);
        iPath.cubicTo(28.57f, 86.0f, 12.0f, 69.43f, 12.0f, 49.0f);
        iPath.cubicTo(12.0f, 35.58f, 19.15f, 23.82f, 29.84f, 17.34f);
        iPath.cubicTo(35.43f, 13.95f, 41.99f, 12.0f, 49.0f, 12.0f);
        iPath.cubicTo(69.43f, 12.0f, 86.0f, 28.57f, 86.0f, 49.0f);
        iPath.close();

        Paint iPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iPaint.setStyle(Paint.Style.FILL);
        iPaint.setColor(color);
        canvas.drawPath(iPath, iPaint);

        // The glyph is a separate path drawn after the ring, so it is painted on top inside the
        // open center.
        RectF oPathBounds = new RectF(47.0f, 32.0f, 52.0f, 65.0f);
        Path oPathPath = new Path();
        oPathPath.moveTo(47.0f, 36.0f);
        oPathPath.cubicTo(47.0f, 36.55f, 47.45f, 37.0f, 48.0f, 37.0f);
        oPathPath.lineTo(51.0f, 37.0f);
        oPathPath.cubicTo(51.55f, 37.0f, 52.0f, 36.55f, 52.0f, 36.0f);
        oPathPath.lineTo(52.0f, 33.0f);
        oPathPath.cubicTo(52.0f, 32.45f, 51.55f, 32.0f, 51.0f, 32.0f);
        oPathPath.lineTo(48.0f, 32.0f);
        oPathPath.cubicTo(47.45f, 32.0f, 47.0f, 32.45f, 47.0f, 33.0f);
        oPathPath.lineTo(47.0f, 36.0f);
        oPathPath.close();
        oPathPath.moveTo(47.0f, 64.0f);
        oPathPath.cubicTo(47.0f, 64.55f, 47.45f, 65.0f, 48.0f, 65.0f);
        oPathPath.lineTo(51.0f, 65.0f);
        oPathPath.cubicTo(51.55f, 65.0f, 52.0f, 64.55f, 52.0f, 64.0f);
        oPathPath.lineTo(52.0f, 44.0f);
        oPathPath.cubicTo(52.0f, 43.45f, 51.55f, 43.0f, 51.0f, 43.0f);
        oPathPath.lineTo(48.0f, 43.0f);
        oPathPath.cubicTo(47.45f, 43.0f, 47.0f, 43.45f, 47.0f, 44.0f);
        oPathPath.lineTo(47.0f, 64.0f);
        oPathPath.close();

        Paint oPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        oPaint.setStyle(Paint.Style.FILL);
        oPaint.setColor(color);
        canvas.drawPath(oPathPath, oPaint);

        canvas.restore();
    }

    /**
     * Uses the 96x96 design size as the target, so the icon is drawn at one canvas unit per design
     * unit.
     */
    public static void drawInfo_filled(Canvas canvas, int color)
    {
        drawInfo_filled(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Draws a solid disc with an "i" cut out of it.
     */
    public static void drawInfo_filled(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int color)
    {
        canvas.save();
        RectF originalResizingFrame = new RectF(0, 0, 96, 96);
        RectF resizedFrame = resizingBehaviorApply(resizing, originalResizingFrame, targetFrame);

        PointF origin = new PointF(resizedFrame.left, resizedFrame.top);
        canvas.translate(origin.x, origin.y);
        RectF scale = new RectF(resizedFrame.width() / 96.0f, resizedFrame.height() /  96.0f, 0, 0);
        canvas.scale(scale.left, scale.top);

        RectF oPathFrame = new RectF(12.0f, 12.0f, 86.0f, 86.0f);
        Path oPathPath = new Path();
        // The two glyph rectangles are wound opposite to the outer circle that follows. Because
        // all three contours are in one path, the winding fill leaves the glyph as holes in the
        // disc. Reversing either direction would fill the glyph solid.
        oPathPath.moveTo(51.0f, 32.0f);
        oPathPath.lineTo(48.0f, 32.0f);
        oPathPath.cubicTo(47.45f, 32.0f, 47.0f, 32.45f, 47.0f, 33.0f);
        oPathPath.lineTo(47.0f, 36.0f);
        oPathPath.cubicTo(47.0f, 36.55f, 47.45f, 37.0f, 48.0f, 37.0f);
        oPathPath.lineTo(51.0f, 37.0f);
        oPathPath.cubicTo(51.55f, 37.0f, 52.0f, 36.55f, 52.0f, 36.0f);
        oPathPath.lineTo(52.0f, 33.0f);
        oPathPath.cubicTo(52.0f, 32.45f, 51.55f, 32.0f, 51.0f, 32.0f);
        oPathPath.close();
        oPathPath.moveTo(51.0f, 43.0f);
        oPathPath.lineTo(48.0f, 43.0f);
        oPathPath.cubicTo(47.45f, 43.0f, 47.0f, 43.45f, 47.0f, 44.0f);
        oPathPath.lineTo(47.0f, 64.0f);
        oPathPath.cubicTo(47.0f, 64.55f, 47.45f, 65.0f, 48.0f, 65.0f);
        oPathPath.lineTo(51.0f, 65.0f);
        oPathPath.cubicTo(51.55f, 65.0f, 52.0f, 64.55f, 52.0f, 64.0f);
        oPathPath.lineTo(52.0f, 44.0f);
        oPathPath.cubicTo(52.0f, 43.45f, 51.55f, 43.0f, 51.0f, 43.0f);
        oPathPath.close();
        oPathPath.moveTo(86.0f, 49.0f);
        oPathPath.cubicTo(86.0f, 69.43f, 69.43f, 86.0f, 49.0f, 86.0f);
        oPathPath.cubicTo(28.57f, 86.0f, 12.0f, 69.43f, 12.0f, 49.0f);
        oPathPath.cubicTo(12.0f, 35.58f, 19.15f, 23.82f, 29.84f, 17.34f);
        oPathPath.cubicTo(35.43f, 13.95f, 41.99f, 12.0f, 49.0f, 12.0f);
        oPathPath.cubicTo(69.43f, 12.0f, 86.0f, 28.57f, 86.0f, 49.0f);
        oPathPath.close();

        Paint oPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        oPaint.setStyle(Paint.Style.FILL);
        oPaint.setColor(color);
        canvas.drawPath(oPathPath, oPaint);

        canvas.restore();
    }

    /**
     * Uses the 96x96 design size as the target, so the icon is drawn at one canvas unit per design
     * unit.
     */
    public static void drawPaymentCardEmpty(Canvas canvas, int color)
    {
        drawPaymentCardEmpty(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color);
    }

}
