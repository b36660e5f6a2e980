/*
 * Reads the current swipe-dismiss value out of the state holder, ignoring the receiver scope.
 */
package obfuscated

internal object StateValueLambda : LambdaBase<SwipeDismissValue>(2), Function2<ReceiverScope, StateScope, SwipeDismissValue> {
    override fun invoke(
        scope: ReceiverScope,
        state: StateScope,
    ): SwipeDismissValue = (state.holder.current as ValueState<*>).value as SwipeDismissValue
}
