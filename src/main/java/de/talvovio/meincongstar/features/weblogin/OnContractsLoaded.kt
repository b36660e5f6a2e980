package de.talvovio.meincongstar.features.weblogin

import obfuscated.ContractSummary
import obfuscated.Logger

internal suspend fun WebLoginViewModel.onContractsLoaded(
    contractSummaries: List<ContractSummary>
) {
    when {
        // With no contracts there is nothing to select, so the screen simply closes.
        contractSummaries.isEmpty() -> navController.navigateUp()

        // A single selectable contract is chosen automatically; a single unselectable one or
        // several contracts fall through to the error dialog.
        contractSummaries.size == 1 && contractSummaries.first().canBeAdministered() ->
            try {
                selectedContractRepository.selectAndLoadContract(
                    checkNotNull(contractSummaries.first().id),
                    3600
                )
                // The screen closes only after the contract has been selected and loaded.
                navController.navigateUp()
            } catch (e: Exception) {
                Logger.error(e, "Setting active contract failed")
                showErrorDialog()
            }

        else -> showErrorDialog()
    }
}
