/*
 * Holds one allowance: included and used amounts, a type string and an exhaustion flag.
 */
package de.talvovio.meincongstar.features.consumption.mars

data class Contingent(
    val included: Int? = 0,
    val type: String? = null,
    val used: Int? = null,
    val exhausted: Boolean = false
)
