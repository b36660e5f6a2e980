/*
 * Extends ComposeState with a setter, so holders of this type can replace the value as well as
 * read it.
 */
package obfuscated

@StateAnnotation
interface WritableState<T> : ComposeState<T> {
    fun setValue(value: T)
}
