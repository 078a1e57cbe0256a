package co.tallato.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;

/**
 * Radio button for the option groups that screens build in code.
 */
public class BmRadioButton extends AppCompatRadioButton {

    /**
     * There is no (Context, AttributeSet) constructor, so this button cannot be inflated from a
     * layout.
     */
    public BmRadioButton(Context context) {
        super(context);
    }
}
