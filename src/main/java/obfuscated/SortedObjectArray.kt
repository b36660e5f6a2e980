/*
 * Works on a buffer kept as parallel hash and value arrays: allocate sizes both arrays to the same
 * capacity, and indexOf locates a hash through nsearch, then checks the neighbouring entries with
 * that hash for an equal value.
 */
package obfuscated

import java.util.ConcurrentModificationException

object SortedObjectArray {
  fun allocate(buffer: SortedArrayBuffer, size: Int) {
    buffer.hashes = IntArray(size)
    buffer.values = arrayOfNulls<Any>(size)
  }

  fun indexOf(buffer: SortedArrayBuffer, value: Any?, hash: Int): Int {
    val size = buffer.size
    var index: Int
    var index2: Int
    if (size == 0) {
      return -1
    }
    try {
      val hashes = buffer.hashes
      // An out-of-range access here means size and arrays disagree, and it is rethrown as
      // ConcurrentModificationException.
      index = nsearch(buffer.size, hash, hashes)
    } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
      throw ConcurrentModificationException()
    }
    // A negative result from nsearch is returned unchanged as not found.
    if (index < 0 || value == buffer.values.get(index)) {
      return index
    }
    // Entries with the same hash sit next to the match; scan upwards, then downwards
    index2 = index + 1
    while (index2 < size && buffer.hashes.get(index2) == hash) {
      if (value == buffer.values.get(index2)) {
        return index2
      }
      index2 += 1
    }
    index += -1
    while (index >= 0 && buffer.hashes.get(index) == hash) {
      if (value == buffer.values.get(index)) {
        return index
      }
      index += -1
    }
    // Not found: returns the inverse of the slot just past the equal-hash run, so a run ending
    // before index 4 gives -5, which inv() turns back into 4.
    return index2.inv()
  }

}
