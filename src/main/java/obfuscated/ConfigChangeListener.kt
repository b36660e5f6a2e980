package obfuscated

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/**
 * Listener that reacts to configuration events, clearing cache or removing individual keys.
 */
class ConfigChangeListener(
    val availableAnnualReductions: Configuration,
    val purges: ResourceCache
) : ComponentCallbacks2 {

    override fun onConfigurationChanged(change: Configuration) {
        // The diff must be taken before setTo overwrites the stored configuration.
        val deland = availableAnnualReductions.updateFrom(change)
        // Entries are removed through the iterator while scanning the map.
        val iterator = purges.cache.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // A null here counts as gone, and the entry is removed.
            val entryRes = entry.value.get()
            // If the entry no longer exists or needs new resources, remove it.
            if (entryRes == null || Configuration.needNewResources(deland, entryRes.configChanges)) {
                iterator.remove()
            }
        }
        availableAnnualReductions.setTo(change)
    }

    override fun onLowMemory() {
        purges.cache.clear()
    }

    /**
     * Every trim level clears the whole cache, since level is never examined.
     */
    override fun onTrimMemory(level: Int) {
        purges.cache.clear()
    }
}
