/*
 * Loads eSIM details for one contract and exposes them, together with a processing flag, as
 * uiState. refresh does work only while the pending action held by pendingActionHandler is
 * FinishEseActivation. It then picks the contract summary by the shared contractId, or else by the
 * selected contract's routeId. Next it stores the legitimation status in pendingActionHandler, and
 * finally it loads the eSIM info. The contract id and the deep-link tracking flag are seeded from
 * SavedStateHandle, and impressions are tracked from the loaded eSIM status.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

@GeneratedMarker
@DataClassAnnotation
class ESimViewModel @Inject constructor(
    private val contractSummariesRepository: CacheManager,
    private val eSimRepository: ESimRepository,
    private val tracking: AnalyticsTracker,
    private val legitimationStatusRepository: AuthViewModelDependencies,
    private val savedStateHandle: SavedStateHandle,
    private val pendingActionHandler: PendingActionHandler,
    private val navController: NavHostController,
    private val foregroundActivityProvider: ScreenLockReceiver,
    private val selectedContractRepository: SelectedContractRepository,
    private val resources: Resources
) : ViewModel(), ViewModelInterface {

    /**
     * Writes the same flow that supplies uiState's processing flag.
     */
    override fun setProcessing(isProcessing: Boolean) {
        _processing.value = isProcessing
    }
    var lastContractId: String? = null
    /**
     * Not held here: the getter returns pendingActionHandler's flow, so writes to it are shared
     * with that handler.
     */
    private val contractId: MutableStateFlow<String?>
        get() = pendingActionHandler.contractId
    val selectedContract: StateFlow<SelectedContract?> =
        selectedContractRepository.observeSelectedContract()
    /**
     * Backed by the "track esim impression" saved-state key and false when absent; it is read but
     * never reset in this class.
     */
    private val trackESimImpressionFromDeepLink: MutableStateFlow<Boolean> =
        savedStateHandle.getMutableStateFlow("track esim impression", false)

    /**
     * False for a null entry or any other action type.
     */
    override val flowState: Flow<Boolean>
        get() = mapState({ entry ->
            entry?.action is PendingAction.FinishEseActivation
        }, pendingActionHandler.pendingAction)
    private val _processing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _eSimStatus: MutableStateFlow<ESimInfo?> = MutableStateFlow(value = null)
    /**
     * The eSIM info is null until loaded, for non-eSIM contracts, and after a failed refresh.
     */
    val uiState: StateFlow<ESimUiState> = combineStates({ isProcessing, eSimStatus ->
        ESimUiState(isProcessing, eSimStatus)
    }, _processing, _eSimStatus)

    init {
        // A missing "contract id" argument leaves null, so the summary lookup falls back to the
        // selected contract's routeId.
        contractId.value = savedStateHandle["contract id"]
    }

    override suspend fun refresh(forceTracking: Boolean) {
        // Nothing to reload while no pending action is present.
        if (!(flowState as StateFlow<Boolean>).value) {
            return
        }
        val task = progressTask(_processing) {
            loadSummaryDetails(findSelectedSummary(), forceTracking)
        }
        // Clears the eSIM info on failure so uiState shows no stale status.
        task.onError = { _eSimStatus.value = null }
        task.launch(viewModelScope, false)
    }

    private suspend fun findSelectedSummary(): ContractSummary? {
        return contractSummariesRepository.loadAll().find {
            // contractId wins over routeId; for example, contractId "A" selects summary "A" even
            // when routeId is "B". No match yields null.
            it.id == (contractId.value ?: selectedContract.value?.routeId)
        }
    }

    private suspend fun loadSummaryDetails(summary: ContractSummary?, forceTracking: Boolean) {
        // A null summary throws IllegalStateException here, before any legitimation or eSIM state
        // is written.
        checkNotNull(summary)
        loadLegitimationStatus(summary)
        _eSimStatus.value = loadESimInfo(summary, forceTracking)
    }

    private suspend fun loadESimInfo(summary: ContractSummary, forceTracking: Boolean): ESimInfo? {
        // A missing id or a non-ESIM SIM returns null without loading or tracking.
        val id = summary.id ?: return null
        if (summary.simCardType != SimCardType.ESIM) {
            return null
        }
        val eSimInfo = eSimRepository.loadESim(id, null)
        if (forceTracking || trackESimImpressionFromDeepLink.value) {
            // For example, ALLOCATED with direct activation gives the label
            // "esim_ansicht_profil_wird_vorbereitet". Without direct activation,
            // ESimCompatibility.check runs first and the QR-code label is used. Any other status,
            // or null info, gives no impression.
            val impression = when (eSimInfo?.status) {
                ESimStatus.ALLOCATED -> if (eSimInfo.isDirectActivationSupported) {
                    Pair("esim_allocated_my_contract", "esim_ansicht_profil_wird_vorbereitet")
                } else {
                    ESimCompatibility.check()
                    Pair("esim_allocated_my_contract", "esim_ansicht_aktivierung_mit_qr_code")
                }
                ESimStatus.READY_FOR_ACTIVATION -> if (eSimInfo.isDirectActivationSupported) {
                    Pair("esim_ready_for_activation_my_contract", "esim_ansicht_bereit_zur_aktivierung")
                } else {
                    ESimCompatibility.check()
                    Pair("esim_ready_for_activation_my_contract", "esim_ansicht_aktivierung_mit_qr_code")
                }
                else -> null
            }
            if (impression != null) {
                val (screen, label) = impression
                tracking.trackEvent(screen, TrackingType.Impression, label)
                // Tracking does not change the result; the loaded info is returned on both paths.
                return eSimInfo
            }
        }
        return eSimInfo
    }

    private suspend fun loadLegitimationStatus(summary: ContractSummary) {
        // Only ordered mobile contracts fetch a status; every other contract resets it to null so
        // a previous contract's value is not kept.
        if (summary.status == Status.ORDERED && summary.product.type == ProductType.MOBILE) {
            val customerId = legitimationStatusRepository.authRepository.currentCustomerId()
            // A customer id of "-1" aborts with IllegalStateException before any fetch.
            if (customerId == "-1") {
                throw IllegalStateException("customerId cannot be set when loading legitimation-status")
            }
            withContext(AppDispatchers.io) {
                legitimationStatusRepository.fetchLegitimationStatus(customerId)
            }.also { status ->
                pendingActionHandler.legitimationStatus.value = status
            }
        } else {
            pendingActionHandler.legitimationStatus.value = null
        }
    }
}
