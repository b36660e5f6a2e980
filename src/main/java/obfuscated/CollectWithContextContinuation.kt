/*
 * Suspending block that hands the given collector to the channel flow's transform.
 */
package obfuscated

internal class CollectWithContextContinuation(
    private val channelFlow: OperatorChannelFlow<Any, Any>
) : suspend (ValueSink<Any>) -> Unit {
    override suspend fun invoke(collector: ValueSink<Any>) {
        channelFlow.transform(collector)
    }
}
