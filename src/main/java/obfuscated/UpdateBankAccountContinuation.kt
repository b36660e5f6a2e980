/*
 * Sends IBAN and BIC as payment information for the given conversation and customer, then records
 * a tracking event.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.changebankaccount.SetPaymentInformationRequest

internal suspend fun PaymentAccountRepository.updateBankAccount(
    iban: String,
    bic: String,
    conversationId: String,
    customerId: String,
) {
    val request = SetPaymentInformationRequest(
        iban = iban,
        bic = bic,
    )
    api.client.setPaymentInformation(conversationId, customerId, request)
    // Runs only after the API call returns, so a failing call records nothing.
    tracking.track("PLAY_STORE_RATING")
}
