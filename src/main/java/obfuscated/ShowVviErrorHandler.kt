/*
 * Suspending error handler that publishes a dialog state with the error's message, possibly null,
 * where OK sends VviRetryClick and cancel sends CancelClick.
 */
package obfuscated

internal class ShowVviErrorHandler(
    private val viewModel: ProductChangeShoppingCartViewModel,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        viewModel.errorState.value = PasswordState.Loaded(
            errorText = error.message,
            okButton = DialogButton(clickEvent = ShoppingCartEvent.VviRetryClick),
            cancelButton = DialogButton(clickEvent = ShoppingCartEvent.CancelClick),
        )
    }
}
