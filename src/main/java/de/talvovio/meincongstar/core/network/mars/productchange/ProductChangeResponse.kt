/*
 * Holds a nullable reply message and an update hint timer that defaults to zero.
 */
package de.talvovio.meincongstar.core.network.mars.productchange

import androidx.annotation.Keep

@Keep
class ProductChangeResponse(
    val message: String?,
    val updateHintTimer: Int = 0,
)
