/*
 * Sealed event type whose only case is the OnRetryMnpInClick singleton.
 */
package obfuscated

@ModelMarker
sealed class RetryEvent {
    @ModelMarker
    data object OnRetryMnpInClick : RetryEvent()
}
