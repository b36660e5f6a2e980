/*
 * Maps each data-pass kind, including none, to a lowercase name string.
 */
package de.talvovio.meincongstar.shared.tracking

enum class FirebaseAnalyticsDataPassType(val firebaseName: String) {
    NONE("none"), DATAPASS("datapass"), SPEED_ON("speedon")
}
