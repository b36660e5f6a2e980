/*
 * Record types, each with a format description equal to its own constant name.
 */
package de.talvovio.meincongstar.core.network.mars.connectiondata

import androidx.annotation.Keep

@Keep
enum class RecordType(val formatDescription: String) {
    SMS("SMS"),
    TELEPHONY("TELEPHONY"),
    OTHERS("OTHERS")
}
