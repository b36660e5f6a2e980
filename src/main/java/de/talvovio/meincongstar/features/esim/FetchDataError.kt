/*
 * Resets the progress and refresh indicators after a failed load, then shows an error message.
 */
package de.talvovio.meincongstar.features.esim

private suspend fun ESimActivationViewModel.onFetchDataError(error: Throwable) {
    hideProgress()
    showErrorMessage()
    refreshState.setRefreshing(false)
}
