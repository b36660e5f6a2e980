/*
 * Declares an empty class with no members, state or behaviour.
 */
package de.talvovio.meincongstar.features.productchange.data.mars

class ProductChangeMarsPlaceholder {
}
