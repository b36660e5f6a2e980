/*
 * Namespace holding twenty-two nested classes, ResourceGroupA through ResourceGroupV, none of
 * which declares fields or methods. Every constructor, outer and nested, is private. As a result,
 * neither the holder nor any group can be instantiated from outside this file.
 */
package obfuscated;

public final class ResourceGroups {
   /**
    * Because the nested classes are static, they need no instance of this holder, so keeping its
    * constructor private restricts nothing.
    */
   private ResourceGroups() {
   }

   /**
    * Each group, this one included, serves only as a name. Adding a group means adding another
    * static nested class with its own private constructor.
    */
   public static final class ResourceGroupA {
      private ResourceGroupA() {
      }
   }

   public static final class ResourceGroupB {
      private ResourceGroupB() {
      }
   }

   public static final class ResourceGroupC {
      private ResourceGroupC() {
      }
   }

   public static final class ResourceGroupD {
      private ResourceGroupD() {
      }
   }

   public static final class ResourceGroupE {
      private ResourceGroupE() {
      }
   }

   public static final class ResourceGroupF {
      private ResourceGroupF() {
      }
   }

   public static final class ResourceGroupG {
      private ResourceGroupG() {
      }
   }

   public static final class ResourceGroupH {
      private ResourceGroupH() {
      }
   }

   public static final class ResourceGroupI {
      private ResourceGroupI() {
      }
   }

   public static final class ResourceGroupJ {
      private ResourceGroupJ() {
      }
   }

   public static final class ResourceGroupK {
      private ResourceGroupK() {
      }
   }

   public static final class ResourceGroupL {
      private ResourceGroupL() {
      }
   }

   public static final class ResourceGroupM {
      private ResourceGroupM() {
      }
   }

   public static final class ResourceGroupN {
      private ResourceGroupN() {
      }
   }

   public static final class ResourceGroupO {
      private ResourceGroupO() {
      }
   }

   public static final class ResourceGroupP {
      private ResourceGroupP() {
      }
   }

   public static final class ResourceGroupQ {
      private ResourceGroupQ() {
      }
   }

   public static final class ResourceGroupR {
      private ResourceGroupR() {
      }
   }

   public static final class ResourceGroupS {
      private ResourceGroupS() {
      }
   }

   public static final class ResourceGroupT {
      private ResourceGroupT() {
      }
   }

   public static final class ResourceGroupU {
      private ResourceGroupU() {
      }
   }

   public static final class ResourceGroupV {
      private ResourceGroupV() {
      }
   }
}
