/*
 * Drives the contract details screen by finding the current contract's summary, refreshing its
 * legitimation and eSIM status, and exposing whether loading or an error dialog is active.
 * refreshData and onContractDetailScreenResume both run refreshDataBlock inside
 * FlowHelpers.withLoading on loadingState, and they share the same error handling, which sets
 * errorDialog and may leave the screen. The contract id comes from
 * pendingActionHandler.contractIdFlow, which init seeds from saved state, and falls back to the
 * selected contract. The eSIM impression flag lives in SavedStateHandle, so it outlives process
 * recreation.
 */
package de.talvovio.meincongstar.features.contractselection.contractdetails

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductCluster
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.LegitimationStatusRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.esim.ESimRepository
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.FlowHelpers
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import de.talvovio.meincongstar.core.util.MutableDelegateStateFlow
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.derivedState
import androidx.lifecycle.ViewModel
import obfuscated.ContractDetails
import obfuscated.ContractSummary
import obfuscated.DialogButton
import obfuscated.DialogState
import obfuscated.ESimStatusResult
import javax.inject.Inject
import obfuscated.Logger2
import kotlinx.coroutines.flow.StateFlow
import obfuscated.PendingActionHandler
import obfuscated.Refreshable
import obfuscated.UiDispatcher
import obfuscated.labelRes
import obfuscated.reportQrCodeFallback
import obfuscated.saveable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow

class ContractDetailsViewModel @Inject constructor(
    private val contractSummariesRepository: ContractSummariesRepository,
    private val eSimRepository: ESimRepository,
    private val tracking: Tracking,
    private val legitimationStatusRepository: LegitimationStatusRepository,
    private val savedStateHandle: SavedStateHandle,
    private val pendingActionHandler: PendingActionHandler,
    private val navController: NavController,
    private val foregroundActivityProvider: ForegroundActivityProvider,
    private val selectedContractRepository: SelectedContractRepository,
    private val resources: Resources
) : ViewModel(),
    Refreshable {

    /**
     * Holds the "user_contract_status" tracking attribute as it was before
     * onContractDetailScreenResume overwrote it, so the posted task can set it back.
     */
    private var userContractStatus : String? = null

    private val selectedContractFlow: DerivedStateFlow<ContractDetails?> =
        selectedContractRepository.observeContract()

    /**
     * Starts false and becomes true only after an eSIM impression event has actually been sent.
     */
    private val esimImpressionTracked: MutableDelegateStateFlow<Boolean> =
        savedStateHandle.saveable("track esim impression", false)

    init {
        // The saved "contract id" may be null; fetchContractSummary then falls back to the
        // selected contract's id.
        pendingActionHandler.contractIdFlow.value =
            savedStateHandle.get<String>("contract id")
    }

    private suspend fun fetchContractSummary(): ContractSummary? {
        // The whole summary list is loaded on every call, and the matching entry is chosen
        // locally.
        val summaries = contractSummariesRepository.loadContracts(0)
        // A pending contract id takes precedence over the selected contract's id; the result is
        // null when no summary's id equals the chosen id.
        val contractId = pendingActionHandler.contractIdFlow.value
            ?: selectedContractFlow.value?.contractId
        return summaries.find { it.id == contractId }
    }

    private val loadingState = MutableStateFlow(false)

    override fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    private val errorDialog = MutableStateFlow<DialogState.Dialog<ContractDetailsEvent>?>(null)

    /**
     * True while a refresh is running or an error dialog is pending. For example, loading=false
     * with a dialog set still gives true.
     */
    val loadingOrErrorState =
        combineStates(loadingState, errorDialog) { loading, dialog ->
            loading == true || dialog != null
        }

    override suspend fun refreshData(invalidateCache: Boolean) {
        // Nothing is refreshed unless pendingActionHandler.refreshableFlow currently holds true.
        if ((observeRefreshable() as DerivedStateFlow<Boolean>).value != true) {
            return
        }
        val flow =
            FlowHelpers.withLoading(loadingState) {
                refreshDataBlock(
                    preFetchedContractSummary = null,
                    invalidateCache = invalidateCache
                )
            }
        // On failure, this logs the error and shows a retry/cancel dialog. If the saved "finish
        // when /contracts failed ultimately" flag is true, it also navigates up, and if that
        // empties the back stack, it finishes the foreground activity's whole task affinity.
        flow.onError = { throwable ->
            Logger2.error(
                throwable,
                "Error refreshing contract details"
            )
            errorDialog.value = DialogState.Dialog(
                headline = R.string.error_dialog_header,
                positiveAction = DialogButton(R.string.dialog_retry, ContractDetailsEvent.Retry),
                negativeAction = DialogButton(R.string.dialog_negative, ContractDetailsEvent.Cancel)
            )
            if (savedStateHandle.get<Boolean>("finish when /contracts failed ultimately") == true) {
                navController.navigateUp()
                val noMoreScreensInBackStack =
                    navController.currentBackStack.isEmpty()
                if (noMoreScreensInBackStack) {
                    val foregroundActivity =
                        foregroundActivityProvider.getForegroundActivity()
                    foregroundActivity?.finishAffinity()
                }
            }
        }
        flow.start(viewModelScope, false)
    }

    /**
     * Passes refreshableFlow's value through unchanged as a derived StateFlow; refreshData relies
     * on casting it to DerivedStateFlow to read it.
     */
    override fun observeRefreshable(): StateFlow<Boolean> {
        val refreshable = pendingActionHandler.refreshableFlow
        return refreshable.derivedState { it }
    }

    private suspend fun refreshDataBlock(
        preFetchedContractSummary: ContractSummary?,
        invalidateCache: Boolean
    ) {
        // A pre-fetched summary skips the repository lookup, so the resume path does not load the
        // list twice.
        val summary = preFetchedContractSummary ?: fetchContractSummary()
        // Throws IllegalStateException when no summary matched the contract id, before any status
        // is fetched.
        checkNotNull(summary)
        val selectedContract = selectedContractFlow.value
        val validSelectedContractIsStored =
            selectedContractRepository.hasContractSelected() && selectedContract != null
        // The stored contract is reloaded only when one is selected and its status differs from
        // the freshly loaded summary's status.
        if (validSelectedContractIsStored) {
            val hasContractStatusChanged =
                summary.status != selectedContract?.status
            if (hasContractStatusChanged) {
                // result is not used here
                selectedContractRepository.getContractById(0)
            }
        }
        fetchLegitimationStatusAndESimIfRequired(summary, invalidateCache)
        // Cleared only after both status fetches succeed, so a dialog from an earlier failure
        // stays until a refresh fully completes.
        errorDialog.value = null
    }

    private suspend fun fetchLegitimationStatusAndESimIfRequired(
        summary: ContractSummary?,
        invalidateCache: Boolean
    ) {
        checkNotNull(summary)
        // Legitimation status is published before the eSIM status is requested; a failure there
        // skips the eSIM fetch.
        fetchLegitimationStatusIfRequired(summary)
        fetchESimStatusIfRequired(summary, invalidateCache)
    }

    private suspend fun fetchESimStatusIfRequired(
        summary: ContractSummary,
        invalidateCache: Boolean
    ): ESimStatusResult? {
        // Summaries without an id, or without an eSIM, return null and make no eSIM request.
        val contractId = summary.id ?: return null
        if (summary.simType != SimType.ESIM) return null

        val eSimStatus = eSimRepository.getESimStatus(contractId, null)

        // Impressions are tracked only while the saved flag is not yet set; the flag survives
        // process death through SavedStateHandle under "track esim impression".
        if (eSimStatus != null && !esimImpressionTracked.value) {
            // Maps the status to a (flow name, flow step) pair. For example, ALLOCATED with
            // ready=false reports the QR-code fallback and yields the "esim_allocated_my_contract"
            // / "esim_ansicht_aktivierung_mit_qr_code" pair.
            val tuple: Pair<String, String>? = when (eSimStatus.status) {
                ESimStatus.ALLOCATED ->
                    if (eSimStatus.ready) {
                        "esim_allocated_my_contract" to "esim_ansicht_profil_wird_vorbereitet"
                    } else {
                        reportQrCodeFallback()
                        "esim_allocated_my_contract" to "esim_ansicht_aktivierung_mit_qr_code"
                    }

                ESimStatus.READY_FOR_ACTIVATION ->
                    if (eSimStatus.ready) {
                        "esim_ready_for_activation_my_contract" to "esim_ansicht_bereit_zur_aktivierung"
                    } else {
                        reportQrCodeFallback()
                        "esim_ready_for_activation_my_contract" to "esim_ansicht_aktivierung_mit_qr_code"
                    }
                else -> null
            }

            tuple?.let { (flowName, textField) ->
                tracking.trackEvent(
                    flowName = flowName,
                    eventType = TrackingEventType.Impression,
                    flowStep = textField
                )
                // Set only after the event is sent, so later refreshes on this saved state send no
                // further impressions.
                esimImpressionTracked.value = true
            }
        }

        return eSimStatus
    }

    private suspend fun fetchLegitimationStatusIfRequired(summary: ContractSummary) {
        // Legitimation is fetched only for ORDERED contracts in the MOBILE cluster. Any other
        // contract publishes null, which replaces an earlier status.
        val legitimationStatus = if (summary.status != Status.ORDERED || summary.product.cluster != ProductCluster.MOBILE)
            null
        else
            legitimationStatusRepository.getLegitimationStatus()
        pendingActionHandler.legitimationStatusFlow.value = legitimationStatus
    }

    /**
     * Unlike refreshData, this path skips the refreshable check and fetches the summary before
     * loading starts, outside the withLoading block.
     */
    fun onContractDetailScreenResume() {
        FlowHelpers.launch(viewModelScope) {
            val summary = fetchContractSummary()
            FlowHelpers.withLoading(loadingState) {
                refreshDataBlock(
                    preFetchedContractSummary = summary,
                    invalidateCache = false
                )
            }.apply {
                onError = { throwable ->
                    Logger2.error(
                        throwable,
                        "Error refreshing contract details"
                    )
                    errorDialog.value = DialogState.Dialog(
                        headline = R.string.error_dialog_header,
                        positiveAction = DialogButton(R.string.dialog_retry, ContractDetailsEvent.Retry),
                        negativeAction = DialogButton(R.string.dialog_negative, ContractDetailsEvent.Cancel)
                    )
                    if (savedStateHandle.get<Boolean>("finish when /contracts failed ultimately") == true) {
                        navController.navigateUp()
                        val noMoreScreensInBackStack =
                            navController.currentBackStack.isEmpty()
                        if (noMoreScreensInBackStack) {
                            val foregroundActivity =
                                foregroundActivityProvider.getForegroundActivity()
                            foregroundActivity?.finishAffinity()
                        }
                    }
                }
            }.start(viewModelScope, false)

            // Runs only when the summary has a status. The attribute is set to the status label at
            // once, and a task posted to the UI dispatcher later sets it back to the value read
            // just before.
            if(summary?.status != null){
                // The tracked value is the localized label string for the status, resolved through
                // its labelRes resource id.
                val status = resources.getString(summary.status.labelRes)
                userContractStatus = tracking.attributes["user_contract_status"] as? String

                tracking.setUserAttribute("user_contract_status",status)

                UiDispatcher.post {
                    tracking.setUserAttribute("user_contract_status", userContractStatus)
                }
            }
        }
    }
}
