/*
 * Loads the bookable data passes and publishes them, together with a loading flag, an optional
 * dialog and a title, as one combined UI state. updateAvailableDataPasses first clears the dialog
 * and the list. It then runs the repository call through withLoading on the loading flow and
 * launches it in viewModelScope. A non-empty result fills the list, picks the title and may
 * forward a handed-over pass id to the checkout. An empty result shows a close-only dialog, while
 * a failure is tracked and shows a Retry/Close dialog.
 */
package de.talvovio.meincongstar.features.datapasses.overview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.FlowHelpers.withLoading
import de.talvovio.meincongstar.features.datapasses.BookDataPassRepository
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.shared.domain.DataPass
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import obfuscated.DialogButton
import obfuscated.DialogItem
import obfuscated.ErrorResponseParser as ErrorParser
import javax.inject.Inject
import androidx.lifecycle.viewModelScope

class ChooseFromAvailableDataPassesViewModel @Inject constructor(
    val bookDataPassRepository: BookDataPassRepository,
    val tracking: Tracking,
    val savedStateHandle: SavedStateHandle,
    val navController: NavController,
    val notificationHandler: NotificationHandler,
) : ViewModel() {

    /**
     * Nullable title resource; starts as the generic title and is switched to the speed-on title
     * whenever a returned pass has type "SPEED_ON".
     */
    val title = MutableStateFlow<Int?>(R.string.book_datapass_available_datapasses_title)

    val loading = MutableStateFlow(false)
    val dataPasses = MutableStateFlow(emptyList<DataPass>())
    /**
     * Dialog for the screen; null means none is shown.
     */
    val dialog = MutableStateFlow<DialogItem.Message<*>?>(null)

    /** One-shot actions for the screen (a toast); the screen sets Reset once it has handled one. */
    val viewActions = MutableLiveData<ViewAction>()

    sealed class ViewAction {
        data class ShowToast(@StringRes val message: Int) : ViewAction()
        data object Reset : ViewAction()
    }

    /**
     * Null code or description reach the event as the text "null", because toString() is called on
     * a nullable String.
     */
    fun trackBookingFailure(errorCode: String?, errorDescription: String?) {
        tracking.trackEvent(
            "datapass_booking_failure",
            TrackingEventType.TechnicalFailure,
            "Technischer Fehler: Verfügbare Datenpässe",
            mapOf("error_code" to errorCode.toString(), "error_description" to errorDescription.toString()),
        )
    }

    /**
     * Built by combineStates from loading, dialog, title and dataPasses; the lambda parameters
     * follow that same order, so reordering the flows means reordering the parameters.
     */
    val uiState =
        loading.combineStates(
            dialog,
            title,
            dataPasses,
        ) { loading, dialog, title, dataPasses ->
            DataPassOverviewUiState.ChooseFromAvailableDataPasses(
                loading = loading,
                dataPassDialogItem = dialog,
                title = title,
                dataPasses = dataPasses,
            )
        }

    fun updateAvailableDataPasses() {
        // Cleared before loading so a retry does not keep showing the old error dialog or stale
        // passes.
        dialog.value = null
        dataPasses.value = emptyList()
        val loadingTask = withLoading(loading) {
            val availableDataPasses = bookDataPassRepository.getBookableDataPasses()
            if (availableDataPasses.isNotEmpty()) {
                dataPasses.value = availableDataPasses
                // Example: types ["DATA", "SPEED_ON"] give the speed-on title; ["DATA"] gives the
                // generic one.
                val isSpeedOnAvailable = availableDataPasses.firstOrNull { it.type == "SPEED_ON" } != null
                if (isSpeedOnAvailable) {
                    title.value = R.string.book_datapass_title_speedon
                } else {
                    // Set explicitly because an earlier call may have switched the title to
                    // speed-on.
                    title.value = R.string.book_datapass_available_datapasses_title
                }

                // A pass id handed over to this screen leads directly to the checkout
                val preselectedPassId = savedStateHandle.get<String?>("passid")
                // Removed right after reading so the redirect happens only once; a later refresh
                // will not navigate again. With an empty result this branch is skipped, so the id
                // stays stored for a later call.
                savedStateHandle.remove<String>("passid")
                if (preselectedPassId != null) {
                    // Searches the list just stored from availableDataPasses.
                    val passFromIdList = dataPasses.value.find { it.id == preselectedPassId }
                    // An id missing from the bookable list only raises an error notification, and
                    // the screen stays on the list.
                    if (passFromIdList == null) {
                        notificationHandler.showErrorNotification(
                            R.string.datapass_not_available_error_message,
                            null,
                        )
                    } else {
                        // The chosen pass goes to the checkout route as a parcelable under the key
                        // "extra data pass".
                        val navBundle = Bundle().apply {
                            putParcelable("extra data pass", passFromIdList)
                        }
                        navController.navigate("data_pass_checkout", navBundle)
                    }
                }
            } else {
                // No bookable passes: the dialog offers only Close.
                dialog.value = DialogItem.Message(
                    titleRes = R.string.datapass_booking_not_possible_dialog_title,
                    messageRes = R.string.datapass_booking_not_possible_dialog_message,
                    positiveText = DialogButton(
                        R.string.dialog_positive,
                        ChooseDataPassDialogAction.Close,
                    ),
                )
            }
        }
        // Assigned before launchIn so the handler is in place when the task runs.
        loadingTask.onError = { throwable: Throwable ->
            val standardError = ErrorParser.parse(throwable)
            if (standardError != null) {
               trackBookingFailure(standardError.errorCode, standardError.errorText)
            } else {
                // "-1" marks an error the parser could not turn into a standard error; the
                // throwable's message serves as the description.
                trackBookingFailure("-1", throwable.message)
            }
            dialog.value = DialogItem.Message(
                positiveText = DialogButton(action = ChooseDataPassDialogAction.Retry),
                negativeText = DialogButton(action = ChooseDataPassDialogAction.Close),
            )
        }
        loadingTask.launchIn(viewModelScope, false)
    }
}
