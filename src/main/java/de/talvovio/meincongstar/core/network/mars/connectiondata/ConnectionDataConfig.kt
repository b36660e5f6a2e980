/*
 * Connection data settings; a default instance is inactive, with an empty format.
 */
package de.talvovio.meincongstar.core.network.mars.connectiondata

import androidx.annotation.Keep

@Keep
data class ConnectionDataConfig(
    val active: Boolean = false,
    val format: String = ""
)
