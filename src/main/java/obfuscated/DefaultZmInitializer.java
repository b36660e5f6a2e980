/*
 * BaseInitializer subclass whose constructor creates an InitState.
 */
package obfuscated;

public class DefaultZmInitializer extends BaseInitializer {
   public DefaultZmInitializer() {
      InitState state = new InitState();
   }
}
