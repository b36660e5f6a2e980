/*
 * Groups ten empty nested tag classes, TagA through TagJ. Each of them, like the holder, has only
 * a private constructor and no members, so they act purely as type names.
 */
package obfuscated;

public final class MarkerHolder15 {
   private MarkerHolder15() {
   }

   /**
    * Same pattern as every tag below: a final class whose one constructor is private.
    */
   public static final class TagA {
      private TagA() {
      }
   }

   public static final class TagB {
      private TagB() {
      }
   }

   public static final class TagC {
      private TagC() {
      }
   }

   public static final class TagD {
      private TagD() {
      }
   }

   public static final class TagE {
      private TagE() {
      }
   }

   public static final class TagF {
      private TagF() {
      }
   }

   public static final class TagG {
      private TagG() {
      }
   }

   public static final class TagH {
      private TagH() {
      }
   }

   public static final class TagI {
      private TagI() {
      }
   }

   public static final class TagJ {
      private TagJ() {
      }
   }
}
