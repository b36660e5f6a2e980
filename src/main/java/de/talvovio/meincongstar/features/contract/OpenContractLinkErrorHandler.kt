/*
 * On failure, logs the exception message, then marks the view model finished and switches its UI
 * state back to content.
 */
package de.talvovio.meincongstar.features.contract

import de.talvovio.meincongstar.features.contract.ContractLinkViewModel.UiState
import obfuscated.Logger

internal class OpenContractLinkErrorHandler(
    private val viewModel: ContractLinkViewModel
) {

    suspend fun handle(e: Throwable) {
        Logger.log(e.message)
        viewModel.finished.value = true
        viewModel.uiState.value = UiState.Content
    }

}
