/*
 * Converts a pointer hit into two values for onChange and then consumes the event. The x position
 * over the width is clamped to 0..1 and scaled to 0..360, so x=150 with width 300 gives 180. The y
 * position over the height is clamped to 0..1.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class ColorSelectionLambda(
    private val width: Float,
    private val selectorType: ColorSliderMode,
    private val height: Float,
    private val onChange: Function2<Float, Float, Unit>
) : Lambda<Unit>(1), Function1<PointerEventHit, Unit> {

    override fun invoke(pointerEventHit: PointerEventHit) {
        val position = pointerEventHit.position
        val clamp = FloatMath3.clamp(PackedOffset.getX(position) / width, 0.0f, 1.0f) * 360.0f
        // Only HSWithHSV keeps y as it is; every other mode flips it, so y=0 gives 1 and y=height
        // gives 0.
        val clamp2 = if (selectorType == ColorSliderMode.HSWithHSV) FloatMath3.clamp(PackedOffset.getY(position) / height, 0.0f, 1.0f)
            else FloatMath3.clamp(1 - PackedOffset.getY(position) / height, 0.0f, 1.0f)
        onChange.invoke(clamp, clamp2)
        pointerEventHit.consume()
    }
}
