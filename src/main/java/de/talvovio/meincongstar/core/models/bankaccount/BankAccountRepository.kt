/*
 * Fetches, changes and validates a customer's payment details through ProtectedServicesApi,
 * running each network call on Dispatchers.IO. getPaymentInformation and updateBankAccount read
 * the customer id from SystemDataStore and refuse to continue when it equals "-1";
 * validateBankAccount needs no id. The fetched response is mapped into BankAccountInfo plus
 * optional PayPalAccountInfo. A successful update shows a success dialog, and an IBAN rejected
 * with HTTP 400 surfaces as InvalidIbanError.
 */
package de.talvovio.meincongstar.core.models.bankaccount

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.BankAccountLockedReason
import de.talvovio.meincongstar.core.network.mars.bankaccount.InvalidIbanError
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.core.network.mars.changebankaccount.SetPaymentInformationRequest

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import obfuscated.BankAccount
import obfuscated.BankAccountInfo
import obfuscated.DialogProvider
import obfuscated.DialogType
import obfuscated.PayPalAccountInfo
import obfuscated.PaymentInformation
import obfuscated.ProtectedServicesApi

import retrofit2.HttpException

class BankAccountRepository @Inject constructor(
    private val protectedServices: ProtectedServicesApi,
    private val systemDataStore: SystemDataStore,
    private val dialogProvider: DialogProvider
) {

    suspend fun getPaymentInformation(): PaymentInformation {
        // require throws IllegalArgumentException here, whereas updateBankAccount uses check,
        // which throws IllegalStateException for the same id.
        require(systemDataStore.getCustomerId() != "-1") {
            "customerId cannot be -1 when fetching payment information!"
        }
        val customerId = systemDataStore.getCustomerId()

        return withContext(Dispatchers.IO) {
            val maskedPaymentInformation =
                protectedServices.getPaymentInformation(customerId)

            // A missing status gives isChangeBlocked false, because only an explicit locked ==
            // true counts; a missing bankAccount leaves iban, bic and mandate null.
            return@withContext PaymentInformation(
                bankAccountInfo = BankAccountInfo(
                    iban = maskedPaymentInformation.bankAccount?.iban,
                    bic = maskedPaymentInformation.bankAccount?.bic,
                    isChangeBlocked = maskedPaymentInformation.status?.locked == true,
                    blockedReason = maskedPaymentInformation.status?.message,
                    blockedReasonState = when (maskedPaymentInformation.status?.reason) {
                        // An absent reason gives null and the two known strings map to their enum
                        // values; any other string, for example "FOO", becomes OTHER.
                        null -> null
                        "PERMANENTLY_LOCKED" -> BankAccountLockedReason.PERMANENTLY_LOCKED
                        "CURRENTLY_CHANGING" -> BankAccountLockedReason.CURRENTLY_CHANGING
                        else -> BankAccountLockedReason.OTHER
                    },
                    mandate = maskedPaymentInformation.bankAccount?.mandate
                ),
                paypalAccountInfo = maskedPaymentInformation.payPalAccount?.let {
                    // paypalAccountInfo stays null when the response carries no payPalAccount.
                    PayPalAccountInfo(
                        payer = it.payer,
                        updatable = it.updatable,
                        reason = it.reason
                    )
                }
            )
        }
    }

    suspend fun updateBankAccount(
        transactionId: String,
        iban: String,
        bic: String
    ) {
        val customerId = systemDataStore.getCustomerId()
        check(customerId != "-1") {
            "customerId cannot be -1 when changing payment information!"
        }

        withContext(Dispatchers.IO) {
            protectedServices.setPaymentInformation(
                correlationId = transactionId,
                customerId = customerId,
                SetPaymentInformationRequest(iban, bic)
            )
            // The dialog appears only after setPaymentInformation returns normally; if the call
            // throws, no dialog is shown and the exception reaches the caller.
            dialogProvider.show(DialogType.Success)
        }
    }

    suspend fun validateBankAccount(request: ValidateIbanRequest): BankAccount =
        withContext(Dispatchers.IO) {
            try {
                protectedServices.validateIban(request).toDomainModel()
            } catch (e: HttpException) {
                // A bad request means the IBAN was rejected
                if (e.code() == 400) {
                    // Only status 400 is turned into InvalidIbanError; any other code, such as
                    // 500, rethrows the original HttpException.
                    throw InvalidIbanError()
                }
                throw e
            }
        }
}
