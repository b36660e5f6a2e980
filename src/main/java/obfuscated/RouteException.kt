/*
 * Unchecked exception that gathers connect failures: the first one is its cause, and each later
 * one is attached to the first as suppressed and kept as lastConnectException.
 */
package obfuscated

import java.io.IOException

class RouteException(@field:NonNullAnnotation val firstConnectException: IOException) : RuntimeException(firstConnectException) {
    @field:NonNullAnnotation
    var lastConnectException: IOException = firstConnectException
        private set

    fun addConnectException(e: IOException) {
        ExceptionHelper.addSuppressed(firstConnectException, e)
        lastConnectException = e
    }


}
