package de.talvovio.meincongstar.features.pinpuks.mars

/**
 * One SIM card's access credentials as the pinpuks endpoint returns them: a title naming the card,
 * its PIN and its PUK.
 */
data class PinPuk(
    val title: String?,
    val pin: String?,
    val puk: String?
)
