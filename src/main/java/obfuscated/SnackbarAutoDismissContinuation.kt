/*
 * Waits out the shown snackbar's display time and then dismisses it. Nothing happens when no
 * snackbar is current.
 */
package obfuscated

private suspend fun autoDismissSnackbar(
    currentSnackbarData: SnackbarData?,
    accessibilityManager: AccessibilityManager?,
) {
    if (currentSnackbarData != null) {
        val duration = currentSnackbarData.duration
        val actionLabel = currentSnackbarData.actionLabel != null
        val timeout =
            when (duration) {
                SnackbarDuration.Short -> 4000L
                SnackbarDuration.Long -> 10000L
                // Indefinite maps to Long.MAX_VALUE, so the delay does not end in practice unless
                // the accessibility manager returns a shorter value.
                SnackbarDuration.Indefinite -> Long.MAX_VALUE
            }
        // The accessibility manager may adjust the base timeout, also given whether an action
        // label exists. With no manager the base stands, so Short stays at 4000 ms.
        val initialTimeout = accessibilityManager?.calculateRecommendedTimeoutMillis(timeout, actionLabel) ?: timeout
        CoroutineDelay.delay(initialTimeout)
        currentSnackbarData.dismiss()
    }
}
