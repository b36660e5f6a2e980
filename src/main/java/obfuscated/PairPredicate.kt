/*
 * Functional interface testing a value together with an optional Throwable.
 */
package obfuscated

fun interface PairPredicate {
    fun test(o: Any?, throwable: Throwable?): Boolean
}
