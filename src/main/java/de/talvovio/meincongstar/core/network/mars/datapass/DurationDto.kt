/*
 * Pairs a length in milliseconds with its ready-formatted display text.
 */
package de.talvovio.meincongstar.core.network.mars.datapass

import androidx.annotation.Keep

@Keep
data class DurationDto(
    val millis: Long,
    val formattedValue: String
)
