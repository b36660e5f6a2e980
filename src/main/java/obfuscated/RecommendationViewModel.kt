/*
 * Keeps recommendation state in StateFlowFactory flows: separate loading flags for notifications
 * and discounts, an error message, a code to show, and a pending RecommendationAction starting at
 * None. loadDiscounts and loadRecommendations each clear the error first. Each then builds a
 * LoadingRequests request tied to its own loading flag, attaches a failure handler and launches it
 * in ViewModelScope.get(this).
 */
package obfuscated

import de.talvovio.meincongstar.R

@GeneratedMarker
@DataClassAnnotation
class RecommendationViewModel @ViewModelInject constructor(
    val recommendationRepository: SystemWipeHandler,
    val selectedContract: SelectedContractRepository,
    val notificationHandler: NotificationHandler

) : BaseViewModel() {

    val loadingNotificationState = StateFlowFactory.create(false)
    val discountsLoadingState = StateFlowFactory.create(false)

    var friendZoneDialogSize: CardSize? = null
    val errorMessageState = StateFlowFactory.create<String?>(null)
    val codeToShow = StateFlowFactory.create<String?>(null)
    val recommendationAction =
        StateFlowFactory.create<RecommendationAction>(RecommendationAction.None)

    /**
     * The sources reach CombineTransforms(8) in this order: notification loading, code, error,
     * discount loading.
     */
    val uiState = FlowCombiner.combine(
        loadingNotificationState,
        codeToShow,
        errorMessageState,
        discountsLoadingState,
        CombineTransforms(8)
    )

    /**
     * shouldAutoRefresh reaches only LoadDiscountsFailureHandler, and the handler is attached
     * before launch is called.
     */
    fun loadDiscounts(shouldAutoRefresh: Boolean) {
        errorMessageState.value = null
        val request = LoadingRequests.request(discountsLoadingState, LoadDiscountsAction(this, null))
        request.onFailure = LoadDiscountsFailureHandler(shouldAutoRefresh, this, null)
        request.launch(ViewModelScope.get(this), true)
    }

    fun loadRecommendations() {
        errorMessageState.value = null
        val request = LoadingRequests.request(loadingNotificationState, LoadRecommendationsAction(this, null))
        request.onFailure = LoadRecommendationsFailureHandler(this, null)
        request.launch(ViewModelScope.get(this), true)
    }


    /**
     * ShowFailureMessageAndFinish falls back to the legacy failure string when no textId is given.
     */
    @DataClassAnnotation
    sealed class RecommendationAction {
        @DataClassAnnotation
        data object Finish : RecommendationAction()

        @DataClassAnnotation
        data object None : RecommendationAction()

        @DataClassAnnotation
        data class ShowFootnotes(
            val footnotes: List<String>
        ) : RecommendationAction()

        @DataClassAnnotation
        data class ShowCurrentDiscountExplanation(
            val bullets: List<String>, val price: FormattedPrice, val currentTariff: String
        ) : RecommendationAction()

        @DataClassAnnotation
        data class ShowFriendZoneExplanation(
            val discountLevels: List<String>,
            val title: String,
            val description: String,
            val friendZoneCardSize: CardSize?
        ) : RecommendationAction()

        @DataClassAnnotation
        data class ShowFailureMessageAndFinish(
            val textId: Int = R.string.legacy_recommend_failure_mesage
        ) : RecommendationAction()

        @DataClassAnnotation
        data class CopyCodeToClipboard(val code: String) : RecommendationAction()

        @DataClassAnnotation
        data class ShareRecommendationCode(val message: String) : RecommendationAction()
    }

}
