/*
 * Bound function reference that forwards each completion cause, null included, to its receiver's
 * onCompletion. A receiver that is not a CompletionListener fails the cast.
 */
package obfuscated

internal class CompletionCallbackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : BoundFunctionReference(arity, receiver, owner, name, signature, flags), (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        (receiver as CompletionListener).onCompletion(cause)
    }
}
