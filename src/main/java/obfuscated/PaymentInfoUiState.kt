package obfuscated

import androidx.annotation.DrawableRes
import de.talvovio.meincongstar.core.domain.BankAccountLockedReason
import de.talvovio.meincongstar.core.domain.PaymentType

/** The profile's payment row: how the customer pays, whether the row opens details, its icon and the account data. */
data class PaymentInfoUiState(
    val type: PaymentType,
    val isClickable: Boolean,
    @DrawableRes val icon: Int?,
    val bankAccount: BankAccountData,
    val payPalAccount: PayPalAccountData?,
)

/** The bank account as the payment row shows it. */
data class BankAccountData(
    val owner: String?,
    val iban: String?,
    val bic: String?,
    val isLocked: Boolean,
    val lockedMessage: String?,
    val lockedReason: BankAccountLockedReason?,
)

/** The PayPal account as the payment row shows it. */
data class PayPalAccountData(
    val email: String?,
    val authorized: Boolean,
    val validUntil: String?,
)

/** A PayPal account wins over a bank account with an IBAN; neither is NONE. */
fun PaymentInformation.toPaymentType(): PaymentType = when {
    payPalAccount != null -> PaymentType.PAYPAL
    bankAccount.iban != null -> PaymentType.BANK_ACCOUNT
    else -> PaymentType.NONE
}
