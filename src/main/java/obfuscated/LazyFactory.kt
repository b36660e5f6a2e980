/*
 * Builds DisplayHolder lazies. createLazy always returns the synchronized variant, while
 * createLazyWithMode maps each LazyMode to SynchronizedLazy, PublicationLazy or UnsafeLazy.
 */
package obfuscated

object LazyFactory {

    fun <T> createLazy(initializer: () -> T):DisplayHolder<T> =
        SynchronizedLazy(
            initializer
        )

    fun <T> createLazyWithMode(
        mode: LazyMode,
        initializer: () -> T
    ): DisplayHolder<T> {
        // The when has no else branch, so it must cover every LazyMode; a new mode will not
        // compile until it gets its own branch here.
        return when (mode) {
            LazyMode.SYNCHRONIZED -> SynchronizedLazy(
                initializer
            )
            LazyMode.PUBLICATION -> PublicationLazy(
                initializer
            )
            LazyMode.NONE -> UnsafeLazy(
                initializer
            )
        }
    }
}
