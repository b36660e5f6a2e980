/*
 * Builds this screen's UI state from the consumption stream and the selected contract. The stream
 * starts from an initial-loading consumption for the current contract and is held as a state in
 * viewModelScope. It then runs through two chained transforms, while a third transform maps the
 * contract state, and the three results are combined into uiState. createState assembles the UI
 * state from a consumption and a set of flags.
 */
package obfuscated

import android.content.res.Resources
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DataConsumptionViewModel3 @Inject constructor(
    val resources: Resources,
    val selectedContractRepository: SelectedContractRepository,
    val dataConsumptionRepository: DataConsumptionRepository,
    val dataConsumptionTitleMapper: DataConsumptionTitleMapper,
    val urlLauncher: UrlLauncher,
    val navController: df5
) : BaseViewModel() {

    companion object {
        fun createState(
            consumption: DataConsumption?,
            infoButtonColor: Color,
            showInternetBasketDialog: Boolean,
            isTerminationDialogOpen: Boolean,
            isTerminationDeletionDialogOpen: Boolean,
            isLoading: Boolean,
            isBlacklistedTariff: Boolean
        ): DataConsumptionUiState3 {
            // A null consumption gives a null header, and the rest of the state is still filled.
            val consumptionHeader = consumption?.let { DataConsumptionMapper.map(it) }

            val typography = LayoutTokens.typography
            // copy leaves the shared typography as it is; only these two styles take the given
            // color.
            val titleStyle = typography.titleStyle.copy(color = infoButtonColor)
            val subtitleStyle = typography.subtitleStyle.copy(color = infoButtonColor)

            return DataConsumptionUiState3(
                titleStyle,
                subtitleStyle,
                showInternetBasketDialog,
                consumptionHeader,
                isTerminationDialogOpen,
                isTerminationDeletionDialogOpen,
                isLoading,
                isBlacklistedTariff
            )
        }
    }

    val uiState = run {
        // Shown until the repository delivers the first consumption
        val initialConsumption = DataConsumption(
            contractInternalId = selectedContractRepository.selectedContract.current(),
            loadingState = LoadingState.LOADING_INITIALLY
        )
        // stateIn needs a start value, so readers see the loading placeholder before the
        // repository's first emission.
        val consumptionState = dataConsumptionRepository.observeConsumption()
            .stateIn(viewModelScope, SharingStarted.b, initialConsumption)

        val transformedConsumption = mapState(DataConsumptionStateTransform(this, 0), consumptionState)
        // Reads the first transform's output, so the two transforms run in sequence for each
        // emission.
        val derivedConsumption = mapState(DataConsumptionStateTransform(this, 1), transformedConsumption)
        val contractState = selectedContractRepository.selectedContractState()

        // Merges both consumption stages with the mapped contract state; uiState is built once,
        // when the view model is constructed.
        combineStates(
            transformedConsumption,
            derivedConsumption,
            mapState(DataConsumptionStateTransform(this, 2), contractState),
            CombinedStateTransform(2, this)
        )
    }
}
