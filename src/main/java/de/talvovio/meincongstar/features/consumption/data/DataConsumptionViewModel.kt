package de.talvovio.meincongstar.features.consumption.data

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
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
import obfuscated.ComponentViewModel
import obfuscated.DataConsumptionTitles
import obfuscated.Inject
import de.talvovio.meincongstar.shared.network.MobileConnection
import androidx.lifecycle.ViewModel

internal class DataConsumptionViewModel @Inject constructor(
    val resources: Resources,
    selectedContractRepository: SelectedContractRepository,
    private val dataConsumptionRepository: DataConsumptionRepository,
    private val dataConsumptionTitleMapper: DataConsumptionTitles,
    private val navController: NavController,
    private val skeletonHandler: SkeletonHandler,
    mobileConnection: MobileConnection
) : ViewModel(), ComponentViewModel {

    private val selectedContract = selectedContractRepository.observeContract()

    val isCardAvailable = selectedContract
        .mapState {
            it?.product?.type != ProductType.FIXED
        }

    private val dataConsumption =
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
                dataConsumption.copy(
                    updateState = DataConsumptionUpdateState.DEVICE_IS_OFFLINE
                )
            } else dataConsumption
        }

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
        dataConsumptionRepository.isRefreshing.value = true
        val contract = selectedContract.filterNotNull().first()
        if (contract.product.type != ProductType.FIXED) {
            val corrected = if (force) 0 else null
            val consumption =
                dataConsumptionRepository.fetchDataConsumption(contract.id, maxAge = corrected)
            skeletonHandler.setHasContent(consumption != null)
        }
    }

    val skeleton = skeletonHandler.loadingState()

}
