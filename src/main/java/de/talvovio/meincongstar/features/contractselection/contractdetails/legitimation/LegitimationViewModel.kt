/*
 * Turns the repository's legitimation status into the two UI flags and handles the copy and open
 * actions of the legitimation section. The status is held in an eagerly started StateFlow. This
 * lets handleEvent read the latest postIdent data through .value at the moment of a tap, and
 * uiState is derived from the same flow. CopyPostIdentNumber puts the case id on the clipboard and
 * shows an info notice. OpenPostIdentApp opens the POSTIDENT URL, falls back to a store link, and
 * shows an error if that fails too. Both actions need a foreground activity and do nothing without
 * one.
 */
package de.talvovio.meincongstar.features.contractselection.contractdetails.legitimation

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.LegitimationStatus
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import obfuscated.ContractDetailsLegitimationUiState
import obfuscated.Logger

class LegitimationViewModel(
    private val app: Application,
    private val notificationHandler: NotificationHandler,
    private val foregroundActivityProvider: ForegroundActivityProvider,
    private val contractRepository: ContractRepository
) : AppViewModel() {

    /**
     * The flow starts eagerly so a value exists before any UI collects it. The initial null means
     * no status has arrived yet, and both actions skip their work while it stays null.
     */
    private val legitimationStatus = contractRepository.legitimationStatus
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The initial value matches the else branch, so until the repository emits, the view renders
     * nothing.
     */
    val uiState: StateFlow<ContractDetailsLegitimationUiState> = legitimationStatus
        .map {
            // For example, PENDING_WITH_CASE_ID sets both flags, so the view shows the start
            // section plus the pending notice. PENDING shows only the notice, and NOT_STARTED
            // shows only the start section. A null status or any other result sets both flags
            // false.
            when (it?.status) {
                LegitimationStatus.Result.PENDING -> ContractDetailsLegitimationUiState(
                    validationRequired = false,
                    legitimationPending = true
                )

                LegitimationStatus.Result.PENDING_WITH_CASE_ID -> ContractDetailsLegitimationUiState(
                    validationRequired = true,
                    legitimationPending = true
                )

                LegitimationStatus.Result.NOT_STARTED -> ContractDetailsLegitimationUiState(
                    validationRequired = true,
                    legitimationPending = false
                )

                else -> ContractDetailsLegitimationUiState(
                    validationRequired = false,
                    legitimationPending = false
                )
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ContractDetailsLegitimationUiState(
                validationRequired = false,
                legitimationPending = false
            )
        )

    fun handleEvent(event: ContractDetailsLegitimationEvent) {
        when (event) {
            is ContractDetailsLegitimationEvent.CopyPostIdentNumber -> {
                // The foreground activity serves as the context for both the clipboard service and
                // the strings. If there is no activity or no ClipboardManager, nothing is copied
                // and no notice is shown.
                foregroundActivityProvider.getForegroundActivity()?.let { context ->
                    context.getSystemService(ClipboardManager::class.java)?.let {
                        // The case id is read from the latest status at tap time, and the clip
                        // label comes from a string resource.
                        val clip = ClipData.newPlainText(
                            context.getString(R.string.start_legitimation_workflow_number_title),
                            legitimationStatus.value?.postIdent?.caseId
                        )
                        it.setPrimaryClip(clip)
                        notificationHandler.showInfo(
                            context.getString(R.string.contract_details_postident_case_id_copied),
                            "dashboard"
                        )
                        // Hide the notification again after five seconds
                        viewModelScope.launch {
                            // The timer runs in viewModelScope, so it is cancelled if the view
                            // model is cleared before the five seconds pass.
                            delay(5000L)
                            notificationHandler.dismiss()
                        }
                    }
                }
            }

            is ContractDetailsLegitimationEvent.OpenPostIdentApp -> {
                val context = foregroundActivityProvider.getForegroundActivity()
                val postIdent = legitimationStatus.value?.postIdent
                // Without a postIdent entry or a foreground activity the tap is ignored.
                if (postIdent != null && context != null) {
                    val postIdentAppIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(postIdent.url)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    try {
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the URL, which leads to the store fallback below.
                        context.startActivity(postIdentAppIntent)
                    } catch (appNotFound: ActivityNotFoundException) {
                        // The POSTIDENT app is missing, so open its store page instead
                        try {
                            // The store URL comes from a format string, with the POSTIDENT package
                            // name and the case id as its arguments in that order.
                            val marketUri = Uri.parse(
                                context.getString(
                                    R.string.postident_market_url,
                                    context.getString(R.string.postident_app_package_name),
                                    postIdent.caseId
                                )
                            )
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    marketUri
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            // Reached only when neither the POSTIDENT URL nor the store link can
                            // be opened. The failure is logged and shown to the user as an error.
                            Logger.e(e, "Failed to open POSTIDENT App. Google Play is not installed!")
                            notificationHandler.showError(
                                app.getString(R.string.install_postident_app_google_play_not_installed),
                                "dashboard"
                            )
                            // Like the copy notice, the error is dismissed after five seconds.
                            viewModelScope.launch {
                                delay(5000L)
                                notificationHandler.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }
}
