/*
 * Bound function reference over StateUpdate. On each call it casts the bound receiver to
 * StateUpdateHandler and passes the update to handle, so a receiver of another type fails with
 * ClassCastException.
 */
package obfuscated

internal class ReceiverFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(
    arity, receiver, owner, name, signature, flags
), (StateUpdate) -> Unit {
    override fun invoke(update: StateUpdate) {
        (receiver as StateUpdateHandler).handle(update)
    }
}
