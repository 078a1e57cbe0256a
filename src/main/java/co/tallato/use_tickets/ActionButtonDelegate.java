package co.tallato.use_tickets;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.widget.Button;

/**
 * Makes screen readers speak a button as the given description, e.g. "display 2 tickets".
 */
public class ActionButtonDelegate extends AccessibilityDelegateCompat {

    private final String contentDescription;

    public ActionButtonDelegate(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
        info.setContentDescription(contentDescription);
    }
}
