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
	
	/**
	 * Draws the outline padlock in a 96 by 96 design space, mapped onto bounds. The canvas state
	 * is saved here and restored at the end, so the translate and scale below never leak into the
	 * caller's later drawing.
	 */
	public static void drawUnlockedEmpty(Canvas context, RectF bounds, ResizingBehavior resizing, int color) {
		context.save();
	
		// Resize to target frame

			RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96f, 96f), bounds);
			// Translate happens before scale so the offset stays in target pixels; swapping them
			// would multiply the left/top offset by the scale factor as well.
			context.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
			// Maps design units to target pixels per axis. Example: a 48 by 24 resized frame gives
			// scale 0.5 on x and 0.25 on y, so design point (96, 96) lands at (48, 24) past the
			// frame's corner.
			context.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

		RectF leftPart = new RectF(20.0f, 11.0f, 76.0f, 85.0f);

		// One path holds the shackle, body and keyhole. A new Path fills with the nonzero winding
		// rule, so the direction each subpath is traced decides whether it adds fill or cuts a
		// hole.
		Path leftPartPath = new Path();
		leftPartPath.moveTo(44.73f, 11f);
		leftPartPath.cubicTo(43.0f, 10.99f, 41.23f, 11.24f, 39.48f, 11.79f);
		leftPartPath.cubicTo(30.17f, 14.69f, 24.84f, 24.72f, 27.74f, 34.08f);
		leftPartPath.lineTo(27.74f, 34.13f);
		leftPartPath.lineTo(27.74f, 34.17f);
		leftPartPath.cubicTo(28.12f, 35.22f, 29.13f, 38.55f, 29.76f, 40.6f);
		leftPartPath.lineTo(24.42f, 40.6f);
		leftPartPath.cubicTo(22.0f, 40.6f, 20.0f, 42.6f, 20.0f, 45.04f);
		leftPartPath.lineTo(20.0f, 80.56f);
		leftPartPath.cubicTo(20.0f, 83.0f, 22.0f, 85.0f, 24.42f, 85.0f);
		leftPartPath.lineTo(71.58f, 85.0f);
		leftPartPath.cubicTo(74.0f, 85.0f, 76.0f, 83.0f, 76.0f, 80.56f);
		leftPartPath.lineTo(76.0f, 45.04f);
		leftPartPath.cubicTo(76.0f, 42.6f, 74.0f, 40.6f, 71.58f, 40.6f);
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
		// The inner body outline runs the opposite way to the outer body outline above, so their
		// windings cancel and the body is left hollow. Reversing this subpath would fill the body
		// solid.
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
		// The keyhole runs the same way as the outer body outline, so it comes out filled inside
		// the hollow body rather than as a hole.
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

		Paint leftPartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		leftPartPaint.setStyle(Paint.Style.FILL);
		leftPartPaint.setColor(color);

		// A single drawPath call for all subpaths keeps the hole and fill rules above in effect;
		// drawing them as separate paths would lose the cut-out.
		context.drawPath(leftPartPath, leftPartPaint);

		context.restore();
	
}
	
	/**
	 * Draws into a 96 by 96 frame at the canvas origin with AspectFit.
	 */
	public static void drawUnlockedFilled(Canvas context, int color) {
		drawUnlockedFilled(context, new RectF(0.0f, 0.0f, 96f, 96f), Icons.ResizingBehavior.AspectFit, color);
	}	
	/**
	 * Solid padlock in the same 96 by 96 design space. The shackle matches the outline variant;
	 * the body has no inner outline, so it fills solid.
	 */
	public static void drawUnlockedFilled(Canvas context, RectF bounds, ResizingBehavior resizing, int color) {
		// Paired with restore at the end so the transform stays local to this call.
		context.save();
	
		// Resize to target frame

			RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96f, 96f), bounds);
			// Translate then scale, as in the outline variant, so the offset is not scaled.
			context.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
			context.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

		RectF leftPart = new RectF(20.0f, 11.0f, 76.0f, 85.0f);

		Path leftPartPath = new Path();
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
		// The keyhole here runs opposite to the outer body outline, unlike in the outline variant,
		// so under nonzero winding it is cut out of the solid body. Reversing its direction would
		// fill it over.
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

		Paint leftPartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		leftPartPaint.setStyle(Paint.Style.FILL);
		leftPartPaint.setColor(color);

		context.drawPath(leftPartPath, leftPartPaint);

		context.restore();
	
	}

	/**
	 * Draws into a 96 by 96 frame at the canvas origin with AspectFit.
	 */
	public static void drawMapPointsEmpty(Canvas context, int color) {
		drawMapPointsEmpty(context, new RectF(0.0f, 0.0f, 96f, 96f), Icons.ResizingBehavior.AspectFit, color);
	}
	/**
	 * Outline folded map with two location pins, in the 96 by 96 design space. Everything uses the
	 * one color.
	 */
	public static void drawMapPointsEmpty(Canvas context, RectF bounds, ResizingBehavior resizing, int color) {
		// Paired with restore at the end so the transform stays local to this call.
		context.save();
	
		// Resize to target frame

			RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96f, 96f), bounds);
			// Translate then scale so the frame offset stays in target pixels.
			context.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
			context.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

		RectF bigPinBounds = new RectF(11.0f, 11.0f, 85.0f, 85.0f);

		// The outer map outline comes first. Each of the four panel subpaths after it runs the
		// opposite way, so under nonzero winding they leave hollow strips and only the fold lines
		// and border are filled.
		Path bigPinPath = new Path();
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
		// Each panel subpath must stay wound opposite to the outer outline; tracing one the same
		// way would fill that panel.
		bigPinPath.moveTo(28.76f, 72.43f);
		bigPinPath.lineTo(13.96f, 80.06f);
		bigPinPath.lineTo(13.96f, 22.81f);
		bigPinPath.lineTo(28.76f, 15.18f);
		bigPinPath.lineTo(28.76f, 72.43f);
		bigPinPath.close();
		bigPinPath.moveTo(46.52f, 80.07f);
		bigPinPath.lineTo(31.72f, 72.43f);
		bigPinPath.lineTo(31.72f, 15.18f);
		bigPinPath.lineTo(46.52f, 22.81f);
		bigPinPath.lineTo(46.52f, 80.07f);
		bigPinPath.close();
		bigPinPath.moveTo(64.28f, 72.43f);
		bigPinPath.lineTo(49.48f, 80.06f);
		bigPinPath.lineTo(49.48f, 22.81f);
		bigPinPath.lineTo(64.28f, 15.18f);
		bigPinPath.lineTo(64.28f, 72.43f);
		bigPinPath.close();
		bigPinPath.moveTo(82.04f, 80.07f);
		bigPinPath.lineTo(67.24f, 72.43f);
		bigPinPath.lineTo(67.24f, 15.18f);
		bigPinPath.lineTo(82.04f, 22.81f);
		bigPinPath.lineTo(82.04f, 80.07f);
		bigPinPath.close();

		Paint bigPinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bigPinPaint.setStyle(Paint.Style.FILL);
		bigPinPaint.setColor(color);

		// The pins are drawn after the map in the same color, so they paint over the fold lines
		// they overlap instead of being cut into them.
		context.drawPath(bigPinPath, bigPinPaint);

		RectF smallPinBounds = new RectF(15.75f, 30.0f, 25.0f, 45.0f);

		// First pin: a small ring subpath followed by the teardrop outline. Both are in one path,
		// so their relative winding decides whether the ring shows as a hole.
		Path smallPinOuterCircle0Path = new Path();
		smallPinOuterCircle0Path.moveTo(20.4f, 33.48f);
		smallPinOuterCircle0Path.cubicTo(19.62f, 33.48f, 18.99f, 34.13f, 18.99f, 34.92f);
		smallPinOuterCircle0Path.cubicTo(18.99f, 34.95f, 18.99f, 34.97f, 18.99f, 35f);
		smallPinOuterCircle0Path.cubicTo(19.03f, 35.76f, 19.65f, 36.36f, 20.4f, 36.36f);
		smallPinOuterCircle0Path.cubicTo(21.17f, 36.36f, 21.8f, 35.71f, 21.8f, 34.92f);
		smallPinOuterCircle0Path.cubicTo(21.8f, 34.13f, 21.17f, 33.48f, 20.4f, 33.48f);
		smallPinOuterCircle0Path.close();
		smallPinOuterCircle0Path.moveTo(25.0f, 35f);
		smallPinOuterCircle0Path.cubicTo(25.0f, 35.91f, 24.77f, 36.77f, 24.38f, 37.5f);
		smallPinOuterCircle0Path.lineTo(20.38f, 45.0f);
		smallPinOuterCircle0Path.lineTo(16.37f, 37.5f);
		smallPinOuterCircle0Path.cubicTo(15.98f, 36.77f, 15.75f, 35.91f, 15.75f, 35f);
		smallPinOuterCircle0Path.cubicTo(15.75f, 32.24f, 17.82f, 30f, 20.38f, 30f);
		smallPinOuterCircle0Path.cubicTo(22.93f, 30f, 25.0f, 32.24f, 25.0f, 35f);
		smallPinOuterCircle0Path.close();

		Paint smallPinOuterCircle0Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		smallPinOuterCircle0Paint.setStyle(Paint.Style.FILL);
		smallPinOuterCircle0Paint.setColor(color);

		context.drawPath(smallPinOuterCircle0Path, smallPinOuterCircle0Paint);

		// Second pin, the same shape as the first shifted by 54 in x and 21 in y.
		RectF secondPinBounds = new RectF(69.75f, 51.0f, 79.0f, 66.0f);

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

		context.drawPath(smallPinOuterCircle0Bezier54Path, smallPinOuterCircle0Bezier54Paint);

		context.restore();
	
}

	
	/**
	 * Draws into a 96 by 96 frame at the canvas origin with AspectFit.
	 */
	public static void drawMapPointsFilled(Canvas context, int color) {
		drawMapPointsFilled(context, new RectF(0.0f, 0.0f, 96f, 96f), Icons.ResizingBehavior.AspectFit, color);
	}
	
	/**
	 * Solid folded map with both pins in one path. The panels are drawn as separate filled
	 * subpaths instead of holes in an outline, and the narrow gaps between them form the fold
	 * lines.
	 */
	public static void drawMapPointsFilled(Canvas context, RectF bounds, ResizingBehavior resizing, int color) {
		// Paired with restore at the end so the transform stays local to this call.
		context.save();
	
		// Resize to target frame

			RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0.0f, 0.0f, 96f, 96f), bounds);
			// Translate then scale so the frame offset stays in target pixels.
			context.translate(new PointF(resizedFrame.left, resizedFrame.top).x, new PointF(resizedFrame.left, resizedFrame.top).y);
			context.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

		RectF defaultBounds = new RectF(11.0f, 11.76f, 85.0f, 85.0f);

		Path defaultPath = new Path();
		// Each pin has its ring subpath first and then its teardrop. The ring and the teardrop are
		// wound in opposite directions, so the ring is cut out of the filled pin.
		defaultPath.moveTo(20.86f, 33.56f);
		defaultPath.cubicTo(21.41f, 33.76f, 21.8f, 34.29f, 21.8f, 34.92f);
		defaultPath.cubicTo(21.8f, 35.71f, 21.17f, 36.36f, 20.4f, 36.36f);
		defaultPath.cubicTo(19.65f, 36.36f, 19.03f, 35.76f, 18.99f, 35f);
		defaultPath.cubicTo(18.99f, 34.13f, 19.62f, 33.48f, 20.4f, 33.48f);
		defaultPath.cubicTo(20.56f, 33.48f, 20.71f, 33.51f, 20.86f, 33.56f);
		defaultPath.close();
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
		defaultPath.moveTo(75.8f, 55.92f);
		defaultPath.cubicTo(75.8f, 56.71f, 75.17f, 57.36f, 74.4f, 57.36f);
		defaultPath.cubicTo(73.65f, 57.36f, 73.03f, 56.76f, 72.99f, 56f);
		defaultPath.cubicTo(72.99f, 55.13f, 73.62f, 54.48f, 74.4f, 54.48f);
		defaultPath.cubicTo(75.17f, 54.48f, 75.8f, 55.13f, 75.8f, 55.92f);
		defaultPath.close();
		defaultPath.moveTo(74.38f, 51f);
		defaultPath.cubicTo(73.18f, 51f, 72.09f, 51.49f, 71.27f, 52.3f);
		defaultPath.cubicTo(70.34f, 53.21f, 69.75f, 54.53f, 69.75f, 56f);
		defaultPath.cubicTo(69.75f, 56.91f, 69.98f, 57.77f, 70.37f, 58.5f);
		defaultPath.lineTo(74.38f, 66.0f);
		defaultPath.lineTo(78.38f, 58.5f);
		defaultPath.cubicTo(78.77f, 57.77f, 79.0f, 56.91f, 79.0f, 56.0f);
		defaultPath.cubicTo(79.0f, 53.24f, 76.93f, 51f, 74.38f, 51f);
		defaultPath.close();
		// Panel subpaths start here. Their edges stop short of the neighbouring panels, for
		// example 28.8 against 31.8, which leaves a 3-unit gap that shows as a fold.
		defaultPath.moveTo(28.8f, 75.82f);
		defaultPath.cubicTo(24.33f, 78.13f, 11.0f, 85.0f, 11.0f, 85.0f);
		defaultPath.lineTo(11.0f, 20.92f);
		defaultPath.cubicTo(11.0f, 20.92f, 11.57f, 20.62f, 12.52f, 20.14f);
		defaultPath.cubicTo(16.94f, 17.86f, 28.76f, 11.76f, 28.76f, 11.76f);
		defaultPath.cubicTo(28.8f, 23.94f, 28.8f, 56.79f, 28.8f, 75.82f);
		defaultPath.close();
		defaultPath.moveTo(64.25f, 75.86f);
		defaultPath.cubicTo(60.34f, 77.88f, 50.18f, 83.11f, 50.18f, 83.11f);
		defaultPath.cubicTo(50.18f, 83.11f, 49.61f, 83.4f, 49.5f, 83.46f);
		defaultPath.cubicTo(49.5f, 65.1f, 49.5f, 35.87f, 49.5f, 19.38f);
		defaultPath.cubicTo(53.4f, 17.37f, 63.61f, 12.11f, 64.25f, 11.78f);
		defaultPath.cubicTo(64.25f, 19.65f, 64.25f, 51.92f, 64.25f, 75.86f);
		defaultPath.close();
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
		defaultPath.moveTo(67.26f, 11.78f);
		defaultPath.cubicTo(67.31f, 11.8f, 67.58f, 11.94f, 67.58f, 11.94f);
		defaultPath.lineTo(85.0f, 20.92f);
		defaultPath.lineTo(85.0f, 85.0f);
		defaultPath.cubicTo(85.0f, 85.0f, 71.77f, 78.18f, 67.25f, 75.85f);
		defaultPath.cubicTo(67.25f, 51.9f, 67.25f, 19.62f, 67.25f, 11.77f);
		defaultPath.lineTo(67.26f, 11.78f);
		defaultPath.close();

		Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		defaultPaint.setStyle(Paint.Style.FILL);
		defaultPaint.setColor(color);

		// One draw call for pins and panels. The pins sit over the panels in the same path, so the
		// winding of each subpath decides what is filled where they overlap.
		context.drawPath(defaultPath, defaultPaint);

		context.restore();
	
	}

}
