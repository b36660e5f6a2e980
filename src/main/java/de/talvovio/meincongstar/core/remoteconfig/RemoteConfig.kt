/*
 * Serves Firebase Remote Config values as StateFlows, with one shared flow per key kept in
 * configValueFlows, so every caller asking for the same key gets the same flow. The getters create
 * a flow on first use, seeded from the config or from the error value. refreshAllValues later
 * rereads every key that has a flow and pushes the new value into it. Only the currently activated
 * and default config are read; nothing here fetches or activates.
 */
package de.talvovio.meincongstar.core.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import de.talvovio.injection.ApplicationScope
import obfuscated.Logger
import javax.inject.Singleton
import java.util.TreeSet
import kotlin.reflect.KClass

@ApplicationScope
@Singleton
class RemoteConfig @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) {
    private val configValueFlows: MutableMap<String, MutableStateFlow<Any>> = mutableMapOf()

    fun getBoolean(key: String, errorValue: Boolean): StateFlow<Boolean> {
        return getConfigValueAsFlow(firebaseRemoteConfig, key, errorValue)
    }

    fun getString(key: String, errorValue: String): StateFlow<String> {
        return getConfigValueAsFlow(firebaseRemoteConfig, key, errorValue)
    }

    /**
     * Reads only the key written below.
     */
    fun getLong(errorValue: Long): StateFlow<Long> {
        return getConfigValueAsFlow(firebaseRemoteConfig, "widgetAlarmManagerIntervalMillis", errorValue)
    }

    fun refreshAllValues() {
        // Keys of the activated and of the default config; a key only in flows here is left
        // untouched.
        val keysInFlowButNotInRemoteConfig = TreeSet<String>(firebaseRemoteConfig.getKeysByPrefix(""))

        updateFlows(keysInFlowButNotInRemoteConfig)
    }

    fun updateFlows(keysInFlowButNotInRemoteConfig: Set<String>) {
        for (key in keysInFlowButNotInRemoteConfig) {
            // The lock covers only the map lookup; the read and write below run without it.
            val flow = synchronized(this) { configValueFlows[key] }

            flow?.let {
                try {
                    // The type comes from the current value: for example, a flow holding true is
                    // reread with getBoolean. On failure the flow keeps its old value.
                    val newValue = firebaseRemoteConfig.getRemoteValue(key, flow.value!!::class)

                    flow.value = newValue
                } catch (e: Exception) {
                    Logger.error(e, "Unable to update remote config with key $key!")
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> getConfigValueAsFlow(
        remoteConfig: FirebaseRemoteConfig,
        key: String,
        errorValue: T
    ): StateFlow<T> {
        synchronized(this) {
            // errorValue sets the initial value when the key is absent from both the activated
            // and the default config.
            return configValueFlows.computeIfAbsent(key) {
                // If getRemoteValue throws, computeIfAbsent stores nothing and the exception
                // leaves this method.
                MutableStateFlow(
                    if (remoteConfig.getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) errorValue
                    else remoteConfig.getRemoteValue(key, T::class) as T
                )
            } as StateFlow<T>
        }
    }

    // Reads the value from the activated config and falls back to the default config; absent in
    // both gives 0L, "" or false.
    private fun <T : Any> FirebaseRemoteConfig.getRemoteValue(
        key: String,
        type: KClass<out T>
    ): Any {
        // Any other type, such as Int, throws IllegalArgumentException, which updateFlows catches
        // and logs.
        return when (type) {
            Long::class -> getLong(key)

            String::class -> getString(key)

            Boolean::class -> getBoolean(key)

            else -> throw IllegalArgumentException("Unexpected remote config value type $type")
        }
    }
}
