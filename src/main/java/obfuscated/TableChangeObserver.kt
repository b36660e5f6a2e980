/*
 * Invalidation observer that offers Unit to the channel without suspending whenever the watched
 * tables change.
 */
package obfuscated

internal class TableChangeObserver(
        tableNames: Array<String>,
        val continuation: Channel<Unit>,
) : TableInvalidationTracker.Observer(tableNames) {
    override fun onInvalidated(tables: Set<*>) {
        continuation.trySend(Unit)
    }
}
