package de.talvovio.meincongstar.shared.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.R
import timber.log.Timber
import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

/**
 * Instance to provide remote configuration values and allow easy access by using [RxJava].
 */
@ApplicationScope
@Singleton
class RemoteConfig @Inject constructor() {

    private val firebaseConfig: FirebaseRemoteConfig

    /**
     * Subjects to send new values.
     */
    private val subjects: MutableMap<String, BehaviorSubject<Any>> = mutableMapOf()

    init {
        firebaseConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()

        // Both calls are asynchronous and not awaited. A read before they finish may not see these
        // defaults.
        firebaseConfig.setConfigSettingsAsync(configSettings)
        // set default values if no value could be fetched
        firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * Read a config value from [FirebaseRemoteConfig] by type and key.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    private fun <T : Any> readConfigValue(
        remoteConfig: FirebaseRemoteConfig,
        key: String,
        type: KClass<T>
    ): T? {
        // A key absent from both the activated and the default config gives null, so the caller's
        // default applies.
        if (remoteConfig.getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return null
        // Only Long, String and Boolean are supported. Any other type, including Int, throws.
        val value = when (type) {
            Long::class -> remoteConfig.getLong(key)
            String::class -> remoteConfig.getString(key)
            Boolean::class -> remoteConfig.getBoolean(key)

            else -> throw IllegalArgumentException("Unexpected remote config value type $type")
        }
        return value as T
    }

    /**
     * Load safely [firebaseConfig] and return a boolean inside a single.
     *
     * @param key the key that is part of the config
     * @param defaultValue default value in case nothing was fetched
     */
    @Suppress("UNCHECKED_CAST")
    fun getBoolean(key: String, defaultValue: Boolean): Single<Boolean> {
        // Only the first call for a key creates its subject. Later calls for the same key ignore
        // their defaultValue.
        return (subjects.computeIfAbsent(key) {
            val value = readConfigValue(
                firebaseConfig, key, Boolean::class
            ) ?: defaultValue

            BehaviorSubject.create(value)
        } as BehaviorSubject<Boolean>)
            .distinctUntilChanged()
            .first()
            .toSingle()
    }

    /**
     * Load safely [firebaseConfig] and return a boolean inside an observable.
     *
     * @param key the key that is part of the config
     * @param defaultValue default value in case nothing was fetched
     */
    @Suppress("UNCHECKED_CAST")
    fun getBooleanAsObservable(key: String, defaultValue: Boolean): Observable<Boolean> {
        return (subjects.computeIfAbsent(key) {
            val value = readConfigValue(
                firebaseConfig, key, Boolean::class
            ) ?: defaultValue

            BehaviorSubject.create(value)
        } as BehaviorSubject<Boolean>)
            .distinctUntilChanged()
    }

    /**
     * Load safely [firebaseConfig] and return a long inside a single.
     *
     * @param key the key that is part of the config
     * @param defaultValue default value in case nothing was fetched
     */
    @Suppress("UNCHECKED_CAST")
    fun getLong(key: String, defaultValue: Long): Single<Long> {
        return (subjects.computeIfAbsent(key) {
            val value = readConfigValue(
                firebaseConfig, key, Long::class
            ) ?: defaultValue

            BehaviorSubject.create(value)
        } as BehaviorSubject<Long>)
            .distinctUntilChanged()
            .first()
            .toSingle()
    }

    /**
     * Load safely [firebaseConfig] and return a string inside an observable.
     *
     * @param key the key that is part of the config
     * @param defaultValue default value in case nothing was fetched
     */
    @Suppress("UNCHECKED_CAST")
    fun getStringAsObservable(key: String, defaultValue: String): Observable<String> {
        return (subjects.computeIfAbsent(key) {
            val value = readConfigValue(
                firebaseConfig, key, String::class
            ) ?: defaultValue

            BehaviorSubject.create(value)
        } as BehaviorSubject<String>)
            .distinctUntilChanged()
    }

    /**
     * Update the subjects of all changed remote config keys, if they are somehow available.
     */
    fun updateSubjects(keys: Set<String>) {
        // Keys nobody has requested yet have no subject and are skipped. They are read fresh on
        // first request.
        keys.forEach { key ->
            subjects[key]?.run {
                try {
                    // The type comes from the subject's current value, so a key is always re-read
                    // as the type it was first requested with.
                    val type = value::class

                    val updatedValue = readConfigValue(firebaseConfig, key, type)

                    onNext(updatedValue)
                } catch (initSubjectException: Exception) {
                    // Failures are logged per key, so the remaining keys are still updated.
                    Timber.e(initSubjectException, "Unable to update remote config with key $key!!")
                }
            }
        }
    }

    /**
     * Listen to all changes from [FirebaseRemoteConfig].
     */
    fun startListening() {
        // activate the last fetched config values
        firebaseConfig.activate()

        // Each call adds another listener, and every update would then be applied once per
        // listener.
        firebaseConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                // errors are ignored
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                val updatedKeys = configUpdate.updatedKeys
                Timber.i("Updated remote config for keys: $updatedKeys")

                // The subjects are updated once activation completes, whether or not it
                // succeeded.
                firebaseConfig.activate().addOnCompleteListener {
                    updateSubjects(updatedKeys)
                }
            }
        })
    }
}
