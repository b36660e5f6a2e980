/*
 * Holds one pass's consumption figures as immutable values; DataConsumption takes the first pass
 * in its list as the active one and reports volume information as available only when that pass's
 * initialVolumeBytes is above zero.
 */
package de.talvovio.meincongstar.core.models.consumption.data

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation
import de.talvovio.meincongstar.core.domain.DataPassType
import de.talvovio.meincongstar.shared.domain.Step

/**
 * Only formattedLastActiveDayDate lacks a default, so every construction must supply it.
 */
@Keep
@DataClassAnnotation
data class DataConsumptionPass(
    val name: String? = null,
    val initialVolumeBytes: Long = 0,
    val usedBytes: Long = 0,
    val estimatedConsumptionDescription: String? = null,
    val downloadSpeedDescription: String? = null,
    val isSpeedStepDown: Boolean = false,
    val remainingDays: Long = 0,
    val remainingHours: Long = 0,
    val remainingMinutes: Long = 0,
    val isMessagingOption: Boolean = false,
    val formattedLastActiveDayDate: String,
    val steps: List<Step>? = null,
    val type: DataPassType = DataPassType.INCLUSIVE,
    val lowDataWarning: Boolean = false
)
