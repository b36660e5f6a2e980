package de.talvovio.meincongstar.core.network.retrofit

import java.util.concurrent.CancellationException

/**
 * An exception indicating the current user is not authenticated.
 */
class NotAuthenticatedException : CancellationException {
    constructor() : super(null)
    constructor(message: String?) : super(message)
}
