/*
 * Implements StyledLabel for a leaf type: the label is the name, the style is the kind, and any
 * access to elements throws.
 */
package obfuscated

/**
 * Descriptor of a primitive type: it has a name and a kind but no elements.
 */
class PrimitiveDescriptor(val name: String, val kind: Outcome) : StyledLabel {
    override val label: String
        get() = name

    /**
     * Primitives always report not enabled and zero elements.
     */
    override val isEnabled: Boolean = false

    override val count: Int = 0

    /**
     * With count 0 no index is valid, so every call throws.
     */
    override fun getLabelAt(index: Int): String {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    /**
     * Two descriptors are equal only if both name and kind match. The same name with a different
     * kind is not equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PrimitiveDescriptor -> false
        name != other.name -> false
        kind != other.kind -> false
        else -> true
    }

    override fun withIndex(index: Int): StyledLabel {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override val style
        get() = kind

    /**
     * Uses the same two fields as equals, which keeps equal descriptors hashing alike.
     */
    override fun hashCode(): Int = 31 * kind.hashCode() + name.hashCode()
    override fun toString(): String = "PrimitiveDescriptor($name)"
}
