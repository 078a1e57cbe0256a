package co.tallato.widgets.snaphelper;

import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Pager snap helper that reports the page it settles on and can be told to snap to a page.
 */
public class SnappablePagerSnapHelper extends PagerSnapHelper {

    private final RecyclerView recyclerView;
    private final PublishSubject<Integer> snaps = PublishSubject.create();
    /**
     * Starts with no position, so the first page it settles on is always reported.
     */
    private int lastSnapPosition = RecyclerView.NO_POSITION;
    private Runnable pendingOnSnapped;

    public SnappablePagerSnapHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    settled();
                }
            }
        });
    }

    /**
     * The position of each page the list comes to rest on, once per change.
     */
    public Observable<Integer> snaps() {
        return snaps;
    }

    public int getCurrentSnapPosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        View snapView = findSnapView(layoutManager);
        return snapView == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapView);
    }

    /**
     * Scrolls to the page at {@code position}; {@code onSnapped}, if given, runs once it rests there.
     */
    public void snapTo(int position, @Nullable Runnable onSnapped) {
        // A later snapTo replaces a callback still pending, and the replaced one never runs.
        pendingOnSnapped = onSnapped;
        // Already on that page, no scroll would start or reach idle, so settled is called directly
        // and onSnapped still runs.
        if (getCurrentSnapPosition() == position) {
            settled();
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    private void settled() {
        int position = getCurrentSnapPosition();
        // snaps emits only on a change, but the callback below runs on every settle.
        if (position != RecyclerView.NO_POSITION && position != lastSnapPosition) {
            lastSnapPosition = position;
            snaps.onNext(position);
        }
        // Cleared before it runs, so a callback that calls snapTo again sets a fresh pending one,
        // and each runs only once.
        Runnable onSnapped = pendingOnSnapped;
        pendingOnSnapped = null;
        if (onSnapped != null) {
            onSnapped.run();
        }
    }
}
