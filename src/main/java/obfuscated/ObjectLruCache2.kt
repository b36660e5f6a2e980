/*
 * Subclasses LruCache with a protected constructor that passes 0 as the maximum size. Each of the
 * three overridden hooks throws NullPointerException when called.
 */
package obfuscated

import android.util.LruCache

class ObjectLruCache2 protected constructor() :
    LruCache<Any, Any>(0) {
    override fun create(key: Any): Any {
        throw NullPointerException()
    }

    override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {
        throw NullPointerException()
    }

    override fun sizeOf(key: Any, value: Any): Int {
        throw NullPointerException()
    }
}
