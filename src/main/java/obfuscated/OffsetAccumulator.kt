/*
 * Runs block on each delta and adds the value it returns to a running offset.
 */
package obfuscated

public class OffsetAccumulator(
    public val index: Int,
    public val block: suspend (Float) -> Float
)
{
    public var offset: Float = 0f

    public suspend fun applyDelta(
        delta: Float
    )
    {
        val consumedDelta = block(delta)
        offset += consumedDelta
    }
}
