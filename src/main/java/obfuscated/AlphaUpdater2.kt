/*
 * One-argument callback that stores each Float it receives into the given alpha state.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class AlphaUpdater2(
    private val alphaDelegate: MutableState<Float>
) : Lambda<Unit>(1), Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        val alpha: Float = p1
        alphaDelegate.value = alpha
    }
}
