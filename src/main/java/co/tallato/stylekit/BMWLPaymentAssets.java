/*
 * Each public method passes one fixed colour to one of two private helpers: drawCard fills the
 * frame with a rounded rectangle, and drawMark fills it with an oval. A brand's card and mark
 * share the same colour. Nothing changes the canvas transform or saved state.
 */
package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Card art and payment marks, drawn onto a Canvas for the Glide loaders. Plain placeholders: each
 * brand is one solid rounded shape in its own colour.
 */
public class BMWLPaymentAssets {

    private static void drawCard(Canvas canvas, RectF frame, int color) {
        // A new anti-aliased Paint is made on each call, so no paint state is shared between
        // draws.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // The corner radius scales with the shorter side: a 120 by 72 frame gets a radius of 6.
        float radius = Math.min(frame.width(), frame.height()) / 12f;
        canvas.drawRoundRect(frame, radius, radius, paint);
    }

    private static void drawMark(Canvas canvas, RectF frame, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // The oval fills the whole frame, so a non-square frame gives an ellipse.
        canvas.drawOval(frame, paint);
    }

    public static void drawVisaCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, 0xFF1A1F71);
    }

    public static void drawVisaPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, 0xFF1A1F71);
    }

    public static void drawMasterCardCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, 0xFFEB001B);
    }

    public static void drawMasterCardPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, 0xFFEB001B);
    }

    public static void drawAmericanExpressCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, 0xFF2E77BB);
    }

    public static void drawAmericanExpressPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, 0xFF2E77BB);
    }

    public static void drawDiscoverCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, 0xFFF58220);
    }

    public static void drawDiscoverPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, 0xFFF58220);
    }

    public static void drawDinersClubCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, 0xFF1A5FA8);
    }

    public static void drawDinersClubPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, 0xFF1A5FA8);
    }

    public static void drawJCBCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, 0xFF0B7A3E);
    }

    public static void drawJCBPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, 0xFF0B7A3E);
    }

    public static void drawDefaultCard(Canvas canvas, RectF frame) {
        drawCard(canvas, frame, 0xFF9E9E9E);
    }

    public static void drawDefaultPaymentMark(Canvas canvas, RectF frame) {
        drawMark(canvas, frame, 0xFF9E9E9E);
    }
}
