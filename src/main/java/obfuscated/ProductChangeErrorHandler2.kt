/*
 * Suspending handler for a failed order. It logs the throwable and takes the message from the
 * parsed StandardErrorResponse, falling back to the error_dialog_message string. It then publishes
 * a visible dialog on the view model's dialogState, choosing the buttons by the kind of failure.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.StandardErrorResponse

import java.io.IOException

@DebugInfo(c = "de.talvovio.meincongstar.features.productchange.shoppingcart.ProductChangeShoppingCartViewModel\$handleOrderButtonClick\$2", f = "ProductChangeShoppingCartViewModel.kt", l = [], m = "invokeSuspend")
internal class ProductChangeErrorHandler2(
    internal val viewModel: ProductChangeViewModel3
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        val viewModel = this.viewModel
        Logger.log(e, "failed to finish product change!")
        val response: StandardErrorResponse? = ErrorResponseParser.parse(e)
        // The fallback applies when parsing yields null or the response carries no errorText.
        val errorText = response?.errorText
            ?: viewModel.context.getString(R.string.error_dialog_message)
        val dialogState = viewModel.dialogState
        // Server errors (5xx) and I/O failures get two buttons, any other error a single confirm button.
        if (!(e is HttpStatusException && e.code() in 500 until 600) && e !is IOException) {
            // Example: an HttpStatusException with code 404 lands here with a single Acknowledge
            // button. Code 503 or any IOException goes on to the Retry and Cancel dialog below.
            dialogState.value = DialogState.Visible(
                message = errorText,
                positiveButton = DialogButton(R.string.dialog_positive, ShoppingCartAction.Acknowledge)
            )
            // Returning here keeps the two-button dialog below from replacing this one.
            return
        }
        // These buttons pass only an action, so their labels come from DialogButton's defaults.
        dialogState.value = DialogState.Visible(
            message = errorText,
            positiveButton = DialogButton(action = ShoppingCartAction.Retry),
            negativeButton = DialogButton(action = ShoppingCartAction.Cancel)
        )
    }
}
