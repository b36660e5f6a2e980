/*
 * Backs the contract selection screen: contracts, selected id, error text, working and dialog
 * flags and avatar data are kept as flows and combined into state, which the screen observes. User
 * actions enter through onEvent, which either changes those flows, launches coroutine actions in
 * the view model scope, or stores a one-shot effect; consumeEffect then turns the pending effect
 * into navigation and resets it to None. Avatar msisdn and camera uri live in the SavedStateHandle
 * so they outlive process recreation, and switchContract and the load retry run through
 * PermissionUtils.withProgress with isWorking as the progress flag.
 */
package obfuscated

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@Retained
@InjectableViewModel
class ContractSelectionViewModel @Inject constructor(
    private val contractSummariesRepository: CacheManager,
    private val selectedContractRepository: ContractRepository,
    private val contractSelectionContentMapper: ContractSelectionContentMapper,
    private val avatarRepository: AvatarCache,
    private val resources: Resources,
    private val navController: AppNavigator,
    private val savedStateHandle: SavedStateHandle,
    systemDataStore: SystemDataStore,
    private val tracking: AnalyticsTracker,
    private val notificationHandler: NotificationHandler,
    private val authRepository: AuthRepository
) : BaseViewModel() {

    /**
     * Read once at construction; null when the screen was not opened with a suggested contract,
     * which makes both companion checks report no deep link.
     */
    @JvmField
    val deepLinkContractId: String? = savedStateHandle.get<String?>("DEEP_LINK_SUGGESTED_CONTRACT_ID")

    /**
     * Defaults to false when the saved state lacks the key.
     */
    private val autoSelectSingleActiveContract: Boolean =
        savedStateHandle.get<Boolean?>("AUTO_SELECT_SINGLE_ACTIVE_CONTRACT") ?: false

    /**
     * Starts null, meaning no list has been set yet; switchContract does nothing until the tapped
     * contract's id appears here.
     */
    @JvmField
    val contracts: MutableStateFlow<List<ContractItem>?> = MutableStateFlow(null)

    val selectedContractId = selectedContractRepository.state.selectedContractId

    /**
     * Set by EditAvatarClickEvent and used by CameraClickEvent to name the photo file; backed by
     * saved state under its key.
     */
    @JvmField
    val avatarMsisdn: MutableStateFlow<String?> =
        savedStateHandle.getMutableStateFlow<String?>("KEY_CONTRACT_AVATAR_MSISDN", null)

    /**
     * Mapped views of the avatar repository's flows; both feed state alongside the local flows.
     */
    val avatarStatus = DerivedStateFactory.map(FunctionAdapter2(29), avatarRepository.avatars)

    private val avatarStateFlow = DerivedStateFactory.map(AvatarStateMapper(0), avatarRepository.avatarStates)

    private val closeAppOnBackNavigation: Boolean =
        savedStateHandle.get<Boolean?>("CLOSE_APP_ON_BACK_NAVIGATION") ?: false

    /**
     * One-shot request for the screen; each value stays until consumeEffect handles it and writes
     * None back.
     */
    @JvmField
    val effect: MutableStateFlow<ContractSelectionEffect> = MutableStateFlow(ContractSelectionEffect.None)

    @JvmField
    val errorMessage: MutableStateFlow<String?> = MutableStateFlow(null)

    @JvmField
    val isWorking: MutableStateFlow<Boolean> = MutableStateFlow(false)

    @JvmField
    val showDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Last camera target uri, kept in saved state so retryAvatarUpload can send the same file
     * again.
     */
    @JvmField
    val avatarUri: MutableStateFlow<Uri?> = savedStateHandle.getMutableStateFlow<Uri?>("KEY_CONTRACT_AVATAR_URI", null)

    @JvmField
    val isSaving: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Recomputed whenever any of the eight input flows emits; ScreenStateFunction gets this view
     * model to build the screen state.
     */
    val state = DerivedStateFactory.combine(
        contracts,
        selectedContractId,
        errorMessage,
        isWorking,
        showDialog,
        avatarMsisdn,
        avatarStatus,
        avatarStateFlow,
        ScreenStateFunction(this, 1)
    )

    companion object {
        const val INITIAL_VALUE: Int = 0

        // True when a deep-linked contract id is set but none of the given contracts carries it.
        @JvmStatic
        fun isDeepLinkContractMissing(viewModel: ContractSelectionViewModel, list: List<ContractItem>): Boolean {
            val contractId = viewModel.deepLinkContractId
            if (contractId != null) {
                // Example: deep link id A and items B and C give true; an empty list also gives
                // true while an id is set.
                return list.firstOrNull { it.id == contractId } == null
            }
            return false
        }

        // Null when no deep-linked contract id is set.
        @JvmStatic
        fun isDeepLinkContract(viewModel: ContractSelectionViewModel, item: ContractItem): Boolean? {
            val contractId = viewModel.deepLinkContractId
            // An empty id is treated like null here, whereas isDeepLinkContractMissing only checks
            // for null.
            if (contractId != null && contractId.length != 0) {
                // A matching but unselectable item gives false, not null.
                return contractId == item.id && item.isSelectable()
            }
            return null
        }
    }

    /**
     * Effects are checked in order: contract details, order status, then every other value,
     * including None, falls through to the back-navigation rules based on stack size and deep
     * link.
     */
    fun consumeEffect() {
        val value = effect.value
        val g = navController
        val list = g.getCurrentStack()

        // The details screen receives the contract id plus a true update flag in the bundle.
        if (value is ContractSelectionEffect.OpenContractDetails) {
            val b = value.contractId
            val bundle = Bundle().apply {
                putBoolean("trigger update", true)
                putString("contract id", b)
            }
            g.navigateToPath("contract_details", bundle)
        } else if (value is ContractSelectionEffect.OpenOrderStatus) {
            val contract = value.contract
            val link = contract.orderStatus?.link
            // Without an order status link nothing is opened, yet the effect is still cleared
            // below.
            if (link != null) {
                val bundle = Bundle().apply {
                    putString("argument_web_view_url", link.url)
                    putBoolean("argument_web_view_requires_web_token", link.requiresWebtoken)
                    putString("argument_contract_id", contract.id)
                    putBoolean("argument order status use cached contracts", true)
                }
                g.navigateToPath("/contracts/order_status_web_screen", bundle)
            }
        } else if (list.size == 1) {
            val switchStack = SwitchStack("dashboard")
            val dashboardRoute = NavRoute("/dashboard", null)
            val coroutineRoute = NavRequest.combine(switchStack, dashboardRoute)
            val coroutineRoute2 = BackStackOption(true, 6)
            g.navigateWithDefaultTransition(NavRequest.combine(coroutineRoute, coroutineRoute2))
        } else if (deepLinkContractId == null || deepLinkContractId == selectedContractId.value) {
            g.popWithDefaults()
        } else {
            val coroutineRoute3 = BackStackOption(false, 7)
            val switchStack2 = SwitchStack("dashboard")
            val dashboardRoute2 = NavRoute("/dashboard", null)
            val coroutineRoute4 = NavRequest.combine(coroutineRoute3, switchStack2)
            g.navigateWithDefaultTransition(NavRequest.combine(coroutineRoute4, dashboardRoute2))
        }

        // Clearing after navigation keeps the same effect from being handled twice.
        effect.value = ContractSelectionEffect.None
    }

    /**
     * Each event type has its own branch; any AvatarEditEvent not matched below throws
     * UnknownActionException.
     */
    fun onEvent(avatarEditEvent: AvatarEditEvent) {
        selectedContractRepository.selectedContract()
        val mutableStateFlow = effect
        val isChangeContract = avatarEditEvent is AvatarEditEvent.ChangeContractClickEvent

        if (isChangeContract) {
            val contractItem = (avatarEditEvent as AvatarEditEvent.ChangeContractClickEvent).contract
            val contractId = contractItem.id

            val contractsValue = contracts.value
            val esimParams = contractsValue?.find { it.id == contractId }
            val esimParams2 = selectedContractRepository.selectedContract().value

            // Compares the tapped contract id with the selected contract id.
            val isCurrentlySelected = contractId == selectedContractId.value

            // Order matters: a restricted contract that is already selected gives StatusUnchanged
            // even if canSwitch is true; otherwise canSwitch wins over showsOrderStatus, and
            // contract details are the fallback.
            if (contractItem.isRestricted && isCurrentlySelected) {
                mutableStateFlow.value = ContractSelectionEffect.StatusUnchanged
                return
            }
            if (contractItem.canSwitch) {
                switchContract(contractItem)
                return
            }
            if (contractItem.showsOrderStatus) {
                mutableStateFlow.value = ContractSelectionEffect.OpenOrderStatus(contractItem)
                return
            }
            mutableStateFlow.value = ContractSelectionEffect.OpenContractDetails(contractId)
            return
        }

        val isEditAvatar = avatarEditEvent is AvatarEditEvent.EditAvatarClickEvent
        val mutableStateFlowShow = showDialog
        val mutableStateFlowMsisdn = avatarMsisdn

        if (isEditAvatar) {
            mutableStateFlowMsisdn.value = (avatarEditEvent as AvatarEditEvent.EditAvatarClickEvent).identifier
            mutableStateFlowShow.value = true
        } else if (avatarEditEvent == AvatarEditEvent.AvatarDismissEvent) {
            mutableStateFlowShow.value = false
        } else if (avatarEditEvent == AvatarEditEvent.CancelClickEvent) {
            errorMessage.value = null
        } else if (avatarEditEvent == AvatarEditEvent.LoadRetryClickEvent) {
            // The completion is set before start so it is attached when the retry load runs.
            val action = PermissionUtils.withProgress(isWorking, RetryLoadAction(this, null))
            action.completion = RetryLoadCompletion(this, null)
            action.start(ViewModelScopes.scopeOf(this), true)
        } else if (avatarEditEvent == AvatarEditEvent.CameraClickEvent) {
            val msisdn = mutableStateFlowMsisdn.value
            val uriConfig = avatarRepository
            val absolutePath = uriConfig.storage.directory().absolutePath
            // The photo path is the avatar storage directory plus the msisdn and .png, e.g. msisdn
            // 123 gives <dir>/123.png.
            val msisdnPath = absolutePath + File.separator + msisdn
            val first = File(msisdnPath + ".png")

            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths.
            val uri = FileProvider.getUriForFile(uriConfig.context, "de.talvovio.meincongstar.fileprovider", first)
            if (uri != null) {
                // The external activity flag is set and the uri stored before the OpenCamera
                // effect is emitted, so retryAvatarUpload can reuse it.
                authRepository.setExternalActivityActive(true)
                avatarUri.value = uri
                mutableStateFlow.value = ContractSelectionEffect.OpenCamera(uri)
            }
        } else if (avatarEditEvent == AvatarEditEvent.GalleryClickEvent) {
            authRepository.setExternalActivityActive(true)
            mutableStateFlow.value = ContractSelectionEffect.OpenGallery()
        } else if (avatarEditEvent == AvatarEditEvent.DeleteClickEvent) {
            // Deletion and preset selection run as launched coroutines in the view model scope
            // without touching isWorking.
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, DeleteAvatarAction(this, null), 3)
        } else if (avatarEditEvent is AvatarEditEvent.PresetClickEvent) {
            CoroutineLauncher.launch(
                ViewModelScopes.scopeOf(this),
                null,
                null,
                SelectPresetAction(this, avatarEditEvent.bitmap, null),
                3
            )
        } else {
            throw UnknownActionException()
        }
    }

    /**
     * Nothing happens when contracts is null or lacks the contract's id; otherwise the error is
     * cleared and the switch runs with isWorking tracking its progress.
     */
    fun switchContract(contract: ContractAvatarState.ContractItem) {
        val contractsValue = contracts.value
        val esimParams = contractsValue?.find { it.id == contract.id }

        if (esimParams != null) {
            errorMessage.value = null
            val action = PermissionUtils.withProgress(isWorking, SelectContractAction(this, contract, null))
            action.completion = SelectContractCompletion(this, contract, null)
            action.start(ViewModelScopes.scopeOf(this), true)
        }
    }

    fun retryAvatarUpload() {
        val uri = avatarUri.value
        // Does nothing when no camera uri has been stored.
        if (uri != null) {
            uploadAvatar(uri)
        }
    }

    fun uploadAvatar(uri: Uri) {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, UploadAvatarAction(this, uri, null), 3)
        // The dialog is hidden right after the upload is launched, not after it finishes.
        showDialog.value = false
    }
}
