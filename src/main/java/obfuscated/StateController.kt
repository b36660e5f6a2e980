/*
 * Contract that reports readiness and activity, registers an event callback, and triggers.
 */
package obfuscated

interface StateController {
    fun isReady(): Boolean

    fun onEvent(callback: BiCallback)

    fun isActive(): Boolean

    fun trigger()
}
