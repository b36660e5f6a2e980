package de.talvovio.meincongstar.core.models.consumption.data

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation
import obfuscated.PassStep
import obfuscated.PassType

/**
 * Only the last active day date is required, and every other field falls back to zero, false, null
 * or an inclusive type.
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
    val steps: List<PassStep>? = null,
    val type: PassType = PassType.INCLUSIVE,
    val lowDataWarning: Boolean = false
)
