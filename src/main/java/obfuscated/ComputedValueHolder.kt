/*
 * Wraps a function and calls it for every scope it is given.
 */
package obfuscated

@DataClassAnnotation
internal data class ComputedValueHolder<out T>(private val compute: (LocalAccessScope) -> T) : ValueSource<T> {
    override fun compute(scope: LocalAccessScope): T = compute.invoke(scope)
}
