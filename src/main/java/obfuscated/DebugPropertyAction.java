/*
 * Privileged action that returns the jaxp.debug system property, or null when it is unset.
 */
package obfuscated;

import java.security.PrivilegedAction;

class DebugPropertyAction implements PrivilegedAction<Object> {
   @Override
   public final Object run() {
      return System.getProperty("jaxp.debug");
   }

   public DebugPropertyAction() {
   }
}
