/*
 * Composable body for a ModifierTransform scope; when it does not execute, it skips to the end of
 * its group.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ModifierTransformContent : Function3<ModifierTransform, Composer, Int, Unit> {
    override fun invoke(
        scope: ModifierTransform,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // An unknown scope state is resolved by the composer: 4 if changed, 2 if not.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
