/*
 * Property-reference object for DurationValue::seconds; get casts its receiver and fails on other
 * types.
 */
package obfuscated

internal object SecondsPropertyReference : PropertyReference1Impl(DurationValue::class.java, "seconds", "getSeconds()J", 0) {

    override fun get(receiver: Any?): Any {
        return (receiver as DurationValue).seconds
    }
}
