/*
 * Wraps a StoreSource and wraps its store in a ScopedStore once, at construction, so getStore
 * always returns that same instance.
 */
package obfuscated

@StoreApiMarker
class ScopedStoreWrapper<T>(val delegate: StoreSource<T>) : StoreSource<T> {
    val cachedStore: ScopedStore = ScopedStore(delegate.getStore())

    override fun getStore(): Store = cachedStore

    /**
     * Equality requires exactly this class and an equal delegate, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other != null && ScopedStoreWrapper::class.java == other.javaClass && delegate == (other as ScopedStoreWrapper<*>).delegate
    }

    override fun hashCode(): Int = delegate.hashCode()
}
