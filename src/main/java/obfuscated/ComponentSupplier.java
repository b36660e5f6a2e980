/*
 * Defers work until invoked: each invoke calls the scope's factory with scope.this$0 and returns
 * whatever it creates.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class ComponentSupplier implements Function0 {
    public final ComponentHost.Scope scope;

    public ComponentSupplier(ComponentHost.Scope scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return scope.factory.create(scope.this$0);
    }
}
