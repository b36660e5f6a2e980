/*
 * Passes the original timeout and the UI content flags to AccessibilityManager and returns the
 * timeout in milliseconds that the platform recommends.
 */
package obfuscated

import android.view.accessibility.AccessibilityManager

@SingletonAnnotation
@DataClassAnnotation
object AccessibilityTimeouts {
    @JvmStatic
    fun getRecommendedTimeoutMillis(
        manager: AccessibilityManager,
        orig: Int,
        uiContentFlags: Int
    ): Int {
        return manager.getRecommendedTimeoutMillis(orig, uiContentFlags)
    }
}
