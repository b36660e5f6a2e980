/*
 * Wraps one integer status code, which has no default and must be given.
 */
package de.talvovio.meincongstar.core.network.mars.options

import androidx.annotation.Keep

@Keep
data class StatusDto(
    val code: Int
)
