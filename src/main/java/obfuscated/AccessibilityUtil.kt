/*
 * Reads, from inside a composable, whether touch exploration is on, using the AccessibilityManager
 * from the current composition context.
 */
package obfuscated

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@GeneratedMarker
@DataClassAnnotation
object AccessibilityUtil {
        @Composable
        fun isTouchExplorationEnabled(): Boolean {
            val activity = LocalContext.current
            val am = activity.getSystemService(AccessibilityManager::class.java)
            // A missing AccessibilityManager service yields false, never null.
            return am?.isTouchExplorationEnabled == true
        }
    }
