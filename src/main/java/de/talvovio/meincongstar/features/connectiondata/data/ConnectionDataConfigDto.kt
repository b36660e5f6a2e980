/*
 * Holds the connection data configuration: an active flag and a format string. Both have defaults,
 * so the class can be built with no arguments.
 */
package de.talvovio.meincongstar.features.connectiondata.data

import androidx.annotation.Keep

@Keep
data class ConnectionDataConfigDto(
    val active: Boolean = false,
    val format: String = "",
)
