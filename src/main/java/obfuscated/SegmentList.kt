@file:RuntimeClass

package obfuscated

public val CLOSED: ClosedMarker = ClosedMarker("CLOSED")

/**
 * Walks forward from this segment to the first one whose id is at least [id] and which is not removed,
 * appending new segments via [createNewSegment] where the list ends. Returns [CLOSED] if the list is closed.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : ListNode<T>> T.findSegment(id: Long, createNewSegment: (id: Long, prev: T) -> T): Any {

  var curSegment = this

  // Removed segments are skipped as well as those with smaller ids.
  while (curSegment.id < id || curSegment.isRemoved()) {
    val next = SegmentRef.nextUpdater.get(curSegment)
    // A closed list yields no segment; callers must check for the marker.
    if (next === CLOSED) return CLOSED
    val nextCasted: T? = next as T?
    val newSegment: T = if (nextCasted != null) {
      nextCasted
    } else {
      val newTail = createNewSegment(curSegment.id + 1, curSegment)
      var linked = false
      do {
        // The CAS only succeeds while next is still null; the loop retries only while it stays
        // null.
        if (SegmentRef.nextUpdater.compareAndSet(curSegment, null, newTail)) {
          linked = true
          break
        }
      } while (SegmentRef.nextUpdater.get(curSegment) == null)
      // Someone else has created a new segment, so read it again on the next iteration.
      // Note: the `newTail` segment is lost here, it was bound to be GC'd.
      if (!linked) continue
      // newTail has been successfully added to the list, now we should check if the current segment was removed
      if (curSegment.isRemoved()) curSegment.remove()
      // The new tail was linked, so the walk continues from it.
      newTail
    }
    curSegment = newSegment
  }
  return curSegment
}
