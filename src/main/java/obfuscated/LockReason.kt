package obfuscated

import de.talvovio.meincongstar.core.domain.BankAccountLockedReason

/** The bank account's lock reason under the name BankAccount uses. */
typealias LockReason = BankAccountLockedReason
