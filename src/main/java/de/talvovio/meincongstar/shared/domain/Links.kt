/*
 * Five optional URLs, each null by default, so callers must handle absent links.
 */
package de.talvovio.meincongstar.shared.domain

data class Links(
    val terminationUrl: String? = null,
    val prolongationUrl: String? = null,
    val devicePurchaseUrl: String? = null,
    val changeSimUrl: String? = null,
    val thirdPartyLockUrl: String? = null,
)
