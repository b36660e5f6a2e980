/*
 * Reads the jaxp.debug system property as a privileged action; the result is null when the
 * property is unset.
 */
package obfuscated;

import java.security.PrivilegedAction;

class DebugPropertyReader implements PrivilegedAction {
    public DebugPropertyReader() {
    }

    @Override
    public final Object run() {
        return System.getProperty("jaxp.debug");
    }
}
