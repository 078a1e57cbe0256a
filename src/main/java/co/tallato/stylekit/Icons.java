package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Icons drawn programmatically using the given color
 */

public class Icons {
    /**
     * Ways the 96 by 96 design area can be fitted into a target frame. The chosen value is passed
     * to resizingBehaviorApply, which computes the frame the icon is drawn into.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

    /**
     * Draws into the icon's own 96 by 96 area at the canvas origin with AspectFit. Callers that
     * need another size or position should use the frame overload.
     */
    public static void drawMultipleTicketsEmpty(Canvas canvas, int color) {
        drawMultipleTicketsEmpty(canvas, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, color);
    }

    /**
     * Draws the outline variant of the multiple tickets icon, filled with the given color, into
     * the given frame using the chosen resizing behavior. The canvas state is saved on entry and
     * restored before returning.
     */
    public static void drawMultipleTicketsEmpty(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        // General Declarations
        canvas.save();

        // Resize to Target Frame
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), frame);
        // All path coordinates below are in a 96 by 96 design space, so the scale maps design
        // units onto the resized frame. For example, a 48 by 48 resized frame gives a scale of 0.5
        // on each axis. Each axis gets its own scale, so a frame whose sides differ in ratio
        // distorts the icon on the canvas.
        float resizedScaleX = resizedFrame.width() / 96.0f;
        float resizedScaleY = resizedFrame.height() / 96.0f;
        // Translate before scaling so the offset stays in canvas units. Reversing the order would
        // multiply the frame's left and top by the scale factor.
        canvas.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        canvas.scale(resizedScaleX, resizedScaleY);

        // BG
        RectF bgRect = new RectF(5.0f, 11.0f, 90.0f, 85.0f);

        {
            {
                //// Icon-Shape Drawing
                Path shapePath = new Path();
                // The first contour traces the outer edge of the ticket pair. Later contours start
                // with their own moveTo and close, so they add separate shapes, such as the inner
                // cut-outs and the small perforation marks, to the same path.
                shapePath.moveTo(64.05f, 11.0f);
                shapePath.cubicTo(63.14f, 11.0f, 62.26f, 11.33f, 61.57f, 12.02f);
                shapePath.lineTo(56.82f, 16.75f);
                shapePath.lineTo(53.94f, 13.82f);
                shapePath.cubicTo(53.25f, 13.13f, 52.31f, 12.8f, 51.4f, 12.8f);
                shapePath.cubicTo(50.48f, 12.8f, 49.6f, 13.13f, 48.91f, 13.82f);
                shapePath.lineTo(6.03f, 56.62f);
                shapePath.cubicTo(4.66f, 57.99f, 4.66f, 60.27f, 6.03f, 61.64f);
                shapePath.lineTo(13.66f, 69.2f);
                shapePath.lineTo(13.66f, 69.2f);
                shapePath.cubicTo(14.25f, 69.79f, 15.16f, 69.9f, 15.87f, 69.47f);
                shapePath.cubicTo(17.19f, 68.68f, 18.89f, 68.83f, 20.04f, 69.99f);
                shapePath.cubicTo(21.2f, 71.14f, 21.35f, 72.83f, 20.55f, 74.16f);
                shapePath.lineTo(20.56f, 74.15f);
                shapePath.cubicTo(20.13f, 74.86f, 20.24f, 75.77f, 20.83f, 76.35f);
                shapePath.lineTo(28.4f, 83.97f);
                shapePath.cubicTo(29.78f, 85.34f, 32.06f, 85.34f, 33.43f, 83.97f);
                shapePath.lineTo(38.12f, 79.23f);
                shapePath.lineTo(41.06f, 82.17f);
                shapePath.cubicTo(42.43f, 83.54f, 44.71f, 83.54f, 46.09f, 82.17f);
                shapePath.lineTo(88.97f, 39.36f);
                shapePath.cubicTo(90.34f, 37.99f, 90.34f, 35.72f, 88.97f, 34.35f);
                shapePath.lineTo(81.34f, 26.79f);
                shapePath.lineTo(81.34f, 26.78f);
                shapePath.cubicTo(80.75f, 26.2f, 79.84f, 26.09f, 79.13f, 26.51f);
                shapePath.cubicTo(77.81f, 27.3f, 76.11f, 27.15f, 74.96f, 26.0f);
                shapePath.cubicTo(73.8f, 24.85f, 73.65f, 23.15f, 74.45f, 21.83f);
                shapePath.lineTo(74.44f, 21.84f);
                shapePath.cubicTo(74.87f, 21.13f, 74.76f, 20.22f, 74.17f, 19.63f);
                shapePath.lineTo(66.6f, 12.02f);
                shapePath.cubicTo(65.91f, 11.33f, 64.97f, 11.0f, 64.05f, 11.0f);
                shapePath.close();
                shapePath.moveTo(64.05f, 14.61f);
                shapePath.lineTo(64.11f, 14.61f);
                shapePath.lineTo(71.0f, 21.55f);
                shapePath.cubicTo(70.24f, 23.97f, 70.5f, 26.62f, 72.41f, 28.54f);
                shapePath.cubicTo(74.33f, 30.45f, 76.99f, 30.71f, 79.42f, 29.95f);
                shapePath.lineTo(86.37f, 36.83f);
                shapePath.lineTo(86.37f, 36.88f);
                shapePath.lineTo(43.6f, 79.57f);
                shapePath.lineTo(43.55f, 79.57f);
                shapePath.lineTo(40.72f, 76.7f);
                shapePath.lineTo(71.0f, 46.47f);
                shapePath.lineTo(71.57f, 47.03f);
                shapePath.lineTo(71.56f, 47.03f);
                shapePath.cubicTo(72.26f, 47.75f, 73.41f, 47.77f, 74.13f, 47.07f);
                shapePath.cubicTo(74.85f, 46.37f, 74.87f, 45.23f, 74.17f, 44.5f);
                shapePath.lineTo(74.17f, 44.5f);
                shapePath.lineTo(73.6f, 43.93f);
                shapePath.lineTo(76.31f, 41.17f);
                shapePath.cubicTo(77.69f, 39.8f, 77.69f, 37.52f, 76.31f, 36.15f);
                shapePath.lineTo(68.69f, 28.59f);
                shapePath.lineTo(68.68f, 28.59f);
                shapePath.cubicTo(68.09f, 28.0f, 67.18f, 27.89f, 66.47f, 28.32f);
                shapePath.cubicTo(65.15f, 29.11f, 63.46f, 28.96f, 62.3f, 27.8f);
                shapePath.cubicTo(61.15f, 26.65f, 61.0f, 24.96f, 61.79f, 23.63f);
                shapePath.lineTo(61.79f, 23.64f);
                shapePath.cubicTo(62.21f, 22.93f, 62.1f, 22.02f, 61.52f, 21.44f);
                shapePath.lineTo(59.42f, 19.29f);
                shapePath.lineTo(64.05f, 14.61f);
                shapePath.close();
                shapePath.moveTo(51.4f, 16.41f);
                shapePath.lineTo(51.45f, 16.41f);
                shapePath.lineTo(55.01f, 19.97f);
                shapePath.lineTo(55.01f, 19.96f);
                shapePath.cubicTo(55.19f, 20.56f, 55.66f, 21.04f, 56.26f, 21.21f);
                shapePath.lineTo(58.35f, 23.35f);
                shapePath.cubicTo(57.58f, 25.78f, 57.84f, 28.43f, 59.76f, 30.34f);
                shapePath.cubicTo(61.68f, 32.26f, 64.33f, 32.52f, 66.77f, 31.75f);
                shapePath.lineTo(73.71f, 38.69f);
                shapePath.lineTo(70.04f, 42.41f);
                shapePath.lineTo(70.05f, 42.4f);
                shapePath.cubicTo(70.01f, 42.44f, 69.98f, 42.47f, 69.94f, 42.51f);
                shapePath.lineTo(69.76f, 42.64f);
                shapePath.lineTo(69.75f, 42.64f);
                shapePath.cubicTo(69.67f, 42.73f, 69.6f, 42.82f, 69.53f, 42.92f);
                shapePath.lineTo(37.44f, 74.83f);
                shapePath.lineTo(37.45f, 74.83f);
                shapePath.cubicTo(36.87f, 75.02f, 36.43f, 75.48f, 36.26f, 76.06f);
                shapePath.lineTo(30.95f, 81.38f);
                shapePath.lineTo(24.0f, 74.44f);
                shapePath.cubicTo(24.76f, 72.01f, 24.5f, 69.36f, 22.59f, 67.45f);
                shapePath.cubicTo(20.67f, 65.53f, 18.01f, 65.27f, 15.58f, 66.04f);
                shapePath.lineTo(8.63f, 59.16f);
                shapePath.lineTo(8.63f, 59.1f);
                shapePath.lineTo(42.3f, 25.49f);
                shapePath.lineTo(43.83f, 26.06f);
                shapePath.lineTo(45.18f, 25.1f);
                shapePath.lineTo(45.24f, 23.46f);
                shapePath.lineTo(44.84f, 22.95f);
                shapePath.lineTo(51.4f, 16.41f);
                shapePath.close();
                // The five small closed shapes from here on are spaced about 5.1 units apart on
                // each axis. They form the row of perforation marks across the ticket.
                shapePath.moveTo(47.16f, 26.28f);
                shapePath.lineTo(45.86f, 27.18f);
                shapePath.lineTo(45.81f, 28.82f);
                shapePath.lineTo(46.14f, 29.33f);
                shapePath.lineTo(47.44f, 30.62f);
                shapePath.lineTo(48.97f, 31.13f);
                shapePath.lineTo(50.27f, 30.23f);
                shapePath.lineTo(50.32f, 28.59f);
                shapePath.lineTo(49.99f, 28.09f);
                shapePath.lineTo(48.69f, 26.79f);
                shapePath.lineTo(47.16f, 26.28f);
                shapePath.close();
                shapePath.moveTo(52.3f, 31.41f);
                shapePath.lineTo(50.95f, 32.32f);
                shapePath.lineTo(50.89f, 33.95f);
                shapePath.lineTo(51.29f, 34.46f);
                shapePath.lineTo(52.53f, 35.7f);
                shapePath.lineTo(54.05f, 36.26f);
                shapePath.lineTo(55.41f, 35.3f);
                shapePath.lineTo(55.47f, 33.67f);
                shapePath.lineTo(55.07f, 33.16f);
                shapePath.lineTo(53.83f, 31.92f);
                shapePath.lineTo(52.3f, 31.41f);
                shapePath.close();
                shapePath.moveTo(57.39f, 36.49f);
                shapePath.lineTo(56.09f, 37.39f);
                shapePath.lineTo(56.03f, 39.03f);
                shapePath.lineTo(56.37f, 39.53f);
                shapePath.lineTo(57.67f, 40.83f);
                shapePath.lineTo(59.19f, 41.34f);
                shapePath.lineTo(60.49f, 40.44f);
                shapePath.lineTo(60.55f, 38.8f);
                shapePath.lineTo(60.21f, 38.29f);
                shapePath.lineTo(58.91f, 37.0f);
                shapePath.lineTo(57.39f, 36.49f);
                shapePath.close();
                shapePath.moveTo(62.53f, 41.62f);
                shapePath.lineTo(61.17f, 42.52f);
                shapePath.lineTo(61.12f, 44.16f);
                shapePath.lineTo(61.51f, 44.67f);
                shapePath.lineTo(62.75f, 45.96f);
                shapePath.lineTo(64.28f, 46.47f);
                shapePath.lineTo(65.64f, 45.51f);
                shapePath.lineTo(65.69f, 43.93f);
                shapePath.lineTo(65.35f, 43.37f);
                shapePath.lineTo(64.05f, 42.13f);
                shapePath.lineTo(62.53f, 41.62f);
                shapePath.close();
                // A single fill paint carries the caller's color, so the whole icon is drawn in
                // one color. Anti-aliasing smooths the curved edges once the icon is scaled.
                Paint tintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
                tintFill.setStyle(Paint.Style.FILL);
                tintFill.setColor(color);
                // The whole shape, including all its contours, is drawn in one call. Any contour
                // added to shapePath after this line would not be drawn.
                canvas.drawPath(shapePath, tintFill);
            }
        }

        // Undoes the translate and scale from the save above, so the caller's canvas matrix is
        // unchanged after drawing. Every save must be paired with this restore, even if more
        // drawing steps are added in between.
        canvas.restore();
    }

    /**
     * Same defaults as the empty variant: the 96 by 96 area at the origin with AspectFit.
     */
    public static void drawMultipleTicketsFilled(Canvas canvas, int color) {
        drawMultipleTicketsFilled(canvas, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, color);
    }

    /**
     * Draws the filled variant of the multiple tickets icon. It uses the same 96 by 96 design
     * space and the same save, transform and restore sequence as the outline variant.
     */
    public static void drawMultipleTicketsFilled(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        // General Declarations
        canvas.save();

        // Resize to Target Frame
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), frame);
        // The same per-axis scale from 96 design units to the resized frame. For example, a 192 by
        // 96 resized frame scales x by 2 and y by 1.
        float resizedScaleX = resizedFrame.width() / 96.0f;
        float resizedScaleY = resizedFrame.height() / 96.0f;
        // Translate first, then scale, as in the outline variant, so the frame offset is not
        // scaled.
        canvas.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        canvas.scale(resizedScaleX, resizedScaleY);

        // BG
        RectF bgRect = new RectF(5.0f, 11.0f, 90.0f, 85.0f);

        {
            {
                //// Icon-Shape Drawing
                Path shapePath = new Path();
                // The first contour is the rear ticket. The second contour, starting at 51.47,
                // 12.81, is the front ticket. The four rounded contours after it form the
                // perforation row.
                shapePath.moveTo(64.07f, 11.0f);
                shapePath.cubicTo(63.14f, 11.0f, 62.25f, 11.34f, 61.58f, 12.02f);
                shapePath.lineTo(59.43f, 14.16f);
                shapePath.lineTo(64.07f, 18.79f);
                shapePath.cubicTo(65.69f, 20.41f, 66.14f, 22.84f, 65.2f, 24.89f);
                shapePath.cubicTo(65.91f, 24.56f, 66.67f, 24.43f, 67.46f, 24.43f);
                shapePath.cubicTo(68.91f, 24.43f, 70.28f, 24.99f, 71.3f, 26.01f);
                shapePath.lineTo(78.87f, 33.58f);
                shapePath.cubicTo(80.23f, 34.93f, 80.96f, 36.69f, 80.96f, 38.6f);
                shapePath.cubicTo(80.96f, 40.52f, 80.23f, 42.32f, 78.87f, 43.68f);
                shapePath.lineTo(72.26f, 50.29f);
                shapePath.lineTo(69.21f, 53.39f);
                shapePath.lineTo(40.73f, 81.78f);
                shapePath.lineTo(41.07f, 82.12f);
                shapePath.cubicTo(41.74f, 82.8f, 42.66f, 83.19f, 43.61f, 83.19f);
                shapePath.cubicTo(44.56f, 83.19f, 45.43f, 82.85f, 46.1f, 82.18f);
                shapePath.lineTo(88.98f, 39.34f);
                shapePath.cubicTo(89.66f, 38.66f, 90.0f, 37.8f, 90.0f, 36.85f);
                shapePath.cubicTo(90.0f, 35.9f, 89.66f, 34.98f, 88.98f, 34.31f);
                shapePath.lineTo(81.36f, 26.75f);
                shapePath.cubicTo(80.77f, 26.16f, 79.86f, 26.04f, 79.15f, 26.47f);
                shapePath.cubicTo(77.83f, 27.26f, 76.06f, 27.05f, 74.97f, 25.96f);
                shapePath.cubicTo(73.86f, 24.84f, 73.64f, 23.14f, 74.46f, 21.78f);
                shapePath.cubicTo(74.89f, 21.07f, 74.77f, 20.17f, 74.18f, 19.58f);
                shapePath.lineTo(66.61f, 12.02f);
                shapePath.cubicTo(65.94f, 11.34f, 64.99f, 11.0f, 64.07f, 11.0f);
                shapePath.close();
                shapePath.moveTo(51.47f, 12.81f);
                shapePath.cubicTo(50.54f, 12.81f, 49.6f, 13.09f, 48.92f, 13.77f);
                shapePath.lineTo(42.26f, 20.43f);
                shapePath.cubicTo(42.37f, 20.5f, 42.5f, 20.55f, 42.6f, 20.65f);
                shapePath.lineTo(43.9f, 21.95f);
                shapePath.cubicTo(44.6f, 22.66f, 44.6f, 23.78f, 43.9f, 24.49f);
                shapePath.cubicTo(43.54f, 24.84f, 43.06f, 25.0f, 42.6f, 25.0f);
                shapePath.cubicTo(42.13f, 25.0f, 41.71f, 24.84f, 41.35f, 24.49f);
                shapePath.lineTo(40.05f, 23.19f);
                shapePath.cubicTo(39.96f, 23.09f, 39.9f, 22.97f, 39.83f, 22.85f);
                shapePath.lineTo(6.04f, 56.61f);
                shapePath.cubicTo(4.65f, 58.0f, 4.65f, 60.25f, 6.04f, 61.63f);
                shapePath.lineTo(13.67f, 69.2f);
                shapePath.cubicTo(14.26f, 69.78f, 15.16f, 69.91f, 15.87f, 69.48f);
                shapePath.cubicTo(17.19f, 68.68f, 18.96f, 68.89f, 20.05f, 69.99f);
                shapePath.cubicTo(21.17f, 71.1f, 21.38f, 72.8f, 20.56f, 74.16f);
                shapePath.cubicTo(20.13f, 74.87f, 20.26f, 75.78f, 20.84f, 76.36f);
                shapePath.lineTo(28.41f, 83.93f);
                shapePath.cubicTo(29.09f, 84.6f, 30.0f, 85.0f, 30.96f, 85.0f);
                shapePath.cubicTo(31.91f, 85.0f, 32.77f, 84.66f, 33.44f, 83.98f);
                shapePath.lineTo(67.23f, 50.17f);
                shapePath.cubicTo(67.14f, 50.11f, 67.03f, 50.09f, 66.95f, 50.0f);
                shapePath.lineTo(65.7f, 48.71f);
                shapePath.cubicTo(65.0f, 48.0f, 65.0f, 46.87f, 65.7f, 46.17f);
                shapePath.cubicTo(66.41f, 45.46f, 67.54f, 45.46f, 68.25f, 46.17f);
                shapePath.lineTo(69.55f, 47.46f);
                shapePath.cubicTo(69.63f, 47.55f, 69.65f, 47.65f, 69.72f, 47.75f);
                shapePath.lineTo(76.33f, 41.14f);
                shapePath.cubicTo(77.0f, 40.47f, 77.35f, 39.55f, 77.34f, 38.6f);
                shapePath.cubicTo(77.34f, 37.65f, 77.0f, 36.78f, 76.33f, 36.12f);
                shapePath.lineTo(68.76f, 28.55f);
                shapePath.cubicTo(68.17f, 27.97f, 67.21f, 27.84f, 66.5f, 28.27f);
                shapePath.cubicTo(65.17f, 29.06f, 63.41f, 28.86f, 62.31f, 27.76f);
                shapePath.cubicTo(61.2f, 26.65f, 60.99f, 24.95f, 61.81f, 23.59f);
                shapePath.cubicTo(62.23f, 22.88f, 62.11f, 21.97f, 61.52f, 21.39f);
                shapePath.lineTo(53.95f, 13.77f);
                shapePath.cubicTo(53.28f, 13.09f, 52.39f, 12.81f, 51.47f, 12.81f);
                shapePath.close();
                shapePath.moveTo(46.44f, 25.22f);
                shapePath.cubicTo(46.9f, 25.22f, 47.38f, 25.38f, 47.74f, 25.73f);
                shapePath.lineTo(48.98f, 27.03f);
                shapePath.cubicTo(49.69f, 27.74f, 49.69f, 28.87f, 48.98f, 29.57f);
                shapePath.cubicTo(48.63f, 29.92f, 48.2f, 30.14f, 47.74f, 30.14f);
                shapePath.cubicTo(47.28f, 30.14f, 46.79f, 29.92f, 46.44f, 29.57f);
                shapePath.lineTo(45.14f, 28.33f);
                shapePath.cubicTo(44.43f, 27.62f, 44.43f, 26.44f, 45.14f, 25.73f);
                shapePath.cubicTo(45.49f, 25.38f, 45.98f, 25.22f, 46.44f, 25.22f);
                shapePath.close();
                shapePath.moveTo(51.58f, 30.36f);
                shapePath.cubicTo(52.04f, 30.36f, 52.47f, 30.52f, 52.82f, 30.87f);
                shapePath.lineTo(54.12f, 32.17f);
                shapePath.cubicTo(54.83f, 32.87f, 54.83f, 34.0f, 54.12f, 34.71f);
                shapePath.cubicTo(53.77f, 35.06f, 53.29f, 35.22f, 52.82f, 35.22f);
                shapePath.cubicTo(52.36f, 35.22f, 51.93f, 35.06f, 51.58f, 34.71f);
                shapePath.lineTo(50.28f, 33.41f);
                shapePath.cubicTo(49.57f, 32.7f, 49.57f, 31.58f, 50.28f, 30.87f);
                shapePath.cubicTo(50.63f, 30.52f, 51.12f, 30.36f, 51.58f, 30.36f);
                shapePath.close();
                shapePath.moveTo(56.66f, 35.44f);
                shapePath.cubicTo(57.13f, 35.44f, 57.61f, 35.6f, 57.96f, 35.95f);
                shapePath.lineTo(59.21f, 37.25f);
                shapePath.cubicTo(59.91f, 37.95f, 59.91f, 39.08f, 59.21f, 39.79f);
                shapePath.cubicTo(58.85f, 40.14f, 58.43f, 40.35f, 57.96f, 40.35f);
                shapePath.cubicTo(57.5f, 40.35f, 57.02f, 40.14f, 56.66f, 39.79f);
                shapePath.lineTo(55.37f, 38.55f);
                shapePath.cubicTo(54.66f, 37.84f, 54.66f, 36.66f, 55.37f, 35.95f);
                shapePath.cubicTo(55.72f, 35.6f, 56.2f, 35.44f, 56.66f, 35.44f);
                shapePath.close();
                shapePath.moveTo(61.81f, 40.58f);
                shapePath.cubicTo(62.27f, 40.58f, 62.7f, 40.73f, 63.05f, 41.09f);
                shapePath.lineTo(64.35f, 42.38f);
                shapePath.cubicTo(65.05f, 43.09f, 65.05f, 44.22f, 64.35f, 44.92f);
                shapePath.cubicTo(64.0f, 45.28f, 63.51f, 45.43f, 63.05f, 45.43f);
                shapePath.cubicTo(62.59f, 45.43f, 62.16f, 45.28f, 61.81f, 44.92f);
                shapePath.lineTo(60.51f, 43.63f);
                shapePath.cubicTo(59.8f, 42.92f, 59.8f, 41.79f, 60.51f, 41.09f);
                shapePath.cubicTo(60.86f, 40.73f, 61.34f, 40.58f, 61.81f, 40.58f);
                shapePath.close();
                // One anti-aliased fill paint in the caller's color draws every contour at once.
                Paint tintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
                tintFill.setStyle(Paint.Style.FILL);
                tintFill.setColor(color);
                canvas.drawPath(shapePath, tintFill);
            }
        }

        // Restores the canvas matrix saved on entry so later drawing by the caller is unaffected.
        canvas.restore();
    }

    /**
     * Draws the add to cart outline icon in the 96 by 96 area at the canvas origin with AspectFit,
     * in the given color.
     */
    public static void drawAddToCartEmpty(Canvas canvas, int color) {
        drawAddToCartEmpty(canvas, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, color);
    }

}
