/*
 * A RecyclerView that installs a vertical LinearLayoutManager from every constructor through an
 * overridable init hook.
 */
package co.tallato.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LinearRecyclerView extends RecyclerView {

    public LinearRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public LinearRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinearRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Called from the constructors, so an override runs before its subclass's field initializers
     * and must not rely on them.
     */
    protected void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
    }

}
