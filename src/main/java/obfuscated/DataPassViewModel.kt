/*
 * Holds the state of the available data passes screen as flows for loading, error, title and the
 * pass list, which StateCombiner merges into one uiState through a UiStateMapper. refresh() clears
 * the old error and list, then launches LoadDataPassesTask in the view model's scope. The task is
 * wrapped by LoadingTasks.withLoading with isLoading, and HandleLoadErrorTask is its error
 * handler. reportBookingFailure sends a tracking event with the error code and description.
 */
package obfuscated

import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.R
import kotlinx.coroutines.flow.MutableStateFlow

@AnnotationD
@AnnotationC
class DataPassViewModel @ViewModelInject constructor(
    val bookDataPassRepository: BookDataPassRepository,
    val tracking: Tracking,
    val savedStateHandle: SavedStateHandle,
    val navController: NavController,
    val notificationHandler: NotificationHandler
) : BaseViewModel() {

    val availableDatapassesTitle = MutableStateFlow(R.string.book_datapass_available_datapasses_title)
    val isLoading = MutableStateFlow(false)
    val dataPasses = MutableStateFlow(emptyList<DataPass>())
    val error = MutableStateFlow<AppError.Technical.Info?>(null)

    val uiState: CombinedState = StateCombiner.combine(isLoading, error, availableDatapassesTitle, dataPasses, UiStateMapper(this, 1))

    fun reportBookingFailure(errorCode: String?, errorDescription: String?) {
        // The description goes through a string template, so a null description is sent as the
        // text "null", while a null code stays null.
        tracking.trackEvent(
            eventName = "datapass_booking_failure",
            type = ErrorType.TechnicalFailure,
            name = "Technischer Fehler: Verfügbare Datenpässe",
            params = mapOf(
                "error_code" to errorCode,
                "error_description" to "$errorDescription"
            )
        )
    }

    fun refresh() {
        // Both are reset before the load starts, so an old error or old passes are not shown
        // alongside the new load.
        error.value = null
        dataPasses.value = emptyList()

        val task = LoadingTasks.withLoading(isLoading, LoadDataPassesTask(this, null))
        task.onError = HandleLoadErrorTask(this, null)
        task.launch(ViewModelScopes.scopeOf(this), false)
    }
}
