/*
 * Describes kotlin.Nothing to kotlinx.serialization as a non-nullable, object-kind descriptor with
 * zero elements. Asking for any element's name or descriptor throws IllegalStateException through
 * error.
 */
package obfuscated

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Serial descriptor of the [Nothing] primitive.
 */
public object NothingDescriptor : SerialDescriptor {
    override val serialName: String = "kotlin.Nothing"
    override val kind: SerialKind = StructureKind.OBJECT
    override val isNullable: Boolean get() = false
    override val elementsCount: Int get() = 0
    override fun getElementName(index: Int): String = error("Descriptor for type `kotlin.Nothing` does not have elements")
    override fun getElementDescriptor(index: Int): SerialDescriptor = error("Descriptor for type `kotlin.Nothing` does not have elements")
    /**
     * Identity equality fits a singleton object; the hash combines the serial name and kind
     * hashes, so it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()
    override fun toString(): String = "NothingSerialDescriptor"
}
