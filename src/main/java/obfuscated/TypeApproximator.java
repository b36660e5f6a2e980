/*
 * Approximates a type by recursively replacing type parameters with their upper bounds and inline
 * classes with their underlying types, adjusting nullability along the way. The shared visited set
 * records each type constructor seen. Meeting one again returns null, which stops cycles and makes
 * the enclosing calls return null too. Entries are never removed from the set, so its scope
 * decides which constructors count as already visited.
 */
package obfuscated;

import java.util.HashSet;

public final class TypeApproximator {

    // Returns null if the type constructor was already visited or the type cannot be expanded.
    public static final TypeMarker approximateType(
            TypeSystemContext context, TypeMarker type, HashSet<TypeConstructorMarker> visitedTypeConstructors) {
        TypeConstructorMarker constructor = context.typeConstructor(type);
        // add returns false for a constructor already recorded in this set, so the method returns
        // null instead of recursing again.
        if (visitedTypeConstructors.add(constructor)) {
            TypeRef typeParameterMarker = ReceiverContext.INSTANCE.typeParameterOf(constructor);
            // When the type is not a type parameter, ordinary types come back unchanged, while
            // inline classes are replaced by their approximated underlying type.
            if (typeParameterMarker == null) {
                if (ReceiverContext.INSTANCE.isInlineClass(constructor)) {
                    Intrinsics.checkNotNullParameter(type, "$receiver");

                    if (!(type instanceof TypeDescriptor)) {
                        StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(type).append(", ");
                        Class typeClass = type.getClass();
                        String message = StringHelpers.appendClassName(ClassReflection.INSTANCE, typeClass, builder);
                        throw new IllegalArgumentException(message.toString());
                    }
                    ClassDescriptor underlyingType = ClassUtils.getUnderlyingType((TypeDescriptor) type);
                    if (underlyingType == null) {
                        return null;
                    }
                    TypeMarker expandedType = approximateType(context, underlyingType, visitedTypeConstructors);
                    if (expandedType == null) {
                        return null;
                    }
                    // A non-nullable inline class yields its expansion as is. A nullable one makes
                    // the expansion nullable, unless the expansion is already nullable or
                    // primitive, in which case the original inline type is returned.
                    if (!ReceiverContext.INSTANCE.isNullableType(type)) {
                        return expandedType;
                    }
                    if (!ReceiverContext.INSTANCE.isNullableType(expandedType)
                            && (!(expandedType instanceof MarkerType)
                                    || !ReceiverContext.INSTANCE.isPrimitiveType((MarkerType) expandedType))) {
                        return context.makeNullable(expandedType);
                    }
                }
                return type;
            }
            if (!(typeParameterMarker instanceof TypeRef)) {
                StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                        .append(typeParameterMarker).append(", ");
                Class markerClass = typeParameterMarker.getClass();
                String message = StringHelpers.appendClassName(ClassReflection.INSTANCE, markerClass, builder);
                throw new IllegalArgumentException(message.toString());
            }
            // A type parameter is replaced by its upper bound, which is approximated with the same
            // visited set.
            TypeDescriptor upperBound = TypeFactory.getUpperBound(typeParameterMarker);
            TypeMarker approximatedType = approximateType(context, upperBound, visitedTypeConstructors);
            if (approximatedType != null) {
                boolean upperBoundIsInlineOrPrimitive = ReceiverContext.INSTANCE.isInlineClass(context.typeConstructor(upperBound))
                        || (upperBound instanceof MarkerType && ReceiverContext.INSTANCE.isPrimitiveType((MarkerType) upperBound));
                // A nullable parameter whose approximation is primitive, and whose bound is an
                // inline class or primitive, returns the nullable bound itself rather than a
                // nullable primitive.
                if (approximatedType instanceof MarkerType
                        && ReceiverContext.INSTANCE.isPrimitiveType((MarkerType) approximatedType)
                        && ReceiverContext.INSTANCE.isNullableType(type)
                        && upperBoundIsInlineOrPrimitive) {
                    return context.makeNullable(upperBound);
                }
                // Otherwise, a parameter marked nullable carries its nullability over to a
                // non-nullable approximation.
                if (!ReceiverContext.INSTANCE.isNullableType(approximatedType)
                        && type instanceof MarkerType
                        && ReceiverContext.INSTANCE.isMarkedNullable((MarkerType) type)) {
                    return context.makeNullable(approximatedType);
                }
                return approximatedType;
            }
        }
        return null;
    }
}
