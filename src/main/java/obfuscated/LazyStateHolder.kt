/*
 * Keeps the factory in a LazyReference, which holder() returns unless a subclass overrides it.
 */
package obfuscated

@TypeMarker
abstract class LazyStateHolder<T>(createInstance: () -> T) {
    val lazyState: LazyReference<T> = LazyReference(createInstance)

    open fun holder(): ValueHolder<T> = lazyState
}
