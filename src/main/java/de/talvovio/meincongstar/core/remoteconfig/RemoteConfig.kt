package de.talvovio.meincongstar.core.remoteconfig

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import obfuscated.Inject
import obfuscated.Injectable
import obfuscated.Logger
import obfuscated.ParameterHandler
import obfuscated.RemoteConfigClient
import obfuscated.Singleton
import org.json.JSONException
import java.util.TreeSet
import kotlin.reflect.KClass

@Injectable
@Singleton
class RemoteConfig @Inject constructor(
    private val firebaseRemoteConfig: RemoteConfigClient
) {
    /**
     * One flow per key, created lazily and shared by every caller asking for that key.
     */
    private val configValueFlows: MutableMap<String, MutableStateFlow<Any>> = mutableMapOf()

    fun getBoolean(key: String, errorValue: Boolean): StateFlow<Boolean> {
        return getConfigValueAsFlow(firebaseRemoteConfig, key, errorValue)
    }

    fun getString(key: String, errorValue: String): StateFlow<String> {
        return getConfigValueAsFlow(firebaseRemoteConfig, key, errorValue)
    }

    /**
     * Always reads the fixed interval key; only the fallback value is chosen by the caller.
     */
    fun getLong(errorValue: Long): StateFlow<Long> {
        return getConfigValueAsFlow(firebaseRemoteConfig, "widgetAlarmManagerIntervalMillis", errorValue)
    }

    fun refreshAllValues() {
        val handler = firebaseRemoteConfig.parameterHandler

        // Keys of the activated and of the default config
        val keysInFlowButNotInRemoteConfig = TreeSet<String>()
        // Union of keys from the activated and default config; a key only in flows here is left
        // untouched.
        val cachedConfigValues = ParameterHandler.getConfigs(handler.activatedCache)
        if (cachedConfigValues != null) {
            keysInFlowButNotInRemoteConfig.addAll(
                ParameterHandler.getKeysByPrefix(cachedConfigValues, "")
            )
        }

        val defaultConfigValues = ParameterHandler.getConfigs(handler.defaultsCache)
        if (defaultConfigValues != null) {
            keysInFlowButNotInRemoteConfig.addAll(
                ParameterHandler.getKeysByPrefix(defaultConfigValues, "")
            )
        }

        updateFlows(keysInFlowButNotInRemoteConfig)
    }

    fun updateFlows(keysInFlowButNotInRemoteConfig: Set<String>) {
        // Keys nobody has asked for have no flow and are skipped.
        for (key in keysInFlowButNotInRemoteConfig) {
            val flow = configValueFlows[key]

            flow?.let {
                try {
                    // The type is taken from the current value, so a flow keeps the type it was
                    // created with.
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
        remoteConfig: RemoteConfigClient,
        key: String,
        errorValue: T
    ): StateFlow<T> {
        // Locks so two callers of the same key cannot create two flows.
        synchronized(this) {
            // errorValue only sets the initial value when the lookup yields null; getRemoteValue
            // never returns null here, so it falls back to 0L, "" or false instead.
            return configValueFlows.computeIfAbsent(key) {
                // A key first requested with one type and later with another returns the first
                // flow, cast unchecked.
                MutableStateFlow(remoteConfig.getRemoteValue(key, T::class) as T? ?: errorValue)
            } as StateFlow<T>
        }
    }

    // Reads the value from the activated config and falls back to the default config
    private fun <T : Any> RemoteConfigClient.getRemoteValue(
        key: String,
        type: KClass<out T>
    ): Any {
        // Types other than Long, String and Boolean throw IllegalArgumentException.
        return when (type) {
            Long::class -> {
                val handler = parameterHandler
                val activated = handler.activatedCache
                val activatedConfigs = ParameterHandler.getConfigs(activated)
                val activatedValue: Long? = if (activatedConfigs != null) {
                    try {
                        // A missing or non-numeric key makes getLong throw, which is treated as
                        // absent.
                        activatedConfigs.b_4.getLong(key)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (activatedValue != null) {
                    // Listeners are notified only when the activated config supplies the value,
                    // not for defaults.
                    handler.notifyListeners(ParameterHandler.getConfigs(activated), key)
                    activatedValue
                } else {
                    val defaultConfigs = ParameterHandler.getConfigs(handler.defaultsCache)
                    val defaultValue: Long? = if (defaultConfigs != null) {
                        try {
                            defaultConfigs.b_4.getLong(key)
                        } catch (e: JSONException) {
                            null
                        }
                    } else {
                        null
                    }
                    if (defaultValue != null) {
                        defaultValue
                    } else {
                        Log.w(
                            "FirebaseRemoteConfig",
                            String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key)
                        )
                        // Absent in both configs gives 0L, after a warning.
                        0L
                    }
                }
            }

            String::class -> {
                val handler = parameterHandler
                val activated = handler.activatedCache
                val activatedValue = ParameterHandler.getString(activated, key)
                if (activatedValue != null) {
                    handler.notifyListeners(ParameterHandler.getConfigs(activated), key)
                    activatedValue
                } else {
                    val defaultValue = ParameterHandler.getString(handler.defaultsCache, key)
                    if (defaultValue != null) {
                        defaultValue
                    } else {
                        Log.w(
                            "FirebaseRemoteConfig",
                            String.format("No value of type '%s' exists for parameter key '%s'.", "String", key)
                        )
                        ""
                    }
                }
            }

            Boolean::class -> {
                val handler = parameterHandler
                val activated = handler.activatedCache
                val activatedValue = ParameterHandler.getString(activated, key)
                // An activated string matching neither pattern falls through to the default config
                // instead of failing.
                if (activatedValue != null && ParameterHandler.TRUE_PATTERN.matcher(activatedValue).matches()) {
                    handler.notifyListeners(ParameterHandler.getConfigs(activated), key)
                    true
                } else if (activatedValue != null && ParameterHandler.FALSE_PATTERN.matcher(activatedValue).matches()) {
                    handler.notifyListeners(ParameterHandler.getConfigs(activated), key)
                    false
                } else {
                    val defaultValue = ParameterHandler.getString(handler.defaultsCache, key)
                    if (defaultValue != null) {
                        if (ParameterHandler.TRUE_PATTERN.matcher(defaultValue).matches()) {
                            true
                        } else {
                            // A default that matches neither pattern is read as false with a
                            // warning; matching FALSE_PATTERN gives false silently.
                            if (!ParameterHandler.FALSE_PATTERN.matcher(defaultValue).matches()) {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key)
                                )
                            }
                            false
                        }
                    } else {
                        Log.w(
                            "FirebaseRemoteConfig",
                            String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key)
                        )
                        false
                    }
                }
            }

            else -> throw IllegalArgumentException("Unexpected remote config value type $type")
        }
    }
}
