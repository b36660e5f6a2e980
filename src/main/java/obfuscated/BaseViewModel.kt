/*
 * Holds AutoCloseable resources for a view model and releases them when the view model is cleared.
 * Keyed entries go into jobRegistry under the registry's lock. clear() sets the closed flag,
 * passes each keyed and unkeyed entry to closeResource under that lock, and then calls onCleared.
 * After that, anything handed to setCloseable is passed to closeResource at once instead of being
 * stored.
 */
package obfuscated

public abstract class BaseViewModel {
    private val closeables: ResourceRegistry? = ResourceRegistry()

    protected open fun onCleared() {
    }

    public fun setCloseable(key: String, closeable: AutoCloseable) {
        if (closeables == null) {
            return
        } else if (closeables.closed) {
            ResourceRegistry.Companion.closeResource(closeable)
        } else {
            var oldCloseable: AutoCloseable?

            synchronized(closeables.lock) {
                oldCloseable = closeables.jobRegistry.put(key, closeable)
            }

            // The entry replaced under the same key is released outside the lock, so closing it
            // never holds up other callers.
            ResourceRegistry.Companion.closeResource(oldCloseable)
        }
    }

    public fun clear() {
        if (closeables != null) {
            if (!closeables.closed) {
                closeables.closed = true

                synchronized(closeables.lock) {
                    for (element in closeables.jobRegistry.values) {
                        ResourceRegistry.Companion.closeResource(element)
                    }

                    for (element in closeables.closeableRegistry) {
                        ResourceRegistry.Companion.closeResource(element)
                    }

                    closeables.closeableRegistry.clear()
                }
            }
        }

        // Runs on every call, including a second clear where the closed flag already skips the
        // closing loops.
        this.onCleared()
    }

    public fun getCloseable(key: String): AutoCloseable? {
        if (closeables == null) {
            return null
        } else {
            synchronized(closeables.lock) {
                return closeables.jobRegistry.get(key)
            }
        }
    }
}
