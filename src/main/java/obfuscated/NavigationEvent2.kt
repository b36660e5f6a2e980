/*
 * Closed set of three navigation targets, each a stateless data object, so a when over them can be
 * exhaustive.
 */
package obfuscated

@StateMarker
sealed class NavigationEvent {
    @StateMarker
    data object NavigateToDataPasses : NavigationEvent()

    @StateMarker
    data object NavigateToDataPassesInWeb : NavigationEvent()

    @StateMarker
    data object NavigateToDetail : NavigationEvent()
}
