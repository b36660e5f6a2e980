/*
 * Reflective reference to TimeValue.nanoseconds; get casts its receiver, so a receiver that is not
 * a TimeValue fails the cast.
 */
package obfuscated

internal object NanosecondsPropertyReference : NamedPropertyReference(
    TimeValue::class.java,
    "nanoseconds",
    "getNanoseconds()I",
    0
) {
    override fun get(
        receiver: Any?
    ): Any? {
        return (receiver as TimeValue).nanoseconds
    }
}
