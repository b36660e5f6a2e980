package de.talvovio.meincongstar.features.otp.bottomsheet

import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.features.otp.OtpRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import obfuscated.InjectConstructor
import obfuscated.Injectable
import obfuscated.SingleInstance

@Injectable
@SingleInstance
class OtpStateHandler @InjectConstructor constructor(
    val otpRepository: OtpRepository,
    customerRepository: CustomerRepository,
) {

    data class OtpCodeChangeModel(
        val code: String,
        val delayValidation: Boolean,
    )

    val likelyOtp: MutableStateFlow<SmsOtp?> = MutableStateFlow(null)

    val otpCode = customerRepository.observeCustomer().flatMapLatest { customer ->
        val customerId = customer?.id
        /**
         * Without a customer ID there is no countdown, so a flow holding null is emitted;
         * flatMapLatest drops the previous customer's countdown on each change.
         */
        if (customerId == null) MutableStateFlow(null) else otpRepository.getCountdownFlowFor(customerId)
    }

    val otpSheetState = MutableStateFlow<OtpSheetState>(OtpSheetState.Initial)

    val otpEvent = MutableStateFlow<OtpEvent>(OtpEvent.None)

    /**
     * Starts with an empty code and no delayed validation.
     */
    val otpCodeChange = MutableStateFlow(OtpCodeChangeModel(code = "", delayValidation = false))

}
