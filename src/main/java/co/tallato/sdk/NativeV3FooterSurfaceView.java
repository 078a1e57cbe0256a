/*
 * Paints a footer surface in one of two colors and, on each redraw, asks the hosting
 * NativeV3Fragment to refresh the footer texts that match that color. A tap flips the color and
 * announces the change for accessibility unless the indicator flag from setIndicatorOnOffFlag is
 * on; that flag also stops the text refresh. setView must supply the fragment before any texts
 * update, and it must be a NativeV3Fragment because each use casts it.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class NativeV3FooterSurfaceView extends SurfaceView implements SurfaceHolder.Callback  {

    private static final String TAG = "NativeV3FooterSurfaceView";

    private boolean isIndicatorOn = false;

    @ColorInt
    private int background = Color.parseColor("#77777A");
    @ColorInt
    private int tappedColor = Color.parseColor("#FF0000");

    private final Paint color = new Paint();

    private boolean tapped = false;

    private SurfaceHolder holder;
    private Fragment view;

    public NativeV3FooterSurfaceView(Context context) {
        super(context);
        init();
    }

    public NativeV3FooterSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NativeV3FooterSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        holder = getHolder();
        holder.addCallback(this);

        // While the indicator is on, taps are ignored entirely, so neither the color nor the
        // announcement changes.
        setOnClickListener(view -> {
            if (isIndicatorOn) return;
            tapped = !tapped;
            announceForBackgroundColorChange();
            invalidate();
        });
    }

    private void announceForBackgroundColorChange() {
        announceForAccessibility(tapped ?
                getContext().getString(R.string.V3_color_changed_to_secondary_bottom_voonly) :
                getContext().getString(R.string.V3_color_changed_to_primary_bottom_voonly));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // draw paints one frame, through onDraw, straight onto the surface canvas before it is
        // posted; invalidate then schedules the regular view redraw.
        setWillNotDraw(false); // This is necessary for custom views to have their onDraw get called
        Canvas canvas = holder.lockCanvas();
        draw(canvas);
        invalidate();
        holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        invalidate();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {}

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tapped) {
            canvas.drawColor(tappedColor);
            // Secondary texts are refreshed only when the current-time feature is on for the
            // fragment's getv3() data; otherwise only the tapped color changes.
            if (view != null && NativeV3Helper.isCurrentTimeFeatureTurnedOn(((NativeV3Fragment) view).getv3()) && !isIndicatorOn) {
                setupFooterSecondaryTexts();
            }
        } else {
            canvas.drawColor(background);
            // The primary texts are rewritten on every untapped redraw, not just when the color
            // flips.
            if (view != null && !isIndicatorOn) {
                setupFooterTexts();
            }
        }
        color.setColor(Color.parseColor("#40FFFFFF"));
        // Unlike the body view, this overlay uses the canvas's own size.
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight() / 2.f, color);
    }

    void setOnTouchColor(@NonNull String colorString) {
        tappedColor = Color.parseColor(colorString);
        invalidate();
    }

    void setBackgroundColor(@NonNull String colorString) {
        background = Color.parseColor(colorString);
        invalidate();
    }

    /**
     * Takes effect from the next onDraw; until then, redraws change only the color.
     */
    void setView(Fragment view) {
        this.view = view;
    }

    /**
     * Triggers no redraw; the flag is read on the next tap or onDraw.
     */
    void setIndicatorOnOffFlag(boolean indicatorOnOff) {
        isIndicatorOn = indicatorOnOff;
    }

    private void setupFooterSecondaryTexts() {
        ((NativeV3Fragment) view).setupFooterSecondaryText();
        ((NativeV3Fragment) view).setupFooterSubtitleSecondaryText();
    }

    private void setupFooterTexts() {
        ((NativeV3Fragment) view).setupFooterTopText();
        ((NativeV3Fragment) view).setupFooterBottomText();
    }
}
