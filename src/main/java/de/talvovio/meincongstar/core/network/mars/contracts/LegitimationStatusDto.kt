/*
 * Carries a legitimation status and, if pending, an optional identification URL and code.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep

@Keep
data class LegitimationStatusDto(
    val status: String,
    val pendingLegitimation: PendingLegitimationDto?
) {
    /**
     * Both fields are nullable but have no defaults.
     */
    @Keep
    data class PendingLegitimationDto(
        val identificationUrl: String?,
        val identificationCode: String?
    )
}
