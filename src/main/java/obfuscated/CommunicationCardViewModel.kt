/*
 * Derives a card state from two flags: the pending-update flag that scheduleUpdate sets and the
 * loading flag of the UiStateHolder. The card stays Hidden until pendingUpdate is true, then shows
 * Loading or Content depending on loading. The combined flow is exposed as a state flow in the
 * view model scope.
 */
package obfuscated

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import javax.inject.Inject

@AnnotationC
class CommunicationCardViewModel @Inject constructor(
    val navController: NavHostController,
    val skeletonHandler: UiStateHolder,
    val userPushRepositoryProvider: OrderStatusFlow
) : BaseViewModel(), ViewModelInterface {
    private val pendingUpdate = MutableStateFlow(false)

    /**
     * Example: pending true and loading false gives Content; pending false gives Hidden whatever
     * loading is.
     */
    val uiState: FlowState = combine(
        pendingUpdate, skeletonHandler.uiState()
    ) { pendingUpdate, loading ->
        var uiState: CardUiState = CardUiState.Hidden
        if (pendingUpdate) {
            uiState = if (loading) {
                CardUiState.Loading
            } else {
                CardUiState.Content
            }
        }
        uiState
    }.stateIn(
        viewModelScope,
        SharingStartedFactory.a.c,
        CardUiState.Hidden
    )

    override fun setLoading(isLoading: Boolean) {
        skeletonHandler.isLoading.value = isLoading
    }

    override fun getPendingUpdate(): FlowState {
        return pendingUpdate
    }

    override suspend fun scheduleUpdate(refreshCall: Boolean) {
        DeviceCapabilities.current()
        // A refresh call passes a cache time of 0 seconds, any other call 3600 (one hour); the
        // push check result becomes the pending flag.
        val cacheTimerInS = if (refreshCall) 0 else 3600
        pendingUpdate.value = userPushRepositoryProvider.isPushEnabled(cacheTimerInS)
    }
}
