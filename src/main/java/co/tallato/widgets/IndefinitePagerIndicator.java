/*
 * Draws a centred row of dots, one for each item of the attached RecyclerView's adapter, with the
 * dot at selectedPosition in a darker paint. attachToRecyclerView hooks a scroll listener that
 * moves selectedPosition to the first completely visible item, tells the listener of each change,
 * and redraws.
 */
package co.tallato.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a paged list, one per page, the current page's dot filled darker.
 */
public class IndefinitePagerIndicator extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private RecyclerView recyclerView;
    /**
     * Starts at 0, so the first dot is filled before any scroll, and scrolling back to item 0 is a
     * change that reaches the listener only after another item was selected.
     */
    private int selectedPosition;
    private OnPageSelectedListener listener;

    public IndefinitePagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp; at density 2 the dots have an 8px radius and are 24px apart, centre to
        // centre.
        radius = 4 * density;
        spacing = 12 * density;
        // Both paints are black; the selected dot has alpha 0xDE and the others 0x61, out of 0xFF.
        selectedPaint.setColor(Color.argb(0xDE, 0, 0, 0));
        dotPaint.setColor(Color.argb(0x61, 0, 0, 0));
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                    int position = ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    // Mid-swipe no item may be completely visible (NO_POSITION); the old selection
                    // is kept then, and the listener hears each new position only once.
                    if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
                        selectedPosition = position;
                        if (listener != null) {
                            listener.onPageSelected(position);
                        }
                    }
                }
                invalidate();
            }
        });
        invalidate();
    }

    public void setListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a list with an adapter is attached; with zero items the loop
        // draws nothing.
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        // The row is centred: width 200px, 5 items and 24px spacing give start (200 − 96) / 2 =
        // 52, so the dots sit at 52, 76, 100, 124 and 148.
        float start = (getWidth() - (count - 1) * spacing) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * spacing, getHeight() / 2f, radius, i == selectedPosition ? selectedPaint : dotPaint);
        }
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }
}
