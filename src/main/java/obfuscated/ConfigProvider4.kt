/*
 * Returns the Config from ComponentContainer while holding the container's lock: it derives a key
 * from the Config type, reuses a registered instance or creates one, and casts it.
 */
package obfuscated

import java.lang.reflect.Type
import java.util.concurrent.locks.Lock
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object ConfigProvider4 {
    @OptIn(ExperimentalStdlibApi::class)
    fun getConfig(): Config {
        val container = ComponentContainer.instance()
        val lock: Lock = ComponentContainer.getLock()
        lock.lock()
        try {
            val type: Type = typeOf<Config>().javaType
            val key = TypeKeys.keyOf(type)
            // Reuse a registered instance, otherwise create one
            val instance = container.instances[key]?.get() ?: container.create(type, key)
            return instance as Config
        } finally {
            // Unlocking in finally keeps the lock from staying held when create or the cast
            // throws.
            lock.unlock()
        }
    }
}
