/*
 * No-argument action that inverts a boolean MutableState, so each call writes a differing value,
 * then marks the handler dirty.
 */
package obfuscated

class RemeasureOnChangeAction(
    internal val remeasureRequesterState: MutableState<Boolean>,
    internal val constraintSet: DismissHandler,
) : LambdaBase<UnitValue>(0), Function0<UnitValue> {
    override fun invoke(): UnitValue {
        remeasureRequesterState.setValue(
            !(remeasureRequesterState.getValue() as Boolean)
        )
        constraintSet.dirty = true
        return UnitValue.INSTANCE
    }
}
