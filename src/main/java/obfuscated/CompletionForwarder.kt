/*
 * Adapts a (value, error) callback into completing a FlowStateCode, unwrapping a
 * CompletionException to its cause before completing exceptionally.
 */
package obfuscated

import java.util.concurrent.CompletionException

internal class CompletionForwarder(
    private val result: FlowStateCode<Any?>,
) : (Any?, Throwable?) -> Any {

    override fun invoke(value: Any?, error: Throwable?): Any {
        return try {
            if (error == null) {
                result.complete(value)
            } else {
                result.completeExceptionally((error as? CompletionException)?.cause ?: error)
            }
        } catch (e: Throwable) {
            // Anything thrown while completing is reported instead of propagated, and Unit is
            // returned.
            reportUnhandledException(e, EmptyContext)
            Unit
        }
    }

}
