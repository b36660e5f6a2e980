package de.talvovio.meincongstar.core.network.retrofit

import java.util.concurrent.CancellationException

/**
 * An exception indicating there is no customer id available.
 */
class CustomerIdMissingException : CancellationException {
    constructor() : super(null)
    constructor(message: String?) : super(message)
}
