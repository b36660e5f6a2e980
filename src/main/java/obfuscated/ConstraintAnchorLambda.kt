/*
 * Constraint block: passes lh.f and anchorSpec.d to OffsetTarget.moveToOrigin, then lh.d and
 * anchorSpec.e to ConstraintAligner2.b.
 */
package obfuscated

internal class ConstraintAnchorLambda(private final val anchorSpec: AnchorSpec) : Function1<ConstraintScope, Unit> {
    override fun invoke(lh: ConstraintScope) {
        val side = anchorSpec
        OffsetTarget.moveToOrigin(lh.f, side.d)
        ConstraintAligner2.b(lh.d, side.e)
    }
}
