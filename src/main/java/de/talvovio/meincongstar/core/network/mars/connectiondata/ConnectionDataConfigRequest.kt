/*
 * Wraps one ConnectionDataConfig under a named field for a request.
 */
package de.talvovio.meincongstar.core.network.mars.connectiondata

import androidx.annotation.Keep

@Keep
data class ConnectionDataConfigRequest(val connectionDataConfig: ConnectionDataConfig)
