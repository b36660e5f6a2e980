/*
 * Sealed parcelable OTP requests whose three subtypes fix channel and OtpRequestType in the parent
 * constructor. Both protected-service variants use MTAN, sent by SMS or EMAIL. PublicService uses
 * SMS for both channel and type.
 */
package obfuscated

import android.os.Parcelable
import de.talvovio.meincongstar.core.network.mars.otp.OtpRequestType
import kotlinx.parcelize.Parcelize

internal sealed class OtpServiceRequest(
    val channel: ServiceChannel,
    val requestType: OtpRequestType
) : Parcelable {

    /**
     * Parcelize writes only the subtype's own constructor fields. Channel and type come back from
     * the fixed super call.
     */
    @Parcelize
    data class ProtectedServiceWithSMS(
        val customerId: String,
        val msisdn: String
    ) : OtpServiceRequest(channel = ServiceChannel.SMS, requestType = OtpRequestType.MTAN)

    @Parcelize
    data class ProtectedServiceWithEmail(
        val customerId: String,
        val email: String
    ) : OtpServiceRequest(channel = ServiceChannel.EMAIL, requestType = OtpRequestType.MTAN)

    @Parcelize
    data class PublicService(
        val customerNumber: String,
        val msisdn: String
    ) : OtpServiceRequest(channel = ServiceChannel.SMS, requestType = OtpRequestType.SMS)
}
