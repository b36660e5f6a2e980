/*
 * Builds a coroutine block that registers the observer, then reruns the callable on each
 * observer-channel signal and sends each result to the result channel. A finally block unregisters
 * the observer, even on failure or cancellation.
 */
package obfuscated

import java.util.concurrent.Callable

internal fun CoroutinesRoomObserver(
    db: RoomDatabase,
    observer: TableObserver,
    observerChannel: Channel<Unit>,
    callable: Callable<Any?>,
    resultChannel: Channel<Any?>
): suspend CoroutineScope.() -> Unit = {
    db.invalidationTracker.addObserver(observer)

    try {
        // Re-run the query each time the observed tables are invalidated
        for (signal in observerChannel) {
            val result = callable.call()
            resultChannel.send(result)
        }
    } finally {
        db.invalidationTracker.removeObserver(observer)
    }
}
