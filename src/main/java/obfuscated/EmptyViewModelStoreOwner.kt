/*
 * Singleton provider that returns ViewModelStores.emptyStore on every access.
 */
package obfuscated

internal object NullViewModelStoreOwner : ViewModelStoreProvider {
    override val viewModelStore
        get() = ViewModelStores.emptyStore
}
