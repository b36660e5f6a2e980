/*
 * Groups a service's identifier, display name, type flags, presentation data and optional
 * information sheet link.
 */
package de.talvovio.meincongstar.shared.domain

import de.talvovio.meincongstar.features.main.mars.ServicePresentation

/**
 * Only serviceId and presentation have no defaults, so callers must always supply both.
 */
data class Product constructor(
    val serviceId: String,
    val name: String = "",
    val isHomespot: Boolean = false,
    val isFairFlat: Boolean = false,
    val presentation: ServicePresentation,
    val productInformationSheetUrl: String? = null,
)
