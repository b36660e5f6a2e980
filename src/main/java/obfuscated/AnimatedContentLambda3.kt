/*
 * Captures the arguments of one AnimatedContentItems call so the composition can replay that call
 * later with a new Composer.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class AnimatedContentLambda3(
    private val `$targetState`: Any?,
    private val `$modifier`: Modifier?,
    private val `$animationSpec`: EnterExitTransition<Float>?,
    private val `$label`: String?,
    private val `$content`: Function3<Any?, Composer, Int, Unit>,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The captured changed flags get their lowest bit set and pass through
        // ChangedFlags.update; the changed value given to invoke is not used.
        AnimatedContentItems(
            `$targetState`,
            `$modifier`,
            `$animationSpec`,
            `$label`,
            `$content`,
            composer,
            ChangedFlags.update(`$changed` or 1),
            `$default`
        )
    }
}
