/*
 * Holds a RouteData route together with its Options2 value.
 */
package obfuscated

@ExperimentalMarker3
@EntryMarker
class NavigationEntry(
    val route: RouteData,
    val options: Options2
)
