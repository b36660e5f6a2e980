/*
 * Keeps one error timestamp per contract id in a list; reads return the first match, and writes
 * return a new copy.
 */
package de.talvovio.meincongstar.features.widget

import androidx.annotation.Keep

/**
 * The last HTTP error per contract. Written from its callers.
 */
@Keep
data class LastHttpErrorTimestamps(val timestamps: List<LastHttpErrorTimestamp>) {

    fun getTimestamp(contractId: String): Long? =
        timestamps.firstOrNull { it.contractId == contractId }?.timestamp

    /**
     * Drops every entry of that contract before appending, so it then has exactly one entry,
     * placed last.
     */
    fun setTimestamp(contractId: String, timestamp: Long): LastHttpErrorTimestamps =
        LastHttpErrorTimestamps(timestamps.filter { it.contractId != contractId } + LastHttpErrorTimestamp(contractId, timestamp))
}
