/*
 * Package-private subclass of DefaultsBase with only a no-argument constructor.
 */
package obfuscated;

final class DefaultsHolder
   extends DefaultsBase {
   public DefaultsHolder() {
   }
}
