/*
 * Lists the record kinds. Each formatDescription equals its constant's own name, and Record keeps
 * the string rather than the enum.
 */
package de.talvovio.meincongstar.features.connectiondata.data

import androidx.annotation.Keep

@Keep
enum class RecordType(val formatDescription: String) {
    SMS("SMS"),
    TELEPHONY("TELEPHONY"),
    OTHERS("OTHERS")
}
