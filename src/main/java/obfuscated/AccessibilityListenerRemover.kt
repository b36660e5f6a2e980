/*
 * Detaches the listeners held by an AccessibilityStateListener from an AccessibilityManager when
 * invoked as a plain function, so it can be stored as a disposal callback. The state listener is
 * always removed first. Its touch-exploration listener is removed only if one is set, and its
 * services listener only on API 33 or newer.
 */
package obfuscated

import android.os.Build
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener

internal class AccessibilityListenerRemover(
    private val listener: AccessibilityStateListener,
    private val manager: AccessibilityManager
) : () -> Unit {
    override fun invoke() {
        this.manager.removeAccessibilityStateChangeListener(this.listener)
        val touchExplorationStateChangeListener: TouchExplorationStateChangeListener? =
            this.listener.touchExplorationListener
        if (touchExplorationStateChangeListener != null) {
            this.manager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener)
        }
        // The services listener is turned into the platform type through ListenerAdapters before
        // it is passed to the API 33 removal call.
        if (Build.VERSION.SDK_INT >= 33) {
            val accessibilityStateChangeListenerCompat: ServicesStateListener? = listener.servicesListener
            if (accessibilityStateChangeListenerCompat != null) {
                AccessibilityStateListener.Api33.removeServicesListener(
                    manager,
                    ListenerAdapters.asServicesListener(accessibilityStateChangeListenerCompat)
                )
            }
        }
    }
}
