/*
 * Listens for taps in the gesture scope, passing press events to the slider state's onPress and
 * completed taps to onTap.
 */
package obfuscated

internal class SliderTapGestureCollector(private val state: FloatStepSliderState) {
    suspend fun DragGestureScope.collect() {
        detectTapGestures(
            onPress = { state.onPress(it) },
            onTap = { state.onTap() })
    }
}
