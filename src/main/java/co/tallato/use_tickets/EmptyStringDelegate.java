package co.tallato.use_tickets;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

/**
 * Gives a view nothing to read, so a screen reader stays silent on it.
 */
public class EmptyStringDelegate extends AccessibilityDelegateCompat {

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Both are blanked, because clearing only one would leave the other for the screen reader
        // to read.
        info.setText("");
        info.setContentDescription("");
    }
}
