package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Draws fixed vector icons on a design grid of 96 by 96 units. Each icon is mapped into a caller's
 * frame through resizingBehaviorApply, and the path coordinates are always given in grid units.
 */
public class Icons {
    /**
     * Selects how the 96 by 96 design box is fitted into the caller's frame. The mapping itself is
     * done by resizingBehaviorApply.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

    /**
     * Fills a cart outline, including its two wheel rings, in the given color. The canvas matrix
     * is changed only between save and restore, so the caller's transform is unchanged afterwards.
     */
    public static void drawCartFilled(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        // Must pair with the restore at the end. Without it, the translate and scale below would
        // stay on the caller's canvas and shift every later draw.
        canvas.save();

        // The source box must stay 0,0,96,96 to match the divisor in the scale below and the path
        // coordinates. If only one of these changes, the icon is drawn at the wrong size.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0,0,96,96), frame);
        // Translate comes before scale, so the offset is applied in device units and the scale
        // then applies to the path. If the two calls were swapped, the offset would itself be
        // scaled.
        canvas.translate(new PointF(resizedFrame.left,resizedFrame.top).x, new PointF(resizedFrame.left,resizedFrame.top).y);
        // Maps grid units to the resized frame. For example, a 48 by 48 result gives a factor of
        // 0.5, so the grid point 96,96 lands at left+48, top+48. A frame with zero width or height
        // gives a factor of 0 and draws nothing.
        canvas.scale(resizedFrame.width()/96f,resizedFrame.height()/96f);

        RectF resizedOriginal = new RectF(1,11,75,85);

        Path bezierPath = new Path();
        bezierPath.moveTo(4.08f, 11);
        bezierPath.cubicTo(2.38f, 11, 1, 12.38f, 1, 14.08f);
        bezierPath.cubicTo(1, 15.79f, 2.38f, 17.17f, 4.08f, 17.17f);
        bezierPath.cubicTo(5.79f, 17.17f, 7.17f, 15.79f, 7.17f, 14.08f);
        bezierPath.lineTo(14.35f, 14.08f);
        bezierPath.cubicTo(17.56f, 14.08f, 18.8f, 15.11f, 19.84f, 18.61f);
        bezierPath.lineTo(32.17f, 68.38f);
        bezierPath.cubicTo(32.83f, 70.86f, 33.57f, 73.61f, 36.36f, 74.93f);
        bezierPath.cubicTo(35.48f, 76, 34.92f, 77.35f, 34.92f, 78.83f);
        bezierPath.cubicTo(34.92f, 82.23f, 37.68f, 85, 41.09f, 85);
        bezierPath.cubicTo(44.49f, 85, 47.25f, 82.23f, 47.25f, 78.83f);
        bezierPath.cubicTo(47.25f, 77.71f, 46.91f, 76.66f, 46.38f, 75.75f);
        bezierPath.lineTo(55.83f, 75.75f);
        bezierPath.cubicTo(55.3f, 76.66f, 54.96f, 77.71f, 54.96f, 78.83f);
        bezierPath.cubicTo(54.96f, 82.23f, 57.73f, 85, 61.13f, 85);
        bezierPath.cubicTo(64.53f, 85, 67.29f, 82.23f, 67.29f, 78.83f);
        bezierPath.cubicTo(67.29f, 77.23f, 66.66f, 75.79f, 65.66f, 74.69f);
        bezierPath.cubicTo(65.71f, 74.53f, 65.75f, 74.38f, 65.75f, 74.21f);
        bezierPath.cubicTo(65.75f, 73.36f, 65.06f, 72.67f, 64.21f, 72.67f);
        bezierPath.lineTo(61.13f, 72.67f);
        bezierPath.lineTo(41.09f, 72.67f);
        bezierPath.lineTo(40.65f, 72.67f);
        bezierPath.cubicTo(36.49f, 72.67f, 36.04f, 71.01f, 35.16f, 67.66f);
        bezierPath.lineTo(34.1f, 63.42f);
        bezierPath.lineTo(62.38f, 63.42f);
        bezierPath.cubicTo(63.02f, 63.42f, 63.6f, 63, 63.83f, 62.4f);
        bezierPath.lineTo(74.91f, 33.11f);
        bezierPath.cubicTo(75.09f, 32.64f, 75, 32.13f, 74.71f, 31.72f);
        bezierPath.cubicTo(74.43f, 31.3f, 73.96f, 31.04f, 73.46f, 31.04f);
        bezierPath.lineTo(26.1f, 31.04f);
        bezierPath.lineTo(22.83f, 17.79f);
        bezierPath.cubicTo(21.78f, 14.26f, 20.0f, 11, 14.35f, 11);
        bezierPath.lineTo(4.08f, 11);
        bezierPath.close();
        // These wheel contours sit inside the area already enclosed by the body contour. With the
        // default nonzero fill, they show as holes only because they run opposite to the outer
        // outline. Reversing their point order would fill them solid.
        bezierPath.moveTo(41.09f, 75.75f);
        bezierPath.cubicTo(42.79f, 75.75f, 44.17f, 77.13f, 44.17f, 78.83f);
        bezierPath.cubicTo(44.17f, 80.53f, 42.79f, 81.92f, 41.09f, 81.92f);
        bezierPath.cubicTo(39.38f, 81.92f, 38, 80.53f, 38, 78.83f);
        bezierPath.cubicTo(38, 77.13f, 39.38f, 75.75f, 41.09f, 75.75f);
        bezierPath.close();
        bezierPath.moveTo(61.13f, 75.75f);
        bezierPath.cubicTo(62.83f, 75.75f, 64.21f, 77.13f, 64.21f, 78.83f);
        bezierPath.cubicTo(64.21f, 80.53f, 62.83f, 81.92f, 61.13f, 81.92f);
        bezierPath.cubicTo(59.43f, 81.92f, 58.04f, 80.53f, 58.04f, 78.83f);
        bezierPath.cubicTo(58.04f, 77.13f, 59.43f, 75.75f, 61.13f, 75.75f);
        bezierPath.close();

        // A new Paint is built on every call, so the caller's color affects only this draw.
        // Anti-aliasing smooths the curves once they are scaled.
        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(color);

        canvas.drawPath(bezierPath, bezierPaint);

        // Brings back the matrix saved at the top. It must run after drawPath so the path is drawn
        // with the scale applied.
        canvas.restore();
    }

    /**
     * Draws into a 96 by 96 frame at the canvas origin. At that size the scale is 1, so the grid
     * units map one to one onto canvas units.
     */
    public static void drawCloudEmpty(Canvas canvas, int color) {
        drawCloudEmpty(canvas, new RectF(0,0,96,96), ResizingBehavior.AspectFit, color);
    }
    /**
     * Draws a cloud outline as a ring, filling only the band between the outer and inner contours.
     * The transform and restore rules are the same as for drawCartFilled.
     */
    public static void drawCloudEmpty(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        canvas.save();

        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0,0,96,96), frame);
        canvas.translate(new PointF(resizedFrame.left,resizedFrame.top).x, new PointF(resizedFrame.left,resizedFrame.top).y);
        canvas.scale(resizedFrame.width()/96f,resizedFrame.height()/96f);

        RectF resizedOriginal = new RectF(11,25,85,72);

        Path bezierPath = new Path();
        bezierPath.moveTo(53.92f, 25);
        bezierPath.cubicTo(46.2f, 25, 39.67f, 29.66f, 36.53f, 36.25f);
        bezierPath.cubicTo(34.86f, 35.09f, 32.92f, 34.24f, 30.75f, 34.24f);
        bezierPath.cubicTo(25.24f, 34.24f, 20.84f, 38.65f, 20.53f, 44.14f);
        bezierPath.cubicTo(15.01f, 46.15f, 11, 51.34f, 11, 57.58f);
        bezierPath.cubicTo(11, 65.54f, 17.4f, 72, 25.29f, 72);
        bezierPath.lineTo(71.82f, 72);
        bezierPath.cubicTo(79.08f, 72, 85, 66.02f, 85, 58.7f);
        bezierPath.cubicTo(85, 51.9f, 79.83f, 46.5f, 73.3f, 45.72f);
        bezierPath.cubicTo(73.32f, 45.36f, 73.39f, 45.02f, 73.39f, 44.65f);
        bezierPath.cubicTo(73.39f, 33.82f, 64.65f, 25, 53.92f, 25);
        bezierPath.close();
        // This inner contour runs opposite to the outer one, so under nonzero fill it cuts the
        // interior out. Keep the two contours winding opposite ways, or the cloud renders solid.
        bezierPath.moveTo(53.92f, 27.99f);
        bezierPath.cubicTo(63.05f, 27.99f, 70.43f, 35.43f, 70.43f, 44.65f);
        bezierPath.cubicTo(70.43f, 45.33f, 70.38f, 46, 70.29f, 46.7f);
        bezierPath.lineTo(70.06f, 48.38f);
        bezierPath.lineTo(71.73f, 48.38f);
        bezierPath.lineTo(71.82f, 48.38f);
        bezierPath.cubicTo(77.48f, 48.38f, 82.04f, 52.99f, 82.04f, 58.7f);
        bezierPath.cubicTo(82.04f, 64.41f, 77.48f, 69.01f, 71.82f, 69.01f);
        bezierPath.lineTo(25.29f, 69.01f);
        bezierPath.cubicTo(19, 69.01f, 13.96f, 63.92f, 13.96f, 57.58f);
        bezierPath.cubicTo(13.96f, 52.3f, 17.49f, 47.85f, 22.29f, 46.52f);
        bezierPath.lineTo(23.4f, 46.24f);
        bezierPath.lineTo(23.35f, 45.02f);
        bezierPath.cubicTo(23.34f, 44.81f, 23.35f, 44.71f, 23.35f, 44.7f);
        bezierPath.cubicTo(23.35f, 40.55f, 26.64f, 37.23f, 30.75f, 37.23f);
        bezierPath.cubicTo(32.8f, 37.23f, 34.68f, 38.06f, 36.02f, 39.42f);
        bezierPath.lineTo(37.64f, 41.1f);
        bezierPath.lineTo(38.43f, 38.91f);
        bezierPath.cubicTo(40.75f, 32.56f, 46.81f, 27.99f, 53.92f, 27.99f);
        bezierPath.close();

        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(color);

        canvas.drawPath(bezierPath, bezierPaint);

        canvas.restore();
    }

    public static void drawCloudFilled(Canvas canvas, int color) {
        drawCloudFilled(canvas, new RectF(0,0,96,96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Draws a solid cloud using a single closed contour, so there are no holes. Its bounds match
     * drawCloudEmpty, which lets the two versions swap without moving.
     */
    public static void drawCloudFilled(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        canvas.save();

        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0,0,96,96), frame);

        canvas.translate(new PointF(resizedFrame.left,resizedFrame.top).x, new PointF(resizedFrame.left,resizedFrame.top).y);
        canvas.scale(resizedFrame.width()/96f,resizedFrame.height()/96f);

        RectF resizedOriginal = new RectF(11,25,85,72);

        Path bezierPath = new Path();
        bezierPath.moveTo(73.35f, 45.49f);
        bezierPath.cubicTo(73.36f, 45.2f, 73.37f, 44.92f, 73.37f, 44.65f);
        bezierPath.cubicTo(73.37f, 33.81f, 64.64f, 25, 53.91f, 25);
        bezierPath.cubicTo(46.5f, 25, 39.73f, 29.33f, 36.48f, 35.95f);
        bezierPath.cubicTo(34.8f, 34.83f, 32.83f, 34.23f, 30.77f, 34.23f);
        bezierPath.cubicTo(25.29f, 34.23f, 20.78f, 38.54f, 20.42f, 43.98f);
        bezierPath.cubicTo(14.82f, 46.04f, 11, 51.47f, 11, 57.55f);
        bezierPath.cubicTo(11, 65.52f, 17.42f, 72, 25.31f, 72);
        bezierPath.lineTo(71.83f, 72);
        bezierPath.cubicTo(79.09f, 72, 85, 66.03f, 85, 58.7f);
        bezierPath.cubicTo(85, 51.89f, 79.9f, 46.25f, 73.35f, 45.49f);
        bezierPath.close();

        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(color);

        canvas.drawPath(bezierPath, bezierPaint);

        canvas.restore();
    }

    public static void drawDocumentEmpty(Canvas canvas, int color) {
        drawDocumentEmpty(canvas, new RectF(0,0,96,96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Draws a page outline with a folded corner and three text lines. Holes and bars depend on
     * each contour's direction under nonzero fill.
     */
    public static void drawDocumentEmpty(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        canvas.save();

        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0,0,96,96), frame);

        canvas.translate(new PointF(resizedFrame.left,resizedFrame.top).x, new PointF(resizedFrame.left,resizedFrame.top).y);
        canvas.scale(resizedFrame.width()/96f,resizedFrame.height()/96f);

        RectF resizedOriginal = new RectF(19,11,77,85);

        Path bezierPath = new Path();
        bezierPath.moveTo(19, 11);
        bezierPath.lineTo(19, 12.61f);
        bezierPath.lineTo(19, 83.39f);
        bezierPath.lineTo(19, 85);
        bezierPath.lineTo(20.61f, 85);
        bezierPath.lineTo(75.39f, 85);
        bezierPath.lineTo(77, 85);
        bezierPath.lineTo(77, 83.39f);
        bezierPath.lineTo(77, 31.91f);
        bezierPath.lineTo(77, 31.26f);
        bezierPath.lineTo(76.55f, 30.76f);
        bezierPath.lineTo(57.21f, 11.45f);
        bezierPath.lineTo(56.71f, 11);
        bezierPath.lineTo(56.06f, 11);
        bezierPath.lineTo(20.61f, 11);
        bezierPath.lineTo(19, 11);
        bezierPath.close();
        // Inner page edge. It runs opposite to the outer edge, so the page body is hollow.
        bezierPath.moveTo(22.22f, 14.22f);
        bezierPath.lineTo(54.44f, 14.22f);
        bezierPath.lineTo(54.44f, 31.91f);
        bezierPath.lineTo(54.44f, 33.52f);
        bezierPath.lineTo(56.06f, 33.52f);
        bezierPath.lineTo(73.78f, 33.52f);
        bezierPath.lineTo(73.78f, 81.78f);
        bezierPath.lineTo(22.22f, 81.78f);
        bezierPath.lineTo(22.22f, 14.22f);
        bezierPath.close();
        // Fold triangle. It sits inside the hollow and runs opposite to the inner edge, so it is
        // filled again.
        bezierPath.moveTo(57.67f, 16.53f);
        bezierPath.lineTo(71.46f, 30.3f);
        bezierPath.lineTo(57.67f, 30.3f);
        bezierPath.lineTo(57.67f, 16.53f);
        bezierPath.close();
        // Text bars. They lie inside the hollow and are filled. The middle bar ends at 57.67,
        // which makes it shorter than the outer two at 64.11.
        bezierPath.moveTo(31.89f, 43.17f);
        bezierPath.lineTo(31.89f, 46.39f);
        bezierPath.lineTo(64.11f, 46.39f);
        bezierPath.lineTo(64.11f, 43.17f);
        bezierPath.lineTo(31.89f, 43.17f);
        bezierPath.close();
        bezierPath.moveTo(31.89f, 52.83f);
        bezierPath.lineTo(31.89f, 56.04f);
        bezierPath.lineTo(57.67f, 56.04f);
        bezierPath.lineTo(57.67f, 52.83f);
        bezierPath.lineTo(31.89f, 52.83f);
        bezierPath.close();
        bezierPath.moveTo(31.89f, 62.48f);
        bezierPath.lineTo(31.89f, 65.7f);
        bezierPath.lineTo(64.11f, 65.7f);
        bezierPath.lineTo(64.11f, 62.48f);
        bezierPath.lineTo(31.89f, 62.48f);
        bezierPath.close();

        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(color);

        canvas.drawPath(bezierPath, bezierPaint);

        canvas.restore();
    }

    public static void drawDocumentFilled(Canvas canvas, int color) {
        drawDocumentFilled(canvas, new RectF(0,0,96,96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Draws a solid page. The text bars and fold triangle are contours inside the filled page, so
     * each appears as a cut-out only while it winds opposite to the page outline.
     */
    public static void drawDocumentFilled(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        canvas.save();

        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0,0,96,96), frame);

        canvas.translate(new PointF(resizedFrame.left,resizedFrame.top).x, new PointF(resizedFrame.left,resizedFrame.top).y);
        canvas.scale(resizedFrame.width()/96f,resizedFrame.height()/96f);

        RectF resizedOriginal = new RectF(19,11,77,85);

        Path bezierPath = new Path();
        bezierPath.moveTo(56.7f, 11);
        bezierPath.lineTo(19, 11);
        bezierPath.lineTo(19, 85);
        bezierPath.lineTo(77, 85);
        bezierPath.lineTo(77, 31.27f);
        bezierPath.lineTo(56.7f, 11);
        bezierPath.close();
        bezierPath.moveTo(31.89f, 52.83f);
        bezierPath.lineTo(57.67f, 52.83f);
        bezierPath.lineTo(57.67f, 56.04f);
        bezierPath.lineTo(31.89f, 56.04f);
        bezierPath.lineTo(31.89f, 52.83f);
        bezierPath.close();
        bezierPath.moveTo(64.11f, 65.7f);
        bezierPath.lineTo(31.89f, 65.7f);
        bezierPath.lineTo(31.89f, 62.48f);
        bezierPath.lineTo(64.11f, 62.48f);
        bezierPath.lineTo(64.11f, 65.7f);
        bezierPath.close();
        bezierPath.moveTo(64.11f, 46.39f);
        bezierPath.lineTo(31.89f, 46.39f);
        bezierPath.lineTo(31.89f, 43.17f);
        bezierPath.lineTo(64.11f, 43.17f);
        bezierPath.lineTo(64.11f, 46.39f);
        bezierPath.close();
        bezierPath.moveTo(56.06f, 31.91f);
        bezierPath.lineTo(56.06f, 14.86f);
        bezierPath.lineTo(73.13f, 31.91f);
        bezierPath.lineTo(56.06f, 31.91f);
        bezierPath.close();

        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(color);

        canvas.drawPath(bezierPath, bezierPaint);

        canvas.restore();
    }

    public static void drawInfoBubbleEmpty(Canvas canvas, int color) {
        drawInfoBubbleEmpty(canvas, new RectF(0,0,96,96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Draws a speech bubble outline with an "i" mark. The inner bubble edge hollows the shape, and
     * the dot and stem are filled again inside the hollow.
     */
    public static void drawInfoBubbleEmpty(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        canvas.save();

        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0,0,96,96), frame);

        canvas.translate(new PointF(resizedFrame.left,resizedFrame.top).x, new PointF(resizedFrame.left,resizedFrame.top).y);
        canvas.scale(resizedFrame.width()/96f,resizedFrame.height()/96f);

        RectF resizedOriginal = new RectF(9,11,86,85);

        Path bezierPath = new Path();
        bezierPath.moveTo(47.57f, 11);
        bezierPath.cubicTo(26.32f, 11, 9, 26.18f, 9, 45.09f);
        bezierPath.cubicTo(9, 54.38f, 13.28f, 62.72f, 20.14f, 68.9f);
        bezierPath.cubicTo(19.1f, 72.09f, 16.79f, 74.6f, 14.45f, 76.54f);
        bezierPath.cubicTo(13.19f, 77.58f, 11.98f, 78.46f, 11.03f, 79.32f);
        bezierPath.cubicTo(10.55f, 79.75f, 10.11f, 80.18f, 9.77f, 80.71f);
        bezierPath.cubicTo(9.43f, 81.25f, 9.12f, 82.01f, 9.34f, 82.83f);
        bezierPath.lineTo(9.53f, 83.45f);
        bezierPath.lineTo(10.06f, 83.79f);
        bezierPath.cubicTo(12.05f, 84.93f, 14.52f, 85.12f, 17.2f, 84.94f);
        bezierPath.cubicTo(19.87f, 84.76f, 22.77f, 84.14f, 25.63f, 83.36f);
        bezierPath.cubicTo(31.18f, 81.83f, 36.38f, 79.66f, 39.13f, 78.46f);
        bezierPath.cubicTo(41.85f, 79.02f, 44.57f, 79.37f, 47.43f, 79.37f);
        bezierPath.cubicTo(68.68f, 79.37f, 86, 64.19f, 86, 45.28f);
        bezierPath.cubicTo(86, 26.38f, 68.84f, 11, 47.57f, 11);
        bezierPath.close();
        // Inner bubble edge. It must wind opposite to the outer edge so the bubble interior stays
        // empty.
        bezierPath.moveTo(47.57f, 14.07f);
        bezierPath.cubicTo(67.35f, 14.07f, 82.91f, 28.23f, 82.91f, 45.28f);
        bezierPath.cubicTo(82.91f, 62.32f, 67.21f, 76.3f, 47.43f, 76.3f);
        bezierPath.cubicTo(44.6f, 76.3f, 41.95f, 76.02f, 39.28f, 75.43f);
        bezierPath.lineTo(38.75f, 75.29f);
        bezierPath.lineTo(38.31f, 75.53f);
        bezierPath.cubicTo(35.73f, 76.66f, 30.28f, 78.88f, 24.81f, 80.38f);
        bezierPath.cubicTo(22.08f, 81.13f, 19.36f, 81.71f, 17, 81.87f);
        bezierPath.cubicTo(15.43f, 81.98f, 14.46f, 81.6f, 13.39f, 81.34f);
        bezierPath.cubicTo(14.15f, 80.68f, 15.2f, 79.9f, 16.43f, 78.89f);
        bezierPath.cubicTo(19.11f, 76.67f, 22.34f, 73.58f, 23.46f, 69);
        bezierPath.lineTo(23.71f, 68.04f);
        bezierPath.lineTo(22.93f, 67.46f);
        bezierPath.cubicTo(16.14f, 61.72f, 12.09f, 53.83f, 12.09f, 45.09f);
        bezierPath.cubicTo(12.09f, 28.05f, 27.79f, 14.07f, 47.57f, 14.07f);
        bezierPath.close();
        // Dot of the "i". It is a contour inside the hollow, so its direction decides whether it
        // renders filled.
        bezierPath.moveTo(45.74f, 29.15f);
        bezierPath.cubicTo(45.28f, 29.15f, 45.11f, 29.42f, 45.11f, 29.73f);
        bezierPath.lineTo(45.11f, 33.76f);
        bezierPath.cubicTo(45.11f, 34.22f, 45.43f, 34.33f, 45.74f, 34.33f);
        bezierPath.lineTo(49.4f, 34.33f);
        bezierPath.cubicTo(49.87f, 34.33f, 50.03f, 34.07f, 50.03f, 33.76f);
        bezierPath.lineTo(50.03f, 29.73f);
        bezierPath.cubicTo(50.03f, 29.26f, 49.71f, 29.15f, 49.4f, 29.15f);
        bezierPath.lineTo(45.74f, 29.15f);
        bezierPath.close();
        // Stem of the "i". It spans from 40.34 to 62.33 in the y direction, below the dot, which
        // ends at 34.33.
        bezierPath.moveTo(45.88f, 40.34f);
        bezierPath.cubicTo(45.42f, 40.34f, 45.26f, 40.65f, 45.26f, 40.96f);
        bezierPath.lineTo(45.26f, 61.56f);
        bezierPath.cubicTo(45.26f, 62.02f, 45.58f, 62.18f, 45.88f, 62.18f);
        bezierPath.lineTo(45.88f, 62.33f);
        bezierPath.lineTo(49.4f, 62.33f);
        bezierPath.cubicTo(49.87f, 62.33f, 50.03f, 62.01f, 50.03f, 61.7f);
        bezierPath.lineTo(50.03f, 40.96f);
        bezierPath.cubicTo(50.03f, 40.5f, 49.71f, 40.34f, 49.4f, 40.34f);
        bezierPath.lineTo(45.88f, 40.34f);
        bezierPath.close();

        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(color);

        canvas.drawPath(bezierPath, bezierPaint);

        canvas.restore();
    }

    /**
     * Draws into a 96 by 96 frame at the canvas origin using AspectFit.
     */
    public static void drawInfoBubbleFilled(Canvas canvas, int color) {
        drawInfoBubbleFilled(canvas, new RectF(0,0,96,96), ResizingBehavior.AspectFit, color);
    }

}
