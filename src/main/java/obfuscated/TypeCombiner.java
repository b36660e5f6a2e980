/*
 * Combines several unwrapped types into one intersection while keeping flexibility. Simple types
 * go in directly and flexible ones contribute their lower bounds. When any flexible type is
 * present, the result is a flexible type whose upper bound intersects every type's upper bound.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Iterator;

@GeneratedMarker
public final class TypeCombiner {
    public static final UnwrappedType combineTypes(ArrayList types) {
        boolean matched;
        // An empty list throws IllegalStateException, and a single type is returned unchanged.
        if (types.isEmpty()) {
            throw new IllegalStateException("Expected some types");
        }
        if (types.size() == 1) {
            return (UnwrappedType) CollectionUtils.single(types);
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(types, 10));
        boolean hasErrorType = false;
        boolean hasFlexible = false;
        for (Object item : types) {
            UnwrappedType type = (UnwrappedType) item;
            // The flag latches: once any type passes isClassOrAliasOfClass it stays true, and
            // after the loop it produces an INTERSECTION_OF_ERROR_TYPES error type.
            if (hasErrorType || TypeClassifiersKt.isClassOrAliasOfClass(type)) {
                matched = true;
            } else {
                matched = false;
            }
            hasErrorType = matched;
            if (type instanceof SimpleType) {
                arrayList.add(type);
            } else {
                if (!(type instanceof FlexibleType)) {
                    throw new UnknownEnumException();
                }
                // A dynamic flexible type is returned at once, before later types are inspected or
                // the flag is checked. A type that is neither simple nor flexible throws
                // UnknownEnumException.
                if (TypeCheckUtils.isDynamicType(type)) {
                    return type;
                }
                arrayList.add(((FlexibleType) type).lowerBound);
                hasFlexible = true;
            }
        }
        if (hasErrorType) {
            return ListHolder.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString());
        }
        if (!hasFlexible) {
            return IntersectionBuilder.INSTANCE.intersect(arrayList);
        }
        // For example, [A, B..B?] gives a lower bound of A & B and an upper bound of A & B?.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(types, 10));
        Iterator it = types.iterator();
        while (it.hasNext()) {
            arrayList2.add(FlexibleTypeUtils.upperIfFlexible((UnwrappedType) it.next()));
        }
        IntersectionBuilder builder = IntersectionBuilder.INSTANCE;
        return FlexibleTypeFactory.create(builder.intersect(arrayList), builder.intersect(arrayList2));
    }
}
