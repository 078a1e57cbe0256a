package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class Icons {

    /**
     * Option for scaling over which area to fill that may crop the original image
     */
    public enum ResizingBehavior {
        AspectFit,      //The content is proportionally resized to fit into the target rectangle.
        AspectFill,     //The content is proportionally resized to completely fill the target rectangle.
        Stretch,        //The content is stretched to match the entire target rectangle.
        Center          //The content is centered in the target rectangle, but it is NOT resized.
    }

    //----------------
    //MARK: - Canvas Drawing Methods
    //----------------

    public static void drawPaymentCardEmpty(Canvas canvas, RectF contentsRect, ResizingBehavior resizing, int color) {
        // Every transform below is undone by the matching restore at the end, so the caller's
        // canvas matrix is left as it was; an early return between the two would leak the
        // translate and scale.
        canvas.save();

        // The path coordinates are authored in a 96 x 96 design box; this maps that box into
        // contentsRect according to the resizing option.
        RectF paymentCardTargetFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), contentsRect);

        PointF paymentCardOffset = new PointF(paymentCardTargetFrame.left, paymentCardTargetFrame.top);
        // Translate must come before scale: the offset is in canvas units, and scaling first would
        // also scale the offset.
        canvas.translate(paymentCardOffset.x, paymentCardOffset.y);
        // The two axes are scaled on their own, so a non-square frame distorts the icon. For
        // example, a 48 x 48 frame at (10, 20) gives a scale of 0.5, and the design point (11, 22)
        // lands at (15.5, 31).
        canvas.scale(paymentCardTargetFrame.width() / 96f, paymentCardTargetFrame.height() / 96f);

        RectF paymentCardOldFrame = new RectF(11, 22, 85, 74);

        //// paymentCard Drawing
        Path paymentCardPath = new Path();
        paymentCardPath.moveTo(19.04f, 22);
        paymentCardPath.cubicTo(14.62f, 22, 11, 25.66f, 11, 30.13f);
        paymentCardPath.lineTo(11, 65.88f);
        paymentCardPath.cubicTo(11, 70.34f, 14.62f, 74, 19.04f, 74);
        paymentCardPath.lineTo(76.96f, 74);
        paymentCardPath.cubicTo(81.38f, 74, 85, 70.34f, 85, 65.88f);
        paymentCardPath.lineTo(85, 30.13f);
        paymentCardPath.cubicTo(85, 25.66f, 81.38f, 22, 76.96f, 22);
        paymentCardPath.lineTo(19.04f, 22);
        paymentCardPath.close();
        paymentCardPath.moveTo(19.04f, 25.25f);
        paymentCardPath.lineTo(76.96f, 25.25f);
        paymentCardPath.cubicTo(79.64f, 25.25f, 81.78f, 27.41f, 81.78f, 30.13f);
        paymentCardPath.lineTo(81.78f, 65.88f);
        paymentCardPath.cubicTo(81.78f, 68.59f, 79.64f, 70.75f, 76.96f, 70.75f);
        paymentCardPath.lineTo(19.04f, 70.75f);
        paymentCardPath.cubicTo(16.36f, 70.75f, 14.22f, 68.59f, 14.22f, 65.88f);
        paymentCardPath.lineTo(14.22f, 30.13f);
        paymentCardPath.cubicTo(14.22f, 27.41f, 16.36f, 25.25f, 19.04f, 25.25f);
        paymentCardPath.close();
        // The chip is drawn the same way: an outer rounded box and an inner rectangle of opposite
        // winding make a hollow square.
        paymentCardPath.moveTo(23.87f, 33.38f);
        paymentCardPath.cubicTo(22.11f, 33.38f, 20.65f, 34.85f, 20.65f, 36.63f);
        paymentCardPath.lineTo(20.65f, 41.5f);
        paymentCardPath.cubicTo(20.65f, 43.28f, 22.11f, 44.75f, 23.87f, 44.75f);
        paymentCardPath.lineTo(30.3f, 44.75f);
        paymentCardPath.cubicTo(32.06f, 44.75f, 33.52f, 43.28f, 33.52f, 41.5f);
        paymentCardPath.lineTo(33.52f, 36.63f);
        paymentCardPath.cubicTo(33.52f, 34.85f, 32.06f, 33.38f, 30.3f, 33.38f);
        paymentCardPath.lineTo(23.87f, 33.38f);
        paymentCardPath.close();
        paymentCardPath.moveTo(23.87f, 36.63f);
        paymentCardPath.lineTo(30.3f, 36.63f);
        paymentCardPath.lineTo(30.3f, 41.5f);
        paymentCardPath.lineTo(23.87f, 41.5f);
        paymentCardPath.lineTo(23.87f, 36.63f);
        paymentCardPath.close();
        // The subpaths from here on are solid rounded bars for the stripe and the number groups.
        // They are separate closed shapes that do not overlap the rings, so they fill fully.
        paymentCardPath.moveTo(52.37f, 36.63f);
        paymentCardPath.lineTo(52.37f, 36.62f);
        paymentCardPath.cubicTo(51.49f, 36.75f, 50.87f, 37.58f, 50.99f, 38.48f);
        paymentCardPath.cubicTo(51.12f, 39.38f, 51.94f, 40, 52.83f, 39.88f);
        paymentCardPath.lineTo(73.74f, 39.88f);
        paymentCardPath.lineTo(73.73f, 39.87f);
        paymentCardPath.cubicTo(74.62f, 39.89f, 75.35f, 39.18f, 75.37f, 38.28f);
        paymentCardPath.cubicTo(75.39f, 37.38f, 74.68f, 36.64f, 73.79f, 36.63f);
        paymentCardPath.cubicTo(73.77f, 36.62f, 73.75f, 36.62f, 73.73f, 36.63f);
        paymentCardPath.lineTo(52.83f, 36.63f);
        paymentCardPath.lineTo(52.83f, 36.63f);
        paymentCardPath.cubicTo(52.79f, 36.62f, 52.74f, 36.62f, 52.69f, 36.62f);
        paymentCardPath.lineTo(52.68f, 36.63f);
        paymentCardPath.cubicTo(52.64f, 36.62f, 52.59f, 36.62f, 52.54f, 36.62f);
        paymentCardPath.lineTo(52.53f, 36.63f);
        paymentCardPath.cubicTo(52.49f, 36.62f, 52.44f, 36.62f, 52.39f, 36.62f);
        paymentCardPath.lineTo(52.37f, 36.63f);
        paymentCardPath.close();
        paymentCardPath.moveTo(21.81f, 52.88f);
        paymentCardPath.lineTo(21.81f, 52.87f);
        paymentCardPath.cubicTo(20.92f, 53, 20.3f, 53.83f, 20.43f, 54.73f);
        paymentCardPath.cubicTo(20.55f, 55.63f, 21.37f, 56.25f, 22.26f, 56.13f);
        paymentCardPath.lineTo(30.3f, 56.13f);
        paymentCardPath.lineTo(30.3f, 56.12f);
        paymentCardPath.cubicTo(31.19f, 56.14f, 31.92f, 55.43f, 31.94f, 54.53f);
        paymentCardPath.cubicTo(31.95f, 53.63f, 31.24f, 52.89f, 30.36f, 52.88f);
        paymentCardPath.cubicTo(30.34f, 52.87f, 30.32f, 52.87f, 30.3f, 52.88f);
        paymentCardPath.lineTo(22.26f, 52.88f);
        paymentCardPath.lineTo(22.27f, 52.88f);
        paymentCardPath.cubicTo(22.22f, 52.87f, 22.18f, 52.87f, 22.13f, 52.87f);
        paymentCardPath.lineTo(22.12f, 52.88f);
        paymentCardPath.cubicTo(22.07f, 52.87f, 22.03f, 52.87f, 21.98f, 52.87f);
        paymentCardPath.lineTo(21.97f, 52.88f);
        paymentCardPath.cubicTo(21.92f, 52.87f, 21.87f, 52.87f, 21.83f, 52.87f);
        paymentCardPath.lineTo(21.81f, 52.88f);
        paymentCardPath.close();
        paymentCardPath.moveTo(36.29f, 52.88f);
        paymentCardPath.lineTo(36.29f, 52.87f);
        paymentCardPath.cubicTo(35.4f, 53, 34.78f, 53.83f, 34.9f, 54.73f);
        paymentCardPath.cubicTo(35.03f, 55.63f, 35.85f, 56.25f, 36.74f, 56.13f);
        paymentCardPath.lineTo(44.78f, 56.13f);
        paymentCardPath.lineTo(44.78f, 56.12f);
        paymentCardPath.cubicTo(45.67f, 56.14f, 46.4f, 55.43f, 46.41f, 54.53f);
        paymentCardPath.cubicTo(46.43f, 53.63f, 45.72f, 52.89f, 44.83f, 52.88f);
        paymentCardPath.cubicTo(44.81f, 52.87f, 44.8f, 52.87f, 44.78f, 52.88f);
        paymentCardPath.lineTo(36.74f, 52.88f);
        paymentCardPath.lineTo(36.75f, 52.88f);
        paymentCardPath.cubicTo(36.7f, 52.87f, 36.65f, 52.87f, 36.61f, 52.87f);
        paymentCardPath.lineTo(36.6f, 52.88f);
        paymentCardPath.cubicTo(36.55f, 52.87f, 36.5f, 52.87f, 36.46f, 52.87f);
        paymentCardPath.lineTo(36.45f, 52.88f);
        paymentCardPath.cubicTo(36.4f, 52.87f, 36.35f, 52.87f, 36.31f, 52.87f);
        paymentCardPath.lineTo(36.29f, 52.88f);
        paymentCardPath.close();
        paymentCardPath.moveTo(50.76f, 52.88f);
        paymentCardPath.lineTo(50.77f, 52.87f);
        paymentCardPath.cubicTo(49.88f, 53, 49.26f, 53.83f, 49.38f, 54.73f);
        paymentCardPath.cubicTo(49.51f, 55.63f, 50.33f, 56.25f, 51.22f, 56.13f);
        paymentCardPath.lineTo(59.26f, 56.13f);
        paymentCardPath.lineTo(59.26f, 56.12f);
        paymentCardPath.cubicTo(60.14f, 56.14f, 60.88f, 55.43f, 60.89f, 54.53f);
        paymentCardPath.cubicTo(60.91f, 53.63f, 60.2f, 52.89f, 59.31f, 52.88f);
        paymentCardPath.cubicTo(59.29f, 52.87f, 59.27f, 52.87f, 59.26f, 52.88f);
        paymentCardPath.lineTo(51.22f, 52.88f);
        paymentCardPath.lineTo(51.23f, 52.88f);
        paymentCardPath.cubicTo(51.18f, 52.87f, 51.13f, 52.87f, 51.09f, 52.87f);
        paymentCardPath.lineTo(51.08f, 52.88f);
        paymentCardPath.cubicTo(51.03f, 52.87f, 50.98f, 52.87f, 50.93f, 52.87f);
        paymentCardPath.lineTo(50.92f, 52.88f);
        paymentCardPath.cubicTo(50.88f, 52.87f, 50.83f, 52.87f, 50.78f, 52.87f);
        paymentCardPath.lineTo(50.76f, 52.88f);
        paymentCardPath.close();
        paymentCardPath.moveTo(65.24f, 52.88f);
        paymentCardPath.lineTo(65.24f, 52.87f);
        paymentCardPath.cubicTo(64.35f, 53, 63.74f, 53.83f, 63.86f, 54.73f);
        paymentCardPath.cubicTo(63.99f, 55.63f, 64.81f, 56.25f, 65.7f, 56.13f);
        paymentCardPath.lineTo(73.74f, 56.13f);
        paymentCardPath.lineTo(73.73f, 56.12f);
        paymentCardPath.cubicTo(74.62f, 56.14f, 75.35f, 55.43f, 75.37f, 54.53f);
        paymentCardPath.cubicTo(75.39f, 53.63f, 74.68f, 52.89f, 73.79f, 52.88f);
        paymentCardPath.cubicTo(73.77f, 52.87f, 73.75f, 52.87f, 73.73f, 52.88f);
        paymentCardPath.lineTo(65.7f, 52.88f);
        paymentCardPath.lineTo(65.7f, 52.88f);
        paymentCardPath.cubicTo(65.66f, 52.87f, 65.61f, 52.87f, 65.56f, 52.87f);
        paymentCardPath.lineTo(65.55f, 52.88f);
        paymentCardPath.cubicTo(65.51f, 52.87f, 65.46f, 52.87f, 65.41f, 52.87f);
        paymentCardPath.lineTo(65.4f, 52.88f);
        paymentCardPath.cubicTo(65.36f, 52.87f, 65.31f, 52.87f, 65.26f, 52.87f);
        paymentCardPath.lineTo(65.24f, 52.88f);
        paymentCardPath.close();
        paymentCardPath.moveTo(21.81f, 61);
        paymentCardPath.lineTo(21.81f, 61);
        paymentCardPath.cubicTo(20.92f, 61.13f, 20.3f, 61.96f, 20.43f, 62.85f);
        paymentCardPath.cubicTo(20.55f, 63.75f, 21.37f, 64.38f, 22.26f, 64.25f);
        paymentCardPath.lineTo(43.17f, 64.25f);
        paymentCardPath.lineTo(43.17f, 64.25f);
        paymentCardPath.cubicTo(44.06f, 64.27f, 44.79f, 63.55f, 44.81f, 62.65f);
        paymentCardPath.cubicTo(44.82f, 61.76f, 44.11f, 61.02f, 43.22f, 61);
        paymentCardPath.cubicTo(43.21f, 61, 43.19f, 61, 43.17f, 61);
        paymentCardPath.lineTo(22.26f, 61);
        paymentCardPath.lineTo(22.27f, 61);
        paymentCardPath.cubicTo(22.22f, 61, 22.18f, 61, 22.13f, 61);
        paymentCardPath.lineTo(22.12f, 61);
        paymentCardPath.cubicTo(22.07f, 61, 22.03f, 61, 21.98f, 61);
        paymentCardPath.lineTo(21.97f, 61);
        paymentCardPath.cubicTo(21.92f, 61, 21.87f, 61, 21.83f, 61);
        paymentCardPath.lineTo(21.81f, 61);
        paymentCardPath.close();

        // The color is a packed ARGB int, so its alpha byte also sets the icon's transparency.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(paymentCardPath, paint);

        canvas.restore();
    }

    /**
     * This overload draws at the 96 x 96 design size with its top-left corner at the canvas
     * origin. Translate or scale the canvas first to place it elsewhere.
     */
    public static void drawPaymentCardFilled(Canvas canvas, int color) {
        drawPaymentCardFilled(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color); }

    /**
     * Draws the paymentCardFilled Icon
     *
     * @param canvas The canvas to draw into
     */
    public static void drawPaymentCardFilled(Canvas canvas, RectF contentsRect, ResizingBehavior resizing, int color) {
        // Paired with the restore at the end, so the translate and scale do not leak into the
        // caller's later drawing.
        canvas.save();

        RectF paymentCardTargetFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), contentsRect);

        PointF paymentCardOffset = new PointF(paymentCardTargetFrame.left, paymentCardTargetFrame.top);
        canvas.translate(paymentCardOffset.x, paymentCardOffset.y);
        // Each axis is scaled separately, as in the empty variant. A 192 x 96 frame would give
        // scales of 2 and 1.
        canvas.scale(paymentCardTargetFrame.width() / 96f, paymentCardTargetFrame.height() / 96f);

        RectF paymentCardOldFrame = new RectF(11, 22, 85, 74);

        //// paymentCard Drawing
        Path paymentCardPath = new Path();
        paymentCardPath.moveTo(76.96f, 22);
        paymentCardPath.lineTo(19.04f, 22);
        paymentCardPath.cubicTo(14.61f, 22, 11, 25.64f, 11, 30.13f);
        paymentCardPath.lineTo(11, 65.88f);
        paymentCardPath.cubicTo(11, 70.36f, 14.61f, 74, 19.04f, 74);
        paymentCardPath.lineTo(76.96f, 74);
        paymentCardPath.cubicTo(81.39f, 74, 85, 70.36f, 85, 65.88f);
        paymentCardPath.lineTo(85, 30.13f);
        paymentCardPath.cubicTo(85, 25.64f, 81.39f, 22, 76.96f, 22);
        paymentCardPath.close();
        // The chip cutout spans 20.65 to 30.3 horizontally and 35 to 43.13 vertically in design
        // units.
        paymentCardPath.moveTo(20.65f, 36.63f);
        paymentCardPath.cubicTo(20.65f, 35.73f, 21.37f, 35, 22.26f, 35);
        paymentCardPath.lineTo(28.7f, 35);
        paymentCardPath.cubicTo(29.58f, 35, 30.3f, 35.73f, 30.3f, 36.63f);
        paymentCardPath.lineTo(30.3f, 41.5f);
        paymentCardPath.cubicTo(30.3f, 42.4f, 29.58f, 43.13f, 28.7f, 43.13f);
        paymentCardPath.lineTo(22.26f, 43.13f);
        paymentCardPath.cubicTo(21.37f, 43.13f, 20.65f, 42.4f, 20.65f, 41.5f);
        paymentCardPath.lineTo(20.65f, 36.63f);
        paymentCardPath.close();
        // The number groups are pill-shaped holes 3.25 units tall between y 52.88 and 56.13. Their
        // semicircular ends come from the paired cubic curves.
        paymentCardPath.moveTo(22.26f, 52.88f);
        paymentCardPath.lineTo(30.3f, 52.88f);
        paymentCardPath.cubicTo(31.19f, 52.88f, 31.91f, 53.6f, 31.91f, 54.5f);
        paymentCardPath.cubicTo(31.91f, 55.4f, 31.19f, 56.13f, 30.3f, 56.13f);
        paymentCardPath.lineTo(22.26f, 56.13f);
        paymentCardPath.cubicTo(21.37f, 56.13f, 20.65f, 55.4f, 20.65f, 54.5f);
        paymentCardPath.cubicTo(20.65f, 53.6f, 21.37f, 52.88f, 22.26f, 52.88f);
        paymentCardPath.close();
        // This longer bottom bar runs from 20.65 to 44.78 across and sits on the row from y 61 to
        // 64.25.
        paymentCardPath.moveTo(43.17f, 64.25f);
        paymentCardPath.lineTo(22.26f, 64.25f);
        paymentCardPath.cubicTo(21.37f, 64.25f, 20.65f, 63.52f, 20.65f, 62.63f);
        paymentCardPath.cubicTo(20.65f, 61.73f, 21.37f, 61, 22.26f, 61);
        paymentCardPath.lineTo(43.17f, 61);
        paymentCardPath.cubicTo(44.06f, 61, 44.78f, 61.73f, 44.78f, 62.63f);
        paymentCardPath.cubicTo(44.78f, 63.52f, 44.06f, 64.25f, 43.17f, 64.25f);
        paymentCardPath.close();
        paymentCardPath.moveTo(44.78f, 56.13f);
        paymentCardPath.lineTo(36.74f, 56.13f);
        paymentCardPath.cubicTo(35.85f, 56.13f, 35.13f, 55.4f, 35.13f, 54.5f);
        paymentCardPath.cubicTo(35.13f, 53.6f, 35.85f, 52.88f, 36.74f, 52.88f);
        paymentCardPath.lineTo(44.78f, 52.88f);
        paymentCardPath.cubicTo(45.67f, 52.88f, 46.39f, 53.6f, 46.39f, 54.5f);
        paymentCardPath.cubicTo(46.39f, 55.4f, 45.67f, 56.13f, 44.78f, 56.13f);
        paymentCardPath.close();
        paymentCardPath.moveTo(59.26f, 56.13f);
        paymentCardPath.lineTo(51.22f, 56.13f);
        paymentCardPath.cubicTo(50.33f, 56.13f, 49.61f, 55.4f, 49.61f, 54.5f);
        paymentCardPath.cubicTo(49.61f, 53.6f, 50.33f, 52.88f, 51.22f, 52.88f);
        paymentCardPath.lineTo(59.26f, 52.88f);
        paymentCardPath.cubicTo(60.15f, 52.88f, 60.87f, 53.6f, 60.87f, 54.5f);
        paymentCardPath.cubicTo(60.87f, 55.4f, 60.15f, 56.13f, 59.26f, 56.13f);
        paymentCardPath.close();
        paymentCardPath.moveTo(73.74f, 56.13f);
        paymentCardPath.lineTo(65.7f, 56.13f);
        paymentCardPath.cubicTo(64.81f, 56.13f, 64.09f, 55.4f, 64.09f, 54.5f);
        paymentCardPath.cubicTo(64.09f, 53.6f, 64.81f, 52.88f, 65.7f, 52.88f);
        paymentCardPath.lineTo(73.74f, 52.88f);
        paymentCardPath.cubicTo(74.63f, 52.88f, 75.35f, 53.6f, 75.35f, 54.5f);
        paymentCardPath.cubicTo(75.35f, 55.4f, 74.63f, 56.13f, 73.74f, 56.13f);
        paymentCardPath.close();
        // The stripe beside the chip runs from 51.22 to 75.35 across, matching the right edge of
        // the last number group.
        paymentCardPath.moveTo(73.74f, 39.88f);
        paymentCardPath.lineTo(52.83f, 39.88f);
        paymentCardPath.cubicTo(51.94f, 39.88f, 51.22f, 39.15f, 51.22f, 38.25f);
        paymentCardPath.cubicTo(51.22f, 37.35f, 51.94f, 36.63f, 52.83f, 36.63f);
        paymentCardPath.lineTo(73.74f, 36.63f);
        paymentCardPath.cubicTo(74.63f, 36.63f, 75.35f, 37.35f, 75.35f, 38.25f);
        paymentCardPath.cubicTo(75.35f, 39.15f, 74.63f, 39.88f, 73.74f, 39.88f);
        paymentCardPath.close();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(paymentCardPath, paint);

        canvas.restore();
    }

    /**
     * This draws the profile icon at its 96 x 96 design size at the canvas origin, using
     * AspectFit.
     */
    public static void drawProfileEmpty(Canvas canvas, int color) {
        drawProfileEmpty(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color); }

}
