/*
 * Logs each received throwable with the wrapped function's string form, ignoring the sink.
 */
package obfuscated

internal class FlowErrorLogger(
    private val function: (Any?) -> Unit,
) : suspend (ValueSink<Any?>, Throwable) -> Unit {
    override suspend fun invoke(sink: ValueSink<Any?>, e: Throwable) {
        AppLogger.error(e, "Error observing function: $function")
    }
}
