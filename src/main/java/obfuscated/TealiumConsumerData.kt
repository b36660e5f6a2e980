/*
 * Builds a standalone snapshot of another data source. It copies the source's id and timestamp,
 * falling back to the current time when the timestamp is absent. Its data goes into a mutable
 * linked map in which top-level collections, arrays and maps are copied one level deep. Reads go
 * through a read-only view, addData merges into the map, and remove drops one fixed key.
 */
package obfuscated

class TealiumConsumerData(source: TealiumData) : TealiumData {
    @JvmField
    val identifier: String
    @JvmField
    val timestamp: Long
    @JvmField
    val data: LinkedHashMap<String, Any?>

    init {
        identifier = source.getId()
        timestamp = source.getTimestamp() ?: System.currentTimeMillis()
        data = MapUtils.toLinkedMap(source.getData()).apply {
            // Nested collections, arrays and maps are copied so the source's containers are not shared.
            for ((key, value) in this) {
                // Only values of existing keys are replaced during the loop, so the map's
                // structure does not change. Containers nested deeper than the top level are still
                // shared with the source.
                when (value) {
                    is Collection<*> -> put(key, CollectionUtils.copyOfCollection(value))
                    is Array<*> -> put(key, value.copyOf())
                    is Map<*, *> -> put(key, MapUtils.toLinkedMap(value))
                }
            }
        }
    }

    /**
     * The lookup goes through the read-only view rather than the backing map, with the same
     * result.
     */
    override fun get(s: String): Any? = getData()[s]

    override fun getTimestamp(): Long? = timestamp

    override fun getData(): Map<String, Any?> = MapUtils.toReadOnlyMap(data)

    override fun addData(data: Map<String, Any?>) {
        // Incoming entries replace any existing values under the same keys.
        this.data.putAll(data)
    }

    override fun getId(): String = identifier

    override fun remove() {
        // Only this one key is removed, and every other entry stays.
        data.remove("tealium_remote_command_processed")
    }

    companion object
}
