/*
 * Wraps BlinkChecker.check as a three-argument suspend function reference, forwarding subject,
 * context and continuation together with the bound receiver.
 */
package obfuscated

import kotlin.coroutines.Continuation

internal class BlinkCheckReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags),
    Function3<BlinkSubject, BlinkContext, Continuation<Boolean>, Any?>, SuspendFunctionMarker {
    public override operator fun invoke(p1: BlinkSubject, p2: BlinkContext, p3: Continuation<Boolean>): Any? {
            // The receiver must be a BlinkChecker; any other receiver fails with
            // ClassCastException.
            return BlinkChecker.check(receiver as BlinkChecker, p1, p2, p3)
        }
}
