/*
 * Holds an optional change listener, a lock object and a mutable list of entries.
 */
package obfuscated

internal class SynchronizedHolder<T> {
    @JvmField
    var listener: ChangeListener? = null

    @JvmField
    var lock: Any = Any()

    @JvmField
    val entries: ArrayList<T> = ArrayList()
}
