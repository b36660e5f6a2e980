/*
 * Fallback for a failed eSIM fetch that swallows any throwable and returns null.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.esim.ESim

internal object ESimFetchFallback : Function1<Throwable, ESim?> {
    override fun invoke(e: Throwable): ESim? = null
}
