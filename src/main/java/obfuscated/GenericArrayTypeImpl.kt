/*
 * Reflection GenericArrayType backed by a single component type. It equals any GenericArrayType
 * whose generic component type is equal. Its type name is the component's string form followed by
 * "[]".
 */
package obfuscated

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

@TypeImplMarker
internal class GenericArrayTypeImpl(elementType: Type) : GenericArrayType, ReflectType {
    @JvmField
    val componentType: Type = elementType

    override fun equals(other: Any?): Boolean {
        // Other GenericArrayType implementations can compare equal, not just this class.
        if (other is GenericArrayType && Checks.areEqual(this.componentType, other.genericComponentType)) {
            return true
        }
        return false
    }

    override fun getGenericComponentType(): Type {
        return this.componentType
    }

    override fun getTypeName(): String {
        // Example: a component named "T" gives "T[]".
        return TypeNames.typeToString(this.componentType) + "[]"
    }

    override fun hashCode(): Int {
        // Hash depends only on the component, so two equal instances of this class hash alike.
        return this.componentType.hashCode()
    }

    override fun toString(): String {
        return getTypeName()
    }
}
