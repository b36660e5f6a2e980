/*
 * Builds a CancellationException with the given message and sets the given throwable, which may be
 * null, as its cause.
 */
@file:DataClassAnnotation

package obfuscated

import java.util.concurrent.CancellationException

internal fun createCancellationException(str: String?, th: Throwable?): CancellationException {
    val cancellationException = CancellationException(str)
    cancellationException.initCause(th)
    return cancellationException
}
