/*
 * Stores the repository's payment info in the view model's paymentInfo value.
 */
package obfuscated

internal class PaymentInfoFetchJob(private val viewModel: ContactSettingsViewModel) {
	suspend fun run() {
        viewModel.paymentInfo.value = viewModel.paymentRepository.getPaymentInfo()
    }
}
