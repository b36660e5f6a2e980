/*
 * One connection data entry with a timestamp, a count held as text, and an amount. The type
 * defaults to the OTHERS description, and the subject to an empty string.
 */
package de.talvovio.meincongstar.core.network.mars.connectiondata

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
