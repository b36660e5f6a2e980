/*
 * Calls the suspending predicate and returns the opposite of its result.
 */
package obfuscated

internal class FilterNotCollector<E>(private val predicate: suspend (E) -> Boolean) {
    suspend operator fun invoke(value: E): Boolean {
        return !predicate(value)
    }
}
