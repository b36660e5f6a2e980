/*
 * Holds no members, and its private constructor blocks instantiation.
 */
package obfuscated;

public class ResourceConstants {
   private ResourceConstants() {
   }
}
