/*
 * Builds a SingletonDataStoreProperty for the given name and config. It uses
 * EmptyListProvider.INSTANCE as its migrations and a scope that combines
 * ThemeTokens2.storeDispatcher with the job from FlowBuilderKt.createDefault().
 */
package obfuscated

object DataStoreFactory {
    fun createDataStore(name: String, config: StoreConfig): SingletonDataStoreProperty {
        val produceMigrations = EmptyListProvider.INSTANCE
        val dispatcher = ThemeTokens2.storeDispatcher
        val job = FlowBuilderKt.createDefault()
        val scope = CoroutineScopes.coroutineScopeOf(CoroutineContextRoot.defaults.combiner.combine(dispatcher, job))
        return SingletonDataStoreProperty(
            name = name,
            config = config,
            produceMigrations = produceMigrations,
            scope = scope
        )
    }
}
