/*
 * Shows an error message when the activation check fails; the Throwable is not inspected.
 */
package de.talvovio.meincongstar.features.esim

private suspend fun ESimActivationViewModel.onCheckESimActivationError(error: Throwable) {
    showErrorMessage()
}
