/*
 * A LinearRecyclerView that separates its list items with the platform divider decoration. The
 * setup happens in the init hook that the parent constructors call.
 */
package co.tallato.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class LinearDividerRecyclerView extends LinearRecyclerView {
    // init(context) is already called by the LinearRecyclerView constructors
    public LinearDividerRecyclerView(Context context) {
        super(context);
    }

    public LinearDividerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearDividerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Reads the orientation from a fresh LinearLayoutManager, which is vertical, so the
        // divider lines match the manager installed on the next line.
        addItemDecoration(new DividerItemDecoration(context, layoutManager.getOrientation()));
        setLayoutManager(layoutManager);
    }

}
