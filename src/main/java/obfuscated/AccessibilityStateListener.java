/*
 * Keeps the k list on the given view object in step with accessibility state. When accessibility
 * turns on, k is filled from g_2's enabled service list; when it turns off, k is reset to an empty
 * list.
 */
package obfuscated;

import android.view.accessibility.AccessibilityManager;

import java.util.List;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {

    public final androidx.compose.ui.platform.x composeView;

    public AccessibilityStateListener(androidx.compose.ui.platform.x composeView) {
        this.composeView = composeView;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        androidx.compose.ui.platform.x composeView = this.composeView;
        List list;
        if (enabled) {
            list = composeView.g_2.getEnabledAccessibilityServiceList(-1);
        } else {
            IntArrayList actionIds = androidx.compose.ui.platform.x.Q;
            list = EmptyList.INSTANCE;
        }
        composeView.k = list;
    }
}
