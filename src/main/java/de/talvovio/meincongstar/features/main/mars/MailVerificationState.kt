/*
 * Enumerates six mail verification states, with UNKNOWN as its own value.
 */
package de.talvovio.meincongstar.features.main.mars

enum class MailVerificationState {
    VERIFIED,
    UNVERIFIED,
    INVALID,
    PENDING,
    VERIFIED2FACTOR,
    UNKNOWN
}
