/*
 * Looks up or creates view models by key while holding lock. A stored entry of the requested class
 * is returned as is. Otherwise the factory builds a new instance, which replaces any earlier entry
 * under that key and clears it.
 */
package obfuscated

@GeneratedMarker
public class ViewModelRetriever(public val store: CloseableRegistry, public val factory: androidx.lifecycle.W.c, public val defaultExtras: CreationExtras) {
    public val lock: LockObject = LockObject()

    public fun getViewModel(modelClass: ClassToken, key: String): BaseViewModel {
        var result: BaseViewModel?
        synchronized(this.lock) {
            result = this.store.entries.get(key) as BaseViewModel?
            if (modelClass.isInstance(result)) {
                val currentFactory = this.factory
                // Only a factory of type androidx.lifecycle.W.e is given the reused instance.
                if (currentFactory is androidx.lifecycle.W.e) {
                    currentFactory.d(result!!)
                }
            } else {
                // The key is set on a new MutableCreationExtras seeded from defaultExtras.
                val extras = MutableCreationExtras(this.defaultExtras)
                extras.set(androidx.lifecycle.W.c_3, key)
                val currentFactory = this.factory
                // Three factory signatures are tried in turn: class token with extras, then Java
                // class with extras, then Java class alone. Each fallback runs only on
                // AbstractMethodError, which the JVM throws when the implementation lacks that
                // method.
                try {
                    result = currentFactory.c(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        result = currentFactory.b(ViewModelClassKey.toJavaClass(modelClass), extras)
                    } catch (e1: AbstractMethodError) {
                        result = currentFactory.a(ViewModelClassKey.toJavaClass(modelClass))
                    }
                }
                // Any earlier entry under this key, which failed the class check, is cleared after
                // being replaced.
                val previous = this.store.entries.put(key, result!!)
                if (previous != null) {
                    previous.clear()
                }
            }
        }
        return result!!
    }
}
