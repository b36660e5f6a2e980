/*
 * Reports a failed PDF download: it logs the throwable, then shows an error notification through
 * the view model's notificationHandler.
 */
package obfuscated

import de.talvovio.meincongstar.R

private class OpenPdfErrorHandler(private val viewModel: WebViewViewModel) {

    suspend fun handleDownloadFailure(domainFailure: Throwable) {
        AppLogger.e(domainFailure, "Failed to download pdf")
        val message = domainFailure.message
        // Shows the throwable's own message when it has one, otherwise the generic error string
        // resource.
        if (message != null) {
            viewModel.notificationHandler.showErrorNotificationWithMessage(message, null)
        } else {
            viewModel.notificationHandler.showErrorNotification(R.string.error_generic_msg, null)
        }
    }

}
