/*
 * Plain settings value: an active switch, a format string and an optional duration.
 */
package de.talvovio.meincongstar.shared.domain

data class ConnectionDataConfig(
    val active: Boolean = false,
    val format: String = "",
    val duration: Int? = null
)
