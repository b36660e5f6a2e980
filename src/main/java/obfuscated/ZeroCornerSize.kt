/*
 * A corner size that measures as zero pixels for any size or density; all instances compare equal
 * and share one hash code.
 */
package obfuscated

internal class ZeroCornerSize : CornerSize, MarkerHolderThreeB {
    override fun measure(size: Long, density: Density): Float = 0.0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ZeroCornerSize
    }

    override fun hashCode(): Int = 0.0f.hashCode()

    override fun toString(): String {
        return "CornerSize(size = 0.0.px)"
    }
}
