package obfuscated

/**
 * Callback invoked when a user action occurs.
 */
interface ActionCallback2 {
    /**
     * Single callback, invoked on dismissal.
     */
    fun onDismiss()
}
