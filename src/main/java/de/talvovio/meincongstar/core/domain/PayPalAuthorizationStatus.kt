package de.talvovio.meincongstar.core.domain

/**
 * The state of a PayPal authorization; any other server value is UNKNOWN.
 */
enum class PayPalAuthorizationStatus {
    FINALIZED,
    ABORTED,
    PENDING,
    UNKNOWN,
}
