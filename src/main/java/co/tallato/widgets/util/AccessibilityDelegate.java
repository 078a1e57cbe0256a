package co.tallato.widgets.util;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

/**
 * Gives a view the description that screen readers speak in place of its own text.
 */
public class AccessibilityDelegate extends AccessibilityDelegateCompat {

    private final String description;

    public AccessibilityDelegate(String description) {
        this.description = description;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Super fills in the node first; the description set after it replaces any it had.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(description);
    }
}
