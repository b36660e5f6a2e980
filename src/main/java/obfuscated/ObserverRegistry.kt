package obfuscated

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the current observer and the set of registered observers.
 */
internal class ObserverRegistry {

    /**
     * Volatile so a write on one thread is visible to reads on other threads.
     */
    @Volatile
    var currentObserver: ObserverHandle? = null

    /**
     * Copy-on-write: iteration runs over a snapshot and never throws on concurrent changes, and
     * each change copies the set.
     */
    val observers: CopyOnWriteArraySet<Any> = CopyOnWriteArraySet()
}
