/*
 * Mutable integer minimum and maximum, both starting at zero, kept for subclasses.
 */
package obfuscated

@AnnotationD
@AnnotationC
abstract class IntBounds {
    var minValue: Int = 0

    var maxValue: Int = 0

    fun resetBounds() {
        minValue = Int.MAX_VALUE
        maxValue = Int.MIN_VALUE
        throw NullPointerException()
    }
}
