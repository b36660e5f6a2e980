/*
 * Loads the payment account repository and writes the result into the view model's ibanErrorState.
 */
package obfuscated

internal class OnResumeBankAccountLoader(
    private val viewModel: ProfileChangeBankAccountViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.ibanErrorState.value = viewModel.paymentAccountRepository.load()
    }
}
