/*
 * A no-argument Boolean function whose invoke casts receiver to FlagOwner.Companion.
 */
package obfuscated

internal class ReceiverInvoker2 protected constructor() : FunctionReferenceBase(0, null, null, null, 0), () -> Boolean {
    override fun invoke(): Boolean {
        receiver as FlagOwner.Companion
        val value: Any? = null
        value!!
        ErrorHelper.fail()
        throw NullPointerException()
    }
}
