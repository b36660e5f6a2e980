package obfuscated

import kotlin.coroutines.coroutineContext

private class ImeSessionCoroutine(
    private val events: Emitter<Unit>,
    private val composeImm: ComposeImm
) {
    /**
     * Return type Nothing: it ends only by cancellation or exception.
     */
    suspend fun run(): Nothing {
        // Waits for the next frame before collecting the events
        frameClockOf(coroutineContext).awaitFrame(FrameCallback(IndexedLambda(13)))
        events.collect(ActionCollector(composeImm))
    }
}
