/*
 * Orders RankedItem objects by ascending rank, taking the difference of the two ranks.
 */
package obfuscated;

import java.util.Comparator;

class RankComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      RankedItem firstItem = (RankedItem)first;
      RankedItem secondItem = (RankedItem)second;
      // A negative result puts first before second. For example, ranks 2 and 5 give -3.
      return firstItem.rank - secondItem.rank;
   }

   public RankComparator() {
   }
}
