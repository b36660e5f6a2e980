/*
 * Holds one pass with volumes as text and bytes, timestamps, flags and optional steps;
 * lowDataWarning alone lacks a default, so each constructor call must supply it.
 */
package de.talvovio.meincongstar.core.network.mars.consumption

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class.
 */
@Keep
data class Pass(
    val passName: String? = null,
    val usedVolume: String? = null,
    val expectedConsumption: String? = null,
    val initialVolume: String? = null,
    val percentageConsumption: Int? = null,
    val usedBytes: Long = 0,
    val initialVolumeBytes: Long = 0,
    val downloadBandwidth: String? = null,
    val expiryTimestamp: Long = 0,
    val lastUpdateTimestamp: Long = 0,
    val messagingOption: Boolean = false,
    val speedStepDown: Boolean = false,
    val steps: List<Step>? = null,
    val type: String? = null,
    val lowDataWarning: Boolean?
)
