/*
 * Function0 that returns the same SuppliedValue, given at construction, on every invocation.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class ConstantSupplier implements Function0 {
    public final SuppliedValue value;

    public ConstantSupplier(SuppliedValue value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
