// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
// here. It holds the app's default values in memory; nothing is fetched, so defaults are the
// active values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val values = mutableMapOf<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>) {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
    }

    /** Reads the defaults from an XML resource of <entry><key/><value/></entry> elements. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as android.content.Context
        val parser = app.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        while (parser.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                org.xmlpull.v1.XmlPullParser.START_TAG -> tag = parser.name
                org.xmlpull.v1.XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value" && key != null) values[key] = parser.text.trim()
                org.xmlpull.v1.XmlPullParser.END_TAG -> tag = null
            }
        }
        return Tasks.forResult(null)
    }

    /** Settings only tune fetching, which this stand-in does not do. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Nothing is fetched, so the active values stay as they are; answers whether anything changed. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun ensureInitialized(): Task<Void?> = Tasks.forResult(null)

    /** Nothing is fetched, so no update ever comes; the listener is kept until removed. */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { listeners.remove(listener) }
    }

    private val listeners = mutableListOf<ConfigUpdateListener>()

    fun getString(key: String): String = values[key] ?: ""

    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = values[key]?.let { it.equals("true", true) || it == "1" } ?: false

    fun getKeysByPrefix(prefix: String): Set<String> = values.keys.filter { it.startsWith(prefix) }.toSet()

    /** Nothing is fetched, so a value comes from the defaults or, for a key absent there, is static. */
    fun getValue(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(if (key in values) VALUE_SOURCE_DEFAULT else VALUE_SOURCE_STATIC)

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigValue(val source: Int)

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun build() = FirebaseRemoteConfigSettings()
    }
}

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfigException(message: String) : Exception(message)
