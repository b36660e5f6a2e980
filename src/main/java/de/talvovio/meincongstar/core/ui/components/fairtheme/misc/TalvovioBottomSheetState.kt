package de.talvovio.meincongstar.core.ui.components.fairtheme.misc

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.unit.Density

/**
 * State of a TalvovioBottomSheet: where the sheet rests (hidden or expanded) and the drag state the
 * sheet layout moves it with. Hiding, by call or by drag, signals onDismissedEvent.
 */
@OptIn(ExperimentalFoundationApi::class)
class TalvovioBottomSheetState(
    initialValue: TalvovioBottomSheetValue,
    animationSpec: AnimationSpec<Float> = DefaultAnimationSpec,
    density: Density,
) {
    /** Set by the sheet layout; called whenever the sheet heads for Hidden. */
    var onDismissedEvent: () -> Unit = {}

    // While show() runs, content that grows under the sheet moves its anchors, and the animation may
    // pass the Hidden anchor on its way up: that is no dismissal.
    private var showing = false

    val anchoredState = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = { with(density) { SheetPositionalThreshold.toPx() } },
        velocityThreshold = { with(density) { SheetVelocityThreshold.toPx() } },
        snapAnimationSpec = animationSpec,
        decayAnimationSpec = exponentialDecay(),
        confirmValueChange = {
            if (it == TalvovioBottomSheetValue.Hidden && !showing) onDismissedEvent()
            true
        },
    )

    val currentValue: TalvovioBottomSheetValue get() = anchoredState.currentValue

    /** Where the sheet is heading: the current value, or the value of the running animation. */
    val targetValue: TalvovioBottomSheetValue get() = anchoredState.targetValue

    val isVisible: Boolean get() = anchoredState.currentValue != TalvovioBottomSheetValue.Hidden

    suspend fun show() {
        showing = true
        try {
            anchoredState.animateTo(TalvovioBottomSheetValue.Expanded)
        } finally {
            showing = false
        }
    }

    suspend fun hide() {
        onDismissedEvent()
        anchoredState.animateTo(TalvovioBottomSheetValue.Hidden)
    }

    companion object {
        val DefaultAnimationSpec: AnimationSpec<Float> = tween(durationMillis = 300)

        /** Keeps the resting value across recreation. */
        fun Saver(animationSpec: AnimationSpec<Float>, density: Density) =
            Saver<TalvovioBottomSheetState, TalvovioBottomSheetValue>(
                save = { it.currentValue },
                restore = { TalvovioBottomSheetState(it, animationSpec, density) },
            )
    }
}
