/*
 * Animates a sliding header banner: a dark band with an arrow tip at its right end and a light
 * notch at its left end moves left to right across a lighter background. surfaceCreated measures
 * the canvas, places the band's right edge at the horizontal centre with its left edge off screen,
 * and starts moveArrow on mHandler. moveArrow moves both edges every 20 ms and paints each frame
 * through draw. It holds for a second when the tip reaches the centre and wraps the band to the
 * left once it has left the screen. surfaceDestroyed clears running, so the next scheduled run
 * stops the chain.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class V3_testHeaderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Built without a Looper argument, so moveArrow runs on the thread that created the view.
     */
    private final Handler mHandler = new Handler();
    private boolean running = true;
    private final SurfaceHolder holder;
    private final int speed = 10;
    private static final String TAG = "TopSurfaceView";
    private int canvasWidth;
    private int canvasHeight;
    /**
     * Left and right edges of the band in pixels, rewritten by moveArrow and read by draw.
     */
    private volatile float arrow_X1;
    private volatile float arrow_X2;
    /**
     * Stays true from the centre pause until the tip is back left of centre, so the band pauses
     * only once per pass.
     */
    private boolean paused = false;
    /**
     * Parsed with Color.parseColor on every draw, so an invalid hex string throws only when a
     * frame is drawn.
     */
    private String darkerColor = "#003A62";
    private String lighterColor = "#00ADEF";
    /**
     * One Paint is shared by all drawing; each fill sets its colour first.
     */
    private final Paint color = new Paint();

    /**
     * Each constructor registers this view for surface callbacks, which is what starts the
     * animation.
     */
    public V3_testHeaderSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holder = getHolder();
        holder.addCallback(this);
    }

    public V3_testHeaderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
    }


    public V3_testHeaderSurfaceView(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
    }

    /**
     * Only logs, so canvasWidth and canvasHeight keep the values measured in surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A canvas is locked here only to read its size; it is posted back unpainted.
        Canvas tCanvas = this.holder.lockCanvas();
        canvasWidth = tCanvas.getWidth();
        canvasHeight = tCanvas.getHeight();
        // Example with canvasWidth 1000: arrowBaseWidth is about 19.29, arrow_X1 is about -519.29
        // and arrow_X2 is 500.
        float arrowBaseWidth = canvasWidth * 0.0192875f;
        arrow_X1 = 0 - (arrowBaseWidth + (canvasWidth / 2.0f));
        arrow_X2 = canvasWidth / 2.0f;
        this.holder.unlockCanvasAndPost(tCanvas);
        running = true;
        mHandler.postDelayed(moveArrow, 100);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Pending callbacks are not removed; a run already queued sees running false and does not
        // post again.
        running = false;
    }

    void setLighterColor(String colorHex) {
        lighterColor = colorHex;
    }
    void setDarkerColor(String colorHex) {
        darkerColor = colorHex;
    }

    /**
     * Positions advance before the pause check. With the starting values the first run already has
     * the tip past centre, so the band pauses at once.
     */
    private final Runnable moveArrow = new Runnable() {

        public void run() {
            if (running) {
                arrow_X1 += speed;
                arrow_X2 += speed;
                float arrowBaseWidth = canvasWidth * 0.0192875f;
                //stops arrow when the point is at the center and waits a second to continue
                if(arrow_X2 + arrowBaseWidth >= canvasWidth / 2.0f && !paused){
                    Log.d(TAG, "first if statement in moveArrow");
                    // Returns without drawing, so the advanced positions first appear after the
                    // one-second wait.
                    mHandler.postDelayed(this, 1000);
                    paused = true;
                    return;
                }
                // re-arm the pause once the point is back left of the center
                if(arrow_X2 + arrowBaseWidth <= canvasWidth / 2.0f && paused) {
                    Log.d(TAG, "second if statement in moveArrow");
                    paused = false;
                }
                // The returned canvas is painted by draw() before it is posted, and a null canvas
                // skips the wrap check, the paint and the post.
                Canvas canvas = getHolder().lockCanvas();
                if (canvas != null) {
                    // Once the left edge passes the right side, the band restarts fully off screen
                    // with its right edge at 0. At width 1000 that gives arrow_X1 about -1019.29,
                    // so the band is now canvasWidth plus the tip wide.
                    if (arrow_X1 > canvasWidth) {
                        arrow_X1 = 0 - (canvasWidth + arrowBaseWidth);
                        arrow_X2 = 0;
                    }
                    draw(canvas);
                    getHolder().unlockCanvasAndPost(canvas);
                }
                mHandler.postDelayed(this, 20); // next animation frame
            }
        }
    };

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The light background fill erases the previous frame before the band is drawn.
        canvas.drawColor(Color.parseColor(lighterColor));
        color.setColor(Color.parseColor(darkerColor));

        canvas.drawRect(arrow_X1, 0, arrow_X2, canvasHeight, color);
        // The arrow head spans 2 * arrowHalfHeight around the vertical centre.
        float arrowHalfHeight = canvasHeight * 0.1025f;
        float arrowBaseWidth = canvasWidth * 0.0192875f;

        //drawing the right arrow head
        float[] arrowRight = { arrow_X2, (canvasHeight / 2.0f) + arrowHalfHeight,
                               arrow_X2, (canvasHeight / 2.0f) - arrowHalfHeight,
                               arrow_X2 + arrowBaseWidth, (canvasHeight / 2.0f) };
        // arrowRight.length is the count of float values (six, for three x,y vertices), and it
        // also sizes the colour array.
        int[] colors = new int[arrowRight.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(darkerColor);
        }
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, arrowRight.length, arrowRight, 0, null, 0, colors, 0, null, 0, 0, color);

        //drawing the left arrow head
        float[] arrowLeft = { arrow_X1                   , (canvasHeight / 2.0f) + arrowHalfHeight,
                              arrow_X1                 , (canvasHeight / 2.0f) - arrowHalfHeight,
                              arrow_X1 + arrowBaseWidth, (canvasHeight / 2.0f) };
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(lighterColor);
        }
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, arrowRight.length, arrowLeft, 0, null, 0, colors, 0, null, 0, 0, color);

        //drawing the little window effect at the upper half
        color.setColor(Color.parseColor("#40FFFFFF"));
        // The overlay covers the top half of the full width, over everything drawn before.
        canvas.drawRect(0, 0, canvasWidth, canvasHeight / 2.0f, color);
    }
}
