/*
 * Bound function reference of two arguments that stores the Boolean in the receiver's
 * contractAccepted value and ignores the String key.
 */
package obfuscated

internal class ContractAcceptHandler(
arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl2(arity, boundReceiver, owner, name, signature, flags), (String, Boolean) -> Unit {
override fun invoke(key: String, accepted: Boolean) {
(receiver as OptionOrderCheckoutViewModel).contractAccepted.value = accepted
}
}
