package obfuscated

import android.content.Context
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KType
import kotlin.reflect.jvm.javaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The app's internal key-value store: each named store is a state flow read from the app's private
 * preferences (as JSON of its type, or the default when absent or unreadable) whose new values are
 * written back.
 */
@Singleton
class InternalDataStore @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences("internal_data_store", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    fun <T> getStore(name: String, type: KType, defaultValue: T): MutableStateFlow<T> {
        val stored = preferences.getString(name, null)?.let {
            runCatching { gson.fromJson<T>(it, type.javaType) }.getOrNull()
        }
        val store = MutableStateFlow(stored ?: defaultValue)
        scope.launch {
            store.drop(1).collect { preferences.edit().putString(name, gson.toJson(it)).apply() }
        }
        return store
    }
}
