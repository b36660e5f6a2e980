package obfuscated

import java.util.concurrent.CancellationException

@DataClassAnnotation
abstract class CoroutineCancelledException : CancellationException {
    constructor() : super(null as String?)

    constructor(message: String?) : super(message)

    // Uses a fixed stack trace instead of capturing one
    final override fun fillInStackTrace(): Throwable {
        // Every instance gets StackTraceSource.elements, so traces never show where it was thrown.
        stackTrace = StackTraceSource.elements
        return this
    }
}
