/*
 * Declares a single boolean test on an untyped value.
 */
package obfuscated

interface ValuePredicate<T> {
    fun apply(value: Any?): Boolean
}
