// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
// here. It holds the app's default values in memory; nothing is fetched, so defaults are the
// active values.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {

    private val values = mutableMapOf<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>) {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
    }

    fun getString(key: String): String = values[key] ?: ""

    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = values[key]?.let { it.equals("true", true) || it == "1" } ?: false

    fun getKeysByPrefix(prefix: String): Set<String> = values.keys.filter { it.startsWith(prefix) }.toSet()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
