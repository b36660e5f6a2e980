package de.talvovio.meincongstar.core.domain

/**
 * Why the bank account can't be changed, from the payment information's status reason; a reason
 * the app doesn't know is OTHER.
 */
enum class BankAccountLockedReason {
    PERMANENTLY_LOCKED,
    CURRENTLY_CHANGING,
    OTHER,
}
