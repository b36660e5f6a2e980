/*
 * Carries a detail message, and optionally a cause, through to MarsError's matching constructors.
 */
package de.talvovio.meincongstar.features.main

import de.talvovio.meincongstar.core.network.MarsError

class LoadError : MarsError {
    constructor(detailMessage: String?) : super(detailMessage)
    constructor(detailMessage: String?, error: Throwable?) : super(detailMessage, error)
}
