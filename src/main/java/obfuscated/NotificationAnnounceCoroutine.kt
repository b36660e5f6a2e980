package obfuscated

import android.view.View

internal class NotificationAnnounceCoroutine(private val visible: Boolean, private val view: View, private val contentDescription: String) {
    public fun invokeSuspend(): Unit {
        // Does nothing when not visible. Otherwise it runs the action, then sends the event, then
        // announces.
        if (visible) {
            view.performAccessibilityAction(64, null)
            view.sendAccessibilityEvent(4)
            view.announceForAccessibility(contentDescription)
        }
    }
}
