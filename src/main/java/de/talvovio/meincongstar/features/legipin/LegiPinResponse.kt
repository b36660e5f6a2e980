/*
 * Wraps one Legi-Pin string; @Keep keeps it through code shrinking.
 */
package de.talvovio.meincongstar.features.legipin

import androidx.annotation.Keep

@Keep
data class LegiPinResponse(
    val legiPin: String
)
