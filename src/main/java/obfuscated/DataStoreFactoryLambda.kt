/*
 * Builds a new DataStoreAdapter around the held data store on every invocation.
 */
package obfuscated

internal class DataStoreFactoryLambda(private val dataStore: DataStore<ValueProvider7>) : () -> DataStoreAdapter {
    override fun invoke(): DataStoreAdapter {
        return DataStoreAdapter(dataStore)
    }
}
