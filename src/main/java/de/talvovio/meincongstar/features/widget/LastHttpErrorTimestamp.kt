/*
 * Plain value that pairs a contract id with a Long timestamp.
 */
package de.talvovio.meincongstar.features.widget

import androidx.annotation.Keep

@Keep
data class LastHttpErrorTimestamp(
    val contractId: String,
    val timestamp: Long
)
