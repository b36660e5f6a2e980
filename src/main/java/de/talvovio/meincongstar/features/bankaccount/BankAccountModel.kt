package de.talvovio.meincongstar.features.bankaccount

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.BankAccountLockedReason
import de.talvovio.meincongstar.core.network.mars.bankaccount.InvalidIbanError
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.core.network.mars.changebankaccount.SetPaymentInformationRequest
import de.talvovio.meincongstar.shared.inappmessage.Dialog
import de.talvovio.meincongstar.core.ui.inappmessage.DialogModel
import obfuscated.BankAccountInfo
import obfuscated.ProtectedServices
import obfuscated.ValidatedIban
import retrofit2.HttpException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads, changes and validates the stored bank account of the current customer, running every
 * network call on the IO dispatcher.
 */
class BankAccountModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore,
    private val dialogModel: DialogModel
) {

    suspend fun getBankAccount(): BankAccountInfo {
        // The sentinel "-1" must never reach the payment endpoint, so this fails with
        // IllegalArgumentException before any request is made.
        require(systemDataStore.customerId() != "-1") { "customerId cannot be -1 when fetching payment information!" }

        val customerId = systemDataStore.customerId()
        return withContext(Dispatchers.IO) {
            protectedServices.api.paymentInformation(customerId).let {
                BankAccountInfo(
                    iban = it.bankAccount?.iban,
                    bic = it.bankAccount?.bic,
                    isLocked = it.status?.locked ?: false,
                    loadError = it.status?.message,
                    loadErrorReason = it.status?.reason?.let { rawValue ->
                        if (rawValue == "PERMANENTLY_LOCKED") BankAccountLockedReason.PERMANENTLY_LOCKED
                        else if (rawValue == "CURRENTLY_CHANGING") BankAccountLockedReason.CURRENTLY_CHANGING
                        else BankAccountLockedReason.OTHER
                    },
                    mandateId = it.bankAccount?.mandate
                )
            }
        }
    }

    suspend fun updateBankAccount(correlationId: String, iban: String, bic: String) {
        val customerId = systemDataStore.customerId()
        // Unlike the read path this throws IllegalStateException, so callers catching one kind
        // will not catch the other.
        check(customerId != "-1") { "customerId cannot be -1 when changing payment information!" }

        withContext(Dispatchers.IO) {
            val setPaymentInformation = SetPaymentInformationRequest(iban, bic)
            protectedServices.api.setPaymentInformation(
                correlationId = correlationId,
                customerId = customerId,
                setPaymentInformationRequest = setPaymentInformation
            )

            // The rating dialog follows only a change that returned without throwing; a failed
            // request skips it.
            dialogModel.show(Dialog.PLAY_STORE_RATING)
        }
    }

    suspend fun validateBankAccount(request: ValidateIbanRequest): ValidatedIban {
        return withContext(Dispatchers.IO) {
            try {
                protectedServices.api.validateIban(request).toDomainModel()
            } catch (httpException: HttpException) {
                // A 400 response means the server rejected the IBAN, so it becomes the domain
                // InvalidIbanError; every other HTTP status is rethrown unchanged.
                if (httpException.code() == 400) {
                    throw InvalidIbanError()
                }
                throw httpException
            }
        }
    }

}
