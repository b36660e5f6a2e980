package de.talvovio.meincongstar.core.ui

import obfuscated.DialogEvent
import obfuscated.DialogProvider

/**
 * Asks the screen to show an error dialog for a server error code.
 */
data class ErrorDialogEvent(
    val dialogProvider: DialogProvider,
    val errorCode: String,
    val showErrorCode: Boolean,
    val label: String,
    val priority: Priority,
) : DialogEvent

/** How urgently a dialog is shown over others. */
enum class Priority { LOW, NORMAL, HIGH }

/** Server errors the app reacts to, with the code the backend sends. */
enum class ServerError(val code: String) {
    USER_LOGIN_REQUIRED("USER_LOGIN_REQUIRED"),
}
