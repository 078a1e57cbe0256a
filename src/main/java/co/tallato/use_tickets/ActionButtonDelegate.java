/*
 * Makes accessibility services announce a view as a Button with a fixed description.
 */
package co.tallato.use_tickets;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.widget.Button;

/**
 * Makes screen readers read the given text for a button, in place of its label.
 */
public class ActionButtonDelegate extends AccessibilityDelegateCompat {

    private final String contentDescription;

    public ActionButtonDelegate(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Setting the class name to Button makes screen readers announce the host as a button
        // whatever its real view class is.
        info.setClassName(Button.class.getName());
        info.setContentDescription(contentDescription);
    }
}
