/*
 * Animates a header banner: a dark arrow, a rectangle with a pointed head, slides left to right
 * across a lighter background on a SurfaceView. surfaceCreated reads the surface size, sets the
 * arrow's start position and posts moveArrow to the Handler. moveArrow then moves the arrow 10 px
 * and redraws every 20 ms while running is true. Each time the tip reaches the horizontal middle
 * it holds for one second. Once the arrow's tail passes the right edge it restarts off-screen
 * left. draw paints the frame from the two shared x positions and the colour strings, and setters
 * may change those colours at any time.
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

public class V3_HeaderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "TopSurfaceView";
    /**
     * Created without a Looper, so moveArrow runs on the thread that constructed the view, which
     * is also where draw reads the positions.
     */
    private final Handler mHandler;
    /**
     * arrow_X1 is the tail (left) x and arrow_X2 is the base of the arrowhead; the tip sits
     * canvasWidth * 0.0192875 further right.
     */
    private volatile float arrow_X1, arrow_X2;
    private int canvasWidth, canvasHeight;
    private boolean running = true;
    private SurfaceHolder holder;
    private String darkerColor = "#003A62";
    private String lighterColor = "#00ADEF";
    private final int speed = 10;
    /**
     * True while a one-second hold is in effect or has just ended, so the hold fires only once per
     * pass across the middle.
     */
    private boolean paused = false;
    private final Paint paint;

    {
        mHandler = new Handler();
        paint = new Paint();
    }

    public V3_HeaderSurfaceView(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
    }

    public V3_HeaderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
    }

    public V3_HeaderSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Log.d(TAG, "surfaceChanged()");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated()");
        // The canvas is locked only to read the surface size before animating; width 1000 gives a
        // head width of 19.2875, X1 = -519.2875 and X2 = 500.
        Canvas canvas = this.holder.lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        arrow_X1 = 0 - (canvasWidth * 0.0192875f + (canvasWidth / 2.0f));
        arrow_X2 = canvasWidth / 2.0f;
        invalidate();
        this.holder.unlockCanvasAndPost(canvas);
        running = true;
        // First tick after 100 ms; later ticks reschedule themselves.
        mHandler.postDelayed(moveArrow, 100);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "surfaceDestoryed()");
        setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Stops rescheduling: a tick that is already posted still runs, sees false and returns
        // without drawing or reposting.
        running = false;
    }
    private final Runnable moveArrow = new Runnable() {
        public void run() {
            if (running) {
                arrow_X1 += speed;
                arrow_X2 += speed;
                // Hold the arrow for a second once its tip reaches the middle
                if (arrow_X2 + (canvasWidth * 0.0192875f) >= canvasWidth / 2.0f && paused != true) {
                    mHandler.postDelayed(this, 1000);
                    paused = true;
                    return;
                }
                // Clears the hold only after a restart puts the tip back left of centre, e.g. X2 =
                // 10 gives 29.29 <= 500 for width 1000.
                if (arrow_X2 + (canvasWidth * 0.0192875f) <= canvasWidth / 2.0f && paused == true) {
                    paused = false;
                }
                Canvas canvas = getHolder().lockCanvas();

                if (canvas != null) {

                    // Restart with a body one full width long: for width 1000, X1 = -1019.2875 and
                    // X2 = 0, so the tail enters as the tip leaves.
                    if (arrow_X1 > canvasWidth) {
                        arrow_X1 = 0 - (canvasWidth + ((canvasWidth * 0.0192875f)));
                        arrow_X2 = 0;
                    }
                    draw(canvas);
                    invalidate();
                    getHolder().unlockCanvasAndPost(canvas);

                }
                mHandler.postDelayed(this, 20);
            }
        }
    };

    void setLighterColor(String color){
        lighterColor = color;
        invalidate();
    }
    void setDarkerColor(String color){
        darkerColor = color;
        invalidate();
    }
    /**
     * Colours are parsed on every frame, so strings given to the setters must be accepted by
     * Color.parseColor, such as "#RRGGBB".
     */
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawColor(Color.parseColor(lighterColor));
        paint.setColor(Color.parseColor(darkerColor));
        canvas.drawRect(arrow_X1, 0, arrow_X2, canvasHeight, paint);
        // The head triangle's half-height is 0.1025 of the canvas height; height 200 puts its base
        // corners at y 120.5 and 79.5 and its tip at y 100.
        float[] vertices = new float[]{
                //Vertices for the arrow head
                arrow_X2, (float) canvasHeight / 2 + (canvasHeight * 0.1025f),//vertex 1
                arrow_X2, (float) canvasHeight / 2 - (canvasHeight * 0.1025f),//vertex 2
                arrow_X2 + (canvasWidth * 0.0192875f), (float) canvasHeight / 2};// vertex 3


        int[] colors = new int[vertices.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(darkerColor);
        }
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, vertices.length, vertices, 0, null, 0, colors, 0, null, 0, 0, paint);

        //Draw the background  triangle
        vertices = new float[]{
                //Vertices for background triangle
                arrow_X1, (float) canvasHeight / 2 + (canvasHeight * 0.1025f),
                arrow_X1, (float) canvasHeight / 2 - (canvasHeight * 0.1025f),
                arrow_X1 + (canvasWidth * 0.0192875f), (float) canvasHeight / 2
        };


        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(lighterColor);
        }
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, vertices.length, vertices, 0, null, 0, colors, 0, null, 0, 0, paint);

        // Alpha 0x40 white over the top half gives the banner a lighter upper band.
        paint.setColor(Color.parseColor("#40FFFFFF"));
        canvas.drawRect(0, 0, canvasWidth, canvasHeight / 2.0f, paint);
    }


}
