package obfuscated

import java.util.Comparator

// Orders items by the descending index of their keys.
@ClassMarker
class KeyComparator3<T>(
  val keyMapper: IndexLocator,
) : Comparator<T> {
  override fun compare(o1: T, o2: T): Int {
    val key = (o2 as LazyItemsSnapshot).getKey()
    val position2 = keyMapper.indexOf(key)
    val position1 = keyMapper.indexOf((o1 as LazyItemsSnapshot).getKey())
    // The arguments are swapped, so higher indexes sort first: an item at index 5 comes before one
    // at index 2. Both items must be LazyItemsSnapshot.
    return ComparisonHelpers.compareValues(position2, position1)
  }
}
