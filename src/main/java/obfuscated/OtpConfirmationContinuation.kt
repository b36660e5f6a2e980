/*
 * Sends a one-time code to the validation endpoint that matches the request kind. Public requests
 * go to the public API, with the msisdn passed as the request UUID. Both protected kinds, SMS and
 * email, call the protected API with the customer id. In every branch the request type is the name
 * lowercased.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.otp.OtpVerificationResponse

internal suspend fun OtpRepository.confirmationResponse(
    config: OtpServiceRequest,
    confirmationCode: String
): HttpResult<OtpVerificationResponse> {
    return when (config) {
        is OtpServiceRequest.PublicService -> {
            // lowercase() without an argument uses the invariant locale, so a name LOGIN becomes
            // login on any device.
            val requestType = config.requestType.name.lowercase()
            publicServices.api.validateOtp(
                otpCode = confirmationCode,
                requestType = requestType,
                requestUUID = config.msisdn
            )
        }

        is OtpServiceRequest.ProtectedServiceWithSms -> {
            val requestType = config.requestType.name.lowercase()
            protectedServices.api.validateOtp(
                customerId = config.customerId,
                otpCode = confirmationCode,
                requestType = requestType
            )
        }

        is OtpServiceRequest.ProtectedServiceWithEmail -> {
            val requestType = config.requestType.name.lowercase()
            protectedServices.api.validateOtp(
                customerId = config.customerId,
                otpCode = confirmationCode,
                requestType = requestType
            )
        }
    }
}
