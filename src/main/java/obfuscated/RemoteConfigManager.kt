/*
 * Holds a thread-safe list of listeners and a shared state holder wrapped around the data store.
 * It exposes the remote config snapshot, which is parsed from the stored JSON on first read and
 * then kept in the holder.
 */
package obfuscated

import com.urbanairship.g
import java.util.concurrent.CopyOnWriteArrayList

@GeneratedMarker
@Keep2
class RemoteConfigManager(
    dataStore: g
) {

    val listeners = CopyOnWriteArrayList<Any>()
    val cache = SharedStateHolder2(dataStore)


    // loaded lazily from the data store and cached afterwards
    val remoteConfig: RemoteConfigSnapshot
        get() {
            val holder = cache
            // Checking and filling the cache under the holder's lock stops concurrent first reads
            // from parsing and storing separate snapshots.
            synchronized(holder.lock) {
                var config = holder.cachedConfig
                if (config == null) {
                    val json = holder.dataStore.getJsonValue("com.urbanairship.config.REMOTE_CONFIG_KEY")
                    config = RemoteConfigSnapshot.parse(json.optMap())
                    holder.cachedConfig = config
                }
                return config
            }
        }
}
