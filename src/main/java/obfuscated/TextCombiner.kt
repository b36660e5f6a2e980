/*
 * Functional interface merging two Int values into one; companion object is empty.
 */
package obfuscated

fun interface TextCombiner {
    companion object

    fun combine(first: Int, second: Int): Int
}
