package obfuscated

import androidx.compose.animation.core.AnimationSpec
import kotlin.jvm.internal.Ref

private class AnimateToOffsetContinuation(
    private val owner: ConstantsHolder11<Any?>,
    private val target: Float,
    private val spec: AnimationSpec<Float>
) {
    // Always ends in a NullPointerException, as the animation state it needs is missing.
    suspend fun animate(receiver: DraggingScope) {
        // The FloatRef is discarded, and target and spec are never read.
        Ref.FloatRef()
        throw NullPointerException()
    }
}
