/*
 * Provides no-op drag callbacks and a DeltaTransactionRunner built from a delta callback, either
 * remembered in composition or created plainly. It also builds a draggable modifier: this resolves
 * defaulted arguments from a bit mask, then appends a DraggableElement to the given modifier.
 */
package obfuscated

import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

@Marker
public object DraggableDefaults {

    @JvmField
    public val noOpOnDragStarted: suspend CoroutineScope.(ColorValueBox) -> Unit = {
    }

    @JvmField
    public val noOpOnDragStopped: suspend CoroutineScope.(Float) -> Unit = {
    }

    @JvmStatic
    @Composable
    public fun rememberDraggableState(
        onDelta: Function1<Float, Unit>
    ): TransactionRunner {
        // Wrapping onDelta in updated state lets the runner, which is remembered once, call the
        // newest callback after recomposition without being rebuilt.
        val onDeltaState = rememberUpdatedState(onDelta)
        return remember {
            // The lambda reads the state on every delta and not at creation time, so it keeps
            // forwarding to the latest onDelta.
            DeltaTransactionRunner { delta: Float -> onDeltaState.value(delta) }
        }
    }

    @JvmStatic
    public fun createDraggableState(
        onDelta: Function1<Float, Unit>
    ): TransactionRunner {
        // This is not remembered, so each call returns a new runner that holds onDelta directly.
        return DeltaTransactionRunner(onDelta)
    }

    @JvmStatic
    public fun draggable(
        modifier: Modifier,
        state: TransactionRunner,
        orientation: DragOrientation,
        enabled: Boolean,
        interactionSource: DragHandler?,
        reverseDirection: Boolean,
        onDragStartedTouch: suspend CoroutineScope.(Float) -> Unit,
        startedTouchImmediately: Boolean,
        flags: Int
    ): Modifier {
        // Each set bit in flags selects the default value of the matching parameter
        val isEnabled = if ((flags and 4) != 0) true else enabled
        val source = if ((flags and 8) != 0) null else interactionSource
        val reverse = if ((flags and 0x10) != 0) false else reverseDirection
        // The started callback is always the no-op default, whatever flags holds, while
        // onDragStartedTouch is passed on as given.
        val onDragStarted = noOpOnDragStarted
        // Example: flags = 0x84 forces isEnabled to true and startImmediately to false, while
        // source and reverse keep the values passed in.
        val startImmediately = if ((flags and 0x80) != 0) false else startedTouchImmediately
        return modifier.then(
            DraggableElement(state, orientation, isEnabled, source, reverse, onDragStarted, onDragStartedTouch, startImmediately)
        )
    }
}
