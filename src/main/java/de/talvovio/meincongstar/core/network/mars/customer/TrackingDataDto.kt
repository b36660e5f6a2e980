/*
 * Carries tracking attributes; only trackingId is required, and the three user attributes default
 * to null.
 */
package de.talvovio.meincongstar.core.network.mars.customer

import androidx.annotation.Keep

@Keep
data class TrackingDataDto(
    val trackingId: String,
    val userAgePeerGroup: String? = null,
    val userGender: Int? = null,
    val userAgeCategory: String? = null
)
