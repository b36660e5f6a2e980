/*
 * Abstract hR8 subclass that names the two keys its values are stored under and reads back the
 * stored center coordinates.
 */
package obfuscated;

public abstract class VisibilityPropagation extends hR8 {
   /**
    * Only the center key is read in this class; the visibility key is listed alongside it.
    */
   public static final String[] PROPAGATION_KEYS = new String[]{"android:visibilityPropagation:visibility", "android:visibilityPropagation:center"};

   /**
    * Returns element index of the int array stored under the center key, or -1 when values or that
    * array is null; an index outside the array throws ArrayIndexOutOfBoundsException.
    */
   public static int getPropagationCenter(wR8 values, int index) {
      if (values != null) {
         int[] center = (int[]) values.a.get("android:visibilityPropagation:center");
         if (center != null) {
            return center[index];
         }
      }

      return -1;
   }
}
