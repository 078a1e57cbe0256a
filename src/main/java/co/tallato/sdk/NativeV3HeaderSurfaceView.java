package co.tallato.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface view that animates a dark band with arrow tips sliding left to right over a lighter
 * background; frames are drawn from a Handler runnable on the thread that created the view.
 */
public class NativeV3HeaderSurfaceView extends SurfaceView implements SurfaceHolder.Callback{

    private final Handler mHandler = new Handler();
    private boolean running = true;
    private final SurfaceHolder holder;
    private int canvasWidth, canvasHeight;
    // pixels the arrows move per frame
    private final int speed = 10;
    private boolean paused = false;
    private final Paint color = new Paint();
    private String darkerColor = "#003A62", lighterColor = "#00ADEF";
    /**
     * Left and right edges of the dark band in pixels; both advance by speed each frame, and the
     * right edge carries the arrow tip.
     */
    private volatile float arrow_X1, arrow_X2;

    public NativeV3HeaderSurfaceView(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);

    }

    public NativeV3HeaderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
    }

    public NativeV3HeaderSurfaceView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        holder = getHolder();
        holder.addCallback(this);

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        invalidate();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Width and height are read from this first locked canvas, so every size-based value below
        // is zero until the surface exists.
        Canvas canvas = this.holder.lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();

        /*The dark band runs from arrow_X1 to arrow_X2; it starts with its right edge in the middle of the
         * screen and its left edge outside the left boundary.*/
          arrow_X1 = 0.0F - (canvasWidth * 0.0192875F + canvasWidth / 2.0F);
          arrow_X2 = canvasWidth / 2.0F;

            draw(canvas);

            invalidate();
            this.holder.unlockCanvasAndPost(canvas);

        running = true;
        // running is set again here, so a surface that is destroyed and recreated restarts the
        // animation.
        mHandler.postDelayed(moveArrow, 40);

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only stops the runnable at its next check; a frame already posted still runs once and
        // then does not repost itself.
        running = false;

    }

    /*Expose private attributes for convenience*/
    void setLighterColor(String lighterColor){
        this.lighterColor = lighterColor;
        invalidate();
    }

    void setDarkerColor(String darkerColor){
        this.darkerColor = darkerColor;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas){
        super.draw(canvas);
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so a bad
        // value passed to either setter fails on the next draw.
        canvas.drawColor(Color.parseColor(lighterColor));

        color.setColor(Color.parseColor(darkerColor));

        //draw the dark band between the two arrow positions
       canvas.drawRect(arrow_X1,0,arrow_X2,canvasHeight,color);

        //draw a vertices with a tip and of same color as the drawn rect to make the look of the arrow
        float[] arrow1 = new float[]{
                arrow_X2, canvasHeight/2.0F + canvasHeight*0.1025F, // lower base point of the triangle
                arrow_X2, canvasHeight/2.0F - canvasHeight*0.1025F, // upper base point
                arrow_X2 + canvasWidth*0.0192875F, canvasHeight/2.0F // right tip point
        };
        // One color per vertex entry; arrow1.length is 6 floats, which is more than the 3
        // vertices, and only the first 3 colors are used.
        int[] arrowColors = new int[arrow1.length];
        for (int i = 0; i < arrowColors.length; i++) {
            arrowColors[i] = Color.parseColor(darkerColor);
        }
        // The vertex count is the float count (6), so 3 x,y points make one triangle.
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, arrow1.length, arrow1, 0, null, 0, arrowColors, 0, null, 0, 0, color);

        //a tip in the lighter color at the left edge of the band
        float[] arrow2 = new float[]{
               arrow_X1, canvasHeight/2.0F + canvasHeight*0.1025F,
               arrow_X1, canvasHeight/2.0F - canvasHeight*0.1025F,
               arrow_X1 + canvasWidth*0.0192875F, canvasHeight/2.0F
        };
       for (int i = 0; i < arrowColors.length; i++) {
            arrowColors[i] = Color.parseColor(lighterColor);
        }

        // The light tip sits at the band's left edge so that edge appears notched like the back of
        // an arrow.
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, arrow1.length, arrow2, 0, null, 0, arrowColors, 0, null, 0, 0, color);

        // translucent white overlay over the top half
        color.setColor(Color.parseColor("#40FFFFFF"));
        canvas.drawRect(0, 0, canvasWidth, canvasHeight / 2.0F, color);

    }


    private final Runnable moveArrow = new Runnable() {
        @Override
        public void run() {
            if (running) {
            arrow_X1 += speed;
            arrow_X2 += speed;
                // hold for a second once the arrow tip reaches the middle of the screen
                if (arrow_X2 + (canvasWidth * 0.0192875F) >= (canvasWidth / 2.0F) && !paused) {
                    mHandler.postDelayed(this, 1000);
                    paused = true;
                    return;



                } else if (arrow_X2 + (canvasWidth * 0.0192875F) <= (canvasWidth / 2.0F) && paused){
                    paused = false;
                }

                Canvas canvas = getHolder().lockCanvas();

                    if (canvas != null){

                        //re-initialize the positions once the band has left the screen
                        if (arrow_X1 > canvasWidth){
                            // Restart position: the band's right edge is at 0 and its left edge is
                            // one full width plus one tip further left. On 1000 px, X1 = -1019.29.
                            arrow_X1 = 0.0F - (canvasWidth + canvasWidth * 0.0192875F);
                            arrow_X2 = 0;
                        }

                        draw(canvas);

                        invalidate();
                        getHolder().unlockCanvasAndPost(canvas);
                    }
                    //schedule the next frame
                    mHandler.postDelayed(this, 20);
                }
        }
    };

}
