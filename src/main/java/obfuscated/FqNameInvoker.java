/*
 * Function1 adapter that captures a QualifiedName and, when invoked with a NameResolver, checks
 * both are non-null and returns that resolver's result for the name.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class FqNameInvoker implements Function1 {
    public final QualifiedName $fqName;

    public FqNameInvoker(QualifiedName fqName) {
        this.$fqName = fqName;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NameResolver resolver = (NameResolver) obj;
        NullChecks.checkParameter(this.$fqName, "$fqName");
        NullChecks.checkParameter(resolver, "it");
        return resolver.resolve(this.$fqName);
    }
}
