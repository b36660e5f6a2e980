/*
 * Adjusts a UI timeout to the user's accessibility settings. From Android Q on, a recommended
 * value for icons, text and, if requested, controls is used. Earlier versions make timeouts with
 * controls endless while touch exploration is on.
 */
package obfuscated

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

@Suppress("DEPRECATION")
class AccessibilityTimeoutProvider(context: Context) : TimeoutProvider {
    private val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    override fun adjustTimeout(timeoutMillis: Long, containsControls: Boolean): Long {
        // Values at or above Integer.MAX_VALUE pass through unchanged, since they would not fit
        // the toInt() below.
        if (timeoutMillis >= Integer.MAX_VALUE) return timeoutMillis

        val timeoutContentFlags =
            AccessibilityManager.FLAG_CONTENT_ICONS or AccessibilityManager.FLAG_CONTENT_TEXT or
                if (containsControls) AccessibilityManager.FLAG_CONTENT_CONTROLS else 0

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val recommendedTimeoutMillis = AccessibilityTimeouts.getRecommendedTimeoutMillis(
                accessibilityManager, timeoutMillis.toInt(), timeoutContentFlags
            )

            // Integer.MAX_VALUE is widened to Long.MAX_VALUE, matching the endless value of the
            // pre-Q branch.
            if (recommendedTimeoutMillis == Integer.MAX_VALUE) Long.MAX_VALUE else recommendedTimeoutMillis.toLong()
        } else {
            if (containsControls && accessibilityManager.isTouchExplorationEnabled) Long.MAX_VALUE else timeoutMillis
        }
    }

    companion object
}
