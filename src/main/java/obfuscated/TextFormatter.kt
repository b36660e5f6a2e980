/*
 * Builds display text for an OTP request: the formatted phone number for a public service, and the
 * customer id for both protected kinds.
 */
package obfuscated

fun OtpServiceRequest.formatText(): String {
    return when (this) {
        is OtpServiceRequest.PublicService -> {
            parsePhoneNumber(msisdn).format("%1\$s\u00a0%2\$s")
        }
        is OtpServiceRequest.ProtectedServiceWithSms -> {
            customerId
        }
        is OtpServiceRequest.ProtectedServiceWithEmail -> {
            customerId
        }
    }
}
