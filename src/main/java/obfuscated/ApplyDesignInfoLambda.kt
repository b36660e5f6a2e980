/*
 * Callback that hands its receiver and the measurer field, which may still be null, to
 * DesignInfoSemantics.apply and returns unit.
 */
package obfuscated

class ApplyDesignInfoLambda protected constructor() : LambdaBase<UnitValue>(1), Function1<SemanticsReceiver, UnitValue> {

    @JvmField
    var measurer: LayoutMeasurer? = null

    override fun invoke(receiver: SemanticsReceiver): UnitValue {
        DesignInfoSemantics.apply(receiver, measurer)
        return UnitValue.INSTANCE
    }
}
