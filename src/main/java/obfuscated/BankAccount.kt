/*
 * Parcelable bank account details: IBAN, BIC, mandate and lock state with message and reason, all
 * nullable, locked defaulting false.
 */
package obfuscated

import android.os.Parcelable
import de.talvovio.meincongstar.core.domain.BankAccountLockedReason
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccount(
    val iban: String? = null,
    val bic: String? = null,
    val locked: Boolean? = false,
    val lockedMessage: String? = null,
    val lockedReason: BankAccountLockedReason? = null,
    val mandate: String? = null,
) : Parcelable
