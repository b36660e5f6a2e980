/*
 * Record type names, where each constant's formatDescription equals its own name.
 */
package de.talvovio.meincongstar.features.connectiondata.mars

enum class RecordType(val formatDescription: String) {
    SMS("SMS"), TELEPHONY("TELEPHONY"), OTHERS("OTHERS")
}
