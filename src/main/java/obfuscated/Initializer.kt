package obfuscated

/**
 * A part that starts its own work once the app's injector is set up.
 */
interface Initializer {
    fun startInitialization()
}
