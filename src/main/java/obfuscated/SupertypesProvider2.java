/*
 * Supplies graph neighbors for a class walk: the direct supertypes of a classifier, each resolved
 * to its original declaration and passed through the owning ClassRemapper.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Collection;

class SupertypesProvider2 implements GraphWalker.NeighborProvider {
    public final ClassRemapper owner;

    public SupertypesProvider2(ClassRemapper owner) {
        this.owner = owner;
    }

    @Override
    public final Iterable computeSupertypes(Object makeDefinitelyNonNullable) {
        // The argument must be an XR0, or the cast throws ClassCastException.
        Classifier classifier = (XR0) makeDefinitelyNonNullable;
        PropertyHandle[] properties = ClassRemapper.delegatedProperties;
        ClassRemapper remapper = this.owner;
        fW3.g(remapper, "this$0");
        Collection supertypes = classifier.getTypeConstructor().getSupertypes();
        fW3.f(supertypes, "getSupertypes(...)");
        Iterable<TypeDescriptor> iterable = supertypes;
        ArrayList arrayList = new ArrayList();
        for (TypeDescriptor supertype : iterable) {
            Classifier supertypeDescriptor = supertype.getTypeConstructor().getDeclaration();
            if (supertypeDescriptor != null) {
                supertypeDescriptor = supertypeDescriptor.getOriginal();
            } else {
                supertypeDescriptor = null;
            }
            XR0 candidate = supertypeDescriptor instanceof XR0 ? (XR0) supertypeDescriptor : null;
            if (candidate != null) {
                // A null remap result keeps the unmapped candidate, so only non-XR0 or missing
                // declarations are skipped.
                XR0 mapped = remapper.remap(candidate);
                if (mapped != null) {
                    candidate = mapped;
                }
            } else {
                candidate = null;
            }
            if (candidate != null) {
                arrayList.add(candidate);
            }
        }
        return arrayList;
    }
}
