/*
 * Holds an optional message and an updateHintTimer that defaults to zero.
 */
package de.talvovio.meincongstar.features.productchange.mars

class ProductChangeResponse(val message: String?, val updateHintTimer: Int = 0)
