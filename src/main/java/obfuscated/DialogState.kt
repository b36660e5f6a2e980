package obfuscated

/** The dialog a view model shows, if any. */
sealed class DialogState {
    /** A message ([label]) with two buttons, each with the action its click sends. */
    data class Dialog<T>(val label: Int, val primary: DialogButton<T>, val secondary: DialogButton<T>) : DialogState()
}
