/*
 * Turns an angle slider value into one of eight gradient directions. invoke stores the raw value
 * and maps it through GradientColorPicker.angleIndex. It then writes the matching degree label and
 * offsets into the shared MutableState holders. Only then does it hand the new offsets to
 * onGradientOffsetChange, so the callback runs after all three states are updated.
 */
package obfuscated

import kotlin.jvm.functions.Function1

/**
 * Handles angle slider changes and updates gradient offsets accordingly.
 */
internal class GradientAngleChangeHandler(
    private val onGradientOffsetChange: Function1<GradientOffset, Unit>,
    private val angleSelection: MutableState<Float>,
    private val angleText: MutableState<String>,
    private val gradientOffset: MutableState<GradientOffset>
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Float, Unit> {

    override fun invoke(deltaChange: Float) {
        // Stored first because angleIndex reads the value back from angleSelection rather than
        // from the parameter.
        angleSelection.value = deltaChange
        val index = GradientColorPicker.angleIndex(angleSelection.value)
        // Indexes 0 to 6 map to 0° through 270° in 45° steps, and any other index, negative or
        // above 6, falls to 315°. Example: index 3 sets "135°" and GradientAngle.CW135.
        val resolved = when (index) {
            0 -> {
                angleText.value = "0°"
                GradientOffsetsKt.createOffsets(GradientAngle.CW0)
            }
            1 -> {
                angleText.value = "45°"
                GradientOffsetsKt.createOffsets(GradientAngle.CW45)
            }
            2 -> {
                angleText.value = "90°"
                GradientOffsetsKt.createOffsets(GradientAngle.CW90)
            }
            3 -> {
                angleText.value = "135°"
                GradientOffsetsKt.createOffsets(GradientAngle.CW135)
            }
            4 -> {
                angleText.value = "180°"
                GradientOffsetsKt.createOffsets(GradientAngle.CW180)
            }
            5 -> {
                angleText.value = "225°"
                GradientOffsetsKt.createOffsets(GradientAngle.CW225)
            }
            6 -> {
                angleText.value = "270°"
                GradientOffsetsKt.createOffsets(GradientAngle.CW270)
            }
            else -> {
                angleText.value = "315°"
                GradientOffsetsKt.createOffsets(GradientAngle.CW315)
            }
        }
        gradientOffset.value = resolved
        // Passes the value just stored, so the callback and gradientOffset hold the same offsets.
        onGradientOffsetChange.invoke(gradientOffset.value)
    }
}
