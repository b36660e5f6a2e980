/*
 * Holds whether to show an offer header and its optional URL.
 */
package de.talvovio.meincongstar.features.offer

import androidx.annotation.Keep

@Keep
data class OfferHeaderInfo(
    val showOfferHeader: Boolean = false,
    val offerHeaderUrl: String? = null
)
