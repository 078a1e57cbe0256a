package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Vector icons drawn straight onto a Canvas. Each icon is laid out in a fixed 96 by 96 design
 * space and mapped onto a caller-supplied frame, so one set of coordinates serves every size.
 */
public class Icons {

    /**
     * Tells resizingBehaviorApply how to fit the 96 by 96 design rectangle into the target frame.
     */
    public enum ResizingBehavior {
        AspectFit, //The content is proportionally resized to fit into the target rectangle.
        AspectFill, //The content is proportionally resized to completely fill the target rectangle.
        Stretch, //The content is stretched to match the entire target rectangle.
        Center, //The content is centered in the target rectangle, but it is NOT resized.

    }

    /**
     * Draws a filled profile badge: a ring with a head-and-shoulders figure cut out of it, in
     * fillColor. The canvas matrix is changed and then restored before returning.
     */
    public static void drawProfileFilled(Canvas canvashellstylekitresizingBehavior, RectF frame, ResizingBehavior resizing, int fillColor) {
        //// Resize to Target Frame
        canvashellstylekitresizingBehavior.save();
        // The design rectangle must stay 96 by 96 here, matching the divisor used in the scale
        // call, or the icon would be skewed.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), frame);
        // Translate comes before scale, so the frame offset is in canvas units and is not itself
        // scaled.
        canvashellstylekitresizingBehavior.translate (new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        // Example: a resized frame at (10, 20) sized 48 by 48 gives a scale of 0.5, so the design
        // point (48, 11) lands at (34, 25.5). Width and height are scaled separately, so Stretch
        // can distort the icon.
        canvashellstylekitresizingBehavior.scale(resizedFrame.width() / 96, resizedFrame.height() / 96);
        RectF rectPath = new RectF(11f, 11f, 85f, 85f);
        Path checkmarkPath = new Path();

        // The outer circle, radius 37 around (48, 48), runs top, left, bottom, right.
        checkmarkPath.moveTo(48f, 11f);
        checkmarkPath.cubicTo(27.58f, 11f, 11f, 27.58f, 11f, 48f);
        checkmarkPath.cubicTo(11f, 68.42f, 27.58f, 85f, 48f, 85f);
        checkmarkPath.cubicTo(68.42f, 85f, 85f, 68.42f, 85f, 48f);
        checkmarkPath.cubicTo(85f, 27.58f, 68.42f, 11f, 48f, 11f);
        checkmarkPath.close();
        // The inner outline runs the opposite way round, top, right, bottom, left. With the
        // default winding fill, the area it encloses cancels to zero and is left unpainted.
        // Reversing either contour would fill the whole disc.
        checkmarkPath.moveTo(48f, 13.96f);

        checkmarkPath.cubicTo(66.82f, 13.96f, 82.04f, 29.18f, 82.04f, 48f);
        checkmarkPath.cubicTo(82.04f, 57.88f, 77.83f, 66.76f, 71.13f, 72.97f);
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

        // Fill only, with anti-aliasing. A stroke style would trace every subpath's outline
        // instead of the solid shape.
        Paint paintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPath.setStyle(Paint.Style.FILL);
        paintPath.setColor(fillColor);
        canvashellstylekitresizingBehavior.drawPath(checkmarkPath, paintPath);

        canvashellstylekitresizingBehavior.restore();

    }

    /**
     * Convenience overload that draws into the 96 by 96 design-size frame with AspectFit.
     */
    public static void drawEnterFilled(Canvas canvashellstylekitresizingBehavior, int fillColor) {
        Icons.drawEnterFilled(canvashellstylekitresizingBehavior, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, fillColor);
    }

    /**
     * Draws a door with an arrow pointing left into it, in fillColor. The canvas state is saved
     * and restored around the drawing.
     */
    public static void drawEnterFilled(Canvas canvashellstylekitresizingBehavior, RectF frame, ResizingBehavior resizing, int fillColor) {
        canvashellstylekitresizingBehavior.save();

        //Resizing to target Frame
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), frame);
        canvashellstylekitresizingBehavior.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        canvashellstylekitresizingBehavior.scale(resizedFrame.width() / 96, resizedFrame.height() / 96);

        RectF r = new RectF(25f, 12f, 96f, 84f);
        Path p = new Path();

        // The door body runs from x 25 to 72.39 with small rounded corners. A notch between y
        // 46.56 and 49.44 is cut along its right edge, where the arrow shaft enters. The arrowhead
        // tip sits at (45.14, 48).
        p.moveTo (26.52f, 12.0f);
        p.cubicTo (25.68f, 12.0f, 25.0f, 12.66f, 25.0f, 13.48f);
        p.lineTo (25.0f, 82.52f);
        p.cubicTo (25.0f, 83.34f, 25.68f, 84.0f, 26.52f, 84.0f);
        p.lineTo (70.87f, 84.0f);
        p.cubicTo (71.72f, 84.0f, 72.39f, 83.34f, 72.39f, 82.52f);
        p.lineTo (72.39f, 49.44f);
        p.lineTo (50.78f, 49.44f);
        p.lineTo (61.4f, 59.78f);
        p.cubicTo (61.98f, 60.34f, 61.98f, 61.24f, 61.4f, 61.8f);
        p.cubicTo (61.11f, 62.08f, 60.72f, 62.25f, 60.34f, 62.25f);
        p.cubicTo (59.96f, 62.25f, 59.61f, 62.08f, 59.32f, 61.8f);
        p.lineTo (45.14f, 48.0f);
        p.lineTo (59.32f, 34.2f);
        p.cubicTo (59.9f, 33.64f, 60.82f, 33.64f, 61.4f, 34.2f);
        p.cubicTo (61.98f, 34.76f, 61.98f, 35.66f, 61.4f, 36.22f);
        p.lineTo (50.78f, 46.56f);
        p.lineTo (72.39f, 46.56f);
        p.lineTo (72.39f, 13.48f);
        p.cubicTo (72.39f, 12.66f, 71.72f, 12.0f, 70.87f, 12.0f);
        p.lineTo (26.52f, 12.0f);
        p.close();

        // The shaft stub from the door edge out to x 96. It shares the edge x 72.39 with the notch
        // above, so the two subpaths together read as one continuous arrow.
        p.moveTo (72.39f, 46.56f);
        p.lineTo (72.39f, 49.44f);
        p.lineTo (94.52f, 49.44f);
        p.cubicTo (95.34f, 49.44f, 96.0f, 48.79f, 96.0f, 48.0f);
        p.cubicTo (96.0f, 47.21f, 95.34f, 46.56f, 94.52f, 46.56f);
        p.lineTo (72.39f, 46.56f);
        p.close();

        Paint paintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPath.setStyle(Paint.Style.FILL);
        paintPath.setColor(fillColor);
        canvashellstylekitresizingBehavior.drawPath(p, paintPath);

        canvashellstylekitresizingBehavior.restore();

    }

    /**
     * Convenience overload that draws into the 96 by 96 design-size frame with AspectFit.
     */
    public static void drawExitFilled(Canvas canvashellstylekitresizingBehavior, int fillColor) {
        Icons.drawExitFilled(canvashellstylekitresizingBehavior, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, fillColor);
    }

    /**
     * Draws a door with an arrow pointing right out of it, in fillColor. The canvas state is saved
     * and restored around the drawing.
     */
    public static void drawExitFilled(Canvas canvashellstylekitresizingBehavior, RectF frame, ResizingBehavior resizing, int fillColor) {

        //Resizing to target Frame
        canvashellstylekitresizingBehavior.save();
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 96, 96), frame);
        canvashellstylekitresizingBehavior.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        canvashellstylekitresizingBehavior.scale(resizedFrame.width() / 96, resizedFrame.height() / 96);

        RectF r = new RectF(25f, 12f, 96f, 84f);
        Path p = new Path();

        // The door body, with a rounded-end slot cut in from its right edge at x 71.05 back to
        // about x 46.6. This is the arrow shaft seen inside the door.
        p.moveTo (26.48f, 12.0f);
        p.cubicTo (25.66f, 12.0f, 25.0f, 12.66f, 25.0f, 13.48f);
        p.lineTo (25.0f, 82.52f);
        p.cubicTo (25.0f, 83.34f, 25.66f, 84.0f, 26.48f, 84.0f);
        p.lineTo (69.57f, 84.0f);
        p.cubicTo (70.39f, 84.0f, 71.05f, 83.34f, 71.05f, 82.52f);
        p.lineTo (71.05f, 49.44f);
        p.lineTo (48.02f, 49.44f);
        p.cubicTo (47.23f, 49.44f, 46.59f, 48.79f, 46.59f, 48.0f);
        p.cubicTo (46.59f, 47.21f, 47.23f, 46.56f, 48.02f, 46.56f);
        p.lineTo (71.05f, 46.56f);
        p.lineTo (71.05f, 13.48f);
        p.cubicTo (71.05f, 12.66f, 70.39f, 12.0f, 69.57f, 12.0f);
        p.lineTo (26.48f, 12.0f);
        p.close();

        // The shaft continues outside the door to an arrowhead whose tip is at (96, 48), the far
        // right edge of the design space.
        p.moveTo (71.05f, 46.56f);
        p.lineTo (71.05f, 49.44f);
        p.lineTo (90.52f, 49.44f);
        p.lineTo (80.2f, 59.78f);
        p.cubicTo (79.64f, 60.34f, 79.64f, 61.24f, 80.2f, 61.8f);
        p.cubicTo (80.48f, 62.08f, 80.82f, 62.25f, 81.19f, 62.25f);
        p.cubicTo (81.56f, 62.25f, 81.94f, 62.08f, 82.22f, 61.8f);
        p.lineTo (96.0f, 48.0f);
        p.lineTo (82.22f, 34.2f);
        p.cubicTo (81.66f, 33.64f, 80.76f, 33.64f, 80.2f, 34.2f);
        p.cubicTo (79.64f, 34.76f, 79.64f, 35.66f, 80.2f, 36.22f);
        p.lineTo (90.52f, 46.56f);
        p.lineTo (71.05f, 46.56f);
        p.close();

        Paint paintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPath.setStyle(Paint.Style.FILL);
        paintPath.setColor(fillColor);
        canvashellstylekitresizingBehavior.drawPath(p, paintPath);
        canvashellstylekitresizingBehavior.restore();
    }

    /**
     * Convenience overload that draws into the 96 by 96 design-size frame with AspectFit.
     */
    public static void drawConnectionsEmpty(Canvas canvashellstylekitresizingBehavior, int fillColor) {
        Icons.drawConnectionsEmpty(canvashellstylekitresizingBehavior, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, fillColor);
    }

    /**
     * Draws an outlined share or connections glyph: three circles joined by two links, in
     * fillColor. The canvas state is saved and restored around the drawing.
     */
    public static void drawConnectionsEmpty(Canvas canvashellstylekitresizingBehavior, RectF targetFrame, ResizingBehavior resizing, int fillColor) {

        //Resizing to target Frame
        canvashellstylekitresizingBehavior.save();
        RectF resizedFrame = resizingBehaviorApply (resizing, new RectF(0, 0, 96, 96), targetFrame);
        canvashellstylekitresizingBehavior.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        canvashellstylekitresizingBehavior.scale(resizedFrame.width() / 96, resizedFrame.height() / 96);

        RectF rectPath = new RectF(11f, 11f, 85f, 85f);
        Path checkmarkPath = new Path();
        // This outer silhouette covers all three circles and both links. The later subpaths are
        // wound the other way, so under winding fill they become holes, leaving outlines about 3
        // units thick.
        checkmarkPath.moveTo(70.2f, 11.0f);
        checkmarkPath.cubicTo(62.11f, 11.0f, 55.5f, 17.54f, 55.4f, 25.62f);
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
        checkmarkPath.lineTo(41.53f, 48.0f);
        checkmarkPath.lineTo(61.74f, 37.92f);
        checkmarkPath.cubicTo(64.14f, 39.6f, 67.06f, 40.6f, 70.2f, 40.6f);
        checkmarkPath.cubicTo(78.36f, 40.6f, 85.0f, 33.96f, 85.0f, 25.8f);
        checkmarkPath.cubicTo(85.0f, 17.64f, 78.36f, 11.0f, 70.2f, 11.0f);
        checkmarkPath.close();
        // The hollow of the top-right circle.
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
        // The hollow of the upper link.
        checkmarkPath.moveTo(55.72f, 28.76f);
        checkmarkPath.cubicTo(56.27f, 31.44f, 57.54f, 33.85f, 59.33f, 35.79f);
        checkmarkPath.lineTo(40.32f, 45.32f);
        checkmarkPath.cubicTo(39.82f, 42.61f, 38.61f, 40.17f, 36.85f, 38.2f);
        checkmarkPath.lineTo(55.72f, 28.76f);
        checkmarkPath.close();
        // The hollow of the left circle.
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
        // The hollow of the lower link.
        checkmarkPath.moveTo(40.32f, 50.68f);
        checkmarkPath.lineTo(59.33f, 60.21f);
        checkmarkPath.cubicTo(57.54f, 62.15f, 56.27f, 64.56f, 55.72f, 67.24f);
        checkmarkPath.lineTo(36.85f, 57.81f);
        checkmarkPath.cubicTo(38.61f, 55.83f, 39.82f, 53.39f, 40.32f, 50.68f);
        checkmarkPath.close();
        // The hollow of the bottom-right circle.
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
        Paint paintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPath.setStyle(Paint.Style.FILL);
        paintPath.setColor(fillColor);
        canvashellstylekitresizingBehavior.drawPath(checkmarkPath, paintPath);
        canvashellstylekitresizingBehavior.restore();
    }

    /**
     * Convenience overload that draws into the 96 by 96 design-size frame with AspectFit.
     */
    public static void drawConnectionsFilled(Canvas canvashellstylekitresizingBehavior, int fillColor) {
        Icons.drawConnectionsFilled(canvashellstylekitresizingBehavior, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, fillColor);
    }

    /**
     * Draws the solid version of the connections glyph, in fillColor. The canvas state is saved
     * and restored around the drawing.
     */
    public static void drawConnectionsFilled(Canvas canvashellstylekitresizingBehavior, RectF targetFrame, ResizingBehavior resizing, int fillColor) {

        //Resizing to target Frame
        canvashellstylekitresizingBehavior.save();
        RectF resizedFrame = resizingBehaviorApply (resizing, new RectF(0, 0, 96, 96), targetFrame);
        canvashellstylekitresizingBehavior.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
        canvashellstylekitresizingBehavior.scale(resizedFrame.width() / 96, resizedFrame.height() / 96);

        RectF rectPath = new RectF(11f, 11f, 85f, 85f);
        Path checkmarkPath = new Path();
        // Each circle and each link is a separate closed subpath. The shapes sit side by side
        // rather than inside one another, so they all paint solid regardless of winding direction.
        checkmarkPath.moveTo(70.2f, 11.0f);
        checkmarkPath.cubicTo(62.11f, 11.0f, 55.52f, 17.51f, 55.4f, 25.57f);
        checkmarkPath.cubicTo(55.4f, 25.64f, 55.4f, 25.73f, 55.4f, 25.8f);
        checkmarkPath.cubicTo(55.4f, 31.26f, 58.36f, 36.0f, 62.75f, 38.56f);
        checkmarkPath.cubicTo(64.94f, 39.85f, 67.49f, 40.6f, 70.2f, 40.6f);
        checkmarkPath.cubicTo(78.36f, 40.6f, 85.0f, 33.96f, 85.0f, 25.8f);
        checkmarkPath.cubicTo(85.0f, 17.64f, 78.36f, 11.0f, 70.2f, 11.0f);
        checkmarkPath.close();
        // The upper link. Its ends curve to follow the neighbouring circles, leaving a thin gap so
        // each shape stays distinct.
        checkmarkPath.moveTo(52.53f, 27.05f);
        checkmarkPath.lineTo(37.41f, 34.63f);
        checkmarkPath.cubicTo(40.93f, 37.69f, 43.24f, 42.08f, 43.51f, 47.03f);
        checkmarkPath.lineTo(58.82f, 39.35f);
        checkmarkPath.cubicTo(55.25f, 36.35f, 52.88f, 31.98f, 52.53f, 27.05f);
        checkmarkPath.close();
        checkmarkPath.moveTo(25.8f, 33.2f);
        checkmarkPath.cubicTo(17.64f, 33.2f, 11.0f, 39.84f, 11.0f, 48.0f);
        checkmarkPath.cubicTo(11.0f, 56.16f, 17.64f, 62.8f, 25.8f, 62.8f);
        checkmarkPath.cubicTo(28.84f, 62.8f, 31.64f, 61.88f, 33.99f, 60.3f);
        checkmarkPath.cubicTo(37.96f, 57.65f, 40.6f, 53.14f, 40.6f, 48.0f);
        checkmarkPath.cubicTo(40.6f, 42.69f, 37.77f, 38.03f, 33.57f, 35.42f);
        checkmarkPath.cubicTo(31.31f, 34.01f, 28.66f, 33.2f, 25.8f, 33.2f);
        checkmarkPath.close();
        // The lower link, the mirror image of the upper one about y 48.
        checkmarkPath.moveTo(43.51f, 48.97f);
        checkmarkPath.cubicTo(43.24f, 53.91f, 40.97f, 58.36f, 37.45f, 61.41f);
        checkmarkPath.lineTo(52.53f, 68.95f);
        checkmarkPath.cubicTo(52.88f, 64.02f, 55.21f, 59.65f, 58.78f, 56.65f);
        checkmarkPath.lineTo(43.51f, 48.97f);
        checkmarkPath.close();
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
        Paint paintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPath.setStyle(Paint.Style.FILL);
        paintPath.setColor(fillColor);
        canvashellstylekitresizingBehavior.drawPath(checkmarkPath, paintPath);
        canvashellstylekitresizingBehavior.restore();
    }

    /**
     * Convenience overload that draws into the 96 by 96 design-size frame with AspectFit.
     */
    public static void drawUnlockedEmpty(Canvas canvashellstylekitresizingBehavior, int fillColor) {
        Icons.drawUnlockedEmpty(canvashellstylekitresizingBehavior, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, fillColor);
    }

}
