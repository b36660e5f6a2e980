/*
 * Implements PrivilegedAction with a single run method and no state.
 */
package obfuscated;

import java.security.PrivilegedAction;

class PrivilegedLauncher implements PrivilegedAction {
   @Override
   public final Object run() {
      throw null;
   }
}
