/*
 * Sealed set of PIN events: OnChangeAppPin carries the new PIN text, while the other three carry
 * no data.
 */
package obfuscated

sealed class PinEvent {

    data class OnChangeAppPin(val appPin: String) : PinEvent()

    data object OnPinForgottenClick : PinEvent()

    data object OnLogoutClick : PinEvent()

    data object OnSubmitPinClick : PinEvent()
}
