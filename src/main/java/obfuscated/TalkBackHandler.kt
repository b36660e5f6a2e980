package obfuscated

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Tells whether TalkBack (a touch-exploring screen reader) is on. */
class TalkBackHandler(private val context: Context) {
    fun isTalkBackEnabled(): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }
}
