/*
 * Maps a fraction to an offset by calling scaleToOffset with the min and max boxes; valueRange is
 * always null.
 */
package obfuscated

public class ScaleToOffsetFunction(
    private val minPx: Refs.FloatBox,
    private val maxPx: Refs.FloatBox
) : (Float) -> Float
{
    private val valueRange: FloatRange<Float>? = null

    override fun invoke(
        fraction: Float
    ): Float = scaleToOffset(
        valueRange,
        minPx,
        maxPx,
        fraction
    )
}
