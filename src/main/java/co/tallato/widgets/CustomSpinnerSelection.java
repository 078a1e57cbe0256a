package co.tallato.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * Spinner that reports position 0 as the selected item while performClick runs.
 *
 * mToggleFlag is false only during performClick; otherwise the real selected
 * position is returned. setSelection() is not overridden.
 * */

public class CustomSpinnerSelection extends AppCompatSpinner {

    private boolean mToggleFlag = true;

    public CustomSpinnerSelection(Context context) {
        super(context);
    }

    public CustomSpinnerSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinnerSelection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getSelectedItemPosition() {
        // Only false while performClick runs, so listeners called from that click see position 0.
        if (!mToggleFlag) {
            return 0; //From adapter position 0 is selected
        }
        return super.getSelectedItemPosition();
    }

    @Override
    public boolean performClick() {
        mToggleFlag = false; //report position 0 while the click is handled
        boolean handled = super.performClick();
        // Restored right after the click so later reads return the real position.
        mToggleFlag = true;
        return handled;
    }



}
