/*
 * Groups three optional links to related resources, each defaulting to null when not supplied.
 */
package de.talvovio.meincongstar.core.network.mars.customer

import androidx.annotation.Keep
import de.talvovio.meincongstar.core.network.mars.link.LinkDto

@Keep
data class LinksDto(
    val contact: LinkDto? = null,
    val installmentPlans: LinkDto? = null,
    val offers: LinkDto? = null
)
