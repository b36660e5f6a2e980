/*
 * Navigation rule whose route resolution asks the Navigator for the requested route and reports
 * the outcome through pn8: -1 when the route is found, or a RequestException carrying -6 when it
 * is not.
 */
package obfuscated;

import de.talvovio.meincongstar.core.ui.MainActivity;

public class ActivityNavigationRule implements NavigationRule {
    @Override
    public final void register(StatusListener listener) {
        throw null;
    }

    @Override
    public final Mm8 requestTask() {
        throw null;
    }

    @Override
    public final Mm8 resolveRoute(Navigator nav, MainActivity client, Route route) {
        // A route counts as found when the Navigator finds it directly, or when it equals the
        // route rebuilt from its key alone and that rebuilt route is found.
        if (nav.find(route) != null || (Route.forKey(route.key()).build().equals(route) && nav.find(Route.forKey(route.key()).build()) != null)) {
            return pn8.e(-1);
        } else {
            return pn8.d(new RequestException(-6));
        }
    }

    @Override
    public final void onCancel(StatusListener listener) {
        throw null;
    }
}
