/*
 * Wraps a ClassLoader.getSystemResourceAsStream lookup in a PrivilegedAction and returns its
 * result from run.
 */
package obfuscated;

import java.security.PrivilegedAction;

class SystemResourceAction2 implements PrivilegedAction {
    @Override
    public final Object run() {
        return ClassLoader.getSystemResourceAsStream((String) null);
    }

    SystemResourceAction2() {
    }
}
