/*
 * When visible, moves accessibility focus to the view, sends a selected event and then announces
 * the content description; when not visible, it does nothing.
 */
package obfuscated

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

internal class NotificationAnnounceCoroutine(private val visible: Boolean, private val view: View, private val contentDescription: String) {
    public fun invokeSuspend(): Unit {
        if (visible) {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            view.announceForAccessibility(contentDescription)
        }
    }
}
