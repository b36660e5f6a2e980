/*
 * A zero-argument function reference. On invoke it casts its bound receiver to WebViewViewModel2
 * and passes that view model's navController to df5.v.
 */
package obfuscated

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BoundFunctionReference(
    arity: Int, receiver: Any?, owner: Class<*>,
    name: String, signature: String, flags: Int
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    override fun invoke() {
        df5.v((receiver as WebViewViewModel2).navController)
    }

}
