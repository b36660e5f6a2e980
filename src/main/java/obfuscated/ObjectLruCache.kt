/*
 * Subclasses LruCacheBase<Any, Any>, passing 0 to its constructor; creating, sizing and removal
 * callbacks each throw NullPointerException.
 */
package obfuscated

class ObjectLruCache protected constructor() : LruCacheBase<Any, Any>(0) {
    override fun create(key: Any): Any? {
        throw NullPointerException()
    }

    override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {
        throw NullPointerException()
    }

    override fun sizeOf(key: Any, value: Any): Int {
        throw NullPointerException()
    }
}
