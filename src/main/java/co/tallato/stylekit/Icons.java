/*
 * Renders single-colour vector icons onto an Android Canvas. Each icon is a hard-coded set of Path
 * contours in a 96 by 96 unit design space. Each icon has a short overload that passes the 96 by
 * 96 square with AspectFit, and a full overload that works in five steps: it saves the canvas,
 * asks resizingBehaviorApply where the square should land inside the caller's frame, translates
 * and scales the canvas to that rectangle, paints the path with a new anti-aliased Paint in the
 * given colour, and restores the canvas. The imageOf methods render a short overload into a new 96
 * by 96 ARGB_8888 Bitmap. No state is shared between calls.
 */
package co.tallato.stylekit;

import android.graphics.Bitmap;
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
     * Chooses how resizingBehaviorApply fits the 96 by 96 design square into a caller's target
     * rectangle. The draw methods take their translate offset and per-axis scale from the
     * rectangle it returns, so the constant decides both where the icon sits and whether it keeps
     * its proportions.
     */
    public enum ResizingBehavior {
        /**
         * Uniform scale equal to the smaller of the two axis ratios, centred in the target, so the
         * whole icon stays visible. A 192 by 96 target gives scale 1 and a rectangle running from
         * x 48 to 144 over the full height.
         */
        AspectFit,
        /**
         * Uniform scale equal to the larger axis ratio, centred, so the icon covers the target and
         * overhangs on the other axis. A 192 by 96 target gives scale 2 and a rectangle running
         * from y -48 to 144.
         */
        AspectFill,
        /**
         * Returns the target itself, so the x and y scales differ whenever the target is not
         * square and the icon is distorted to fill it exactly.
         */
        Stretch,
        /**
         * Scale fixed at 1, so the icon keeps its 96-unit size centred on the target's centre
         * whatever the target's size. A 48 by 48 target at the origin yields a rectangle from -24
         * to 72 on both axes.
         */
        Center
    }

    /**
     * The frame passed here equals the design square, so resizingBehaviorApply returns it
     * unchanged and never looks at the behaviour. The icon therefore draws at 1:1, with its
     * top-left at the canvas's current origin and under whatever transform the canvas already has.
     */
    public static void drawMultipleTicketsEmpty(Canvas canvas, int color) {
        drawMultipleTicketsEmpty(canvas, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, color);
    }

    /**
     * Fills one Path of seven closed contours: a large outer outline along a 45-degree diagonal,
     * two inner contours inside it, and four small shapes in a diagonal row. The translate and
     * scale map design units into the rectangle chosen for frame and resizing. The save at the
     * start and the restore at the end keep that transform from reaching the caller.
     */
    public static void drawMultipleTicketsEmpty(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        // General Declarations
        canvas.save();

        // Resize to Target Frame
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), frame);
        // Canvas units per design unit on each axis. With AspectFit, AspectFill or Center both
        // factors are equal; with Stretch they can differ. A 48 by 48 target with AspectFit gives
        // 48 / 96 = 0.5 on both axes.
        float resizedScaleX = resizedFrame.width() / 96.0f;
        float resizedScaleY = resizedFrame.height() / 96.0f;
        // Translate comes before scale, so a design point p lands at the frame's top-left plus
        // scale times p; in the reverse order the offset would be scaled as well. The temporary
        // PointF objects only carry the frame's left and top.
        canvas.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        // From here until restore every coordinate is in design units. With scale 0.5 and a zero
        // offset, the first point (64.05, 11) lands at (32.025, 5.5) on the canvas.
        canvas.scale(resizedScaleX, resizedScaleY);

        // BG
        RectF bgRect = new RectF(5.0f, 11.0f, 90.0f, 85.0f);

        {
            {
                //// Icon-Shape Drawing
                Path shapePath = new Path();
                // The outer contour starts at the top near (64, 11) and runs down-left to about
                // (6, 56). It then follows the lower edge, which has a curved notch near (18, 72),
                // and comes back up the right side, which has a second notch near (77, 24). It
                // spans roughly x 5 to 90 and y 11 to 85.
                shapePath.moveTo(64.05f, 11.0f);
                shapePath.cubicTo(63.14f, 11.0f, 62.26f, 11.33f, 61.57f, 12.02f);
                shapePath.lineTo(56.82f, 16.75f);
                shapePath.lineTo(53.94f, 13.82f);
                shapePath.cubicTo(53.25f, 13.13f, 52.31f, 12.8f, 51.4f, 12.8f);
                shapePath.cubicTo(50.48f, 12.8f, 49.6f, 13.13f, 48.91f, 13.82f);
                // This long edge and the one drawn from (46.09, 82.17) to (88.97, 39.36) are
                // parallel and the same length, about 60.6 units. They lie about 46 units apart,
                // which gives the outline its diagonal band shape.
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
                // close joins back to (64.05, 11). The next moveTo starts a separate contour in
                // the same Path, so every contour is filled in the single drawPath call under one
                // winding rule.
                shapePath.close();
                // The second contour spans roughly x 40.7 to 86.4 and y 14.6 to 79.6. It is traced
                // top, right, bottom, then left, the opposite turning direction to the outer
                // contour. Wherever it lies inside the outer one, the non-zero winding counts
                // cancel and nothing is painted.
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
                // This inner edge runs parallel to the third contour's edge from (69.53, 42.92) to
                // (37.44, 74.83), about 3.6 units away. That strip is what separates the two
                // cut-out areas.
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
                // The third contour spans roughly x 8.6 to 73.7 and y 16.4 to 81.4, and is also
                // traced top, right, bottom, left, against the outer contour's direction. It ends
                // with a short jog through (43.83, 26.06) and (45.18, 25.1) before returning to
                // (51.4, 16.41).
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
                // This edge from (8.63, 59.1) to (42.3, 25.49) is parallel to the outer contour's
                // long upper-left edge, about 3.6 units inside it, so a thin painted strip remains
                // along that side.
                shapePath.lineTo(8.63f, 59.16f);
                shapePath.lineTo(8.63f, 59.1f);
                shapePath.lineTo(42.3f, 25.49f);
                shapePath.lineTo(43.83f, 26.06f);
                shapePath.lineTo(45.18f, 25.1f);
                shapePath.lineTo(45.24f, 23.46f);
                shapePath.lineTo(44.84f, 22.95f);
                shapePath.lineTo(51.4f, 16.41f);
                shapePath.close();
                // The first of four small closed polygons, each about 4.5 by 5 units. They are
                // centred near (48.1, 28.7), (53.2, 33.8), (58.3, 38.9) and (63.4, 44.0), so each
                // one is the previous one moved by about (5.1, 5.1) along a 45-degree line.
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
                // The second polygon of the row, offset by about (5.14, 5.13) from the first, with
                // the same ten-vertex outline.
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
                // The third polygon of the row, a further (5.09, 5.08) along the same diagonal.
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
                // The last polygon of the row, centred near (63.4, 44.0), just above the inner
                // edge that runs from (69.53, 42.92) toward (37.44, 74.83).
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
                // A new Paint on each call, so callers never share paint state. ANTI_ALIAS_FLAG
                // smooths the curved edges, which matters most at small scales such as 24-pixel
                // icons.
                Paint tintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
                // FILL paints each region whose winding count is non-zero. That is the Path's
                // default fill type, because setFillType is never called.
                tintFill.setStyle(Paint.Style.FILL);
                tintFill.setColor(color);
                // One drawPath for all seven contours, so overlaps are resolved by winding counts
                // rather than by painting one contour over another.
                canvas.drawPath(shapePath, tintFill);
            }
        }

        // Pops the save made at entry, undoing the translate and scale so the caller's matrix and
        // clip are as they were; the pixels just drawn remain.
        canvas.restore();
    }

    /**
     * Delegates with the 96 by 96 square and AspectFit. Because the square equals the design
     * rectangle, the icon is drawn at 1:1 from the canvas's current origin.
     */
    public static void drawMultipleTicketsFilled(Canvas canvas, int color) {
        drawMultipleTicketsFilled(canvas, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, color);
    }

    /**
     * Fills one Path of six closed contours: two large outlines side by side along a diagonal, and
     * four small rounded capsules inside the lower one. The resize and save/restore steps match
     * the empty ticket variant.
     */
    public static void drawMultipleTicketsFilled(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        // General Declarations
        canvas.save();

        // Resize to Target Frame
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), frame);
        // Division by 96 turns the fitted frame's width into a per-axis factor. For a 144 by 96
        // target with AspectFit the frame is 96 wide, so the factor is 1.
        float resizedScaleX = resizedFrame.width() / 96.0f;
        float resizedScaleY = resizedFrame.height() / 96.0f;
        // Offset to the fitted frame's corner. For the 144 by 96 example the frame starts at x 24,
        // so the icon is shifted 24 canvas units to the right.
        canvas.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        // Scaling after translating keeps the 24-unit offset in canvas units rather than design
        // units.
        canvas.scale(resizedScaleX, resizedScaleY);

        // BG
        RectF bgRect = new RectF(5.0f, 11.0f, 90.0f, 85.0f);

        {
            {
                //// Icon-Shape Drawing
                Path shapePath = new Path();
                // The first contour starts at (64.07, 11) and outlines the upper-right shape,
                // spanning roughly x 40.7 to 90 and y 11 to 83.2. Its lower-left edge, from
                // (69.21, 53.39) to (40.73, 81.78), runs about 3.3 units outside the second
                // contour's lower-right edge, so the two shapes do not touch.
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
                // The long lower-left edge of the first contour, parallel to the second contour's
                // edge ending at (67.23, 50.17).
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
                // The second contour starts at (51.47, 12.81) and spans roughly x 4.65 to 77.35
                // and y 12.81 to 85. It is traced top, left, bottom, right, and has small rounded
                // indents near (42, 22.7) and (67.4, 47.8).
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
                // The lower-right edge of the second contour. It stays below the capsules' line;
                // the fourth capsule's centre at (62.4, 43) has x plus y of about 105, against
                // about 117 on this edge.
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
                // The first of four capsules, each about 5 units across. They are centred near
                // (47, 27.7), (52.2, 32.8), (57.3, 37.9) and (62.4, 43). Each is traced top,
                // right, bottom, left, against the second contour's direction and inside it, so
                // under the non-zero rule each capsule is cut out of the filled shape.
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
                // The second capsule, shifted about (5.1, 5.1) from the first; it is wound the
                // same way, so it also becomes a hole.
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
                // The third capsule, the same shape moved another 5.1 units on each axis.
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
                // The fourth capsule, centred near (62.4, 43), the last hole in the row.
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
                // Fresh anti-aliased Paint; its colour is the caller's packed ARGB int, so a
                // colour with partial alpha gives a translucent icon.
                Paint tintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
                tintFill.setStyle(Paint.Style.FILL);
                tintFill.setColor(color);
                // A single fill call paints both large contours and leaves the four capsule holes
                // empty.
                canvas.drawPath(shapePath, tintFill);
            }
        }

        // Balances the save at entry, so the caller's canvas matrix is unchanged afterwards.
        canvas.restore();
    }

    /**
     * Default overload: the design square is passed as the frame, so no scaling happens and
     * AspectFit is never consulted.
     */
    public static void drawAddToCartEmpty(Canvas canvas, int color) {
        drawAddToCartEmpty(canvas, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, color);
    }

	/**
	 * Fills one Path of four contours. The first is a down-pointing arrow with its shaft at x
	 * 47.24 to 50.33 and its point at (48.78, 44.87). The second is a thin outline spanning about
	 * x 1 to 75.2 and y 11 to 85, which includes two circular loops near the bottom. The last two
	 * are small circles of radius about 3 inside those loops.
	 */
	public static void drawAddToCartEmpty(Canvas canvas, RectF targetFrame, Icons.ResizingBehavior resizing, int color) {
		//// General Declarations
		canvas.save();

		//// Resize to Target Frame
		RectF resizedFrame = Icons.resizingBehaviorApply(resizing, new RectF(0f, 0f, 96f, 96f), targetFrame);
		// Moves the origin to the fitted frame's top-left. Reading left and top through a
		// temporary PointF gives the same values as reading them from the RectF directly.
		canvas.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
		// Scale factors are computed inline. For a 72 by 72 target with AspectFit both are 0.75,
		// so the 96-unit square becomes 72 canvas units.
		canvas.scale(resizedFrame.width() / 96f, resizedFrame.height() / 96f);

		RectF circleRect = new RectF(1f, 11f, 75f, 85f);

		//// Bezier Drawing
		Path bezierPath = new Path();
		// The arrow contour starts at the shaft's top near (48.64, 11.01). The 0.01-unit steps and
		// tiny curves round the top end of the shaft.
		bezierPath.moveTo(48.64f, 11.01f);
		bezierPath.lineTo(48.65f, 11.01f);
		bezierPath.cubicTo(48.59f, 11.02f, 48.53f, 11.03f, 48.47f, 11.05f);
		bezierPath.lineTo(48.44f, 11.06f);
		bezierPath.cubicTo(47.72f, 11.22f, 47.22f, 11.86f, 47.24f, 12.58f);
		// The shaft's left edge runs straight down from y 12.58 to y 39.07, where the left arm of
		// the arrowhead begins.
		bezierPath.lineTo(47.24f, 39.07f);
		bezierPath.lineTo(42.19f, 34.11f);
		bezierPath.lineTo(42.19f, 34.12f);
		bezierPath.cubicTo(41.86f, 33.78f, 41.4f, 33.6f, 40.93f, 33.64f);
		bezierPath.lineTo(40.94f, 33.64f);
		bezierPath.cubicTo(40.88f, 33.65f, 40.82f, 33.67f, 40.76f, 33.68f);
		bezierPath.lineTo(40.75f, 33.69f);
		bezierPath.cubicTo(39.91f, 33.83f, 39.35f, 34.62f, 39.5f, 35.44f);
		bezierPath.cubicTo(39.56f, 35.76f, 39.72f, 36.06f, 39.96f, 36.28f);
		// The arrowhead's left arm meets the point at (48.78, 44.87); the right arm leaves it
		// symmetrically at (49.89, 43.83).
		bezierPath.lineTo(47.68f, 43.83f);
		bezierPath.lineTo(48.78f, 44.87f);
		bezierPath.lineTo(49.89f, 43.83f);
		bezierPath.lineTo(57.6f, 36.28f);
		bezierPath.lineTo(57.6f, 36.28f);
		bezierPath.cubicTo(58.21f, 35.69f, 58.21f, 34.71f, 57.6f, 34.11f);
		bezierPath.cubicTo(56.99f, 33.52f, 56.0f, 33.52f, 55.38f, 34.11f);
		// Back at the shaft's right edge, which returns straight up from y 39.07 to the rounded
		// top at y 11.
		bezierPath.lineTo(50.33f, 39.07f);
		bezierPath.lineTo(50.33f, 12.56f);
		bezierPath.lineTo(50.33f, 12.56f);
		bezierPath.cubicTo(50.36f, 11.73f, 49.69f, 11.03f, 48.84f, 11.0f);
		bezierPath.cubicTo(48.78f, 11.0f, 48.71f, 11.0f, 48.65f, 11.01f);
		bezierPath.lineTo(48.64f, 11.01f);
		// The arrow's own contour does not touch the second contour, so it is filled as a separate
		// solid shape.
		bezierPath.close();
		// The second contour begins near (3.65, 12.56). Its first curves draw a rounded end about
		// 6 units tall, from y 12.56 to 18.6, at the far left.
		bezierPath.moveTo(3.65f, 12.56f);
		bezierPath.lineTo(3.64f, 12.57f);
		bezierPath.cubicTo(3.59f, 12.58f, 3.54f, 12.6f, 3.49f, 12.62f);
		bezierPath.cubicTo(3.49f, 12.61f, 3.47f, 12.61f, 3.46f, 12.61f);
		bezierPath.lineTo(3.45f, 12.61f);
		bezierPath.cubicTo(3.41f, 12.63f, 3.38f, 12.65f, 3.35f, 12.66f);
		bezierPath.cubicTo(2.01f, 12.98f, 1.0f, 14.16f, 1.0f, 15.58f);
		bezierPath.cubicTo(1.0f, 17.25f, 2.38f, 18.6f, 4.08f, 18.6f);
		bezierPath.cubicTo(5.79f, 18.6f, 7.17f, 17.25f, 7.17f, 15.58f);
		// The upper edge of the horizontal bar, at y 15.58, running from x 7.17 to 14.34; the
		// lower edge returns at y 12.56, so this bar is about 3 units thick.
		bezierPath.lineTo(14.34f, 15.58f);
		bezierPath.cubicTo(16.26f, 15.58f, 17.26f, 15.97f, 18.0f, 16.62f);
		bezierPath.cubicTo(18.73f, 17.26f, 19.32f, 18.35f, 19.83f, 20.01f);
		// The long diagonal from (19.83, 20.01) down to (32.17, 68.73) forms the left side. A
		// parallel edge from (33.37, 60.85) back up to (22.82, 19.31) runs about 3 units to its
		// right.
		bezierPath.lineTo(32.17f, 68.73f);
		bezierPath.cubicTo(32.63f, 70.46f, 33.1f, 72.24f, 34.38f, 73.68f);
		bezierPath.cubicTo(34.92f, 74.28f, 35.59f, 74.77f, 36.4f, 75.14f);
		// These curves go around the lower half of a circle of radius about 6.1 centred near
		// (41.08, 78.96), traced left, bottom, then right. The smaller circle added later is wound
		// the other way, so only a ring about 3 units thick is painted.
		bezierPath.cubicTo(35.5f, 76.19f, 34.91f, 77.5f, 34.91f, 78.96f);
		bezierPath.cubicTo(34.91f, 82.28f, 37.69f, 85.0f, 41.08f, 85.0f);
		bezierPath.cubicTo(44.46f, 85.0f, 47.24f, 82.28f, 47.24f, 78.96f);
		bezierPath.cubicTo(47.24f, 77.86f, 46.91f, 76.84f, 46.38f, 75.95f);
		// A straight run along y 75.95 between the two loops; the second loop is centred near
		// (61.12, 78.96).
		bezierPath.lineTo(55.82f, 75.95f);
		bezierPath.cubicTo(55.28f, 76.84f, 54.95f, 77.86f, 54.95f, 78.96f);
		bezierPath.cubicTo(54.95f, 82.28f, 57.73f, 85.0f, 61.12f, 85.0f);
		bezierPath.cubicTo(64.5f, 85.0f, 67.28f, 82.28f, 67.28f, 78.96f);
		bezierPath.cubicTo(67.28f, 77.41f, 66.64f, 76.03f, 65.64f, 74.96f);
		bezierPath.lineTo(65.65f, 74.95f);
		bezierPath.cubicTo(65.94f, 74.17f, 65.52f, 73.3f, 64.72f, 73.02f);
		bezierPath.cubicTo(64.55f, 72.96f, 64.38f, 72.93f, 64.2f, 72.93f);
		// The edge at y 72.93 closes the top of the two loops. The enclosed area between y 72.93
		// and the loop bottoms belongs to this contour.
		bezierPath.lineTo(40.64f, 72.93f);
		bezierPath.cubicTo(38.27f, 72.93f, 37.3f, 72.43f, 36.65f, 71.7f);
		bezierPath.cubicTo(36.0f, 70.98f, 35.61f, 69.71f, 35.15f, 68.02f);
		bezierPath.lineTo(35.15f, 67.98f);
		// This point at (34.09, 63.87) starts the bottom edge of the upper section, which runs
		// right to (62.37, 63.87).
		bezierPath.lineTo(34.09f, 63.87f);
		bezierPath.lineTo(62.37f, 63.87f);
		bezierPath.lineTo(62.37f, 63.87f);
		bezierPath.cubicTo(63.02f, 63.87f, 63.59f, 63.48f, 63.81f, 62.89f);
		// The right edge slopes up from (63.81, 62.89) to (74.89, 34.21). The inner edge from (72,
		// 33.17) down to (61.31, 60.85) runs parallel to it, leaving a strip about 3 units wide.
		bezierPath.lineTo(74.89f, 34.21f);
		bezierPath.lineTo(74.89f, 34.22f);
		bezierPath.cubicTo(75.2f, 33.45f, 74.83f, 32.58f, 74.04f, 32.27f);
		bezierPath.cubicTo(73.78f, 32.17f, 73.5f, 32.14f, 73.23f, 32.18f);
		bezierPath.lineTo(73.21f, 32.18f);
		bezierPath.cubicTo(72.65f, 32.27f, 72.19f, 32.65f, 72.0f, 33.17f);
		// The inner path back across: the bottom inner edge at y 60.85, then up the inner left
		// side to (22.82, 19.31).
		bezierPath.lineTo(61.31f, 60.85f);
		bezierPath.lineTo(33.37f, 60.85f);
		// With no edge across the top between x 22.82 and 75, the section above y 33 stays open.
		// This contour paints a U-shaped band rather than a closed frame.
		bezierPath.lineTo(22.82f, 19.31f);
		bezierPath.lineTo(22.82f, 19.31f);
		bezierPath.cubicTo(22.82f, 19.28f, 22.82f, 19.24f, 22.82f, 19.21f);
		bezierPath.cubicTo(22.23f, 17.27f, 21.47f, 15.58f, 20.08f, 14.36f);
		// The curve returns to the bar's top edge at y 12.56. The 0.05-unit steps that follow meet
		// the starting point exactly.
		bezierPath.cubicTo(18.68f, 13.13f, 16.73f, 12.56f, 14.34f, 12.56f);
		bezierPath.lineTo(4.08f, 12.56f);
		bezierPath.lineTo(4.09f, 12.56f);
		bezierPath.cubicTo(4.05f, 12.56f, 4.0f, 12.56f, 3.96f, 12.56f);
		bezierPath.lineTo(3.95f, 12.56f);
		bezierPath.cubicTo(3.9f, 12.56f, 3.86f, 12.56f, 3.81f, 12.56f);
		bezierPath.lineTo(3.8f, 12.56f);
		bezierPath.cubicTo(3.76f, 12.56f, 3.71f, 12.56f, 3.67f, 12.56f);
		bezierPath.lineTo(3.65f, 12.56f);
		bezierPath.close();
		// The inner circle of the left loop, radius about 3.05, traced top, right, bottom, left.
		// That is the opposite sense to the loop around it, so the circle is left unpainted.
		bezierPath.moveTo(41.08f, 75.95f);
		bezierPath.cubicTo(42.8f, 75.95f, 44.16f, 77.28f, 44.16f, 78.96f);
		bezierPath.cubicTo(44.16f, 80.65f, 42.8f, 81.98f, 41.08f, 81.98f);
		bezierPath.cubicTo(39.36f, 81.98f, 37.99f, 80.65f, 37.99f, 78.96f);
		bezierPath.cubicTo(37.99f, 77.28f, 39.36f, 75.95f, 41.08f, 75.95f);
		bezierPath.close();
		// The same inner circle shifted 20.04 units right, making a hole in the second loop.
		bezierPath.moveTo(61.12f, 75.95f);
		bezierPath.cubicTo(62.84f, 75.95f, 64.2f, 77.28f, 64.2f, 78.96f);
		bezierPath.cubicTo(64.2f, 80.65f, 62.84f, 81.98f, 61.12f, 81.98f);
		bezierPath.cubicTo(59.4f, 81.98f, 58.03f, 80.65f, 58.03f, 78.96f);
		bezierPath.cubicTo(58.03f, 77.28f, 59.4f, 75.95f, 61.12f, 75.95f);
		bezierPath.close();
		// One Paint per call, in FILL style, painting every region with a non-zero winding count.
		Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(color);
		// The single draw covers the arrow, the outline and both rings together.
		canvas.drawPath(bezierPath, fillPaint);

		// Undoes the translate and scale applied after save.
		canvas.restore();
	}

	/**
	 * Delegates with the design square and AspectFit, which resizingBehaviorApply passes straight
	 * through, so the icon is drawn unscaled.
	 */
	public static void drawAddToCartFilled(Canvas canvas, int color) {
		drawAddToCartFilled(canvas, new RectF(0f, 0f, 96f, 96f), ResizingBehavior.AspectFit, color);
	}

	/**
	 * Fills one Path of four contours. The first is a solid shaft above y 32.14. The second is a
	 * large region whose boundary dips down around an arrow outline, so the arrow is carved out of
	 * it. The last two are circles that cut holes inside two loops near the bottom.
	 */
	public static void drawAddToCartFilled(Canvas canvas, RectF targetFrame, Icons.ResizingBehavior resizing, int color) {
		//// General Declarations
		canvas.save();

		//// Resize to Target Frame
		RectF resizedFrame = Icons.resizingBehaviorApply(resizing, new RectF(0f, 0f, 96f, 96f), targetFrame);
		// Offset to the fitted frame's corner. For a 96 by 192 target with AspectFit the frame
		// starts at y 48, so the icon moves 48 units down.
		canvas.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
		// For the same example both factors are 1, because width is the limiting axis.
		canvas.scale(resizedFrame.width() / 96f, resizedFrame.height() / 96f);

		RectF circleRect = new RectF(1f, 11f, 75f, 85f);

		//// Bezier 2 Drawing
		Path bezier2Path = new Path();
		// The top part of the shaft, from y 11 to y 32.14, has a rounded top and straight sides at
		// x 47.27 and 50.36. It ends exactly where the next contour's upper edge lies.
		bezier2Path.moveTo(48.82f, 11f);
		bezier2Path.cubicTo(47.89f, 11f, 47.27f, 11.6f, 47.27f, 12.51f);
		bezier2Path.lineTo(47.27f, 32.14f);
		bezier2Path.lineTo(50.36f, 32.14f);
		bezier2Path.lineTo(50.36f, 12.51f);
		bezier2Path.cubicTo(50.36f, 11.6f, 49.74f, 11f, 48.82f, 11f);
		bezier2Path.close();
		// The second contour starts at (50.36, 32.14). It first traces down the arrow's right
		// side, round the point at (48.82, 50.88) and back up the left side to (47.27, 32.14), and
		// only then goes around the outer edges. The arrow therefore sits outside the enclosed
		// area and is left unpainted, a notch cut into the filled region.
		bezier2Path.moveTo(50.36f, 32.14f);
		bezier2Path.lineTo(50.36f, 45.12f);
		bezier2Path.lineTo(55.47f, 40.17f);
		bezier2Path.cubicTo(56.09f, 39.56f, 56.97f, 39.56f, 57.59f, 40.17f);
		bezier2Path.cubicTo(58.21f, 40.77f, 58.21f, 41.64f, 57.59f, 42.24f);
		// The arrow's point at (48.82, 50.88); the arms reach out to x 40.04 and 57.59, about 8.8
		// units on each side.
		bezier2Path.lineTo(48.82f, 50.88f);
		bezier2Path.lineTo(40.04f, 42.24f);
		bezier2Path.cubicTo(39.43f, 41.64f, 39.43f, 40.77f, 40.04f, 40.17f);
		bezier2Path.cubicTo(40.66f, 39.56f, 41.55f, 39.56f, 42.17f, 40.17f);
		bezier2Path.lineTo(47.27f, 45.12f);
		bezier2Path.lineTo(47.27f, 32.14f);
		// Along y 32.14 to the left; this edge together with the one closing the contour forms the
		// top of the filled section.
		bezier2Path.lineTo(26.16f, 32.14f);
		bezier2Path.lineTo(22.88f, 19.16f);
		bezier2Path.cubicTo(21.8f, 15.69f, 19.95f, 12.51f, 14.4f, 12.51f);
		bezier2Path.lineTo(4.08f, 12.51f);
		bezier2Path.cubicTo(2.38f, 12.51f, 1.0f, 13.86f, 1.0f, 15.53f);
		bezier2Path.cubicTo(1.0f, 17.2f, 2.38f, 18.55f, 4.08f, 18.55f);
		bezier2Path.cubicTo(5.79f, 18.55f, 7.17f, 17.2f, 7.17f, 15.53f);
		// The bar's lower edge at y 15.53, about 3 units below its top at y 12.51.
		bezier2Path.lineTo(14.4f, 15.53f);
		bezier2Path.cubicTo(17.64f, 15.53f, 18.91f, 16.6f, 19.99f, 19.92f);
		// The long left side running down to (32.33, 68.67) and into the first loop.
		bezier2Path.lineTo(32.33f, 68.67f);
		bezier2Path.cubicTo(32.99f, 71.04f, 33.71f, 73.75f, 36.43f, 75.09f);
		bezier2Path.cubicTo(35.51f, 76.14f, 34.93f, 77.48f, 34.93f, 78.96f);
		bezier2Path.cubicTo(34.93f, 82.28f, 37.71f, 85.0f, 41.1f, 85.0f);
		bezier2Path.cubicTo(44.5f, 85.0f, 47.27f, 82.28f, 47.27f, 78.96f);
		bezier2Path.cubicTo(47.27f, 77.85f, 46.94f, 76.83f, 46.41f, 75.94f);
		bezier2Path.lineTo(55.85f, 75.94f);
		bezier2Path.cubicTo(55.32f, 76.83f, 54.99f, 77.85f, 54.99f, 78.96f);
		bezier2Path.cubicTo(54.99f, 82.28f, 57.76f, 85.0f, 61.16f, 85.0f);
		bezier2Path.cubicTo(64.55f, 85.0f, 67.33f, 82.28f, 67.33f, 78.96f);
		bezier2Path.cubicTo(67.33f, 77.39f, 66.7f, 75.98f, 65.69f, 74.9f);
		bezier2Path.cubicTo(65.74f, 74.75f, 65.78f, 74.6f, 65.78f, 74.43f);
		bezier2Path.cubicTo(65.78f, 73.52f, 65.17f, 72.92f, 64.24f, 72.92f);
		bezier2Path.lineTo(40.62f, 72.92f);
		// A single curve replaces the separate inner edges of the empty variant, because the fill
		// covers the whole section down to y 63.86.
		bezier2Path.cubicTo(36.46f, 72.92f, 36.0f, 71.24f, 35.08f, 67.92f);
		bezier2Path.lineTo(34.16f, 63.86f);
		// The bottom edge of the filled upper section. The right side then rises to (74.9, 34.27),
		// and the top edge returns along y 32.14 to the start.
		bezier2Path.lineTo(62.41f, 63.86f);
		bezier2Path.cubicTo(63.03f, 63.86f, 63.61f, 63.41f, 63.76f, 62.96f);
		bezier2Path.lineTo(74.9f, 34.27f);
		bezier2Path.cubicTo(75.05f, 33.81f, 75.06f, 33.2f, 74.75f, 32.9f);
		bezier2Path.cubicTo(74.44f, 32.44f, 73.96f, 32.14f, 73.5f, 32.14f);
		// This returns to the starting point (50.36, 32.14). The stretch of y 32.14 between x
		// 47.27 and 50.36 is never an edge of this contour, which is why the arrow stays outside
		// it.
		bezier2Path.lineTo(50.36f, 32.14f);
		bezier2Path.close();
		// The inner circle of the left loop, radius about 3.06, traced top, right, bottom, left.
		// The loop around it is traced left, bottom, right, so the winding counts cancel and a
		// hole appears.
		bezier2Path.moveTo(40.82f, 75.94f);
		bezier2Path.lineTo(41.1f, 75.94f);
		bezier2Path.cubicTo(42.8f, 75.94f, 44.19f, 77.3f, 44.19f, 78.96f);
		bezier2Path.cubicTo(44.19f, 80.62f, 42.8f, 81.98f, 41.1f, 81.98f);
		bezier2Path.cubicTo(39.41f, 81.98f, 38.02f, 80.62f, 38.02f, 78.96f);
		bezier2Path.cubicTo(38.02f, 77.39f, 39.25f, 76.08f, 40.82f, 75.94f);
		bezier2Path.close();
		// The matching hole for the right loop, its centre 20.06 units further right.
		bezier2Path.moveTo(61.16f, 75.94f);
		bezier2Path.cubicTo(62.85f, 75.94f, 64.24f, 77.3f, 64.24f, 78.96f);
		bezier2Path.cubicTo(64.24f, 80.62f, 62.85f, 81.98f, 61.16f, 81.98f);
		bezier2Path.cubicTo(59.46f, 81.98f, 58.07f, 80.62f, 58.07f, 78.96f);
		bezier2Path.cubicTo(58.07f, 77.3f, 59.46f, 75.94f, 61.16f, 75.94f);
		bezier2Path.close();
		// New anti-aliased Paint in FILL style with the caller's colour.
		Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(color);
		// One call paints the shaft, the notched region and the two rings.
		canvas.drawPath(bezier2Path, fillPaint);

		// Restores the canvas to its state at entry.
		canvas.restore();
	}

	/**
	 * Convenience overload: the design square and AspectFit come back from resizingBehaviorApply
	 * untouched, so the icon is drawn at design size.
	 */
	public static void drawGearEmpty(Canvas canvas, int color) {
		drawGearEmpty(canvas, new RectF(0f, 0f, 96f, 96f), ResizingBehavior.AspectFit, color);
	}

    // ---------------
    // Gear
    // ---------------

    public static void drawGearEmpty(Canvas canvas, RectF target, ResizingBehavior resizing, int color) {
        // Saves the matrix so the translate and scale below can be undone at the end.
        canvas.save();

        // Chooses where the 96 by 96 design square goes inside target. With Stretch on a 96 by 48
        // target, the frame is the target itself.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0f, 0f, 96f, 96f), target);
        // This method passes left and top directly rather than through a PointF; the effect is the
        // same.
        canvas.translate(resizedFrame.left, resizedFrame.top);
        // For the 96 by 48 Stretch example the factors are 1 and 0.5, so the icon is drawn at half
        // height.
        canvas.scale(resizedFrame.width() / 96f, resizedFrame.height() / 96f);

        final RectF topBox = new RectF(11f, 11f, 85f, 85f);
        Path topPath = new Path();
        // The outer gear contour has eight teeth at 45-degree steps. Their flat tips sit at y 11
        // (top), x 85 (right), y 85 (bottom) and x 11 (left), with four diagonal teeth between
        // them. It is traced top, then right, bottom, left.
        topPath.moveTo(53.78f, 11f);
        topPath.lineTo(53.97f, 12.25f);
        // Each tooth flank is a short straight line. Between teeth a single cubic draws the rim,
        // for example from (55.54, 21.96) to (61.09, 24.18).
        topPath.lineTo(55.54f, 21.96f);
        topPath.cubicTo(57.48f, 22.52f, 59.35f, 23.23f, 61.09f, 24.18f);
        topPath.lineTo(69.09f, 18.49f);
        topPath.lineTo(70.11f, 17.75f);
        topPath.lineTo(70.99f, 18.63f);
        topPath.lineTo(77.28f, 24.92f);
        topPath.lineTo(78.16f, 25.8f);
        topPath.lineTo(77.41f, 26.82f);
        topPath.lineTo(71.82f, 34.87f);
        topPath.cubicTo(72.78f, 36.61f, 73.52f, 38.46f, 74.08f, 40.42f);
        // The right tooth's tip, from y 42.22 to 53.6 along x 85, about 11.4 units long.
        topPath.lineTo(83.75f, 42.03f);
        topPath.lineTo(85.0f, 42.22f);
        topPath.lineTo(85.0f, 43.51f);
        topPath.lineTo(85.0f, 52.39f);
        topPath.lineTo(85.0f, 53.6f);
        topPath.lineTo(83.8f, 53.83f);
        topPath.lineTo(74.13f, 55.54f);
        topPath.cubicTo(73.56f, 57.49f, 72.79f, 59.34f, 71.82f, 61.09f);
        topPath.lineTo(77.51f, 69.09f);
        topPath.lineTo(78.25f, 70.11f);
        topPath.lineTo(77.37f, 70.99f);
        topPath.lineTo(71.08f, 77.28f);
        topPath.lineTo(70.2f, 78.16f);
        topPath.lineTo(69.18f, 77.41f);
        topPath.lineTo(61.18f, 71.77f);
        topPath.cubicTo(59.43f, 72.74f, 57.54f, 73.47f, 55.59f, 74.04f);
        topPath.lineTo(53.97f, 83.75f);
        topPath.lineTo(53.78f, 85.0f);
        topPath.lineTo(52.53f, 85.0f);
        topPath.lineTo(43.65f, 85.0f);
        topPath.lineTo(42.4f, 85.0f);
        topPath.lineTo(42.17f, 83.8f);
        topPath.lineTo(40.46f, 74.08f);
        topPath.cubicTo(38.51f, 73.51f, 36.7f, 72.69f, 34.96f, 71.73f);
        topPath.lineTo(26.82f, 77.41f);
        topPath.lineTo(25.8f, 78.16f);
        topPath.lineTo(24.92f, 77.28f);
        topPath.lineTo(18.63f, 70.99f);
        topPath.lineTo(17.75f, 70.11f);
        topPath.lineTo(18.49f, 69.04f);
        topPath.lineTo(24.27f, 61.04f);
        topPath.cubicTo(23.33f, 59.32f, 22.57f, 57.46f, 22.01f, 55.54f);
        topPath.lineTo(12.2f, 53.83f);
        topPath.lineTo(11.0f, 53.6f);
        topPath.lineTo(11.0f, 52.39f);
        topPath.lineTo(11.0f, 43.51f);
        topPath.lineTo(11.0f, 42.22f);
        topPath.lineTo(12.25f, 42.03f);
        topPath.lineTo(21.96f, 40.46f);
        topPath.cubicTo(22.52f, 38.52f, 23.32f, 36.69f, 24.27f, 34.96f);
        topPath.lineTo(18.59f, 26.82f);
        topPath.lineTo(17.84f, 25.8f);
        topPath.lineTo(18.72f, 24.92f);
        topPath.lineTo(25.01f, 18.63f);
        topPath.lineTo(25.89f, 17.75f);
        topPath.lineTo(26.96f, 18.49f);
        topPath.lineTo(34.91f, 24.23f);
        topPath.cubicTo(36.65f, 23.26f, 38.51f, 22.53f, 40.46f, 21.96f);
        topPath.lineTo(42.17f, 12.2f);
        topPath.lineTo(42.4f, 11.0f);
        topPath.lineTo(43.65f, 11.0f);
        topPath.lineTo(52.53f, 11.0f);
        topPath.lineTo(53.78f, 11.0f);
        topPath.close();
        // The inner gear contour, about 2.96 units inside the outer one (the top tooth tip is at y
        // 13.96 instead of 11). It is traced top, left, bottom, right, the opposite sense to the
        // outer contour, so only the 2.96-unit band between them is painted.
        topPath.moveTo(51.24f, 13.96f);
        topPath.lineTo(44.86f, 13.96f);
        // The inner flanks step through points such as (43.1, 24.18) and (42.13, 24.41), giving
        // the inner outline short corner segments where the outer one has single lines.
        topPath.lineTo(43.24f, 23.26f);
        topPath.lineTo(43.1f, 24.18f);
        topPath.lineTo(42.13f, 24.41f);
        topPath.cubicTo(39.75f, 25.0f, 37.55f, 25.95f, 35.51f, 27.19f);
        topPath.lineTo(34.68f, 27.7f);
        topPath.lineTo(33.89f, 27.14f);
        topPath.lineTo(26.26f, 21.64f);
        topPath.lineTo(21.73f, 26.12f);
        topPath.lineTo(27.14f, 33.89f);
        topPath.lineTo(27.7f, 34.68f);
        topPath.lineTo(27.23f, 35.51f);
        topPath.cubicTo(26.01f, 37.54f, 25.1f, 39.77f, 24.51f, 42.13f);
        topPath.lineTo(24.23f, 43.05f);
        topPath.lineTo(23.3f, 43.24f);
        topPath.lineTo(13.96f, 44.76f);
        topPath.lineTo(13.96f, 51.14f);
        topPath.lineTo(23.3f, 52.76f);
        topPath.lineTo(24.27f, 52.95f);
        topPath.lineTo(24.51f, 53.87f);
        topPath.cubicTo(25.09f, 56.23f, 26.01f, 58.46f, 27.23f, 60.49f);
        topPath.lineTo(27.7f, 61.32f);
        topPath.lineTo(27.14f, 62.11f);
        topPath.lineTo(21.64f, 69.78f);
        topPath.lineTo(26.12f, 74.27f);
        topPath.lineTo(33.89f, 68.86f);
        topPath.lineTo(34.68f, 68.3f);
        topPath.lineTo(35.51f, 68.81f);
        topPath.cubicTo(37.54f, 70.05f, 39.76f, 70.99f, 42.13f, 71.59f);
        topPath.lineTo(43.05f, 71.82f);
        topPath.lineTo(43.24f, 72.74f);
        topPath.lineTo(44.86f, 82.04f);
        topPath.lineTo(51.28f, 82.04f);
        topPath.lineTo(52.81f, 72.79f);
        topPath.lineTo(52.95f, 71.82f);
        topPath.lineTo(53.92f, 71.59f);
        topPath.cubicTo(56.3f, 71.0f, 58.53f, 70.09f, 60.58f, 68.86f);
        topPath.lineTo(61.37f, 68.35f);
        topPath.lineTo(62.2f, 68.91f);
        topPath.lineTo(69.88f, 74.27f);
        topPath.lineTo(74.36f, 69.74f);
        topPath.lineTo(68.95f, 62.15f);
        topPath.lineTo(68.4f, 61.37f);
        topPath.lineTo(68.86f, 60.53f);
        topPath.cubicTo(70.1f, 58.48f, 71.09f, 56.26f, 71.68f, 53.87f);
        topPath.lineTo(71.91f, 52.95f);
        topPath.lineTo(72.84f, 52.76f);
        topPath.lineTo(82.04f, 51.14f);
        topPath.lineTo(82.04f, 44.76f);
        topPath.lineTo(72.84f, 43.24f);
        topPath.lineTo(71.86f, 43.05f);
        topPath.lineTo(71.63f, 42.13f);
        topPath.cubicTo(71.03f, 39.73f, 70.1f, 37.47f, 68.86f, 35.42f);
        topPath.lineTo(68.35f, 34.59f);
        topPath.lineTo(68.91f, 33.8f);
        topPath.lineTo(74.27f, 26.12f);
        topPath.lineTo(69.78f, 21.64f);
        topPath.lineTo(62.15f, 27.05f);
        topPath.lineTo(61.37f, 27.65f);
        topPath.lineTo(60.53f, 27.14f);
        topPath.cubicTo(58.5f, 25.92f, 56.25f, 25.0f, 53.87f, 24.41f);
        topPath.lineTo(52.9f, 24.18f);
        topPath.lineTo(52.76f, 23.21f);
        topPath.lineTo(51.24f, 13.96f);
        topPath.close();
        // A circle of radius 13.32 centred at (48, 48), traced right, bottom, left, top. Each
        // quarter is one cubic whose control points lie 7.34 units from the end points, about
        // 0.551 times the radius, the usual cubic approximation of a circular arc.
        topPath.moveTo(48.0f, 34.68f);
        // The first quarter runs from the top point (48, 34.68) to the right point (61.32, 48).
        topPath.cubicTo(55.34f, 34.68f, 61.32f, 40.66f, 61.32f, 48.0f);
        topPath.cubicTo(61.32f, 55.34f, 55.34f, 61.32f, 48.0f, 61.32f);
        topPath.cubicTo(40.66f, 61.32f, 34.68f, 55.34f, 34.68f, 48.0f);
        topPath.cubicTo(34.68f, 40.66f, 40.66f, 34.68f, 48.0f, 34.68f);
        topPath.close();
        // A second circle of radius 10.36, also centred at (48, 48), traced in the opposite sense.
        // Together with the previous circle it leaves a painted ring 2.96 units thick around an
        // empty centre.
        topPath.moveTo(48.0f, 37.64f);
        topPath.cubicTo(42.26f, 37.64f, 37.64f, 42.26f, 37.64f, 48.0f);
        topPath.cubicTo(37.64f, 53.74f, 42.26f, 58.36f, 48.0f, 58.36f);
        topPath.cubicTo(53.74f, 58.36f, 58.36f, 53.74f, 58.36f, 48.0f);
        topPath.cubicTo(58.36f, 42.26f, 53.74f, 37.64f, 48.0f, 37.64f);
        topPath.close();

        // New Paint per call; FILL style with the default non-zero winding rule produces the gear
        // band and the ring.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // One draw for all four contours.
        canvas.drawPath(topPath, paint);

        // Undoes this method's translate and scale.
        canvas.restore();
    }

    /**
     * Draws at 1:1 with the design square as the frame; AspectFit has no effect because the frame
     * already matches.
     */
    public static void drawGearFilled(Canvas canvas, int color) {
        drawGearFilled(canvas, new RectF(0f, 0f, 96f, 96f), ResizingBehavior.AspectFit, color);
    }

    /**
     * Fills a solid eight-tooth gear with a round hole of radius 10.36 at (48, 48). The tooth tips
     * match the empty gear's outer contour to within about 0.2 units.
     */
    public static void drawGearFilled(Canvas canvas, RectF target, ResizingBehavior resizing, int color) {
        canvas.save();

        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0f, 0f, 96f, 96f), target);
        // Offset straight from the fitted frame's left and top.
        canvas.translate(resizedFrame.left, resizedFrame.top);
        // For a 200 by 100 target with AspectFill the frame is 200 by 200, so both factors are
        // about 2.083 and the gear overhangs the target by 50 units above and below.
        canvas.scale(resizedFrame.width() / 96f, resizedFrame.height() / 96f);

        final RectF topBox = new RectF(11f, 11f, 85f, 85f);
        Path topPath = new Path();
        // The outer gear contour starts on the right tooth at (85, 53.61) and goes up that tooth
        // first. It is traced in the opposite sense to the hole that follows.
        topPath.moveTo(85.0f, 53.61f);
        topPath.lineTo(85.0f, 42.23f);
        // The rim between the right tooth and the upper-right tooth, one cubic from (74.13, 40.46)
        // to (71.8, 34.83).
        topPath.lineTo(74.13f, 40.46f);
        topPath.cubicTo(73.57f, 38.5f, 72.79f, 36.61f, 71.8f, 34.83f);
        topPath.lineTo(78.13f, 25.81f);
        topPath.lineTo(70.08f, 17.76f);
        topPath.lineTo(61.17f, 24.17f);
        topPath.cubicTo(59.38f, 23.17f, 57.48f, 22.38f, 55.51f, 21.81f);
        topPath.lineTo(53.61f, 11.0f);
        topPath.lineTo(42.23f, 11.0f);
        topPath.lineTo(40.47f, 21.78f);
        topPath.cubicTo(38.48f, 22.34f, 36.58f, 23.12f, 34.79f, 24.11f);
        topPath.lineTo(25.91f, 17.76f);
        topPath.lineTo(17.86f, 25.8f);
        topPath.lineTo(24.11f, 34.74f);
        topPath.cubicTo(23.1f, 36.55f, 22.31f, 38.46f, 21.74f, 40.45f);
        topPath.lineTo(11.0f, 42.24f);
        topPath.lineTo(11.0f, 53.61f);
        topPath.lineTo(21.72f, 55.51f);
        topPath.cubicTo(22.29f, 57.5f, 23.08f, 59.42f, 24.09f, 61.22f);
        topPath.lineTo(17.76f, 70.08f);
        topPath.lineTo(25.8f, 78.13f);
        topPath.lineTo(34.75f, 71.87f);
        topPath.cubicTo(36.55f, 72.86f, 38.46f, 73.65f, 40.44f, 74.22f);
        topPath.lineTo(42.24f, 85.0f);
        topPath.lineTo(53.61f, 85.0f);
        topPath.lineTo(55.53f, 74.19f);
        topPath.cubicTo(57.51f, 73.61f, 59.41f, 72.81f, 61.19f, 71.81f);
        topPath.lineTo(70.2f, 78.13f);
        topPath.lineTo(78.25f, 70.08f);
        topPath.lineTo(71.81f, 61.15f);
        topPath.cubicTo(72.8f, 59.37f, 73.58f, 57.48f, 74.14f, 55.52f);
        topPath.lineTo(85.0f, 53.61f);
        topPath.close();
        // The hole: a circle of radius 10.36 traced bottom, left, top, right, the opposite sense
        // to the gear outline, so its interior is left unpainted.
        topPath.moveTo(48.0f, 58.36f);
        topPath.cubicTo(42.29f, 58.36f, 37.64f, 53.71f, 37.64f, 48.0f);
        topPath.cubicTo(37.64f, 42.29f, 42.29f, 37.64f, 48.0f, 37.64f);
        topPath.cubicTo(53.71f, 37.64f, 58.36f, 42.29f, 58.36f, 48.0f);
        topPath.cubicTo(58.36f, 53.71f, 53.71f, 58.36f, 48.0f, 58.36f);
        topPath.close();

        // New anti-aliased fill Paint carrying the caller's colour.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Paints the gear with its hole in one call.
        canvas.drawPath(topPath, paint);

        // Returns the canvas to its state before this method.
        canvas.restore();
    }
    // ---------------
    // Cart
    // ---------------

    public static void drawCartEmpty(Canvas canvas, int color) {
        // Default-size entry point: the frame equals the design rectangle, so
        // resizingBehaviorApply returns it as is.
        drawCartEmpty(canvas, new RectF(0f, 0f, 96f, 96f), ResizingBehavior.AspectFit, color);
    }

    /**
     * Fills one Path of five contours: a thin outline with a bar at the top-left, a long diagonal
     * side and a basket-like section; a quadrilateral that hollows that section; and two small
     * circles that hollow the two loops at the bottom.
     */
    public static void drawCartEmpty(Canvas canvas, RectF target, ResizingBehavior resizing, int color) {
        // Saves the canvas before the transform.
        canvas.save();

        // Fitting step. With Center and a 48 by 48 target the frame is 96 by 96, centred, starting
        // at (-24, -24).
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0f, 0f, 96f, 96f), target);
        // In the Center example the offset is (-24, -24), so part of the icon falls outside the
        // target.
        canvas.translate(resizedFrame.left, resizedFrame.top);
        // In the Center example both factors are 1.
        canvas.scale(resizedFrame.width() / 96f, resizedFrame.height() / 96f);

        final RectF topBox = new RectF(1.0f, 11.0f, 75.0f, 85.0f);
        Path topPath = new Path();
        // The outline begins near (3.79, 11). The rounded cap from x 1 to 7.17 spans y 11 to
        // 17.17.
        topPath.moveTo(3.79f, 11);
        topPath.lineTo(3.78f, 11);
        topPath.cubicTo(3.73f, 11.02f, 3.68f, 11.04f, 3.63f, 11.06f);
        topPath.cubicTo(2.15f, 11.26f, 1, 12.53f, 1, 14.08f);
        topPath.cubicTo(1, 15.79f, 2.38f, 17.17f, 4.08f, 17.17f);
        topPath.cubicTo(5.79f, 17.17f, 7.17f, 15.79f, 7.17f, 14.08f);
        topPath.lineTo(14.34f, 14.08f);
        topPath.cubicTo(16.27f, 14.08f, 17.26f, 14.48f, 18.01f, 15.14f);
        topPath.cubicTo(18.74f, 15.8f, 19.32f, 16.91f, 19.84f, 18.61f);
        // The left side, running from (19.84, 18.61) down to (32.17, 68.38).
        topPath.lineTo(32.17f, 68.38f);
        topPath.cubicTo(32.64f, 70.15f, 33.1f, 71.96f, 34.39f, 73.44f);
        topPath.cubicTo(34.92f, 74.05f, 35.6f, 74.55f, 36.41f, 74.93f);
        topPath.cubicTo(35.51f, 76, 34.92f, 77.33f, 34.92f, 78.83f);
        topPath.cubicTo(34.92f, 82.22f, 37.69f, 85, 41.08f, 85);
        topPath.cubicTo(44.47f, 85, 47.25f, 82.22f, 47.25f, 78.83f);
        topPath.cubicTo(47.25f, 77.7f, 46.92f, 76.66f, 46.38f, 75.75f);
        // The run along y 75.75 between the first loop, centred near (41.08, 78.83), and the
        // second, centred near (61.12, 78.83). Both loops have a radius of about 6.2.
        topPath.lineTo(55.82f, 75.75f);
        topPath.cubicTo(55.29f, 76.66f, 54.96f, 77.7f, 54.96f, 78.83f);
        topPath.cubicTo(54.96f, 82.22f, 57.74f, 85, 61.12f, 85);
        topPath.cubicTo(64.51f, 85, 67.29f, 82.22f, 67.29f, 78.83f);
        topPath.cubicTo(67.29f, 77.25f, 66.65f, 75.83f, 65.65f, 74.74f);
        topPath.lineTo(65.65f, 74.74f);
        topPath.cubicTo(65.94f, 73.94f, 65.53f, 73.05f, 64.73f, 72.76f);
        topPath.cubicTo(64.56f, 72.7f, 64.38f, 72.67f, 64.2f, 72.67f);
        topPath.lineTo(40.65f, 72.67f);
        topPath.cubicTo(38.27f, 72.67f, 37.3f, 72.16f, 36.65f, 71.41f);
        topPath.cubicTo(36.01f, 70.68f, 35.61f, 69.38f, 35.16f, 67.66f);
        topPath.lineTo(35.16f, 67.61f);
        topPath.lineTo(34.1f, 63.42f);
        // The bottom of the section, at y 63.42 from x 34.1 to 62.38. The right side then climbs
        // to (74.9, 33.11).
        topPath.lineTo(62.38f, 63.42f);
        topPath.lineTo(62.38f, 63.42f);
        topPath.cubicTo(63.02f, 63.42f, 63.6f, 63.01f, 63.82f, 62.41f);
        topPath.lineTo(74.9f, 33.11f);
        topPath.lineTo(74.9f, 33.12f);
        topPath.cubicTo(75.2f, 32.33f, 74.81f, 31.45f, 74.02f, 31.14f);
        topPath.cubicTo(73.84f, 31.08f, 73.66f, 31.04f, 73.47f, 31.04f);
        // The top edge of the section, at y 31.04 from x 73.47 back to 26.1. The outline then
        // climbs the inner left side to (22.82, 17.89).
        topPath.lineTo(26.1f, 31.04f);
        topPath.lineTo(22.82f, 17.89f);
        topPath.lineTo(22.82f, 17.9f);
        topPath.cubicTo(22.82f, 17.86f, 22.82f, 17.82f, 22.82f, 17.79f);
        topPath.cubicTo(22.23f, 15.81f, 21.47f, 14.08f, 20.08f, 12.83f);
        topPath.cubicTo(18.68f, 11.58f, 16.73f, 11.0f, 14.34f, 11.0f);
        topPath.lineTo(4.08f, 11.0f);
        topPath.lineTo(4.09f, 11.0f);
        topPath.cubicTo(4.05f, 11.0f, 4.0f, 11.0f, 3.96f, 11.0f);
        topPath.lineTo(3.95f, 11.0f);
        topPath.cubicTo(3.9f, 11.0f, 3.86f, 11.0f, 3.81f, 11.0f);
        topPath.lineTo(3.79f, 11.0f);
        topPath.close();
        // A quadrilateral with corners (26.87, 34.13), (71.24, 34.13), (61.32, 60.33) and (33.37,
        // 60.33), traced clockwise on screen. The section around it is traced the other way, so
        // this area is cut out and leaves a frame about 3.1 units thick.
        topPath.moveTo(26.87f, 34.13f);
        topPath.lineTo(71.24f, 34.13f);
        topPath.lineTo(61.32f, 60.33f);
        topPath.lineTo(33.37f, 60.33f);
        topPath.lineTo(26.87f, 34.13f);
        topPath.close();
        // Inner circle of the left loop, radius about 3.09, traced top, right, bottom, left
        // against the loop's direction, so it becomes a hole and the loop a ring.
        topPath.moveTo(41.08f, 75.75f);
        topPath.cubicTo(42.8f, 75.75f, 44.17f, 77.11f, 44.17f, 78.83f);
        topPath.cubicTo(44.17f, 80.55f, 42.8f, 81.92f, 41.08f, 81.92f);
        topPath.cubicTo(39.36f, 81.92f, 38, 80.55f, 38, 78.83f);
        topPath.cubicTo(38, 77.11f, 39.36f, 75.75f, 41.08f, 75.75f);
        topPath.close();
        // The same hole for the right loop, 20.04 units to the right.
        topPath.moveTo(61.12f, 75.75f);
        topPath.cubicTo(62.84f, 75.75f, 64.21f, 77.11f, 64.21f, 78.83f);
        topPath.cubicTo(64.21f, 80.55f, 62.84f, 81.92f, 61.12f, 81.92f);
        topPath.cubicTo(59.4f, 81.92f, 58.04f, 80.55f, 58.04f, 78.83f);
        topPath.cubicTo(58.04f, 77.11f, 59.4f, 75.75f, 61.12f, 75.75f);
        topPath.close();

        // One Paint per call with FILL style.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Draws the outline, the hollow section and both rings in one fill.
        canvas.drawPath(topPath, paint);

        // Restores the caller's matrix.
        canvas.restore();
    }

    /**
     * Draws into the design square at 1:1; AspectFit is passed but not needed, since the frame
     * matches.
     */
    public static void drawCartFilled(Canvas canvas, int color) {
        drawCartFilled(canvas, new RectF(0f, 0f, 96f, 96f), ResizingBehavior.AspectFit, color);
    }

    /**
     * Same silhouette as drawCartEmpty, but the section under y 63.42 is solid. Only the two wheel
     * circles are cut out.
     */
    public static void drawCartFilled(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        canvas.save();

        // RectF(0,0,96,96) with int arguments is the same 96 by 96 design square as the float
        // versions used elsewhere.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0,0,96,96), frame);
        // Offset to the fitted frame's corner, read through temporary PointF objects.
        canvas.translate(new PointF(resizedFrame.left,resizedFrame.top).x, new PointF(resizedFrame.left,resizedFrame.top).y);
        // Width and height over 96 give the per-axis scale; both are equal unless resizing is
        // Stretch.
        canvas.scale(resizedFrame.width()/96f,resizedFrame.height()/96f);

        RectF resizedOriginal = new RectF(1,11,75,85);

        Path bezierPath = new Path();
        // A single outer contour that starts at the rounded cap's top, (4.08, 11).
        bezierPath.moveTo(4.08f, 11);
        bezierPath.cubicTo(2.38f, 11, 1, 12.38f, 1, 14.08f);
        bezierPath.cubicTo(1, 15.79f, 2.38f, 17.17f, 4.08f, 17.17f);
        bezierPath.cubicTo(5.79f, 17.17f, 7.17f, 15.79f, 7.17f, 14.08f);
        bezierPath.lineTo(14.35f, 14.08f);
        bezierPath.cubicTo(17.56f, 14.08f, 18.8f, 15.11f, 19.84f, 18.61f);
        // The long left side down to (32.17, 68.38), matching the empty variant's outer edge.
        bezierPath.lineTo(32.17f, 68.38f);
        bezierPath.cubicTo(32.83f, 70.86f, 33.57f, 73.61f, 36.36f, 74.93f);
        bezierPath.cubicTo(35.48f, 76, 34.92f, 77.35f, 34.92f, 78.83f);
        bezierPath.cubicTo(34.92f, 82.23f, 37.68f, 85, 41.09f, 85);
        bezierPath.cubicTo(44.49f, 85, 47.25f, 82.23f, 47.25f, 78.83f);
        bezierPath.cubicTo(47.25f, 77.71f, 46.91f, 76.66f, 46.38f, 75.75f);
        // The run along y 75.75 between the two loops.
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
        // The section's bottom edge. No inner edges follow, so the whole area between y 31.04 and
        // 63.42 is filled.
        bezierPath.lineTo(62.38f, 63.42f);
        bezierPath.cubicTo(63.02f, 63.42f, 63.6f, 63, 63.83f, 62.4f);
        bezierPath.lineTo(74.91f, 33.11f);
        bezierPath.cubicTo(75.09f, 32.64f, 75, 32.13f, 74.71f, 31.72f);
        bezierPath.cubicTo(74.43f, 31.3f, 73.96f, 31.04f, 73.46f, 31.04f);
        // The top edge of the section, back along y 31.04 to x 26.1.
        bezierPath.lineTo(26.1f, 31.04f);
        bezierPath.lineTo(22.83f, 17.79f);
        bezierPath.cubicTo(21.78f, 14.26f, 20.0f, 11, 14.35f, 11);
        bezierPath.lineTo(4.08f, 11);
        bezierPath.close();
        // Circle of radius about 3.08 at (41.09, 78.83), traced top, right, bottom, left; the
        // surrounding loop runs left, bottom, right, so the circle is cut out.
        bezierPath.moveTo(41.09f, 75.75f);
        bezierPath.cubicTo(42.79f, 75.75f, 44.17f, 77.13f, 44.17f, 78.83f);
        bezierPath.cubicTo(44.17f, 80.53f, 42.79f, 81.92f, 41.09f, 81.92f);
        bezierPath.cubicTo(39.38f, 81.92f, 38, 80.53f, 38, 78.83f);
        bezierPath.cubicTo(38, 77.13f, 39.38f, 75.75f, 41.09f, 75.75f);
        bezierPath.close();
        // The matching hole at (61.13, 78.83).
        bezierPath.moveTo(61.13f, 75.75f);
        bezierPath.cubicTo(62.83f, 75.75f, 64.21f, 77.13f, 64.21f, 78.83f);
        bezierPath.cubicTo(64.21f, 80.53f, 62.83f, 81.92f, 61.13f, 81.92f);
        bezierPath.cubicTo(59.43f, 81.92f, 58.04f, 80.53f, 58.04f, 78.83f);
        bezierPath.cubicTo(58.04f, 77.13f, 59.43f, 75.75f, 61.13f, 75.75f);
        bezierPath.close();

        // Fill paint in the caller's colour.
        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(color);

        // All three contours go in one draw, so the holes come from winding rather than from a
        // second colour.
        canvas.drawPath(bezierPath, bezierPaint);

        // Balances the save made at entry.
        canvas.restore();
    }

    /**
     * Short overload using the design square and AspectFit; the icon lands at design size.
     */
    public static void drawCloudEmpty(Canvas canvas, int color) {
        drawCloudEmpty(canvas, new RectF(0,0,96,96), ResizingBehavior.AspectFit, color);
    }
    /**
     * Fills the band between two cloud-shaped contours: the outer one spans x 11 to 85 and y 25 to
     * 72, and the inner one sits about 3 units inside it.
     */
    public static void drawCloudEmpty(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        canvas.save();

        // Fitting step; a target equal to RectF(0,0,96,96) returns unchanged.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0,0,96,96), frame);
        canvas.translate(new PointF(resizedFrame.left,resizedFrame.top).x, new PointF(resizedFrame.left,resizedFrame.top).y);
        // Scale factors. With a 32 by 32 target and AspectFit both are 1/3, so the 74-unit-wide
        // outline becomes about 24.7 canvas units.
        canvas.scale(resizedFrame.width()/96f,resizedFrame.height()/96f);

        RectF resizedOriginal = new RectF(11,25,85,72);

        Path bezierPath = new Path();
        // Outer contour, traced top, left, bottom, right. Its flat bottom edge runs along y 72
        // from x 25.29 to 71.82.
        bezierPath.moveTo(53.92f, 25);
        bezierPath.cubicTo(46.2f, 25, 39.67f, 29.66f, 36.53f, 36.25f);
        bezierPath.cubicTo(34.86f, 35.09f, 32.92f, 34.24f, 30.75f, 34.24f);
        bezierPath.cubicTo(25.24f, 34.24f, 20.84f, 38.65f, 20.53f, 44.14f);
        bezierPath.cubicTo(15.01f, 46.15f, 11, 51.34f, 11, 57.58f);
        bezierPath.cubicTo(11, 65.54f, 17.4f, 72, 25.29f, 72);
        // The straight bottom edge of the outer contour.
        bezierPath.lineTo(71.82f, 72);
        bezierPath.cubicTo(79.08f, 72, 85, 66.02f, 85, 58.7f);
        // The right side curves from (85, 58.7) up to (73.3, 45.72) before sweeping over the top.
        bezierPath.cubicTo(85, 51.9f, 79.83f, 46.5f, 73.3f, 45.72f);
        bezierPath.cubicTo(73.32f, 45.36f, 73.39f, 45.02f, 73.39f, 44.65f);
        bezierPath.cubicTo(73.39f, 33.82f, 64.65f, 25, 53.92f, 25);
        bezierPath.close();
        // Inner contour, traced top, right, bottom, left, the opposite sense to the outer one. The
        // region it encloses is left unpainted and the 3-unit band remains.
        bezierPath.moveTo(53.92f, 27.99f);
        bezierPath.cubicTo(63.05f, 27.99f, 70.43f, 35.43f, 70.43f, 44.65f);
        bezierPath.cubicTo(70.43f, 45.33f, 70.38f, 46, 70.29f, 46.7f);
        // Short straight steps from (70.06, 48.38) to (71.82, 48.38) form a small corner where the
        // inner outline turns.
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
        // Another corner step, from (36.02, 39.42) to (38.43, 38.91), before the inner contour's
        // upper arc returns to its start.
        bezierPath.lineTo(37.64f, 41.1f);
        bezierPath.lineTo(38.43f, 38.91f);
        bezierPath.cubicTo(40.75f, 32.56f, 46.81f, 27.99f, 53.92f, 27.99f);
        bezierPath.close();

        // New fill Paint per call.
        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(color);

        // Paints the outer contour minus the inner one.
        canvas.drawPath(bezierPath, bezierPaint);

        // Undoes the translate and scale.
        canvas.restore();
    }

    /**
     * Draws the filled cloud at design size using the default frame.
     */
    public static void drawCloudFilled(Canvas canvas, int color) {
        drawCloudFilled(canvas, new RectF(0,0,96,96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Fills a single closed cloud contour spanning x 11 to 85 and y 25 to 72, with no inner
     * contour, so the whole shape is solid.
     */
    public static void drawCloudFilled(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        canvas.save();

        // Fitting step; Stretch here would give unequal x and y factors and a distorted cloud.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0,0,96,96), frame);

        canvas.translate(new PointF(resizedFrame.left,resizedFrame.top).x, new PointF(resizedFrame.left,resizedFrame.top).y);
        // Per-axis scale taken from the fitted frame.
        canvas.scale(resizedFrame.width()/96f,resizedFrame.height()/96f);

        RectF resizedOriginal = new RectF(11,25,85,72);

        Path bezierPath = new Path();
        // The contour starts on the right lobe at (73.35, 45.49), goes over the top lobe to
        // (53.91, 25) and round the left lobes.
        bezierPath.moveTo(73.35f, 45.49f);
        bezierPath.cubicTo(73.36f, 45.2f, 73.37f, 44.92f, 73.37f, 44.65f);
        bezierPath.cubicTo(73.37f, 33.81f, 64.64f, 25, 53.91f, 25);
        bezierPath.cubicTo(46.5f, 25, 39.73f, 29.33f, 36.48f, 35.95f);
        bezierPath.cubicTo(34.8f, 34.83f, 32.83f, 34.23f, 30.77f, 34.23f);
        bezierPath.cubicTo(25.29f, 34.23f, 20.78f, 38.54f, 20.42f, 43.98f);
        bezierPath.cubicTo(14.82f, 46.04f, 11, 51.47f, 11, 57.55f);
        bezierPath.cubicTo(11, 65.52f, 17.42f, 72, 25.31f, 72);
        // The flat bottom along y 72 from x 25.31 to 71.83.
        bezierPath.lineTo(71.83f, 72);
        bezierPath.cubicTo(79.09f, 72, 85, 66.03f, 85, 58.7f);
        // The final curve returns to (73.35, 45.49) so the contour closes without a straight
        // segment.
        bezierPath.cubicTo(85, 51.89f, 79.9f, 46.25f, 73.35f, 45.49f);
        bezierPath.close();

        // Anti-aliased fill paint.
        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(color);

        // One fill call for the single contour.
        canvas.drawPath(bezierPath, bezierPaint);

        // Restores the canvas.
        canvas.restore();
    }

    /**
     * Default overload; draws at 1:1 at the canvas origin.
     */
    public static void drawDocumentEmpty(Canvas canvas, int color) {
        drawDocumentEmpty(canvas, new RectF(0,0,96,96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Fills a page shape spanning x 19 to 77 and y 11 to 85, hollowed to a frame about 3.2 units
     * thick. A corner triangle is cut out and three horizontal bars are painted inside.
     */
    public static void drawDocumentEmpty(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        canvas.save();

        // Fitting step for the design square.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0,0,96,96), frame);

        // Offset to the fitted frame's top-left corner.
        canvas.translate(new PointF(resizedFrame.left,resizedFrame.top).x, new PointF(resizedFrame.left,resizedFrame.top).y);
        // Per-axis scale; for AspectFit into 192 by 192 both factors are 2.
        canvas.scale(resizedFrame.width()/96f,resizedFrame.height()/96f);

        RectF resizedOriginal = new RectF(19,11,77,85);

        Path bezierPath = new Path();
        // Outer contour, traced down the left side, right along the bottom, up the right side,
        // across the diagonal, then left along the top.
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
        // The diagonal corner from (76.55, 30.76) to (57.21, 11.45) replaces the page's top-right
        // corner.
        bezierPath.lineTo(57.21f, 11.45f);
        bezierPath.lineTo(56.71f, 11);
        bezierPath.lineTo(56.06f, 11);
        bezierPath.lineTo(20.61f, 11);
        bezierPath.lineTo(19, 11);
        bezierPath.close();
        // Inner contour, traced clockwise on screen against the outer one's counter-clockwise
        // direction, so its interior is left unpainted. It steps around the corner region through
        // (54.44, 33.52).
        bezierPath.moveTo(22.22f, 14.22f);
        bezierPath.lineTo(54.44f, 14.22f);
        // The step down to y 33.52 keeps the inner outline clear of the corner area that the next
        // triangle occupies.
        bezierPath.lineTo(54.44f, 31.91f);
        bezierPath.lineTo(54.44f, 33.52f);
        bezierPath.lineTo(56.06f, 33.52f);
        bezierPath.lineTo(73.78f, 33.52f);
        bezierPath.lineTo(73.78f, 81.78f);
        bezierPath.lineTo(22.22f, 81.78f);
        bezierPath.lineTo(22.22f, 14.22f);
        bezierPath.close();
        // A triangle with corners (57.67, 16.53), (71.46, 30.3) and (57.67, 30.3). It lies between
        // the inner contour's step and the diagonal edge, inside the outer contour only, and runs
        // against it, so it is cut out and leaves a 3-unit strip along the diagonal.
        bezierPath.moveTo(57.67f, 16.53f);
        bezierPath.lineTo(71.46f, 30.3f);
        bezierPath.lineTo(57.67f, 30.3f);
        bezierPath.lineTo(57.67f, 16.53f);
        bezierPath.close();
        // The first bar, 32.22 units long from x 31.89 to 64.11 and 3.22 tall. It is traced
        // counter-clockwise, so inside the unpainted interior its winding count becomes non-zero
        // and it is painted.
        bezierPath.moveTo(31.89f, 43.17f);
        bezierPath.lineTo(31.89f, 46.39f);
        bezierPath.lineTo(64.11f, 46.39f);
        bezierPath.lineTo(64.11f, 43.17f);
        bezierPath.lineTo(31.89f, 43.17f);
        bezierPath.close();
        // The second bar, shorter, ending at x 57.67 (25.78 long) and 9.66 units below the first.
        bezierPath.moveTo(31.89f, 52.83f);
        bezierPath.lineTo(31.89f, 56.04f);
        bezierPath.lineTo(57.67f, 56.04f);
        bezierPath.lineTo(57.67f, 52.83f);
        bezierPath.lineTo(31.89f, 52.83f);
        bezierPath.close();
        // The third bar, the same length as the first, another 9.65 units lower.
        bezierPath.moveTo(31.89f, 62.48f);
        bezierPath.lineTo(31.89f, 65.7f);
        bezierPath.lineTo(64.11f, 65.7f);
        bezierPath.lineTo(64.11f, 62.48f);
        bezierPath.lineTo(31.89f, 62.48f);
        bezierPath.close();

        // FILL paint; the hollow frame, the cut-out corner and the bars all follow from winding.
        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(color);

        // One draw for all six contours.
        canvas.drawPath(bezierPath, bezierPaint);

        // Restores the matrix saved at entry.
        canvas.restore();
    }

    /**
     * Uses the default frame, so no resizing happens.
     */
    public static void drawDocumentFilled(Canvas canvas, int color) {
        drawDocumentFilled(canvas, new RectF(0,0,96,96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Fills a solid page with the same outline as the empty variant. Three bars and a corner
     * triangle are cut out of it as holes.
     */
    public static void drawDocumentFilled(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        canvas.save();

        // Fitting step; target equal to the design square returns unchanged.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0,0,96,96), frame);

        canvas.translate(new PointF(resizedFrame.left,resizedFrame.top).x, new PointF(resizedFrame.left,resizedFrame.top).y);
        // Scale from the fitted frame.
        canvas.scale(resizedFrame.width()/96f,resizedFrame.height()/96f);

        RectF resizedOriginal = new RectF(19,11,77,85);

        Path bezierPath = new Path();
        // Outer contour, traced left, down, right, up, then diagonally back to (56.7, 11). The
        // diagonal from (77, 31.27) to (56.7, 11) forms the cut-off corner.
        bezierPath.moveTo(56.7f, 11);
        bezierPath.lineTo(19, 11);
        bezierPath.lineTo(19, 85);
        bezierPath.lineTo(77, 85);
        bezierPath.lineTo(77, 31.27f);
        bezierPath.lineTo(56.7f, 11);
        bezierPath.close();
        // The middle bar, traced clockwise on screen against the page outline, so it is a hole
        // 25.78 by 3.21 units.
        bezierPath.moveTo(31.89f, 52.83f);
        bezierPath.lineTo(57.67f, 52.83f);
        bezierPath.lineTo(57.67f, 56.04f);
        bezierPath.lineTo(31.89f, 56.04f);
        bezierPath.lineTo(31.89f, 52.83f);
        bezierPath.close();
        // The bottom bar, also traced clockwise and therefore a hole, 32.22 units long.
        bezierPath.moveTo(64.11f, 65.7f);
        bezierPath.lineTo(31.89f, 65.7f);
        bezierPath.lineTo(31.89f, 62.48f);
        bezierPath.lineTo(64.11f, 62.48f);
        bezierPath.lineTo(64.11f, 65.7f);
        bezierPath.close();
        // The top bar, another clockwise hole the same length.
        bezierPath.moveTo(64.11f, 46.39f);
        bezierPath.lineTo(31.89f, 46.39f);
        bezierPath.lineTo(31.89f, 43.17f);
        bezierPath.lineTo(64.11f, 43.17f);
        bezierPath.lineTo(64.11f, 46.39f);
        bezierPath.close();
        // A triangle with corners (56.06, 31.91), (56.06, 14.86) and (73.13, 31.91), traced
        // clockwise, so it is cut out of the page's corner area.
        bezierPath.moveTo(56.06f, 31.91f);
        bezierPath.lineTo(56.06f, 14.86f);
        bezierPath.lineTo(73.13f, 31.91f);
        bezierPath.lineTo(56.06f, 31.91f);
        bezierPath.close();

        // New fill Paint per call.
        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(color);

        // Paints the page with its four holes.
        canvas.drawPath(bezierPath, bezierPaint);

        // Undoes this method's transform.
        canvas.restore();
    }

    /**
     * Draws at design size through the full overload.
     */
    public static void drawInfoBubbleEmpty(Canvas canvas, int color) {
        drawInfoBubbleEmpty(canvas, new RectF(0,0,96,96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Fills the band of a speech-bubble outline spanning x 9 to 86 and y 11 to 85, with a tail at
     * the lower left. Two small rounded shapes are painted inside it: a dot above a taller bar.
     */
    public static void drawInfoBubbleEmpty(Canvas canvas, RectF frame, ResizingBehavior resizing, int color) {
        canvas.save();

        // Fitting step; AspectFill on a wide target makes the bubble overhang top and bottom.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0,0,96,96), frame);

        canvas.translate(new PointF(resizedFrame.left,resizedFrame.top).x, new PointF(resizedFrame.left,resizedFrame.top).y);
        // Scale by fitted size over 96.
        canvas.scale(resizedFrame.width()/96f,resizedFrame.height()/96f);

        RectF resizedOriginal = new RectF(9,11,86,85);

        Path bezierPath = new Path();
        // Outer contour, traced top, left, down through the tail, along the bottom, right, and
        // back up.
        bezierPath.moveTo(47.57f, 11);
        bezierPath.cubicTo(26.32f, 11, 9, 26.18f, 9, 45.09f);
        bezierPath.cubicTo(9, 54.38f, 13.28f, 62.72f, 20.14f, 68.9f);
        // The tail leaves the bubble near (20.14, 68.9) and curls down to its lowest point near
        // (9.34, 82.83) before returning along the underside.
        bezierPath.cubicTo(19.1f, 72.09f, 16.79f, 74.6f, 14.45f, 76.54f);
        bezierPath.cubicTo(13.19f, 77.58f, 11.98f, 78.46f, 11.03f, 79.32f);
        bezierPath.cubicTo(10.55f, 79.75f, 10.11f, 80.18f, 9.77f, 80.71f);
        bezierPath.cubicTo(9.43f, 81.25f, 9.12f, 82.01f, 9.34f, 82.83f);
        bezierPath.lineTo(9.53f, 83.45f);
        bezierPath.lineTo(10.06f, 83.79f);
        // The tail's underside reaches y about 85 near x 17 before curving up to (39.13, 78.46) on
        // the bubble's bottom edge.
        bezierPath.cubicTo(12.05f, 84.93f, 14.52f, 85.12f, 17.2f, 84.94f);
        bezierPath.cubicTo(19.87f, 84.76f, 22.77f, 84.14f, 25.63f, 83.36f);
        bezierPath.cubicTo(31.18f, 81.83f, 36.38f, 79.66f, 39.13f, 78.46f);
        // The bubble's bottom, from (39.13, 78.46) to (47.43, 79.37), then round the right side.
        bezierPath.cubicTo(41.85f, 79.02f, 44.57f, 79.37f, 47.43f, 79.37f);
        bezierPath.cubicTo(68.68f, 79.37f, 86, 64.19f, 86, 45.28f);
        bezierPath.cubicTo(86, 26.38f, 68.84f, 11, 47.57f, 11);
        bezierPath.close();
        // Inner contour, about 3.07 units inside, traced top, right, bottom, through the tail,
        // left. It runs opposite to the outer contour, so only the band between them is painted.
        bezierPath.moveTo(47.57f, 14.07f);
        bezierPath.cubicTo(67.35f, 14.07f, 82.91f, 28.23f, 82.91f, 45.28f);
        bezierPath.cubicTo(82.91f, 62.32f, 67.21f, 76.3f, 47.43f, 76.3f);
        // The inner edge follows the tail at about 3 units from the outer edge, keeping the band's
        // width through the curl.
        bezierPath.cubicTo(44.6f, 76.3f, 41.95f, 76.02f, 39.28f, 75.43f);
        bezierPath.lineTo(38.75f, 75.29f);
        bezierPath.lineTo(38.31f, 75.53f);
        bezierPath.cubicTo(35.73f, 76.66f, 30.28f, 78.88f, 24.81f, 80.38f);
        bezierPath.cubicTo(22.08f, 81.13f, 19.36f, 81.71f, 17, 81.87f);
        bezierPath.cubicTo(15.43f, 81.98f, 14.46f, 81.6f, 13.39f, 81.34f);
        bezierPath.cubicTo(14.15f, 80.68f, 15.2f, 79.9f, 16.43f, 78.89f);
        // The inner tail rejoins the bubble near (23.46, 69), close to where the outer tail leaves
        // it.
        bezierPath.cubicTo(19.11f, 76.67f, 22.34f, 73.58f, 23.46f, 69);
        bezierPath.lineTo(23.71f, 68.04f);
        bezierPath.lineTo(22.93f, 67.46f);
        bezierPath.cubicTo(16.14f, 61.72f, 12.09f, 53.83f, 12.09f, 45.09f);
        bezierPath.cubicTo(12.09f, 28.05f, 27.79f, 14.07f, 47.57f, 14.07f);
        bezierPath.close();
        // The dot: about 4.9 by 5.2 units with rounded corners, traced left, bottom, right, top.
        // It lies in the unpainted interior, so its non-zero count paints it.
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
        // The bar from y 40.34 to 62.33, about 4.8 units wide, wound like the dot and painted for
        // the same reason.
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

        // Fill paint in the caller's colour.
        Paint bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPaint.setColor(color);

        // One draw for all four contours.
        canvas.drawPath(bezierPath, bezierPaint);

        // Restores the canvas.
        canvas.restore();
    }

    /**
     * Default overload drawing the filled bubble at 1:1.
     */
    public static void drawInfoBubbleFilled(Canvas canvas, int color) {
        drawInfoBubbleFilled(canvas, new RectF(0,0,96,96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Fills a solid speech bubble and cuts the dot and bar out of it. This is the inverse of
     * drawInfoBubbleEmpty, which paints them.
     */
    public static void drawInfoBubbleFilled(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int color)
    {
        // Save comes first so the translate and scale can be undone.
        canvas.save();
        // The design square that resizingBehaviorApply fits into targetFrame.
        RectF originalResizingFrame = new RectF(0, 0, 96, 96);
        // The rectangle the 96-unit square occupies on the canvas.
        RectF resizedFrame = resizingBehaviorApply(resizing, originalResizingFrame, targetFrame);

        // The fitted frame's corner, used as the translation.
        PointF origin = new PointF(resizedFrame.left, resizedFrame.top);
        // Moves the origin; the scale below is applied after it, so the offset stays in canvas
        // units.
        canvas.translate(origin.x, origin.y);
        // Per-axis factors; a 120 by 60 target with AspectFit gives 0.625 on both.
        canvas.scale(resizedFrame.width() / 96.0f, resizedFrame.height() /  96.0f);

        RectF oPath = new RectF(9.0f, 11.0f, 86.0f, 85.0f);
        Path bezierPath = new Path();
        // Outer contour, traced top, left, tail, bottom, right.
        bezierPath.moveTo(47.58f, 11.0f);
        bezierPath.cubicTo(26.31f, 11.0f, 9.0f, 26.3f, 9.0f, 45.12f);
        bezierPath.cubicTo(9.0f, 54.21f, 12.97f, 62.7f, 20.21f, 69.14f);
        // The tail curls down to about (9.36, 82.86), then curves along y 85 back toward (39.1,
        // 78.54).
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
        // The bar, traced down the right side, along the bottom, up the left and across the top,
        // the opposite sense to the outline, so it is cut out of the bubble.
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
        // The dot above the bar, also wound opposite to the outline and therefore a hole about 4.9
        // by 5.2 units.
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

        // New anti-aliased fill Paint.
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        // Paints the bubble with both holes.
        canvas.drawPath(bezierPath, fillPaint);

        // Restores the caller's matrix.
        canvas.restore();
    }

    /**
     * Short overload; the underscore in the name is part of the API as written.
     */
    public static void drawInfo_empty(Canvas canvas, int color)
    {
        // The design square as frame gives an unscaled icon at the canvas origin.
        drawInfo_empty(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Draws in two separate fills: a ring centred at (49, 49), with inner radius 33 and outer
     * radius 37, and then two rounded rectangles inside it, 5 by 5 and 5 by 22 units.
     */
    public static void drawInfo_empty(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int color)
    {
        // Save before any transform.
        canvas.save();
        RectF originalResizingFrame = new RectF(0, 0, 96, 96);
        // Fitting step for the design square.
        RectF resizedFrame = resizingBehaviorApply(resizing, originalResizingFrame, targetFrame);

        // The fitted frame's corner becomes the translation.
        PointF origin = new PointF(resizedFrame.left, resizedFrame.top);
        canvas.translate(origin.x, origin.y);
        // The RectF is used only as a pair of numbers: left holds the x factor and top the y
        // factor, while right and bottom are 0 and never read. The constructor does not sort its
        // arguments, so the factors stay where they were put.
        RectF scale = new RectF(resizedFrame.width() / 96.0f, resizedFrame.height() /  96.0f, 0, 0);
        // Applies the two factors stored in left and top.
        canvas.scale(scale.left, scale.top);

        RectF oPath = new RectF(12.0f, 12.0f, 86.0f, 86.0f);
        Path iPath = new Path();
        // The inner circle, radius 33 around (49, 49), traced top, left, bottom, right. It is
        // split into uneven cubics at (33.06, 20.1).
        iPath.moveTo(49.0f, 16.0f);
        iPath.cubicTo(43.22f, 16.0f, 37.78f, 17.49f, 33.06f, 20.1f);
        iPath.cubicTo(22.89f, 25.72f, 16.0f, 36.56f, 16.0f, 49.0f);
        iPath.cubicTo(16.0f, 67.23f, 30.77f, 82.0f, 49.0f, 82.0f);
        iPath.cubicTo(67.23f, 82.0f, 82.0f, 67.23f, 82.0f, 49.0f);
        iPath.cubicTo(82.0f, 30.77f, 67.23f, 16.0f, 49.0f, 16.0f);
        iPath.close();
        // The outer circle, radius 37, traced right, bottom, left, top, opposite to the inner one.
        // Only the 4-unit ring between them is filled.
        iPath.moveTo(86.0f, 49.0f);
        iPath.cubicTo(86.0f, 69.43f, 69.43f, 86.0f, 49.0f, 86.0f);
        iPath.cubicTo(28.57f, 86.0f, 12.0f, 69.43f, 12.0f, 49.0f);
        iPath.cubicTo(12.0f, 35.58f, 19.15f, 23.82f, 29.84f, 17.34f);
        iPath.cubicTo(35.43f, 13.95f, 41.99f, 12.0f, 49.0f, 12.0f);
        iPath.cubicTo(69.43f, 12.0f, 86.0f, 28.57f, 86.0f, 49.0f);
        iPath.close();

        // Paint for the ring.
        Paint iPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iPaint.setStyle(Paint.Style.FILL);
        iPaint.setColor(color);
        // Draws the ring on its own. The rectangles below use a separate drawPath, so their
        // winding does not interact with the ring.
        canvas.drawPath(iPath, iPaint);

        RectF oPathBounds = new RectF(47.0f, 32.0f, 52.0f, 65.0f);
        Path oPathPath = new Path();
        // The upper rectangle spans x 47 to 52 and y 32 to 37, with corner radius 1 drawn by
        // cubics whose control points sit 0.55 units from the corners.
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
        // The lower rectangle spans x 47 to 52 and y 43 to 65, 6 units below the top one.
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

        // A second Paint with the same settings as the first.
        Paint oPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        oPaint.setStyle(Paint.Style.FILL);
        oPaint.setColor(color);
        // Fills both rectangles solid.
        canvas.drawPath(oPathPath, oPaint);

        // Restores the canvas after both draws.
        canvas.restore();
    }

    /**
     * Default-size overload.
     */
    public static void drawInfo_filled(Canvas canvas, int color)
    {
        // The frame equals the design square, so the icon is drawn unscaled.
        drawInfo_filled(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color);
    }

    /**
     * Fills a disc of radius 37 at (49, 49) with two rounded rectangles cut out of it, matching
     * the shapes drawInfo_empty paints.
     */
    public static void drawInfo_filled(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int color)
    {
        // Save before the transform.
        canvas.save();
        RectF originalResizingFrame = new RectF(0, 0, 96, 96);
        RectF resizedFrame = resizingBehaviorApply(resizing, originalResizingFrame, targetFrame);

        PointF origin = new PointF(resizedFrame.left, resizedFrame.top);
        canvas.translate(origin.x, origin.y);
        // The RectF holds the two scale factors in left and top only.
        RectF scale = new RectF(resizedFrame.width() / 96.0f, resizedFrame.height() /  96.0f, 0, 0);
        // Uses those two stored factors.
        canvas.scale(scale.left, scale.top);

        RectF oPathFrame = new RectF(12.0f, 12.0f, 86.0f, 86.0f);
        Path oPathPath = new Path();
        // The upper rectangle, traced top, left, bottom, right.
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
        // The lower rectangle, wound the same way as the upper one.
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
        // The disc, traced right, bottom, left, top, the opposite sense to both rectangles. They
        // end with net winding zero and show as holes.
        oPathPath.moveTo(86.0f, 49.0f);
        oPathPath.cubicTo(86.0f, 69.43f, 69.43f, 86.0f, 49.0f, 86.0f);
        oPathPath.cubicTo(28.57f, 86.0f, 12.0f, 69.43f, 12.0f, 49.0f);
        oPathPath.cubicTo(12.0f, 35.58f, 19.15f, 23.82f, 29.84f, 17.34f);
        oPathPath.cubicTo(35.43f, 13.95f, 41.99f, 12.0f, 49.0f, 12.0f);
        oPathPath.cubicTo(69.43f, 12.0f, 86.0f, 28.57f, 86.0f, 49.0f);
        oPathPath.close();

        // Fill paint in the caller's colour.
        Paint oPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        oPaint.setStyle(Paint.Style.FILL);
        oPaint.setColor(color);
        // One draw gives the disc with both holes.
        canvas.drawPath(oPathPath, oPaint);

        // Balances the save at entry.
        canvas.restore();
    }

    /**
     * Short overload for the empty payment card.
     */
    public static void drawPaymentCardEmpty(Canvas canvas, int color)
    {
        // With the design square as frame, resizingBehaviorApply returns it and the icon draws at
        // 1:1.
        drawPaymentCardEmpty(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color);
    }

    //----------------
    //MARK: - Canvas Drawing Methods
    //----------------

    public static void drawPaymentCardEmpty(Canvas canvas, RectF contentsRect, ResizingBehavior resizing, int color) {
        // Save so the translate and scale below stay local.
        canvas.save();

        // The rectangle the design square maps to inside contentsRect.
        RectF paymentCardTargetFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), contentsRect);

        // Its corner becomes the translation.
        PointF paymentCardOffset = new PointF(paymentCardTargetFrame.left, paymentCardTargetFrame.top);
        canvas.translate(paymentCardOffset.x, paymentCardOffset.y);
        // Per-axis scale; a 64 by 64 contentsRect with AspectFit gives 2/3 on both.
        canvas.scale(paymentCardTargetFrame.width() / 96f, paymentCardTargetFrame.height() / 96f);

        RectF paymentCardOldFrame = new RectF(11, 22, 85, 74);

        //// paymentCard Drawing
        Path paymentCardPath = new Path();
        // Outer rounded rectangle spanning x 11 to 85 and y 22 to 74, with corner radius about 8,
        // traced top, left, bottom, right.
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
        // Inner rounded rectangle about 3.2 units inside, traced the opposite way, so only a
        // 3.2-unit frame is painted.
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
        // A small rounded rectangle spanning x 20.65 to 33.52 and y 33.38 to 44.75, in the same
        // sense as the outer frame. It lies in the unpainted interior, so it is painted.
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
        // A rectangle about 3.2 units inside the previous one and traced against it, so the small
        // block becomes a hollow frame.
        paymentCardPath.moveTo(23.87f, 36.63f);
        paymentCardPath.lineTo(30.3f, 36.63f);
        paymentCardPath.lineTo(30.3f, 41.5f);
        paymentCardPath.lineTo(23.87f, 41.5f);
        paymentCardPath.lineTo(23.87f, 36.63f);
        paymentCardPath.close();
        // A horizontal stripe from x about 51 to 75.4, between y 36.62 and 39.88, with rounded
        // ends.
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
        // The first of four short stripes on the row between y 52.87 and 56.13, each about 11.5
        // units long.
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
        // The second short stripe, 14.48 units to the right of the first.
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
        // The third short stripe, another 14.48 units right.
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
        // The fourth short stripe, ending at x 75.37 in line with the upper stripe's right end.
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
        // The bottom stripe from x about 20.4 to 44.8, between y 61 and 64.25.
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

        // Fill paint in the caller's colour.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // One draw paints the frame, the hollow block and the stripes.
        canvas.drawPath(paymentCardPath, paint);

        // Restores the canvas.
        canvas.restore();
    }

    /**
     * Short overload for the filled card.
     */
    public static void drawPaymentCardFilled(Canvas canvas, int color) {
        // Delegates with the design square, so no scaling happens.
        drawPaymentCardFilled(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color); }

    /**
     * Draws the paymentCardFilled Icon
     *
     * @param canvas The canvas to draw into
     */
    public static void drawPaymentCardFilled(Canvas canvas, RectF contentsRect, ResizingBehavior resizing, int color) {
        // Save before the transform.
        canvas.save();

        // Frame that the design square maps to within contentsRect.
        RectF paymentCardTargetFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), contentsRect);

        PointF paymentCardOffset = new PointF(paymentCardTargetFrame.left, paymentCardTargetFrame.top);
        canvas.translate(paymentCardOffset.x, paymentCardOffset.y);
        // Per-axis scale from that frame.
        canvas.scale(paymentCardTargetFrame.width() / 96f, paymentCardTargetFrame.height() / 96f);

        RectF paymentCardOldFrame = new RectF(11, 22, 85, 74);

        //// paymentCard Drawing
        Path paymentCardPath = new Path();
        // Outer rounded rectangle, traced top (leftward), left side, bottom, right side.
        // Everything that follows is wound against it and cut out.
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
        // The block, spanning x 20.65 to 30.3 and y 35 to 43.13, is a hole here. It is smaller
        // than the empty variant's outer block, which spans x 20.65 to 33.52 and y 33.38 to 44.75.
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
        // The first short stripe hole on the row between y 52.88 and 56.13.
        paymentCardPath.moveTo(22.26f, 52.88f);
        paymentCardPath.lineTo(30.3f, 52.88f);
        paymentCardPath.cubicTo(31.19f, 52.88f, 31.91f, 53.6f, 31.91f, 54.5f);
        paymentCardPath.cubicTo(31.91f, 55.4f, 31.19f, 56.13f, 30.3f, 56.13f);
        paymentCardPath.lineTo(22.26f, 56.13f);
        paymentCardPath.cubicTo(21.37f, 56.13f, 20.65f, 55.4f, 20.65f, 54.5f);
        paymentCardPath.cubicTo(20.65f, 53.6f, 21.37f, 52.88f, 22.26f, 52.88f);
        paymentCardPath.close();
        // The bottom stripe hole, x 20.65 to 44.78.
        paymentCardPath.moveTo(43.17f, 64.25f);
        paymentCardPath.lineTo(22.26f, 64.25f);
        paymentCardPath.cubicTo(21.37f, 64.25f, 20.65f, 63.52f, 20.65f, 62.63f);
        paymentCardPath.cubicTo(20.65f, 61.73f, 21.37f, 61, 22.26f, 61);
        paymentCardPath.lineTo(43.17f, 61);
        paymentCardPath.cubicTo(44.06f, 61, 44.78f, 61.73f, 44.78f, 62.63f);
        paymentCardPath.cubicTo(44.78f, 63.52f, 44.06f, 64.25f, 43.17f, 64.25f);
        paymentCardPath.close();
        // The second short stripe hole, starting at x 35.13.
        paymentCardPath.moveTo(44.78f, 56.13f);
        paymentCardPath.lineTo(36.74f, 56.13f);
        paymentCardPath.cubicTo(35.85f, 56.13f, 35.13f, 55.4f, 35.13f, 54.5f);
        paymentCardPath.cubicTo(35.13f, 53.6f, 35.85f, 52.88f, 36.74f, 52.88f);
        paymentCardPath.lineTo(44.78f, 52.88f);
        paymentCardPath.cubicTo(45.67f, 52.88f, 46.39f, 53.6f, 46.39f, 54.5f);
        paymentCardPath.cubicTo(46.39f, 55.4f, 45.67f, 56.13f, 44.78f, 56.13f);
        paymentCardPath.close();
        // The third short stripe hole, starting at x 49.61.
        paymentCardPath.moveTo(59.26f, 56.13f);
        paymentCardPath.lineTo(51.22f, 56.13f);
        paymentCardPath.cubicTo(50.33f, 56.13f, 49.61f, 55.4f, 49.61f, 54.5f);
        paymentCardPath.cubicTo(49.61f, 53.6f, 50.33f, 52.88f, 51.22f, 52.88f);
        paymentCardPath.lineTo(59.26f, 52.88f);
        paymentCardPath.cubicTo(60.15f, 52.88f, 60.87f, 53.6f, 60.87f, 54.5f);
        paymentCardPath.cubicTo(60.87f, 55.4f, 60.15f, 56.13f, 59.26f, 56.13f);
        paymentCardPath.close();
        // The fourth short stripe hole, starting at x 64.09.
        paymentCardPath.moveTo(73.74f, 56.13f);
        paymentCardPath.lineTo(65.7f, 56.13f);
        paymentCardPath.cubicTo(64.81f, 56.13f, 64.09f, 55.4f, 64.09f, 54.5f);
        paymentCardPath.cubicTo(64.09f, 53.6f, 64.81f, 52.88f, 65.7f, 52.88f);
        paymentCardPath.lineTo(73.74f, 52.88f);
        paymentCardPath.cubicTo(74.63f, 52.88f, 75.35f, 53.6f, 75.35f, 54.5f);
        paymentCardPath.cubicTo(75.35f, 55.4f, 74.63f, 56.13f, 73.74f, 56.13f);
        paymentCardPath.close();
        // The upper long stripe hole, x 51.22 to 75.35.
        paymentCardPath.moveTo(73.74f, 39.88f);
        paymentCardPath.lineTo(52.83f, 39.88f);
        paymentCardPath.cubicTo(51.94f, 39.88f, 51.22f, 39.15f, 51.22f, 38.25f);
        paymentCardPath.cubicTo(51.22f, 37.35f, 51.94f, 36.63f, 52.83f, 36.63f);
        paymentCardPath.lineTo(73.74f, 36.63f);
        paymentCardPath.cubicTo(74.63f, 36.63f, 75.35f, 37.35f, 75.35f, 38.25f);
        paymentCardPath.cubicTo(75.35f, 39.15f, 74.63f, 39.88f, 73.74f, 39.88f);
        paymentCardPath.close();

        // New fill Paint per call.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Paints the card and all seven holes in one call.
        canvas.drawPath(paymentCardPath, paint);

        // Undoes the translate and scale.
        canvas.restore();
    }

    /**
     * Short overload for the profile outline.
     */
    public static void drawProfileEmpty(Canvas canvas, int color) {
        // Delegates with the design square, so the icon is drawn at 1:1.
        drawProfileEmpty(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color); }

    /**
     * Fills three contours: a near-circular outline spanning x 11 to 85 and y 11 to 85; a contour
     * about 3 units inside it that stops at a head-and-shoulders shape; and a contour about 3
     * units inside that figure. The result is a 3-unit ring plus a 3-unit outline of the figure.
     * The Paint is created before save, which is fine since it does not depend on canvas state.
     */
    public static void drawProfileEmpty(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color)
    {
        //// General Declarations
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //// Resize to Target Frame
        ctx.save();
        // Fitting step for the design square.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96.0f, 96.0f), targetFrame);
        // Offset to the fitted frame's corner.
        ctx.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        // Per-axis scale.
        ctx.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

        //// Frame
        RectF frame = new RectF(11.0f, 11.0f, 85.0f, 85.0f);

        // The Path that receives all three contours.
        Path fill4302Path = new Path();
        // Outer contour, traced top, left, bottom, right, with a rounded base that reaches y 85
        // near x 48.8.
        fill4302Path.moveTo(48, 11);
        fill4302Path.cubicTo(27.58f, 11, 11, 27.52f, 11, 47.86f);
        fill4302Path.cubicTo(11, 59.63f, 16.57f, 70.09f, 25.2f, 76.84f);
        // A run of short cubics along the lower-left, from about (25.2, 76.8) to (33.6, 81.8),
        // following the edge in small steps.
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
        // Second contour, traced top, right, then along the figure's shoulders and head, and back
        // up the left side. It runs against the outer contour, so the disc area it encloses,
        // around the figure, is empty.
        fill4302Path.moveTo(48, 13.95f);
        fill4302Path.cubicTo(66.82f, 13.95f, 82.04f, 29.11f, 82.04f, 47.86f);
        fill4302Path.cubicTo(82.04f, 57.17f, 78.31f, 65.61f, 72.24f, 71.73f);
        // The right shoulder, descending from (72.24, 71.73) through (62.99, 67.21) toward the
        // neck at (56.79, 62.98).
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
        // Third contour, tracing the inside of the figure about 3 units in, down to y 81.77. It is
        // also wound against the outer contour, so inside it the count is cancelled and only a
        // 3-unit outline of the figure remains painted.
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
        // The right shoulder's inner edge, from the neck at (53.92, 63.9) out to (69.74, 73.76).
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
        // Fill style is set on the Paint made at the start.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // One draw paints the ring and the figure's outline.
        ctx.drawPath(fill4302Path, paint);


        //// Restore Graphics State
        ctx.restore();

    }
    /**
     * Short overload; both this and the full overload name the canvas ctx.
     */
    public static void drawEnterEmpty(Canvas ctx, int color)
    {
        // With the design square as frame the icon is drawn at 1:1.
        drawEnterEmpty(ctx, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, color);
    }

    /**
     * Fills two contours. The first is a bracket-shaped outline spanning x 25 to 72.38 and y 12 to
     * 84, with walls about 3 units thick and its right wall open between y 27.87 and 68.14. The
     * second is an arrow pointing left, with its point at (45.13, 48) and its shaft reaching to x
     * 96 through that opening.
     */
    public static void drawEnterEmpty(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color)
    {
        //// General Declarations
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //// Resize to Target Frame
        ctx.save();
        // Fitting step for the design square.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96.0f, 96.0f), targetFrame);
        ctx.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        // Scale; a 48 by 48 target gives 0.5, making the walls about 1.5 canvas units thick.
        ctx.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

        //// Frame
        RectF frame = new RectF(25.0f, 12.0f, 96.0f, 84.0f);

        // The Path holding both contours.
        Path fill4322Path = new Path();
        // Start just right of the top-left corner; a 0.01-unit step and a small curve round the
        // corner down to (25, 13.49).
        fill4322Path.moveTo(26.2f, 12.01f);
        fill4322Path.lineTo(26.19f, 12.01f);
        fill4322Path.cubicTo(25.48f, 12.17f, 24.99f, 12.79f, 25, 13.49f);
        fill4322Path.lineTo(25, 82.52f);
        fill4322Path.lineTo(25, 82.5f);
        fill4322Path.cubicTo(25, 83.32f, 25.67f, 83.99f, 26.51f, 84);
        fill4322Path.lineTo(70.86f, 84);
        fill4322Path.lineTo(70.84f, 84);
        fill4322Path.cubicTo(71.68f, 84, 72.37f, 83.35f, 72.38f, 82.53f);
        // The right side returns from the bottom only up to y 68.14, where the opening starts.
        fill4322Path.lineTo(72.38f, 68.14f);
        // Steps 3.05 units left to the inner wall at x 69.33.
        fill4322Path.lineTo(69.33f, 68.14f);
        fill4322Path.lineTo(69.33f, 81.03f);
        fill4322Path.lineTo(28.05f, 81.03f);
        fill4322Path.lineTo(28.05f, 14.97f);
        fill4322Path.lineTo(69.33f, 14.97f);
        // The inner upper wall reaches down to y 27.87, and the contour steps out again. The
        // opening between 27.87 and 68.14 is therefore 40.27 units tall.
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
        // The arrow contour, starting at the upper arm's outer end near (60.19, 33.76).
        fill4322Path.moveTo(60.19f, 33.76f);
        fill4322Path.lineTo(60.19f, 33.76f);
        fill4322Path.cubicTo(59.86f, 33.8f, 59.55f, 33.96f, 59.32f, 34.2f);
        // The upper arm's inner edge runs down to the point, drawn as the segments to (46.15,
        // 46.97) and (45.13, 48).
        fill4322Path.lineTo(46.15f, 46.97f);
        // The arrow's point at x 45.13 on the centre line y 48.
        fill4322Path.lineTo(45.13f, 48);
        fill4322Path.lineTo(46.15f, 49.04f);
        fill4322Path.lineTo(59.31f, 61.8f);
        fill4322Path.lineTo(59.31f, 61.8f);
        fill4322Path.cubicTo(59.83f, 62.42f, 60.76f, 62.52f, 61.39f, 62.02f);
        fill4322Path.cubicTo(62.03f, 61.52f, 62.12f, 60.61f, 61.61f, 59.99f);
        fill4322Path.cubicTo(61.55f, 59.91f, 61.47f, 59.84f, 61.39f, 59.78f);
        // From the lower arm back to the shaft's lower edge at (50.81, 49.44).
        fill4322Path.lineTo(50.81f, 49.44f);
        // The shaft's lower edge, along y 49.44 to x 94.5. The shaft is 2.87 units tall and passes
        // through the opening in the right wall.
        fill4322Path.lineTo(94.5f, 49.44f);
        fill4322Path.lineTo(94.5f, 49.44f);
        fill4322Path.cubicTo(95.31f, 49.46f, 95.99f, 48.82f, 96, 48.03f);
        fill4322Path.cubicTo(96.01f, 47.24f, 95.36f, 46.58f, 94.55f, 46.57f);
        fill4322Path.cubicTo(94.53f, 46.57f, 94.51f, 46.57f, 94.5f, 46.57f);
        fill4322Path.lineTo(50.81f, 46.57f);
        // After the rounded shaft end at x 96, the upper edge at y 46.57 returns to the upper arm.
        fill4322Path.lineTo(61.39f, 36.23f);
        fill4322Path.lineTo(61.38f, 36.24f);
        fill4322Path.cubicTo(61.98f, 35.7f, 62.01f, 34.79f, 61.46f, 34.2f);
        fill4322Path.cubicTo(61.13f, 33.87f, 60.66f, 33.7f, 60.19f, 33.76f);
        fill4322Path.lineTo(60.19f, 33.76f);
        fill4322Path.close();
        // Fill style on the Paint made before save.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Paints the bracket and the arrow together.
        ctx.drawPath(fill4322Path, paint);


        //// Restore Graphics State
        ctx.restore();

    }
    /**
     * Short overload for the exit outline.
     */
    public static void drawExitEmpty(Canvas ctx, int color)
    {
        // Delegates with the design square and AspectFit.
        drawExitEmpty(ctx, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, color);
    }

    /**
     * Like drawEnterEmpty, but the bracket's right wall is at x 68.08 to 71.05, and the arrow
     * points right with its point at (96, 48) and its shaft starting at x 46.52 inside the
     * bracket.
     */
    public static void drawExitEmpty(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color)
    {
        //// General Declarations
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //// Resize to Target Frame
        ctx.save();
        // Fitting step for the design square.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96.0f, 96.0f), targetFrame);
        ctx.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        // Per-axis scale from the fitted frame.
        ctx.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

        //// Frame
        RectF frame = new RectF(25.0f, 12.0f, 96.0f, 84.0f);

        // The Path holding both contours.
        Path fill4322Path = new Path();
        // Start near the top-left corner of the bracket.
        fill4322Path.moveTo(26.17f, 12.01f);
        fill4322Path.lineTo(26.16f, 12.01f);
        fill4322Path.cubicTo(25.47f, 12.17f, 24.99f, 12.79f, 25, 13.49f);
        fill4322Path.lineTo(25, 82.52f);
        fill4322Path.lineTo(25, 82.5f);
        fill4322Path.cubicTo(25, 83.32f, 25.65f, 83.99f, 26.47f, 84);
        fill4322Path.lineTo(69.57f, 84);
        fill4322Path.lineTo(69.55f, 84);
        fill4322Path.cubicTo(70.37f, 84, 71.03f, 83.35f, 71.05f, 82.53f);
        // The right side climbs from the bottom to y 68.14, the bottom of the opening.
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
        // The arrow contour, starting near the upper arm's end at (80.92, 33.76).
        fill4322Path.moveTo(80.92f, 33.76f);
        fill4322Path.lineTo(80.93f, 33.76f);
        fill4322Path.cubicTo(80.15f, 33.9f, 79.62f, 34.64f, 79.76f, 35.42f);
        fill4322Path.cubicTo(79.82f, 35.73f, 79.97f, 36.01f, 80.2f, 36.23f);
        // The upper arm's inner edge runs to the shaft's top edge at x 90.48.
        fill4322Path.lineTo(90.48f, 46.57f);
        // The shaft's top edge, leftward along y 46.57 to its rounded end near x 46.5.
        fill4322Path.lineTo(48.02f, 46.57f);
        fill4322Path.lineTo(48.03f, 46.57f);
        fill4322Path.cubicTo(47.99f, 46.56f, 47.95f, 46.56f, 47.91f, 46.57f);
        fill4322Path.lineTo(47.88f, 46.57f);
        fill4322Path.cubicTo(47.09f, 46.61f, 46.48f, 47.29f, 46.52f, 48.08f);
        fill4322Path.cubicTo(46.56f, 48.87f, 47.24f, 49.48f, 48.03f, 49.44f);
        // The shaft's bottom edge ends at x 90.48, where the lower arm begins.
        fill4322Path.lineTo(90.48f, 49.44f);
        fill4322Path.lineTo(80.2f, 59.78f);
        fill4322Path.lineTo(80.2f, 59.78f);
        fill4322Path.cubicTo(79.58f, 60.28f, 79.49f, 61.19f, 79.99f, 61.8f);
        fill4322Path.cubicTo(80.49f, 62.42f, 81.39f, 62.52f, 82.01f, 62.02f);
        fill4322Path.cubicTo(82.09f, 61.95f, 82.16f, 61.88f, 82.22f, 61.8f);
        // The lower arm's outer edge rises to the point.
        fill4322Path.lineTo(95.01f, 49.04f);
        // The arrow's point at (96, 48), on the right edge of the design square.
        fill4322Path.lineTo(96, 48);
        fill4322Path.lineTo(95.01f, 46.97f);
        fill4322Path.lineTo(82.22f, 34.21f);
        fill4322Path.lineTo(82.22f, 34.21f);
        fill4322Path.cubicTo(81.92f, 33.89f, 81.49f, 33.72f, 81.05f, 33.76f);
        fill4322Path.lineTo(81.06f, 33.76f);
        fill4322Path.cubicTo(81.02f, 33.76f, 80.98f, 33.76f, 80.94f, 33.76f);
        fill4322Path.lineTo(80.92f, 33.76f);
        fill4322Path.close();
        // Fill style on the Paint created before save.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Paints the bracket and the arrow in one call.
        ctx.drawPath(fill4322Path, paint);


        //// Restore Graphics State
        ctx.restore();

    }


    /**
     * Short overload for the filled profile.
     */
    public static void drawProfileFilled(Canvas ctx, int color)
    {
        // Delegates with the design square, so nothing is rescaled.
        drawProfileFilled(ctx, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, color);
    }

    /**
     * Fills a circular ring of radius 37 at (48, 48) together with a solid head-and-shoulders
     * figure. The second contour runs from the ring's inner edge round the figure and is wound
     * against the circle, so only the ring and the figure stay painted.
     */
    public static void drawProfileFilled(Canvas canvashellstylekitresizingBehavior, RectF frame, ResizingBehavior resizing, int fillColor) {
        //// Resize to Target Frame
        canvashellstylekitresizingBehavior.save();
        // Fitting step; the int RectF constructor gives the same design square.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), frame);
        // Offset to the fitted frame's corner.
        canvashellstylekitresizingBehavior.translate (new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        // Dividing the float width by the int literal 96 is still float division; a 48-unit frame
        // gives 0.5.
        canvashellstylekitresizingBehavior.scale(resizedFrame.width() / 96, resizedFrame.height() / 96);
        RectF rectPath = new RectF(11f, 11f, 85f, 85f);
        Path checkmarkPath = new Path();

        // A circle of radius 37 centred at (48, 48), traced top, left, bottom, right with four
        // cubics.
        checkmarkPath.moveTo(48f, 11f);
        checkmarkPath.cubicTo(27.58f, 11f, 11f, 27.58f, 11f, 48f);
        checkmarkPath.cubicTo(11f, 68.42f, 27.58f, 85f, 48f, 85f);
        checkmarkPath.cubicTo(68.42f, 85f, 85f, 68.42f, 85f, 48f);
        checkmarkPath.cubicTo(85f, 27.58f, 68.42f, 11f, 48f, 11f);
        checkmarkPath.close();
        // Second contour, starting at the top inner edge, radius 36.04.
        checkmarkPath.moveTo(48f, 13.96f);

        checkmarkPath.cubicTo(66.82f, 13.96f, 82.04f, 29.18f, 82.04f, 48f);
        // The inner edge ends near (71.13, 72.97), where the right shoulder begins; from here the
        // contour traces the figure's outline.
        checkmarkPath.cubicTo(82.04f, 57.88f, 77.83f, 66.76f, 71.13f, 72.97f);
        // Right shoulder and neck, rising from (65.53, 68.95) through (55.31, 63.59).
        checkmarkPath.cubicTo(65.53f, 68.95f, 57.05f, 68.28f, 55.31f, 63.59f);
        checkmarkPath.cubicTo(55.09f, 61.2f, 55.17f, 59.52f, 55.17f, 57.34f);
        checkmarkPath.cubicTo(56.25f, 56.78f, 58.17f, 53.18f, 58.5f, 50.13f);
        checkmarkPath.cubicTo(59.35f, 50.06f, 60.7f, 49.24f, 61.09f, 45.96f);
        checkmarkPath.cubicTo(61.3f, 44.21f, 60.44f, 43.22f, 59.93f, 42.91f);
        checkmarkPath.cubicTo(61.31f, 38.76f, 64.22f, 25.88f, 54.66f, 24.55f);
        checkmarkPath.cubicTo(53.68f, 22.82f, 51.14f, 21.96f, 47.86f, 21.96f);
        checkmarkPath.cubicTo(34.76f, 22.2f, 33.19f, 31.86f, 36.07f, 42.91f);
        checkmarkPath.cubicTo(35.56f, 43.22f, 34.7f, 44.21f, 34.91f, 45.96f);
        checkmarkPath.cubicTo(35.3f, 49.24f, 36.65f, 50.06f, 37.5f, 50.13f);
        checkmarkPath.cubicTo(37.83f, 53.18f, 39.84f, 56.78f, 40.92f, 57.34f);
        checkmarkPath.cubicTo(40.92f, 59.52f, 41f, 61.2f, 40.78f, 63.59f);
        checkmarkPath.cubicTo(39.04f, 68.29f, 30.49f, 68.93f, 24.88f, 72.97f);
        checkmarkPath.cubicTo(18.17f, 66.76f, 13.96f, 57.88f, 13.96f, 48f);
        checkmarkPath.cubicTo(13.96f, 29.18f, 29.18f, 13.96f, 48f, 13.96f);
        checkmarkPath.close();

        // Fill paint in the caller's colour.
        Paint paintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPath.setStyle(Paint.Style.FILL);
        paintPath.setColor(fillColor);
        // Paints the ring and the solid figure.
        canvashellstylekitresizingBehavior.drawPath(checkmarkPath, paintPath);

        // Restores the canvas.
        canvashellstylekitresizingBehavior.restore();

    }

    /**
     * Short overload, calling through the class name.
     */
    public static void drawEnterFilled(Canvas canvashellstylekitresizingBehavior, int fillColor) {
        // The design square as frame means the icon is drawn at 1:1.
        Icons.drawEnterFilled(canvashellstylekitresizingBehavior, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, fillColor);
    }

    /**
     * Fills a solid rounded rectangle, x 25 to 72.39 and y 12 to 84, with an arrow shape carved
     * into it from its right edge. Outside the rectangle, a second contour paints the rest of the
     * shaft out to x 96.
     */
    public static void drawEnterFilled(Canvas canvashellstylekitresizingBehavior, RectF frame, ResizingBehavior resizing, int fillColor) {
        // Save before the transform.
        canvashellstylekitresizingBehavior.save();

        //Resizing to target Frame
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), frame);
        // Offset to the fitted frame.
        canvashellstylekitresizingBehavior.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        // Float-by-int division gives the scale factors.
        canvashellstylekitresizingBehavior.scale(resizedFrame.width() / 96, resizedFrame.height() / 96);

        RectF r = new RectF(25f, 12f, 96f, 84f);
        Path p = new Path();

        // The rectangle's outline, starting on the top edge and going round the left side first.
        p.moveTo (26.52f, 12.0f);
        p.cubicTo (25.68f, 12.0f, 25.0f, 12.66f, 25.0f, 13.48f);
        p.lineTo (25.0f, 82.52f);
        p.cubicTo (25.0f, 83.34f, 25.68f, 84.0f, 26.52f, 84.0f);
        p.lineTo (70.87f, 84.0f);
        p.cubicTo (71.72f, 84.0f, 72.39f, 83.34f, 72.39f, 82.52f);
        // The right side rises only to y 49.44, where the carved notch begins.
        p.lineTo (72.39f, 49.44f);
        // The notch follows the shaft's lower edge left to x 50.78, then the lower arm out to
        // (61.4, 59.78).
        p.lineTo (50.78f, 49.44f);
        p.lineTo (61.4f, 59.78f);
        p.cubicTo (61.98f, 60.34f, 61.98f, 61.24f, 61.4f, 61.8f);
        p.cubicTo (61.11f, 62.08f, 60.72f, 62.25f, 60.34f, 62.25f);
        p.cubicTo (59.96f, 62.25f, 59.61f, 62.08f, 59.32f, 61.8f);
        // The point of the carved arrow at (45.14, 48). The notch's outline is part of this
        // contour's boundary, so the arrow area lies outside the filled region.
        p.lineTo (45.14f, 48.0f);
        p.lineTo (59.32f, 34.2f);
        p.cubicTo (59.9f, 33.64f, 60.82f, 33.64f, 61.4f, 34.2f);
        p.cubicTo (61.98f, 34.76f, 61.98f, 35.66f, 61.4f, 36.22f);
        p.lineTo (50.78f, 46.56f);
        // Back out along the shaft's upper edge to the rectangle's right side at y 46.56.
        p.lineTo (72.39f, 46.56f);
        p.lineTo (72.39f, 13.48f);
        p.cubicTo (72.39f, 12.66f, 71.72f, 12.0f, 70.87f, 12.0f);
        p.lineTo (26.52f, 12.0f);
        p.close();

        // The shaft's outer part, from x 72.39 to 96 and 2.88 units tall, with a rounded end. It
        // meets the notch exactly at x 72.39, so the carved and the painted shaft line up.
        p.moveTo (72.39f, 46.56f);
        p.lineTo (72.39f, 49.44f);
        // The lower edge extends to x 94.52, where the rounded end starts.
        p.lineTo (94.52f, 49.44f);
        p.cubicTo (95.34f, 49.44f, 96.0f, 48.79f, 96.0f, 48.0f);
        p.cubicTo (96.0f, 47.21f, 95.34f, 46.56f, 94.52f, 46.56f);
        p.lineTo (72.39f, 46.56f);
        p.close();

        // Fill paint in the caller's colour.
        Paint paintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPath.setStyle(Paint.Style.FILL);
        paintPath.setColor(fillColor);
        // Paints the notched rectangle and the outer shaft together.
        canvashellstylekitresizingBehavior.drawPath(p, paintPath);

        // Restores the canvas.
        canvashellstylekitresizingBehavior.restore();

    }

    /**
     * Short overload for the filled exit icon.
     */
    public static void drawExitFilled(Canvas canvashellstylekitresizingBehavior, int fillColor) {
        // Delegates with the design square and AspectFit.
        Icons.drawExitFilled(canvashellstylekitresizingBehavior, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, fillColor);
    }

    /**
     * Fills a solid rounded rectangle, x 25 to 71.05 and y 12 to 84, with a slot carved in from
     * its right edge at y 46.56 to 49.44. A second contour continues the shaft from x 71.05 to an
     * arrowhead with its point at (96, 48).
     */
    public static void drawExitFilled(Canvas canvashellstylekitresizingBehavior, RectF frame, ResizingBehavior resizing, int fillColor) {

        //Resizing to target Frame
        canvashellstylekitresizingBehavior.save();
        // Fitting step for the design square.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), frame);
        canvashellstylekitresizingBehavior.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        // Per-axis scale.
        canvashellstylekitresizingBehavior.scale(resizedFrame.width() / 96, resizedFrame.height() / 96);

        RectF r = new RectF(25f, 12f, 96f, 84f);
        Path p = new Path();

        // Rectangle outline, starting on the top edge.
        p.moveTo (26.48f, 12.0f);
        p.cubicTo (25.66f, 12.0f, 25.0f, 12.66f, 25.0f, 13.48f);
        p.lineTo (25.0f, 82.52f);
        p.cubicTo (25.0f, 83.34f, 25.66f, 84.0f, 26.48f, 84.0f);
        p.lineTo (69.57f, 84.0f);
        p.cubicTo (70.39f, 84.0f, 71.05f, 83.34f, 71.05f, 82.52f);
        // The right side climbs to the slot's lower edge at y 49.44.
        p.lineTo (71.05f, 49.44f);
        // The slot runs left to x 48.02.
        p.lineTo (48.02f, 49.44f);
        // The slot's rounded end, centred on y 48 and reaching x 46.59. The slot is left unpainted
        // because its edges belong to the outer boundary.
        p.cubicTo (47.23f, 49.44f, 46.59f, 48.79f, 46.59f, 48.0f);
        p.cubicTo (46.59f, 47.21f, 47.23f, 46.56f, 48.02f, 46.56f);
        p.lineTo (71.05f, 46.56f);
        p.lineTo (71.05f, 13.48f);
        p.cubicTo (71.05f, 12.66f, 70.39f, 12.0f, 69.57f, 12.0f);
        p.lineTo (26.48f, 12.0f);
        p.close();

        // The outer shaft and arrowhead, starting at the rectangle's edge so they join the slot
        // seamlessly.
        p.moveTo (71.05f, 46.56f);
        p.lineTo (71.05f, 49.44f);
        // The shaft's lower edge ends at x 90.52, where the lower arm begins.
        p.lineTo (90.52f, 49.44f);
        p.lineTo (80.2f, 59.78f);
        p.cubicTo (79.64f, 60.34f, 79.64f, 61.24f, 80.2f, 61.8f);
        p.cubicTo (80.48f, 62.08f, 80.82f, 62.25f, 81.19f, 62.25f);
        p.cubicTo (81.56f, 62.25f, 81.94f, 62.08f, 82.22f, 61.8f);
        // The arrowhead's point.
        p.lineTo (96.0f, 48.0f);
        p.lineTo (82.22f, 34.2f);
        p.cubicTo (81.66f, 33.64f, 80.76f, 33.64f, 80.2f, 34.2f);
        p.cubicTo (79.64f, 34.76f, 79.64f, 35.66f, 80.2f, 36.22f);
        p.lineTo (90.52f, 46.56f);
        p.lineTo (71.05f, 46.56f);
        p.close();

        // Fill paint.
        Paint paintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPath.setStyle(Paint.Style.FILL);
        paintPath.setColor(fillColor);
        // Paints the slotted rectangle and the arrow.
        canvashellstylekitresizingBehavior.drawPath(p, paintPath);
        // Restores the canvas.
        canvashellstylekitresizingBehavior.restore();
    }

    /**
     * Short overload for the connections outline.
     */
    public static void drawConnectionsEmpty(Canvas canvashellstylekitresizingBehavior, int fillColor) {
        // Delegates with the design square; the icon is drawn unscaled.
        Icons.drawConnectionsEmpty(canvashellstylekitresizingBehavior, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, fillColor);
    }

    /**
     * Fills six contours forming the outline of three circles of radius 14.8, centred at (70.2,
     * 25.8), (25.8, 48) and (70.2, 70.2), joined by two diagonal bands. The outer silhouette is
     * counter-clockwise, and all five inner contours are clockwise holes, leaving walls about 3
     * units thick.
     */
    public static void drawConnectionsEmpty(Canvas canvashellstylekitresizingBehavior, RectF targetFrame, ResizingBehavior resizing, int fillColor) {

        //Resizing to target Frame
        canvashellstylekitresizingBehavior.save();
        // Fitting step for the design square.
        RectF resizedFrame = resizingBehaviorApply (resizing, new RectF(0, 0, 96, 96), targetFrame);
        canvashellstylekitresizingBehavior.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        // Per-axis scale factors.
        canvashellstylekitresizingBehavior.scale(resizedFrame.width() / 96, resizedFrame.height() / 96);

        RectF rectPath = new RectF(11f, 11f, 85f, 85f);
        Path checkmarkPath = new Path();
        // The outer silhouette, traced round the top circle, the upper band, the left circle, the
        // lower band and the bottom circle.
        checkmarkPath.moveTo(70.2f, 11.0f);
        checkmarkPath.cubicTo(62.11f, 11.0f, 55.5f, 17.54f, 55.4f, 25.62f);
        // The upper band's outer edge, from (55.4, 25.62) to (34.54, 36.07).
        checkmarkPath.lineTo(34.54f, 36.07f);
        checkmarkPath.cubicTo(32.09f, 34.27f, 29.07f, 33.2f, 25.8f, 33.2f);
        checkmarkPath.cubicTo(17.64f, 33.2f, 11.0f, 39.84f, 11.0f, 48.0f);
        checkmarkPath.cubicTo(11.0f, 56.16f, 17.64f, 62.8f, 25.8f, 62.8f);
        checkmarkPath.cubicTo(29.07f, 62.8f, 32.09f, 61.73f, 34.54f, 59.93f);
        checkmarkPath.lineTo(55.4f, 70.39f);
        checkmarkPath.cubicTo(55.5f, 78.46f, 62.11f, 85.0f, 70.2f, 85.0f);
        checkmarkPath.cubicTo(78.36f, 85.0f, 85.0f, 78.36f, 85.0f, 70.2f);
        checkmarkPath.cubicTo(85.0f, 62.04f, 78.36f, 55.4f, 70.2f, 55.4f);
        checkmarkPath.cubicTo(67.06f, 55.4f, 64.14f, 56.4f, 61.74f, 58.08f);
        // The inner point where the two bands meet, at (41.53, 48).
        checkmarkPath.lineTo(41.53f, 48.0f);
        checkmarkPath.lineTo(61.74f, 37.92f);
        checkmarkPath.cubicTo(64.14f, 39.6f, 67.06f, 40.6f, 70.2f, 40.6f);
        checkmarkPath.cubicTo(78.36f, 40.6f, 85.0f, 33.96f, 85.0f, 25.8f);
        checkmarkPath.cubicTo(85.0f, 17.64f, 78.36f, 11.0f, 70.2f, 11.0f);
        checkmarkPath.close();
        // The top circle's inner hole, radius 11.84, traced clockwise. Its lower-left is reshaped
        // where the band joins.
        checkmarkPath.moveTo(70.2f, 13.96F);
        checkmarkPath.cubicTo(76.76f, 13.96f, 82.04f, 19.24f, 82.04f, 25.8f);
        checkmarkPath.cubicTo(82.04f, 32.36f, 76.76f, 37.64f, 70.2f, 37.64f);
        checkmarkPath.cubicTo(67.78f, 37.64f, 65.55f, 36.89f, 63.68f, 35.65f);
        checkmarkPath.lineTo(63.68f, 35.66f);
        checkmarkPath.cubicTo(63.5f, 35.04f, 62.95f, 34.61f, 62.31f, 34.59f);
        checkmarkPath.cubicTo(62.28f, 34.58f, 62.25f, 34.59f, 62.25f, 34.59f);
        checkmarkPath.cubicTo(60.18f, 32.72f, 58.79f, 30.11f, 58.45f, 27.19f);
        checkmarkPath.lineTo(58.45f, 27.19f);
        checkmarkPath.cubicTo(58.76f, 26.67f, 58.73f, 26.01f, 58.37f, 25.53f);
        checkmarkPath.cubicTo(58.51f, 19.1f, 63.74f, 13.96f, 70.2f, 13.96f);
        checkmarkPath.close();
        // The upper band's hole, a quadrilateral traced clockwise; its signed area has the same
        // sign as the circle holes.
        checkmarkPath.moveTo(55.72f, 28.76f);
        checkmarkPath.cubicTo(56.27f, 31.44f, 57.54f, 33.85f, 59.33f, 35.79f);
        checkmarkPath.lineTo(40.32f, 45.32f);
        checkmarkPath.cubicTo(39.82f, 42.61f, 38.61f, 40.17f, 36.85f, 38.2f);
        checkmarkPath.lineTo(55.72f, 28.76f);
        checkmarkPath.close();
        // The left circle's hole, radius 11.84, with small joins where the two bands meet it.
        checkmarkPath.moveTo(25.8f, 36.16f);
        checkmarkPath.cubicTo(28.54f, 36.16f, 31.06f, 37.06f, 33.06f, 38.61f);
        checkmarkPath.cubicTo(33.08f, 38.62f, 33.09f, 38.64f, 33.11f, 38.66f);
        checkmarkPath.lineTo(33.11f, 38.67f);
        checkmarkPath.cubicTo(33.13f, 38.7f, 33.14f, 38.73f, 33.16f, 38.76f);
        checkmarkPath.lineTo(33.16f, 38.75f);
        checkmarkPath.cubicTo(33.28f, 38.91f, 33.44f, 39.03f, 33.62f, 39.12f);
        checkmarkPath.cubicTo(33.62f, 39.13f, 33.65f, 39.11f, 33.66f, 39.12f);
        checkmarkPath.cubicTo(35.88f, 41.08f, 37.34f, 43.89f, 37.59f, 47.03f);
        checkmarkPath.lineTo(37.6f, 47.03f);
        checkmarkPath.cubicTo(37.42f, 47.43f, 37.44f, 47.89f, 37.64f, 48.28f);
        checkmarkPath.lineTo(37.64f, 48.29f);
        checkmarkPath.cubicTo(37.61f, 48.4f, 37.59f, 48.52f, 37.59f, 48.64f);
        checkmarkPath.cubicTo(37.42f, 51.93f, 35.92f, 54.85f, 33.62f, 56.88f);
        checkmarkPath.lineTo(33.61f, 56.89f);
        checkmarkPath.cubicTo(33.47f, 56.97f, 33.35f, 57.08f, 33.24f, 57.21f);
        checkmarkPath.cubicTo(31.21f, 58.85f, 28.63f, 59.84f, 25.8f, 59.84f);
        checkmarkPath.cubicTo(19.24f, 59.84f, 13.96f, 54.56f, 13.96f, 48.0f);
        checkmarkPath.cubicTo(13.96f, 41.44f, 19.24f, 36.16f, 25.8f, 36.16f);
        checkmarkPath.close();
        // The lower band's hole, also clockwise.
        checkmarkPath.moveTo(40.32f, 50.68f);
        checkmarkPath.lineTo(59.33f, 60.21f);
        checkmarkPath.cubicTo(57.54f, 62.15f, 56.27f, 64.56f, 55.72f, 67.24f);
        checkmarkPath.lineTo(36.85f, 57.81f);
        checkmarkPath.cubicTo(38.61f, 55.83f, 39.82f, 53.39f, 40.32f, 50.68f);
        checkmarkPath.close();
        // The bottom circle's hole.
        checkmarkPath.moveTo(70.2f, 58.36f);
        checkmarkPath.cubicTo(76.76f, 58.36f, 82.04f, 63.64f, 82.04f, 70.2f);
        checkmarkPath.cubicTo(82.04f, 76.76f, 76.76f, 82.04f, 70.2f, 82.04f);
        checkmarkPath.cubicTo(63.64f, 82.04f, 58.36f, 76.76f, 58.36f, 70.2f);
        checkmarkPath.cubicTo(58.36f, 66.64f, 59.91f, 63.44f, 62.38f, 61.27f);
        checkmarkPath.lineTo(62.39f, 61.26f);
        checkmarkPath.cubicTo(62.43f, 61.24f, 62.46f, 61.2f, 62.49f, 61.17f);
        checkmarkPath.cubicTo(62.48f, 61.17f, 62.51f, 61.19f, 62.52f, 61.18f);
        checkmarkPath.lineTo(62.52f, 61.18f);
        checkmarkPath.cubicTo(62.76f, 61.08f, 62.96f, 60.92f, 63.12f, 60.72f);
        checkmarkPath.cubicTo(65.1f, 59.24f, 67.54f, 58.36f, 70.2f, 58.36f);
        checkmarkPath.close();
        // Fill paint in the caller's colour.
        Paint paintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPath.setStyle(Paint.Style.FILL);
        paintPath.setColor(fillColor);
        // One draw, so the holes come purely from the winding counts.
        canvashellstylekitresizingBehavior.drawPath(checkmarkPath, paintPath);
        // Restores the canvas.
        canvashellstylekitresizingBehavior.restore();
    }

    /**
     * Short overload for the filled connections icon.
     */
    public static void drawConnectionsFilled(Canvas canvashellstylekitresizingBehavior, int fillColor) {
        // Delegates with the design square.
        Icons.drawConnectionsFilled(canvashellstylekitresizingBehavior, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, fillColor);
    }

    /**
     * Fills five solid shapes: three discs of radius 14.8 at (70.2, 25.8), (25.8, 48) and (70.2,
     * 70.2), and two quadrilateral bands between them. All are wound counter-clockwise, so any
     * overlap still fills.
     */
    public static void drawConnectionsFilled(Canvas canvashellstylekitresizingBehavior, RectF targetFrame, ResizingBehavior resizing, int fillColor) {

        //Resizing to target Frame
        canvashellstylekitresizingBehavior.save();
        // Fitting step.
        RectF resizedFrame = resizingBehaviorApply (resizing, new RectF(0, 0, 96, 96), targetFrame);
        canvashellstylekitresizingBehavior.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        // Per-axis scale.
        canvashellstylekitresizingBehavior.scale(resizedFrame.width() / 96, resizedFrame.height() / 96);

        RectF rectPath = new RectF(11f, 11f, 85f, 85f);
        Path checkmarkPath = new Path();
        // The top disc.
        checkmarkPath.moveTo(70.2f, 11.0f);
        checkmarkPath.cubicTo(62.11f, 11.0f, 55.52f, 17.51f, 55.4f, 25.57f);
        checkmarkPath.cubicTo(55.4f, 25.64f, 55.4f, 25.73f, 55.4f, 25.8f);
        checkmarkPath.cubicTo(55.4f, 31.26f, 58.36f, 36.0f, 62.75f, 38.56f);
        checkmarkPath.cubicTo(64.94f, 39.85f, 67.49f, 40.6f, 70.2f, 40.6f);
        checkmarkPath.cubicTo(78.36f, 40.6f, 85.0f, 33.96f, 85.0f, 25.8f);
        checkmarkPath.cubicTo(85.0f, 17.64f, 78.36f, 11.0f, 70.2f, 11.0f);
        checkmarkPath.close();
        // The upper band, from (52.53, 27.05) to (43.51, 47.03), with sides curved to follow the
        // discs.
        checkmarkPath.moveTo(52.53f, 27.05f);
        checkmarkPath.lineTo(37.41f, 34.63f);
        checkmarkPath.cubicTo(40.93f, 37.69f, 43.24f, 42.08f, 43.51f, 47.03f);
        checkmarkPath.lineTo(58.82f, 39.35f);
        checkmarkPath.cubicTo(55.25f, 36.35f, 52.88f, 31.98f, 52.53f, 27.05f);
        checkmarkPath.close();
        // The left disc.
        checkmarkPath.moveTo(25.8f, 33.2f);
        checkmarkPath.cubicTo(17.64f, 33.2f, 11.0f, 39.84f, 11.0f, 48.0f);
        checkmarkPath.cubicTo(11.0f, 56.16f, 17.64f, 62.8f, 25.8f, 62.8f);
        checkmarkPath.cubicTo(28.84f, 62.8f, 31.64f, 61.88f, 33.99f, 60.3f);
        checkmarkPath.cubicTo(37.96f, 57.65f, 40.6f, 53.14f, 40.6f, 48.0f);
        checkmarkPath.cubicTo(40.6f, 42.69f, 37.77f, 38.03f, 33.57f, 35.42f);
        checkmarkPath.cubicTo(31.31f, 34.01f, 28.66f, 33.2f, 25.8f, 33.2f);
        checkmarkPath.close();
        // The lower band, mirroring the upper one about y 48.
        checkmarkPath.moveTo(43.51f, 48.97f);
        checkmarkPath.cubicTo(43.24f, 53.91f, 40.97f, 58.36f, 37.45f, 61.41f);
        checkmarkPath.lineTo(52.53f, 68.95f);
        checkmarkPath.cubicTo(52.88f, 64.02f, 55.21f, 59.65f, 58.78f, 56.65f);
        checkmarkPath.lineTo(43.51f, 48.97f);
        checkmarkPath.close();
        // The bottom disc, with a small joining step near (55.21, 70.29).
        checkmarkPath.moveTo(70.2f, 55.4f);
        checkmarkPath.cubicTo(67.15f, 55.4f, 64.33f, 56.35f, 61.97f, 57.94f);
        checkmarkPath.cubicTo(58.02f, 60.6f, 55.4f, 65.08f, 55.4f, 70.2f);
        checkmarkPath.cubicTo(55.4f, 70.22f, 55.4f, 70.23f, 55.4f, 70.25f);
        checkmarkPath.cubicTo(55.33f, 70.25f, 55.28f, 70.29f, 55.21f, 70.29f);
        checkmarkPath.lineTo(55.4f, 70.39f);
        checkmarkPath.cubicTo(55.5f, 78.46f, 62.1f, 85.0f, 70.2f, 85.0f);
        checkmarkPath.cubicTo(78.36f, 85.0f, 85.0f, 78.36f, 85.0f, 70.2f);
        checkmarkPath.cubicTo(85.0f, 62.04f, 78.36f, 55.4f, 70.2f, 55.4f);
        checkmarkPath.close();
        // Fill paint.
        Paint paintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPath.setStyle(Paint.Style.FILL);
        paintPath.setColor(fillColor);
        // Paints all five shapes together.
        canvashellstylekitresizingBehavior.drawPath(checkmarkPath, paintPath);
        // Restores the canvas.
        canvashellstylekitresizingBehavior.restore();
    }

    /**
     * Short overload for the unlocked outline.
     */
    public static void drawUnlockedEmpty(Canvas canvashellstylekitresizingBehavior, int fillColor) {
        // Delegates with the design square and AspectFit.
        Icons.drawUnlockedEmpty(canvashellstylekitresizingBehavior, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, fillColor);
    }

	
	/**
	 * Fills three contours. The first is a rounded body, x 20 to 76 and y 40.6 to 85, with an
	 * arched band rising from its top-left and ending near (62.5, 31), about 9 units above the
	 * body. The second is an inner rectangle that hollows the body to a 3-unit frame. The third is
	 * a keyhole shape painted inside.
	 */
	public static void drawUnlockedEmpty(Canvas context, RectF bounds, ResizingBehavior resizing, int color) {
		// Save before the transform.
		context.save();
	
		// Resize to target frame

			RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96f, 96f), bounds);
			// Offset to the fitted frame.
			context.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
			// Per-axis scale.
			context.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

		RectF leftPart = new RectF(20.0f, 11.0f, 76.0f, 85.0f);

		Path leftPartPath = new Path();
		// The first contour, starting at the top of the arch near (44.73, 11).
		leftPartPath.moveTo(44.73f, 11f);
		leftPartPath.cubicTo(43.0f, 10.99f, 41.23f, 11.24f, 39.48f, 11.79f);
		leftPartPath.cubicTo(30.17f, 14.69f, 24.84f, 24.72f, 27.74f, 34.08f);
		leftPartPath.lineTo(27.74f, 34.13f);
		leftPartPath.lineTo(27.74f, 34.17f);
		leftPartPath.cubicTo(28.12f, 35.22f, 29.13f, 38.55f, 29.76f, 40.6f);
		// The body's top-left corner; the body is traced down the left, along the bottom, up the
		// right and back along the top.
		leftPartPath.lineTo(24.42f, 40.6f);
		leftPartPath.cubicTo(22.0f, 40.6f, 20.0f, 42.6f, 20.0f, 45.04f);
		leftPartPath.lineTo(20.0f, 80.56f);
		leftPartPath.cubicTo(20.0f, 83.0f, 22.0f, 85.0f, 24.42f, 85.0f);
		leftPartPath.lineTo(71.58f, 85.0f);
		leftPartPath.cubicTo(74.0f, 85.0f, 76.0f, 83.0f, 76.0f, 80.56f);
		leftPartPath.lineTo(76.0f, 45.04f);
		leftPartPath.cubicTo(76.0f, 42.6f, 74.0f, 40.6f, 71.58f, 40.6f);
		// The body's top edge, returning left to (32.89, 40.6), where the arch's inner edge
		// begins.
		leftPartPath.lineTo(32.89f, 40.6f);
		// The arch's inner edge climbs from here, parallel to its outer edge about 3 units away.
		leftPartPath.cubicTo(32.44f, 39.13f, 31.07f, 34.79f, 30.5f, 33.2f);
		leftPartPath.lineTo(30.55f, 33.2f);
		leftPartPath.cubicTo(28.13f, 25.39f, 32.53f, 17.08f, 40.31f, 14.65f);
		leftPartPath.cubicTo(48.07f, 12.23f, 56.39f, 16.62f, 58.82f, 24.41f);
		leftPartPath.cubicTo(58.82f, 24.42f, 58.82f, 24.45f, 58.82f, 24.46f);
		// The arch's free end, with a rounded tip near (62.54, 31.92) closing it off before the
		// outer edge returns.
		leftPartPath.cubicTo(59.16f, 25.63f, 60.76f, 30.84f, 60.76f, 30.84f);
		leftPartPath.lineTo(60.76f, 30.85f);
		leftPartPath.cubicTo(60.95f, 31.64f, 61.75f, 32.12f, 62.54f, 31.92f);
		leftPartPath.cubicTo(63.33f, 31.73f, 63.81f, 30.92f, 63.62f, 30.13f);
		leftPartPath.cubicTo(63.6f, 30.07f, 63.59f, 30.01f, 63.56f, 29.96f);
		leftPartPath.cubicTo(63.57f, 29.96f, 61.9f, 24.57f, 61.63f, 23.63f);
		leftPartPath.lineTo(61.63f, 23.58f);
		leftPartPath.cubicTo(59.46f, 16.57f, 53.31f, 11.81f, 46.43f, 11.09f);
		leftPartPath.cubicTo(45.86f, 11.03f, 45.31f, 11f, 44.73f, 11f);
		leftPartPath.close();
		// The inner body rectangle, about 2.95 units inside, traced clockwise against the
		// counter-clockwise body, so the body becomes a hollow frame.
		leftPartPath.moveTo(24.42f, 43.56f);
		leftPartPath.lineTo(71.58f, 43.56f);
		leftPartPath.cubicTo(72.4f, 43.56f, 73.05f, 44.22f, 73.05f, 45.04f);
		leftPartPath.lineTo(73.05f, 80.56f);
		leftPartPath.cubicTo(73.05f, 81.38f, 72.4f, 82.04f, 71.58f, 82.04f);
		leftPartPath.lineTo(24.42f, 82.04f);
		leftPartPath.cubicTo(23.6f, 82.04f, 22.95f, 81.38f, 22.95f, 80.56f);
		leftPartPath.lineTo(22.95f, 45.04f);
		leftPartPath.cubicTo(22.95f, 44.22f, 23.6f, 43.56f, 24.42f, 43.56f);
		leftPartPath.close();
		// The keyhole: a rounded top of about 4.4 units across at y 55.4 to 64, and a stem down to
		// y 70.2. It is counter-clockwise, so inside the hollow it is painted.
		leftPartPath.moveTo(48.0f, 55.4f);
		leftPartPath.cubicTo(45.49f, 55.4f, 43.58f, 57.32f, 43.58f, 59.84f);
		leftPartPath.cubicTo(43.58f, 61.17f, 44.17f, 62.34f, 45.05f, 63.08f);
		leftPartPath.lineTo(45.05f, 67.24f);
		leftPartPath.cubicTo(45.05f, 68.87f, 46.38f, 70.2f, 48.0f, 70.2f);
		leftPartPath.cubicTo(49.62f, 70.2f, 50.95f, 68.87f, 50.95f, 67.24f);
		leftPartPath.lineTo(50.95f, 63.08f);
		leftPartPath.cubicTo(51.83f, 62.34f, 52.42f, 61.17f, 52.42f, 59.84f);
		leftPartPath.cubicTo(52.42f, 57.32f, 50.51f, 55.4f, 48.0f, 55.4f);
		leftPartPath.close();

		// Fill paint in the caller's colour.
		Paint leftPartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		leftPartPaint.setStyle(Paint.Style.FILL);
		leftPartPaint.setColor(color);

		// Paints the framed body, the arch and the keyhole.
		context.drawPath(leftPartPath, leftPartPaint);

		// Restores the canvas.
		context.restore();
	
}
	
	/**
	 * Short overload for the filled unlocked icon.
	 */
	public static void drawUnlockedFilled(Canvas context, int color) {
		// Delegates with the design square.
		drawUnlockedFilled(context, new RectF(0.0f, 0.0f, 96f, 96f), Icons.ResizingBehavior.AspectFit, color);
	}	
	/**
	 * Fills the same body and arch as drawUnlockedEmpty, with the body solid and the keyhole cut
	 * out.
	 */
	public static void drawUnlockedFilled(Canvas context, RectF bounds, ResizingBehavior resizing, int color) {
		// Save before the transform.
		context.save();
	
		// Resize to target frame

			RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96f, 96f), bounds);
			context.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
			// Per-axis scale from the fitted frame.
			context.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

		RectF leftPart = new RectF(20.0f, 11.0f, 76.0f, 85.0f);

		Path leftPartPath = new Path();
		// Same first contour as the empty variant, with slightly different body-corner control
		// points.
		leftPartPath.moveTo(44.73f, 11f);
		leftPartPath.cubicTo(43.0f, 10.99f, 41.23f, 11.24f, 39.48f, 11.79f);
		leftPartPath.cubicTo(30.17f, 14.69f, 24.84f, 24.72f, 27.74f, 34.08f);
		leftPartPath.lineTo(27.74f, 34.13f);
		leftPartPath.lineTo(27.74f, 34.17f);
		leftPartPath.cubicTo(28.12f, 35.22f, 29.13f, 38.55f, 29.76f, 40.6f);
		leftPartPath.lineTo(24.42f, 40.6f);
		leftPartPath.cubicTo(21.92f, 40.6f, 20.0f, 42.52f, 20.0f, 45.04f);
		leftPartPath.lineTo(20.0f, 80.56f);
		leftPartPath.cubicTo(20.0f, 83.08f, 21.92f, 85.0f, 24.42f, 85.0f);
		leftPartPath.lineTo(71.58f, 85.0f);
		leftPartPath.cubicTo(74.08f, 85.0f, 76.0f, 83.08f, 76.0f, 80.56f);
		leftPartPath.lineTo(76.0f, 45.04f);
		leftPartPath.cubicTo(76.0f, 42.52f, 74.08f, 40.6f, 71.58f, 40.6f);
		leftPartPath.lineTo(32.89f, 40.6f);
		leftPartPath.cubicTo(32.44f, 39.13f, 31.07f, 34.79f, 30.5f, 33.2f);
		leftPartPath.lineTo(30.55f, 33.2f);
		leftPartPath.cubicTo(28.13f, 25.39f, 32.53f, 17.08f, 40.31f, 14.65f);
		leftPartPath.cubicTo(48.07f, 12.23f, 56.39f, 16.62f, 58.82f, 24.41f);
		leftPartPath.cubicTo(58.82f, 24.42f, 58.82f, 24.45f, 58.82f, 24.46f);
		leftPartPath.cubicTo(59.16f, 25.63f, 60.76f, 30.84f, 60.76f, 30.84f);
		leftPartPath.lineTo(60.76f, 30.85f);
		leftPartPath.cubicTo(60.95f, 31.64f, 61.75f, 32.12f, 62.54f, 31.92f);
		leftPartPath.cubicTo(63.33f, 31.73f, 63.81f, 30.92f, 63.62f, 30.13f);
		leftPartPath.cubicTo(63.6f, 30.07f, 63.59f, 30.01f, 63.56f, 29.96f);
		leftPartPath.cubicTo(63.57f, 29.96f, 61.9f, 24.57f, 61.63f, 23.63f);
		leftPartPath.lineTo(61.63f, 23.58f);
		leftPartPath.cubicTo(59.46f, 16.57f, 53.31f, 11.81f, 46.43f, 11.09f);
		leftPartPath.cubicTo(45.86f, 11.03f, 45.31f, 11f, 44.73f, 11f);
		leftPartPath.close();
		// The keyhole, traced clockwise here, opposite to the body, so it becomes a hole.
		leftPartPath.moveTo(48.0f, 55.4f);
		leftPartPath.cubicTo(50.51f, 55.4f, 52.42f, 57.32f, 52.42f, 59.84f);
		leftPartPath.cubicTo(52.42f, 61.17f, 51.83f, 62.34f, 50.95f, 63.08f);
		leftPartPath.lineTo(50.95f, 67.24f);
		leftPartPath.cubicTo(50.95f, 68.87f, 49.62f, 70.2f, 48.0f, 70.2f);
		leftPartPath.cubicTo(46.38f, 70.2f, 45.05f, 68.87f, 45.05f, 67.24f);
		leftPartPath.lineTo(45.05f, 63.08f);
		leftPartPath.cubicTo(44.17f, 62.34f, 43.58f, 61.17f, 43.58f, 59.84f);
		leftPartPath.cubicTo(43.58f, 57.32f, 45.49f, 55.4f, 48.0f, 55.4f);
		leftPartPath.close();

		// Fill paint.
		Paint leftPartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		leftPartPaint.setStyle(Paint.Style.FILL);
		leftPartPaint.setColor(color);

		// Paints the solid body with the keyhole hole.
		context.drawPath(leftPartPath, leftPartPaint);

		// Restores the canvas.
		context.restore();
	
	}

	/**
	 * Short overload for the map outline.
	 */
	public static void drawMapPointsEmpty(Canvas context, int color) {
		// Delegates with the design square and AspectFit.
		drawMapPointsEmpty(context, new RectF(0.0f, 0.0f, 96f, 96f), Icons.ResizingBehavior.AspectFit, color);
	}
	/**
	 * Two fills: first a folded-map outline made of four panel holes, then two pin shapes, each
	 * with a small round hole, drawn with separate draw calls.
	 */
	public static void drawMapPointsEmpty(Canvas context, RectF bounds, ResizingBehavior resizing, int color) {
		// Save before the transform.
		context.save();
	
		// Resize to target frame

			RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96f, 96f), bounds);
			// Offset to the fitted frame.
			context.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
			// Per-axis scale.
			context.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

		// This frame's contours lie within x 11 to 85 and y 11 to 85.
		RectF bigPinBounds = new RectF(11.0f, 11.0f, 85.0f, 85.0f);

		Path bigPinPath = new Path();
		// The outer zigzag outline, traced counter-clockwise, with its top and bottom edges rising
		// and falling between the panel seams.
		bigPinPath.moveTo(67.58f, 11.94f);
		bigPinPath.lineTo(67.24f, 11.77f);
		bigPinPath.lineTo(65.76f, 11f);
		bigPinPath.lineTo(64.28f, 11.76f);
		bigPinPath.lineTo(64.28f, 11.77f);
		bigPinPath.lineTo(48.0f, 20.15f);
		bigPinPath.lineTo(32.2f, 12.01f);
		bigPinPath.lineTo(31.72f, 11.76f);
		bigPinPath.lineTo(30.24f, 11f);
		bigPinPath.lineTo(28.76f, 11.76f);
		bigPinPath.lineTo(28.76f, 11.76f);
		bigPinPath.lineTo(11.0f, 20.92f);
		// The left edge, straight from y 20.92 to 85.
		bigPinPath.lineTo(11.0f, 85.0f);
		bigPinPath.lineTo(30.24f, 75.08f);
		bigPinPath.lineTo(46.2f, 83.31f);
		bigPinPath.lineTo(46.52f, 83.47f);
		bigPinPath.lineTo(48.0f, 84.24f);
		bigPinPath.lineTo(49.48f, 83.47f);
		bigPinPath.lineTo(50.18f, 83.11f);
		bigPinPath.lineTo(65.76f, 75.08f);
		bigPinPath.lineTo(85.0f, 85.0f);
		bigPinPath.lineTo(85.0f, 20.92f);
		bigPinPath.lineTo(67.58f, 11.94f);
		bigPinPath.close();
		// The first panel hole, x 13.96 to 28.76, traced clockwise. The strips left between panels
		// are 2.96 units wide.
		bigPinPath.moveTo(28.76f, 72.43f);
		bigPinPath.lineTo(13.96f, 80.06f);
		bigPinPath.lineTo(13.96f, 22.81f);
		bigPinPath.lineTo(28.76f, 15.18f);
		bigPinPath.lineTo(28.76f, 72.43f);
		bigPinPath.close();
		// The second panel hole, x 31.72 to 46.52.
		bigPinPath.moveTo(46.52f, 80.07f);
		bigPinPath.lineTo(31.72f, 72.43f);
		bigPinPath.lineTo(31.72f, 15.18f);
		bigPinPath.lineTo(46.52f, 22.81f);
		bigPinPath.lineTo(46.52f, 80.07f);
		bigPinPath.close();
		// The third panel hole, x 49.48 to 64.28.
		bigPinPath.moveTo(64.28f, 72.43f);
		bigPinPath.lineTo(49.48f, 80.06f);
		bigPinPath.lineTo(49.48f, 22.81f);
		bigPinPath.lineTo(64.28f, 15.18f);
		bigPinPath.lineTo(64.28f, 72.43f);
		bigPinPath.close();
		// The fourth panel hole, x 67.24 to 82.04.
		bigPinPath.moveTo(82.04f, 80.07f);
		bigPinPath.lineTo(67.24f, 72.43f);
		bigPinPath.lineTo(67.24f, 15.18f);
		bigPinPath.lineTo(82.04f, 22.81f);
		bigPinPath.lineTo(82.04f, 80.07f);
		bigPinPath.close();

		// Paint for the map outline.
		Paint bigPinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bigPinPaint.setStyle(Paint.Style.FILL);
		bigPinPaint.setColor(color);

		// Draws the outline first, so the pins below paint over it.
		context.drawPath(bigPinPath, bigPinPaint);

		RectF smallPinBounds = new RectF(15.75f, 30.0f, 25.0f, 45.0f);

		// The first pin's round hole, radius about 1.4 at (20.4, 34.92), traced counter-clockwise.
		Path smallPinOuterCircle0Path = new Path();
		smallPinOuterCircle0Path.moveTo(20.4f, 33.48f);
		smallPinOuterCircle0Path.cubicTo(19.62f, 33.48f, 18.99f, 34.13f, 18.99f, 34.92f);
		smallPinOuterCircle0Path.cubicTo(18.99f, 34.95f, 18.99f, 34.97f, 18.99f, 35f);
		smallPinOuterCircle0Path.cubicTo(19.03f, 35.76f, 19.65f, 36.36f, 20.4f, 36.36f);
		smallPinOuterCircle0Path.cubicTo(21.17f, 36.36f, 21.8f, 35.71f, 21.8f, 34.92f);
		smallPinOuterCircle0Path.cubicTo(21.8f, 34.13f, 21.17f, 33.48f, 20.4f, 33.48f);
		smallPinOuterCircle0Path.close();
		// The pin's teardrop outline, x 15.75 to 25 and y 30 to 45, pointing down to (20.38, 45)
		// and traced clockwise. The hole inside it cancels, leaving a small opening.
		smallPinOuterCircle0Path.moveTo(25.0f, 35f);
		smallPinOuterCircle0Path.cubicTo(25.0f, 35.91f, 24.77f, 36.77f, 24.38f, 37.5f);
		smallPinOuterCircle0Path.lineTo(20.38f, 45.0f);
		smallPinOuterCircle0Path.lineTo(16.37f, 37.5f);
		smallPinOuterCircle0Path.cubicTo(15.98f, 36.77f, 15.75f, 35.91f, 15.75f, 35f);
		smallPinOuterCircle0Path.cubicTo(15.75f, 32.24f, 17.82f, 30f, 20.38f, 30f);
		smallPinOuterCircle0Path.cubicTo(22.93f, 30f, 25.0f, 32.24f, 25.0f, 35f);
		smallPinOuterCircle0Path.close();

		// A separate Paint for the pin, with the same settings.
		Paint smallPinOuterCircle0Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		smallPinOuterCircle0Paint.setStyle(Paint.Style.FILL);
		smallPinOuterCircle0Paint.setColor(color);

		// The pin lies inside the first panel hole, so it is painted over unpainted space.
		context.drawPath(smallPinOuterCircle0Path, smallPinOuterCircle0Paint);

		RectF secondPinBounds = new RectF(69.75f, 51.0f, 79.0f, 66.0f);

		// The second pin, exactly the first moved by (54, 21), inside the fourth panel hole.
		Path smallPinOuterCircle0Bezier54Path = new Path();
		smallPinOuterCircle0Bezier54Path.moveTo(74.4f, 54.48f);
		smallPinOuterCircle0Bezier54Path.cubicTo(73.62f, 54.48f, 72.99f, 55.13f, 72.99f, 55.92f);
		smallPinOuterCircle0Bezier54Path.cubicTo(72.99f, 55.95f, 72.99f, 55.97f, 72.99f, 56f);
		smallPinOuterCircle0Bezier54Path.cubicTo(73.03f, 56.76f, 73.65f, 57.36f, 74.4f, 57.36f);
		smallPinOuterCircle0Bezier54Path.cubicTo(75.17f, 57.36f, 75.8f, 56.71f, 75.8f, 55.92f);
		smallPinOuterCircle0Bezier54Path.cubicTo(75.8f, 55.13f, 75.17f, 54.48f, 74.4f, 54.48f);
		smallPinOuterCircle0Bezier54Path.close();
		smallPinOuterCircle0Bezier54Path.moveTo(79.0f, 56f);
		smallPinOuterCircle0Bezier54Path.cubicTo(79.0f, 56.91f, 78.77f, 57.77f, 78.38f, 58.5f);
		smallPinOuterCircle0Bezier54Path.lineTo(74.38f, 66.0f);
		smallPinOuterCircle0Bezier54Path.lineTo(70.37f, 58.5f);
		smallPinOuterCircle0Bezier54Path.cubicTo(69.98f, 57.77f, 69.75f, 56.91f, 69.75f, 56.0f);
		smallPinOuterCircle0Bezier54Path.cubicTo(69.75f, 53.24f, 71.82f, 51f, 74.38f, 51f);
		smallPinOuterCircle0Bezier54Path.cubicTo(76.93f, 51f, 79.0f, 53.24f, 79.0f, 56f);
		smallPinOuterCircle0Bezier54Path.close();

		Paint smallPinOuterCircle0Bezier54Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		smallPinOuterCircle0Bezier54Paint.setStyle(Paint.Style.FILL);
		smallPinOuterCircle0Bezier54Paint.setColor(color);

		// Draws the second pin.
		context.drawPath(smallPinOuterCircle0Bezier54Path, smallPinOuterCircle0Bezier54Paint);

		// Restores the canvas after all three draws.
		context.restore();
	
}

	
	/**
	 * Short overload for the filled map.
	 */
	public static void drawMapPointsFilled(Canvas context, int color) {
		// Delegates with the design square.
		drawMapPointsFilled(context, new RectF(0.0f, 0.0f, 96f, 96f), Icons.ResizingBehavior.AspectFit, color);
	}
	
	/**
	 * Fills four solid panels separated by 3-unit gaps, with two teardrop pins cut out of the
	 * outer panels and a dot painted back in each.
	 */
	public static void drawMapPointsFilled(Canvas context, RectF bounds, ResizingBehavior resizing, int color) {
		// Save before the transform.
		context.save();
	
		// Resize to target frame

			RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96f, 96f), bounds);
			context.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
			// Per-axis scale.
			context.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

		RectF defaultBounds = new RectF(11.0f, 11.76f, 85.0f, 85.0f);

		Path defaultPath = new Path();
		// The first pin's dot, traced clockwise.
		defaultPath.moveTo(20.86f, 33.56f);
		defaultPath.cubicTo(21.41f, 33.76f, 21.8f, 34.29f, 21.8f, 34.92f);
		defaultPath.cubicTo(21.8f, 35.71f, 21.17f, 36.36f, 20.4f, 36.36f);
		defaultPath.cubicTo(19.65f, 36.36f, 19.03f, 35.76f, 18.99f, 35f);
		defaultPath.cubicTo(18.99f, 34.13f, 19.62f, 33.48f, 20.4f, 33.48f);
		defaultPath.cubicTo(20.56f, 33.48f, 20.71f, 33.51f, 20.86f, 33.56f);
		defaultPath.close();
		// The first pin's teardrop, traced counter-clockwise, against both the dot and the panel
		// around it. Inside the panel the teardrop is a hole, and the dot inside that is painted
		// again.
		defaultPath.moveTo(20.38f, 30f);
		defaultPath.cubicTo(19.85f, 30f, 19.35f, 30.09f, 18.88f, 30.27f);
		defaultPath.cubicTo(18.69f, 30.34f, 18.55f, 30.4f, 18.42f, 30.47f);
		defaultPath.cubicTo(16.85f, 31.26f, 15.75f, 32.99f, 15.75f, 35f);
		defaultPath.cubicTo(15.75f, 35.91f, 15.98f, 36.77f, 16.37f, 37.5f);
		defaultPath.lineTo(20.38f, 45.0f);
		defaultPath.lineTo(24.38f, 37.5f);
		defaultPath.cubicTo(24.77f, 36.77f, 25.0f, 35.91f, 25.0f, 35.0f);
		defaultPath.cubicTo(25.0f, 32.24f, 22.93f, 30.0f, 20.38f, 30.0f);
		defaultPath.close();
		// The second pin's dot, clockwise.
		defaultPath.moveTo(75.8f, 55.92f);
		defaultPath.cubicTo(75.8f, 56.71f, 75.17f, 57.36f, 74.4f, 57.36f);
		defaultPath.cubicTo(73.65f, 57.36f, 73.03f, 56.76f, 72.99f, 56f);
		defaultPath.cubicTo(72.99f, 55.13f, 73.62f, 54.48f, 74.4f, 54.48f);
		defaultPath.cubicTo(75.17f, 54.48f, 75.8f, 55.13f, 75.8f, 55.92f);
		defaultPath.close();
		// The second pin's teardrop, counter-clockwise.
		defaultPath.moveTo(74.38f, 51f);
		defaultPath.cubicTo(73.18f, 51f, 72.09f, 51.49f, 71.27f, 52.3f);
		defaultPath.cubicTo(70.34f, 53.21f, 69.75f, 54.53f, 69.75f, 56f);
		defaultPath.cubicTo(69.75f, 56.91f, 69.98f, 57.77f, 70.37f, 58.5f);
		defaultPath.lineTo(74.38f, 66.0f);
		defaultPath.lineTo(78.38f, 58.5f);
		defaultPath.cubicTo(78.77f, 57.77f, 79.0f, 56.91f, 79.0f, 56.0f);
		defaultPath.cubicTo(79.0f, 53.24f, 76.93f, 51f, 74.38f, 51f);
		defaultPath.close();
		// The left panel, x 11 to 28.8, traced clockwise; it contains the first pin.
		defaultPath.moveTo(28.8f, 75.82f);
		defaultPath.cubicTo(24.33f, 78.13f, 11.0f, 85.0f, 11.0f, 85.0f);
		defaultPath.lineTo(11.0f, 20.92f);
		defaultPath.cubicTo(11.0f, 20.92f, 11.57f, 20.62f, 12.52f, 20.14f);
		defaultPath.cubicTo(16.94f, 17.86f, 28.76f, 11.76f, 28.76f, 11.76f);
		defaultPath.cubicTo(28.8f, 23.94f, 28.8f, 56.79f, 28.8f, 75.82f);
		defaultPath.close();
		// The third panel, x 49.5 to 64.25.
		defaultPath.moveTo(64.25f, 75.86f);
		defaultPath.cubicTo(60.34f, 77.88f, 50.18f, 83.11f, 50.18f, 83.11f);
		defaultPath.cubicTo(50.18f, 83.11f, 49.61f, 83.4f, 49.5f, 83.46f);
		defaultPath.cubicTo(49.5f, 65.1f, 49.5f, 35.87f, 49.5f, 19.38f);
		defaultPath.cubicTo(53.4f, 17.37f, 63.61f, 12.11f, 64.25f, 11.78f);
		defaultPath.cubicTo(64.25f, 19.65f, 64.25f, 51.92f, 64.25f, 75.86f);
		defaultPath.close();
		// The second panel, x 31.8 to 46.5.
		defaultPath.moveTo(31.8f, 11.81f);
		defaultPath.cubicTo(31.93f, 11.87f, 32.2f, 12.01f, 32.2f, 12.01f);
		defaultPath.cubicTo(32.2f, 12.01f, 33.66f, 12.76f, 35.7f, 13.82f);
		defaultPath.cubicTo(39.08f, 15.56f, 44.04f, 18.11f, 46.5f, 19.38f);
		defaultPath.cubicTo(46.5f, 35.87f, 46.5f, 65.1f, 46.5f, 83.46f);
		defaultPath.cubicTo(46.43f, 83.43f, 46.2f, 83.31f, 46.2f, 83.31f);
		defaultPath.cubicTo(46.2f, 83.31f, 35.81f, 77.95f, 31.8f, 75.88f);
		defaultPath.cubicTo(31.8f, 56.89f, 31.8f, 24.07f, 31.8f, 11.8f);
		defaultPath.lineTo(31.8f, 11.81f);
		defaultPath.close();
		// The right panel, x 67.25 to 85; it contains the second pin.
		defaultPath.moveTo(67.26f, 11.78f);
		defaultPath.cubicTo(67.31f, 11.8f, 67.58f, 11.94f, 67.58f, 11.94f);
		defaultPath.lineTo(85.0f, 20.92f);
		defaultPath.lineTo(85.0f, 85.0f);
		defaultPath.cubicTo(85.0f, 85.0f, 71.77f, 78.18f, 67.25f, 75.85f);
		defaultPath.cubicTo(67.25f, 51.9f, 67.25f, 19.62f, 67.25f, 11.77f);
		defaultPath.lineTo(67.26f, 11.78f);
		defaultPath.close();

		// Fill paint.
		Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		defaultPaint.setStyle(Paint.Style.FILL);
		defaultPaint.setColor(color);

		// All contours are drawn in one call, so the pin holes come from winding.
		context.drawPath(defaultPath, defaultPaint);

		// Restores the canvas.
		context.restore();
	
	}

    /**
     * Short overload for the notification outline.
     */
    public static void drawNotificationEmpty(Canvas ctx, int color) {
        // Delegates with the design square.
        drawNotificationEmpty(ctx, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit,  color);
    }

    /**
     * Draws a solid dot of diameter 21 centred at (78.5, 17.5), then a square band from 14 to 82
     * on both axes, 3.24 units thick, with its top-right corner left open where the dot sits.
     */
    public static void drawNotificationEmpty(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color) {
//// Resize to Target Frame
        ctx.save();
        // Fits the design square into targetFrame.
        @SuppressWarnings("NonJREEmulationClassesInClientCode")
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.00f, 0.00f, 96.00f, 96.00f), targetFrame);
        // Subtracting 0, the design square's own origin, leaves the frame's corner as the offset.
        ctx.translate(resizedFrame.left - 0, resizedFrame.top - 0);
        // Per-axis scale.
        ctx.scale(resizedFrame.width() / 96.00f, resizedFrame.height() / 96.00f);

//// circle Drawing
        RectF circlePath = new RectF(68.00f, 7.00f, 89.00f, 28.00f);
        // The Path for the dot.
        Path circleBezierPath = new Path();
        // addOval draws an ellipse inscribed in the rectangle, here a circle because the rectangle
        // is 21 by 21. The direction does not matter for a single filled contour.
        circleBezierPath.addOval(circlePath, Path.Direction.CW);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        // Draws the dot with its own Paint.
        ctx.drawPath(circleBezierPath, p);

//// mail Drawing
        RectF mailRect = new RectF(14.00f, 14.00f, 82.00f, 82.00f);
        // The band, a single contour running along the inner edge, out at the gap and back along
        // the outer edge.
        Path mailPath = new Path();
        // The inner top edge ends at x 64.19; the gap to the dot's left edge at x 68 is 3.81
        // units.
        mailPath.moveTo(64.19f, 17.24f);
        mailPath.lineTo(25.52f, 17.24f);
        mailPath.cubicTo(22.32f, 17.24f, 21.50f, 17.28f, 20.46f, 17.57f);
        mailPath.cubicTo(19.04f, 18.07f, 18.07f, 19.04f, 17.63f, 20.26f);
        mailPath.cubicTo(17.29f, 21.36f, 17.24f, 22.16f, 17.24f, 25.52f);
        mailPath.lineTo(17.24f, 70.48f);
        mailPath.cubicTo(17.24f, 73.68f, 17.28f, 74.50f, 17.57f, 75.54f);
        mailPath.cubicTo(18.07f, 76.96f, 19.04f, 77.93f, 20.26f, 78.37f);
        mailPath.cubicTo(21.36f, 78.71f, 22.16f, 78.76f, 25.52f, 78.76f);
        mailPath.lineTo(70.48f, 78.76f);
        mailPath.cubicTo(73.68f, 78.76f, 74.50f, 78.72f, 75.54f, 78.43f);
        mailPath.cubicTo(76.96f, 77.93f, 77.93f, 76.96f, 78.37f, 75.74f);
        mailPath.cubicTo(78.71f, 74.64f, 78.76f, 73.84f, 78.76f, 70.48f);
        // The inner right edge stops at y 31.81; the dot's bottom is at y 28, again 3.81 units
        // away.
        mailPath.cubicTo(78.76f, 70.48f, 78.76f, 44.18f, 78.76f, 31.81f);
        // Steps out 3.24 units to the outer right edge.
        mailPath.lineTo(82.00f, 31.81f);
        mailPath.cubicTo(82.00f, 44.18f, 82.00f, 70.48f, 82.00f, 70.48f);
        mailPath.cubicTo(82.00f, 74.25f, 81.94f, 75.19f, 81.49f, 76.55f);
        mailPath.cubicTo(80.64f, 78.97f, 78.97f, 80.64f, 76.85f, 81.42f);
        mailPath.cubicTo(76.59f, 81.50f, 76.59f, 81.50f, 76.39f, 81.55f);
        mailPath.cubicTo(74.96f, 81.95f, 74.00f, 82.00f, 70.48f, 82.00f);
        mailPath.lineTo(25.52f, 82.00f);
        mailPath.cubicTo(21.75f, 82.00f, 20.81f, 81.94f, 19.45f, 81.49f);
        mailPath.cubicTo(17.03f, 80.64f, 15.36f, 78.97f, 14.58f, 76.85f);
        mailPath.cubicTo(14.50f, 76.59f, 14.50f, 76.59f, 14.45f, 76.39f);
        mailPath.cubicTo(14.05f, 74.96f, 14.00f, 74.00f, 14.00f, 70.48f);
        mailPath.lineTo(14.00f, 25.52f);
        mailPath.cubicTo(14.00f, 21.75f, 14.06f, 20.81f, 14.51f, 19.45f);
        mailPath.cubicTo(15.36f, 17.03f, 17.03f, 15.36f, 19.15f, 14.58f);
        mailPath.cubicTo(19.41f, 14.50f, 19.41f, 14.50f, 19.61f, 14.45f);
        mailPath.cubicTo(21.04f, 14.05f, 22.00f, 14.00f, 25.52f, 14.00f);
        mailPath.lineTo(64.19f, 14.00f);
        // Closes across the band's end at x 64.19.
        mailPath.cubicTo(64.19f, 15.00f, 64.19f, 16.09f, 64.19f, 17.24f);
        mailPath.close();
        // A fresh Paint replaces the first one, with the same settings.
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        // Draws the band.
        ctx.drawPath(mailPath, p);
        // Restores the canvas.
        ctx.restore();
    }

    /**
     * Short overload for the filled notification.
     */
    public static void drawNotificationFilled(Canvas ctx, int color) {
        // Delegates with the design square.
        drawNotificationFilled(ctx, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit,  color);
    }

    /**
     * Draws the same 21-unit dot, then a solid rounded square from 14 to 82 whose top-right corner
     * is cut away by a concave arc of radius about 14.16 centred at (78.76, 17.24).
     */
    public static void drawNotificationFilled(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color) {
//// Resize to Target Frame
        ctx.save();
        // Fits the design square into targetFrame.
        @SuppressWarnings("NonJREEmulationClassesInClientCode")
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.00f, 0.00f, 96.00f, 96.00f), targetFrame);
        // Offset to the fitted frame's corner.
        ctx.translate(resizedFrame.left - 0, resizedFrame.top - 0);
        // Per-axis scale.
        ctx.scale(resizedFrame.width() / 96.00f, resizedFrame.height() / 96.00f);

//// circle Drawing
        RectF circlePath = new RectF(68.00f, 7.00f, 89.00f, 28.00f);
        Path circleBezierPath = new Path();
        // The dot, built the same way as in the empty variant.
        circleBezierPath.addOval(circlePath, Path.Direction.CW);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        // Draws the dot.
        ctx.drawPath(circleBezierPath, p);

//// mail Drawing
        RectF mailRect = new RectF(14.00f, 14.00f, 82.00f, 82.00f);
        // The square's single contour.
        Path mailPath = new Path();
        // The concave cut runs from (64.6, 17.24) to (78.76, 31.40). Its radius of 14.16 is about
        // 3.3 to 4 units larger than the dot's reach from the nearly shared centre.
        mailPath.moveTo(64.60f, 17.24f);
        // Control points 7.82 units along each tangent, about 0.55 of the radius, the usual
        // quarter-circle approximation.
        mailPath.cubicTo(64.60f, 25.06f, 70.94f, 31.40f, 78.76f, 31.40f);
        // A short step out to the right edge at x 82.
        mailPath.cubicTo(79.88f, 31.40f, 80.96f, 31.28f, 82.00f, 31.03f);
        mailPath.cubicTo(82.00f, 44.45f, 82.00f, 72.10f, 82.00f, 72.10f);
        mailPath.cubicTo(82.00f, 74.95f, 82.00f, 76.38f, 81.58f, 77.66f);
        mailPath.cubicTo(80.91f, 79.59f, 79.59f, 80.91f, 77.91f, 81.51f);
        mailPath.cubicTo(76.38f, 82.00f, 74.95f, 82.00f, 72.10f, 82.00f);
        mailPath.lineTo(23.90f, 82.00f);
        mailPath.cubicTo(21.05f, 82.00f, 19.62f, 82.00f, 18.34f, 81.58f);
        mailPath.cubicTo(16.41f, 80.91f, 15.09f, 79.59f, 14.49f, 77.91f);
        mailPath.cubicTo(14.00f, 76.38f, 14.00f, 74.95f, 14.00f, 72.10f);
        mailPath.lineTo(14.00f, 23.90f);
        mailPath.cubicTo(14.00f, 21.05f, 14.00f, 19.62f, 14.42f, 18.34f);
        mailPath.cubicTo(15.09f, 16.41f, 16.41f, 15.09f, 18.09f, 14.49f);
        mailPath.cubicTo(19.62f, 14.00f, 21.05f, 14.00f, 23.90f, 14.00f);
        // The top edge ends at x 64.97; the last curve closes down to the cut's start.
        mailPath.lineTo(64.97f, 14.00f);
        mailPath.cubicTo(64.72f, 15.04f, 64.60f, 16.12f, 64.60f, 17.24f);
        mailPath.close();
        // A fresh Paint with the same settings.
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        // Draws the square.
        ctx.drawPath(mailPath, p);
        // Restores the canvas.
        ctx.restore();
    }

    /**
     * Short overload for the award outline.
     */
    public static void drawAwardEmpty(Canvas ctx, int color) {
        // Delegates with the design square.
        drawAwardEmpty(ctx, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit,  color);
    }

    /**
     * Strokes two contours: an ellipse spanning x 27 to 69 and y 11 to 52.44, and a ribbon below
     * it from y 54.23 to 85 with a notch up to (48, 71.68). The stroke width is 3 design units.
     */
    public static void drawAwardEmpty(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color) {
//// Resize to Target Frame
        ctx.save();
        // Fits the design square.
        @SuppressWarnings("NonJREEmulationClassesInClientCode")
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.00f, 0.00f, 96.00f, 96.00f), targetFrame);
        // Offset to the fitted frame's corner.
        ctx.translate(resizedFrame.left - 0, resizedFrame.top - 0);
        // The stroke width scales with the canvas: at 0.5 the 3-unit stroke becomes 1.5 pixels.
        ctx.scale(resizedFrame.width() / 96.00f, resizedFrame.height() / 96.00f);

//// award Drawing
        //noinspection unused
        RectF awardRect = new RectF(27.00f, 11.00f, 69.00f, 85.00f);
        // The Path for both contours.
        Path awardPath = new Path();
        // The ellipse, radius 21 across and 20.72 down, centred at (48, 31.72).
        awardPath.moveTo(69.00f, 31.72f);
        awardPath.cubicTo(69.00f, 43.16f, 59.60f, 52.44f, 48.00f, 52.44f);
        awardPath.cubicTo(36.40f, 52.44f, 27.00f, 43.16f, 27.00f, 31.72f);
        awardPath.cubicTo(27.00f, 20.28f, 36.40f, 11.00f, 48.00f, 11.00f);
        awardPath.cubicTo(59.60f, 11.00f, 69.00f, 20.28f, 69.00f, 31.72f);
        awardPath.close();
        // The ribbon, starting at its top centre (48, 58.66), 6.22 units below the ellipse's
        // bottom. After the 1.5-unit stroke on each side, the visible gap is about 3.2 units.
        awardPath.moveTo(48.00f, 58.66f);
        awardPath.cubicTo(53.54f, 58.66f, 58.70f, 57.03f, 63.00f, 54.23f);
        // The ribbon's right side, straight down to y 85.
        awardPath.cubicTo(63.00f, 68.77f, 63.00f, 85.00f, 63.00f, 85.00f);
        // The notch: 15 units in from each side, rising to y 71.68.
        awardPath.lineTo(48.00f, 71.68f);
        awardPath.lineTo(33.00f, 85.00f);
        awardPath.cubicTo(33.00f, 85.00f, 33.00f, 68.77f, 33.00f, 54.23f);
        awardPath.cubicTo(37.30f, 57.03f, 42.46f, 58.66f, 48.00f, 58.66f);
        awardPath.close();
        // Anti-aliased Paint without an explicit style yet.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Stroke width in design units, centred on the path, so the outline extends 1.5 units each
        // side.
        p.setStrokeWidth(3);
        // With the default miter join, corners whose miter would exceed 10 times the stroke width
        // are drawn beveled.
        p.setStrokeMiter(10.00f);
        // An inner save around the stroke draw; nothing changes the canvas between it and its
        // restore.
        ctx.save();
        // STROKE draws only the outlines.
        p.setStyle(Paint.Style.STROKE);
        p.setColor(color);
        // Strokes both contours.
        ctx.drawPath(awardPath, p);
        // Matches the inner save.
        ctx.restore();
        // Matches the first save, removing the translate and scale.
        ctx.restore();
    }

    /**
     * Short overload for the filled award.
     */
    public static void drawAwardFilled(Canvas ctx, int color) {
        // Delegates with the design square.
        drawAwardFilled(ctx, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit,  color);
    }

    /**
     * Fills the ellipse and ribbon, then strokes them with a 1-unit line in the same colour, which
     * grows each shape by 0.5 units on every side.
     */
    public static void drawAwardFilled(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color) {
//// Resize to Target Frame
        ctx.save();
        // Fits the design square.
        @SuppressWarnings("NonJREEmulationClassesInClientCode")
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.00f, 0.00f, 96.00f, 96.00f), targetFrame);
        ctx.translate(resizedFrame.left - 0, resizedFrame.top - 0);
        // Per-axis scale.
        ctx.scale(resizedFrame.width() / 96.00f, resizedFrame.height() / 96.00f);

//// award Drawing
        //noinspection unused
        RectF awardRect = new RectF(27.00f, 11.00f, 69.00f, 85.00f);
        // Same two contours as the empty variant.
        Path awardPath = new Path();
        awardPath.moveTo(69.00f, 31.72f);
        awardPath.cubicTo(69.00f, 43.16f, 59.60f, 52.44f, 48.00f, 52.44f);
        awardPath.cubicTo(36.40f, 52.44f, 27.00f, 43.16f, 27.00f, 31.72f);
        awardPath.cubicTo(27.00f, 20.28f, 36.40f, 11.00f, 48.00f, 11.00f);
        awardPath.cubicTo(59.60f, 11.00f, 69.00f, 20.28f, 69.00f, 31.72f);
        awardPath.close();
        awardPath.moveTo(48.00f, 58.66f);
        awardPath.cubicTo(53.54f, 58.66f, 58.70f, 57.03f, 63.00f, 54.23f);
        awardPath.cubicTo(63.00f, 68.77f, 63.00f, 85.00f, 63.00f, 85.00f);
        awardPath.lineTo(48.00f, 71.68f);
        awardPath.lineTo(33.00f, 85.00f);
        awardPath.cubicTo(33.00f, 85.00f, 33.00f, 68.77f, 33.00f, 54.23f);
        awardPath.cubicTo(37.30f, 57.03f, 42.46f, 58.66f, 48.00f, 58.66f);
        awardPath.close();
        // The fill paint.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        // Fills the ellipse and the ribbon.
        ctx.drawPath(awardPath, p);
        // A new Paint for the stroke pass.
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 1 design unit, half of it outside the fill.
        p.setStrokeWidth(1);
        p.setStrokeMiter(10.00f);
        // An inner save paired with the restore after the stroke.
        ctx.save();
        p.setStyle(Paint.Style.STROKE);
        p.setColor(color);
        // Strokes over the filled edges.
        ctx.drawPath(awardPath, p);
        // Matches the inner save.
        ctx.restore();
        // Matches the first save.
        ctx.restore();
    }

    /**
     * Renders the empty ticket icon into a new 96 by 96 bitmap. The bitmap and the design square
     * have the same size, so one design unit is one pixel.
     */
    public static Bitmap imageOfMultipleTicketsEmpty(int color) {
        // ARGB_8888 uses 4 bytes per pixel, so 96 × 96 × 4 = 36,864 bytes of pixel data.
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        // A Canvas that draws into the bitmap's pixels.
        Canvas iconCanvas = new Canvas(b);
        // The short overload draws at 1:1 from the bitmap's top-left.
        drawMultipleTicketsEmpty(iconCanvas,  color);
        // The caller owns the returned bitmap.
        return b;
    }

    /**
     * Filled ticket icon rendered into a new 96 by 96 ARGB_8888 bitmap.
     */
    public static Bitmap imageOfMultipleTicketsFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawMultipleTicketsFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Empty add-to-cart icon into a 96-pixel bitmap; the arrow, outline and rings keep their
     * design-unit coordinates as pixel coordinates.
     */
    public static Bitmap imageOfAddToCartEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawAddToCartEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Filled add-to-cart icon into a new bitmap.
     */
    public static Bitmap imageOfAddToCartFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawAddToCartFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Outline gear into a 96 by 96 bitmap; its 2.96-unit band comes out about 3 pixels wide.
     */
    public static Bitmap imageOfGearEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawGearEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Solid gear into a new bitmap.
     */
    public static Bitmap imageOfGearFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawGearFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Outlined cart into a new bitmap.
     */
    public static Bitmap imageOfCartEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawCartEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Filled cart into a new bitmap.
     */
    public static Bitmap imageOfCartFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawCartFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Cloud band into a new bitmap.
     */
    public static Bitmap imageOfCloudEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawCloudEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Solid cloud into a new bitmap.
     */
    public static Bitmap imageOfCloudFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawCloudFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Page outline into a new bitmap.
     */
    public static Bitmap imageOfDocumentEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawDocumentEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Solid page with holes into a new bitmap.
     */
    public static Bitmap imageOfDocumentFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawDocumentFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Speech-bubble outline into a new bitmap.
     */
    public static Bitmap imageOfInfoBubbleEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawInfoBubbleEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Solid speech bubble into a new bitmap.
     */
    public static Bitmap imageOfInfoBubbleFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawInfoBubbleFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Ring with two rectangles into a new bitmap; the ring's centre at (49, 49) lands one pixel
     * right of and below the bitmap's centre.
     */
    public static Bitmap imageOfInfo_empty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawInfo_empty(iconCanvas,  color);
        return b;
    }

    /**
     * Solid disc with holes into a new bitmap.
     */
    public static Bitmap imageOfInfo_filled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawInfo_filled(iconCanvas,  color);
        return b;
    }

    /**
     * Outlined card into a new bitmap.
     */
    public static Bitmap imageOfPaymentCardEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawPaymentCardEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Solid card with holes into a new bitmap.
     */
    public static Bitmap imageOfPaymentCardFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawPaymentCardFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Profile outline into a new bitmap.
     */
    public static Bitmap imageOfProfileEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawProfileEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Bracket with a left-pointing arrow into a new bitmap; the shaft reaches the bitmap's right
     * edge at x 96.
     */
    public static Bitmap imageOfEnterEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawEnterEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Bracket with a right-pointing arrow into a new bitmap; the point touches the right edge.
     */
    public static Bitmap imageOfExitEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawExitEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Filled profile into a new bitmap.
     */
    public static Bitmap imageOfProfileFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawProfileFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Notched rectangle with the outer shaft into a new bitmap.
     */
    public static Bitmap imageOfEnterFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawEnterFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Slotted rectangle with the arrowhead into a new bitmap.
     */
    public static Bitmap imageOfExitFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawExitFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Outline of three circles and two bands into a new bitmap.
     */
    public static Bitmap imageOfConnectionsEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawConnectionsEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Three discs and two bands into a new bitmap.
     */
    public static Bitmap imageOfConnectionsFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawConnectionsFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Arched outline with keyhole into a new bitmap.
     */
    public static Bitmap imageOfUnlockedEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawUnlockedEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Solid body with keyhole hole into a new bitmap.
     */
    public static Bitmap imageOfUnlockedFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawUnlockedFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Dot and open square band into a new bitmap; the dot's rectangle starts at y 7, inside the
     * bitmap.
     */
    public static Bitmap imageOfNotificationEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawNotificationEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Stroked award into a new bitmap; the 3-unit stroke becomes 3 pixels.
     */
    public static Bitmap imageOfAwardEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawAwardEmpty(iconCanvas,  color);
        return b;
    }

    /**
     * Filled and stroked award into a new bitmap.
     */
    public static Bitmap imageOfAwardFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawAwardFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Returns the rectangle, in the caller's canvas units, that the design square should occupy.
     * The draw methods translate to its top-left and scale by its size over 96. Neither rect nor
     * target is modified.
     */
    public static RectF resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target) {
        // A target equal to rect returns rect itself, so the default overloads skip all the
        // arithmetic. A null target fails equals under its contract and is caught by the second
        // test, so the icon draws unscaled at the current origin.
        if (rect.equals(target) || target == null) {
            return rect;
        }


        // Stretch returns target as is, so the draw methods get width / 96 and height / 96 as
        // independent factors. A 96 by 48 target squashes the icon to half height.
        if (behavior == ResizingBehavior.Stretch) {
            return target;
        }

        // Holds the per-axis ratios of target size to design size.
        PointF scales = new PointF();
        // Math.abs keeps the ratio positive when target is inverted, because RectF.width() is
        // right minus left. A 200-wide target gives 200 / 96 ≈ 2.083.
        scales.x = Math.abs(target.width() / rect.width());
        // A 100-tall target gives 100 / 96 ≈ 1.042.
        scales.y = Math.abs(target.height() / rect.height());


        // Every constant that reaches the switch assigns this, because Stretch returned earlier. A
        // null behavior with a non-matching target throws NullPointerException at the switch.
        float scale = 0f;
        switch (behavior) {
            case AspectFit:
                // AspectFit takes the smaller ratio, 1.042 for a 200 by 100 target, so the icon
                // becomes 100 by 100 and fits inside.
                scale = Math.min(scales.x, scales.y);
                break;
            case AspectFill:
                // AspectFill takes the larger ratio, 2.083 in that example, so the icon is 200 by
                // 200 and overhangs the target by 50 above and below.
                scale = Math.max(scales.x, scales.y);
                break;
            case Center:
                // Center keeps the design size whatever the target's size.
                scale = 1f;
                break;
        }

        // The scaled icon size; with the 96 by 96 design square each component is 96 times the
        // scale.
        PointF newSize = new PointF(Math.abs(rect.width() * scale), Math.abs(rect.height() * scale));
        // A zero-size rectangle at the target's centre, which the inset then grows.
        RectF result = new RectF(target.centerX(), target.centerY(), target.centerX(), target.centerY());
        // A negative inset expands by half the new size on each side. For a 200 by 100 target at
        // the origin with AspectFit: centre (100, 50), half size 50, result (50, 0, 150, 100).
        result.inset(-newSize.x / 2, -newSize.y / 2);

        // A new RectF, from which callers read left, top, width and height.
        return result;
    }

}
