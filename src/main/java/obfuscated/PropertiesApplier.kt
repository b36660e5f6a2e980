/*
 * When invoked, applies ActionsHolder.value to a semantics receiver through SemanticsKt.assign.
 */
package obfuscated

internal object PropertiesApplier : LambdaBase<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        SemanticsKt.assign(receiver, ActionsHolder.value)
    }
}
