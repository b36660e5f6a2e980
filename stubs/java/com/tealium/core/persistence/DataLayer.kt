// Stand-in for the Tealium Kotlin SDK's DataLayer (com.tealium:kotlin-core), which is not served
// here. The values are kept in memory only, whatever their expiry.
package com.tealium.core.persistence

import org.json.JSONArray

class DataLayer {

    private val values = LinkedHashMap<String, Any>()

    @Synchronized
    fun putString(key: String, value: String, expiry: Expiry? = null) {
        values[key] = value
    }

    @Synchronized
    fun putJsonArray(key: String, value: JSONArray, expiry: Expiry? = null) {
        values[key] = value
    }

    @Synchronized
    fun remove(key: String) {
        values.remove(key)
    }

    @Synchronized
    fun clear() {
        values.clear()
    }

    @Synchronized
    fun all(): Map<String, Any> = LinkedHashMap(values)
}
