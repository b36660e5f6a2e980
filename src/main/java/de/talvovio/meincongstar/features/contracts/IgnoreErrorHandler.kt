/*
 * Error handler that discards any throwable and does nothing.
 */
package de.talvovio.meincongstar.features.contracts

internal object IgnoreErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) = Unit
}
