/*
 * Implements MapToMap with no state, and each of its sixteen members throws NullPointerException
 * instead of acting. Reads, writes, build, equals, hashCode and toString all fail at the call.
 * Even printing an instance, comparing it or putting it into a hash-based collection throws.
 */
package obfuscated

@RuntimeClass
internal class UnsupportedMap<K, V> : MapToMap<K, V> {
  override fun clear() {
    throw NullPointerException()
  }

  override fun remove(key: K): V? = throw NullPointerException()

  override fun putAll(from: Map<out K, V>) {
    throw NullPointerException()
  }

  override fun put(key: K, value: V): V? = throw NullPointerException()

  override fun isEmpty(): Boolean = throw NullPointerException()

  /**
   * build also throws, so no result object can be obtained from an instance.
   */
  override fun build(): Any? =
      throw NullPointerException()

  override val values: MutableCollection<V>
    get() = throw NullPointerException()

  override val keys: MutableSet<K>
    get() = throw NullPointerException()

  override fun get(key: K): V? = throw NullPointerException()

  override fun containsValue(value: V): Boolean = throw NullPointerException()

  override val size: Int
    get() = throw NullPointerException()

  override fun containsKey(key: K): Boolean = throw NullPointerException()

  override fun equals(other: Any?): Boolean = throw NullPointerException()

  override fun toString(): String = throw NullPointerException()

  override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
    get() = throw NullPointerException()

  override fun hashCode(): Int = throw NullPointerException()
}
