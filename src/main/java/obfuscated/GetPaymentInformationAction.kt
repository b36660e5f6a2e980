/*
 * Fetches a customer's payment data through the repository's data source API. It maps the DTO into
 * PaymentInformation, which holds a bank account part and an optional PayPal part.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.BankAccountLockedReason
import de.talvovio.meincongstar.core.network.mars.payment.PaymentInformationDto

suspend fun PaymentAccountRepository.getPaymentInformation(
    customerId: String
): PaymentInformation {
    val dto: PaymentInformationDto = dataSource.api.getPaymentInformation(customerId)
    // A missing status gives locked false and a null message. A missing bankAccount leaves iban,
    // bic and mandate null.
    return PaymentInformation(
        bankAccount = BankAccount(
            iban = dto.bankAccount?.iban,
            bic = dto.bankAccount?.bic,
            locked = dto.status?.locked ?: false,
            message = dto.status?.message,
            lockReason = when (dto.status?.reason) {
                "CURRENTLY_CHANGING" -> BankAccountLockedReason.CURRENTLY_CHANGING
                "PERMANENTLY_LOCKED" -> BankAccountLockedReason.PERMANENTLY_LOCKED
                // A null reason gives no lock reason, while any unlisted string, for example
                // "EXPIRED", maps to OTHER.
                null -> null
                else -> BankAccountLockedReason.OTHER
            },
            mandate = dto.bankAccount?.mandate
        ),
        payPalAccount = dto.payPalAccount?.let { account ->
            PayPalAccountInfo(
                payer = account.payer,
                updatable = account.updatable,
                reason = account.reason
            )
        }
    )
}
