/*
 * Holds five optional link URLs, each null unless a value is supplied.
 */
package de.talvovio.meincongstar.features.main.mars

data class LinksDto(
    val terminationUrl: String? = null,
    val prolongationUrl: String? = null,
    val devicePurchaseUrl: String? = null,
    val changeSimUrl: String? = null,
    val thirdPartyLockUrl: String? = null
)
