/*
 * Constraint lambda that moves one scope target to the anchor's origin, then aligns two others.
 */
package obfuscated

class AnchorSpec(private val anchor: LayoutReference) : (ConstraintScope) -> Unit {
    override fun invoke(lh: ConstraintScope) {
        OffsetTarget.moveToOrigin(lh.f, anchor.f)
        ConstraintAligner2.align(lh.d, lh.c.c)
    }
}
