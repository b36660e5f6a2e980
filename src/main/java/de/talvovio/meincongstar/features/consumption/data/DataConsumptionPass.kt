/*
 * Holds one data pass in ready-to-display form, built by toDataConsumptionPass. Volumes are kept
 * as strings and whole amounts, and remaining time is split into days, hours and minutes.
 */
package de.talvovio.meincongstar.features.consumption.data

data class DataConsumptionPass(
    val name: String?,
    val usedPercentage: Float,
    val initialVolumeBytes: Long,
    val formattedInitialVolume: String,
    val formattedInitialVolumeAmount: Long,
    val formattedUsedVolume: String,
    val estimatedConsumptionDescription: String?,
    val downloadSpeedDescription: String?,
    val isSpeedStepDown: Boolean,
    val isSpeedOn: Boolean,
    val formattedStepAmounts: List<Long>?,
    val remainingDays: Long,
    val remainingHours: Long,
    val remainingMinutes: Long,
    val isMessagingOption: Boolean,
    val formattedExpiryDate: String
)
