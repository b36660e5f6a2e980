/*
 * Maps string channel keys to permission flags, with an optional version; the map defaults to
 * empty.
 */
package de.talvovio.meincongstar.core.network.mars.permissions

import androidx.annotation.Keep

@Keep
data class CustomerChannelAgreementPermissions(
    val channelPermissions: Map<String, Boolean> = emptyMap(),
    val version: String? = null
)
