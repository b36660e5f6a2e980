package de.talvovio.meincongstar.features.recommend

import android.content.Context
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.LinkHandler
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.createActionWithProgress
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.ErrorButton
import obfuscated.Footnote
import obfuscated.Link
import obfuscated.LinkTarget
import de.talvovio.meincongstar.shared.domain.Price
import obfuscated.RecommendationModel
import obfuscated.c51
import obfuscated.createUrl
import obfuscated.dq5
import obfuscated.formatPrice
import obfuscated.gq5

class RecommendationViewModel @gq5 constructor(
    val recommendationModel: RecommendationModel,
    val selectedContractRepository: SelectedContractRepository,
    val linkHandler: LinkHandler,
) : dq5() {
    var friendZoneCardWidth: Float? = null
    val isLoading = MutableStateFlow(false)
    val error = MutableStateFlow<ContentState.Error?>(null)
    val data: MutableStateFlow<RecommendationCardParts>
    val effect: MutableStateFlow<Effect>
    val state: DerivedStateFlow<RecommendationUiState>

    init {
        // An error always wins over loading. Loading is shown only while no error is set;
        // otherwise the state is Empty.
        val progressState = combineStates(isLoading, error) { loading: Boolean, errorState: ContentState.Error? ->
            errorState ?: if (loading) ContentState.Loading(false) else ContentState.Empty
        }
        // This starts with empty card parts, so state has a value before any fetch. With no
        // discount levels, the visible list is empty.
        data = MutableStateFlow(RecommendationCardParts())
        effect = MutableStateFlow(Effect.None)
        state = combineStates(progressState, data) { progressState: ContentState, data: RecommendationCardParts ->
            val friendZone = data.friendZone
            val discountLevels = friendZone.discountLevels
            // Shows three discount levels, shifted so that the last active level stays in view.
            val visibleLevels = if (discountLevels.isNotEmpty()) {
                // indexOfLast returns -1 when no level is active. That case is mapped to null and
                // treated like the first level being active.
                val activeIndex = discountLevels.indexOfLast { it.status == DiscountStatus.ACTIVE }.takeIf { it != -1 }
                when {
                    // This expects at least three levels, and five once the last active index is 2
                    // or more; a shorter list makes subList throw. Example: with five levels and
                    // the last active at index 3, levels 2 to 4 are shown.
                    activeIndex == null || activeIndex == 0 -> discountLevels.subList(0, 3)
                    activeIndex == 1 -> discountLevels.subList(1, 4)
                    else -> discountLevels.subList(2, 5)
                }
            } else {
                emptyList()
            }
            RecommendationUiState(
                data.title,
                data.description,
                data.bullets.map { it.text },
                data.shareMessage,
                data.recommendationCode,
                friendZone.title,
                visibleLevels,
                formatPrice(null, data.recurringCosts.amount),
                progressState
            )
        }
    }

    fun fetchData() {
        // The previous error is cleared first, so a retry leaves the error view instead of keeping
        // it above the loading state.
        error.value = null
        val action = createActionWithProgress(isLoading) {
            data.value = recommendationModel.getRecommendationData()
        }
        // A failure offers retry and cancel events specific to fetching, so the screen can tell
        // which action to repeat.
        action.onError = {
            error.value = ContentState.Error(
                primaryButton = ErrorButton(event = RecommendationEvent.RetryFetchData),
                secondaryButton = ErrorButton(event = RecommendationEvent.CancelFetchData)
            )
        }
        action.launch(c51.O(this), true)
    }

    fun createRecommendationCode() {
        val action = createActionWithProgress(isLoading) {
            val result = recommendationModel.createRecommendationCode()
            // Only the share message and code are replaced. The copy keeps the other fetched
            // parts, such as the friend zone and costs.
            data.value = data.value.copy(shareMessage = result.shareMessage, recommendationCode = result.code)
        }
        action.onError = {
            error.value = ContentState.Error(
                primaryButton = ErrorButton(event = RecommendationEvent.RetryCreateRecommendationCode),
                secondaryButton = ErrorButton(event = RecommendationEvent.CancelCreateRecommendationCode)
            )
        }
        action.launch(c51.O(this), true)
    }

    fun showFAQs(link: Link, context: Context, url: String) {
        // Opening the FAQ link runs through the same loading flag, so progress is shown while the
        // link is resolved.
        createActionWithProgress(isLoading) {
            linkHandler.openLink(link, context, LinkTarget(createUrl(url), "freundeskreis_faq"))
        }.launch(c51.O(this), true)
    }

    sealed class Effect {
        data class CopyCodeToClipboard(val code: String) : Effect()

        data object Finish : Effect()

        data object None : Effect()

        data class ShareRecommendationCode(val message: String) : Effect()

        data class ShowCurrentDiscountExplanation(
            val bullets: List<String>,
            val price: Price,
            val currentTariff: String,
        ) : Effect()

        data class ShowFootnotes(val footnotes: List<Footnote>) : Effect()

        data class ShowFriendZoneExplanation(
            val discountLevels: List<RecommendationCardParts.FriendZone.DiscountLevel>,
            val title: String,
            val description: String,
            val friendZoneCardWith: Float?,
        ) : Effect()
    }
}
