/*
 * Adapts a PersistentStore to the ItemStore and KeyValueCache interfaces. Each CacheItem becomes a
 * JSON-object PersistentItem on write, and stored entries are wrapped in JsonPersistentData on
 * read. Every put writes to the store, and when the database is missing or read-only the item is
 * also queued in memory. take serves that queue first and removes each taken item from the store.
 * configure applies item and age limits and trims excess items immediately.
 */
package obfuscated

import java.util.concurrent.ConcurrentLinkedQueue

internal class SqliteItemCache(
    dbHelper: DbHelper
) : ItemStore, KeyValueCache<String, CacheItem> {

    // Items put while the database is missing or read-only are also kept in this queue.
    private val pendingQueue = ConcurrentLinkedQueue<CacheItem>()

    private val store = PersistentStore(dbHelper = dbHelper)

    override fun put(item: CacheItem) {
        val entity = item.toEntity()
        store.put(entity)
        val db = store.dbHelper.db()
        if (db == null || db.isReadOnly) {
            pendingQueue.add(item)
        }
    }

    override fun take(count: Int): List<CacheItem> {
        val pending = pendingQueue
        // The store is read only when nothing is queued. Otherwise only queued items are returned,
        // even if the queue holds fewer than count.
        return if (pending.isEmpty()) {
            store.take(count).map { JsonPersistentData(it) }
        } else {
            val list = mutableListOf<CacheItem>()
            // A positive count polls at most that many items, so three queued items with count 5
            // return three. A count of zero or below drains the whole queue.
            if (count > 0) {
                repeat(count) {
                    val item = pending.poll()
                    if (item != null) {
                        store.remove(item.getId())
                        list.add(item)
                    }
                }
                list
            } else {
                pending.forEach {
                    store.remove(it.getId())
                    list.add(it)
                }
                pending.clear()
                list
            }
        }
    }

    override fun clear() = store.clear()

    override fun flush() = store.flush()

    override fun size(): Int = store.cache.size()

    override fun keys(): List<String> = store.cache.keys()

    override fun getAll(): Map<String, CacheItem> = store.cache.getAll()
        .mapValues { JsonPersistentData(it.value) }

    override fun get(key: String): CacheItem? = store.get(key)?.let { JsonPersistentData(it) }

    /**
     * Unlike put, restore never queues the item, even when the database is missing or read-only.
     */
    override fun restore(item: CacheItem) {
        val entity = item.toEntity()
        store.put(entity)
    }

    override fun remove(key: String) = store.remove(key)

    override fun configure(settings: CacheSettings) {
        val newItemLimit = settings.limits.itemLimit
        if (store.itemLimit != newItemLimit) {
            // Values below -1 are ignored, but the trim below still runs against the current
            // limit.
            if (newItemLimit >= -1) {
                store.itemLimit = newItemLimit
            }
            // -1 means no limit
            val overflow = if (store.itemLimit == -1) {
                0
            } else {
                // For example, a limit of 100 with 130 cached items gives an overflow of 30, and
                // those 30 are taken out of the store and not returned.
                store.cache.size() - store.itemLimit
            }
            if (overflow > 0) {
                store.take(overflow)
            }
        }
        val newAgeLimit = settings.limits.ageLimit
        // The age limit follows the same rule: it is applied only when it changes and is -1 or
        // greater.
        if (store.ageLimit != newAgeLimit && newAgeLimit >= -1) {
            store.ageLimit = newAgeLimit
        }
    }

    private companion object {
        /**
         * The item's attributes become the JSON body, and its id and time-to-live carry over. The
         * third argument is always null and the type is always JSON_OBJECT.
         */
        fun CacheItem.toEntity(): PersistentItem {
            return PersistentItem(
                getId(),
                JsonUtils.converter().objectAdapter().toJsonObject(JsonMapper.fromMap(attributes())),
                null,
                timeToLive(),
                ValueType.JSON_OBJECT,
            )
        }
    }
}
