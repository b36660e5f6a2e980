/*
 * Fetches the current customer's PayPal authorization status through the mars API. It maps the
 * response into a PayPalAuthorizationResponse and turns the status string into an enum.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.payment.PayPalAuthorizationStatusResponseDto

internal suspend fun PaymentAccountRepository.fetchPayPalAuthorizationStatus(): PayPalAuthorizationResponse {
    // require throws IllegalArgumentException with this message when the id is "-1".
    require(customerIdSource.customerId() != "-1") {
        "customerId cannot be -1 when creating customer paypal authorization!"
    }

    val customerId = customerIdSource.customerId()

    val dto: PayPalAuthorizationStatusResponseDto =
        marsClient.api.payPalAuthorizationStatus(
            customerId = customerId,
        )

    // Matching is exact and case-sensitive, so any other string, such as "finalized", becomes
    // UNKNOWN.
    val status =
        when (dto.status) {
            "FINALIZED" -> PayPalStatus.FINALIZED
            "ABORTED" -> PayPalStatus.ABORTED
            "PENDING" -> PayPalStatus.PENDING
            else -> PayPalStatus.UNKNOWN
        }

    return PayPalAuthorizationResponse(
        checkoutSessionId = dto.checkoutSessionId,
        redirectUrl = dto.redirectUrl,
        status = status,
    )
}
