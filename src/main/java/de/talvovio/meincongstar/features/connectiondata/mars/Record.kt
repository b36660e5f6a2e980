/*
 * One connection entry, where type defaults to the OTHERS name and network defaults to null.
 */
package de.talvovio.meincongstar.features.connectiondata.mars

import org.threeten.bp.LocalDateTime

data class Record(
    val date: LocalDateTime,
    val count: String,
    val type: String = RecordType.OTHERS.formatDescription,
    val subject: String? = "",
    val network: String? = null,
    val amount: Double
)
