/*
 * Owns one ModelStore, created with the holder and returned on every access.
 */
package obfuscated

internal class ViewModelStoreHolder : ModelStoreOwner {
    val store: ModelStore = ModelStore()

    override val viewModelStore: ModelStore
        get() = store
}
