/*
 * Closed set of two navigation targets: top-up and connection data.
 */
package obfuscated

@ClassMarker
sealed class NavigationEvent {
    @ClassMarker
    data object NavigateToTopUp : NavigationEvent()

    @ClassMarker
    data object NavigateToConnectionData : NavigationEvent()
}
