/*
 * Immutable data the app keeps as is (@Keep): service-hotline opening hours and number.
 */
package de.talvovio.meincongstar.core.models.helpandservice

import androidx.annotation.Keep

@Keep
data class ServiceHotlineInfo(
    val openingHours: List<String>,
    val hotlineNumber: String
)
