/*
 * Holds a growable list of lines and five float maximums that start as NaN.
 */
package obfuscated

@DataClassAnnotation class FloatCache<T> {
    val lines = mutableListOf<T>()
    private val maximums = FloatArray(5) { Float.NaN }

}
