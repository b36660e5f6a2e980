/*
 * Defines a sealed, closed set of events, each a data object with no fields. Because the set is
 * closed, a when over ESimSetupEvent can cover every case without an else branch.
 */
package obfuscated

@ModelMarker
sealed class ESimSetupEvent {

    @ModelMarker
    data object BackClick : ESimSetupEvent()

    @ModelMarker
    data object OnRetryClick : ESimSetupEvent()

    @ModelMarker
    data object OnPushNotificationSettingsClick : ESimSetupEvent()

    @ModelMarker
    data object ActivateESimOnThisDeviceClick : ESimSetupEvent()

    @ModelMarker
    data object ActivateESimOnOtherDeviceClick : ESimSetupEvent()

    @ModelMarker
    data object OnDismissErrorClick : ESimSetupEvent()

    @ModelMarker
    data object ContactServiceClick : ESimSetupEvent()
}
