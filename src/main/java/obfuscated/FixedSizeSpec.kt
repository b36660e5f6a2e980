/*
 * Long source whose current-value read always throws NullPointerException.
 */
package obfuscated

@AnnotationD
class FixedSizeSpec protected constructor() : LongSourceBase(null, false) {
    override fun currentValue(): Long = throw NullPointerException()
}
