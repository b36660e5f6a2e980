/*
 * Adapts a callable reference into a no-argument function that casts its receiver to ActionTarget
 * and runs perform on it.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal class ActionReference protected constructor() : CallableReferenceBase(0, null, null, null, 0), Function0<Unit> {

    override fun invoke() {
        ActionTarget.perform(receiver as ActionTarget)
    }

}
