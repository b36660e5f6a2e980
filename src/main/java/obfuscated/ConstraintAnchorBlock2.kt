/*
 * When invoked, links the scope's anchor to the captured anchor's target through
 * ConstraintAligner2.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class ConstraintAnchorBlock2(val anchor: AnchorSpec) :
    Function1<ConstraintScope, Unit> {
    override fun invoke(lh: ConstraintScope) {
        ConstraintAligner2.link(lh.anchor, anchor.target)
    }
}
