package obfuscated

/** Iterates over the keys, which are stored in every second slot of the buffer. */
@TypeMarker
class KeyIterator<K, V> : TrieNodeEntries<K, V, K>() {

  /**
   * Steps by two, reading slot 0, then 2, then 4; it does no bounds check.
   */
  override operator fun next(): K {
    val i = index
    index = i + 2
    @Suppress("UNCHECKED_CAST")
    return buffer[i] as K
  }
}
