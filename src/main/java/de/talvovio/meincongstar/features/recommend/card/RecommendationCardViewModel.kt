/*
 * Decides whether the recommendation card is hidden, shown as a skeleton or shown with content.
 * Contract selection from the repository and the skeleton handler's loading state are combined
 * into one uiState flow. setSkeletonVisible drives that handler, and the same contract flow is
 * exposed through the contract interface.
 */
package de.talvovio.meincongstar.features.recommend.card

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.derivedStateFlow
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.tracking.Tracking
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.ViewModel
import obfuscated.RecommendationCardContract
import de.talvovio.meincongstar.core.ui.components.SkeletonHandler

class RecommendationCardViewModel @Inject internal constructor(
    val navController: NavController,
    selectedContractRepository: SelectedContractRepository,
    val tracking: Tracking,
    val skeletonHandler: SkeletonHandler,
) : ViewModel(), RecommendationCardContract {

    /**
     * True whenever the observed contract is non-null; used by both uiState and
     * getContractSelected.
     */
    val contractSelectedFlow: DerivedStateFlow<Boolean> = selectedContractRepository.observeContract()
        .derivedStateFlow { it != null }

    /**
     * Started eagerly in viewModelScope, so it reports Hidden until both source flows have emitted
     * at least once.
     */
    val uiState: StateFlow<Sentinel> = combine(
        contractSelectedFlow,
        skeletonHandler.loadingState()
    ) { isContractSelected, isSkeletonVisible ->
        when {
            // Order matters: a missing contract wins over loading, so no contract with a visible
            // skeleton yields Hidden, not Skeleton.
            isContractSelected.not() -> Sentinel.Hidden
            isSkeletonVisible -> Sentinel.Skeleton
            else -> Sentinel.Content
        }
    }.stateIn(
        viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Sentinel.Hidden
    )

    /**
     * Forces the shared handler's loading flag; uiState changes only through that handler's
     * loadingState.
     */
    override fun setSkeletonVisible(isVisible: Boolean) {
        skeletonHandler.forceLoading(isVisible)
    }

    override suspend fun emit(isVisible: Boolean) {

    }

    override fun getContractSelected(): Flow<Boolean> = contractSelectedFlow

    companion object
}

sealed class Sentinel {
    data object Hidden : Sentinel()
    data object Skeleton : Sentinel()
    data object Content : Sentinel()
}
