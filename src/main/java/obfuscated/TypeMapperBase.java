/*
 * Defines a type mapper whose map entry point delegates to the abstract mapType. It also declares
 * abstract visit hooks for aliases, type parameters and descriptors, and a supertype query.
 * IdentityTypeMapper is a shared singleton. It casts each type marker directly to TypeDescriptor,
 * reads supertypes from the class's type constructor, and does nothing on visits.
 */
package obfuscated;

import java.util.Collection;

public abstract class TypeMapperBase extends AbstractTypeMapper {
    @Override // obfuscated.AbstractTypeMapper
    public TypeDescriptor map(TypeMarker type) {
        return mapType(type);
    }

    public abstract void onTypeAliasVisited(AliasDescriptor typeAliasDescriptor);

    public abstract void onTypeParameterVisited(TypeParameterRef typeParameterDescriptor);

    public abstract void onDescriptorVisited(Descriptor descriptor);

    public abstract Collection collectSupertypes(ClassDescriptor classDescriptor);

    public abstract TypeDescriptor mapType(TypeMarker type);

    public static final class IdentityTypeMapper extends TypeMapperBase {
        /**
         * The single shared instance; the private constructor prevents any other instances.
         */
        public static final IdentityTypeMapper INSTANCE = new IdentityTypeMapper();

        private IdentityTypeMapper() {
        }

        @Override // obfuscated.TypeMapperBase
        public final Collection collectSupertypes(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            Collection supertypes = classDescriptor.getConstructor().getSupertypes();
            // Throws if the constructor returns a null supertype collection, so callers receive
            // either a non-null collection or an exception.
            Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
            return supertypes;
        }

        @Override // obfuscated.TypeMapperBase
        public final TypeDescriptor mapType(TypeMarker type) {
            Intrinsics.checkNotNullParameter(type, "type");
            // No conversion takes place: a marker that is not a TypeDescriptor fails with
            // ClassCastException.
            return (TypeDescriptor) type;
        }

        @Override // obfuscated.TypeMapperBase
        public final void onDescriptorVisited(Descriptor descriptor) {
            // Only checks that the argument is non-null and otherwise does nothing.
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        }

        /**
         * Does nothing, so visiting aliases and type parameters has no effect with this mapper.
         */
        @Override // obfuscated.TypeMapperBase
        public final void onTypeAliasVisited(AliasDescriptor typeAliasDescriptor) {
        }

        @Override // obfuscated.TypeMapperBase
        public final void onTypeParameterVisited(TypeParameterRef typeParameterDescriptor) {
        }
    }
}
