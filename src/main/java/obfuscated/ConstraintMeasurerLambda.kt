/*
 * One-argument semantics block that applies design info from the measurer, which may be null, to
 * each receiver through DesignInfoHolder.
 */
package obfuscated

import kotlin.jvm.functions.Function1

class ConstraintMeasurerLambda(private val measurer: ConstraintMeasurer?) :
    LambdaBase<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        DesignInfoHolder.applyDesignInfo(receiver, measurer)
    }
}
