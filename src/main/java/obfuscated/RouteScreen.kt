/*
 * Screen entry built from a route, an arguments bundle and options, all passed on to X60.
 */
package obfuscated

import android.os.Bundle

class RouteScreen(
    route: String,
    arguments: Bundle,
    options: Sx0,
) : X60(
        route = route,
        arguments = arguments,
        options = options,
    ) {
    companion object
}
