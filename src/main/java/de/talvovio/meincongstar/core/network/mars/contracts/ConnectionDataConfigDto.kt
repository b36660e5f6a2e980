/*
 * Carries a connection-data setting: an on/off flag, a format string and an optional duration.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep

@Keep
data class ConnectionDataConfigDto(
    val active: Boolean = false,
    val format: String = "",
    val duration: Int? = null,
)
