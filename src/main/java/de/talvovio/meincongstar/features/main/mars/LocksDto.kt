/*
 * Groups three lock flags, each false unless set to true.
 */
package de.talvovio.meincongstar.features.main.mars

data class LocksDto(
    val customerData: Boolean = false,
    val bankData: Boolean = false,
    val orders: Boolean = false
)
