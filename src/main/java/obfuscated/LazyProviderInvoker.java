/*
 * Deferred factory that, when invoked, builds a reflected class for the target of the captured
 * ClassReference through ReflectClassFactory.Companion.create.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class LazyProviderInvoker implements Function0 {
    public final ClassReference outer;

    public LazyProviderInvoker(ClassReference reference) {
        this.outer = reference;
    }

    @Override
    public final Object invoke() {
        B54[] properties = ClassReference.Data.delegatedProperties;
        ClassReference reference = this.outer;
        // The captured reference is checked before its target is read.
        NullChecks.checkParameterNotNull(reference, "this$0");
        ReflectClassFactory.companion.getClass();
        return ReflectClassFactory.Companion.create(reference.target);
    }
}
