/*
 * Builds a scope for the owner. It first makes sure the owner's context is initialized, then
 * creates the scope from the context's components and the owner's target.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class ValueProvider implements Function0 {
    public final DeclarationOwner this$0;

    public ValueProvider(DeclarationOwner declarationOwner) {
        this.this$0 = declarationOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PropertyRef[] delegatedProperties = DeclarationOwner.delegatedProperties;
        DeclarationOwner this$0 = this.this$0;
        KotlinChecks.checkNotNullParameter(this$0, "this$0");
        OwnerContext context = this$0.context;
        // Initialization comes before components are read, because the scope source is taken from
        // them.
        context.ensureInitialized();
        return ScopeFactory.create((ScopeSource) context.components.getValue(), this$0.target);
    }
}
