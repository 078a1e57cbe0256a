package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class Icons {

	public enum ResizingBehavior {
		AspectFit,
		AspectFill,
		Stretch,
		Center
	}

	public static void drawAddToCartEmpty(Canvas canvas, RectF targetFrame, Icons.ResizingBehavior resizing, int color) {
		//// General Declarations
		canvas.save();

		//// Resize to Target Frame
		RectF resizedFrame = Icons.resizingBehaviorApply(resizing, new RectF(0f, 0f, 96f, 96f), targetFrame);
		// The save at the top is paired with the restore at the end, so this translate and the
		// scale below stay local to this call and the caller's canvas state comes back unchanged.
		// Translation comes first, so the scale acts about the new origin. The frame's top-left
		// corner then maps to the icon's origin (0,0).
		canvas.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
		// Maps the 96x96 design space onto the resized frame, with separate x and y factors. A
		// 48x48 frame gives 0.5 on both axes, and a 96x48 frame under Stretch gives 1.0 and 0.5.
		// Under AspectFit and AspectFill the frame keeps the 1:1 ratio, so the two factors match.
		canvas.scale(resizedFrame.width() / 96f, resizedFrame.height() / 96f);

		// circleRect is never read by this method. Its bounds, from 1 to 75 horizontally and 11 to
		// 85 vertically, match the extent of the drawn path.
		RectF circleRect = new RectF(1f, 11f, 75f, 85f);

		//// Bezier Drawing
		Path bezierPath = new Path();
		// The first subpath is the down arrow, with its shaft running from y 11 down to its tip at
		// about (48.78, 44.87). It is drawn with plain fill and no outline, so shapes only come
		// out as lines because each subpath traces both edges of its stroke.
		bezierPath.moveTo(48.64f, 11.01f);
		bezierPath.lineTo(48.65f, 11.01f);
		bezierPath.cubicTo(48.59f, 11.02f, 48.53f, 11.03f, 48.47f, 11.05f);
		bezierPath.lineTo(48.44f, 11.06f);
		bezierPath.cubicTo(47.72f, 11.22f, 47.22f, 11.86f, 47.24f, 12.58f);
		bezierPath.lineTo(47.24f, 39.07f);
		bezierPath.lineTo(42.19f, 34.11f);
		bezierPath.lineTo(42.19f, 34.12f);
		bezierPath.cubicTo(41.86f, 33.78f, 41.4f, 33.6f, 40.93f, 33.64f);
		bezierPath.lineTo(40.94f, 33.64f);
		bezierPath.cubicTo(40.88f, 33.65f, 40.82f, 33.67f, 40.76f, 33.68f);
		bezierPath.lineTo(40.75f, 33.69f);
		bezierPath.cubicTo(39.91f, 33.83f, 39.35f, 34.62f, 39.5f, 35.44f);
		bezierPath.cubicTo(39.56f, 35.76f, 39.72f, 36.06f, 39.96f, 36.28f);
		bezierPath.lineTo(47.68f, 43.83f);
		bezierPath.lineTo(48.78f, 44.87f);
		bezierPath.lineTo(49.89f, 43.83f);
		bezierPath.lineTo(57.6f, 36.28f);
		bezierPath.lineTo(57.6f, 36.28f);
		bezierPath.cubicTo(58.21f, 35.69f, 58.21f, 34.71f, 57.6f, 34.11f);
		bezierPath.cubicTo(56.99f, 33.52f, 56.0f, 33.52f, 55.38f, 34.11f);
		bezierPath.lineTo(50.33f, 39.07f);
		bezierPath.lineTo(50.33f, 12.56f);
		bezierPath.lineTo(50.33f, 12.56f);
		bezierPath.cubicTo(50.36f, 11.73f, 49.69f, 11.03f, 48.84f, 11.0f);
		bezierPath.cubicTo(48.78f, 11.0f, 48.71f, 11.0f, 48.65f, 11.01f);
		bezierPath.lineTo(48.64f, 11.01f);
		bezierPath.close();
		// The second subpath is the cart's outline, from the handle at the left through the basket
		// to the top of both wheels. It has the same thickness all round, which leaves the basket
		// hollow. That is what separates this icon from the filled variant.
		bezierPath.moveTo(3.65f, 12.56f);
		bezierPath.lineTo(3.64f, 12.57f);
		bezierPath.cubicTo(3.59f, 12.58f, 3.54f, 12.6f, 3.49f, 12.62f);
		bezierPath.cubicTo(3.49f, 12.61f, 3.47f, 12.61f, 3.46f, 12.61f);
		bezierPath.lineTo(3.45f, 12.61f);
		bezierPath.cubicTo(3.41f, 12.63f, 3.38f, 12.65f, 3.35f, 12.66f);
		bezierPath.cubicTo(2.01f, 12.98f, 1.0f, 14.16f, 1.0f, 15.58f);
		bezierPath.cubicTo(1.0f, 17.25f, 2.38f, 18.6f, 4.08f, 18.6f);
		bezierPath.cubicTo(5.79f, 18.6f, 7.17f, 17.25f, 7.17f, 15.58f);
		bezierPath.lineTo(14.34f, 15.58f);
		bezierPath.cubicTo(16.26f, 15.58f, 17.26f, 15.97f, 18.0f, 16.62f);
		bezierPath.cubicTo(18.73f, 17.26f, 19.32f, 18.35f, 19.83f, 20.01f);
		bezierPath.lineTo(32.17f, 68.73f);
		bezierPath.cubicTo(32.63f, 70.46f, 33.1f, 72.24f, 34.38f, 73.68f);
		bezierPath.cubicTo(34.92f, 74.28f, 35.59f, 74.77f, 36.4f, 75.14f);
		bezierPath.cubicTo(35.5f, 76.19f, 34.91f, 77.5f, 34.91f, 78.96f);
		bezierPath.cubicTo(34.91f, 82.28f, 37.69f, 85.0f, 41.08f, 85.0f);
		bezierPath.cubicTo(44.46f, 85.0f, 47.24f, 82.28f, 47.24f, 78.96f);
		bezierPath.cubicTo(47.24f, 77.86f, 46.91f, 76.84f, 46.38f, 75.95f);
		bezierPath.lineTo(55.82f, 75.95f);
		bezierPath.cubicTo(55.28f, 76.84f, 54.95f, 77.86f, 54.95f, 78.96f);
		bezierPath.cubicTo(54.95f, 82.28f, 57.73f, 85.0f, 61.12f, 85.0f);
		bezierPath.cubicTo(64.5f, 85.0f, 67.28f, 82.28f, 67.28f, 78.96f);
		bezierPath.cubicTo(67.28f, 77.41f, 66.64f, 76.03f, 65.64f, 74.96f);
		bezierPath.lineTo(65.65f, 74.95f);
		bezierPath.cubicTo(65.94f, 74.17f, 65.52f, 73.3f, 64.72f, 73.02f);
		bezierPath.cubicTo(64.55f, 72.96f, 64.38f, 72.93f, 64.2f, 72.93f);
		bezierPath.lineTo(40.64f, 72.93f);
		bezierPath.cubicTo(38.27f, 72.93f, 37.3f, 72.43f, 36.65f, 71.7f);
		bezierPath.cubicTo(36.0f, 70.98f, 35.61f, 69.71f, 35.15f, 68.02f);
		bezierPath.lineTo(35.15f, 67.98f);
		bezierPath.lineTo(34.09f, 63.87f);
		bezierPath.lineTo(62.37f, 63.87f);
		bezierPath.lineTo(62.37f, 63.87f);
		bezierPath.cubicTo(63.02f, 63.87f, 63.59f, 63.48f, 63.81f, 62.89f);
		bezierPath.lineTo(74.89f, 34.21f);
		bezierPath.lineTo(74.89f, 34.22f);
		bezierPath.cubicTo(75.2f, 33.45f, 74.83f, 32.58f, 74.04f, 32.27f);
		bezierPath.cubicTo(73.78f, 32.17f, 73.5f, 32.14f, 73.23f, 32.18f);
		bezierPath.lineTo(73.21f, 32.18f);
		bezierPath.cubicTo(72.65f, 32.27f, 72.19f, 32.65f, 72.0f, 33.17f);
		bezierPath.lineTo(61.31f, 60.85f);
		bezierPath.lineTo(33.37f, 60.85f);
		bezierPath.lineTo(22.82f, 19.31f);
		bezierPath.lineTo(22.82f, 19.31f);
		bezierPath.cubicTo(22.82f, 19.28f, 22.82f, 19.24f, 22.82f, 19.21f);
		bezierPath.cubicTo(22.23f, 17.27f, 21.47f, 15.58f, 20.08f, 14.36f);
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
		// The two wheel rings are separate closed subpaths, each about 3 units in radius, that sit
		// inside the larger wheel outlines traced above. Paint's default fill type is winding, so
		// the direction each subpath is traced decides whether its inner circle fills in or stays
		// as a hole. Reversing these points could turn each ring into a solid disc.
		bezierPath.moveTo(41.08f, 75.95f);
		bezierPath.cubicTo(42.8f, 75.95f, 44.16f, 77.28f, 44.16f, 78.96f);
		bezierPath.cubicTo(44.16f, 80.65f, 42.8f, 81.98f, 41.08f, 81.98f);
		bezierPath.cubicTo(39.36f, 81.98f, 37.99f, 80.65f, 37.99f, 78.96f);
		bezierPath.cubicTo(37.99f, 77.28f, 39.36f, 75.95f, 41.08f, 75.95f);
		bezierPath.close();
		bezierPath.moveTo(61.12f, 75.95f);
		bezierPath.cubicTo(62.84f, 75.95f, 64.2f, 77.28f, 64.2f, 78.96f);
		bezierPath.cubicTo(64.2f, 80.65f, 62.84f, 81.98f, 61.12f, 81.98f);
		bezierPath.cubicTo(59.4f, 81.98f, 58.03f, 80.65f, 58.03f, 78.96f);
		bezierPath.cubicTo(58.03f, 77.28f, 59.4f, 75.95f, 61.12f, 75.95f);
		bezierPath.close();
		// A new anti-aliased Paint is made on every call. Only the colour comes from the caller,
		// and the alpha comes from that same int.
		Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(color);
		canvas.drawPath(bezierPath, fillPaint);

		canvas.restore();
	}

	/**
	 * Draws at the native size of 96x96 at the canvas origin. With the source and target frames
	 * being equal, AspectFit leaves a scale of 1.
	 */
	public static void drawAddToCartFilled(Canvas canvas, int color) {
		drawAddToCartFilled(canvas, new RectF(0f, 0f, 96f, 96f), ResizingBehavior.AspectFit, color);
	}

	/**
	 * Same canvas handling as drawAddToCartEmpty, in the same 96x96 design space.
	 */
	public static void drawAddToCartFilled(Canvas canvas, RectF targetFrame, Icons.ResizingBehavior resizing, int color) {
		//// General Declarations
		canvas.save();

		//// Resize to Target Frame
		RectF resizedFrame = Icons.resizingBehaviorApply(resizing, new RectF(0f, 0f, 96f, 96f), targetFrame);
		canvas.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
		canvas.scale(resizedFrame.width() / 96f, resizedFrame.height() / 96f);

		RectF circleRect = new RectF(1f, 11f, 75f, 85f);

		//// Bezier 2 Drawing
		Path bezier2Path = new Path();
		// The first subpath is only the upper shaft of the arrow, down to y 32.14. The second
		// subpath begins at that same y, where the basket's top edge lies.
		bezier2Path.moveTo(48.82f, 11f);
		bezier2Path.cubicTo(47.89f, 11f, 47.27f, 11.6f, 47.27f, 12.51f);
		bezier2Path.lineTo(47.27f, 32.14f);
		bezier2Path.lineTo(50.36f, 32.14f);
		bezier2Path.lineTo(50.36f, 12.51f);
		bezier2Path.cubicTo(50.36f, 11.6f, 49.74f, 11f, 48.82f, 11f);
		bezier2Path.close();
		// This subpath traces the arrowhead and the basket together as one outline. It joins the
		// basket's top edge at y 32.14, on both sides of the shaft, and the arrowhead hangs down
		// inside the basket. The basket is filled solid, and the arrowhead outline is one more
		// boundary within that same subpath. Moving any shared point here changes which regions
		// get filled.
		bezier2Path.moveTo(50.36f, 32.14f);
		bezier2Path.lineTo(50.36f, 45.12f);
		bezier2Path.lineTo(55.47f, 40.17f);
		bezier2Path.cubicTo(56.09f, 39.56f, 56.97f, 39.56f, 57.59f, 40.17f);
		bezier2Path.cubicTo(58.21f, 40.77f, 58.21f, 41.64f, 57.59f, 42.24f);
		bezier2Path.lineTo(48.82f, 50.88f);
		bezier2Path.lineTo(40.04f, 42.24f);
		bezier2Path.cubicTo(39.43f, 41.64f, 39.43f, 40.77f, 40.04f, 40.17f);
		bezier2Path.cubicTo(40.66f, 39.56f, 41.55f, 39.56f, 42.17f, 40.17f);
		bezier2Path.lineTo(47.27f, 45.12f);
		bezier2Path.lineTo(47.27f, 32.14f);
		bezier2Path.lineTo(26.16f, 32.14f);
		bezier2Path.lineTo(22.88f, 19.16f);
		bezier2Path.cubicTo(21.8f, 15.69f, 19.95f, 12.51f, 14.4f, 12.51f);
		bezier2Path.lineTo(4.08f, 12.51f);
		bezier2Path.cubicTo(2.38f, 12.51f, 1.0f, 13.86f, 1.0f, 15.53f);
		bezier2Path.cubicTo(1.0f, 17.2f, 2.38f, 18.55f, 4.08f, 18.55f);
		bezier2Path.cubicTo(5.79f, 18.55f, 7.17f, 17.2f, 7.17f, 15.53f);
		bezier2Path.lineTo(14.4f, 15.53f);
		bezier2Path.cubicTo(17.64f, 15.53f, 18.91f, 16.6f, 19.99f, 19.92f);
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
		bezier2Path.cubicTo(36.46f, 72.92f, 36.0f, 71.24f, 35.08f, 67.92f);
		bezier2Path.lineTo(34.16f, 63.86f);
		bezier2Path.lineTo(62.41f, 63.86f);
		bezier2Path.cubicTo(63.03f, 63.86f, 63.61f, 63.41f, 63.76f, 62.96f);
		bezier2Path.lineTo(74.9f, 34.27f);
		bezier2Path.cubicTo(75.05f, 33.81f, 75.06f, 33.2f, 74.75f, 32.9f);
		bezier2Path.cubicTo(74.44f, 32.44f, 73.96f, 32.14f, 73.5f, 32.14f);
		bezier2Path.lineTo(50.36f, 32.14f);
		bezier2Path.close();
		// The inner circles of the wheels again depend on the winding direction of their subpaths,
		// as in the empty icon.
		bezier2Path.moveTo(40.82f, 75.94f);
		bezier2Path.lineTo(41.1f, 75.94f);
		bezier2Path.cubicTo(42.8f, 75.94f, 44.19f, 77.3f, 44.19f, 78.96f);
		bezier2Path.cubicTo(44.19f, 80.62f, 42.8f, 81.98f, 41.1f, 81.98f);
		bezier2Path.cubicTo(39.41f, 81.98f, 38.02f, 80.62f, 38.02f, 78.96f);
		bezier2Path.cubicTo(38.02f, 77.39f, 39.25f, 76.08f, 40.82f, 75.94f);
		bezier2Path.close();
		bezier2Path.moveTo(61.16f, 75.94f);
		bezier2Path.cubicTo(62.85f, 75.94f, 64.24f, 77.3f, 64.24f, 78.96f);
		bezier2Path.cubicTo(64.24f, 80.62f, 62.85f, 81.98f, 61.16f, 81.98f);
		bezier2Path.cubicTo(59.46f, 81.98f, 58.07f, 80.62f, 58.07f, 78.96f);
		bezier2Path.cubicTo(58.07f, 77.3f, 59.46f, 75.94f, 61.16f, 75.94f);
		bezier2Path.close();
		Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(color);
		canvas.drawPath(bezier2Path, fillPaint);

		canvas.restore();
	}

	/**
	 * Like the other short overloads, this one draws at 96x96 at the origin, through the overload
	 * that takes a frame and a resizing behaviour.
	 */
	public static void drawGearEmpty(Canvas canvas, int color) {
		drawGearEmpty(canvas, new RectF(0f, 0f, 96f, 96f), ResizingBehavior.AspectFit, color);
	}

}
