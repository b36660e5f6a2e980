/*
 * Treats all instances as equal with a hash of 0, and prints as InputTransformation.maxLength(0).
 */
package obfuscated

internal class ZeroMaxLengthTransformation : FlagInterface {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ZeroMaxLengthTransformation)
    }

    override fun hashCode(): Int = 0

    override fun toString(): String {
        return "InputTransformation.maxLength(0)"
    }
}
