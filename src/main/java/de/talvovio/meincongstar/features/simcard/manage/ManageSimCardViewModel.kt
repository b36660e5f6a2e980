/*
 * Backs a screen that manages one SIM card. It merges the card from saved state, the selected
 * contract and the dialog, confirmation, loading and eSIM-readiness flows into a single uiState
 * that the screen observes. User actions arrive as HeadingSizes events in handleEvent, which
 * navigates, opens links in a browser or custom tab, or runs the confirm-then-terminate sequence.
 * A successful termination tracks the event, shows a notification and reloads the card list. The
 * init block opens a pending deep-link web target once, and the shared hasNavigated flag stops
 * that from happening again after any link has been opened.
 */
package de.talvovio.meincongstar.features.simcard.manage

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.esim.ESimModel
import de.talvovio.meincongstar.features.simcard.domain.SimCard
import de.talvovio.meincongstar.features.simcard.shared.SimCardModel
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.combine as combineWith
import de.talvovio.meincongstar.core.util.derivedStateFlow as derive
import de.talvovio.meincongstar.core.util.launchSafely
import de.talvovio.meincongstar.core.util.link.LinkHelper
import de.talvovio.meincongstar.core.util.withProgress as requestWithLoading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import obfuscated.DialogModel
import obfuscated.DialogButton
import obfuscated.ErrorResponses
import javax.inject.Inject
import obfuscated.ResourceMessage
import obfuscated.Logger
import de.talvovio.meincongstar.shared.util.getMutableStateFlow as getMutableDelegateStateFlow

internal class ManageSimCardViewModel @Inject constructor(
    val contractSummaryRepository: ContractSummariesRepository,
    private val selectedContractRepository: SelectedContractRepository,
    private val linkHelper: LinkHelper,
    private val resources: Resources,
    private val navController: NavController,
    private val tracking: Tracking,
    private val eSimRepository: ESimModel,
    private val simCardRepository: SimCardModel,
    private val notificationHandler: NotificationHandler,
    savedStateHandle: SavedStateHandle,
    foregroundActivityProvider: ForegroundActivityProvider,
) : ViewModel() {

    /**
     * Shows a dialog with a fixed message whose only button sends DismissDialog back through
     * handleEvent, which clears dialogState.
     */
    fun showUnknownError() {
        dialogState.value = DialogModel.DialogState(
            message = R.string.deep_link_unknown_error_message,
            positiveButton = DialogButton(
                textRes = R.string.dialog_positive,
                action = HeadingSizes.DismissDialog
            )
        )
    }

    /**
     * The card shown on this screen, read from the saved-state key "argument_sim_card"; it is null
     * until a card is supplied, and updateSimCardData replaces it after a termination.
     */
    private val simCardState = savedStateHandle.getMutableDelegateStateFlow<SimCard?>(
        "argument_sim_card",
        null
    )

    /**
     * Null means no dialog; handleLinkClick sets it on failure and clears it on each new link
     * click.
     */
    private val dialogState = MutableStateFlow<DialogModel.DialogState<HeadingSizes>?>(null)

    private val replacementCardLink = simCardState.derive { it?.replacementCardLink }
    private val blockCardLink = simCardState.derive { it?.lockCardLink }
    /**
     * Unlike the other links, the unlock link comes from the selected contract rather than from
     * the SIM card.
     */
    private val unlockCardLink = selectedContractRepository.observeContract().derive { it?.links?.unlockSimCard }
    private val exchangeCardLink = simCardState.derive { it?.exchangeCardLink }
    private val productName = savedStateHandle.getStateFlow<String?>("productname argument", null)

    /**
     * Set only by fetchESimStatus and starts false, so the UI reports the eSIM as not ready until
     * a status call confirms it.
     */
    private val isEsimReady = MutableStateFlow(false)

    /**
     * Non-null while the termination confirmation is showing; ConfirmTermination and
     * CancelTermination both reset it to null.
     */
    private val confirmationMessage = MutableStateFlow<String?>(null)

    /**
     * Becomes true once any link has been opened, which stops the init collector from opening the
     * deep-link target a second time.
     */
    var hasNavigated = false

    private val terminating = MutableStateFlow(false)

    /**
     * Created once per ViewModel, so every termination request from this screen instance sends the
     * same id.
     */
    private val trackingId = java.util.UUID.randomUUID().toString()

    /**
     * Null while no card is loaded; otherwise the title string formatted with the card's cardType.
     */
    val simCardHeader: DerivedStateFlow<String?> = simCardState.derive { sim ->
        sim?.let { resources.getString(R.string.sim_card_title_with_type_argument, sim.cardType) }
    }

    private val selectedContract =
        selectedContractRepository.observeContract()

    val contractId = selectedContract.derive { it?.id }

    /** The screen's next navigation; the screen resets it to NoAction once handled. */
    val nextViewAction = MutableStateFlow<NextViewAction>(NextViewAction.NoAction)

    sealed class NextViewAction {
        object NoAction : NextViewAction()
        data class NavigateToConfirmMultiSim(val simCard: SimCard, val productName: String?) : NextViewAction()
    }

    /**
     * Declared after all the flows it combines, because Kotlin runs property initializers in order
     * and moving this above them would pass null flows.
     */
    val uiState = combineStates(
        terminating,
        simCardState,
        selectedContract,
        dialogState,
        simCardState.derive { it?.simType },
        isEsimReady,
        confirmationMessage
    ) { terminating, simCard, selectedContract, dialogState, simType, isEsimReady, confirmationMessage ->

        val hasBlockCard = simCard?.lockCardLink != null
        val hasExchangeCard = simCard?.exchangeCardLink != null

        ManageSimCardUiState(
            simCard = simCard,
            primaryMenuItems = if (simCard?.simType == SimType.TRIPLE_SIM) {

                // Triple-SIM cards get a fixed menu. simType comes from the same card, so
                // ActivateEsim always appears here, followed by ReplacementCard and
                // ThirdPartyBlock.
                listOf(
                    SimCardMenuItem.ActivateEsim.takeIf { simType == SimType.TRIPLE_SIM },
                    SimCardMenuItem.ReplacementCard,
                    SimCardMenuItem.ThirdPartyBlock
                )
            } else {
                // Example: an ESIM card with a lock link and no exchange link gives ActivateEsim,
                // BlockCard, UnlockCard, ReplacementCard. With no card, only UnlockCard and
                // ReplacementCard remain.
                listOf(
                    SimCardMenuItem.ActivateEsim.takeIf { simType == SimType.ESIM },
                    SimCardMenuItem.BlockCard.takeIf { hasBlockCard },
                    SimCardMenuItem.UnlockCard,
                    SimCardMenuItem.ExchangeCard.takeIf { hasExchangeCard },
                    SimCardMenuItem.ReplacementCard
                )
            }.filterNotNull(),
            secondaryMenuItems = listOf(
                SimCardMenuItem.ShowTerminationConfirmation.takeIf { simCard?.canBeTerminated == true }
            ).filterNotNull(),
            simType = simType,
            dialogState = dialogState,
            hasTriple = simCard?.hasTripleSim == true,
            isESimActivated = isEsimReady,
            loading = terminating,
            terminate = selectedContract != null && selectedContract.lastTerminationDate == null,
            confirmMessage = confirmationMessage
        )
    }


    /**
     * Watches the saved deep-link target together with the foreground activity, so the target is
     * opened only when the screen can show it.
     */
    init {
        val hasDeeplinkWebview =
            savedStateHandle.getMutableDelegateStateFlow<String?>("DeepLinkWebTarget", null)
                .derive { it != null }

        hasDeeplinkWebview.combineWith(
            foregroundActivityProvider.currentActivityFlow
        ) { hasDeeplinkWebview, activity ->

            activity to hasDeeplinkWebview
        }.collectIn(viewModelScope) { (activity, hasDeeplinkWebview) ->

            val isResumed = activity?.lifecycle?.currentState?.isAtLeast(
                Lifecycle.State.RESUMED
            ) ?: false

            // All three conditions must hold. isResumed is false when there is no activity, and
            // hasNavigated stops repeat opens on later activity emissions.
            if (
                !hasNavigated &&
                hasDeeplinkWebview &&
                isResumed
            ) {
                // Nothing happens until a contract is selected; a later activity emission retries
                // while hasNavigated is still false.
                selectedContract.value?.let { contract ->

                    val activity = activity ?: error(
                        "Unable to open deeplink webview when the activity is null"
                    )

                    // The URL is read again from saved state and passed, along with a title and a
                    // message chosen by SIM type, as arguments for the in-app message.
                    savedStateHandle.get<String>("DeepLinkWebTarget")?.let { url ->

                        val dialogMessage = when (simCardState.value?.simType) {
                            SimType.TRIPLE_SIM -> R.string.sim_tab_triple_sim_message
                            SimType.ESIM -> R.string.sim_tab_esim_sim_message
                            else -> error("Unknown sim type: ${simCardState.value?.simType?.name}")
                        }

                        linkHelper.openInChromeTab(
                            Link(url),
                            activity,
                            ResourceMessage(
                                "in-app-benachrichtigung",
                                listOf(url, activity.getString(R.string.sim_tab_wrong_sim_title), activity.getString(dialogMessage))
                            )
                        )
                        hasNavigated = true
                    }
                }
            }
        }
    }

    /**
     * Single entry point for screen actions and dialog buttons; each branch either navigates,
     * opens a link or changes one of the state flows.
     */
    fun handleEvent(event: HeadingSizes) {

        when (event) {
            is HeadingSizes.ActivateEsim -> {
                // The contract id comes straight from storage rather than from the contractId flow
                // and is passed under the "contract id" key.
                val contractId = selectedContractRepository.storage.getSelectedContractId()

                navController.navigate(
                    "esim_activation",
                    Bundle().apply {
                        putString("contract id", contractId)
                    }
                )
            }

            is HeadingSizes.ReplacementCard ->
                openLink(replacementCardLink.value, "ersatzkarte-aktivieren")

            is HeadingSizes.BlockCard -> {
                openLink(blockCardLink.value, "sim-karte-sperren")
            }

            is HeadingSizes.UnlockCard ->

                handleLinkClick(
                    link = unlockCardLink.value,
                    action = resources.getString(R.string.sim_card_secondary_button_unlock_card),
                    context = event.context
                )

            is HeadingSizes.ExchangeCard -> {
                val link = exchangeCardLink.value
                openLink(link, "sim-karte-tauschen")
            }

            is HeadingSizes.ThirdPartyBlock -> {

                // Reads the current contract's third-party lock link; when the contract or link is
                // missing the event does nothing, and hasNavigated is left unchanged.
                selectedContractRepository
                    .observeContract()
                    .value
                    ?.links
                    ?.thirdPartyLock
                    ?.let { thirdPartyLink ->

                        linkHelper.openLink(thirdPartyLink, ResourceMessage("drittanbieter-sperren", emptyList()))
                    }
            }

            // Only shows the confirmation text through uiState; termination waits for
            // ConfirmTermination.
            HeadingSizes.ShowTerminationConfirmation -> {
                confirmationMessage.value =
                    resources.getString(R.string.confirm_multisim_termination_description)
            }

            is HeadingSizes.LinkClick -> handleLinkClick(
                link = event.link,
                action = event.description,
                context = event.context
            )

            HeadingSizes.DismissDialog -> dialogState.value = null

            // The confirmation is cleared before the null check, so the prompt closes even when
            // there is no card to terminate.
            HeadingSizes.ConfirmTermination -> {
                confirmationMessage.value = null

                val card = simCardState.value ?: return

                terminateSimCard(card)
            }

            HeadingSizes.CancelTermination -> {
                confirmationMessage.value = null
            }
        }
    }

    /**
     * Runs termination, tracking, the success notification and the refresh in that order inside
     * one block; if a step throws, the later steps are skipped and onError runs.
     */
    private fun terminateSimCard(card: SimCard) {
        // the terminating flow reflects the loading state of the request
        val request = requestWithLoading(terminating) {
            simCardRepository.terminateSimCard(trackingId, card.iccid)

            // Tracking label example: a TRIPLE_SIM card with no product name sends ["klassische
            // SIM", "not set"], and an ESIM card sends its enum name "ESIM".
            simCardState.value?.let { simCard ->
                val simTypeLabel = if (simCard.simType == SimType.TRIPLE_SIM) {
                    "klassische SIM"
                } else {
                    simCard.simType.name
                }

                val attributes = listOf(
                    simTypeLabel,
                    productName.value ?: "not set"
                )

                tracking.trackEventWithDetails(
                    "multisim_termination_success",
                    "multisim_kuendigung_erfolgreich",
                    attributes,
                    TrackingEventType.Transaction
                )
            }

            notificationHandler.showSuccessNotificationWithMessage(
                resources.getString(R.string.confirm_multisim_termination_success),
                null
            )

            // Reloads the cards so the screen shows the card's state after termination.
            updateSimCardData()
        }

        // Uses the error text parsed from the throwable, and falls back to the generic message
        // when parsing gives nothing or the text is null.
        request.onError = {

            val errorNotificationConfig = ErrorResponses.fromThrowable(it)
                ?.errorText
                ?: resources.getString(R.string.error_generic_msg)

            notificationHandler.showErrorNotificationWithMessage(errorNotificationConfig, null)
        }

        request.launchIn(viewModelScope, false)
    }

    /**
     * Finds the card with the same iccid in the fresh list; if none matches, the current card is
     * kept unchanged.
     */
    private fun updateSimCardData() {
        launchSafely(viewModelScope) {

            val currentSims = simCardRepository.getSimCards()

            val currentSimCard = currentSims.find {
                it.iccid == simCardState.value?.iccid
            }

            if (currentSimCard != null) {
                simCardState.value = currentSimCard
            }
        }
    }

    /**
     * Opens a link in a custom tab from an activity context. On failure it shows a retry dialog.
     */
    private fun handleLinkClick(
        link: Link?,
        action: String,
        context: Context
    ) {
        // Any earlier dialog, including a retry dialog, is removed before a new attempt.
        dialogState.value = null
        val url = link?.url

        // Silently ignores the click when the context is not an AppCompatActivity or there is no
        // link or URL.
        if (
            context !is AppCompatActivity ||
            link == null ||
            url == null
        ) {
            return
        }

        // Drops the cached "/contracts" data and the summaries cache before leaving the app.
        contractSummaryRepository.wipeDataModel.evictFromCache("/contracts")
        contractSummaryRepository.cache.state.value = null

        viewModelScope.launch {
            try {
                linkHelper.openInChromeTab(
                    link,
                    context,
                    ResourceMessage(action, listOf(url))
                )

                hasNavigated = true
            } catch (e: Exception) {
                // The retry dialog's positive button carries the same link, description and
                // context as a LinkClick, so pressing it calls this method again; the negative
                // button only dismisses.
                dialogState.value = DialogModel.DialogState(
                    positiveButton = DialogButton(
                        action = HeadingSizes.LinkClick(
                            link = link,
                            description = action,
                            context = context
                        )
                    ),
                    negativeButton = DialogButton(
                        action = HeadingSizes.DismissDialog
                    )
                )

                Logger.error(e.message.toString())
            }
        }
    }

    /**
     * A null link is ignored and does not set hasNavigated; the label is sent with no arguments.
     */
    private fun openLink(link: Link?, label: String) {
        link ?: return
        linkHelper.openLink(link, ResourceMessage(label, emptyList()))
        hasNavigated = true
    }

    /**
     * Checks the selected contract's SIM type, not the card's. Without a contract the flag is left
     * as it is.
     */
    fun fetchESimStatus() {
        launchSafely(viewModelScope) {
            val contract = selectedContractRepository.observeContract().value ?: return@launchSafely
            if (contract.simType != SimType.ESIM) return@launchSafely
            val response = eSimRepository.fetchStatus(contract.id)
            // Only the two ready statuses give true; any other status resets the flag to false.
            isEsimReady.value = when (response.status) {
                ESimStatus.READY_FOR_ACTIVATION, ESimStatus.READY_FOR_ACTIVATION_MNPIN -> true
                else -> false
            }
        }
    }

}
