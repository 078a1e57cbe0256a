/*
 * Paints a SurfaceView with a solid background, which a tap switches to a second color, plus a
 * translucent band over the top half and three copies of one scaled bitmap that slide across the
 * surface in one of eight directions. surfaceCreated locks the canvas once to learn its size,
 * scales the bitmap, places the three copies for the current direction and posts a first frame.
 * startAnimation then schedules a Runnable on the Handler that calls Image.move on each copy and
 * redraws. Image.move reads the view's direction and canvas size. surfaceDestroyed clears running
 * so that Runnable stops rescheduling itself, and every frame, tap or animated, goes through draw
 * with the one shared Paint.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class V3_BodySurfaceView extends SurfaceView implements SurfaceHolder.Callback{

  private static final String TAG = "V3BodySurfaceView";

  private final Handler mHandler = new Handler();
  /**
   * Checked by the animation Runnable before each frame; set true again in surfaceCreated and
   * false in surfaceDestroyed.
   */
  private boolean running = true;
  private boolean firstRun = true;
  private boolean tapped = false;
  private final Paint color = new Paint();
  private String background = "#404040";
  private String tappedColor = "#FF0000";

  /**
   * Built only in surfaceCreated and only when bm is set, so every slot stays null until then.
   */
  private final Image[] images = new Image[3];

  private int direction = DIRECTION_UP;
  private final SurfaceHolder holder;

  private int canvasWidth;
  private int canvasHeight;

  /**
   * Values 1 to 8 select the start layout in surfaceCreated and the step and wrap rule in
   * Image.move; any other value leaves the default start positions and makes move do nothing.
   */
  private static final int DIRECTION_UP = 1;
  private static final int DIRECTION_UP_RIGHT = 2;
  private static final int DIRECTION_RIGHT = 3;
  private static final int DIRECTION_DOWN_RIGHT = 4;
  private static final int DIRECTION_DOWN = 5;
  private static final int DIRECTION_DOWN_LEFT = 6;
  private static final int DIRECTION_LEFT = 7;
  private static final int DIRECTION_UP_LEFT = 8;

  private Bitmap bm;

  public V3_BodySurfaceView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    holder = getHolder();
    holder.addCallback(this);
  }

  public V3_BodySurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    holder = getHolder();
    holder.addCallback(this);
  }

  public V3_BodySurfaceView(Context context, int direction, Bitmap bm) {
    super(context);
    this.direction = direction;
    this.bm = bm;
    holder = getHolder();
    holder.addCallback(this);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
      Log.d(TAG, "surfaceCreated()");
      // The canvas size is read from this locked canvas, not from the view, and is kept for draw
      // and Image.move.
      Canvas c = holder.lockCanvas();
      canvasWidth = c.getWidth();
      canvasHeight = c.getHeight();

      if (bm != null) {
          Log.d(TAG, "bm != null");
          float ratio = (float) bm.getWidth() / (float) bm.getHeight();

          //image is a third of the view height, capped at a third of the view width, keeping the aspect ratio
          float width;
          float height;
          // canvasHeight / 3 is integer division before scaling. Example: a 1080x600 canvas and a
          // 200x100 bitmap (ratio 2) give 400x200; 400 exceeds 360, so it becomes 360x180.
          width = canvasHeight / 3 * ratio;
          height = canvasHeight / 3;
          if (width > canvasWidth / 3) {
              width = canvasWidth / 3;
              height = width / ratio;
          }

          // All three copies share this one scaled bitmap. These positions survive only when
          // direction matches no case below.
          images[0] = new Image(Bitmap.createScaledBitmap(bm, (int) width, (int) height, false), canvasWidth / 2, canvasHeight / 2);
          images[1] = new Image(images[0].bm, canvasWidth / 6f, canvasHeight * .83333333f);
          images[2] = new Image(images[0].bm, canvasWidth * .83333333f, canvasHeight / 6f);

          switch (direction) {
              case DIRECTION_UP:
                  // The three copies share x = w/3 and are spaced half the width apart vertically,
                  // measured in width: with w = 900, y is -150, 300 and 750.
                  images[0].x = canvasWidth * .33333334f;
                  images[0].y = 0 - canvasWidth * .16666667f;
                  images[1].x = canvasWidth * .33333334f;
                  images[1].y = canvasWidth * .33333334f;
                  images[2].x = canvasWidth * .33333334f;
                  images[2].y = canvasWidth * .8333333f;
                  break;
              case DIRECTION_UP_RIGHT:
                  images[0].x = canvasWidth / 3f;
                  images[0].y = canvasWidth / 3f;
                  images[1].x = 0 - canvasWidth * .16666667f;
                  images[1].y = 0 - canvasWidth * .16666667f;
                  images[2].x = canvasWidth * .8333333f;
                  images[2].y = canvasWidth * .8333333f;
                  break;
              case DIRECTION_RIGHT:
                  images[0].x = 0 - canvasWidth * .16666667f;
                  images[0].y = canvasHeight * .33333334f;
                  images[1].x = canvasWidth * .33333334f;
                  images[1].y = canvasHeight * .33333334f;
                  images[2].x = canvasWidth * .8333333f;
                  images[2].y = canvasHeight * .33333334f;
                  break;
              case DIRECTION_DOWN_RIGHT:
                  images[0].x = canvasWidth / 3f;
                  images[0].y = canvasWidth / 3f;
                  images[1].x = 0 - canvasWidth * .16666667f;
                  images[1].y = 0 - canvasWidth * .16666667f;
                  images[2].x = canvasWidth * .8333333f;
                  images[2].y = canvasWidth * .8333333f;
                  break;
              case DIRECTION_DOWN:
                  images[0].x = canvasWidth * .33333334f;
                  images[0].y = 0 - canvasWidth * .16666667f;
                  images[1].x = canvasWidth * .33333334f;
                  images[1].y = canvasWidth * .33333334f;
                  images[2].x = canvasWidth * .33333334f;
                  images[2].y = canvasWidth * .8333333f;
                  break;
              case DIRECTION_DOWN_LEFT:
                  images[0].x = canvasWidth / 3f;
                  images[0].y = canvasWidth / 3f;
                  images[1].x = 0 - canvasWidth * .16666667f;
                  images[1].y = 0 - canvasWidth * .16666667f;
                  images[2].x = canvasWidth * .8333333f;
                  images[2].y = canvasWidth * .8333333f;
                  break;
              case DIRECTION_LEFT:
                  images[0].x = 0 - canvasWidth * .16666667f;
                  images[0].y = canvasHeight * .33333334f;
                  images[1].x = canvasWidth * .33333334f;
                  images[1].y = canvasHeight * .33333334f;
                  images[2].x = canvasWidth * .8333333f;
                  images[2].y = canvasHeight * .33333334f;
                  break;
              case DIRECTION_UP_LEFT:
                  images[0].x = canvasWidth / 3f;
                  images[0].y = canvasWidth / 3f;
                  images[1].x = 0 - canvasWidth * .16666667f;
                  images[1].y = 0 - canvasWidth * .16666667f;
                  images[2].x = canvasWidth * .8333333f;
                  images[2].y = canvasWidth * .8333333f;
                  break;
          }
          // The frame is drawn into the locked canvas before posting. If bm is null, the canvas is
          // posted without drawing and the images stay null.
          draw(c);
          running = true;
          holder.unlockCanvasAndPost(c);
      } else {
          Log.d(TAG, "bm == null");
          holder.unlockCanvasAndPost(c);
      }
  }

    public void startAnimation() {
        // 1000 / 25 is 40 ms, about 25 frames a second. Each call posts one more run of the
        // Runnable, which then reposts itself.
        mHandler.postDelayed(animateImages, 1000 / 25);
    }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    running = false;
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
      // The band is drawn after the background so it lightens whichever of the two colors is
      // showing.
      canvas.drawRect(0, 0, canvasWidth, canvasHeight / 2f, color);

    // White is fully opaque, so the Paint's alpha no longer carries the band's translucency into
    // the bitmaps drawn with it.
    color.setColor(Color.WHITE);

    for (Image image : images) {
        // A slot that is still null, for example after setBitmap without a new surfaceCreated,
        // throws here; the exception is caught and printed so the other slots still draw.
        try {
            if (bm != null) {
                canvas.drawBitmap(image.bm, image.x, image.y, color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
  }

    protected void setBitmap(Bitmap bm) {
        // The three copies are only rebuilt in surfaceCreated, so a new bitmap shows up only after
        // the surface is created again.
        this.bm = bm;
        this.invalidate();
    }

    void setOnTouchColor(String color) {
        tappedColor = color;
        this.invalidate();
    }

    void setBackgroundColor(String color) {
        background = color;
        this.invalidate();
    }

    protected void setDirection(int direction) {
        // move reads this field on every tick, so motion changes on the next frame, but the start
        // layout stays the one from surfaceCreated.
        this.direction = direction;
        this.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent() called with: event = [" + event + "]");
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each ACTION_DOWN flips between the background and tapped colors, and the frame is
            // redrawn at once rather than waiting for the next animation tick.
            tapped = !tapped;
            Canvas c = getHolder().lockCanvas();
            if (c != null) {
                draw(c);
                getHolder().unlockCanvasAndPost(c);
            }
            // Returning false on ACTION_DOWN means Android sends the rest of that gesture
            // elsewhere, so only the initial touch reaches this view.
            return false;
        }
        return true;
    }

  private final Runnable animateImages = new Runnable() {
    @Override
    public void run() {
      // Once running is false, the chain ends; startAnimation must be called again to resume it.
      if (running) {
        for (Image image : images) {

          if (image != null) {
            image.move();
          }

        }
        Canvas c = getHolder().lockCanvas();
        if (c != null) {
          draw(c);
          getHolder().unlockCanvasAndPost(c);
        }

        mHandler.postDelayed(this, 1000 / 25);
      }

    }
  };

  /**
   * x and y are the top-left corner passed to drawBitmap, not the image center.
   */
  class Image {
    float x;
    float y;
    final Bitmap bm;

    public Image(Bitmap bm, float x, float y) {

      this.bm = bm;

      this.x = x;
      this.y = y;
    }

    public void move() {
        switch (direction) {
            case DIRECTION_UP:

                // The step is canvasWidth / 75, rounded to the nearest whole pixel by adding .5
                // before the int cast; with w = 900 it is 12, so a copy travels a third of the
                // width in 25 ticks, about one second.
                y -= (int)((canvasWidth / 3f / 25f) + .5f);

                // When the copy has risen past -h/3, which is about its own height, it restarts at
                // 7h/6, below the bottom edge. With h = 600, the threshold is -200 and the restart
                // is at 700.
                if (y < (0 - (canvasHeight / 3f))) {
                    y = canvasHeight + (canvasHeight * .16666667f);
                }
                break;
            case DIRECTION_UP_RIGHT:

                // The diagonal step is the diagonal of a square with side 4w/3, divided by 75 and
                // rounded, and it is applied to both axes. With w = 900, sqrt(2 * 1200^2) / 75 is
                // about 22.6, so each axis moves 23 px per tick.
                y -= (int)((float) (Math.sqrt((canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)) + (canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)))) / 3f / 25f + .5f);
                x += (int)((float) (Math.sqrt((canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)) + (canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)))) / 3f / 25f + .5f);

                // Only x is tested for wrapping; the copy restarts off the left edge at -w/2 and
                // below the bottom at 7w/6 of the width.
                if (x > canvasWidth) {
                    x = 0 - (canvasWidth / 2f);
                    y = canvasWidth * 1.1666666f;
                }
                break;
            case DIRECTION_RIGHT:

                x += (int)((canvasWidth / 3f / 25f) + .5f);

                if (x > canvasWidth) {
                    // y is left unchanged, so each copy keeps its own row.
                    x = 0 - ((canvasWidth) * .5f);
                }
                break;
            case DIRECTION_DOWN_RIGHT:

                y += (int)((float) (Math.sqrt((canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)) + (canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)))) / 3f / 25f + .5f);
                x += (int)((float) (Math.sqrt((canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)) + (canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)))) / 3f / 25f + .5f);



                if (x > canvasWidth) {
                    // Both axes restart at -w/2, off the top-left corner.
                    x = 0 - ((canvasWidth) * .5f);
                    y = 0 - ((canvasWidth) * .5f);
                }
                break;
            case DIRECTION_DOWN:

                y += (int)((canvasWidth / 3f / 25f) + .5f);

                // DOWN tests and restarts in canvas height, while the step above is based on
                // canvas width.
                if (y > canvasHeight) {
                    y = 0 - ((canvasHeight) * .5f);
                }
                break;
            case DIRECTION_DOWN_LEFT:

                y += (int)((float) (Math.sqrt((canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)) + (canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)))) / 3f / 25f + .5f);
                x -= (int)((float) (Math.sqrt((canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)) + (canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)))) / 3f / 25f + .5f);

                // The wrap test uses x alone; the copy restarts off the right edge at 7w/6 and
                // above the top at -w/2.
                if (x < (0 - (canvasWidth / 3f))) {
                    x = canvasWidth * 1.1666666f;
                    y = 0 - (canvasWidth / 2f);
                }
                break;
            case DIRECTION_LEFT:

                x -= (int)((canvasWidth / 3f / 25f) + .5f);

                if (x < (0 - (canvasWidth / 3f))) {
                    // With w = 900, a copy that passes -300 restarts at 1050.
                    x = canvasWidth + (canvasWidth * .16666667f);
                }
                break;
            case DIRECTION_UP_LEFT:

                y -= (int)((float) (Math.sqrt((canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)) + (canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)))) / 3f / 25f + .5f);
                x -= (int)((float) (Math.sqrt((canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)) + (canvasWidth * 1.3333334f * (canvasWidth * 1.3333334f)))) / 3f / 25f + .5f);

                if (x < (0 - (canvasWidth / 3f))) {
                    // Both axes restart at 7w/6, past the bottom-right corner.
                    x = canvasWidth * 1.1666666f;
                    y = canvasWidth * 1.1666666f;
                }
                break;
        }
    }
  }

}
