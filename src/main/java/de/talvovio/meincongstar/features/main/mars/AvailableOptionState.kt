package de.talvovio.meincongstar.features.main.mars

/**
 * Represents the possible booking states of an available option.
 */
enum class AvailableOptionState {
    CAN_BOOK_NEW_OPTION,

    CAN_REPLACE_OTHER_OPTION,

    AWAITING_CHANGE,

    BLOCKED_BY_OTHER_OPTION,

    NOT_BOOKABLE;

    /**
     * Parsing never fails; callers always get a state, with NOT_BOOKABLE as the fallback.
     */
    companion object {
        /**
         * Factory method to create an AvailableOptionState from a string value.
         * Unknown values map to NOT_BOOKABLE.
         * @param string The string representation of the state.
         * @return The corresponding AvailableOptionState enumeration value.
         */
        @JvmStatic
        fun from(string: String): AvailableOptionState {
            // Matching is exact and case-sensitive, so "can_book_new_option", an empty string or
            // any unlisted value falls through to NOT_BOOKABLE instead of throwing.
            return when (string) {
                "CAN_BOOK_NEW_OPTION" -> CAN_BOOK_NEW_OPTION
                "CAN_REPLACE_OTHER_OPTION" -> CAN_REPLACE_OTHER_OPTION
                "AWAITING_CHANGE" -> AWAITING_CHANGE
                "NOT_BOOKABLE" -> NOT_BOOKABLE
                "BLOCKED_BY_OTHER_OPTION" -> BLOCKED_BY_OTHER_OPTION
                else -> NOT_BOOKABLE
            }
        }
    }
}
