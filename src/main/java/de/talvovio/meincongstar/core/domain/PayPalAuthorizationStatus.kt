package de.talvovio.meincongstar.core.domain

/**
 * The state of a PayPal authorization; a status the app doesn't know is UNKNOWN.
 */
enum class PayPalAuthorizationStatus {
    FINALIZED,
    ABORTED,
    PENDING,
    UNKNOWN,
}
