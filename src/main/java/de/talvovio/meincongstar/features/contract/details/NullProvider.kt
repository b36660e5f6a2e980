/*
 * A no-argument function object that always returns null; it is passed to viewModelLazy.
 */
package de.talvovio.meincongstar.features.contract.details

object NullProvider : () -> Any? {

    override fun invoke() = null
}
