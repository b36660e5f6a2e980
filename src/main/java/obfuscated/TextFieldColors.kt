/*
 * Declares a stable contract of composables that give a text field's elevations, for the enabled,
 * resting, hovered, pressed, error and interaction cases, as observable state. Two defaults
 * delegate to the others: rememberElevation returns elevationState, and rememberElevationFor
 * returns interactionElevation with isError set to false.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Stable
interface TextFieldColors {

    @Composable
    fun enabledElevation(enabled: Boolean): MutableValueState<Float>

    @Composable
    fun restingElevation(): MutableValueState<Float>

    @Composable
    fun hoverElevation(enabled: Boolean): MutableValueState<Float>

    @Composable
    fun pressedElevation(enabled: Boolean): MutableValueState<Float>

    @Composable
    fun interactionElevation(enabled: Boolean, isError: Boolean): MutableValueState<Float>

    @Composable
    fun animateElevation(enabled: Boolean, isError: Boolean, interactionSource: InteractionEvents): ComposeState<Float>

    @Composable
    fun elevationAnimation(enabled: Boolean, isError: Boolean, interactionSource: InteractionEvents): MutableValueState<Float>

    @Composable
    fun elevationState(enabled: Boolean): MutableValueState<Float>

    @Composable
    fun rememberElevation(enabled: Boolean): ComposeState<Float> =
        elevationState(enabled)

    @Composable
    fun rememberElevationFor(enabled: Boolean, interactionSource: InteractionEvents): ComposeState<Float> {
       return interactionElevation(enabled, false)
    }
}
