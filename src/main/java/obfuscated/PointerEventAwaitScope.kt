/*
 * Scope in which suspending code waits for pointer events at a chosen pass and reads the current
 * event, its size and touch settings.
 */
package obfuscated

@JvmDefaultWithCompatibility
@InternalApi
public interface PointerEventAwaitScope : Density {
    public suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend PointerEventAwaitScope.() -> T,
    ): T? {
        // This default ignores timeMillis and just runs the block, so it never returns null on its
        // own.
        return block()
    }

    public suspend fun <T> withTimeout(
        timeMillis: Long,
        block: suspend PointerEventAwaitScope.() -> T,
    ): T {
        // This default also ignores timeMillis, so it raises no timeout here.
        return block()
    }

    public val extendedTouchPadding: Size
        get() = Size.Zero

    public val currentEvent: PointerEvent

    public val size: Long

    public val viewConfiguration: ViewConfiguration

    public suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent
}
