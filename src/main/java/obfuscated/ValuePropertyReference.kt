/*
 * A property reference whose get reads value from its receiver cast to ComposeState. A receiver of
 * any other type fails the cast.
 */
package obfuscated

import kotlin.jvm.internal.PropertyReference0Impl

internal class ValuePropertyReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        return (receiver as ComposeState).value
    }
}
