/*
 * Maps the SIM role string onto a fixed set of roles, falling back to UNKNOWN.
 */
package de.talvovio.meincongstar.features.simcard.mars

enum class SimRole {
    MAIN_CARD,
    MULTI_CARD,
    BUNDLED_CARD,
    UNKNOWN;

    companion object {
        /**
         * The match is case-sensitive, and null gives UNKNOWN.
         */
        fun from(from: String?): SimRole {
            return when (from) {
                "MAIN_CARD" -> MAIN_CARD
                "MULTI_CARD" -> MULTI_CARD
                "BUNDLED_CARD" -> BUNDLED_CARD
                else -> UNKNOWN
            }
        }
    }
}
