/*
 * A required description with an optional type that defaults to null.
 */
package de.talvovio.meincongstar.features.productchange.data.mars

import androidx.annotation.Keep

@Keep
data class Bullet(
    val type: String? = null,
    val description: String,
)
