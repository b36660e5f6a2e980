/*
 * Builds the data-consumption dashboard card for the selected contract. Repository consumption is
 * held in a StateFlow that is started eagerly. It is combined with the device's online state and
 * passed through the title mapper into uiState. refresh waits for the first non-null contract and
 * skips fixed-line products. For other products it fetches consumption and reports to the skeleton
 * handler whether any arrived. The uiState(isLoading, hasError, consumption) function turns a
 * single snapshot into the card's multi-card and single-card data.
 */
package de.talvovio.meincongstar.features.consumption.data

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.domain.DataPassType
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.SkeletonHandler
import de.talvovio.meincongstar.core.util.combine
import de.talvovio.meincongstar.core.util.mapState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import obfuscated.AppTheme
import obfuscated.ComponentViewModel
import obfuscated.DataConsumptionConverter
import obfuscated.DataConsumptionDetailItem
import obfuscated.DataConsumptionFormatter
import obfuscated.DataConsumptionUIState
import obfuscated.MultiCardData
import obfuscated.SingleCardData
import obfuscated.getLimitText
import obfuscated.getPassTitle
import obfuscated.getProgressFraction
import obfuscated.getTitle
import obfuscated.getVolumeDescription
import obfuscated.DataConsumptionTitles
import javax.inject.Inject
import de.talvovio.meincongstar.shared.network.MobileConnection
import androidx.lifecycle.ViewModel

internal class DataConsumptionViewModel @Inject constructor(
    val resources: Resources,
    selectedContractRepository: SelectedContractRepository,
    private val dataConsumptionRepository: DataConsumptionRepository,
    private val dataConsumptionTitleMapper: DataConsumptionTitles,
    val navController: NavController,
    private val skeletonHandler: SkeletonHandler,
    mobileConnection: MobileConnection
) : ViewModel(), ComponentViewModel {

    /**
     * Emits the observed contract, which may be null; refresh filters the nulls out before reading
     * it.
     */
    private val selectedContract = selectedContractRepository.observeContract()

    val isCardAvailable = selectedContract
        .mapState {
            // A null contract or product gives true, since null is not FIXED, so the card counts
            // as available until a fixed-line product is known.
            it?.product?.type != ProductType.FIXED
        }

    /**
     * Eager sharing starts collecting at construction, so a value exists before any UI subscribes.
     * The initial value carries the stored contract id and LOADING_INITIALLY, so a first-load
     * state shows instead of nothing.
     */
    val dataConsumption =
        dataConsumptionRepository.getDataConsumptionFlow().stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = DataConsumption(
                contractId = selectedContractRepository.storage.getSelectedContractId(),
                updateState = DataConsumptionUpdateState.LOADING_INITIALLY
            )
        )


    // Marks the consumption as offline while the device has no connection
    private val combined =
        dataConsumption.combine(mobileConnection.isOnlineState) { dataConsumption, isOnline ->
            if (!isOnline) {
                // The copy keeps passes and contract id and replaces only the update state; once
                // online again, the repository value passes through untouched.
                dataConsumption.copy(
                    updateState = DataConsumptionUpdateState.DEVICE_IS_OFFLINE
                )
            } else dataConsumption
        }

    /**
     * Recomputed whenever either the consumption or the connectivity changes.
     */
    val uiState = combined.mapState {
        dataConsumptionTitleMapper.withTitles(
            it,
            isOffline = false
        )
    }

    override fun setLoading(isLoading: Boolean) {
        skeletonHandler.forceLoading(isLoading)
    }

    override suspend fun refresh(force: Boolean) {
        // The flag is set before suspending on the contract, so observers see a refresh at once,
        // even for fixed-line contracts that fetch nothing.
        dataConsumptionRepository.isRefreshing.value = true
        // Suspends until a non-null contract is present and uses only that one value, not later
        // changes.
        val contract = selectedContract.filterNotNull().first()
        if (contract.product.type != ProductType.FIXED) {
            // A forced refresh passes maxAge 0; otherwise null is passed.
            val corrected = if (force) 0 else null
            val consumption =
                dataConsumptionRepository.fetchDataConsumption(contract.id, maxAge = corrected)
            // A null fetch result marks the skeleton as having no content. Fixed-line contracts
            // skip both the fetch and this call.
            skeletonHandler.setHasContent(consumption != null)
        }
    }

    val skeleton = skeletonHandler.loadingState()

    /**
     * The same flow as skeleton, not a separate state.
     */
    val isLoading = skeleton

    // A fixed-line contract has no data card.
    val hasError = isCardAvailable.mapState { !it }

    /**
     * The dashboard card's state: the main pass (the first that is not a messaging option) with
     * the contract's offline and update state in its titles.
     */
    fun uiState(isLoading: Boolean, hasError: Boolean, consumption: DataConsumption): DataConsumptionUIState {
        val titled = dataConsumptionTitleMapper.withTitles(consumption, isOffline = false)
        // Messaging options are skipped. With no passes, or only messaging ones, mainPass is null,
        // so multiCardData is null and navigation to detail is disabled.
        val mainPass = titled.passes?.firstOrNull { !it.isMessagingOption }
        val color = AppTheme.colors.primary
        val multiCardData = mainPass?.let {
            MultiCardData(
                name = getTitle(it, resources),
                value = getVolumeDescription(it, resources),
                description = getLimitText(it),
                progress = getProgressFraction(it),
                remaining = getPassTitle(it, resources),
                timeRemaining = DataConsumptionFormatter.formatRemainingTime(resources, it.remainingDays, it.remainingHours, it.remainingMinutes),
                expires = it.formattedLastActiveDayDate,
                speed = it.estimatedConsumptionDescription,
                gbPlusInfo = titled.subtitle,
                updatedAt = null,
                updateFailed = titled.updateFailed
            )
        }
        // Comparing with == true turns a missing main pass into false for the warning, step-down
        // and unlimited flags.
        val singleCardData = SingleCardData(
            AppTheme.typography.body.copy(color = color),
            AppTheme.typography.caption.copy(color = color),
            titled.hasBookableDatapasses,
            DataConsumptionConverter.toSummary(titled),
            true,
            mainPass?.lowDataWarning == true,
            mainPass?.isSpeedStepDown == true,
            mainPass?.type == DataPassType.UNLIMITED
        )
        // The card is hidden exactly when hasError is true, which here means a fixed-line
        // contract.
        return DataConsumptionUIState(
            DataConsumptionDetailItem(multiCardData, singleCardData),
            cardVisible = !hasError,
            showSkeleton = isLoading,
            allowNavigateToDetail = mainPass != null
        )
    }

}
