package obfuscated

/** A dialog's button as the view models name it: its label and the action its click sends. */
typealias DialogAction<T> = DialogButton<T>
