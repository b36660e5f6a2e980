/*
 * Describes one pass's consumption, pairing String volumes with Long byte counts, plus timestamps,
 * Boolean flags and an optional Step list.
 */
package de.talvovio.meincongstar.features.consumption.data.mars

import de.talvovio.meincongstar.shared.domain.Step

/**
 * Long and Boolean fields default to 0 or false, while the other fields default to null.
 */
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
    val speedon: Boolean = false,
    val messagingOption: Boolean = false,
    val speedStepDown: Boolean = false,
    val steps: List<Step>? = null
)
