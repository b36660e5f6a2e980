/*
 * Handles a failed payment-information fetch by logging the throwable and setting the view model's
 * pending dialog to an error dialog that offers Retry and Cancel actions.
 */
package obfuscated

import de.talvovio.meincongstar.R

internal class PaymentInfoErrorHandler(
    private val viewModel: TopUpConfirmViewModel,
) {
    fun handle(e: Throwable) {
        AppLogger.error(e, "Fetching the customer's payment information failed!")

        // Assigning pending replaces any dialog already held there.
        viewModel.pending.value =
            DialogState(
                title = R.string.error_dialog_header,
                message = R.string.error_dialog_message,
                positiveButton = DialogButton(
                    R.string.dialog_retry,
                    TopUpConfirmAction.Retry,
                ),
                negativeButton = DialogButton(
                    R.string.dialog_negative,
                    TopUpConfirmAction.Cancel,
                ),
            )
    }
}
