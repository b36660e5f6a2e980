/*
 * Cancels every given channel with the same cause when invoked. A failing channel does not stop
 * the others from being cancelled, and the first error is rethrown at the end.
 */
package obfuscated

import kotlin.jvm.functions.Function1
import kotlinx.coroutines.channels.ReceiveChannel

@AnnotationD
private class CloseChannelsHandler(private val channels: Array<out ReceiveChannel<*>>) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        var exception: Throwable? = null // the first failure, if appeared
        for (channel in channels) {
            try {
                ChannelCancellation.cancelConsumed(channel, cause)
            } catch (e: Throwable) {
                // Example: if the second and fourth cancellations throw A and B, A is thrown with
                // B attached as suppressed.
                if (exception == null) exception = e else exception.addSuppressed(e)
            }
        }
        if (exception != null) throw exception
    }
}
