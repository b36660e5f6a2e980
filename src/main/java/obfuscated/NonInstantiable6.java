/*
 * Class with only a private constructor, so no outside code can instantiate it.
 */
package obfuscated;

class NonInstantiable6 {
   private NonInstantiable6() {
   }
}
