/*
 * Holds the arguments of one animated-visibility call and, when invoked with a composer, passes
 * them to AnimatedVisibilityComposables.animatedVisibility, so the call can be repeated with the
 * same inputs; only the change flags are altered on the way.
 */
package obfuscated

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class AnimatedVisibilityLambda2(
    private val thisAnimatedVisibility: ModifierFactory,
    private val visible: Boolean,
    private val modifier: Modifier,
    private val enter: EnterTransition,
    private val exit: ExitTransition,
    private val label: String?,
    private val content: Function3<VisibilityScope, Composer, Int, Unit>,
    private val `$changed`: Int,
    private val `$default`: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val thisAnimatedVisibility = this.thisAnimatedVisibility
        val visible = this.visible
        val modifier = this.modifier
        val enter = this.enter
        val exit = this.exit
        val label = this.label
        val content = this.content
        // The lowest bit is ORed into the captured change flags before ChangedFlags.update, while
        // the default mask is passed through as captured.
        val changedFlags = ChangedFlags.update(`$changed` or 1)
        val `$default2` = `$default`
        AnimatedVisibilityComposables.animatedVisibility(
            thisAnimatedVisibility,
            visible,
            modifier,
            enter,
            exit,
            label,
            content,
            composer,
            changedFlags,
            `$default2`
        )
    }
}
