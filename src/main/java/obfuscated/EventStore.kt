package obfuscated

/** Store of [StoredEvent]s looked up by [EventKey]. */
interface EventStore {
  /** Returns true if the store holds an event for [id]. */
  fun contains(id: EventKey): Boolean

  fun release(id: EventKey): StoredEvent

  /**
   * Declared non-null, so a missing key cannot be signalled by returning null.
   */
  fun find(id: EventKey): StoredEvent

  /**
   * Takes a work name rather than an EventKey and may yield several events.
   */
  fun remove(uniqueWorkName: String): List<StoredEvent>

  /** Looks up the event for the key derived from [ids]. */
  fun find(ids: EventSource): StoredEvent = find(EventKeys.keyOf(ids))

  companion object {
    /** Creates the in-memory store, wrapped in a synchronized one when [inTransaction] is true. */
    fun create(inTransaction: Boolean): EventStore {
      return InMemoryWorkStore().let { if (inTransaction) SynchronizedWorkStore(it) else it }
    }
  }
}
