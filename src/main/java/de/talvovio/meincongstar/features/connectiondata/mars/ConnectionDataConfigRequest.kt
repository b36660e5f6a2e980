/*
 * Request body for setConnectionDataConfig, wrapping the setting under connectionDataConfig.
 */
package de.talvovio.meincongstar.features.connectiondata.mars

data class ConnectionDataConfigRequest(val connectionDataConfig: ConnectionDataConfig)
