/*
 * Immutable settings. An instance built without arguments is inactive and has a null duration.
 */
package de.talvovio.meincongstar.features.main.mars

data class ConnectionDataConfig(
    val active: Boolean = false,
    val format: String = "",
    val duration: Int? = null
)
