package de.talvovio.meincongstar.shared.util

import kotlinx.coroutines.CancellationException

object ErrorChecks {

    /**
     * Whether another part already answers [e]: a cancelled call, or a lost login
     * (NotAuthenticatedException is a CancellationException), which the login flow takes over.
     */
    fun isHandledError(e: Throwable): Boolean = e is CancellationException
}
