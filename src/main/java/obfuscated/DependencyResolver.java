/*
 * Kotlin Function0 provider that returns the route the host's router finds. When it finds none, it
 * returns a new route built from that router and the global default.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class DependencyResolver implements Function0 {
    public final DependencyGraph.Scope resolver;

    public DependencyResolver(DependencyGraph.Scope scope) {
        this.resolver = scope;
    }

    @Override
    public final Object invoke() {
        Route route = this.resolver.getHost().getRouter().findRoute();
        if (route == null) {
            Router router = this.resolver.getHost().getRouter();
            return RouteFactory.createRoute(router, Globals.Defaults.defaultRouter);
        }
        return route;
    }
}
