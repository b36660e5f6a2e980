/*
 * Calls receiver.render with changed ORed with 1 and passed through ComposeBits.refresh, ignoring
 * the Int argument it receives.
 */
package obfuscated

import androidx.compose.runtime.Composer

private class RecomposeLambda(
    private val receiver: RecomposeTarget,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        val correctedChanged = ComposeBits.refresh(changed or 1)
        receiver.render(correctedChanged, composer)
    }
}
