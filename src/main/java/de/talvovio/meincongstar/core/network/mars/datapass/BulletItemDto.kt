/*
 * Holds one typed text bullet, as listed in DataPassDto.bullets.
 */
package de.talvovio.meincongstar.core.network.mars.datapass

import androidx.annotation.Keep

@Keep
data class BulletItemDto(
    val type: String,
    val description: String
)
