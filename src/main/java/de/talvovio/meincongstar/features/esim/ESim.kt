package de.talvovio.meincongstar.features.esim

import de.talvovio.meincongstar.features.esim.mars.ESimStatus

/**
 * The eSIM of a contract as the server reports it: its state, whether the device supports eSIMs,
 * the activation data and the texts and link shown for it.
 */
data class ESim(
    val status: ESimStatus,
    val statusDescription: String?,
    val supported: Boolean,
    val activationCode: String?,
    val smdpAddress: String?,
    val cscUrl: String?,
    val title: String?,
    val subTitle: String?,
    val description: String?,
)
