/*
 * Property getter that casts its receiver to ComposeState and returns its current value.
 */
package obfuscated

internal class ReceiverValueGetter2(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : ReceiverValueGetter(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (receiver as ComposeState<*>).value as Any?
}
