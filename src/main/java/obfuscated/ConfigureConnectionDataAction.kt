/*
 * Applies a connection data setting to the view model. It first turns loading on and clears any
 * error, then asks the repository to refresh with the new active flag and format, and then
 * publishes the new config and records a tracking event when that applies. If the refresh fails,
 * it only logs the failure and restores the previous config. Any other exception produces an error
 * dialog with confirm and retry buttons. Each of the three paths sets loading back to false.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.StandardErrorResponse

internal suspend fun ContractViewModel2.configureConnectionDataAction(
    active: Boolean,
    format: ConnectionDataFormat,
    previousConfig: ConnectionDataConfig?,
    useShortFormat: Boolean
) {
    try {
        val loadingState = this.loadingState
        loadingState.setValue(true)

        val errorState = this.errorState
        errorState.setValue(null)

        val connectionRepository = this.connectionRepository
        connectionRepository.refreshConnectionData(active, format)

        val pendingState = this.pendingEventState
        // With no previous config, the pending state becomes null and gets no new config.
        // Otherwise it gets a fresh config built from active and format.
        val updatedConfig = previousConfig?.let {
            ConnectionDataConfig(active, format)
        }
        pendingState.setValue(updatedConfig)

        val tracking = this.tracking
        // An event is sent only on a first setting or when the active flag changes. For example, a
        // previous active=true with a new active=true sends nothing, even if the format changed.
        if (previousConfig == null || previousConfig.active != active) {
            tracking.dispatchEvent("verbindungsdaten_nutzer", active.toString(), 24)
        }

        loadingState.setValue(false)
    } catch (e: ConnectionDataRepository.RefreshFailedException) {
        val loadingState = this.loadingState
        loadingState.setValue(false)

        val pendingState = this.pendingEventState
        // Rolls the pending state back to the old config. This failure shows no dialog; it only
        // reaches the log below.
        pendingState.setValue(previousConfig)

        ErrorLogger.logError(e, "Updated connectionDataConfig but subsequent refresh of data and contract failed, ${e.message}")
    } catch (e: Exception) {
        val loadingState = this.loadingState
        loadingState.setValue(false)

        val resources = this.resources
        // The generic message stays unless the parsed error response has its own non-null text.
        var errorMessage = resources.getString(R.string.error_dialog_message)

        val errorResponse: StandardErrorResponse? = ErrorResponseParser.parse(e)
        if (errorResponse != null) {
            val parsedMessage = errorResponse.errorText
            if (parsedMessage != null) {
                errorMessage = parsedMessage
            }
        }

        val errorState = this.errorState
        // The retry button carries active and useShortFormat, so whoever handles Retry gets the
        // same inputs that this call used.
        val dialog = DialogEvent.Show(
            message = errorMessage,
            action = DialogButton(
                caption = R.string.dialog_positive,
                action = ConnectionDataDialogAction.Confirm
            ),
            positiveButton = DialogButton(
                caption = R.string.dialog_retry,
                action = ConnectionDataDialogAction.Retry(active, useShortFormat)
            )
        )
        errorState.setValue(dialog)

        val pendingState = this.pendingEventState
        pendingState.setValue(previousConfig)
    }
}
