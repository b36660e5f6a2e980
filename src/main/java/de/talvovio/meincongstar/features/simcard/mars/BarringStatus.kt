/*
 * Turns a barring status string into a constant. Matching is exact, so null, "active" or any
 * unknown text all yield UNKNOWN.
 */
package de.talvovio.meincongstar.features.simcard.mars

enum class BarringStatus {
    ACTIVE,
    INACTIVE,
    SETTING,
    RESETTING,
    UNKNOWN;

    companion object {
        fun from(from: String?): BarringStatus {
            return when (from) {
                "SETTING" -> SETTING
                "RESETTING" -> RESETTING
                "INACTIVE" -> INACTIVE
                "ACTIVE" -> ACTIVE
                else -> UNKNOWN
            }
        }
    }
}
