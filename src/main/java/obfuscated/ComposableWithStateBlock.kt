/*
 * Composable lambda body that renders StateContent with the holder's state, the captured options
 * and the standard defaults, unless Compose lets it skip. The inner content is wrapped as a
 * StateContentBlock.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposableWithStateBlock(
    @JvmField val completion: StateHolder,
    @JvmField val thisWithState: ContentOptions
) : TwoArgFunction<Composer, Int, UnitValue> {

    override fun invoke(p1: Composer, p2: Int): UnitValue {
        val composer = p1
        // With the change-flag bits under mask 11 equal to 2 while the composer is skipping,
        // nothing is rendered and the group is skipped.
        if ((p2 and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val holder = this.completion
            val state = holder.state
            val standard = DefaultValues.standard
            val options = this.thisWithState
            StateContent.render(state, false, options, standard, ComposableLambdas.composableLambda(1967922922, composer, StateContentBlock(holder, options)), composer, 27648, 2)
        }
        return UnitValue.INSTANCE
    }
}
