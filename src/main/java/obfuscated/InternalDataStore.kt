package obfuscated

import de.talvovio.meincongstar.core.SystemDataStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's internal key-value store: each named store is a persistent flow of the app's data store
 * (its value as JSON of its type, or the default when absent), whose new values are written back.
 */
@Singleton
class InternalDataStore @Inject constructor(systemDataStore: SystemDataStore) {
    private val dataStore: EncryptedDataStore = systemDataStore.store

    fun <T> getStore(name: String, type: KType, defaultValue: T): MutableStateFlow<T> =
        dataStore.getPersistentFlow(name, type, defaultValue)
}
