/*
 * Invoking the object suspends while it emits null into the held state collector.
 */
package obfuscated

class SwipeableStateFilterContinuation(
    val state: MapEmptyCollector,
) {
    suspend operator fun invoke() =
        state.emit(null)
}
