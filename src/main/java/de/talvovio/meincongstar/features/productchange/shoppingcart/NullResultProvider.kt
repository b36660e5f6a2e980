/*
 * A singleton zero-argument function object that always returns null when invoked.
 */
package de.talvovio.meincongstar.features.productchange.shoppingcart

object NullResultProvider : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
