package co.tallato.stylekit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

@SuppressWarnings("SuspiciousNameCombination")
public class Icons {
    /**
     * How the 96x96 design space is placed into a target rectangle; see resizingBehaviorApply.
     */
    public enum ResizingBehavior {
        AspectFit, //The content is proportionally resized to fit into the target rectangle.
        AspectFill, //The content is proportionally resized to completely fill the target rectangle.
        Stretch, //The content is stretched to match the entire target rectangle.
        Center //The content is centered in the target rectangle, but it is NOT resized.

    }

    /**
     * Convenience form: a 96x96 frame with AspectFit. On an untransformed canvas this frame equals
     * the design rectangle, so it draws at 1:1.
     */
    public static void drawNotificationEmpty(Canvas ctx, int color) {
        drawNotificationEmpty(ctx, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit,  color);
    }

    /**
     * Draws the empty notification icon, a mail outline with a badge circle, from its 96-unit
     * design space into targetFrame. The save here is paired with the restore at the end, so the
     * caller's canvas matrix is unchanged afterwards.
     */
    public static void drawNotificationEmpty(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color) {
//// Resize to Target Frame
        ctx.save();
        @SuppressWarnings("NonJREEmulationClassesInClientCode")
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.00f, 0.00f, 96.00f, 96.00f), targetFrame);
        // Translate comes before scale so the offset is in target pixels. If the order were
        // swapped, the offset would be multiplied by the scale. For example, a 48x48 frame at
        // (10,10) gives a scale of 0.5, and design point (96,96) lands at (58,58).
        ctx.translate(resizedFrame.left - 0, resizedFrame.top - 0);
        ctx.scale(resizedFrame.width() / 96.00f, resizedFrame.height() / 96.00f);

//// circle Drawing
        RectF circlePath = new RectF(68.00f, 7.00f, 89.00f, 28.00f);
        Path circleBezierPath = new Path();
        circleBezierPath.addOval(circlePath, Path.Direction.CW);
        // A fresh anti-aliased paint is made per shape, so style or stroke settings from one shape
        // never carry over to the next.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        ctx.drawPath(circleBezierPath, p);

//// mail Drawing
        RectF mailRect = new RectF(14.00f, 14.00f, 82.00f, 82.00f);
        // One closed outline traced along the outer and inner edges, filled as a ring about 3.24
        // units wide. Its top edge stops at x 64.19 and its right edge starts at y 31.81, which
        // leaves a gap where the badge circle at (68..89, 7..28) sits.
        Path mailPath = new Path();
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
        mailPath.cubicTo(78.76f, 70.48f, 78.76f, 44.18f, 78.76f, 31.81f);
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
        mailPath.cubicTo(64.19f, 15.00f, 64.19f, 16.09f, 64.19f, 17.24f);
        mailPath.close();
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        ctx.drawPath(mailPath, p);
        ctx.restore();
    }

    public static void drawNotificationFilled(Canvas ctx, int color) {
        drawNotificationFilled(ctx, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit,  color);
    }

    /**
     * Filled notification variant with the same frame handling and the same badge circle as the
     * empty one.
     */
    public static void drawNotificationFilled(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color) {
//// Resize to Target Frame
        ctx.save();
        @SuppressWarnings("NonJREEmulationClassesInClientCode")
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.00f, 0.00f, 96.00f, 96.00f), targetFrame);
        ctx.translate(resizedFrame.left - 0, resizedFrame.top - 0);
        ctx.scale(resizedFrame.width() / 96.00f, resizedFrame.height() / 96.00f);

//// circle Drawing
        RectF circlePath = new RectF(68.00f, 7.00f, 89.00f, 28.00f);
        Path circleBezierPath = new Path();
        circleBezierPath.addOval(circlePath, Path.Direction.CW);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        ctx.drawPath(circleBezierPath, p);

//// mail Drawing
        RectF mailRect = new RectF(14.00f, 14.00f, 82.00f, 82.00f);
        // The body is a solid rounded square. The curves from (64.60,17.24) to (82,31.03) and back
        // to (64.97,14) cut a rounded notch around the badge, so the body and the badge stay
        // visually separate.
        Path mailPath = new Path();
        mailPath.moveTo(64.60f, 17.24f);
        mailPath.cubicTo(64.60f, 25.06f, 70.94f, 31.40f, 78.76f, 31.40f);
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
        mailPath.lineTo(64.97f, 14.00f);
        mailPath.cubicTo(64.72f, 15.04f, 64.60f, 16.12f, 64.60f, 17.24f);
        mailPath.close();
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        ctx.drawPath(mailPath, p);
        ctx.restore();
    }

    public static void drawAwardEmpty(Canvas ctx, int color) {
        drawAwardEmpty(ctx, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit,  color);
    }

    /**
     * Draws the award outline: a disc plus a ribbon tail, stroked rather than filled.
     */
    public static void drawAwardEmpty(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color) {
//// Resize to Target Frame
        ctx.save();
        @SuppressWarnings("NonJREEmulationClassesInClientCode")
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.00f, 0.00f, 96.00f, 96.00f), targetFrame);
        ctx.translate(resizedFrame.left - 0, resizedFrame.top - 0);
        ctx.scale(resizedFrame.width() / 96.00f, resizedFrame.height() / 96.00f);

//// award Drawing
        //noinspection unused
        RectF awardRect = new RectF(27.00f, 11.00f, 69.00f, 85.00f);
        // Two closed subpaths built in one Path: the disc centred near (48,31.72), and the ribbon
        // whose notch point is at (48,71.68). Both are stroked with one drawPath call.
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
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Width 3 is in design units, so the drawn line thickness scales with the frame, for
        // example 1.5 px at a 48-px frame.
        p.setStrokeWidth(3);
        p.setStrokeMiter(10.00f);
        // This inner save/restore pair wraps only the stroke and leaves the matrix untouched. It
        // must stay balanced with the outer pair.
        ctx.save();
        p.setStyle(Paint.Style.STROKE);
        p.setColor(color);
        ctx.drawPath(awardPath, p);
        ctx.restore();
        ctx.restore();
    }

    public static void drawAwardFilled(Canvas ctx, int color) {
        drawAwardFilled(ctx, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit,  color);
    }

    /**
     * Filled award: the same geometry as the empty award, filled and then stroked.
     */
    public static void drawAwardFilled(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int color) {
//// Resize to Target Frame
        ctx.save();
        @SuppressWarnings("NonJREEmulationClassesInClientCode")
        RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.00f, 0.00f, 96.00f, 96.00f), targetFrame);
        ctx.translate(resizedFrame.left - 0, resizedFrame.top - 0);
        ctx.scale(resizedFrame.width() / 96.00f, resizedFrame.height() / 96.00f);

//// award Drawing
        //noinspection unused
        RectF awardRect = new RectF(27.00f, 11.00f, 69.00f, 85.00f);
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
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        ctx.drawPath(awardPath, p);
        // A 1-unit stroke over the fill extends the edges by half a unit, so the shape is slightly
        // larger than the fill alone.
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStrokeWidth(1);
        p.setStrokeMiter(10.00f);
        ctx.save();
        p.setStyle(Paint.Style.STROKE);
        p.setColor(color);
        ctx.drawPath(awardPath, p);
        ctx.restore();
        ctx.restore();
    }

    /**
     * Renders at the fixed design size into a new 96x96 ARGB_8888 bitmap. Pixels start
     * transparent, so only the icon is opaque. The caller owns the returned bitmap. The other
     * imageOf methods follow the same pattern.
     */
    public static Bitmap imageOfMultipleTicketsEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawMultipleTicketsEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfMultipleTicketsFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawMultipleTicketsFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfAddToCartEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawAddToCartEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfAddToCartFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawAddToCartFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfGearEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawGearEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfGearFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawGearFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfCartEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawCartEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfCartFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawCartFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfCloudEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawCloudEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfCloudFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawCloudFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfDocumentEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawDocumentEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfDocumentFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawDocumentFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfInfoBubbleEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawInfoBubbleEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfInfoBubbleFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawInfoBubbleFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfInfo_empty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawInfo_empty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfInfo_filled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawInfo_filled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfPaymentCardEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawPaymentCardEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfPaymentCardFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawPaymentCardFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfProfileEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawProfileEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfEnterEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawEnterEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfExitEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawExitEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfProfileFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawProfileFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfEnterFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawEnterFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfExitFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawExitFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfConnectionsEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawConnectionsEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfConnectionsFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawConnectionsFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfUnlockedEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawUnlockedEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfUnlockedFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawUnlockedFilled(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfNotificationEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawNotificationEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfAwardEmpty(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawAwardEmpty(iconCanvas,  color);
        return b;
    }

    public static Bitmap imageOfAwardFilled(int color) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(b);
        drawAwardFilled(iconCanvas,  color);
        return b;
    }

    /**
     * Maps the 96x96 design rectangle onto target according to behavior. A null target, or one
     * equal to rect, returns rect itself, so drawing then happens at design size with no
     * transform. Stretch returns the target object itself, so the width and height can scale by
     * different amounts.
     */
    public static RectF resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target) {
        if (rect.equals(target) || target == null) {
            return rect;
        }


        if (behavior == ResizingBehavior.Stretch) {
            return target;
        }

        // Math.abs keeps the scale positive when the target has an inverted edge (right < left or
        // bottom < top), so the computed size is never negative.
        PointF scales = new PointF();
        scales.x = Math.abs(target.width() / rect.width());
        scales.y = Math.abs(target.height() / rect.height());


        // Stretch has already returned, so the three cases below cover every value that reaches
        // here. The 0 initial value is only kept for a behavior not listed.
        float scale = 0f;
        switch (behavior) {
            case AspectFit:
                scale = Math.min(scales.x, scales.y);
                break;
            case AspectFill:
                scale = Math.max(scales.x, scales.y);
                break;
            case Center:
                scale = 1f;
                break;
        }

        // Worked example: rect 96x96 and target (0,0,200,100) give scales 2.083 and 1.042.
        // AspectFit picks 1.042, a 100x100 box, so the result is (50,0,150,100). AspectFill picks
        // 2.083, a 200x200 box, so the result is (0,-50,200,150) and spills past the target.
        // Center keeps 96x96 around (100,50).
        PointF newSize = new PointF(Math.abs(rect.width() * scale), Math.abs(rect.height() * scale));
        // Starts as a zero-size rectangle at the target's centre. The negative inset then grows it
        // by half the new size on each side, so the result is always centred on the target.
        RectF result = new RectF(target.centerX(), target.centerY(), target.centerX(), target.centerY());
        result.inset(-newSize.x / 2, -newSize.y / 2);

        return result;
    }
}
