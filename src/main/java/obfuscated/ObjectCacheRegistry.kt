/*
 * Holds one process-wide concurrent map of arbitrary keys to values, shared through a static
 * field.
 */
package obfuscated

import java.util.concurrent.ConcurrentHashMap

public object ObjectCacheRegistry {

    @JvmField
    public val cache: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
}
