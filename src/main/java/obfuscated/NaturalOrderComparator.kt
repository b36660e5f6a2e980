/*
 * Orders values by their own compareTo; non-Comparable arguments fail the cast, and reversed
 * returns ReversedNaturalComparator.
 */
package obfuscated

import java.util.Comparator

internal object NaturalOrderComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as Comparable<Any?>).compareTo(b as Comparable<Any?>)
    override fun reversed(): Comparator<Any?> = ReversedNaturalComparator
}
