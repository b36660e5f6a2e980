/*
 * Keeps a map of observers per key plus a reverse index of keys per observer. notifyObservers
 * drops the collector's reverse entry, returning early if it has none, and then calls d on
 * observersByKey for each key it held.
 */
package obfuscated

import androidx.collection.MutableObjectList

private class ObserverRegistry2 {
    // Мапы "ключ → подписчики" и обратный индекс.
    private val observersByKey = MultiValueMap<DataClassAnnotation, PendingScopeCollector>()
    private val keysByObserver = MultiValueMap<PendingScopeCollector, DataClassAnnotation>()

    fun notifyObservers(collector: PendingScopeCollector) {
        val removed = keysByObserver.map.remove(collector) ?: return
        // The reverse map holds one key bare or several in a MutableObjectList, so both shapes are
        // handled.
        if (removed is MutableObjectList<*>) {
            removed.forEach { value ->
                observersByKey.d(value as DataClassAnnotation) { it === collector }
            }
        } else {
            observersByKey.d(removed as DataClassAnnotation) { it === collector }
        }
    }
}
