/*
 * Turns the selected contract into the header's UI state, which holds a phone-number line and a
 * product name. A contract id passed as a saved-state argument takes precedence over the
 * repository's selected id. That id is matched against the summary list, and uiState is derived
 * from the match. onResume refreshes the summaries, and handleEvent turns taps into navigation.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.contractselection

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import javax.inject.Inject
import kotlinx.coroutines.launch
import obfuscated.ContractSelectionHeaderUiState
import obfuscated.ContractSummary
import obfuscated.Logger

class ContractSelectionHeaderViewModel @Inject internal constructor(
    private val navController: NavController,
    private val resources: Resources,
    selectedContractRepository: SelectedContractRepository,
    private val contractSummariesRepository: ContractSummariesRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The result is null while the summary list is null or when no summary has the chosen id. For
     * example, an argument of "42" overrides a stored selection of "7".
     */
    private val contractSummary =
        combineStates(
            mapState({ selectedContractId: String ->
                savedStateHandle.get<String>("argument_contract_id") ?: selectedContractId
            }, selectedContractRepository.storage.selectedContractId),
            contractSummariesRepository.contractSummaries
        ) { selectedContractId: String, contracts: List<ContractSummary>? ->
            contracts?.firstOrNull { it.id == selectedContractId }
        }

    /**
     * When no summary matches, both fields stay empty strings.
     */
    val uiState = mapState({ summary: ContractSummary? ->
        val text = summary?.product?.name ?: ""
        var msisdn = ""
        if (summary != null) {
            // The pattern places its two arguments side by side, separated by a no-break space, so
            // they cannot wrap apart.
            val rendered = summary.msisdn?.format("%1\$s\u00a0%2\$s")
            // Without a renderable MSISDN, fall back to a label based on the current product type
            msisdn = if (rendered == null || rendered.isBlank()) {
                // Only FIXED products get the fixed-customer fallback label. Every other type, and
                // a missing product, falls back to the generic tariff label.
                if (contractSummary.value?.product?.type == ProductType.FIXED) {
                    resources.getString(R.string.fixed_customer_missing_msisdn_fallback)
                } else {
                    resources.getString(R.string.your_tariff)
                }
            } else {
                rendered
            }
        }

        // The avatar is always null here.
        ContractSelectionHeaderUiState(
            msisdn = msisdn,
            contract = text,
            avatar = null,
        )
    }, contractSummary)

    /**
     * Loads the contract summaries the header reads (from the cache while fresh); a failure is
     * logged and the header stays as it is.
     */
    fun onResume() {
        // The coroutine runs in viewModelScope, so it ends when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                // maxAge is 60 * 60 = 3600, which sets how old a cached list may be before it
                // counts as stale.
                contractSummariesRepository.getContractSummaries(maxAge = 60 * 60)
            } catch (exception: Exception) {
                Logger.error(exception, "Loading the contract summaries for the header failed.")
            }
        }
    }

    /**
     * The contract opens the contract selection, the postbox icon the postbox.
     */
    fun handleEvent(event: ContractSelectionHeaderEvent) {
        // The when covers both event values, mapping each one to its own fixed route.
        when (event) {
            ContractSelectionHeaderEvent.ContractClicked -> navController.navigate("contracts")
            ContractSelectionHeaderEvent.PostboxClicked -> navController.navigate("postbox_list")
        }
    }
}
