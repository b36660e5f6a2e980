/*
 * Holds the state of the screen that sets up a data-consumption widget. Colors live in the
 * SavedStateHandle with resource colors as defaults, and contracts come from an Rx stream of
 * ContractModel. initialize() may first signal contract selection, then fetchContracts maps each
 * emission to Contract entries and restores the selection by msisdn. onEvent routes every UI
 * event, and uiState joins all six flows while nextViewAction tells the screen what to do next.
 */
package de.talvovio.meincongstar.features.widget

import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary
import de.talvovio.meincongstar.features.oauth.AuthModel
import de.talvovio.meincongstar.features.widget.compose.ConfigEvent
import de.talvovio.meincongstar.features.widget.compose.ConfigUiState
import de.talvovio.meincongstar.features.widget.compose.Contract
import de.talvovio.meincongstar.shared.model.Resource
import de.talvovio.meincongstar.shared.ui.components.ActionButton
import de.talvovio.meincongstar.shared.ui.components.LoadState
import de.talvovio.meincongstar.core.util.combineStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import rx.Subscription
import timber.log.Timber

class DataConsumptionWidgetConfigViewModel @Inject constructor(
        resources: Resources,
        private val contractModel: ContractModel,
        private val authModel: AuthModel,
        private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val msisdnHint = resources.getString(R.string.data_consumption_widget_config_msisdn_dropdown_hint)
    /**
     * The saved value is a String parsed with toBoolean, so only the text "true" in any case turns
     * this on; a missing key gives false.
     */
    private val forceShowContractSelection: Boolean =
        savedStateHandle.get<String>("forceShowContractSelection")?.toBoolean() ?: false
    /**
     * With no saved msisdn this falls back to the hint text, so after loading the selection
     * matches the placeholder entry.
     */
    private val msisdn: String = savedStateHandle["msisdn"] ?: msisdnHint
    /**
     * These flows follow their SavedStateHandle keys, so a write in updateColor to the same key
     * updates them and, through them, uiState.
     */
    private val textColor = savedStateHandle.getStateFlow(
            "textColor",
            ResourcesCompat.getColor(resources, R.color.on_background, null)
    )
    private val backgroundColor = savedStateHandle.getStateFlow(
            "backgroundColor",
            ResourcesCompat.getColor(resources, R.color.background, null)
    )
    private val usedVolumeColor = savedStateHandle.getStateFlow(
            "usedVolumeColor",
            ResourcesCompat.getColor(resources, R.color.secondary, null)
    )
    /**
     * Null means no error is shown; uiState turns it into LoadState.Idle.
     */
    private val loadState = MutableStateFlow<LoadState.LoadStateValue<ConfigEvent>?>(null)
    /**
     * Null until the first emission, which uiState shows as an empty list.
     */
    private val contracts = MutableStateFlow<List<Contract>?>(null)
    private val selectedContract = MutableStateFlow<Contract?>(null)
    /**
     * Kept so that a new fetch or onCleared can unsubscribe the running stream.
     */
    private var contractsSubscription: Subscription? = null

    /**
     * Recomputed whenever any of the six flows changes; fetchContracts also reads its current
     * selection to keep it across emissions.
     */
    val uiState = combineStates(
            selectedContract,
            contracts,
            loadState,
            textColor,
            backgroundColor,
            usedVolumeColor
    ) { selectedContract, contracts, loadState, textColor, backgroundColor, usedVolumeColor ->
        ConfigUiState(
                loadState = loadState ?: LoadState.Idle,
                textColor = textColor,
                backgroundColor = backgroundColor,
                usedVolumeColor = usedVolumeColor,
                contracts = contracts ?: emptyList(),
                selectedContract = selectedContract
        )
    }

    private val _nextViewAction = MutableStateFlow(NextViewAction.NONE)
    val nextViewAction = _nextViewAction

    /**
     * A resource error is rethrown inside the Rx map, so it reaches the subscribe error handler.
     * Only active summaries with a msisdn are kept, a missing id becomes "-1", and null data gives
     * an empty list.
     */
    private fun toContracts(contractsResource: Resource<List<ContractSummary>>): List<Contract> {
        contractsResource.error?.let {
            throw it
        }
        contractsResource.data
            ?.filter { it.isActive() && it.msisdn != null }
            ?.map {
                Contract(
                        msisdn = MsisdnFormatter(it.msisdn!!).format(),
                        contractId = it.id ?: "-1"
                )
            }?.let {
                return it
            } ?: return emptyList()
    }

    private fun List<Contract>.prependPlaceholder(): List<Contract> {
        // For example, one contract without the force flag gives an empty list, two contracts give
        // three entries with the "-1" hint first, and an empty list stays empty.
        return if (this.isNotEmpty() && (this.size != 1 || forceShowContractSelection)) {
            listOf(Contract(contractId = "-1", msisdn = msisdnHint)) + this
        } else emptyList()
    }

    private fun retry() {
        loadState.value = null
        fetchContracts()
    }

    private fun cancel() {
        _nextViewAction.value = NextViewAction.CANCEL
    }

    private fun setColorToPick(colorToPick: ColorToPick) {
        this.colorToPick = colorToPick
    }

    private fun selectContract(contract: Contract) {
        this.selectedContract.value = contract
    }

    /**
     * The target is whichever color the last SetColorToPick chose, TEXT until then.
     */
    private fun updateColor(color: Int) {
        when (colorToPick) {
            ColorToPick.TEXT -> savedStateHandle["textColor"] = color
            ColorToPick.BACKGROUND -> savedStateHandle["backgroundColor"] = color
            ColorToPick.USED_VOLUME -> savedStateHandle["usedVolumeColor"] = color
        }
    }

    private fun apply() {
        _nextViewAction.value = NextViewAction.APPLY
    }

    private fun fetchContracts() {
        loadState.value = null
        // The old stream is stopped first so that only one subscription writes into the flows.
        contractsSubscription?.unsubscribe()
        contractsSubscription = contractModel.observeContracts()
            .map { toContracts(it) }
            .map { it.prependPlaceholder() }
            .subscribe(
            { contracts ->
                val selectedMsisdn = (uiState.value.selectedContract)?.msisdn ?: this.msisdn
                // The selection is matched by msisdn, using the current selection first and else
                // the saved or hint msisdn; with no match it becomes null.
                this.contracts.value = contracts
                this.selectedContract.value = contracts.find { it.msisdn == selectedMsisdn }
            },
            { error ->
                Timber.w(error.toString())
                // The error dialog offers Retry, which fetches again, and Close, which signals
                // CANCEL.
                loadState.value = LoadState.LoadStateValue(
                        title = R.string.data_consumption_widget_config_loading_contracts_failed,
                        primaryButton = ActionButton(
                                label = R.string.dialog_retry,
                                action = ConfigEvent.Retry
                        ),
                        secondaryButton = ActionButton(
                                action = ConfigEvent.Close
                        )

                )
            })
    }

    /**
     * Starts observing Contracts from the [ContractModel]. If no contract is active while the
     * user is authenticated, the contract selection is requested first.
     */
    fun initialize() {
        // Navigation is only signalled here; fetching still starts right away.
        if (contractModel.getActiveContractId() == "-1" && authModel.isAuthenticated()) {
            _nextViewAction.value = NextViewAction.NAVIGATE_TO_CONTRACT_SELECTION
        }
        fetchContracts()
    }

    /**
     * The msisdn and contract id are written as null when nothing is selected.
     */
    fun saveState(bundle: Bundle) {
        bundle.putInt("textColor", textColor.value)
        bundle.putInt("backgroundColor", backgroundColor.value)
        bundle.putInt("usedVolumeColor", usedVolumeColor.value)
        bundle.putString("msisdn", selectedContract.value?.msisdn)
        bundle.putString("contract id", selectedContract.value?.contractId)
    }

    fun onEvent(event: ConfigEvent) {
        when (event) {
            ConfigEvent.Apply -> apply()
            // Has the same effect as cancel().
            ConfigEvent.Cancel -> _nextViewAction.value = NextViewAction.CANCEL
            is ConfigEvent.SetColorToPick -> setColorToPick(event.colorToPick)
            is ConfigEvent.SelectContract -> selectContract(event.contract)
            is ConfigEvent.UpdateColor -> updateColor(event.color)
            ConfigEvent.Retry -> retry()
            ConfigEvent.Close -> cancel()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the contract stream so it no longer writes to the flows once the ViewModel is
        // gone.
        contractsSubscription?.unsubscribe()
    }

    /**
     * Kept only in memory, not in the SavedStateHandle, so it falls back to TEXT when the
     * ViewModel is recreated.
     */
    private var colorToPick = ColorToPick.TEXT

    enum class NextViewAction {
        APPLY, CANCEL, NAVIGATE_TO_CONTRACT_SELECTION, NONE
    }

    enum class ColorToPick
    {
        TEXT, BACKGROUND, USED_VOLUME
    }
}
