/*
 * Value holder for a size change. Equality, hash and text form are built from size, alignment and
 * animationSpec, plus a fixed clip flag.
 */
package obfuscated

class ChangeSizeParams(
    val size: Function1<Any?, Any?>,
    val alignment: AlignmentSpec,
    val animationSpec: SizeAnimationSpec
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ChangeSizeParams) {
            if (alignment == other.alignment && size == other.size && animationSpec == other.animationSpec) {
                return true
            }
        }
        return false
    }

    // clip is always true, so it takes part in the hash as a constant
    override fun hashCode(): Int {
        // Fields are folded in the order alignment, size, animationSpec, multiplying by 31 at each
        // step. These are the same three fields equals compares, which keeps the hash consistent
        // with equality.
        val i = alignment.hashCode() * 31
        val i1 = (size.hashCode() + i) * 31
        val i2 = (animationSpec.hashCode() + i1) * 31
        return true.hashCode() + i2
    }

    override fun toString(): String =
        "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=true)"
}
