/*
 * Holds the state of an eSIM activation screen and the actions behind it. The init block derives
 * several flows from contractIdState, the search text and the eSIM status flows. It then merges
 * them with isLoading and errorDialogState into uiState through ESimUiStateCombiner. getContractId
 * resolves the contract from saved state first and the selected contract second, and
 * fetchESimActivationStatus uses it to load eSIM info and record impression events. The other
 * methods set the error dialog, send content-group tracking and open the activation web page,
 * optionally followed by navigation.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@GeneratedMarker
@DataClassAnnotation
class ESimActivationViewModel @Inject constructor(
    val selectedContractRepository: SelectedContractRepository,
    val contractSummariesRepository: CacheManager,
    val eSimRepository: ESimRepository,
    val viewAndEventTracking: Tracking,
    val resources: Resources,
    val simCardRepository: SimCardRepository,
    val linkHelper: LinkNavigator,
    val navController: df5,
    val permissionHelper: PermissionHelper,
    customerRepository: CustomerRepository,
    val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val customerFlow =
        customerRepository.observeCustomer()
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Null means no dialog is shown; showRetryDialog fills it, and it is passed directly into
     * uiState.
     */
    val errorDialogState: MutableStateFlow<Any?> =
        MutableStateFlow(null)
    val esimScreenState: MutableStateFlow<ESimAction> =
        MutableStateFlow(ESimAction.None)
    val isESimActivationStarted: MutableStateFlow<Boolean> =
        savedStateHandle.b(false, "isESimActivationStarted")
    val esimStatusState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val contractIdState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val simCardSearchText: MutableStateFlow<String>
    val esimActivationStatus: MutableStateFlow<Any?>
    val uiState: Flow<Any?>

    /**
     * simCardSearchText and esimActivationStatus are assigned here just before the flows that read
     * them, because Kotlin rejects reading a val in init before its assignment.
     */
    init {
        // This local contractId is a flow, not the String that getContractId returns, and most
        // derived flows below take it as their input.
        val contractId =
            FlowCombiner.mapFlow(PropertyMapper2(this, 18), contractIdState)
        simCardSearchText = MutableStateFlow("")
        val contractMapFlow =
            FlowCombiner.mapFlow(ESimFlowMapper(this, 0), contractId)
        val contractDetailFlow =
            FlowCombiner.mapFlow(ESimFlowMapper(this, 1), contractId)
        val searchCombinedFlow =
            FlowCombiner.combineThree(simCardSearchText, contractId, esimStatusState, ESimInputCombiner(4, this))
        val contractInfoFlow =
            FlowCombiner.mapFlow(
                PropertyMapper2(19),
                contractId,
            )
        // This flow and the next pair contractId with the raw contractIdState; they differ only in
        // the SwitchingFunction2 argument, 4 versus 5.
        val contractIdCombinedFlow =
            FlowCombiner.combineTwo(
                SwitchingFunction2(4),
                contractId,
                contractIdState,
            )
        val contractStateCombinedFlow =
            FlowCombiner.combineTwo(
                SwitchingFunction2(5),
                contractId,
                contractIdState,
            )
        val contractExtraFlow =
            FlowCombiner.mapFlow(PropertyMapper2(20), contractId)
        esimActivationStatus = MutableStateFlow(null)
        // Receives twelve input flows followed by ESimUiStateCombiner; the eleventh input is built
        // inline from esimActivationStatus and contractId.
        uiState =
            FlowCombiner.combineAll(
                contractIdState,
                contractId,
                isLoading,
                contractMapFlow,
                contractDetailFlow,
                searchCombinedFlow,
                contractIdCombinedFlow,
                contractInfoFlow,
                contractStateCombinedFlow,
                contractExtraFlow,
                FlowCombiner.combineTwo(
                    SwitchingFunction2(6),
                    esimActivationStatus,
                    contractId,
                ),
                errorDialogState,
                ESimUiStateCombiner(),
            )
    }

    suspend fun fetchESimActivationStatus(
        it: ESimActivationParams,
        isDeviceSupport: Boolean,
    ): ESimInfo? {
        // Returns null without fetching when no contract id resolves or the SIM type is not ESIM;
        // the contract id is checked first.
        val contractId = getContractId() ?: return null

        if (it.simType != SimType.ESIM) return null

        // The fetched ESimInfo is returned unchanged, because also only adds tracking side
        // effects, and those run only when isDeviceSupport is true.
        return eSimRepository.getESimInfo(contractId, null)
            .also { status ->
                if (isDeviceSupport) {
                    // Yields an event and label pair only for ALLOCATED and READY_FOR_ACTIVATION;
                    // a null info or any other status yields null, so no event is sent. The !!
                    // branches are reached only with a non-null info, since a null info makes the
                    // when subject null.
                    val isESimAllocatedOrReadyForActivationAction =
                        when (status?.status) {
                            ESimStatus.ALLOCATED ->
                                if (status!!.eSimSupported) {
                                    Pair(
                                        "esim_allocated_my_contract",
                                        "esim_ansicht_profil_wird_vorbereitet",
                                    )
                                } else {
                                    // Without eSIM support the fallback runs before the pair is
                                    // built. For example, ALLOCATED with eSimSupported false calls
                                    // onQrCodeActivation, then tracks esim_allocated_my_contract
                                    // with the QR-code label.
                                    ESimFallback.onQrCodeActivation()
                                    Pair(
                                        "esim_allocated_my_contract",
                                        "esim_ansicht_aktivierung_mit_qr_code",
                                    )
                                }

                            ESimStatus.READY_FOR_ACTIVATION ->
                                if (status!!.eSimSupported) {
                                    Pair(
                                        "esim_ready_for_activation_my_contract",
                                        "esim_ansicht_bereit_zur_aktivierung",
                                    )
                                } else {
                                    ESimFallback.onQrCodeActivation()
                                    Pair(
                                        "esim_ready_for_activation_my_contract",
                                        "esim_ansicht_aktivierung_mit_qr_code",
                                    )
                                }

                            else -> null
                        }

                    isESimAllocatedOrReadyForActivationAction?.let { (category, message) ->
                        viewAndEventTracking.trackEvent(
                            event = category,
                            action = TrackingAction.Impression,
                            label = message,
                        )
                    }
                }
            }
    }

    /**
     * The dialog is given as string resource ids; its two buttons carry the OnRetryClick and
     * OnDismissErrorClick events.
     */
    fun showRetryDialog() {
        errorDialogState.value =
            DialogState.FromResources(
                title = R.string.error_dialog_header,
                message = R.string.error_dialog_message,
                positiveButton = DialogButton(
                    label = R.string.dialog_retry,
                    onClick = ESimSetupEvent.OnRetryClick,
                ),
                negativeButton = DialogButton(
                    label = R.string.dialog_negative,
                    onClick = ESimSetupEvent.OnDismissErrorClick,
                ),
            )
    }

    fun trackSimCardsNavigation() {
        // Builds a four-entry content-group path; the third entry comes from StringUtil.prefixed
        // with the current simCardSearchText, so it reflects the search text at call time.
        val headerMessage =
            arrayListOf(
                "vertrag",
                "sim-karten-und-esim",
                StringUtil.prefixed(
                    simCardSearchText.value,
                    "sim-verwalten-",
                ),
                "esim-aktivieren",
            )
        viewAndEventTracking.sendContentGroupsOnly(headerMessage)
    }

    fun openActivationLink(link: Link?, backStackEntryTrigger: Boolean) {
        // A null link ends the call early, so neither the web screen nor the navigation happens.
        link ?: return

        link.let {
            WebViewTrackingData("esim-aktivieren")
                .also { trackData -> linkHelper.openWebScreen(it, trackData) }
        }

        // Navigation to the esim_activation route runs after the web screen opens, and only when
        // backStackEntryTrigger is true.
        if (backStackEntryTrigger) {
            ScreenRoute("esim_activation")
                .also { navController.navigateWithDefaultTransition(it) }
        }
    }

    /**
     * Uses the savedStateHandle.a result for the "contract id" key unless it is null or empty;
     * otherwise falls back to the selected contract's currentId, which may itself be null.
     */
    fun getContractId(): String? =
        (this.savedStateHandle.a("contract id") as String?).takeIf { !it.isNullOrEmpty() }
            ?: selectedContractRepository.contractSelection.currentId()

    @DataClassAnnotation
    sealed class ESimState {

        @DataClassAnnotation
        data object Active : ESimState()

        @DataClassAnnotation
        data object Allocated : ESimState()

        @DataClassAnnotation
        data object ReadyForActivation : ESimState()

        @DataClassAnnotation
        data object Pending : ESimState()

        @DataClassAnnotation
        data object Error : ESimState()

        @DataClassAnnotation
        data object DeviceUnsupported : ESimState()
    }

    @DataClassAnnotation
    sealed class ESimAction {

        @DataClassAnnotation
        data object None : ESimAction()

        @DataClassAnnotation
        data object StartESimActivation : ESimAction()
    }
}
