/*
 * PrivilegedAction whose run returns ClassLoader.getSystemResourceAsStream called with a null
 * resource name.
 */
package obfuscated;

import java.security.PrivilegedAction;

class SystemResourceAction implements PrivilegedAction {
    @Override // java.security.PrivilegedAction
    public final Object run() {
        return ClassLoader.getSystemResourceAsStream(null);
    }
}
