/*
 * A zero-argument function that returns the owner's stateValue on each call.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

private class StateAccessorLambda(private val owner: StateHolder) : Lambda<StateValue>(0), () -> StateValue {
    override fun invoke(): StateValue = owner.stateValue
}
