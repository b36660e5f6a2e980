/*
 * Wraps a single byte count as a value object, defaulting to zero bytes.
 */
package de.talvovio.meincongstar.shared.domain

data class Step constructor(val bytes: Long = 0L, ) {

}
