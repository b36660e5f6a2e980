/*
 * Sealed set of option types, each carrying a string key, plus a map for looking up an instance by
 * its key.
 */
package obfuscated

@GeneratedMarker
sealed class OptionType(
    val key: String
) {


    data object NoneOption : OptionType("none") {
        /**
         * toString returns a display label that differs from the key in case, "None" versus
         * "none".
         */
        override fun toString(): String {
            return "None"
        }
    }

    data object DefaultOption : OptionType("default") {
        override fun toString(): String {
            return "Default"
        }
    }

    /**
     * byKey holds exactly two entries, so any other key returns null from get.
     */
    @GeneratedMarker
    companion object {

        /**
         * All option types by key.
         */
        val byKey: Map<String, OptionType> =
            listOf(
                NoneOption,
                DefaultOption,
            ).associateBy { it.key }
    }
}
