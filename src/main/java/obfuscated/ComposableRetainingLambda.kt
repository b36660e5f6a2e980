/*
 * Re-renders target with the captured flags, lowest bit set, through ComposeBits.updateFlags; the
 * incoming second argument is ignored.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposableRetainingLambda(private val target: ContentRenderer, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        target.render(ComposeBits.updateFlags(changed or 1), composer)
    }
}
