/*
 * Abstract cancellation exception whose fillInStackTrace installs a shared empty stack trace
 * instead of capturing one, which makes creating it cheaper.
 */
package obfuscated

import java.util.concurrent.CancellationException

public abstract class ScopeCancellationException : CancellationException {
    public constructor() : super(null)  {

    }

    public constructor(string: String?) : super(string)  {

    }

    final override fun fillInStackTrace(): Throwable? {
        this.stackTrace = EmptyStackTraceHolder.EMPTY_STACK_TRACE
        return this
    }
}
