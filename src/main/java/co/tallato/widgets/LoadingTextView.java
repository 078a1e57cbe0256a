/*
 * Shows a loading label followed by one to three animated dots, or a final loaded text. A runnable
 * on a main-thread handler rewrites the dots every 200 ms and reposts itself. setState stops it by
 * clearing every pending post on that handler before switching state. Attaching to and detaching
 * from the window start and pause the cycle, unless the text has already loaded.
 */
package co.tallato.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import co.tallato.R;

public class LoadingTextView extends AppCompatTextView {

    @IntDef({LOADING, LOADED, PAUSED})
    public @interface LoadingState {}
    private static final int LOADING = 0, LOADED = 1, PAUSED = 2;

    private static final int MAX_COUNT = 3;
    private Handler handler;
    private int loadingCounter = 0;
    private @LoadingState int state;
    private String loadingString;

    /**
     * loadingCounter values 0, 1 and 2 give one, two and three dots. At 3 the modulo wraps it back
     * to 0, so the text cycles label plus ".", "..", "...".
     */
    private Runnable animateRunnable = () -> {
        loadingCounter = loadingCounter % MAX_COUNT;

        StringBuilder sb = new StringBuilder(loadingString);
        for (int i = 0; i <= loadingCounter; i++) {
            sb.append('.');
        }
        setText(sb.toString());
        loadingCounter++;
        // Posting itself again keeps the loop alive until setState removes the callbacks.
        beginAnimation();
    };

    public LoadingTextView(Context context) {
        super(context);
        init(context);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        handler = new Handler(Looper.getMainLooper());
        state = PAUSED;
        // Strips the ellipsis character so that only the animated dots follow the label.
        loadingString = getContext().getString(R.string.loading).replace("…","");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view created PAUSED, or paused by a detach, resumes the dot cycle on attach even
        // though its state stays PAUSED.
        if(state==PAUSED) {
            beginAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(state!=LOADED) {
            setState(PAUSED, null);
        }
    }

    private void beginAnimation() {
        handler.postDelayed(animateRunnable, 200);
    }

    public void setLoading(){
        setState(LOADING, null);
    }

    public void setLoadedText(@Nullable CharSequence text) {
        if(text==null) {
            setLoading();
        } else {
            setState(LOADED, text);
        }
    }

    /**
     * Set the text with string resource and mark the state as LOADED.
     */
    public void setLoadedText(@StringRes int resId) {
        setState(LOADED, getContext().getString(resId));
    }

    private void setState(@LoadingState int state, @Nullable CharSequence text) {
        // Clearing pending posts first keeps repeated LOADING calls from running two dot loops at
        // once.
        handler.removeCallbacksAndMessages(null);
        this.state = state;
        switch (state) {
            case LOADING:
                beginAnimation();
                break;
            case LOADED:
                setText(text);
                break;
        }
    }
}
