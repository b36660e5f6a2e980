/*
 * Drives option termination. It reads the option id from saved state and keeps the terminated
 * option, an integer isSubmitting state, the error states and an opt-out flag as mutable states.
 * It derives four further states from the termination result, and UiStateCombiner merges them all
 * into uiState. terminateOption clears the error message and runs a termination task through
 * isSubmitting, with a success handler attached. trackTerminationResult sends a transaction event,
 * but only for a success.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.core.ui.injection.qualifiers.Date
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class OptionTerminationViewModel @Inject constructor(
    val resources: Resources,
    savedStateHandle: SavedStateHandle,
    contractSummariesRepository: CacheManager,
    selectedContractRepository: ContractRepository,
    val navController: AppNavController,
    val notificationHandler: NotificationHandler,
    val optionGroupsRepository: OptionGroupsRepository,
    val optionOrderModel: OptionOrderModel,
    @Date val dateFormatter: DateTimeFormatter,
    val viewAndEventTracking: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * Set from DateProvider when the view model is created.
     */
    var currentDate: String = DateProvider.currentDate()

    /**
     * The !! makes construction throw NullPointerException when saved state holds no "optionId".
     */
    val optionId: String = savedStateHandle.get<String>("optionId")!!

    /**
     * Starts null; the progress, option, termination and display states below are all derived from
     * it.
     */
    val terminationResult = MutableStateFactory.create<BookedOption?>(null)

    private val progressState =
        DerivedStateFactory.map(
            LambdaDispatcher7(18),
            terminationResult,
        )

    /**
     * The three OptionStateMapper instances share this view model and differ only in their second
     * argument.
     */
    private val derivedOptionState =
        DerivedStateFactory.map(
            OptionStateMapper(this, 1),
            terminationResult,
        )

    private val derivedTerminationState =
        DerivedStateFactory.map(
            OptionStateMapper(this, 2),
            terminationResult,
        )

    private val derivedDisplayState =
        DerivedStateFactory.map(
            OptionStateMapper(this, 3),
            terminationResult,
        )

    val isSubmitting = MutableStateFactory.create(0)

    val errorState = MutableStateFactory.create(false)

    val errorStateFlow = MutableStateFactory.create<String?>(null)

    val isOptedOut = MutableStateFactory.create(false)

    /**
     * Nine sources are passed in a fixed order ahead of UiStateCombiner, so adding or reordering
     * one must keep the combiner's inputs aligned.
     */
    val uiState =
        DerivedStateFactory.combine(
            terminationResult,
            progressState,
            derivedOptionState,
            derivedTerminationState,
            isSubmitting,
            isOptedOut,
            errorState,
            derivedDisplayState,
            errorStateFlow,
            UiStateCombiner(),
        )

    /**
     * Tracks the option termination when it succeeded.
     */
    fun trackTerminationResult(
        success: Boolean,
        errorCode: String?,
        errorDescription: String?,
    ) {
        // In the event name a null option is rendered as "null", for example "Optionskündigung
        // erfolgreich null".
        val cancelledOption = terminationResult.value
        // A failure sends nothing, so errorCode and errorDescription reach tracking only along
        // with a success.
        if (success) {
            val eventName = "Optionskündigung erfolgreich ${cancelledOption?.name}"
            val detail =
                buildMap {
                    if (errorCode != null) {
                        put("error_code", errorCode)
                    }

                    if (errorDescription != null) {
                        put("error_description", errorDescription)
                    }
                }
            // The same two page content-group dimensions go with every success event.
            val customDimensions =
                mapOf(
                    "page_contentgroup_4" to "option-kuendigen",
                    "page_contentgroup_9" to "bestaetigung",
                )

            viewAndEventTracking.sendTrackingEvent(
                "option_termination_success",
                TrackingEventType.Transaction,
                eventName,
                detail,
                customDimensions,
            )
        }
    }

    /**
     * Terminates the selected option.
     */
    fun terminateOption(isOptedOut: Boolean) {
        // Clears any earlier error message before the new attempt.
        errorStateFlow.value = null
        val dataLoad = isSubmitting.handleDataLoad(TerminateOptionTask(this, isOptedOut, null))
        // The success handler is attached before launchIn starts the load, so it is in place when
        // the task finishes.
        dataLoad.onSuccess = TerminationResultHandler(this, null)
        dataLoad.launchIn(ViewModelScopes.of(this), false)
    }
}
