/*
 * Supplies a function object that always returns null when invoked.
 */
package de.talvovio.meincongstar.features.simcard.book.overview

object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
