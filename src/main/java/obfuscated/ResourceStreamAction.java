/*
 * Privileged action that opens a system class-loader resource stream.
 */
package obfuscated;

import java.security.PrivilegedAction;

class ResourceStreamAction implements PrivilegedAction {
    @Override
    public final Object run() {
        return ClassLoader.getSystemResourceAsStream(null);
    }
}
