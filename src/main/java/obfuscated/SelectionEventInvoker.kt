/*
 * Bound function reference whose invoke casts the receiver to SelectionEventListener and calls
 * onSelectionEvent. A receiver of another type makes the cast throw ClassCastException.
 */
package obfuscated

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelectionEventInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as SelectionEventListener).onSelectionEvent()
    }
}
