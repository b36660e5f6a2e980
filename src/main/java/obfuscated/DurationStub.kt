/*
 * A LongSourceBase subclass whose value() always throws NullPointerException rather than
 * returning.
 */
package obfuscated

@Suppress("UNUSED")
class DurationStub protected constructor() : LongSourceBase(null, false) {
    override fun value(): Long = throw NullPointerException()
}
