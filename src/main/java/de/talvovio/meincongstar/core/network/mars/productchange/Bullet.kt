/*
 * One bullet's description, with an optional type that defaults to null.
 */
package de.talvovio.meincongstar.core.network.mars.productchange

import androidx.annotation.Keep

@Keep
data class Bullet(val type: String? = null, val description: String)
