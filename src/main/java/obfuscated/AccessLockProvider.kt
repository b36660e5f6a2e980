package obfuscated

/**
 * The access lock as the rest of the app sees it: setLocked(true) before the app leaves for a
 * screen of its own choosing (browser, camera, picker), so the return from there asks no PIN.
 */
interface AccessLockProvider {
    fun setLocked(locked: Boolean)
}
