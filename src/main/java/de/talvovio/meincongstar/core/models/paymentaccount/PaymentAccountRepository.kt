/*
 * Wraps the protected API for a customer's payment account. It reads bank and PayPal payment
 * details, reads PayPal authorization status, changes the bank account and validates an IBAN. The
 * three customer-scoped calls read the customer id from systemDataStore and refuse the "-1" value
 * before any request is sent. Network calls run on Dispatchers.IO. Raw response strings are mapped
 * to domain enums, and HTTP 400 from IBAN validation is turned into InvalidIbanError.
 */
package de.talvovio.meincongstar.core.models.paymentaccount

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.BankAccountLockedReason
import de.talvovio.meincongstar.core.domain.PayPalAuthorizationStatus
import de.talvovio.meincongstar.core.network.mars.bankaccount.InvalidIbanError
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.core.network.mars.changebankaccount.SetPaymentInformationRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obfuscated.BankAccount
import obfuscated.DialogProvider
import obfuscated.PayPalAuthorization
import obfuscated.PaymentInfoDetail
import obfuscated.PaymentInformation
import de.talvovio.meincongstar.shared.network.ProtectedServices
import retrofit2.HttpException

class PaymentAccountRepository @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore,
    private val dialogProvider: DialogProvider
) {
    /**
     * Get the payment information of the current customer
     */
    suspend fun getPaymentInformation(): PaymentInformation {
        // require throws IllegalArgumentException, so a "-1" id stops the call before any network
        // request.
        require(systemDataStore.getCustomerId() != "-1") { "customerId cannot be -1 when fetching payment information!" }

        val customerId = systemDataStore.getCustomerId()

        return withContext(Dispatchers.IO) {
            val paymentInformationResponse = protectedServices.api.getPaymentInformation(customerId)

            // A BankAccount is built even when the response has no bank account. Its fields are
            // then null, and locked is true only when a status exists with locked exactly true.
            PaymentInformation(
                bankAccount = BankAccount(
                    iban = paymentInformationResponse.bankAccount?.iban,
                    bic = paymentInformationResponse.bankAccount?.bic,
                    locked = paymentInformationResponse.status?.locked == true,
                    lockedMessage = paymentInformationResponse.status?.message,
                    lockedReason = when (paymentInformationResponse.status?.reason) {
                        "PERMANENTLY_LOCKED" -> BankAccountLockedReason.PERMANENTLY_LOCKED
                        "CURRENTLY_CHANGING" -> BankAccountLockedReason.CURRENTLY_CHANGING
                        // A missing reason stays null, while any unrecognized string becomes
                        // OTHER. For example, "EXPIRED" maps to OTHER, not null.
                        null -> null
                        else -> BankAccountLockedReason.OTHER
                    },
                    mandate = paymentInformationResponse.bankAccount?.mandate
                ),
                payPalAccount = paymentInformationResponse.payPalAccount?.let {
                    // payPalAccount is null whenever the response carries no PayPal account.
                    PaymentInfoDetail(
                        payer = it.payer,
                        updatable = it.updatable,
                        reason = it.reason
                    )
                }
            )
        }
    }

    suspend fun payPalAuthorizationStatus(): PayPalAuthorization {
        return withContext(Dispatchers.IO) {
            // The id check runs inside the IO context here, and still throws
            // IllegalArgumentException for "-1".
            require(systemDataStore.getCustomerId() != "-1") { "customerId cannot be -1 when creating customer paypal authorization!" }

            val customerId = systemDataStore.getCustomerId()

            val payPalAuthorizationResponse = protectedServices.api.getPayPalAuthorizationStatus(customerId)

            // Only the three known status strings keep their meaning. A null or unrecognized
            // status, such as "CANCELLED", maps to UNKNOWN.
            PayPalAuthorization(
                redirectUrl = payPalAuthorizationResponse.redirectUrl,
                checkoutSessionId = payPalAuthorizationResponse.checkoutSessionId,
                authorizationStatus = when (payPalAuthorizationResponse.status) {
                    "FINALIZED" -> PayPalAuthorizationStatus.FINALIZED
                    "ABORTED" -> PayPalAuthorizationStatus.ABORTED
                    "PENDING" -> PayPalAuthorizationStatus.PENDING
                    else -> PayPalAuthorizationStatus.UNKNOWN
                }
            )
        }
    }

    /**
     * Update bank account for the current customer
     * @param conversationId conversation ID sent along with the request
     * @throws IllegalStateException if customerId is -1
     */
    suspend fun updateBankAccount(
        conversationId: String,
        iban: String,
        bic: String
    ) {
        val customerId = systemDataStore.getCustomerId()

        // check throws IllegalStateException, as the KDoc states, so "-1" fails before the
        // request.
        check(customerId != "-1") { "customerId cannot be -1 when changing payment information!" }

        withContext(Dispatchers.IO) {
            protectedServices.api.setPaymentInformation(
                conversationId = conversationId,
                customerId = customerId,
                request = SetPaymentInformationRequest(
                    iban = iban,
                    bic = bic
                )
            )

            // This line is reached only if setPaymentInformation returns without throwing, so a
            // failed update never requests the rating dialog.
            dialogProvider.showDialog("PLAY_STORE_RATING")
        }
    }

    /**
     * Validate bank account for given IBAN
     * @return the IBAN validation response
     * @throws InvalidIbanError if the IBAN is invalid
     */
    suspend fun validateBankAccount(validateIbanRequest: ValidateIbanRequest) =
        withContext(Dispatchers.IO) {
            return@withContext try {
                protectedServices.api.validateIban(validateIbanRequest).toDomainModel()
            } catch (e: HttpException) {
                // Only status 400 is translated. Every other HTTP code is rethrown unchanged, and
                // non-HTTP exceptions are not caught at all.
                if (e.code() == 400) { // If a bad iban is entered we get a 400
                    throw InvalidIbanError()
                } else {
                    throw e
                }
            }
        }
}
