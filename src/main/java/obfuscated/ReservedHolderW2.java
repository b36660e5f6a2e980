/*
 * Final holder of twenty-two nested final classes, ReservedHolderA through ReservedHolderV. Every
 * constructor here, the outer one included, is private and empty. No class declares fields or
 * methods, so none of these types can be instantiated from outside and each exists only as a name.
 */
package obfuscated;

public final class ReservedHolderW2 {
   /**
    * The private constructor keeps the outer class from being instantiated, and nothing in this
    * class creates one.
    */
   private ReservedHolderW2() {
   }

   /**
    * Each nested holder repeats the same pattern: static and final, with a private no-op
    * constructor and no members.
    */
   public static final class ReservedHolderA {
      private ReservedHolderA() {
      }
   }

   public static final class ReservedHolderB {
      private ReservedHolderB() {
      }
   }

   public static final class ReservedHolderC {
      private ReservedHolderC() {
      }
   }

   public static final class ReservedHolderD {
      private ReservedHolderD() {
      }
   }

   public static final class ReservedHolderE {
      private ReservedHolderE() {
      }
   }

   public static final class ReservedHolderF {
      private ReservedHolderF() {
      }
   }

   public static final class ReservedHolderG {
      private ReservedHolderG() {
      }
   }

   public static final class ReservedHolderH {
      private ReservedHolderH() {
      }
   }

   public static final class ReservedHolderI {
      private ReservedHolderI() {
      }
   }

   public static final class ReservedHolderJ {
      private ReservedHolderJ() {
      }
   }

   public static final class ReservedHolderK {
      private ReservedHolderK() {
      }
   }

   public static final class ReservedHolderL {
      private ReservedHolderL() {
      }
   }

   public static final class ReservedHolderM {
      private ReservedHolderM() {
      }
   }

   public static final class ReservedHolderN {
      private ReservedHolderN() {
      }
   }

   public static final class ReservedHolderO {
      private ReservedHolderO() {
      }
   }

   public static final class ReservedHolderP {
      private ReservedHolderP() {
      }
   }

   public static final class ReservedHolderQ {
      private ReservedHolderQ() {
      }
   }

   public static final class ReservedHolderR {
      private ReservedHolderR() {
      }
   }

   public static final class ReservedHolderS {
      private ReservedHolderS() {
      }
   }

   public static final class ReservedHolderT {
      private ReservedHolderT() {
      }
   }

   public static final class ReservedHolderU {
      private ReservedHolderU() {
      }
   }

   public static final class ReservedHolderV {
      private ReservedHolderV() {
      }
   }
}
