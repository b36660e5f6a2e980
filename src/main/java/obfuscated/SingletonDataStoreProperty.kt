/*
 * Acts as a property delegate that builds one preference store, on first read, for each delegate
 * instance. Migrations and the store file both use the application context. Later reads return the
 * same store through double-checked locking on a volatile field.
 */
package obfuscated

import android.content.Context

internal class SingletonDataStoreProperty(
    private val name: String,
    private val serializer: FunctionDataProducer,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: CoroutineScopeProvider
) : ValueProperty<Context, ValueStore<StoredPreferences>> {
    @Volatile
    private var instance: PreferenceStore? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: JsonWriter): ValueStore<StoredPreferences> {
        return instance ?: synchronized(lock) {
            // Checks again under the lock, so two threads that both saw null still create only one
            // store.
            if (instance == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                instance =
                    PreferenceStoreFactory.create(
                        serializer,
                        migrations,
                        scope,
                        StoreFileProducer(applicationContext, this),
                    )
            }
            // We return the initialized instance since it can't be null at this point
            instance!!
        }
    }
}
