/*
 * Downloads the product information PDF from a link and passes the result to the file model to
 * open or share, awaiting the chain inside a suspend call. An empty link is replaced by a bare
 * scheme before it is wrapped in java.net.URL. A bad URL or a failed download becomes an
 * ErrorState with code -1 on the view model.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.await
import java.net.URL
import java.util.concurrent.CancellationException
import obfuscated.OperatorAction
import obfuscated.SingleOperator

private class PibLinkDownloadCoroutine(
    private val pibLinkString: String,
    private val viewModel: ProductChangeConfiguratorViewModelOld
) {

    suspend operator fun invoke() {
        val url = if (pibLinkString.isEmpty()) {
            "http://"
        } else {
            pibLinkString
        }

        try {
            viewModel.downloadAndShowFileModel
                .downloadPdf(URL(url), "pib.pdf")
                .d {
                    viewModel.downloadAndShowFileModel.openOrShareFile(it)
                }
                .b(SingleOperator(OperatorAction()))
                .await()
        } catch (c: CancellationException) {
            // Rethrown so that coroutine cancellation still stops the caller instead of being
            // shown as an error.
            throw c
        } catch (t: Exception) {
            // Falls back to the default error string when the exception carries no message.
            val message = t.message ?: viewModel.resources.getString(R.string.default_error_msg)
            viewModel.errorState.value = ProductChangeConfiguratorViewModelOld.ViewState.ErrorState(message, -1)
        }
    }

}
