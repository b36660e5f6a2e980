/*
 * Suspend function that fetches payment information from the product view model's payment account
 * repository and does not use the scope it receives.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class PaymentInfoFetchCoroutine(
    private val productViewModel: ProductViewModel
) : suspend (CoroutineScope) -> PaymentInformation {

    override suspend operator fun invoke(scope: CoroutineScope): PaymentInformation = productViewModel.paymentAccountRepository.fetchPaymentInformation()

}
