/*
 * Groups ten nested classes with no members, each with only a private constructor, under an outer
 * class whose constructor is also private.
 */
package obfuscated;

public final class EmptyMarkers {
   private EmptyMarkers() {
   }

   /**
    * Every nested class repeats this shape; outside EmptyMarkers none can be instantiated, so each
    * is usable only as a distinct type.
    */
   public static final class First {
      private First() {
      }
   }

   public static final class Second {
      private Second() {
      }
   }

   public static final class Third {
      private Third() {
      }
   }

   public static final class Fourth {
      private Fourth() {
      }
   }

   public static final class Fifth {
      private Fifth() {
      }
   }

   public static final class Sixth {
      private Sixth() {
      }
   }

   public static final class Seventh {
      private Seventh() {
      }
   }

   public static final class Eighth {
      private Eighth() {
      }
   }

   public static final class Ninth {
      private Ninth() {
      }
   }

   public static final class Tenth {
      private Tenth() {
      }
   }
}
