/*
 * A function reference that passes each HandlerEvent to its receiver's handle method. The receiver
 * must be an EventHandler.
 */
package obfuscated

internal class HandlerFunctionReference(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<HandlerEvent, Unit> {
    override operator fun invoke(p0: HandlerEvent) {
        (this.receiver as EventHandler).handle(p0)
    }
}
