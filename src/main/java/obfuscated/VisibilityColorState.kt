package obfuscated

import androidx.compose.runtime.mutableStateOf

/**
 * Holds a background color and a visibility flag as observable state.
 */
@GeneratedMarker
@YX7
class VisibilityColorState : VisibilityProvider {
    val backgroundColor = mutableStateOf(ColorValue(0L))

    val visibleState = mutableStateOf(false)

    // Reads the current value of 'visibleState'
    override val isVisible: Boolean get() = visibleState.value

    companion object {
        /**
         * This lives in the companion, so every instance shares one state object.
         */
        val defaultState = mutableStateOf(DefaultEntry(0))
    }
}
