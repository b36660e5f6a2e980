/*
 * Sends a one-time code request whose endpoint and body depend on the OtpServiceRequest variant
 * given at construction. Calling the object runs the matching branch and returns that service's
 * ApiResult. The ProtectedServiceWithEmail branch uses otpService and adds a request type code.
 * The other two branches use customerOtpService and pass the customer number as a separate
 * argument.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.otp.OtpRequest

internal class RequestConfirmationCodeCoroutine(
    private val config: OtpServiceRequest,
    private val repository: OtpRepository
) {
    suspend operator fun invoke(): ApiResult<Unit> {
        return when (config) {
            is OtpServiceRequest.ProtectedServiceWithEmail -> {
                repository.otpService.api.requestOtp(
                    OtpRequest(
                        channel = config.channel,
                        customerId = config.customerId,
                        requestTypeCode = config.requestType
                    )
                )
            }

            is OtpServiceRequest.ProtectedServiceWithSms -> {
                // Identifies the customer in the body by customerId and sends no request type
                // code.
                repository.customerOtpService.api.requestCustomerOtp(
                    config.customerNumber,
                    OtpRequest(
                        channel = config.channel,
                        customerId = config.customerId
                    )
                )
            }

            is OtpServiceRequest.PublicService -> {
                // Puts the msisdn in the body instead of a customer id.
                repository.customerOtpService.api.requestCustomerOtp(
                    config.customerNumber,
                    OtpRequest(
                        channel = config.channel,
                        msisdn = config.msisdn
                    )
                )
            }
        }
    }
}
