/*
 * Wraps a Firebase Remote Config client and exposes its parameters as typed, observable values.
 * Construction applies settings, reads key/value pairs from a bundled XML resource and stores them
 * as the client's defaults container. Lookups go through getConfigValue, which tries the active
 * container first, then the defaults, then a fixed per-type value. Each key gets one
 * BehaviorSubject, created on first request and kept in subjects. Subscribers see new values only
 * after updateKeys or updateAllKeys re-reads the config and pushes the results into those
 * subjects.
 */
package de.talvovio.meincongstar.core.util

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Log
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.internal.ConfigContainer
import de.talvovio.meincongstar.R
import java.io.IOException
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeSet
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.reflect.KClass
import obfuscated.AppLogger
import obfuscated.AppRegistry
import obfuscated.ApplicationScope
import obfuscated.ApplySettingsTask
import obfuscated.ConfigComponent
import obfuscated.ConfigSettings
import obfuscated.DistinctValuesOperator
import obfuscated.FirstValueOperator
import obfuscated.NullResultContinuation
import obfuscated.ParameterHandler
import obfuscated.RemoteConfigClient
import obfuscated.SingleFromObservable
import obfuscated.SingleValueOperator
import obfuscated.TaskUtils
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject

@ApplicationScope
@de.talvovio.injection.ApplicationScope
class RemoteConfig @Inject constructor() {

    companion object {

        // Reads the active value for the key and falls back to the bundled defaults.
        @JvmStatic
        fun getConfigValue(remoteConfig: RemoteConfigClient, key: String, type: KClass<*>): Any {

            // Only Long, String and Boolean are supported; any other class, such as Int::class,
            // throws IllegalArgumentException, which updateKeys catches and logs per key.
            return when (type) {
                Long::class -> {
                    val handler = remoteConfig.parameterHandler
                    val activeCache = handler.activeCache
                    // org.json getLong throws JSONException when the key is missing or its value
                    // is not numeric, and that becomes null so the defaults are tried next. It
                    // also parses numeric strings, so a default stored as "42" yields 42L.
                    val activeContainer = ParameterHandler.getContainer(activeCache)
                    val activeValue: Long? = if (activeContainer != null) {
                        try {
                            activeContainer.configsJson.getLong(key)
                        } catch (e: JSONException) {
                            null
                        }
                    } else {
                        null
                    }
                    if (activeValue != null) {
                        // Only a value taken from the active container is reported as used;
                        // default and fallback results are not reported.
                        handler.notifyValueUsed(ParameterHandler.getContainer(activeCache), key)
                        activeValue
                    } else {
                        val defaultsContainer = ParameterHandler.getContainer(handler.defaultsCache)
                        var defaultValue: Long? = null
                        if (defaultsContainer != null) {
                            try {
                                defaultValue = defaultsContainer.configsJson.getLong(key)
                            } catch (e: JSONException) {
                                // missing or not a number, handled below
                            }
                        }
                        if (defaultValue != null) {
                            defaultValue
                        } else {
                            // Neither container has a usable number, so 0L is returned rather than
                            // failing.
                            Log.w("FirebaseRemoteConfig",
                                    String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key))
                            0L
                        }
                    }
                }
                String::class -> {
                    val handler = remoteConfig.parameterHandler
                    val activeCache = handler.activeCache
                    val activeValue = ParameterHandler.getString(activeCache, key)
                    if (activeValue != null) {
                        handler.notifyValueUsed(ParameterHandler.getContainer(activeCache), key)
                        activeValue
                    } else {
                        // With no active or default string, the result is an empty string after a
                        // warning.
                        ParameterHandler.getString(handler.defaultsCache, key) ?: run {
                            Log.w("FirebaseRemoteConfig",
                                    String.format("No value of type '%s' exists for parameter key '%s'.", "String", key))
                            ""
                        }
                    }
                }
                Boolean::class -> {
                    val handler = remoteConfig.parameterHandler
                    val activeCache = handler.activeCache
                    val activeValue = ParameterHandler.getString(activeCache, key)
                    val falsePattern: Pattern = ParameterHandler.FALSE_PATTERN
                    val truePattern: Pattern = ParameterHandler.TRUE_PATTERN
                    // An active value counts only if it matches one of the two patterns. Any other
                    // active string falls through to the defaults instead of deciding the result.
                    if (activeValue != null && truePattern.matcher(activeValue).matches()) {
                        handler.notifyValueUsed(ParameterHandler.getContainer(activeCache), key)
                        true
                    } else if (activeValue != null && falsePattern.matcher(activeValue).matches()) {
                        handler.notifyValueUsed(ParameterHandler.getContainer(activeCache), key)
                        false
                    } else {
                        val defaultValue = ParameterHandler.getString(handler.defaultsCache, key)
                        if (defaultValue != null) {
                            if (truePattern.matcher(defaultValue).matches()) {
                                true
                            } else {
                                // A default that matches neither pattern still yields false, but
                                // with a warning, as does a missing default.
                                if (!falsePattern.matcher(defaultValue).matches()) {
                                    Log.w("FirebaseRemoteConfig",
                                            String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key))
                                }
                                false
                            }
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key))
                            false
                        }
                    }
                }
                else -> throw IllegalArgumentException("Unexpected remote config value type $type")
            }
        }

    }

    /**
     * Assigned at the end of init, after the defaults have been loaded.
     */
    val remoteConfig: RemoteConfigClient

    /**
     * Maps each key to the BehaviorSubject created for it, typed Any, so every read casts. The
     * value type of a key is fixed by its first request.
     */
    val subjects = LinkedHashMap<String, Any>()

    /**
     * Keys without a subject are skipped. The lookup type comes from the subject's current value,
     * so a subject holding 5L is refreshed through the Long branch. A failure on one key is logged
     * and the remaining keys are still processed.
     */
    fun updateKeys(keys: Set<String>) {
        keys.forEach { key ->
            (subjects[key] as BehaviorSubject<Any>?)?.let { subject ->
                try {
                    val classType = subject.value::class
                    subject.onNext(getConfigValue(remoteConfig, key, classType))
                } catch (e: Exception) {
                    AppLogger.tree.e(e, "Unable to update remote config with key $key!!")
                }
            }
        }
    }

    fun updateAllKeys() {
        val handler = remoteConfig.parameterHandler
        // The TreeSet merges keys from the active and defaults containers, so a key present in
        // both is refreshed once.
        val allKeys = TreeSet<String>()
        ParameterHandler.getContainer(handler.activeCache)?.let { allKeys.addAll(ParameterHandler.getKeys(it, "")) }
        ParameterHandler.getContainer(handler.defaultsCache)?.let { allKeys.addAll(ParameterHandler.getKeys(it, "")) }
        updateKeys(allKeys)
    }

    // Keeps one subject per key so that later updates reach existing subscribers.
    inline fun <reified T : Any> getConfigValueAsObservable(key: String, errorValue: T): BehaviorSubject<T> {
        val remoteConfig = this.remoteConfig
        // computeIfAbsent returns the existing subject for a known key, so later callers share it
        // and their errorValue is not used.
        return subjects.computeIfAbsent(key) {
            BehaviorSubject.create(getConfigValue(remoteConfig, key, T::class) as T? ?: errorValue)
        } as BehaviorSubject<T>
    }

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so this stream starts
     * with the current value and then follows updates.
     */
    fun getBooleanAsObservable(key: String, errorValue: Boolean): Observable<Boolean> =
            getConfigValueAsObservable(key, errorValue).lift(DistinctValuesOperator.Holder.INSTANCE)

    /**
     * Builds a Single from the same shared subject, lifted through the same operators as the
     * observable variant, plus the first-value and single-value steps.
     */
    fun getBoolean(key: String, errorValue: Boolean): Single<Boolean> {
        val valueAsObservable = getConfigValueAsObservable(key, errorValue)
                .lift(DistinctValuesOperator.Holder.INSTANCE)
                .lift(FirstValueOperator())
                .lift(SingleValueOperator.Holder.INSTANCE)
        return Single(SingleFromObservable(valueAsObservable))
    }

    /**
     * Returns the shared per-key subject lifted through the same distinct-values operator as
     * getBooleanAsObservable.
     */
    fun getStringAsObservable(key: String, errorValue: String): Observable<String> {
        val valueAsObservable = getConfigValueAsObservable(key, errorValue)
        return valueAsObservable.lift(DistinctValuesOperator.Holder.INSTANCE)
    }

    /**
     * Steps run in order: apply settings, parse the defaults XML, store the defaults container,
     * then publish the client through remoteConfig.
     */
    init {
        val innerRemoteConfig: RemoteConfigClient =
                AppRegistry.getDefault().getComponent(ConfigComponent::class.java).getDefaultConfig()

        val configSettings = ConfigSettings(ConfigSettings.Builder())
        // Settings are applied as a task on the client's executor; init does not wait for it to
        // finish.
        TaskUtils.call(innerRemoteConfig.executor, ApplySettingsTask(innerRemoteConfig, configSettings))

        // Read the bundled defaults XML into a key/value map
        val context: Context = innerRemoteConfig.context
        // Parse errors are caught outside the loop, so entries read before a failure stay in this
        // map and are still stored.
        val defaults = HashMap<String, String>()
        try {
            val resources: Resources? = context.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val xml: XmlResourceParser = resources.getXml(R.xml.remote_config_defaults)
                try {
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                // START_TAG records the current tag and TEXT under key or value stores the text.
                // The END_TAG of entry commits the pair, so an entry with key a and value 1
                // becomes defaults["a"] = "1". Every end tag clears tagName, so text after a
                // closing tag is ignored.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            // Reset after each entry so an entry missing its key or value cannot
                            // reuse the previous entry's text.
                            key = null
                            value = null
                        }
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
                } finally {
                    // Closes the parser even when parsing throws.
                    xml.close()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        val defaultsContainer: ConfigContainer? = try {
            val builder = ConfigContainer.Builder(0)
            // Every default is stored as a string, so typed reads depend on conversion: getLong
            // parses numbers and Boolean uses the two patterns.
            builder.builderConfigsJson = JSONObject(defaults)
            builder.build()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            TaskUtils.forResult(null)
            null
        }
        // If the container could not be built, no defaults are stored and lookups fall back to 0L,
        // an empty string or false.
        if (defaultsContainer != null) {
            innerRemoteConfig.defaultsCache.put(defaultsContainer)
                    .onSuccessTask(FirebaseExecutors.directExecutor(), NullResultContinuation())
        }
        remoteConfig = innerRemoteConfig

    }

    /**
     * Uses the same pipeline as getBoolean, over the Long subject for the key.
     */
    fun getLong(key: String, errorValue: Long): Single<Long> {
        val valueAsObservable = getConfigValueAsObservable(key, errorValue)
                .lift(DistinctValuesOperator.Holder.INSTANCE)
                .lift(FirstValueOperator())
                .lift(SingleValueOperator.Holder.INSTANCE)
        return Single(SingleFromObservable(valueAsObservable))
    }

}
