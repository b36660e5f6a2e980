/*
 * Links the scope's anchor to the stored constraint reference on each invocation.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class ConstrainAsBinder(val constraintRef: ConstraintRefs.Reference) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        ConstraintAligner2.link(scope.anchor, constraintRef)
    }
}
