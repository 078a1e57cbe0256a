/*
 * Draws a colored panel with three copies of a caller-supplied bitmap that scroll in one of eight
 * directions and wrap around at the edges. The surface callbacks record the canvas size and lay
 * out the three images. startAnimation then posts a Runnable on this view's Handler, and each tick
 * moves every image and invalidates the view so onDraw repaints it. The outer fields direction,
 * canvasWidth and canvasHeight are shared with the inner Image class, which reads them on every
 * move. A tap flips between the background and tapped colors and announces the change for
 * accessibility.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class NativeV3BodySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private final Handler handler = new Handler();
    /**
     * Starts true, so the loop is first gated by surfaceCreated and bm; stopAnimation clears it,
     * and only startAnimation sets it again.
     */
    private boolean running = true;
    private boolean surfaceCreated = false;

    @ColorInt private int background = Color.parseColor("#404040");
    @ColorInt private int tappedColor = Color.parseColor("#FF0000");

    /**
     * One Paint is reused: onDraw sets it to the translucent overlay first, then to white for the
     * bitmaps.
     */
    private final Paint color = new Paint();

    private boolean tapped = false;
    private Bitmap bm;

    /**
     * Slots stay null until invalidateImages runs; the animation tick treats any null slot as a
     * sign that layout is still needed.
     */
    private final Image[] images = new Image[3];
    private int canvasWidth, canvasHeight;
    /**
     * Codes outside 1 to 8 fall to the default branches, so the images are neither repositioned
     * nor moved.
     */
    private int direction = DIRECTION_UP;
    private static final int DIRECTION_UP = 1;
    private static final int DIRECTION_UP_RIGHT = 2;
    private static final int DIRECTION_RIGHT = 3;
    private static final int DIRECTION_DOWN_RIGHT = 4;
    private static final int DIRECTION_DOWN = 5;
    private static final int DIRECTION_DOWN_LEFT = 6;
    private static final int DIRECTION_LEFT = 7;
    private static final int DIRECTION_UP_LEFT = 8;

    public NativeV3BodySurfaceView(Context context) {
        super(context);
        init();
    }

    public NativeV3BodySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NativeV3BodySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getHolder().addCallback(this);

        // The tap only flips the flag; the new fill appears on the next onDraw, which invalidate
        // schedules.
        setOnClickListener(view -> {
            tapped = !tapped;
            announceForBackgroundColorChange();
            invalidate();
        });
    }

    private void announceForBackgroundColorChange() {
        announceForAccessibility(tapped ?
                getContext().getString(R.string.V3_color_changed_to_secondary_center_voonly) :
                getContext().getString(R.string.V3_color_changed_to_primary_center_voonly));
    }

    /**
     * The first tick runs 55 ms later. Each tick reposts itself only while running, surfaceCreated
     * and bm all hold, so once the surface is destroyed or the bitmap is cleared the loop ends and
     * this must be called again.
     */
    public void startAnimation() {
        running = true;
        handler.postDelayed(animateImages, 55);
    }

    private void stopAnimation() {
        running = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        invalidate();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Set before layout so that a later tick passes its surfaceCreated check.
        surfaceCreated = true;
        setWillNotDraw(false); // This is necessary for custom views to have their onDraw get called
        // The canvas is locked only to read the surface size; both branches post it back without
        // drawing on it.
        Canvas canvas = holder.lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();

        // Without a bitmap the images stay unset, and the first tick after setBitmap and
        // startAnimation lays them out instead.
        if (bm != null) {
            invalidateImages();
            invalidate();
            holder.unlockCanvasAndPost(canvas);
        } else {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Rebuilds all three slots from bm and the stored canvas size, so it needs a non-null bm and a
     * prior surfaceCreated.
     */
    private void invalidateImages() {
        float aspectRatio = (float) bm.getWidth() / (float) bm.getHeight();

        // canvasHeight / 3 is integer division. Example: a 900 x 1200 canvas and a 200 x 100
        // bitmap (ratio 2) give height 400 and width 800; 800 is over 900 / 3 = 300, so width
        // becomes 300 and height 150.
        float height = canvasHeight / 3;
        float width = height * aspectRatio;
        if (width > canvasWidth / 3) {
            width = canvasWidth / 3;
            height = width / aspectRatio;
        }

        // Only one scaled copy is made, and images[1] and images[2] share its Bitmap.
        images[0] = (new Image(
                Bitmap.createScaledBitmap(bm, (int) width, (int) height, false),
                canvasWidth / 2,
                canvasHeight / 2
        ));

        // For every code from 1 to 8 the switch below replaces these starting points.
        images[1] = (new Image(images[0].bm, canvasWidth / 6.f, canvasHeight * (5.f / 6)));
        images[2] = (new Image(images[0].bm, canvasWidth * (5.f / 6), canvasHeight / 6.f));

        // Lays the copies out along the line of travel, half the canvas width apart, with one
        // starting partly off-screen; at width 900 the UP case gives y = -150, 300 and 750 at x =
        // 300. UP and DOWN share one layout, as do LEFT and RIGHT and the four diagonals, and
        // several cases derive y from canvasWidth.
        switch (direction) {
            case DIRECTION_UP:
                images[0].x = (canvasWidth * (1 / 3.f));
                images[0].y = (0.f - canvasWidth * (1 / 6.f));
                images[1].x = (canvasWidth * (1 / 3.f));
                images[1].y = (canvasWidth * (1 / 3.f));
                images[2].x = (canvasWidth * (1 / 3.f));
                images[2].y = (canvasWidth * (5.f / 6));
                break;

            case DIRECTION_UP_RIGHT:
                images[0].x = (canvasWidth / 3.f);
                images[0].y = (canvasWidth / 3.f);
                images[1].x = (0.f - canvasWidth * (1 / 6.f));
                images[1].y = (0.f - canvasWidth * (1 / 6.f));
                images[2].x = (canvasWidth * (5.f / 6));
                images[2].y = (canvasWidth * (5.f / 6));
                break;
            case DIRECTION_RIGHT:
                images[0].x = (0.f - canvasWidth * (1 / 6.f));
                images[0].y = (canvasHeight * (1 / 3.f));
                images[1].x = (canvasWidth * (1 / 3.f));
                images[1].y = (canvasHeight * (1 / 3.f));
                images[2].x = (canvasWidth * (5.f / 6));
                images[2].y = (canvasHeight * (1 / 3.f));
                break;
            case DIRECTION_DOWN_RIGHT:
                images[0].x = (canvasWidth / 3.f);
                images[0].y = (canvasWidth / 3.f);
                images[1].x = (0.f - canvasWidth * (1 / 6.f));
                images[1].y = (0.f - canvasWidth * (1 / 6.f));
                images[2].x = (canvasWidth * (5.f / 6));
                images[2].y = (canvasWidth * (5.f / 6));
                break;
            case DIRECTION_DOWN:
                images[0].x = (canvasWidth * (1 / 3.f));
                images[0].y = (0.f - canvasWidth * (1 / 6.f));
                images[1].x = (canvasWidth * (1 / 3.f));
                images[1].y = (canvasWidth * (1 / 3.f));
                images[2].x = (canvasWidth * (1 / 3.f));
                images[2].y = (canvasWidth * (5.f / 6));
                break;
            case DIRECTION_DOWN_LEFT:
                images[0].x = (canvasWidth / 3.f);
                images[0].y = (canvasWidth / 3.f);
                images[1].x = (0.f - canvasWidth * (1 / 6.f));
                images[1].y = (0.f - canvasWidth * (1 / 6.f));
                images[2].x = (canvasWidth * (5.f / 6));
                images[2].y = (canvasWidth * (5.f / 6));
                break;
            case DIRECTION_LEFT:
                images[0].x = (0.f - canvasWidth * (1 / 6.f));
                images[0].y = (canvasHeight * (1 / 3.f));
                images[1].x = (canvasWidth * (1 / 3.f));
                images[1].y = (canvasHeight * (1 / 3.f));
                images[2].x = (canvasWidth * (5.f / 6));
                images[2].y = (canvasHeight * (1 / 3.f));
                break;
            case DIRECTION_UP_LEFT:
                images[0].x = (canvasWidth / 3.f);
                images[0].y = (canvasWidth / 3.f);
                images[1].x = (0.f - canvasWidth * (1 / 6.f));
                images[1].y = (0.f - canvasWidth * (1 / 6.f));
                images[2].x = (canvasWidth * (5.f / 6));
                images[2].y = (canvasWidth * (5.f / 6));
                break;
            default:
                break;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With both flags cleared, the next pending tick returns without reposting.
        surfaceCreated = false;
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tapped) {
            canvas.drawColor(tappedColor);
        } else {
            canvas.drawColor(background);
        }
        // Translucent white over the top half of the stored canvas size; it is drawn after the
        // fill so that it tints it.
        color.setColor(Color.parseColor("#40FFFFFF"));
        canvas.drawRect(0, 0, canvasWidth, canvasHeight / 2.f, color);

        color.setColor(Color.WHITE);

        // The guard tests bm rather than the slot, so a slot that is still null throws inside the
        // try and is caught, and that frame shows no images.
        for (Image image : images) {
            if (bm != null) {
                try {
                    canvas.drawBitmap(image.bm, image.x, image.y, color);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private final Runnable animateImages = new Runnable() {

        @Override
        public void run() {

            if (running && surfaceCreated && bm != null) {

                // A null slot means layout has not run yet, for example because bm arrived after
                // surfaceCreated. The tick then lays the images out, reposts, and moves nothing
                // this time.
                for (Image image : images) {
                    if (image == null) {
                        invalidateImages();
                        handler.postDelayed(this, 55);
                        return;
                    }
                    image.move();
                }

                // The locked canvas is posted back unused, and the frame itself comes from onDraw
                // after invalidate. A null canvas skips only the redraw, and the loop goes on.
                Canvas canvas = getHolder().lockCanvas();
                if (canvas != null) {
                    invalidate();
                    getHolder().unlockCanvasAndPost(canvas);
                }
                handler.postDelayed(this, 55);
            }
        }
    };

    /**
     * Image.move reads direction on each tick, so the new motion starts at once, but the positions
     * are reset only the next time invalidateImages runs.
     */
    protected void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    /**
     * Null stops the loop. A non-null bitmap does not restart it, and slots that are already built
     * keep their old scaled copy.
     */
    protected void setBitmap(Bitmap bm) {
        this.bm = bm;
        if (bm == null) {
            stopAnimation();
        }
        invalidate();
    }

    /**
     * Non-static so that move can read the view's direction and canvas size; x and y are the
     * top-left draw position and are changed on each tick.
     */
    class Image {
        final Bitmap bm;
        float x;
        float y;

        Image(Bitmap bm, float x, float y) {
            this.bm = bm;
            this.x = x;
            this.y = y;
        }

        /**
         * Steps by an amount derived from canvasWidth, then wraps to the far side once past an
         * edge. A straight step at width 900 is 900 / 3 / 25 = 12, plus 0.5 and truncated, giving
         * 12 px per tick.
         */
        public void move() {

            switch (direction) {
                case DIRECTION_UP:
                    float up = (int) ((canvasWidth / 3.f / 25.f) + 0.5f);
                    y = y - up;
                    // At height 1200, once y drops below -400 it jumps to 1400, just below the
                    // bottom edge.
                    if (y < 0.f - (canvasHeight / 3.f)) {
                        y = canvasHeight + (canvasHeight * (1 / 6.f));
                    }
                    break;
                case DIRECTION_UP_RIGHT:
                    // Diagonal step at width 900: (4/3) x 900 = 1200, sqrt(1200² + 1200²) ≈
                    // 1697.1, divided by 3 and 25 ≈ 22.6, plus 0.5 truncated to 23 px on both
                    // axes.
                    float upRight = (int) ((float) Math.sqrt(((4 / 3.f) * canvasWidth) * ((4 / 3.f) * canvasWidth) + ((4 / 3.f) * canvasWidth) * ((4 / 3.f) * canvasWidth)) / 3.f / 25.f + 0.5f);
                    x = x + upRight;
                    y = y - upRight;
                    // Only x is tested; both coordinates then jump off the lower-left corner, to
                    // (-450, 1050) at width 900.
                    if (x > canvasWidth) {
                        x = 0.f - (canvasWidth / 2.f);
                        y = canvasWidth * (7 / 6.f);
                    }
                    break;
                case DIRECTION_RIGHT:
                    float right = (int) (canvasWidth / 3.f / 25.f + 0.5f);
                    x = x + right;
                    // At width 900, x past 900 jumps to -450.
                    if (x > canvasWidth) {
                        x = 0.f - (canvasWidth * 0.5f);
                    }
                    break;
                case DIRECTION_DOWN_RIGHT:
                    float downRight = (int) ((float) Math.sqrt(((4 / 3.f) * canvasWidth) * ((4 / 3.f) * canvasWidth) + ((4 / 3.f) * canvasWidth) * ((4 / 3.f) * canvasWidth)) / 3.f / 25.f + 0.5f);
                    x = x + downRight;
                    y = y + downRight;
                    if (x > canvasWidth) {
                        x = 0.f - (canvasWidth * 0.5f);
                        y = 0.f - (canvasWidth * 0.5f);
                    }
                    break;
                case DIRECTION_DOWN:
                    float down = (int) (canvasWidth / 3.f / 25.f + 0.5f);
                    y = y + down;
                    if (y > canvasHeight) {
                        y = 0.f - (canvasHeight * 0.5f);
                    }
                    break;
                case DIRECTION_DOWN_LEFT:
                    float downLeft = (int) ((float) Math.sqrt(((4 / 3.f) * canvasWidth) * ((4 / 3.f) * canvasWidth) + ((4 / 3.f) * canvasWidth) * ((4 / 3.f) * canvasWidth)) / 3.f / 25.f + 0.5f);
                    x = x - downLeft;
                    y = y + downLeft;
                    // Once x passes -w/3, the image jumps off the upper-right corner.
                    if (x < 0.f - (canvasWidth / 3.f)) {
                        x = canvasWidth * (7 / 6.f);
                        y = 0.f - (canvasWidth / 2.f);
                    }
                    break;
                case DIRECTION_LEFT:
                    float left = (int) (canvasWidth / 3.f / 25.f + 0.5f);
                    x = x - left;
                    if (x < 0.f - (canvasWidth / 3.f)) {
                        x = canvasWidth + (canvasWidth * (1 / 6.f));
                    }
                    break;
                case DIRECTION_UP_LEFT:
                    float upLeft = (int) ((float) Math.sqrt(((4 / 3.f) * canvasWidth) * ((4 / 3.f) * canvasWidth) + ((4 / 3.f) * canvasWidth) * ((4 / 3.f) * canvasWidth)) / 3.f / 25.f + 0.5f);
                    x = x - upLeft;
                    y = y - upLeft;
                    if (x < 0.f - (canvasWidth / 3.f)) {
                        x = canvasWidth * (7 / 6.f);
                        y = canvasWidth * (7 / 6.f);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable string, and the current
     * color then stays as it is.
     */
    void setOnTouchColor(@NonNull String colorString) {
        tappedColor = Color.parseColor(colorString);
        invalidate();
    }

    void setBackgroundColor(@NonNull String colorString) {
        background = Color.parseColor(colorString);
        invalidate();
    }
}
