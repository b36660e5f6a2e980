package de.talvovio.meincongstar.features.contracts.mars

/**
 * Represents a holder for the legitimation status of a contract
 */
data class LegitimationStatus(
    val legitimated: Boolean,
    val pendingLegitimation: PendingLegitimation?
) {
    /**
     * Both fields may be null even while legitimation is pending.
     */
    data class PendingLegitimation(
        val identificationUrl: String?,
        val identificationCode: String?
    )
}
