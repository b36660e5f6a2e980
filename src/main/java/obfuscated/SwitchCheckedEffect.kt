/*
 * Coroutine step run with a new checked value. If the value differs from currentChecked, it goes
 * to the current change callback when one is set, and forceAnimationCheck is flipped; an equal
 * value does nothing.
 */
package obfuscated

import kotlin.coroutines.Continuation

/* compiled from: Switch.kt */
internal class SwitchCheckedEffect(
    private val currentChecked: State<Boolean>,
    private val currentOnCheckedChange: State<((Boolean) -> Unit)?>,
    private val forceAnimationCheck: MutableState<Boolean>,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Boolean, Continuation<Unit>, Any?> {

    private var checked: Boolean = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val effect = SwitchCheckedEffect(currentChecked, currentOnCheckedChange, forceAnimationCheck, completion)
        // The value must be a Boolean; create stores it so that invokeSuspend reads it from
        // checked.
        effect.checked = value as Boolean
        return effect
    }

    override fun invoke(value: Boolean, completion: Continuation<Unit>): Any? {
        return (create(value, completion) as SwitchCheckedEffect).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultUtils.throwOnFailure(result)
        val isChecked = checked
        if (currentChecked.value != isChecked) {
            currentOnCheckedChange.value?.invoke(isChecked)
            // Flipping rather than setting true makes every mismatch a real state change, even two
            // mismatches in a row.
            forceAnimationCheck.value = !forceAnimationCheck.value
        }
        return Unit
    }
}
