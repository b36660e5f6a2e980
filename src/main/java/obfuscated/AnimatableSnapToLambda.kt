package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

/** Block that ends the running animation and snaps to [targetValue], clamped to the bounds. */
internal fun <T, V : AnimationVector> Animatable<T, V>.snapToBlock(targetValue: T): suspend () -> Unit = {
    endAnimation()
    val clampedValue = clampToBounds(targetValue)
    internalState.value = clampedValue
    this.targetValue = clampedValue
}
