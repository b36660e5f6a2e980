/*
 * Maps SIM kinds to serialized strings and parses them back.
 */
package de.talvovio.meincongstar.features.main.mars

enum class SimType(val serialized: String) {
    TRIPLE_SIM("TripleSim"),
    ESIM("eSim"),
    ROUTER("Router-Sim"),
    UNKNOWN("");
    companion object {
        /**
         * Unmatched strings, null included, give UNKNOWN; fromValue and fromString only delegate
         * here.
         */
        fun from(type: String?): SimType {
            return values().firstOrNull { it.serialized == type } ?: UNKNOWN
        }

        fun fromValue(type: String?): SimType = from(type)

        fun fromString(type: String?): SimType = from(type)
    }
}
