package obfuscated

import javax.inject.Inject
import javax.inject.Singleton

@Generated
@Singleton
public class OtpStateHandler @Inject constructor(
    public val otpRepository: OtpRepository,
    customerRepository: CustomerRepository
) {
    public val codeInput: MutableStateFlow<String?> = MutableStateFlow(null)

    // Switches to the cooldown flow of the current customer, or to a null value without one
    public val customerState: Flow<Int?> =
        customerRepository.observeCustomer().flatMapLatest { customer ->
            val customerId = customer?.customerId
            if (customerId == null) {
                MutableStateFlow<Int?>(null)
            } else {
                CustomerCooldownFlow(otpRepository.cooldownEndState, otpRepository, customerId)
            }
        }
    public val sendState: MutableStateFlow<ClipboardResult> =
        MutableStateFlow(ClipboardResult.None)
    public val verifyState: MutableStateFlow<ActionType> =
        MutableStateFlow(ActionType.Request)
    public val codeState: MutableStateFlow<OtpCodeChangeModel> = MutableStateFlow(
            OtpCodeChangeModel(code = "", delayValidation = false)
        )

    public fun setCode(code: String) {
        codeState.value = OtpCodeChangeModel(code, delayValidation = false)
    }

    public data class OtpCodeChangeModel(
        public val code: String,
        public val delayValidation: Boolean
    )
}
