package co.tallato.widgets.stackview;

import android.util.SparseArray;
import android.view.View;

/**
 * Views of a stack kept for reuse while the stack is laid out again.
 */
final class ViewCache {

    private final SparseArray<View> views = new SparseArray<>();

    /**
     * Instances come only from newInstance.
     */
    private ViewCache() {
    }

    static ViewCache newInstance() {
        return new ViewCache();
    }

    /**
     * Forgets every kept view.
     */
    void dropCache() {
        views.clear();
    }
}
