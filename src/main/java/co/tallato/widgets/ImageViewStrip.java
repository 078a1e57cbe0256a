package co.tallato.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.tallato.widgets.util.Util;

import java.util.List;

/**
 * A view with a linear layout with image views.
 * does not have recycling abilities. dont use it with long lists. (use @link RecyclerView)
 */
public class ImageViewStrip extends LinearLayout {

    public ImageViewStrip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }





    /**
     * Despite the name, each entry is used as a drawable resource id. Every call rebuilds all
     * children, so cost grows with the list length.
     */
    public void setImageResources(List<Integer> colors) {

        removeAllViews();
        for (Integer drawable : colors) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(drawable);
            imageView.setAdjustViewBounds(true);

            // Set margins
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 2 dp on each side, so neighbouring images sit 4 dp apart.
            lp.setMargins(Util.dpToPx(2),0,Util.dpToPx(2),0);
            lp.gravity = Gravity.CENTER_VERTICAL;
            //set the params
            imageView.setLayoutParams(lp);
            addView(imageView);
        }
        invalidate();
    }
}
