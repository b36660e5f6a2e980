/*
 * Provider that, on each provide call, reads the context from the owning graph's module and wraps
 * it in a new ContextClient.
 */
package obfuscated;

import android.content.Context;

public final class ContextFactory implements ValueProvider {
    public final DependencyGraph owner;

    public ContextFactory(DependencyGraph owner) {
        this.owner = owner;
    }

    @Override
    public final Object provide() {
        Context context = this.owner.module.context;
        return new ContextClient(context);
    }
}
