package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class Icons {
    // ---------------
    // Gear
    // ---------------

    public static void drawGearEmpty(Canvas canvas, RectF target, ResizingBehavior resizing, int color) {
        // Every transform below is pushed onto the canvas stack, and the matching restore() at the
        // end pops it. Without this pair, the translate and scale would stay in effect for
        // whatever the caller draws next.
        canvas.save();

        // The design space passed here must stay 96x96 to match the divisors used on the scale
        // line below. Changing one without the other would draw the icon at the wrong size.
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0f, 0f, 96f, 96f), target);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        // All path coordinates are in a 96x96 design space, and this scale maps that space onto
        // the resized frame. For example, a 48x48 frame gives a factor of 48/96 = 0.5 on each
        // axis. The x and y factors are computed separately, so a frame with a different aspect
        // ratio stretches the icon unevenly.
        canvas.scale(resizedFrame.width() / 96f, resizedFrame.height() / 96f);

        final RectF topBox = new RectF(11f, 11f, 85f, 85f);
        Path topPath = new Path();
        topPath.moveTo(53.78f, 11f);
        topPath.lineTo(53.97f, 12.25f);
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
        // This contour runs in the opposite direction to the outer gear outline. Under the default
        // winding fill rule, that turns it into a hole, which leaves only a thin gear-shaped rim
        // filled. Reversing its point order would fill the whole gear solid.
        topPath.moveTo(51.24f, 13.96f);
        topPath.lineTo(44.86f, 13.96f);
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
        // This circle runs clockwise, the same direction as the outer outline, so it is filled
        // again inside the hole above. Together with the next contour it forms the ring around the
        // hub.
        topPath.moveTo(48.0f, 34.68f);
        topPath.cubicTo(55.34f, 34.68f, 61.32f, 40.66f, 61.32f, 48.0f);
        topPath.cubicTo(61.32f, 55.34f, 55.34f, 61.32f, 48.0f, 61.32f);
        topPath.cubicTo(40.66f, 61.32f, 34.68f, 55.34f, 34.68f, 48.0f);
        topPath.cubicTo(34.68f, 40.66f, 40.66f, 34.68f, 48.0f, 34.68f);
        topPath.close();
        // This circle runs counterclockwise, opposite to the circle above, so it cuts the centre
        // out of the ring.
        topPath.moveTo(48.0f, 37.64f);
        topPath.cubicTo(42.26f, 37.64f, 37.64f, 42.26f, 37.64f, 48.0f);
        topPath.cubicTo(37.64f, 53.74f, 42.26f, 58.36f, 48.0f, 58.36f);
        topPath.cubicTo(53.74f, 58.36f, 58.36f, 53.74f, 58.36f, 48.0f);
        topPath.cubicTo(58.36f, 42.26f, 53.74f, 37.64f, 48.0f, 37.64f);
        topPath.close();

        // FILL together with the winding of the contours decides which areas are painted.
        // ANTI_ALIAS_FLAG smooths the curved edges once they are scaled.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(topPath, paint);

        // This must stay the last canvas call so that it pairs with the save() at the start of the
        // method.
        canvas.restore();
    }

    /**
     * This overload draws into a 96x96 frame at the origin, in the canvas's current coordinates,
     * so the icon appears at its design size unless the caller has already transformed the canvas.
     */
    public static void drawGearFilled(Canvas canvas, int color) {
        drawGearFilled(canvas, new RectF(0f, 0f, 96f, 96f), ResizingBehavior.AspectFit, color);
    }

    public static void drawGearFilled(Canvas canvas, RectF target, ResizingBehavior resizing, int color) {
        canvas.save();

        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0f, 0f, 96f, 96f), target);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        canvas.scale(resizedFrame.width() / 96f, resizedFrame.height() / 96f);

        final RectF topBox = new RectF(11f, 11f, 85f, 85f);
        Path topPath = new Path();
        // The outline starts on the right edge of the 11..85 box and traces every tooth in one
        // continuous contour, ending where it began.
        topPath.moveTo(85.0f, 53.61f);
        topPath.lineTo(85.0f, 42.23f);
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
        // This hub circle winds opposite to the outer gear contour, so the fill rule leaves it as
        // a hole. The filled gear therefore keeps a see-through centre.
        topPath.moveTo(48.0f, 58.36f);
        topPath.cubicTo(42.29f, 58.36f, 37.64f, 53.71f, 37.64f, 48.0f);
        topPath.cubicTo(37.64f, 42.29f, 42.29f, 37.64f, 48.0f, 37.64f);
        topPath.cubicTo(53.71f, 37.64f, 58.36f, 42.29f, 58.36f, 48.0f);
        topPath.cubicTo(58.36f, 53.71f, 53.71f, 58.36f, 48.0f, 58.36f);
        topPath.close();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(topPath, paint);

        canvas.restore();
    }
    // ---------------
    // Cart
    // ---------------

    public static void drawCartEmpty(Canvas canvas, int color) {
        // This uses the same default frame as the other convenience overloads: 96x96 at the
        // origin.
        drawCartEmpty(canvas, new RectF(0f, 0f, 96f, 96f), ResizingBehavior.AspectFit, color);
    }

    public static void drawCartEmpty(Canvas canvas, RectF target, ResizingBehavior resizing, int color) {
        canvas.save();

        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0f, 0f, 96f, 96f), target);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        canvas.scale(resizedFrame.width() / 96f, resizedFrame.height() / 96f);

        final RectF topBox = new RectF(1.0f, 11.0f, 75.0f, 85.0f);
        Path topPath = new Path();
        // The main contour traces the handle, the frame and both wheel rims as one path. The many
        // almost-zero-length segments near (3.8, 11) all join at this start point before close().
        topPath.moveTo(3.79f, 11);
        topPath.lineTo(3.78f, 11);
        topPath.cubicTo(3.73f, 11.02f, 3.68f, 11.04f, 3.63f, 11.06f);
        topPath.cubicTo(2.15f, 11.26f, 1, 12.53f, 1, 14.08f);
        topPath.cubicTo(1, 15.79f, 2.38f, 17.17f, 4.08f, 17.17f);
        topPath.cubicTo(5.79f, 17.17f, 7.17f, 15.79f, 7.17f, 14.08f);
        topPath.lineTo(14.34f, 14.08f);
        topPath.cubicTo(16.27f, 14.08f, 17.26f, 14.48f, 18.01f, 15.14f);
        topPath.cubicTo(18.74f, 15.8f, 19.32f, 16.91f, 19.84f, 18.61f);
        topPath.lineTo(32.17f, 68.38f);
        topPath.cubicTo(32.64f, 70.15f, 33.1f, 71.96f, 34.39f, 73.44f);
        topPath.cubicTo(34.92f, 74.05f, 35.6f, 74.55f, 36.41f, 74.93f);
        topPath.cubicTo(35.51f, 76, 34.92f, 77.33f, 34.92f, 78.83f);
        topPath.cubicTo(34.92f, 82.22f, 37.69f, 85, 41.08f, 85);
        topPath.cubicTo(44.47f, 85, 47.25f, 82.22f, 47.25f, 78.83f);
        topPath.cubicTo(47.25f, 77.7f, 46.92f, 76.66f, 46.38f, 75.75f);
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
        topPath.lineTo(62.38f, 63.42f);
        topPath.lineTo(62.38f, 63.42f);
        topPath.cubicTo(63.02f, 63.42f, 63.6f, 63.01f, 63.82f, 62.41f);
        topPath.lineTo(74.9f, 33.11f);
        topPath.lineTo(74.9f, 33.12f);
        topPath.cubicTo(75.2f, 32.33f, 74.81f, 31.45f, 74.02f, 31.14f);
        topPath.cubicTo(73.84f, 31.08f, 73.66f, 31.04f, 73.47f, 31.04f);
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
        // This is the basket opening. Like the wheel hubs below, it depends on the default winding
        // fill rule, so its point order decides whether it is drawn as a hole or as a filled area.
        topPath.moveTo(26.87f, 34.13f);
        topPath.lineTo(71.24f, 34.13f);
        topPath.lineTo(61.32f, 60.33f);
        topPath.lineTo(33.37f, 60.33f);
        topPath.lineTo(26.87f, 34.13f);
        topPath.close();
        // This is the centre of the left wheel, a circle of radius about 3.1 around (41.08,
        // 78.83), inside the wheel outline traced by the main contour.
        topPath.moveTo(41.08f, 75.75f);
        topPath.cubicTo(42.8f, 75.75f, 44.17f, 77.11f, 44.17f, 78.83f);
        topPath.cubicTo(44.17f, 80.55f, 42.8f, 81.92f, 41.08f, 81.92f);
        topPath.cubicTo(39.36f, 81.92f, 38, 80.55f, 38, 78.83f);
        topPath.cubicTo(38, 77.11f, 39.36f, 75.75f, 41.08f, 75.75f);
        topPath.close();
        // This is the centre of the right wheel. It has the same radius as the left one, around
        // (61.12, 78.83).
        topPath.moveTo(61.12f, 75.75f);
        topPath.cubicTo(62.84f, 75.75f, 64.21f, 77.11f, 64.21f, 78.83f);
        topPath.cubicTo(64.21f, 80.55f, 62.84f, 81.92f, 61.12f, 81.92f);
        topPath.cubicTo(59.4f, 81.92f, 58.04f, 80.55f, 58.04f, 78.83f);
        topPath.cubicTo(58.04f, 77.11f, 59.4f, 75.75f, 61.12f, 75.75f);
        topPath.close();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(topPath, paint);

        canvas.restore();
    }

    /**
     * This draws the filled cart in the default 96x96 frame at the origin. Any change to the
     * default frame should be made in step with the other convenience overloads.
     */
    public static void drawCartFilled(Canvas canvas, int color) {
        drawCartFilled(canvas, new RectF(0f, 0f, 96f, 96f), ResizingBehavior.AspectFit, color);
    }
    /**
     * These are the choices for fitting the 96x96 design frame into a target rectangle. The
     * mapping itself is computed by resizingBehaviorApply.
     */
    public enum ResizingBehavior {
        AspectFit,

        AspectFill,

        Stretch,

        Center
    }
}
