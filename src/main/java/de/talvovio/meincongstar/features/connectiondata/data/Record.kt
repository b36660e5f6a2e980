/*
 * Holds one connection record. Date, count and amount have no default and must be given. If type
 * is left out, it falls back to the OTHERS formatDescription string.
 */
package de.talvovio.meincongstar.features.connectiondata.data

import androidx.annotation.Keep
import java.time.LocalDateTime

@Keep
data class Record(
    val date: LocalDateTime,
    val count: String,
    val type: String = RecordType.OTHERS.formatDescription,
    val subject: String? = "",
    val network: String? = null,
    val amount: Double
)
