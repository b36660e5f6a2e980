/*
 * Optional URL plus a flag, false unless set, saying whether a web token is required.
 */
package de.talvovio.meincongstar.core.network.mars.link

import androidx.annotation.Keep

@Keep
data class LinkDto(
    val url: String? = null,
    val requiresWebtoken: Boolean = false
)
