/*
 * Holds the referral screen's state as flows. isLoading and error are merged into a progress
 * ContentState, and that is combined with data to give uiState. handleEvent reads one snapshot of
 * data and does one of three things: sets effect for the screen to act on, starts a repository
 * call wrapped by createActionWithProgress, or clears error. When a call fails, it posts an error
 * dialog whose buttons send retry or cancel events back through handleEvent. screenShown starts
 * the first load.
 */
package de.talvovio.meincongstar.features.recommend

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.LinkHandler
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.features.recommend.data.DiscountStatus
import de.talvovio.meincongstar.features.recommend.data.RecommendationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import obfuscated.DialogButton
import obfuscated.ExternalLink
import obfuscated.Footnote
import obfuscated.FormattedPrice
import obfuscated.OrderInfo
import obfuscated.RecommendationState
import obfuscated.formatPrice

class RecommendationViewModel @Inject internal constructor(
    val recommendationModel: RecommendationRepository,
    internal val selectedContractRepository: SelectedContractRepository,
    val linkHandler: LinkHandler,
) : ViewModel() {
    /**
     * Stays null until a FriendZoneSliderEvent arrives. Its last value is passed on in
     * ShowFriendZoneExplanation.
     */
    var friendZoneCardWidth: Float? = null
    val isLoading = MutableStateFlow(false)
    val error = MutableStateFlow<ContentState.ErrorState<RecommendationEvent>?>(null)
    val data: MutableStateFlow<RecommendationState>
    val effect: MutableStateFlow<Effect>
    val uiState: StateFlow<RecommendationUiState>

    init {
        // An error takes priority over loading. Example: loading true with an error set yields the
        // error, and loading false with no error yields Empty.
        val progressState = combineStates(isLoading, error) { loading: Boolean, errorState: ContentState.ErrorState<RecommendationEvent>? ->
            errorState ?: if (loading) ContentState.Loading<RecommendationEvent>(false) else ContentState.Empty
        }
        data = MutableStateFlow(RecommendationState())
        effect = MutableStateFlow(Effect.None)
        uiState = combineStates(progressState, data) { progressState: ContentState, data: RecommendationState ->
            val friendZone = data.friendZone
            val discountLevels = friendZone.discountLevels
            // Shows three discount levels, shifted so that the last active level stays in view.
            val visibleLevels = if (discountLevels.isNotEmpty()) {
                val activeIndex = discountLevels.indexOfLast { it.status == DiscountStatus.ACTIVE }.takeIf { it != -1 }
                // On a shorter list the start moves back so the window stays inside the list.
                // Example: with five levels and the last active at index 3, levels 2 to 4 are shown.
                val start = when {
                    activeIndex == null || activeIndex == 0 -> 0
                    activeIndex == 1 -> 1
                    else -> 2
                }.coerceAtMost((discountLevels.size - 3).coerceAtLeast(0))
                discountLevels.subList(start, minOf(start + 3, discountLevels.size))
            } else {
                emptyList()
            }
            RecommendationUiState(
                data.title,
                data.description,
                data.bullets.map { it.description },
                data.shareMessage,
                data.code,
                friendZone.title,
                visibleLevels,
                formatPrice(null, data.recurringCosts.recurringPrice.chargedPrice),
                progressState
            )
        }
    }

    fun fetchData() {
        // Clears any earlier dialog so the progress state can show loading instead of a stale
        // error.
        error.value = null
        val action = createActionWithProgress(isLoading) {
            data.value = recommendationModel.getRecommendationData()
        }
        // Is set before launchIn so that a failing load posts retry and cancel events into the
        // dialog.
        action.onError = {
            error.value = ContentState.ErrorState(
                positiveButton = DialogButton(action = RecommendationEvent.RetryFetchData),
                negativeButton = DialogButton(action = RecommendationEvent.CancelFetchData)
            )
        }
        action.launchIn(viewModelScope, true)
    }

    fun createRecommendationCode() {
        val action = createActionWithProgress(isLoading) {
            val result = recommendationModel.createRecommendationCode()
            // Keeps the rest of data and replaces only the share message and code. This does not
            // clear error; the retry path clears it first.
            data.value = data.value.copy(shareMessage = result.shareMessage, code = result.promotionCode)
        }
        action.onError = {
            error.value = ContentState.ErrorState(
                positiveButton = DialogButton(action = RecommendationEvent.RetryCreateRecommendationCode),
                negativeButton = DialogButton(action = RecommendationEvent.CancelCreateRecommendationCode)
            )
        }
        action.launchIn(viewModelScope, true)
    }

    /**
     * Sets no onError handler, so a failure here never fills error; only isLoading reflects this
     * call.
     */
    fun showFAQs(link: Link, context: Context, url: String) {
        createActionWithProgress(isLoading) {
            linkHandler.launchLinkInCustomTab(OrderInfo(link.url, link.requiresWebtoken), context, ExternalLink(listOf(url), "freundeskreis_faq"))
        }.launchIn(viewModelScope, true)
    }

    /** Each showing of the screen loads the contract's referral data again. */
    fun screenShown() {
        fetchData()
    }

    fun handleEvent(event: RecommendationEvent) {
        // All branches below read this single snapshot, even if a fetch replaces data meanwhile.
        val current = data.value
        when (event) {
            is RecommendationEvent.OpenShareViaEvent ->
                current.shareMessage?.let { effect.value = Effect.ShareRecommendationCode(it) }
            RecommendationEvent.CurrentTariffRowClicked -> effect.value = Effect.ShowCurrentDiscountExplanation(
                current.recurringCosts.bullets.map { it.description },
                formatPrice(current.recurringCosts.recurringPrice.durationLabel, current.recurringCosts.recurringPrice.chargedPrice),
                selectedContractRepository.observeContract().value?.product?.name.orEmpty(),
            )
            RecommendationEvent.OpenFriendZoneExplanationEvent -> effect.value = Effect.ShowFriendZoneExplanation(
                current.friendZone.discountLevels,
                current.friendZone.title,
                current.friendZone.description,
                friendZoneCardWidth,
            )
            RecommendationEvent.GenerateCodeEvent -> createRecommendationCode()
            RecommendationEvent.CopyCodeEvent -> current.code?.let { effect.value = Effect.CopyCodeToClipboard(it) }
            is RecommendationEvent.FriendZoneSliderEvent -> friendZoneCardWidth = event.width.value
            RecommendationEvent.RetryFetchData -> fetchData()
            // Cancelling a failed load closes the dialog and sets Finish. Cancelling a failed code
            // creation below only closes the dialog.
            RecommendationEvent.CancelFetchData -> {
                error.value = null
                effect.value = Effect.Finish
            }
            RecommendationEvent.RetryCreateRecommendationCode -> {
                error.value = null
                createRecommendationCode()
            }
            RecommendationEvent.CancelCreateRecommendationCode -> error.value = null
        }
    }

    /**
     * Values that effect can hold; None is the starting value. handleEvent sets every subclass
     * except ShowFootnotes.
     */
    sealed class Effect {
        data class CopyCodeToClipboard(val code: String) : Effect()

        data object Finish : Effect()

        data object None : Effect()

        data class ShareRecommendationCode(val message: String) : Effect()

        data class ShowCurrentDiscountExplanation(
            val bullets: List<String>,
            val formattedPrice: FormattedPrice,
            val currentTariff: String,
        ) : Effect()

        data class ShowFootnotes(val footnotes: List<Footnote>) : Effect()

        data class ShowFriendZoneExplanation(
            val discountLevels: List<RecommendationState.FriendZone.DiscountLevel>,
            val title: String,
            val description: String,
            val friendZoneCardWith: Float?,
        ) : Effect()
    }
}
