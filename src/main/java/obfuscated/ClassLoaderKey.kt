/*
 * Weakly held key for a class loader. equals compares the currently referenced loaders by
 * identity. The hash is the identity hash taken once at construction, so it never changes.
 */
package obfuscated

import java.lang.ref.WeakReference

internal class ClassLoaderKey(loader: ClassLoader?) {
    val loaderRef: WeakReference<ClassLoader?> = WeakReference(loader)
    val identityHash: Int = System.identityHashCode(loader)

    override fun equals(other: Any?): Boolean {
        return other is ClassLoaderKey && loaderRef.get() === other.loaderRef.get()
    }

    override fun hashCode(): Int {
        return identityHash
    }

    override fun toString(): String {
        return loaderRef.get()?.toString() ?: "<null>"
    }
}
