/*
 * Builds two lookup tables once, when the class loads: valueToFlag maps each power-of-two long
 * from 1 to 2048 to a FlagCategory, and flagToValues maps each category back to the list of values
 * it covers. Values 1, 2, 4 and 8 each get their own category with a one-element list. Values 16
 * to 128 share GROUP_A, and values 256 to 2048 share GROUP_B. Both maps are raw HashMaps, so
 * callers cast what they read.
 */
package obfuscated;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SingletonAnnotation
public final class BitFlagTables {
   public static final HashMap valueToFlag;
   public static final HashMap flagToValues;

   private BitFlagTables() {
   }

   static {
      valueToFlag = new HashMap();

      flagToValues = new HashMap();
      Long value = (long)1;
      valueToFlag.put(value, FlagCategory.VALUE_1);
      // The category is read back from valueToFlag rather than named again, so the reverse entry
      // always matches the forward one. For example, 1L gives VALUE_1, and VALUE_1 maps back to
      // [1].
      flagToValues.put((FlagCategory)valueToFlag.get(value), Collections.singletonList(value));
      value = (long)2;
      valueToFlag.put(value, FlagCategory.VALUE_2);
      flagToValues.put((FlagCategory)valueToFlag.get(value), Collections.singletonList(value));
      value = (long)4;
      valueToFlag.put(value, FlagCategory.VALUE_4);
      flagToValues.put((FlagCategory)valueToFlag.get(value), Collections.singletonList(value));
      value = (long)8;
      valueToFlag.put(value, FlagCategory.VALUE_8);
      flagToValues.put((FlagCategory)valueToFlag.get(value), Collections.singletonList(value));
      // Arrays.asList gives a fixed-size list, and its order is kept as written.
      // flagToValues.get(GROUP_A) therefore yields 64, 128, 16, 32, not ascending order.
      List groupA = Arrays.asList(new Long[]{64L, 128L, 16L, 32L});
      Iterator iterator = groupA.iterator();

      while(iterator.hasNext()) {
         Long element = (Long)iterator.next();
         valueToFlag.put(element, FlagCategory.GROUP_A);
      }

      // The same list object that drove the loop is stored, so the reverse lookup lists exactly
      // the values mapped forward.
      flagToValues.put(FlagCategory.GROUP_A, groupA);
      // GROUP_B follows the same pattern, and its list order is 1024, 2048, 256, 512.
      List groupB = Arrays.asList(new Long[]{1024L, 2048L, 256L, 512L});
      iterator = groupB.iterator();

      while(iterator.hasNext()) {
         Long element = (Long)iterator.next();
         valueToFlag.put(element, FlagCategory.GROUP_B);
      }

      flagToValues.put(FlagCategory.GROUP_B, groupB);
   }
}
