package obfuscated

/** A dialog button: its label (null: the dialog's default label) and the action its click sends. */
data class DialogButton<T>(val textRes: Int? = null, val action: T)
