package de.talvovio.meincongstar.features.otp.bottomsheet

import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeModel
import de.talvovio.meincongstar.features.otp.OtpConfig
import de.talvovio.meincongstar.features.otp.configKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import de.talvovio.injection.ApplicationScope

@ApplicationScope
@Singleton
class OtpStateHandler @Inject constructor(
    val otpRepository: ConfirmationCodeModel,
    customerRepository: CustomerRepository,
) {

    data class OtpCodeChangeModel(
        val code: String,
        val delayValidation: Boolean,
    )

    val likelyOtp: MutableStateFlow<String?> = MutableStateFlow(null)

    /** Where the code goes, as OtpConfigHandler found it for the selected contract. */
    val config = MutableStateFlow<OtpConfig?>(null)

    val otpCode = config.flatMapLatest { config ->
        /**
         * Without a config there is no countdown, so a flow holding null is emitted;
         * flatMapLatest drops the previous address's countdown on each change.
         */
        if (config == null) MutableStateFlow(null) else otpRepository.getCountdownFlowFor(config.configKey())
    }

    val otpSheetState = MutableStateFlow<OtpSheetState>(OtpSheetState.Initial)

    val otpEvent = MutableStateFlow<OtpEvent>(OtpEvent.None)

    /**
     * Starts with an empty code and no delayed validation.
     */
    val otpCodeChange = MutableStateFlow(OtpCodeChangeModel(code = "", delayValidation = false))

}
