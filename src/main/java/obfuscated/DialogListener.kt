package obfuscated

/**
 * Told when the dialog a screen showed has been closed.
 */
interface DialogListener {
    fun onDialogClosed()
}
