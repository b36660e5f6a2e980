/*
 * Loading the class constructs one PreloadedObject and keeps no reference.
 */
package obfuscated;

public class Preloader {
   public static int loaded;

   static {
      new PreloadedObject();
   }
}
