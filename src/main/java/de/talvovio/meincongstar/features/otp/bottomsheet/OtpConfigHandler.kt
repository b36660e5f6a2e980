/*
 * Picks where a one-time code should be sent, based on the current selected contract and customer.
 * Fixed-line products get an email target and all other products get an SMS target, and both carry
 * the customer id. The chosen config is written into the shared otpStateHandler.config so that
 * other holders of that handler can read it. If the address that branch needs is missing, it logs
 * and throws instead of returning.
 */
package de.talvovio.meincongstar.features.otp.bottomsheet

import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.features.otp.OtpConfig
import obfuscated.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

internal class OtpConfigHandler @Inject constructor(
    val selectedContractRepository: SelectedContractRepository,
    val customerRepository: CustomerRepository,
    val otpStateHandler: OtpStateHandler
) {
    /**
     * Each flow is read once through .value, so the result reflects the state at call time and
     * later contract or customer changes need another call.
     */
    fun requireOtpConfig(): OtpConfig {
        val selectedContractFlow = selectedContractRepository.observeContract()
        val msisdnFlow = mapState({ it?.msisdn }, selectedContractFlow)
        val mobileNumber = msisdnFlow.value?.fullNumber()
        val emailFlow = mapState({ it?.emailAddress }, customerRepository.observeCustomer())
        val customerIdentifier = customerRepository.observeCustomer().value?.id.orEmpty()

        // A missing contract gives a null type and falls to the SMS branch; for example, a FIXED
        // contract whose customer has no email yields null here and ends in the throw below.
        val otpConfig = when (selectedContractFlow.value?.product?.type) {
            ProductType.FIXED ->
                emailFlow.value?.let { registeredEmail ->
                    OtpConfig.Email(customerId = customerIdentifier, email = registeredEmail)
                }

            else ->
                mobileNumber?.let { mobileNumber ->
                    OtpConfig.Sms(customerId = customerIdentifier, mobileNumber = mobileNumber)
                }
        }

        if (otpConfig == null) {
            val errorMessage =
                "We cannot validate the confirmation code without a config for the api service"
            val exception = IllegalStateException(errorMessage)
            Logger.log(exception)
            throw exception
        } else {
            // The config is stored before it is returned, so readers of the shared state see the
            // same target that the caller receives.
            otpStateHandler.config.value = otpConfig
            return otpConfig
        }
    }
}
