/*
 * Abstract list-kind descriptor that wraps a single delegate label. Elements are named by their
 * index number, and every valid index resolves back to the delegate. Equality and hashing are
 * based on the delegate and the label property.
 */
package obfuscated

public abstract class ElementDescriptorWrapper(public val delegate: StyledLabel) : StyledLabel {
    final override val isNullable: Boolean get() = false
    final override val count: Int get() = 1
    final override val style: SerialKind get() = StructureKinds.LIST

    final override fun getLabelAt(index: Int): String = index.toString()

    final override fun withIndex(index: Int): StyledLabel {
        // Negative indices throw. Any non-negative index returns the delegate, even one past the
        // fixed count of 1.
        require(index >= 0) { "Illegal index $index, $label expects only non-negative indices" }
        return delegate
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ElementDescriptorWrapper &&
                delegate == other.delegate &&
                label == other.label
    }

    /**
     * The hash combines the delegate and the label with multiplier 31, using the same two fields
     * that equals compares.
     */
    final override fun hashCode(): Int = delegate.hashCode() * 31 + label.hashCode()

    final override fun toString(): String = "$label($delegate)"
}
