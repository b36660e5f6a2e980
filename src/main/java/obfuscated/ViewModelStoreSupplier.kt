package obfuscated

/**
 * Supplies the [ModelStore] of [viewModelStoreOwner].
 */
class ViewModelStoreSupplier protected constructor()
    : Function0<ModelStore> {

    /**
     * Must be assigned before invoke, or Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModelStoreOwner: ModelStoreOwner

    /**
     * Returns the owner's [ModelStore].
     */
    override fun invoke(): ModelStore = viewModelStoreOwner.viewModelStore
}
