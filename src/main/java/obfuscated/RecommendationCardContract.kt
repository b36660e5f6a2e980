package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * What the dashboard asks of the recommendation card's view model: its skeleton shown or hidden
 * (the dashboard's loading state), and whether a contract is selected (the card shows only then).
 */
interface RecommendationCardContract : ComponentViewModel, FlowCollector<Boolean> {
    fun setSkeletonVisible(isVisible: Boolean)

    fun getContractSelected(): Flow<Boolean>

    override fun setLoading(isLoading: Boolean) = setSkeletonVisible(isLoading)

    /** The card shows no loaded data, so a refresh has nothing to fetch. */
    override suspend fun refresh(force: Boolean) {}
}
