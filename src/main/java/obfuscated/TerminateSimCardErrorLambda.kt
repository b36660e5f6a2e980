package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.StandardErrorResponse

/**
 * Shows the error text of a failed SIM card termination, falling back to the generic error message.
 */
internal fun terminateSimCardErrorHandler(outer: ManageSimCardViewModel): suspend (Throwable) -> Unit = { error ->
	val response: StandardErrorResponse? = errorResponseOf(error)
	val primaryType =
			response?.errorText
					?: outer.resources.getString(R.string.error_generic_msg)

	outer.notificationHandler.showErrorNotificationWithMessage(primaryType, null)
}
