package de.talvovio.meincongstar.core.ui.components.fairtheme.notification

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import kotlinx.coroutines.delay

/**
 * The state of the [Swiper]
 *
 * @param onDismiss The callback that is invoked when the swiper is dismissed, with the flag passed to [dismiss]
 * @param onRestored The callback that is invoked when the swiper is restored to its initial position
 * @param initialOffset The initial offset of the swiper
 * @param thresholdFraction The fraction of the swiper width that has to be swiped to dismiss the swiper.
 */
class SwiperState(
    private var onDismiss: (Boolean) -> Unit,
    private val onRestored: () -> Unit,
    private val initialOffset: Float,
    val thresholdFraction: Float,
) {
    /**
     * Starts at the restored or initial offset, so a saved dismissed position comes back without
     * animating.
     */
    private val offset = Animatable(initialOffset)
    val isDismissed = mutableStateOf(false)
    /**
     * Zero means not measured yet; dismiss then falls back to initialOffset as the target.
     */
    var dismissDistance = 0


    suspend fun dismiss(isLeftSide: Boolean) {
        // - If the swiper is already at the dismiss offset, return
        // - If the dismiss distance is not initialized yet, the initial offset is used as target
        val dismissDistance =
            if (dismissDistance != 0) -dismissDistance.toFloat() else initialOffset
        // Already at the dismiss target, so nothing animates and onDismiss is not called again.
        if (this@SwiperState.offset.value == dismissDistance) return
        animateDismiss(isLeftSide, 0f)
    }

    suspend fun restore() {
        isDismissed.value = false
        offset.animateTo(0f, tween(300))
        // Waits a further 300 ms after the animation before onRestored.
        delay(300)
        onRestored()
    }

    private suspend fun animateDismiss(isLeftSide: Boolean, initialVelocity: Float) {
        // Guards against a second dismiss: onDismiss fires at most once until restore clears the
        // flag.
        if (!isDismissed.value) {
            // onDismiss runs before the flag is set and before the animation, so the caller hears
            // of it right away.
            onDismiss(isLeftSide)
            isDismissed.value = true

            offset.animateTo(
                targetValue = if (dismissDistance != 0) -dismissDistance.toFloat() else initialOffset,
                animationSpec = tween(300), // Animation duration in ms
                initialVelocity = initialVelocity,
            )
        }
    }

    val currentOffset get() = offset.value

    companion object {
        /**
         * The saver that is used to save and restore the state of the swiper
         */
        fun Saver(
            onDismiss: (Boolean) -> Unit,
            onRestored: () -> Unit,
            thresholdFraction: Float,
        ): Saver<SwiperState, Any> = listSaver(
            save = { listOf(it.currentOffset) },
            restore = {
                SwiperState(
                    onDismiss = onDismiss,
                    onRestored = onRestored,
                    initialOffset = (it[0] as Number).toFloat(),
                    thresholdFraction = thresholdFraction
                )
            }
        )
    }
}
