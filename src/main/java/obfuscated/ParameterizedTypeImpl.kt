/*
 * Implements java.lang.reflect.ParameterizedType from a raw class, an optional owner type and a
 * list of type arguments, which toTypedArray turns into an array at construction. Equality and
 * hashing use those three parts, and equality accepts any ParameterizedType, not only this class.
 * getTypeName renders the owner or raw class through zY8.a and appends the arguments in angle
 * brackets, and toString returns the same text.
 */
package obfuscated

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays

@WR7
@mD2
internal class ParameterizedTypeImpl(private val rawType: Class<*>, private val ownerType: Type?, typeArguments: ArrayList<Type>) : ParameterizedType, xW8 {
    private val actualTypeArguments: Array<Type> = typeArguments.toTypedArray()

    /**
     * Reads the other side through the interface getters and compares arguments element by
     * element, so another ParameterizedType with the same raw type, owner and arguments counts as
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is ParameterizedType &&
        rawType == other.rawType &&
        ownerType == other.ownerType &&
        Arrays.equals(actualTypeArguments, other.actualTypeArguments)

    override fun getActualTypeArguments(): Array<Type> = actualTypeArguments

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType(): Type = rawType

    override fun getTypeName(): String {
        val sb = StringBuilder()
        val internalRawType: Class<*> = rawType
        val internalOwnerType: Type? = ownerType
        if (internalOwnerType != null) {
            // With an owner the name is the rendered owner, a $ and the raw class's simple name,
            // as in Outer$Inner<A, B>; with no arguments nothing is appended after it.
            sb.append(zY8.a(internalOwnerType))
            sb.append("$")
            sb.append(internalRawType.simpleName)
        } else {
            sb.append(zY8.a(internalRawType))
        }
        val internalActualTypeArguments: Array<Type> = actualTypeArguments
        if (internalActualTypeArguments.isNotEmpty()) {
            internalActualTypeArguments.joinTo(
                sb,
                separator = ", ",
                prefix = "<",
                postfix = ">",
                truncated = "...",
                transform = TypeNameFunction.instance
            )
        }
        return sb.toString()
    }

    /**
     * ownerType is nullable, so this is Kotlin's Any?.hashCode(), which gives 0 for a null owner
     * instead of throwing.
     */
    override fun hashCode(): Int =
        rawType.hashCode() xor ownerType.hashCode() xor actualTypeArguments.contentHashCode()

    override fun toString(): String = getTypeName()
}
