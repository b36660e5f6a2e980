/*
 * Turns a barring-change status string into a constant. Null or any unlisted text, such as
 * "set_allowed", falls back to UNKNOWN instead of throwing.
 */
package de.talvovio.meincongstar.features.simcard.mars

enum class BarringChangeStatus {
    SET_ALLOWED,
    RESET_ALLOWED,
    NOT_ALLOWED,
    UNKNOWN;

    companion object {
        fun from(from: String?): BarringChangeStatus {
            return when (from) {
                "SET_ALLOWED" -> SET_ALLOWED
                "RESET_ALLOWED" -> RESET_ALLOWED
                "NOT_ALLOWED" -> NOT_ALLOWED
                else -> UNKNOWN
            }
        }
    }
}
