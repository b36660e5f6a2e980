/*
 * Holds fourteen immutable style values and gives them value semantics. Two configs are equal only
 * if the other object has exactly this class and all fourteen fields match. The hash covers the
 * same fourteen fields, so a new field must be added to both equals and hashCode to keep them
 * consistent.
 */
package obfuscated

@nL3
public class StyleConfig(
    @JvmField val borderWidth: Float,
    @JvmField val paddingStart: Float,
    @JvmField val paddingEnd: Float,
    @JvmField val minLines: Float,
    @JvmField val spacing: Float,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    @JvmField val radius: Int,
    @JvmField val maxLines: Int,
    @JvmField val alignment: Int,
    @JvmField val key: String,
    @JvmField val value: List<*>,
    @JvmField val background: Km0?,
    @JvmField val foreground: Km0?,
) : R89(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so only another StyleConfig can pass.
        if (other == null || StyleConfig::class.java != other.javaClass) return false

        other as StyleConfig

        // The checks stop at the first differing field; their order affects only speed, never the
        // result.
        if (key != other.key) return false
        if (background != other.background) return false
        if (borderWidth != other.borderWidth) return false
        if (foreground != other.foreground) return false
        if (paddingStart != other.paddingStart) return false
        if (paddingEnd != other.paddingEnd) return false
        if (maxLines != other.maxLines) return false
        if (alignment != other.alignment) return false
        if (minLines != other.minLines) return false
        if (spacing != other.spacing) return false
        if (offsetX != other.offsetX) return false
        if (offsetY != other.offsetY) return false
        if (radius != other.radius) return false
        // List equality compares the elements pairwise in order, so the same items in another
        // order make the configs unequal.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in a fixed order: key, value, background, borderWidth, foreground,
        // paddingStart, paddingEnd, maxLines, alignment, minLines, spacing, offsetX, offsetY,
        // radius. Reordering them changes every hash.
        var _hashCode = key.hashCode() * 31
        // Example: a key hash of 5 gives 155 on the line above, and a value hash of 2 then gives
        // (2 + 155) * 31 = 4867.
        _hashCode = (value.hashCode() + _hashCode) * 31
        // A null background or foreground contributes 0 before the multiply.
        _hashCode = HashCombiner.b((_hashCode + (background?.hashCode() ?: 0)) * 31, 31, borderWidth)
        _hashCode = HashCombiner.b((_hashCode + (foreground?.hashCode() ?: 0)) * 31, 31, paddingStart)
        _hashCode = HashCombiner.b(_hashCode, 31, paddingEnd)
        _hashCode = HashCombiner.c(maxLines, _hashCode, 31)
        _hashCode = HashCombiner.c(alignment, _hashCode, 31)
        _hashCode = HashCombiner.b(_hashCode, 31, minLines)
        _hashCode = HashCombiner.b(_hashCode, 31, spacing)
        _hashCode = HashCombiner.b(_hashCode, 31, offsetX)
        _hashCode = HashCombiner.b(_hashCode, 31, offsetY)
        // Radius is added last, with no trailing multiply by 31.
        return radius.hashCode() + _hashCode
    }
}
