package obfuscated

import java.util.concurrent.CancellationException

/**
 * This exception does not fill in the stack trace
 */
@DataClassAnnotation
abstract class StacklessCancellationException : CancellationException {
    constructor() : super(null)
    constructor(message: String?) : super(message)

    final override fun fillInStackTrace(): Throwable {
        // Every instance reports an empty stack trace, so constructing and throwing one skips the
        // cost of capturing frames.
        stackTrace = StackTraces.EMPTY_STACK_TRACE
        return this
    }
}
