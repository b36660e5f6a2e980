/*
 * Generic BaseList subclass that overrides only the size property.
 */
package obfuscated

@MarkerAnnotation
class EmptyLazyList<T> : BaseList<T>() {
    override val size: Int get() = throw NullPointerException()
}
