package obfuscated

import java.util.concurrent.CancellationException

/**
 * Cancellation exception thrown when a child of a scoped flow is cancelled.
 */
@AnnotationD
public class ScopedFlowChildCancellationException : CancellationException("Child of the scoped flow was cancelled") {
    /**
     * Skipping stack capture keeps this cheap to construct, since it is thrown on every child
     * cancellation.
     */
    override fun fillInStackTrace(): Throwable {
        // Skips stack trace collection.
        stackTrace = emptyArray()
        return this
    }
}
