package obfuscated

/** A dialog button: its label and the action its click sends. */
data class DialogButton<T>(val textRes: Int, val action: T)
