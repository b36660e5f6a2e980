/*
 * On a connection data load failure, logs the error and sets the view model to an error state. The
 * state shows the parsed error text, or the generic dialog message when no text is available.
 */
package obfuscated

import de.talvovio.meincongstar.R

/**
 * Handles a failure while fetching the connection data.
 */
internal class FetchDataErrorContinuation(private val viewModel: ConnectionDataViewModel) : suspend (Throwable) -> Unit {

    override suspend operator fun invoke(e: Throwable) {
        AppLogger.shared.error(e, "Failed to load connectionData")

        val fallback = viewModel.context.getString(R.string.error_dialog_message)
        viewModel.state.value = ConnectionDataViewModel.UiState.Error(
            ErrorLogger.toErrorResponse(e)?.errorText ?: fallback
        )
    }

}
