package de.talvovio.meincongstar.features.options

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.features.options.checkout.OptionOrderModel
import de.talvovio.meincongstar.shared.domain.BookedOption
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import obfuscated.ErrorResponses
import javax.inject.Inject

/**
 * Detail screen for one booked option, identified by the "optionId" navigation argument. It loads
 * the option and can terminate it.
 */
class BookedOptionDetailViewModel @Inject constructor(
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
    private val optionGroupsModel: OptionGroupsModel,
    private val optionOrderModel: OptionOrderModel,
    private val viewAndEventTracking: Tracking,
) : ViewModel() {

    /**
     * Reused for every cancel attempt until one succeeds, so retries after a failure keep the same
     * checkout session.
     */
    private var checkoutSessionId = UUID.randomUUID().toString()

    /**
     * Throws if the screen was opened without an "optionId" argument, so the caller must always
     * supply it.
     */
    private val optionId: String = savedStateHandle.get<String>("optionId")!!

    val bookedOption = MutableLiveData<BookedOption?>(null)
    val optionName: LiveData<String> = bookedOption.map { it?.name.orEmpty() }
    val statusText: LiveData<String> = bookedOption.map { it?.status?.let { s -> resources.getString(s.nameResId, "") }.orEmpty() }
    val enableCancelButton: LiveData<Boolean> = bookedOption.map { it?.allowCancel == true }

    val isBusy = MutableStateFlow(false)

    /** The text of the error dialog, or null. */
    val errorMessage = MutableLiveData<String?>(null)

    val viewActions = LiveEvent<ViewAction>()

    enum class ViewAction { CLOSE_SCREEN, SHOW_CONFIRM_DIALOG, SHOW_SUCCESS_TOAST }

    /** Set when the termination failed, so retry terminates again instead of reloading. */
    private var terminationFailed = false

    init {
        // The screen tracks its page view when shown.
        loadData(false)
    }

    fun loadData(trackViewEvent: Boolean) {
        // Clears any previous error dialog before the reload starts, so a retry does not show the
        // old error.
        errorMessage.value = null
        viewModelScope.launch {
            isBusy.value = true
            try {
                optionGroupsModel.updateOptionGroups(0)
                // The option is matched by its product id. If no group holds it, the value becomes
                // null.
                bookedOption.value = optionGroupsModel.getOptionGroupsFlow().value.orEmpty()
                    .flatMap { it.bookedOptions }
                    .firstOrNull { it.id == optionId }

                // Leave the screen when the option is missing
                if (bookedOption.value == null) {
                    viewActions.value = ViewAction.CLOSE_SCREEN
                } else if (trackViewEvent) {
                    // Only tracked when the caller asks for it, so reloads can skip a duplicate
                    // page view.
                    viewAndEventTracking.trackViewEvent(
                        listOf("vertrag", "optionen", "Gebuchte Option", bookedOption.value?.name.orEmpty())
                    )
                }
            } catch (exception: Exception) {
                // Any load failure shows a dialog offering to reload or close.
                errorMessage.value = errorText(exception)
            } finally {
                isBusy.value = false
            }
        }
    }

    /** Asks the screen to confirm the termination (the cancel button). */
    fun requestCancel() {
        if (bookedOption.value != null) viewActions.value = ViewAction.SHOW_CONFIRM_DIALOG
    }

    /** Terminates the loaded option (the confirm dialog's positive button). */
    fun cancelOption() {
        val option = bookedOption.value ?: return
        viewModelScope.launch { terminateOption(option) }
    }

    fun retry() {
        if (terminationFailed) cancelOption() else loadData(false)
    }

    private fun errorText(exception: Exception): String =
        ErrorResponses.toStandardError(exception)?.errorText ?: resources.getString(de.talvovio.meincongstar.R.string.error_dialog_message)

    private suspend fun terminateOption(option: BookedOption) {
        errorMessage.value = null
        isBusy.value = true
        try {
            optionOrderModel.terminateOption(checkoutSessionId, option)
            // A new id is generated only after a successful cancel, so a later order starts a
            // fresh session.
            checkoutSessionId = UUID.randomUUID().toString()
            terminationFailed = false

            trackTerminationResult(true, null, null)
            // The options screen reads the groups anew, so the option shows as cancelled there.
            // The option is already cancelled, so a failed refresh does not count as a failed
            // termination.
            try {
                optionGroupsModel.updateOptionGroups(0)
            } catch (refreshException: Exception) {
            }
            viewActions.value = ViewAction.SHOW_SUCCESS_TOAST
            viewActions.value = ViewAction.CLOSE_SCREEN
        } catch (exception: Exception) {
            // Only MarsError carries an error code; other exceptions are tracked with the message
            // alone.
            if (exception is MarsError) {
                trackTerminationResult(false, exception.errorCode, exception.message)
            } else {
                trackTerminationResult(false, null, exception.message)
            }

            // Failure keeps the user on the screen with the option to retry the termination.
            terminationFailed = true
            errorMessage.value = errorText(exception)
        } finally {
            isBusy.value = false
        }
    }

    private fun trackTerminationResult(
        isSuccess: Boolean,
        errorCode: String?,
        errorDescription: String?,
    ) {
        // Only the success case sends an event; a failed termination produces no tracking call
        // here.
        if (isSuccess) {
            viewAndEventTracking.trackEvent(
                "option_termination_success",
                TrackingEventType.Transaction,
                "Optionskündigung erfolgreich ${bookedOption.value?.name}",
                buildMap {
                    errorCode?.let {
                        put("error_code", errorCode)
                    }
                    errorDescription?.let {
                        put("error_description", errorDescription)
                    }
                    put("page_contentgroup_4", "option-kuendigen")
                    put("page_contentgroup_9", "bestaetigung")
                },
            )
        }
    }
}
