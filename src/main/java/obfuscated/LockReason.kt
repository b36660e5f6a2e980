package obfuscated

/**
 * The bank account's lock reason under the name BankAccount uses.
 */
typealias LockReason = de.talvovio.meincongstar.core.domain.BankAccountLockedReason
