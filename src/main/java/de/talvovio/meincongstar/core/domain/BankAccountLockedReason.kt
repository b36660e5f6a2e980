package de.talvovio.meincongstar.core.domain

/**
 * Why a bank account is locked, from the payment information's status reason.
 */
enum class BankAccountLockedReason {
    PERMANENTLY_LOCKED,
    CURRENTLY_CHANGING,
    OTHER,
}
