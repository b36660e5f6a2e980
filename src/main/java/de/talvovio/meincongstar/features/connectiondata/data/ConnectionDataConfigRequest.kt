/*
 * Wraps one ConnectionDataConfigDto under the property name connectionDataConfig.
 */
package de.talvovio.meincongstar.features.connectiondata.data

import androidx.annotation.Keep

@Keep
data class ConnectionDataConfigRequest(
    val connectionDataConfig: ConnectionDataConfigDto,
)
