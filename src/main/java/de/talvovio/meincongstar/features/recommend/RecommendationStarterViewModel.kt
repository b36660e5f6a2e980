/*
 * Decides how the recommendation flow starts each time the screen resumes. It loads the contract:
 * if features.mgm is true it emits NavigateToRecommendation; otherwise it turns the contract's mgm
 * link into a redirect URL through WebTokenGenerator and emits LaunchUrlInCustomTab. The screen
 * reads state and resets it to Idle after handling. Errors that ErrorChecks does not report as
 * handled are logged and become a failure toast event.
 */
package de.talvovio.meincongstar.features.recommend

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.main.mars.RestfulContractDto
import de.talvovio.meincongstar.shared.util.WebTokenGenerator
import de.talvovio.meincongstar.shared.util.actionWithProgress
import de.talvovio.meincongstar.shared.util.awaitFirst
import de.talvovio.meincongstar.shared.util.ErrorChecks
import obfuscated.Logger
import kotlinx.coroutines.flow.MutableStateFlow

class RecommendationStarterViewModel @ViewModelInject constructor(
    private val webTokenGenerator: WebTokenGenerator,
    private val contractModel: ContractModel,
    resources: Resources
) : ViewModel() {

    /**
     * Read once at construction and reused for every launch event.
     */
    private val title = resources.getString(R.string.legacy_recommend)

    sealed class UiEvent {
        object Idle : UiEvent()
        object NavigateToRecommendation : UiEvent()
        data class ShowFailureToast(@StringRes val messageId: Int) : UiEvent()

        /**
         * A custom tab is used to access the legacy recommendation funnel.
         */
        data class LaunchUrlInCustomTab(val url: String, val title: String) : UiEvent()
    }

    val isLoading = MutableStateFlow(false)
    /**
     * The view model only writes non-Idle events; writing Idle back is left to the screen.
     */
    val state = MutableStateFlow<UiEvent>(UiEvent.Idle)

    fun onResume(activity: AppCompatActivity) {
        actionWithProgress(isLoading) {
            val contract = contractModel.loadContract()
            // A null features or a null mgm compares unequal to true, so such contracts take the
            // legacy custom tab path.
            if (contract.features?.mgm == true) {
                state.value = UiEvent.NavigateToRecommendation
            } else {
                openLegacyRecommendationInChromeCustomTab(activity, contract)
            }
        }
            .onError { ex ->
                if (!ErrorChecks.isHandled(ex)) {
                    Logger.e(ex, "Unable to start recommendation process")
                    state.value = UiEvent.ShowFailureToast(R.string.action_not_available)
                }
            }
            .launch(viewModelScope, true)
    }

    /**
     * checkNotNull throws IllegalStateException when links, mgm or url is null, so no launch event
     * is emitted for a contract without that link.
     */
    suspend fun openLegacyRecommendationInChromeCustomTab(
        activity: AppCompatActivity,
        contract: RestfulContractDto
    ) {

        val url = webTokenGenerator.getRedirectUrlObservable(
            activity,
            checkNotNull(contract.links?.mgm?.url)
        ).awaitFirst()

        // Emitted only after awaitFirst has returned the first URL from the redirect observable.
        state.value = UiEvent.LaunchUrlInCustomTab(
            url = url,
            title = title
        )
    }
}
