package obfuscated

/**
 * Told when the push state (enabled, customer uuid) changes.
 */
interface PushStateListener {
    fun onPushStateChanged(pushState: PushState)
}
