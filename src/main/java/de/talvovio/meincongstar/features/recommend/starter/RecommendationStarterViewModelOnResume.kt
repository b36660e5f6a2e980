/*
 * Adds the resume logic to the starter view model. onResumeLoad maps the selected contract to
 * either a Navigate or a ShowError state, and onResumeError maps a failed load to a generic
 * ShowError.
 */
package de.talvovio.meincongstar.features.recommend.starter

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.recommend.starter.RecommendationStarterViewModel.RecommendationUiState
import obfuscated.Logger
import obfuscated.isCancellationException

suspend fun RecommendationStarterViewModel.onResumeLoad() {
    // 60 * 60 = 3600 seconds, so a contract fetched within the last hour may be reused.
    val msisdn = selectedContractRepository.getContract(cacheInSeconds = 60 * 60)

    // A null status and a null or false isEligible all lead to the failure message.
    if (msisdn.status?.isEligible == true) {
        uiState.value = RecommendationUiState.Navigate
    } else {
        uiState.value = RecommendationUiState.ShowError(R.string.legacy_recommend_failure_mesage)
    }
}

suspend fun RecommendationStarterViewModel.onResumeError(throwable: Throwable) {
    // Cancellation is not reported, so leaving mid-load shows no toast.
    if (throwable.isCancellationException()) return

    Logger.e(throwable, "Unable to start recommendation process")
    uiState.value =
        RecommendationUiState.ShowError(R.string.action_not_available)
}
