/*
 * Holds a set of optional link strings, each defaulting to null when not supplied; @Keep protects
 * it from shrinking.
 */
package de.talvovio.meincongstar.core.network.mars

import androidx.annotation.Keep

@Keep
data class LinksDto(
    val terminationUrl: String? = null,
    val prolongationUrl: String? = null,
    val devicePurchaseUrl: String? = null,
    val changeSimUrl: String? = null,
    val thirdPartyLockUrl: String? = null,
    val partnerCard: String? = null,
    val kekSettings: String? = null
)
