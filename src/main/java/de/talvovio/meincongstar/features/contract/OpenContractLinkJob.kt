/*
 * Waits for contract details, picks the link chosen by the view model's link type, and either
 * opens it through the activity or reports that no link exists.
 */
package de.talvovio.meincongstar.features.contract

import androidx.activity.ComponentActivity
import de.talvovio.meincongstar.features.contract.ContractLinkViewModel.UiState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout

internal class OpenContractLinkJob(
    private val viewModel: ContractLinkViewModel,
    private val activity: ComponentActivity,
) {

    suspend fun run() {

        // The flow times out if no value arrives within ten seconds.
        val contractDetails = try {
            viewModel.detailsSource.flow()
                .timeout(10.seconds)
                .filterNotNull()
                .first()
        } catch (e: TimeoutCancellationException) {
            // Rethrowing as a plain exception stops the timeout from being treated as coroutine
            // cancellation.
            throw NullPointerException("timeout while waiting for contract")
        }

        // The view model's link type decides which of the contract's links is opened
        val link = contractDetails.links?.let {
            // Example: ordinal 1 picks termsLink.
            when (viewModel.linkType.ordinal) {
                0 -> it.summaryLink
                1 -> it.termsLink
                2 -> it.documentsLink
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // A null links object, a null chosen link or a missing url all lead here.
        if (link?.url == null) {
            viewModel.onNoLink()
        } else {

            viewModel.linkHelper.open(link, activity)

            viewModel.uiState.value = UiState.Error(null)

        }

    }

}
