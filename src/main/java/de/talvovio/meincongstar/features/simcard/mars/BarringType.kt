/*
 * Maps a barring type string to a constant. Matching is exact and case-sensitive, so null,
 * "sim_card" or any unlisted value all become UNKNOWN.
 */
package de.talvovio.meincongstar.features.simcard.mars

enum class BarringType {
    CONTRACT,
    OUTGOING_CALL_PREM,
    THIRD_PARTY,
    SIM_CARD,
    UNKNOWN;

    companion object {
        fun from(from: String?): BarringType {
            return when (from) {
                "OUTGOING_CALL_PREM" -> OUTGOING_CALL_PREM
                "THIRD_PARTY" -> THIRD_PARTY
                "CONTRACT" -> CONTRACT
                "SIM_CARD" -> SIM_CARD
                else -> UNKNOWN
            }
        }
    }
}
