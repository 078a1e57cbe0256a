/*
 * Fills a SurfaceView with a background color, or a second color while a tap-toggled flag is set,
 * and lays a translucent band over its top half. surfaceCreated records the canvas size and draws
 * one frame. Each ACTION_DOWN flips the flag and redraws straight into a locked canvas. The color
 * setters only store strings, so a new color appears at the next tap or the next surface creation.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class V3_FooterSurfaceView extends SurfaceView implements SurfaceHolder.Callback{

  private static final String TAG = "V3FooterSurfaceView";

  private Handler mHandler = new Handler();

  private String background = "#77777A";
  private String tappedColor = "#FF0000";

  private final Paint color = new Paint();

  private int canvasWidth;
  private int canvasHeight;
  private boolean tapped = false;
  private final SurfaceHolder holder;

  public V3_FooterSurfaceView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    holder = getHolder();
    holder.addCallback(this);
  }

  public V3_FooterSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    holder = getHolder();
    holder.addCallback(this);
  }

  public V3_FooterSurfaceView(Context context) {
    super(context);
    holder = getHolder();
    holder.addCallback(this);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
        Canvas c = holder.lockCanvas();
        canvasWidth = c.getWidth();
        canvasHeight = c.getHeight();
        // canvasWidth and canvasHeight must be set before draw, which sizes the band with them.
        draw(c);
      holder.unlockCanvasAndPost(c);
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);

    if (tapped) {
        canvas.drawColor(Color.parseColor(tappedColor));
    } else {
        canvas.drawColor(Color.parseColor(background));
    }
      //lighter overlay on top half
      color.setColor(Color.parseColor("#40FFFFFF"));
      // The band spans the full width and half the height as recorded in surfaceCreated.
      canvas.drawRect(0, 0, canvasWidth, canvasHeight / 2f, color);
  }

    void setOnTouchColor(String color) {
        tappedColor = color;
    }

    void setBackgroundColor(String color) {
        // This stores the string only; it is parsed in draw by Color.parseColor.
        background = color;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each press toggles between the two colors.
            tapped = !tapped;
            Canvas c = getHolder().lockCanvas();
            if (c != null) {
                draw(c);
                invalidate();
                getHolder().unlockCanvasAndPost(c);
            }
            // Returning false on ACTION_DOWN means later events of that gesture are not sent to
            // this view.
            return false;
        }
        return true;
    }
}
