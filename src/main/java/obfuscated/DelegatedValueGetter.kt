/*
 * A bound property reference whose get returns the value of its receiver, cast to ReadableState.
 */
package obfuscated

internal class DelegatedValueGetter(receiver: Any?, ownerType: Class<*>, appInfo: String, docString: String, ownerFlags: Int) :
    BoundPropertyReference(receiver, ownerType, appInfo, docString, ownerFlags) {
    override fun get(): Any? {
        return (receiver as ReadableState<*>).value
    }
}
