package de.talvovio.meincongstar.features.weblogin

import kotlin.coroutines.cancellation.CancellationException
import obfuscated.ContractSummary
import obfuscated.Logger

internal suspend fun WebLoginViewModel.onContractsLoaded(
    contractSummaries: List<ContractSummary>
) {
    when {
        // With no contracts there is nothing to select, so the screen simply closes.
        contractSummaries.isEmpty() -> navController.navigateUp()

        // Several contracts: the screen closes, and the dashboard beneath asks for the contract
        // selection (AbstractScreen's check), as no contract is selected yet.
        contractSummaries.size > 1 -> navController.navigateUp()

        // A single selectable contract is chosen automatically; a single unselectable one falls
        // through to the error dialog.
        contractSummaries.size == 1 && contractSummaries.first().canBeAdministered() ->
            try {
                selectedContractRepository.selectAndLoadContract(
                    checkNotNull(contractSummaries.first().id),
                    3600
                )
                // The screen closes only after the contract has been selected and loaded.
                navController.navigateUp()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.error(e, "Setting active contract failed")
                showErrorDialog()
            }

        else -> showErrorDialog()
    }
}
