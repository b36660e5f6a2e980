/*
 * Picks what to do once contract summaries load: with none it pops back, with exactly one eligible
 * contract it activates that contract and pops back, and in every other case it turns loading on.
 */
package obfuscated

import kotlin.coroutines.cancellation.CancellationException

/**
 * Session length passed to setActiveContract: 60 * 60 = 3600.
 */
private const val DEFAULT_SESSION_TIME = 60 * 60

internal suspend fun WebLoginContractHandler.onContractsLoaded(contractSummaries: List<ESimActivationParams>) {
    when {
        contractSummaries.isEmpty() -> {
            navController.popWithDefaults()
        }

        contractSummaries.size == 1 && contractSummaries.first().isEligible() -> {
            try {
                contractRepository.setActiveContract(checkNotNull(contractSummaries.first().contractId), DEFAULT_SESSION_TIME)
                navController.popWithDefaults()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.logError(e, "Setting active contract failed")
                setLoading(true)
            }
        }

        else -> setLoading(true)
    }
}
