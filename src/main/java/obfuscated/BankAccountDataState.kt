/*
 * Holds bank account details, and every field is nullable. locked defaults to false and all other
 * fields default to null.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.BankAccountLockedReason

@DataClassAnnotation
data class BankAccountDataState(
    val accountOwner: String? = null,
    val redactedIban: String? = null,
    val mandateId: String? = null,
    val bic: String? = null,
    val locked: Boolean? = false,
    val lockedMessage: String? = null,
    val lockedReason: BankAccountLockedReason? = null
)
