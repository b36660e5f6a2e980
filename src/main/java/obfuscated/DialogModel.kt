package obfuscated

/**
 * The dialogs a view model shows through its state: up to three buttons, each carrying the action
 * its click sends.
 */
class DialogModel {
    data class DialogState<T>(
        val positiveButton: DialogButton<T>? = null,
        val neutralButton: DialogButton<T>? = null,
        val negativeButton: DialogButton<T>? = null,
        val message: Int? = null,
    )
}
