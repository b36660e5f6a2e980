/*
 * Describes a closed range of comparable values that counts as empty whenever start exceeds
 * endInclusive.
 */
package obfuscated

interface ClosedComparableRange<T : Comparable<T>> {
    val start: T
    val endInclusive: T
    val isEmpty: Boolean get() = start > endInclusive
}
