/*
 * Supplier that, on each invoke, fetches the owner's provider and returns the result of calling
 * create on it, caching nothing.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class ProviderLambda implements Function0 {
    public final PropertyHost owner;

    public ProviderLambda(PropertyHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.provider.get().create();
    }
}
