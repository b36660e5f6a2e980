/*
 * Mutable view over the values of a TextWatcher2 state map. Lookups go to the map's containsValue,
 * and iteration runs over the entries of the record current when iterator() is called. Removing
 * one value deletes the first entry that holds it. Bulk removal uses a retry loop: read the
 * record's content and modification count, build a new immutable map, commit it with
 * TextWatcher2.tryUpdate against that count, then notify. If another write landed in between, the
 * loop runs again.
 */
package obfuscated

@GeneratedMarker
internal class MutableMapValues<K, V>(map: TextWatcher2<K, V>) : StateMapCollection<K, V, V>(map) {

  /**
   * A value has no key to be stored under, so adding goes to SharedLockUtil.throwUnsupported.
   */
  override fun add(element: V): Boolean {
    SharedLockUtil.throwUnsupported()
  }

  override fun addAll(elements: Collection<V>): Boolean {
    SharedLockUtil.throwUnsupported()
  }

  override fun contains(element: V): Boolean {
    return map.containsValue(element)
  }

  override fun containsAll(elements: Collection<V>): Boolean {
    return elements.all { map.containsValue(it) }
  }

  override fun iterator(): MutableIterator<V> {
    val stateMap = map
    // The entries come from the record read now, so later writes to the map do not change what
    // this iterator walks.
    return StateMapValueIterator(stateMap, stateMap.readRecord().content.entries.iterator())
  }

  override fun remove(element: V): Boolean {
    val stateMap = map
    // Only the first matching entry is removed. For {a=1, b=1}, remove(1) drops one key and leaves
    // the other.
    val entry = stateMap.entrySetView.firstOrNull { it.value == element }
    if (entry != null) {
      stateMap.remove(entry.key)
      return true
    }
    return false
  }

  override fun removeAll(elements: Collection<V>): Boolean {
    // Turned into a set so that each per-entry value check is a set lookup.
    val set = CollectionUtils.toSet(elements)
    val stateMap = map
    var changed = false
    var updated: Boolean
    do {
      val oldMap: ImmutableStateMap<K, V>?
      val modification: Int
      // Content and modification count are read together under the lock, so that tryUpdate can
      // tell whether another write came after this read.
      synchronized(SharedLockUtil.lock) {
        val record = stateMap.firstRecord as TextWatcher2.MapRecord<K, V>
        val current = ModifierDefaults.readRecord(record) as TextWatcher2.MapRecord<K, V>
        oldMap = current.content
        modification = current.modification
      }
      val builder: ImmutableStateMap.Builder<K, V> = oldMap!!.builder()
      val iterator = stateMap.entrySetView.iterator()
      while (iterator.hasNext()) {
        val entry = iterator.next()
        // Keys are taken from the map's live entry view and removed from a builder over the
        // content read above.
        if (set.contains(entry.value)) {
          builder.remove(entry.key)
          // Once set, changed stays true across retries, even if a later pass finds the entry
          // already gone.
          changed = true
        }
      }
      val newMap: ImmutableStateMap<K, V> = builder.build()
      // If no entry matched, the built map equals the old one, so the method returns without
      // writing or notifying.
      if (newMap == oldMap) {
        return changed
      }
      val record = stateMap.firstRecord as TextWatcher2.MapRecord<K, V>
      val snapshot: SnapshotObserver
      synchronized(ModifierDefaults.syncLock) {
        snapshot = ModifierDefaults.activeSnapshot()
        // Returns false when the modification count no longer matches, meaning another write won;
        // the loop then starts over from a fresh record.
        updated = TextWatcher2.tryUpdate(
          stateMap,
          ModifierDefaults.writableRecordOf(record, stateMap, snapshot) as TextWatcher2.MapRecord<K, V>,
          modification,
          newMap,
        )
      }
      // Observers are notified after the sync lock is released, once per attempt.
      ModifierDefaults.notifyWritten(snapshot, stateMap)
    } while (!updated)
    return changed
  }

  override fun retainAll(elements: Collection<V>): Boolean {
    val set = CollectionUtils.toSet(elements)
    val stateMap = map
    var changed = false
    var updated: Boolean
    do {
      val oldMap: ImmutableStateMap<K, V>?
      val modification: Int
      synchronized(SharedLockUtil.lock) {
        val record = stateMap.firstRecord as TextWatcher2.MapRecord<K, V>
        val current = ModifierDefaults.readRecord(record) as TextWatcher2.MapRecord<K, V>
        oldMap = current.content
        modification = current.modification
      }
      val builder: ImmutableStateMap.Builder<K, V> = oldMap!!.builder()
      val iterator = stateMap.entrySetView.iterator()
      while (iterator.hasNext()) {
        val entry = iterator.next()
        // The inverse of removeAll: entries whose value is not in elements are removed. For
        // example, retainAll of an empty list removes every entry, so {a=1} becomes empty.
        if (!set.contains(entry.value)) {
          builder.remove(entry.key)
          changed = true
        }
      }
      val newMap: ImmutableStateMap<K, V> = builder.build()
      if (newMap == oldMap) {
        return changed
      }
      val record = stateMap.firstRecord as TextWatcher2.MapRecord<K, V>
      val snapshot: SnapshotObserver
      synchronized(ModifierDefaults.syncLock) {
        snapshot = ModifierDefaults.activeSnapshot()
        updated = TextWatcher2.tryUpdate(
          stateMap,
          ModifierDefaults.writableRecordOf(record, stateMap, snapshot) as TextWatcher2.MapRecord<K, V>,
          modification,
          newMap,
        )
      }
      ModifierDefaults.notifyWritten(snapshot, stateMap)
    } while (!updated)
    return changed
  }
}
