package obfuscated

/**
 * A dialog a view model asks its screen to show: a message with a title and text (string
 * resources) and up to two buttons, each carrying the action it sends.
 */
sealed class DialogItem {
    data class Message<T>(
        val titleRes: Int? = null,
        val messageRes: Int? = null,
        val positiveText: DialogButton<T>? = null,
        val negativeText: DialogButton<T>? = null,
    ) : DialogItem()
}
