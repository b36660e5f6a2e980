/*
 * Persistent map from LocalKey to LocalValueHolder that also answers local lookups: resolve hands
 * itself and the requested local to LocalCompositionHelpers.readLocal, while create and builder
 * return LocalHashMap types.
 */
package obfuscated

interface SpecProvider :
    PersistentKeyValueMap<LocalKey<Any?>, LocalValueHolder<Any?>>,
    ValueResolver,
    LocalAccessor {

    override fun resolve(local: androidx.compose.runtime.u): Any? {
        return LocalCompositionHelpers.readLocal(this, local)
    }

    fun create(local: androidx.compose.runtime.u, value: LocalValueHolder<*>): LocalHashMap

    override fun builder(): LocalHashMap.Builder

    interface Factory : PersistentKeyValueMap.Builder<LocalKey<Any?>, LocalValueHolder<Any?>>
}
