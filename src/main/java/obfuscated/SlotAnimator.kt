/*
 * Keeps a list of animated values and, from Content, launches a frame loop while the isReady or
 * isRunning state is true. Each AnimatedValue pairs a TargetBasedAnimation from its initial to its
 * target value with a Compose state that exposes the current value. It also holds a start time and
 * initialized and finished flags.
 */
package obfuscated

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class SlotAnimator(
    label: String,
) {
    /**
     * Starts empty, with a backing array sized for 16 entries.
     */
    val slots: IdentityArrayList<SlotAnimator.AnimatedValue<*, *>> =
        IdentityArrayList(0, arrayOfNulls<SlotAnimator.AnimatedValue<*, *>>(16))
    val isRunning: MutableState<Boolean> = mutableStateOf(false)
    var lastFrameTime: Long = Long.MIN_VALUE
    val isReady: MutableState<Boolean> = mutableStateOf(true)

    @Composable
    fun Content() {
        val state: MutableState<Any?> = remember { mutableStateOf<Any?>(null) }

        // The frame loop is only started while ready or running.
        if (!isReady.value && !isRunning.value) return

        // Keyed on this animator, so the loop restarts only for a new animator instance. Compose
        // cancels it once the early return above skips this call.
        LaunchedEffect(this, AnimationFrameLoop(state, this, null))
    }

    inner class AnimatedValue<T, V : AnimationVector>(
        var initialValue: T,
        var targetValue: T,
        val typeConverter: TypeConverter<T, V>,
        animationSpec: ConfiguredSource<T, V>,
    ) : State<T> {
        val valueState: MutableState<T> = mutableStateOf(initialValue)
        var animationSpec: AnimationSpec<T> = animationSpec
        var animation: TargetBasedAnimation<T, V> = TargetBasedAnimation(
            animationSpec,
            typeConverter,
            initialValue,
            targetValue,
            null,
        )
        var startTime: Long = 0L
        var isInitialized: Boolean = false
        var isFinished: Boolean = false

        override val value: T
            get() = valueState.value
    }
}
