/*
 * Resolves the owner's source through the class context's lookup service index when invoked, and
 * returns what resolve gives.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class DependencyLookup implements Function0 {
    public final ClassContext component;
    public final AnnotationOwner owner;

    public DependencyLookup(ClassContext component, AnnotationOwner owner) {
        this.component = component;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        PropertyRef[] properties = AnnotationOwner.delegatedProperties;
        ClassContext c = this.component;
        ParameterChecks.checkNotNull(c, "$c");
        AnnotationOwner self = this.owner;
        ParameterChecks.checkNotNull(self, "this$0");
        // Runs the find and resolve on every invoke; nothing is cached in this class.
        return c.components.lookupService.index.find(self.source).resolve();
    }
}
