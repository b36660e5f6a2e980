/*
 * Holder of attribute groups in which only AttrGroupE carries data: a public array of thirteen
 * attribute ids in a fixed order. The other groups are empty, and every constructor is private.
 */
package obfuscated;

public final class ThemeAttrs {
   private ThemeAttrs() {
   }

   public static final class AttrGroupA {
      private AttrGroupA() {
      }
   }

   public static final class AttrGroupB {
      private AttrGroupB() {
      }
   }

   public static final class AttrGroupC {
      private AttrGroupC() {
      }
   }

   public static final class AttrGroupD {
      private AttrGroupD() {
      }
   }

   public static final class AttrGroupE {
      public static final int[] THEME_ATTRS;

      static {
         // Lookups by position depend on this element order, so any insertion shifts every index
         // that follows it.
         THEME_ATTRS = new int[]{
           16843071, 16843072, 2130968737, 2130968738, 2130968739, 2130968741, 2130968742, 2130968743, 2130968907, 2130968908, 2130968910, 2130968911, 2130968913
         };
      }

      private AttrGroupE() {
      }
   }
}
