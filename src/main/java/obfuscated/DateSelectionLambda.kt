/*
 * Adapts a one-argument date callback to onDatesSelectionChange by pairing the new start value,
 * possibly null, with the end date captured at construction.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class DateSelectionLambda(
    private val onDatesSelectionChange: DualFunction<Long?, Long?, UnitValue>,
    private val selectedEndDateMillis: Long?
) : LambdaBase<UnitValue>(1), Function1<Long?, UnitValue> {

    override fun invoke(p1: Long?): UnitValue {
        onDatesSelectionChange.invoke(p1, selectedEndDateMillis)
        return UnitValue.INSTANCE
    }
}
