/*
 * Turns teaser events into dialog changes, link opening or navigation. Dialog, loading and
 * contract details state come from BaseViewModel, and the view collects uiState and sends each
 * event back through handleEvent. Opening SIM management needs contract details already in
 * contractDetailsState. It loads that contract's SIM cards and navigates with the first one. If
 * that fails, an error dialog is shown whose confirm action re-sends the same event and whose
 * dismiss action clears the dialog.
 */
package de.talvovio.meincongstar.features.contractselection.contractdetails.teaser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.sim.SimCardRepository
import de.talvovio.meincongstar.core.util.launchTask
import de.talvovio.meincongstar.core.util.link.LinkHelper
import de.talvovio.meincongstar.core.util.withLoading
import obfuscated.DialogModel
import obfuscated.ExternalUrlEvent

/**
 * ViewModel for the contract details teaser. Handles its events: opening the order status link,
 * opening the SIM card management and dismissing the dialog.
 */
class TeaserViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val navController: NavController,
    private val simCardRepository: SimCardRepository,
    private val linkHelper: LinkHelper,
    private val dialogProvider: DialogProvider
) : BaseViewModel<ContractDetailsTeaserUiState>(savedStateHandle) {

    override val stateObject = ContractDetailsTeaserUiState()

    fun handleEvent(event: ContractDetailsTeaserEvent) {
        when (event) {
            is ContractDetailsTeaserEvent.OpenOrderStatusLink -> {
                // Without a current activity the link cannot be opened, so the event is dropped.
                val activity = dialogProvider.currentActivity() ?: return
                viewModelScope.launchTask {
                    // A link with a null URL is reported in the external URL event as an empty
                    // string.
                    linkHelper.openLink(
                        event.link,
                        activity,
                        ExternalUrlEvent(event.description, listOf(event.link.url ?: ""))
                    )
                }
            }

            is ContractDetailsTeaserEvent.OpenSimCardManagement -> {
                val task = loadingState.withLoading {
                    // Clears a previous error dialog, as when this block runs again from its retry
                    // action.
                    dialogState.value = null
                    // Throws if contract details are missing or the contract has no SIM card. Only
                    // the first SIM is passed on.
                    val contractId = checkNotNull(contractDetailsState.value?.contractId)
                    val sim = checkNotNull(simCardRepository.getSimCards(contractId).firstOrNull())
                    navController.navigate("manage_sim_card",
                        Bundle().apply {
                            putParcelable("argument manage sim card sim card", sim)
                            // A missing product name is passed as an empty string.
                            putString(
                                "argument manage sim card product name",
                                contractDetailsState.value?.product?.name ?: ""
                            )
                        }
                    )
                }
                // On failure, show a dialog offering a retry or a dismiss
                task.onError = {
                    dialogState.value = DialogModel.Error(
                        confirmAction = DialogAction(event = ContractDetailsTeaserEvent.OpenSimCardManagement),
                        dismissAction = DialogAction(event = ContractDetailsTeaserEvent.Dismiss)
                    )
                }
                task.launchIn(viewModelScope, false)
            }

            is ContractDetailsTeaserEvent.Dismiss -> {
                dialogState.value = null
            }
        }
    }
}
