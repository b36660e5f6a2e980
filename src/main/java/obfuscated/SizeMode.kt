/*
 * Sealed set of size modes: FixedSizeMode with a protected constructor, and an Automatic singleton
 * with a constant hash, type-based equality and the text Automatic.
 */
package obfuscated

public sealed class SizeMode {
    public class FixedSizeMode protected constructor(): SizeMode()
    public object AutomaticSizeMode : SizeMode() {
        override fun hashCode(): Int = -706063583

        override fun equals(other: Any?): Boolean = this === other || other is AutomaticSizeMode

        override fun toString(): String = "Automatic"
    }
}
