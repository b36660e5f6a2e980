/*
 * Groups an optional bank account, status and PayPal account, and callers must always pass
 * bankAccount, even as null.
 */
package de.talvovio.meincongstar.core.network.mars.payment

import androidx.annotation.Keep

@Keep
data class PaymentInformationDto(
    var bankAccount: BankAccountDto?,
    var status: PaymentInformationStatusDto? = null,
    val payPalAccount: PayPalAccountDto? = null,
)
