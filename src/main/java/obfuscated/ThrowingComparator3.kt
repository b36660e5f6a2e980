/*
 * Comparator whose compare throws for every pair and whose reversed returns null.
 */
package obfuscated

internal class ThrowingComparator3<T> : Comparator<T?> {

    override fun compare(
        lhs: T?,
        rhs: T?
    ): Int = throw NullPointerException()

    override fun reversed(): Comparator<T?>? = null
}
