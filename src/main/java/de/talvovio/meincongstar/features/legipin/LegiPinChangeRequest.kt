/*
 * Holds a token and a Legi-Pin value for one change request.
 */
package de.talvovio.meincongstar.features.legipin

import androidx.annotation.Keep

@Keep
data class LegiPinChangeRequest(
    val token: String,
    val legiPin: String
)
