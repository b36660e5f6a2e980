/*
 * Awaits horizontal slop and pairs the pointer change with the float box's value, or returns null
 * when no pointer comes back.
 */
package obfuscated

public suspend fun awaitSlop(): Pair<PointerChange, Float>?
{
    val initialDelta = Refs.FloatBox()
    val pointer = awaitHorizontalSlop(null, 0L, 0, SlopCallback(initialDelta, 3))
    return pointer?.let {
        (it to initialDelta.element)
    }
}
