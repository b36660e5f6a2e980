/*
 * Handles a failure to build an authenticated URL: it logs the error, sets loading on, and offers
 * a retry dialog that carries the original arguments and callbacks. If showing the dialog throws,
 * the original error goes to errorAction.
 */
package obfuscated

suspend fun WebTokenGenerator.continueInWebError(
    e: Throwable,
    errorAction: (Throwable) -> Unit,
    lifecycleOwner: LifecycleHost,
    url: String,
    trackingData: ResourceMessage,
    successAction: () -> Unit,
) {
    AppLogger.tree.error(e, "Error while creating authenticated url")

    try {
        isLoading.value = true
        val retryState = RetryDialogState(
            viewModel = this,
            lifecycleOwner = lifecycleOwner,
            url = url,
            trackingData = trackingData,
            successAction = successAction,
            errorAction = errorAction,
        )

        val retryJobAction = RetryDialogAction(retryState, this, errorAction, e, 1)
        showRetryDialog(retryJobAction, errorAction)
    } catch (dialogError: Exception) {
        AppLogger.tree.warn(dialogError, "Could not show dialog for retrying!")
        // The original error e is reported here, not the dialog failure.
        errorAction(e)
    }
}
