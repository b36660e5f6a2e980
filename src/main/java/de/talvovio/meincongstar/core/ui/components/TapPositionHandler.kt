package de.talvovio.meincongstar.core.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Handler for when the tap event occurred, will yield the tap position.
 *
 * @property onSelectionEvent callback to trigger when selection occurred
 * @property touchPosition holder of the touch position, will store the touch position of the gesture
 */
class TapPositionHandler(
    private val onSelectionEvent: () -> Unit,
    private val touchPosition: MutableState<Offset>
) : (Offset) -> Unit {

    /**
     * The position is stored before the callback runs, so any recomposition the callback triggers
     * already sees the new tap offset.
     */
    override fun invoke(pressed: Offset) {
        touchPosition.value = pressed
        onSelectionEvent()
    }
}
