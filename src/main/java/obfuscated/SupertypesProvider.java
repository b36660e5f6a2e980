/*
 * Neighbor function for a graph search that maps a class descriptor to its direct supertypes, each
 * passed through SupertypeMapper and returned as an Iterable over the mapped sequence. It keeps no
 * state, and INSTANCE is its shared instance.
 */
package obfuscated;

import java.util.Collection;

class SupertypesProvider implements GraphSearch.Neighbors {
    public static final SupertypesProvider INSTANCE = new SupertypesProvider();

    public SupertypesProvider() {
    }

    @Override
    public final Iterable getNeighbors(Object node) {
        // The node must be a ClassDescriptor, otherwise a ClassCastException is thrown.
        Classifier classifier = (ClassDescriptor) node;
        Collection supertypes = classifier.getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
        MappedSequence sequence = SequenceUtils.map(CollectionUtils.asSequence((Iterable) supertypes), SupertypeMapper.INSTANCE);
        return new SequenceIterable(sequence);
    }
}
