package obfuscated

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provides access to remote config values as flows.
 */
@Singleton
@DebugInfo
@Singleton
@ClassMetadata
@Retained
class RemoteConfig @Inject constructor(private val firebaseRemoteConfig: FirebaseRemoteConfig) {
    /**
     * Maps each key to the flow created for it on first request. Both getters share this map, so a
     * key first requested as a Boolean stays a Boolean flow, and a later getStringFlow call for it
     * fails on the cast.
     */
    private val flows = LinkedHashMap<String, Any>()

    companion object {
        /**
         * Reads [key] as a value of [type], which must be Long, String or Boolean.
         */
        fun readConfigValue(
            firebaseRemoteConfig: FirebaseRemoteConfig,
            key: String,
            type: KClass<*>
        ): Any {
            // The branch is chosen by the exact class, so only these three types are read. Any
            // other type throws IllegalArgumentException.
            return when (type) {
                Long::class -> firebaseRemoteConfig.getLong(key)
                String::class -> firebaseRemoteConfig.getString(key)
                Boolean::class -> firebaseRemoteConfig.getBoolean(key)
                else -> throw IllegalArgumentException("Unexpected remote config value type $type")
            }
        }
    }

    /**
     * Returns the remote config value as a [StateFlow].
     * This caches values, so this should usually be used instead of recreating the value.
     */
    @Synchronized
    fun getConfigValueAsFlow(key: String, defaultValue: Boolean): StateFlow<Boolean> {
        val fallback: Boolean = defaultValue
        val config = this.firebaseRemoteConfig
        // computeIfAbsent builds the flow only on a key's first request. Later calls return the
        // cached flow and ignore their fallback argument.
        val flow = flows.computeIfAbsent(key, LookupMapper(this, config, key, fallback)::invoke)
        @Suppress("UNCHECKED_CAST")
        return flow as StateFlow<Boolean>
    }

    /**
     * Returns the remote config value as a [StateFlow].
     * This caches values, so this should usually be used instead of recreating the value.
     */
    @Synchronized
    fun getStringFlow(key: String, defaultValue: String): StateFlow<String> {
        val config = this.firebaseRemoteConfig
        val flow = flows.computeIfAbsent(key, ClassTokenMapper(this, config, key, defaultValue)::invoke)
        @Suppress("UNCHECKED_CAST")
        return flow as StateFlow<String>
    }

    /**
     * Updates all flows for the provided keys.
     */
    fun updateFlows(keys: Set<String>) {
        // Keys with no cached flow are skipped, so updating never creates flows.
        for (key in keys) {
            @Suppress("UNCHECKED_CAST")
            val flow = synchronized(this) { flows[key] } as MutableStateFlow<Any?>?
            if (flow != null) {
                try {
                    // The new value is read with the runtime class of the current value, so each
                    // flow keeps the type it started with.
                    val type = flow.value!!::class
                    val value = readConfigValue(firebaseRemoteConfig, key, type)
                    flow.value = value
                    AppLogger.info("Updated remote config flow for key: $key, new value is $value")
                } catch (e: Exception) {
                    AppLogger.e(e, "Unable to update remote config flow with key $key!")
                }
            }
        }
    }

    /**
     * Updates all flows with all keys.
     */
    fun updateAllFlows() {
        // The empty prefix matches every key in the config.
        updateFlows(firebaseRemoteConfig.getKeysByPrefix(""))
    }
}
