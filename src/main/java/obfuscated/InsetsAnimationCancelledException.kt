/*
 * Cancellation signal for a window insets animation. Overriding fillInStackTrace clears the trace
 * instead of capturing frames.
 */
package obfuscated

import java.util.concurrent.CancellationException

class InsetsAnimationCancelledException() : CancellationException("Window insets animation cancelled") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
