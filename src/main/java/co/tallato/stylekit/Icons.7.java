package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class Icons
{
    public static void drawProfileEmpty(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color)
    {
        //// General Declarations
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //// Resize to Target Frame
        ctx.save();
        // All path coordinates are authored in a fixed 96x96 design space; resizingBehaviorApply
        // decides where that space lands inside targetFrame according to the resizing mode.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96.0f, 96.0f), targetFrame);
        // Translating before scaling is required: the scale then applies about the resized frame's
        // top-left corner, so icon point (0,0) lands at (left, top) and (96,96) at (right,
        // bottom).
        ctx.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        // Maps the 96x96 design space onto the resized frame; e.g. a 48x48 frame gives a scale of
        // 0.5 on both axes, so the outer ring spanning 11..85 is drawn from 5.5 to 42.5.
        ctx.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

        //// Frame
        RectF frame = new RectF(11.0f, 11.0f, 85.0f, 85.0f);

        // One path holds three closed subpaths: the outer disc, the inner disc with the
        // head-and-shoulders outline cut from it, and the figure itself. Only the default non-zero
        // fill rule is in effect, so the hollow ring depends on the subpaths' winding directions;
        // reversing the point order of a subpath would fill the gap between them.
        Path fill4302Path = new Path();
        fill4302Path.moveTo(48, 11);
        fill4302Path.cubicTo(27.58f, 11, 11, 27.52f, 11, 47.86f);
        fill4302Path.cubicTo(11, 59.63f, 16.57f, 70.09f, 25.2f, 76.84f);
        fill4302Path.cubicTo(25.62f, 77.17f, 26.06f, 77.5f, 26.49f, 77.81f);
        fill4302Path.cubicTo(26.62f, 77.9f, 26.74f, 78, 26.86f, 78.09f);
        fill4302Path.cubicTo(27.05f, 78.22f, 27.23f, 78.33f, 27.42f, 78.46f);
        fill4302Path.cubicTo(27.81f, 78.73f, 28.21f, 78.99f, 28.62f, 79.24f);
        fill4302Path.cubicTo(28.72f, 79.3f, 28.8f, 79.37f, 28.9f, 79.42f);
        fill4302Path.cubicTo(29.07f, 79.53f, 29.23f, 79.65f, 29.41f, 79.75f);
        fill4302Path.cubicTo(29.72f, 79.93f, 30.06f, 80.08f, 30.38f, 80.25f);
        fill4302Path.cubicTo(30.9f, 80.54f, 31.41f, 80.82f, 31.95f, 81.08f);
        fill4302Path.cubicTo(32.5f, 81.35f, 33.05f, 81.58f, 33.62f, 81.82f);
        fill4302Path.cubicTo(38.24f, 83.8f, 43.45f, 85, 48.83f, 85);
        fill4302Path.cubicTo(51.64f, 85, 54.51f, 84.43f, 57.25f, 83.57f);
        fill4302Path.cubicTo(62.8f, 82.15f, 67.83f, 79.44f, 72.05f, 75.83f);
        fill4302Path.cubicTo(72.22f, 75.69f, 72.36f, 75.59f, 72.51f, 75.46f);
        fill4302Path.cubicTo(72.6f, 75.38f, 72.7f, 75.31f, 72.79f, 75.23f);
        fill4302Path.cubicTo(72.82f, 75.2f, 72.85f, 75.17f, 72.88f, 75.14f);
        fill4302Path.cubicTo(73.06f, 74.98f, 73.22f, 74.8f, 73.39f, 74.63f);
        fill4302Path.cubicTo(80.53f, 67.91f, 85, 58.41f, 85, 47.86f);
        fill4302Path.cubicTo(85, 27.52f, 68.42f, 11, 48, 11);
        fill4302Path.close();
        // Second subpath runs opposite to the first, which is what leaves the ring between radius
        // 37 and about 34 visibly filled and the interior open.
        fill4302Path.moveTo(48, 13.95f);
        fill4302Path.cubicTo(66.82f, 13.95f, 82.04f, 29.11f, 82.04f, 47.86f);
        fill4302Path.cubicTo(82.04f, 57.17f, 78.31f, 65.61f, 72.24f, 71.73f);
        fill4302Path.cubicTo(69.35f, 69.56f, 65.91f, 68.39f, 62.99f, 67.21f);
        fill4302Path.cubicTo(59.78f, 65.93f, 57.49f, 64.67f, 56.79f, 62.98f);
        fill4302Path.cubicTo(56.63f, 61.06f, 56.64f, 59.54f, 56.65f, 57.72f);
        fill4302Path.cubicTo(56.84f, 57.51f, 57.12f, 57.37f, 57.3f, 57.12f);
        fill4302Path.cubicTo(57.7f, 56.57f, 58.09f, 55.88f, 58.45f, 55.14f);
        fill4302Path.cubicTo(59.08f, 53.85f, 59.54f, 52.3f, 59.79f, 50.76f);
        fill4302Path.cubicTo(60.26f, 50.53f, 60.75f, 50.47f, 61.14f, 49.98f);
        fill4302Path.cubicTo(61.85f, 49.07f, 62.35f, 47.78f, 62.57f, 45.97f);
        fill4302Path.cubicTo(62.76f, 44.36f, 62.22f, 43.29f, 61.55f, 42.47f);
        fill4302Path.cubicTo(62.27f, 40.13f, 63.2f, 36.35f, 62.89f, 32.47f);
        fill4302Path.cubicTo(62.73f, 30.35f, 62.18f, 28.24f, 60.9f, 26.48f);
        fill4302Path.cubicTo(59.73f, 24.87f, 57.84f, 23.69f, 55.45f, 23.21f);
        fill4302Path.cubicTo(53.89f, 21.2f, 51.09f, 20.45f, 47.86f, 20.45f);
        fill4302Path.lineTo(47.82f, 20.45f);
        fill4302Path.cubicTo(40.9f, 20.57f, 36.49f, 23.36f, 34.59f, 27.68f);
        fill4302Path.cubicTo(32.78f, 31.8f, 33.18f, 37, 34.49f, 42.38f);
        fill4302Path.cubicTo(33.79f, 43.2f, 33.23f, 44.31f, 33.43f, 45.97f);
        fill4302Path.cubicTo(33.65f, 47.78f, 34.15f, 49.07f, 34.87f, 49.98f);
        fill4302Path.cubicTo(35.26f, 50.48f, 35.77f, 50.53f, 36.25f, 50.76f);
        fill4302Path.cubicTo(36.51f, 52.31f, 36.95f, 53.85f, 37.59f, 55.14f);
        fill4302Path.cubicTo(37.97f, 55.88f, 38.38f, 56.57f, 38.8f, 57.12f);
        fill4302Path.cubicTo(38.98f, 57.37f, 39.25f, 57.52f, 39.44f, 57.72f);
        fill4302Path.cubicTo(39.45f, 59.54f, 39.46f, 61.06f, 39.31f, 62.98f);
        fill4302Path.cubicTo(38.6f, 64.66f, 36.31f, 65.89f, 33.11f, 67.17f);
        fill4302Path.cubicTo(30.16f, 68.35f, 26.67f, 69.54f, 23.77f, 71.73f);
        fill4302Path.cubicTo(17.69f, 65.61f, 13.96f, 57.17f, 13.96f, 47.86f);
        fill4302Path.cubicTo(13.96f, 29.11f, 29.18f, 13.95f, 48, 13.95f);
        fill4302Path.close();
        // Third subpath traces the figure's outline as a hollow stroke inside the open interior,
        // again relying on winding to separate the filled band from the gaps.
        fill4302Path.moveTo(47.86f, 23.39f);
        fill4302Path.cubicTo(47.88f, 23.39f, 47.89f, 23.39f, 47.91f, 23.39f);
        fill4302Path.cubicTo(50.89f, 23.41f, 52.82f, 24.28f, 53.37f, 25.24f);
        fill4302Path.lineTo(53.74f, 25.84f);
        fill4302Path.lineTo(54.43f, 25.93f);
        fill4302Path.cubicTo(56.49f, 26.21f, 57.67f, 27.04f, 58.5f, 28.19f);
        fill4302Path.cubicTo(59.33f, 29.33f, 59.79f, 30.93f, 59.93f, 32.7f);
        fill4302Path.cubicTo(60.21f, 36.24f, 59.19f, 40.36f, 58.55f, 42.29f);
        fill4302Path.lineTo(58.18f, 43.44f);
        fill4302Path.lineTo(59.19f, 44.04f);
        fill4302Path.cubicTo(59.13f, 44, 59.76f, 44.43f, 59.61f, 45.65f);
        fill4302Path.cubicTo(59.43f, 47.1f, 59.09f, 47.85f, 58.82f, 48.18f);
        fill4302Path.cubicTo(58.56f, 48.52f, 58.42f, 48.51f, 58.41f, 48.51f);
        fill4302Path.lineTo(57.16f, 48.6f);
        fill4302Path.lineTo(57.02f, 49.8f);
        fill4302Path.cubicTo(56.88f, 51.07f, 56.37f, 52.63f, 55.77f, 53.85f);
        fill4302Path.cubicTo(55.47f, 54.46f, 55.16f, 55, 54.89f, 55.37f);
        fill4302Path.cubicTo(54.62f, 55.74f, 54.33f, 55.95f, 54.48f, 55.88f);
        fill4302Path.lineTo(53.69f, 56.29f);
        fill4302Path.lineTo(53.69f, 57.17f);
        fill4302Path.cubicTo(53.69f, 59.3f, 53.6f, 61.06f, 53.83f, 63.53f);
        fill4302Path.lineTo(53.83f, 63.71f);
        fill4302Path.lineTo(53.92f, 63.9f);
        fill4302Path.cubicTo(55.14f, 67.17f, 58.5f, 68.58f, 61.88f, 69.93f);
        fill4302Path.cubicTo(64.64f, 71.04f, 67.43f, 72.21f, 69.74f, 73.76f);
        fill4302Path.cubicTo(69.25f, 74.14f, 69.07f, 74.37f, 68.35f, 74.86f);
        fill4302Path.cubicTo(66.89f, 75.85f, 64.98f, 77.01f, 62.85f, 78.09f);
        fill4302Path.cubicTo(60.77f, 79.13f, 58.48f, 80.09f, 56.14f, 80.81f);
        fill4302Path.cubicTo(56.08f, 80.83f, 56.02f, 80.83f, 55.96f, 80.85f);
        fill4302Path.cubicTo(53.4f, 81.46f, 50.74f, 81.77f, 48, 81.77f);
        fill4302Path.cubicTo(44.76f, 81.77f, 41.63f, 81.33f, 38.66f, 80.48f);
        fill4302Path.cubicTo(33.9f, 79.02f, 29.61f, 76.63f, 26.31f, 73.76f);
        fill4302Path.cubicTo(28.63f, 72.22f, 31.44f, 71.04f, 34.22f, 69.93f);
        fill4302Path.cubicTo(37.59f, 68.59f, 40.96f, 67.16f, 42.17f, 63.9f);
        fill4302Path.lineTo(42.22f, 63.71f);
        fill4302Path.lineTo(42.27f, 63.53f);
        fill4302Path.cubicTo(42.49f, 61.06f, 42.4f, 59.3f, 42.4f, 57.17f);
        fill4302Path.lineTo(42.4f, 56.29f);
        fill4302Path.lineTo(41.62f, 55.88f);
        fill4302Path.cubicTo(41.75f, 55.95f, 41.43f, 55.75f, 41.16f, 55.37f);
        fill4302Path.cubicTo(40.88f, 55, 40.54f, 54.46f, 40.23f, 53.85f);
        fill4302Path.cubicTo(39.62f, 52.63f, 39.12f, 51.06f, 38.98f, 49.8f);
        fill4302Path.lineTo(38.84f, 48.6f);
        fill4302Path.lineTo(37.59f, 48.51f);
        fill4302Path.cubicTo(37.58f, 48.51f, 37.44f, 48.52f, 37.18f, 48.18f);
        fill4302Path.cubicTo(36.91f, 47.85f, 36.57f, 47.1f, 36.39f, 45.65f);
        fill4302Path.cubicTo(36.24f, 44.43f, 36.87f, 44, 36.81f, 44.04f);
        fill4302Path.lineTo(37.78f, 43.44f);
        fill4302Path.lineTo(37.5f, 42.38f);
        fill4302Path.cubicTo(36.11f, 37.04f, 35.87f, 32.18f, 37.32f, 28.88f);
        fill4302Path.cubicTo(38.76f, 25.59f, 41.71f, 23.52f, 47.86f, 23.39f);
        fill4302Path.close();
        // The fill colour is the only style input; any alpha in the int colour is applied as
        // given.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        ctx.drawPath(fill4302Path, paint);


        //// Restore Graphics State
        ctx.restore();

    }
    /**
     * Convenience overload: draws at the native 96x96 size in the canvas's current coordinates,
     * with AspectFit as the mode.
     */
    public static void drawEnterEmpty(Canvas ctx, int color)
    {
        drawEnterEmpty(ctx, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, color);
    }

    /**
     * Draws a door outline with an arrow pointing inward into it, scaled from the 96x96 design
     * space into targetFrame.
     */
    public static void drawEnterEmpty(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color)
    {
        //// General Declarations
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //// Resize to Target Frame
        ctx.save();
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96.0f, 96.0f), targetFrame);
        ctx.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        ctx.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

        //// Frame
        RectF frame = new RectF(25.0f, 12.0f, 96.0f, 84.0f);

        // First subpath is the door frame, open on its right side between y 27.87 and 68.14 so the
        // arrow can pass through; second subpath is the arrow, a separate closed shape.
        Path fill4322Path = new Path();
        fill4322Path.moveTo(26.2f, 12.01f);
        fill4322Path.lineTo(26.19f, 12.01f);
        fill4322Path.cubicTo(25.48f, 12.17f, 24.99f, 12.79f, 25, 13.49f);
        fill4322Path.lineTo(25, 82.52f);
        fill4322Path.lineTo(25, 82.5f);
        fill4322Path.cubicTo(25, 83.32f, 25.67f, 83.99f, 26.51f, 84);
        fill4322Path.lineTo(70.86f, 84);
        fill4322Path.lineTo(70.84f, 84);
        fill4322Path.cubicTo(71.68f, 84, 72.37f, 83.35f, 72.38f, 82.53f);
        fill4322Path.lineTo(72.38f, 68.14f);
        fill4322Path.lineTo(69.33f, 68.14f);
        fill4322Path.lineTo(69.33f, 81.03f);
        fill4322Path.lineTo(28.05f, 81.03f);
        fill4322Path.lineTo(28.05f, 14.97f);
        fill4322Path.lineTo(69.33f, 14.97f);
        fill4322Path.lineTo(69.33f, 27.87f);
        fill4322Path.lineTo(72.38f, 27.87f);
        fill4322Path.lineTo(72.38f, 13.49f);
        fill4322Path.lineTo(72.38f, 13.5f);
        fill4322Path.cubicTo(72.38f, 12.69f, 71.71f, 12.02f, 70.87f, 12.01f);
        fill4322Path.lineTo(26.52f, 12.01f);
        fill4322Path.lineTo(26.52f, 12.01f);
        fill4322Path.cubicTo(26.42f, 12, 26.31f, 12, 26.2f, 12.01f);
        fill4322Path.lineTo(26.2f, 12.01f);
        fill4322Path.close();
        // The arrow head points left with its tip at (45.13, 48), which is the point the shaft
        // from x 94.5 leads into, inside the door.
        fill4322Path.moveTo(60.19f, 33.76f);
        fill4322Path.lineTo(60.19f, 33.76f);
        fill4322Path.cubicTo(59.86f, 33.8f, 59.55f, 33.96f, 59.32f, 34.2f);
        fill4322Path.lineTo(46.15f, 46.97f);
        fill4322Path.lineTo(45.13f, 48);
        fill4322Path.lineTo(46.15f, 49.04f);
        fill4322Path.lineTo(59.31f, 61.8f);
        fill4322Path.lineTo(59.31f, 61.8f);
        fill4322Path.cubicTo(59.83f, 62.42f, 60.76f, 62.52f, 61.39f, 62.02f);
        fill4322Path.cubicTo(62.03f, 61.52f, 62.12f, 60.61f, 61.61f, 59.99f);
        fill4322Path.cubicTo(61.55f, 59.91f, 61.47f, 59.84f, 61.39f, 59.78f);
        fill4322Path.lineTo(50.81f, 49.44f);
        fill4322Path.lineTo(94.5f, 49.44f);
        fill4322Path.lineTo(94.5f, 49.44f);
        fill4322Path.cubicTo(95.31f, 49.46f, 95.99f, 48.82f, 96, 48.03f);
        fill4322Path.cubicTo(96.01f, 47.24f, 95.36f, 46.58f, 94.55f, 46.57f);
        fill4322Path.cubicTo(94.53f, 46.57f, 94.51f, 46.57f, 94.5f, 46.57f);
        fill4322Path.lineTo(50.81f, 46.57f);
        fill4322Path.lineTo(61.39f, 36.23f);
        fill4322Path.lineTo(61.38f, 36.24f);
        fill4322Path.cubicTo(61.98f, 35.7f, 62.01f, 34.79f, 61.46f, 34.2f);
        fill4322Path.cubicTo(61.13f, 33.87f, 60.66f, 33.7f, 60.19f, 33.76f);
        fill4322Path.lineTo(60.19f, 33.76f);
        fill4322Path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        ctx.drawPath(fill4322Path, paint);


        //// Restore Graphics State
        ctx.restore();

    }
    /**
     * Convenience overload drawing at native 96x96 size with AspectFit.
     */
    public static void drawExitEmpty(Canvas ctx, int color)
    {
        drawExitEmpty(ctx, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, color);
    }

    /**
     * Mirror of the enter icon: the same door outline, slightly narrower, with the arrow pointing
     * outward to the right.
     */
    public static void drawExitEmpty(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color)
    {
        //// General Declarations
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //// Resize to Target Frame
        ctx.save();
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96.0f, 96.0f), targetFrame);
        ctx.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        ctx.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

        //// Frame
        RectF frame = new RectF(25.0f, 12.0f, 96.0f, 84.0f);

        Path fill4322Path = new Path();
        fill4322Path.moveTo(26.17f, 12.01f);
        fill4322Path.lineTo(26.16f, 12.01f);
        fill4322Path.cubicTo(25.47f, 12.17f, 24.99f, 12.79f, 25, 13.49f);
        fill4322Path.lineTo(25, 82.52f);
        fill4322Path.lineTo(25, 82.5f);
        fill4322Path.cubicTo(25, 83.32f, 25.65f, 83.99f, 26.47f, 84);
        fill4322Path.lineTo(69.57f, 84);
        fill4322Path.lineTo(69.55f, 84);
        fill4322Path.cubicTo(70.37f, 84, 71.03f, 83.35f, 71.05f, 82.53f);
        fill4322Path.lineTo(71.05f, 68.14f);
        fill4322Path.lineTo(68.08f, 68.14f);
        fill4322Path.lineTo(68.08f, 81.03f);
        fill4322Path.lineTo(27.96f, 81.03f);
        fill4322Path.lineTo(27.96f, 14.97f);
        fill4322Path.lineTo(68.08f, 14.97f);
        fill4322Path.lineTo(68.08f, 27.87f);
        fill4322Path.lineTo(71.05f, 27.87f);
        fill4322Path.lineTo(71.05f, 13.49f);
        fill4322Path.lineTo(71.05f, 13.5f);
        fill4322Path.cubicTo(71.05f, 12.69f, 70.39f, 12.02f, 69.58f, 12.01f);
        fill4322Path.lineTo(26.48f, 12.01f);
        fill4322Path.lineTo(26.48f, 12.01f);
        fill4322Path.cubicTo(26.38f, 12, 26.27f, 12, 26.17f, 12.01f);
        fill4322Path.lineTo(26.17f, 12.01f);
        fill4322Path.close();
        // Arrow head here points right with its tip at (96, 48), on the far edge of the design
        // space; any clipping to the 96-unit box would cut the tip.
        fill4322Path.moveTo(80.92f, 33.76f);
        fill4322Path.lineTo(80.93f, 33.76f);
        fill4322Path.cubicTo(80.15f, 33.9f, 79.62f, 34.64f, 79.76f, 35.42f);
        fill4322Path.cubicTo(79.82f, 35.73f, 79.97f, 36.01f, 80.2f, 36.23f);
        fill4322Path.lineTo(90.48f, 46.57f);
        fill4322Path.lineTo(48.02f, 46.57f);
        fill4322Path.lineTo(48.03f, 46.57f);
        fill4322Path.cubicTo(47.99f, 46.56f, 47.95f, 46.56f, 47.91f, 46.57f);
        fill4322Path.lineTo(47.88f, 46.57f);
        fill4322Path.cubicTo(47.09f, 46.61f, 46.48f, 47.29f, 46.52f, 48.08f);
        fill4322Path.cubicTo(46.56f, 48.87f, 47.24f, 49.48f, 48.03f, 49.44f);
        fill4322Path.lineTo(90.48f, 49.44f);
        fill4322Path.lineTo(80.2f, 59.78f);
        fill4322Path.lineTo(80.2f, 59.78f);
        fill4322Path.cubicTo(79.58f, 60.28f, 79.49f, 61.19f, 79.99f, 61.8f);
        fill4322Path.cubicTo(80.49f, 62.42f, 81.39f, 62.52f, 82.01f, 62.02f);
        fill4322Path.cubicTo(82.09f, 61.95f, 82.16f, 61.88f, 82.22f, 61.8f);
        fill4322Path.lineTo(95.01f, 49.04f);
        fill4322Path.lineTo(96, 48);
        fill4322Path.lineTo(95.01f, 46.97f);
        fill4322Path.lineTo(82.22f, 34.21f);
        fill4322Path.lineTo(82.22f, 34.21f);
        fill4322Path.cubicTo(81.92f, 33.89f, 81.49f, 33.72f, 81.05f, 33.76f);
        fill4322Path.lineTo(81.06f, 33.76f);
        fill4322Path.cubicTo(81.02f, 33.76f, 80.98f, 33.76f, 80.94f, 33.76f);
        fill4322Path.lineTo(80.92f, 33.76f);
        fill4322Path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        ctx.drawPath(fill4322Path, paint);


        //// Restore Graphics State
        ctx.restore();

    }


    /**
     * Convenience overload; it relies on a four-argument drawProfileFilled taking a frame and
     * resizing mode, drawn at native 96x96 size with AspectFit.
     */
    public static void drawProfileFilled(Canvas ctx, int color)
    {
        drawProfileFilled(ctx, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, color);
    }

    /**
     * How the 96x96 design space is fitted into the target frame by resizingBehaviorApply. Every
     * draw method passes one of these through, and the no-frame overloads always use AspectFit.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

}
