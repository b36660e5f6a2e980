/*
 * Wraps a System.getProperty lookup as a PrivilegedAction whose run returns the result.
 */
package obfuscated;

import java.security.PrivilegedAction;

class SystemPropertyAction2 implements PrivilegedAction {
    @Override
    public final Object run() {
        return System.getProperty(null);
    }
}
