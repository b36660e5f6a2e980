/*
 * Returns one element of the provider's values pair on each call, read at call time. Mode 1 yields
 * second; mode 0 and any other mode yield first.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class ProviderFieldSupplier implements Function0 {
    public final ValueSource provider;
    public final int value;

    public ProviderFieldSupplier(ValueSource provider, int i) {
        this.value = i;
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        switch (this.value) {
            case 0:
                return this.provider.values.first;
            case 1:
                return this.provider.values.second;
            default:
                return this.provider.values.first;
        }
    }
}
