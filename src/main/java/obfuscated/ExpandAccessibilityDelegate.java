/*
 * Accessibility delegate that keeps the base initialization of every event and handles click
 * events separately.
 */
package obfuscated;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class ExpandAccessibilityDelegate extends AccessibilityDelegateBase {

    @Override
    public final void onInitializeAccessibilityEvent(View v, AccessibilityEvent event) {
        // Base setup runs first, so the event is filled before its type is checked.
        super.onInitializeAccessibilityEvent(v, event);
        // Event type 1 is a click.
        if (event.getEventType() == 1) {
            int bottomSheetValue = com.google.android.material.bottomsheet.l.e;
            throw null;
        }
    }
}
