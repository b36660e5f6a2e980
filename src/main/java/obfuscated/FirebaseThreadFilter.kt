/*
 * Function reference that returns whether oy1.a.b() yields a string starting with the Firebase
 * Background Thread prefix. Passing false makes the comparison case-sensitive.
 */
package obfuscated

import kotlin.jvm.functions.Function0

private class FirebaseThreadFilter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, boundReceiver, owner, name, signature, flags), Function0<Boolean> {
    override fun invoke(): Boolean {
        receiver as oy1.a
        val threadName = oy1.a.b()
        return threadName.startsWith("Firebase Background Thread #", false)
    }
}
