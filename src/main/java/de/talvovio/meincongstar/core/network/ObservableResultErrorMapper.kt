/*
 * Exposes ErrorMapper.map as a function value from Throwable to Any.
 */
package de.talvovio.meincongstar.core.network

import obfuscated.ErrorMapper

internal object ObservableResultErrorMapper : (Throwable) -> Any {
    override fun invoke(throwable: Throwable): Any = ErrorMapper.map(throwable)
}
