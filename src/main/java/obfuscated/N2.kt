/*
 * Sealed PIN input actions: the PIN text changed, a save was requested, or the input was
 * dismissed.
 */
package obfuscated

@ModelMarker
sealed class PinInputAction {
    @ModelMarker
    data class OnChangeAppPin(val appPin: String) : PinInputAction()

    @ModelMarker
    data object OnSaveAppPin : PinInputAction()

    @ModelMarker
    data object OnDismissInput : PinInputAction()
}
