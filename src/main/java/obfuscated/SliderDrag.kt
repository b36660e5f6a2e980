package obfuscated

import kotlinx.coroutines.CoroutineScope

/**
 * Drag-stop callback: ignores its arguments and runs the action stored in the state.
 */
private fun FloatStepSliderState.onDragStop(): suspend CoroutineScope.(Float) -> Unit = {
    sliderInfo.invoke()
}
