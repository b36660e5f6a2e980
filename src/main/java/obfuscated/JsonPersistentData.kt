/*
 * Wraps a PersistentItem, keeping its key and timestamp and deserializing its value into a
 * JSONObject once at construction. Reads convert that object to a map on every call, so each
 * getValue rebuilds the map; putAll writes straight into it, and remove deletes only one flag key.
 */
package obfuscated

import org.json.JSONObject

class JsonPersistentData(item: PersistentItem) : PersistentData {
    override val id: String
    private val timestamp: Long?
    private val jsonData: JSONObject

    init {
        id = item.key
        timestamp = item.timestamp
        jsonData = PersistentJson.get().converter().deserialize(item.value)
    }

    override fun getValue(dataId: String): Any? = asMap()[dataId]

    override fun getTimestamp(): Long? = timestamp

    override fun asMap(): Map<String, Any> = JsonUtils.map(jsonData)

    override fun putAll(data: Map<String, Any?>) {
        data.forEach {
            jsonData.put(it.key, it.value)
        }
    }

    override fun remove() {
        jsonData.remove(KEY_REMOTE_COMMAND_PROCESSED)
    }

    companion object {
        private const val KEY_REMOTE_COMMAND_PROCESSED = "tealium_remote_command_processed"
    }
}
