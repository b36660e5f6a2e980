/*
 * Orders keyed items by comparing the positions that the selector's indexOf gives for their keys.
 */
package obfuscated

import java.util.Comparator

@GeneratedMarker
public class KeyComparator<T>(
  public val selector: IndexLocator
) : Comparator<Any?> {
  public override fun compare(first: Any?, second: Any?): Int {
    // Both arguments are cast to KeyedItem, so any other type throws ClassCastException.
    val key = (first as KeyedItem).key;
    val selector: IndexLocator = this.selector;
    return ValueComparisons.compare(selector.indexOf(key), selector.indexOf((second as KeyedItem).key));
  }
}
