package obfuscated

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Small lambda that updates [alpha] to the float passed as a parameter.
 */
private class AlphaUpdater(private val alpha: MutableState<Float>) : Lambda<Unit>(1), (Float) -> Unit {
    /**
     * Lambda(1) declares arity one, matching the single Float parameter here.
     */
    override fun invoke(it: Float) {
        alpha.value = it
    }
}
