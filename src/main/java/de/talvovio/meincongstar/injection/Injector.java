/*
 * Wraps a Dagger ObjectGraph and exposes it through the Android Context system-service lookup
 * under a fixed name. Code holding a Context can reach the graph this way. plusModules builds
 * child injectors for narrower scopes.
 */
package de.talvovio.meincongstar.injection;

import android.app.Activity;
import android.content.Context;

import dagger.ObjectGraph;

public class Injector {

    protected ObjectGraph objectGraph;

    public Injector(ObjectGraph objectGraph) {
        this.objectGraph = objectGraph;
    }

    public static Injector fromContext(Context context) {
        // Relies on the context answering the same name that isInjectorService checks, so the two
        // string literals must stay identical.
        return (Injector) context.getSystemService("de.talvovio.meincongstar.injector");
    }

    public static boolean isInjectorService(String name){
        return "de.talvovio.meincongstar.injector".equals(name);
    }

    /** The graph's instance of [type], for the app injector's callers (the type is in a module's injects). */
    public <T> T get(Class<T> type) {
        return objectGraph.get(type);
    }

    public void inject(Object o){
        objectGraph.inject(o);
    }

    public Injector plusModules(Activity activity, Object[] modules) {
        // plus leaves this graph unchanged and returns a child that sees both its own modules'
        // bindings and the parent's.
        final ObjectGraph objectGraph = this.objectGraph.plus(modules);
        return new Injector(objectGraph);
    }
}
