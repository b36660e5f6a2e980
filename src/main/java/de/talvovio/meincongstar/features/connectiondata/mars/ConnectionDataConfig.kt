/*
 * Setting sent to switch connection data on or off, with a format name.
 */
package de.talvovio.meincongstar.features.connectiondata.mars

data class ConnectionDataConfig(
    val active: Boolean = false,
    val format: String = ""
)
