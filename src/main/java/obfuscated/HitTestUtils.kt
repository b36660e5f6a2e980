/*
 * Provides a hit-test composition local and checks whether an id is a key in a source's targets,
 * returning false when either is null.
 */
package obfuscated

import androidx.compose.runtime.staticCompositionLocalOf

object HitTestUtils {

    val LocalHitTestProvider = staticCompositionLocalOf(DefaultProviders(5))

    fun hitTest(source: HitTestSource?, id: Long): Boolean {
        if (source != null) {
            val targets = source.hitTargets()
            if (targets != null) {
                return targets.containsKey(id)
            }
        }
        return false
    }
}
