package obfuscated

import java.io.IOException
import java.util.NoSuchElementException

/**
 * Iterates over the first line of the first source of each snapshot in a disk store.
 * Snapshots whose line cannot be read are skipped.
 */
class DiskCacheIterator @Throws(IOException::class) constructor(cache: WebContent) : MutableIterator<String> {
    val snapshotIterator: SnapshotIterator
    var nextKey: String? = null
    var canRemove = false
    override fun hasNext(): Boolean {
        // A key that was read but not yet returned is kept. Repeated hasNext() calls therefore
        // never advance the store.
        if (nextKey != null) {
            return true
        }
        // hasNext() moves snapshotIterator past the item next() returned, so remove() would then
        // act on another snapshot.
        canRemove = false // Prevent snapshotIterator.remove() on the wrong item.
        while (snapshotIterator.hasNext()) {
            try {
                val snapshot = snapshotIterator.next()
                try {
                    nextKey = BufferedSources.buffer(snapshot.sources[0])
                        .readLineStrict(Long.MAX_VALUE)
                } catch (e: Throwable) {
                    try {
                        throw e
                    } catch (closeableT: Throwable) {
                        // The snapshot is closed with e attached before rethrowing. An IOException
                        // is caught below and that snapshot is skipped; any other throwable
                        // propagates.
                        IoUtils.closeFinally(snapshot, e)
                        throw closeableT
                    }
                }
                snapshot.close()
                return true
            } catch (ignored: IOException) {
                // Skip this snapshot and try the next one.
            }
        }
        return false
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val result = nextKey!!
        nextKey = null
        canRemove = true
        return result
    }

    override fun remove() {
        // Allowed once per next() call.
        check(canRemove) { "remove() before next()" }
        snapshotIterator.remove()
    }

    init {
        // Initialising the store and creating the iterator both happen under the cache.cache lock.
        synchronized(cache.cache) {
            cache.cache.initialize()
            snapshotIterator = SnapshotIterator(cache.cache)
        }
    }
}
