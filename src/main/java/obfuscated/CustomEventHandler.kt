package obfuscated

/** Receives the app's custom events, which trigger the in-app automations (in-app messages). */
interface CustomEventHandler {
    fun trackCustomEvent(event: String)
}
