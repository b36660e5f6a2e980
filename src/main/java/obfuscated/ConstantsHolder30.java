/*
 * Non-instantiable class with only a private constructor and no members.
 */
package obfuscated;

final class ConstantsHolder30 {
   private ConstantsHolder30() {
   }
}
