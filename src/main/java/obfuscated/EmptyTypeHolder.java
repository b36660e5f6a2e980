/*
 * Groups twenty-two nested marker classes, MarkerA through MarkerV, none of which has fields or
 * methods. Each of them, like the outer holder, has only a private constructor, so outside this
 * class they cannot be instantiated and serve purely as type names.
 */
package obfuscated;

public final class EmptyTypeHolder {
   /**
    * Private, so the holder acts only as a namespace and is not instantiated from other classes.
    */
   private EmptyTypeHolder() {
   }

   /**
    * First of the markers; every class below follows the same pattern of a final class with one
    * private no-argument constructor.
    */
   public static final class MarkerA {
      private MarkerA() {
      }
   }

   public static final class MarkerB {
      private MarkerB() {
      }
   }

   public static final class MarkerC {
      private MarkerC() {
      }
   }

   public static final class MarkerD {
      private MarkerD() {
      }
   }

   public static final class MarkerE {
      private MarkerE() {
      }
   }

   public static final class MarkerF {
      private MarkerF() {
      }
   }

   public static final class MarkerG {
      private MarkerG() {
      }
   }

   public static final class MarkerH {
      private MarkerH() {
      }
   }

   public static final class MarkerI {
      private MarkerI() {
      }
   }

   public static final class MarkerJ {
      private MarkerJ() {
      }
   }

   public static final class MarkerK {
      private MarkerK() {
      }
   }

   public static final class MarkerL {
      private MarkerL() {
      }
   }

   public static final class MarkerM {
      private MarkerM() {
      }
   }

   public static final class MarkerN {
      private MarkerN() {
      }
   }

   public static final class MarkerO {
      private MarkerO() {
      }
   }

   public static final class MarkerP {
      private MarkerP() {
      }
   }

   public static final class MarkerQ {
      private MarkerQ() {
      }
   }

   public static final class MarkerR {
      private MarkerR() {
      }
   }

   public static final class MarkerS {
      private MarkerS() {
      }
   }

   public static final class MarkerT {
      private MarkerT() {
      }
   }

   public static final class MarkerU {
      private MarkerU() {
      }
   }

   public static final class MarkerV {
      private MarkerV() {
      }
   }
}
