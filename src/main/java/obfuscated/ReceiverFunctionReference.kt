/*
 * Acts as a suspend function reference bound to a receiver: invoking it casts the receiver to
 * ScopeHolder3 and awaits a value from its scope with the given continuation.
 */
package obfuscated

import kotlin.coroutines.Continuation

private class ReceiverFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceBase(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags,
    ),
    (Continuation<SuspendResult>) -> Any?,
    SuspendFunctionMarker {
    override fun invoke(p1: Continuation<SuspendResult>) = (receiver as ScopeHolder3).scope.awaitValue(p1)
}
