/*
 * Customer data, bank data and order lock flags, all false by default.
 */
package de.talvovio.meincongstar.shared.domain

data class Locks(
    val customerData: Boolean = false,
    val bankData: Boolean = false,
    val orders: Boolean = false,
)
