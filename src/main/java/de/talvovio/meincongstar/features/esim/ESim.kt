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
) {
    /** The status text shown on the contract details: the server's status description. */
    val statusText: String? get() = statusDescription

    /** Headline of the contract details teaser for this eSIM. */
    val teaserHeadline: String? get() = title

    /** Info text of the contract details teaser for this eSIM. */
    val teaserInfoText: String? get() = subTitle

    /** Whether the activation data for the device's own activation is there. */
    val isReady: Boolean get() = activationCode != null && smdpAddress != null
}
