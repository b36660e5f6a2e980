/*
 * Singleton subclass of AbstractBaseStub whose initializer constructs a ReentrantReadWriteLock and
 * a WeakHashMap.
 */
package obfuscated

import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

@AnnotationD
internal object LockedWeakCache : AbstractBaseStub() {
    init {
        ReentrantReadWriteLock()
        WeakHashMap<Any, Any>()
    }
}
