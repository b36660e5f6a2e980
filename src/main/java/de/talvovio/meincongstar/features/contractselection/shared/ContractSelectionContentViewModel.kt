/*
 * Drives the contract selection screen. It watches the contract list and merges it with the
 * selected contract id, avatars, and the loading and error flags into one view state.
 * subscribeToChanges must be called before any contracts arrive. Each new list stores the
 * contracts and then may auto-select, navigate, show a missing-contract notice or open the
 * no-contracts screen. User events write a target into uiState, and navigateFromState reads that
 * target, navigates, and resets it to Idle.
 */
package de.talvovio.meincongstar.features.contractselection.shared

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.FlowHelpers
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.derivedStateFlow
import de.talvovio.meincongstar.features.contractselection.avatar.AvatarRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import obfuscated.ContractInfo
import obfuscated.CoroutineScopeFactory
import obfuscated.DialogButton
import obfuscated.DialogState
import javax.inject.Inject
import obfuscated.Logger2
import obfuscated.NavDestination2
import obfuscated.NavOptions
import obfuscated.NavRoute
import obfuscated.combine
import obfuscated.mutableDelegateStateFlow
import java.io.File

internal class ContractSelectionContentViewModel @Inject constructor(
	private val contractSummariesRepository: ContractSummariesRepository,
	private val selectedContractRepository: SelectedContractRepository,
	private val contractSelectionContentMapper: ContractSelectionContentMapper,
	private val avatarRepository: AvatarRepository,
	private val resources: Resources,
	private val navController: NavController,
	private val savedStateHandle: SavedStateHandle,
	systemDataStore: SystemDataStore,
	private val tracking: Tracking,
	private val notificationHandler: NotificationHandler,
	private val authRepository: AuthRepository
) : ViewModel() {

	/**
	 * Null when no contract was suggested. When set, it moves that contract to the top of the
	 * list, raises the missing-contract notice when the list lacks it, and steers the dashboard
	 * navigation in navigateFromState.
	 */
	private val deepLinkSuggestedContractId = savedStateHandle.get<String?>("DEEP_LINK_SUGGESTED_CONTRACT_ID")

	/**
	 * A missing argument counts as false, so auto-selection happens only when the caller sets the
	 * flag.
	 */
	private val autoSelectSingleActiveContract =
		savedStateHandle.get<Boolean?>("AUTO_SELECT_SINGLE_ACTIVE_CONTRACT") ?: false

	/**
	 * Null until the first list arrives; while it is null, viewState skips the mapper and exposes
	 * contracts as null.
	 */
	private val contractsState = MutableStateFlow<List<ContractInfo>?>(null)
	private val selectedContractIdFlow = selectedContractRepository.systemDataStore.selectedContractIdState
	private val avatarMsisdnState = savedStateHandle.mutableDelegateStateFlow<String?>("KEY_CONTRACT_AVATAR_MSISDN", null)

	/**
	 * List copy of the avatar cache, read by viewState and by the collector's lookup by
	 * contractId.
	 */
	private val avatarFlow = avatarRepository.avatars.derivedStateFlow {
		it.toList()
	}

	private val closeAppOnBackNavigation =
		savedStateHandle.get<Boolean?>("CLOSE_APP_ON_BACK_NAVIGATION") ?: false

	/**
	 * Pending screen target, written by onEvent and selectContract and consumed by
	 * navigateFromState.
	 */
	private val uiState = MutableStateFlow<ContractSelectionState>(ContractSelectionState.Idle)

	private val errorDialogState = MutableStateFlow<DialogState?>(null)
	private val loadingState = MutableStateFlow(false)

	private val avatarLoadingState = MutableStateFlow(false)
	private val avatarUriState = savedStateHandle.mutableDelegateStateFlow<Uri?>("KEY_CONTRACT_AVATAR_URI", null)

	private val avatarUploadErrorState = MutableStateFlow(false)

	/**
	 * Recomputed whenever any of the eight inputs changes. sortedBy on a Boolean puts false first,
	 * so the suggested active contract, mapped to false, leads: [A, B(suggested)] becomes [B, A].
	 * With no suggestion every key is true and the order is kept.
	 */
	val viewState = combineStates(
		contractsState,
		selectedContractIdFlow,
		errorDialogState,
		loadingState,
		avatarLoadingState,
		avatarMsisdnState,
		avatarFlow,
		avatarRepository.avatarOptions.derivedStateFlow { it },
	) { contracts, selectedContractId, errorDialog, isLoading, isAvatarLoading, editingAvatarMsisdn, avatars, avatarOptions ->
		ContractSelectionViewState(
			contracts = contracts
				// the suggested contract comes first
				?.sortedBy { !(isSuggestedContract(it) ?: false) }
				?.let {
					// An empty string stands in for a missing suggested id here and in the
					// collector.
					contractSelectionContentMapper.mapToContractsAmount(
						it,
						selectedContractId,
						closeAppOnBackNavigation,
						deepLinkSuggestedContractId ?: "",
						avatars
					)
				},
			errorDialog = errorDialog,
			isLoading = isLoading,
			isAvatarLoading = isAvatarLoading,
			editingAvatarMsisdn = editingAvatarMsisdn,
			avatarOptions = avatarOptions
		)
	}

	/**
	 * Each call launches one more collector in the view model scope; null emissions are dropped
	 * before they reach it.
	 */
	fun subscribeToChanges() {
		CoroutineScopeFactory.viewModelScope(this).launch {
			contractSummariesRepository.contractsFlow().filterNotNull().collect(ContractListCollector())
		}
	}

	private inner class ContractListCollector : FlowCollector<List<ContractInfo>> {

		override suspend fun emit(value: List<ContractInfo>) {
			// An unchanged list returns early, so repeated emissions don't re-run auto-selection
			// or navigation.
			if (value == contractsState.value) return

			// pre-fetch avatars

			avatarRepository.prefetchAvatars(value, value.map { contract ->
				contract.msisdn
			})

			// Only contracts with an avatarId whose contractId matches a cached avatar are passed
			// to updateAvatar; the rest are skipped.
			value.filter { it.avatarId != null }.forEach {
				val avatar = avatarFlow.value.find { avatar ->
					avatar.contractId == it.contractId
				}
				if (avatar != null) avatarRepository.updateAvatar(it, avatar)
			}

			// Stored before the branches below, because selectContract looks the contract up in
			// contractsState and does nothing if it is absent.
			contractsState.value = value

			// active contracts
			val selectableContracts = value.filter { it.isActive() }

			// Read from the data store at this moment rather than from selectedContractIdFlow.
			val selectedContractId = selectedContractRepository.systemDataStore.getSelectedContractId()

			// Only the first matching branch runs. With auto-select on and exactly one active
			// contract, that contract is chosen even when the suggested id is missing; the notice
			// is still shown. A list with one active contract is never empty, so the no-contracts
			// route cannot be reached from this branch.
			if (autoSelectSingleActiveContract && selectableContracts.size == 1) {
				val singleActiveContract = selectableContracts.first()

				val contractInfos = contractSelectionContentMapper.mapToContractsAmount(
					value,
					selectedContractId,
					closeAppOnBackNavigation,
					deepLinkSuggestedContractId ?: "",
					avatarFlow.value
				)

				if (hasMissingSuggestedContract(value)) {
					notificationHandler.showNotification(resources.getString(R.string.contract_selection_missing_contract), "contracts")
				}

				// The mapped items are searched because selectContract takes a ContractSummary,
				// not a ContractInfo.
				val contractSummary = contractInfos.firstOrNull {
					singleActiveContract.contractId == it.contractId
				}
				val contractDetails = selectedContractRepository.selectedContract.value

				// Navigates on without re-selecting when the contract is already loaded. This
				// includes the case where both ids are null.
				if (contractSummary?.contractId == contractDetails?.contractId) {
					navigateFromState()
					return
				}

				if (contractSummary != null) {
					selectContract(contractSummary)
				}
			} else if (deepLinkSuggestedContractId?.let { it == selectedContractId } == true) {
				navigateFromState()
			} else if (hasMissingSuggestedContract(value)) {
				notificationHandler.showNotification(resources.getString(R.string.contract_selection_missing_contract), "contracts")
			} else if (value.isEmpty()) {
				navController.navigate("/no_contracts_screen")
			} else {
				errorDialogState.value = null
			}
		}
	}

	/**
	 * An empty list counts as missing when a suggested id exists. In that case the collector shows
	 * the notice instead of opening the no-contracts screen.
	 */
	private fun hasMissingSuggestedContract(contracts: List<ContractInfo>): Boolean {
		return deepLinkSuggestedContractId != null && contracts.all { it.contractId != deepLinkSuggestedContractId }
	}

	/**
	 * Returns null for a null or empty suggestion and false for a suggested but inactive contract;
	 * viewState sorts null like false.
	 */
	private fun isSuggestedContract(contract: ContractInfo): Boolean? {
		val suggestedContractId = deepLinkSuggestedContractId

		if (suggestedContractId.isNullOrEmpty()) return null

		return suggestedContractId == contract.contractId && contract.isActive()
	}

	fun onEvent(event: ContractSelectionEvent) {

		selectedContractRepository.selectedContract

		val currentState = uiState

		when (event) {
			is ContractSelectionEvent.SelectContract -> {
				val contractId = event.selectContract.contractId

				val selectedEy = contractsState.value?.find {
					it.contractId == contractId
				}

				val selectedContractDetails = selectedContractRepository.selectedContract.value

				// Also true when exactly one side is null, for example when no contract details
				// are loaded yet; two nulls compare equal.
				val isDataOutdated = (selectedEy?.groupId != selectedContractDetails?.groupId)

				// Checks run in order: showOrder, then showBilling, then showOrderHistory,
				// otherwise details. A showOrder item with outdated data falls through to the
				// later checks.
				if (event.selectContract.showOrder && !isDataOutdated) {

					currentState.value = ContractSelectionState.Busy
					return
				}

				// Goes through selectContract, which sets Busy only after the selection succeeds.
				if (event.selectContract.showBilling) {
					val tarif = event.selectContract
					selectContract(tarif)
					return
				}

				if (event.selectContract.showOrderHistory) {
					val notAuthenticatedContract = event.selectContract

					currentState.value = ContractSelectionState.OpenOrderStatus(notAuthenticatedContract)
					return
				}

				currentState.value = ContractSelectionState.OpenDetails(
					contractId = contractId
				)
			}

			is ContractSelectionEvent.AvatarMsisdnChanged -> {
				// The msisdn chosen here is what SaveAvatar, DeleteAvatar, SetAvatar and
				// setAvatarFromUri later act on. The loading flag stays on until one of them or
				// DismissAvatarLoading clears it.
				avatarMsisdnState.setValueOnMainThread(event.msisdn)
				avatarLoadingState.value = true
			}

			ContractSelectionEvent.DismissAvatarLoading -> avatarLoadingState.value = false

			ContractSelectionEvent.DismissError -> errorDialogState.value = null
			ContractSelectionEvent.Retry -> {

				// The fetched list is written straight into contractsState, so the collector's
				// avatar, auto-select and navigation steps don't run for it.
				val job = FlowHelpers.withLoading(loadingState) {
					errorDialogState.value = null
					contractsState.value = contractSummariesRepository.fetchContracts()
				}
				// The dialog's confirm button sends Retry again, so a retry repeats this same
				// fetch.
				job.onError = {
					errorDialogState.value = DialogState.Message(
						message = R.string.error_dialog_message,
						confirmButton = DialogButton(action = ContractSelectionEvent.Retry),
						dismissButton = DialogButton(action = ContractSelectionEvent.DismissError)
					)
				}
				job.launchIn(CoroutineScopeFactory.viewModelScope(this), true)
			}

			ContractSelectionEvent.SaveAvatar -> {
				// The file name is the msisdn plus .png inside the avatar directory.
				val msisdn = avatarMsisdnState.value

				val file = File(
					"${avatarRepository.avatarDirectory.directory.absolutePath}${File.separator}${msisdn}.png"
				)

				FileProvider.getUriForFile(
					avatarRepository.context,
					"de.talvovio.meincongstar.fileprovider",
					file
				)?.let {
					// The access lock is set before AvatarPicked is published. The uri is kept so
					// retrySavedAvatarUri can pick it up later.
					authRepository.setAccessLocked(true)
					avatarUriState.setValueOnMainThread(it)
					currentState.value = ContractSelectionState.AvatarPicked(
						uri = it
					)
				}
			}

			ContractSelectionEvent.OpenCamera -> {

				authRepository.setAccessLocked(true)

				currentState.value = ContractSelectionState.OpenCamera()
			}

			ContractSelectionEvent.DeleteAvatar -> {

				// A failed delete is only logged, and the loading flag is cleared either way.
				CoroutineScopeFactory.viewModelScope(this).launch {
					try {
						avatarRepository.deleteAvatar(avatarMsisdnState.value)
					} catch (e: Exception) {
						Logger2.warn("Could not delete image!")
					}

					avatarLoadingState.value = false
				}
			}

			is ContractSelectionEvent.SetAvatar -> {

				CoroutineScopeFactory.viewModelScope(this).launch {

					// Pixel size from the dimension resource, passed to the repository with the
					// image.
					val requestedSize = resources.getDimensionPixelOffset(R.dimen.contract_avatar_size)

					avatarRepository.saveAvatar(
						event.image,
						requestedSize,
						avatarMsisdnState.value
					)

					avatarLoadingState.value = false
				}
			}
		}
	}

	/**
	 * The target is read once at the start. Every branch ends with uiState reset to Idle,
	 * including OpenOrderStatus without a link, where nothing is navigated.
	 */
	fun navigateFromState() {

		val currentState = uiState

		val state = currentState.value
		val navController = navController
		val backQueue = navController.currentBackStack

		when (state) {
			is ContractSelectionState.OpenDetails -> {

				val args = Bundle().apply {
					putBoolean("trigger update", true)
					putString("contract id", state.contractId)
				}

				navController.navigate("contract_details", args)
			}

			is ContractSelectionState.OpenOrderStatus -> {
				state.contract.orderStatus?.link?.let { webLink ->

					val args = Bundle().apply {
						putString("argument_web_view_url", webLink.url)
						putBoolean(
							"argument_web_view_requires_web_token",
							webLink.requiresWebtoken
						)
						putString("argument_contract_id", state.contract.contractId)
						putBoolean("argument order status use cached contracts", true)
					}

					navController.navigate("/contracts/order_status_web_screen", args)
				}
			}

			else -> {

				// A back stack of one entry means nothing lies below this screen, so the dashboard
				// is opened instead of navigating up.
				if (backQueue.size == 1) {
					navController.navigateRequest(
						NavDestination2("dashboard")
							.combine(NavRoute("/dashboard", null))
							.combine(NavOptions(6, true))
					)
				} else if (deepLinkSuggestedContractId != null && deepLinkSuggestedContractId != selectedContractIdFlow.value) {
					navController.navigateRequest(NavOptions(7, false)
						.combine(NavDestination2("dashboard"))
						.combine(NavRoute("/dashboard", null))
					)
				} else {
					navController.navigateUp()
				}
			}
		}

		currentState.value = ContractSelectionState.Idle
	}

	/**
	 * Does nothing when the contract is not in the current list. On success uiState becomes Busy.
	 * On failure it returns to Idle, and the dialog's confirm button re-sends SelectContract,
	 * which passes through onEvent's checks again.
	 */
	private fun selectContract(tarif: ContractSelectionItem.ContractSummary) {

		val contractSummariesCurrent = contractsState.value?.find {
			it.contractId == tarif.contractId
		}

		if (contractSummariesCurrent != null) {
			errorDialogState.value = null

			val job = FlowHelpers.withLoading(loadingState) {
				selectedContractRepository.selectContract(tarif.contractId)
				uiState.value = ContractSelectionState.Busy
			}
			job.onError = {

				uiState.value = ContractSelectionState.Idle

				errorDialogState.value = DialogState.Message(
					message = R.string.error_dialog_message,
					confirmButton = DialogButton(action = ContractSelectionEvent.SelectContract(tarif)),
					dismissButton = DialogButton(action = ContractSelectionEvent.DismissError)
				)
			}
			job.launchIn(CoroutineScopeFactory.viewModelScope(this), true)
		}
	}

	/**
	 * Acts only when SaveAvatar stored a uri.
	 */
	fun retrySavedAvatarUri() {
		avatarUriState.value?.let { uri -> setAvatarFromUri(uri) }
	}

	private fun setAvatarFromUri(uri: Uri) {
		CoroutineScopeFactory.viewModelScope(this).launch {
			val requestedSize = resources.getDimensionPixelOffset(R.dimen.contract_avatar_size)

			try {
				avatarRepository.saveAvatarFromUri(uri, requestedSize, avatarMsisdnState.value)
				avatarUploadErrorState.value = false
			} catch (e: Exception) {
				// The error flag is set here and reset to false by the next successful save.
				Logger2.error(e, "File not found!")
				avatarUploadErrorState.value = true
			}

			// This runs whether the save worked or not, so a failed uri is not retried again and
			// again.
			avatarUriState.setValueOnMainThread(null)

			// Cleared only after the save has finished.
			avatarLoadingState.value = false
		}
	}
}
